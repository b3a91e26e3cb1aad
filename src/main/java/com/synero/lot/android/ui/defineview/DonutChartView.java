/*
 * Draws a three-ring donut split into five 72-degree sectors, starting at twelve o'clock, with a
 * power image in the middle and labels in the middle band. Callers pass the label text and the
 * highlighted sector through initData, and the power state through setOnOff. Both methods only
 * store the value and request a redraw. onDraw works out every radius from the current view size,
 * builds the angle tables the first time, reloads the centre bitmap, and then paints sectors,
 * divider lines, the image and the labels in that order, so later layers sit on top. A press
 * inside the centre disk is reported to an optional listener.
 */
package com.synero.lot.android.ui.defineview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.synero.lot.android.R;

public class DonutChartView extends View {
    private Paint textPaint;
    private Paint sectorPaint;
    private Paint linePaint;
    private Paint overlayPaint;

    /**
     * Rows are read by ring index and columns by sector index. drawLabels reads only row 1, so a
     * replacement array needs at least two rows and five entries in row 1.
     */
    private String[][] sectorLabels = {
            {"", "", "", "",""},
            {"", "", "", "",""},
            {"", "", "", "", ""}
    };
    /**
     * Sector 0 to 4 that gets the translucent overlay; initData sets any value outside that range
     * to 0.
     */
    private int highlightedSectorIndex = 0;
    /**
     * A value of 1 selects the "on" centre image; any other value selects the "off" image.
     */
    private int onOff = 0;
    /**
     * Filled once by calculateSectors on the first draw and indexed [sector][column]; both columns
     * of a row hold the same angle, and drawing reads column 0.
     */
    private float[][] sectorStartAngles;
    private float[][] sectorEndAngles;

    private Bitmap centerImage;
    private float centerImageScaleFactor;
    /**
     * Stays 0 within this class, so the rotation step in drawCenterImage leaves the image
     * unturned.
     */
    private float centerImageRotationAngle = 0f;

    /**
     * Canvas angles start at three o'clock and grow clockwise, so -90 moves the start of sector 0
     * to twelve o'clock.
     */
    private static final float OFFSET_ANGLE = -90f;
    private static final float[][] SECTORS = {
            {0f, 72f},
            {72f, 144f},
            {144f, 216f},
            {216f, 288f},
            {288f, 360f}
    };
    /**
     * Fill colours per ring, from the outer ring (index 0) inward.
     */
    private static final int[] COLORS = {R.color.color_ddebe8, R.color.color_c1dbd5, R.color.color_a7ccc4};

    private OnCenterImageClickListener onCenterImageClickListener;

    public interface OnCenterImageClickListener {
        void onCenterImageClick();
    }

    public DonutChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }
    
    /**
     * 设置中心图像 点击事件监听器
     * @param listener
     */
    public void setOnCenterImageClickListener(OnCenterImageClickListener listener) {
        this.onCenterImageClickListener = listener;
    }

    public DonutChartView(Context context) {
        this(context, null);
    }

    public DonutChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    
    /**
     * @param labels 标签，默认为空字符串
     * @param sectorIndex 0-4 选择的扇形
     */
    public void initData(String[][] labels, int sectorIndex) {
        // Only the reference is stored, so later changes the caller makes to the array show up on
        // the next redraw.
        sectorLabels = labels;
        if (sectorIndex >= 0 && sectorIndex < SECTORS.length) {
            highlightedSectorIndex = sectorIndex;
        } else {
            highlightedSectorIndex = 0;
        }
        // postInvalidate can be called from a thread other than the UI thread, and the redraw
        // happens later.
        postInvalidate();
    }

    /**
     * 设置电源开关
     * @param onOff 0 关 1 开
     */
    public void setOnOff(int onOff) {
        this.onOff = onOff;
        postInvalidate();
    }

    private void loadCenterImage() {
        if (onOff == 1) {
            centerImage = BitmapFactory.decodeResource(getResources(),R.mipmap.power_radar);
        }else {
            centerImage = BitmapFactory.decodeResource(getResources(),R.mipmap.power_radar_off);
        }
        // Fits the longer bitmap side to a quarter of the view's smaller side, with min/4 done as
        // integer division before the cast. Example: a 400x400 view and a 200x100 bitmap give 100
        // / 200 = 0.5.
        centerImageScaleFactor = (float) (Math.min(getWidth(),
                getHeight()) / 4) / Math.max(centerImage.getWidth(), centerImage.getHeight());
    }

    
    private void initPaints() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(30f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sectorPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3f);
        linePaint.setColor(getResources().getColor(R.color.colorPrimary));

        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The colour stays at Paint's default black, so the overlay is black at alpha 64 of 255,
        // about a quarter opaque, which darkens the highlighted sector.
        overlayPaint.setAlpha(64);
        overlayPaint.setShadowLayer(0, 0, 0, getResources().getColor(R.color.color_9BA0A0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only the press is checked, so the listener fires on touch down, before any release, and
        // the event still goes on to the default View handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            int centerX = getWidth() / 2;
            int centerY = getHeight() / 2;
            // The hit radius equals the inner ring's radius, so the whole inner disk counts as a
            // hit and not just the drawn bitmap.
            int centerRadius = Math.min(getWidth(), getHeight()) / 4;

            float x = event.getX();
            float y = event.getY();

            double distance = Math.sqrt(Math.pow(x - centerX, 2) + Math.pow(y - centerY, 2));

            if (distance <= centerRadius) {

                if (onCenterImageClickListener != null) {
                    onCenterImageClickListener.onCenterImageClick();
                }
            }


        }
        return super.onTouchEvent(event);
    }

        @Override
        protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
            super.onSizeChanged(w, h, oldWidth, oldHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // 获取尺寸和坐标
            int width = getWidth();
            int height = getHeight();
            int centerX = width / 2;
            int centerY = height / 2;
            int radius = Math.min(width, height) / 2;

            // 计算扇形宽度、半径等
            int sectorSize = radius / 2;
            // Example for a 400x400 view: radius 200, sectorSize 100, and sectorRadius
            // (200-100)/2+100 = 150. These are the outer radii of rings 0, 1 and 2.
            int sectorRadius = (radius - sectorSize) / 2 + sectorSize;

            // 计算每个扇形的起始角度和结束角度
            if (sectorStartAngles == null || sectorEndAngles == null || sectorLabels == null) {
                calculateSectors();
            }

            // Runs on every frame so a changed onOff or view size is picked up. It must run before
            // drawCenterImage, which reads the bitmap and the scale set here.
            loadCenterImage();
            // 绘制扇形
            drawSectors(canvas, centerX ,centerY, radius, sectorRadius, sectorSize);

            // 绘制扇形间的分割线
            drawLines(canvas, centerX, centerY, 0, radius);

            // 绘制中心图像
            drawCenterImage(canvas, centerX, centerY, sectorSize);

            // 绘制文字
            drawLabels(canvas, centerX, centerY, radius, sectorRadius, sectorSize);
        }

        private void calculateSectors() {
            sectorStartAngles = new float[SECTORS.length][];
            sectorEndAngles = new float[SECTORS.length][];
            for (int i = 0; i < SECTORS.length; i++) {
                sectorStartAngles[i] = new float[SECTORS[i].length];
                sectorEndAngles[i] = new float[SECTORS[i].length];
                for (int j = 0; j < SECTORS[i].length; j++) {
                    // Java's % keeps the sign, so sector 0 becomes -90 to -18 degrees. Adding 360
                    // when the end falls below the start keeps the sweep positive for a range that
                    // wraps past 0.
                    sectorStartAngles[i][j] = (SECTORS[i][0] + OFFSET_ANGLE) % 360;
                    sectorEndAngles[i][j] = (SECTORS[i][1] + OFFSET_ANGLE) % 360;
                    if (sectorEndAngles[i][j] < sectorStartAngles[i][j]) {
                        sectorEndAngles[i][j] += 360;
                    }
                }
            }
        }

        private void drawCenterImage(Canvas canvas, int centerX, int centerY, int sectorSize) {

            Matrix matrix = new Matrix();
            matrix.postScale(centerImageScaleFactor, centerImageScaleFactor);
            // The matrix steps apply in order: scale, then shift so the scaled bitmap's middle
            // lands on the view centre, then rotate about that centre.
            matrix.postTranslate(centerX - centerImage.getWidth() * centerImageScaleFactor / 2f,
                    centerY - centerImage.getHeight() * centerImageScaleFactor / 2f);
            // 在绘制中心图像时应用旋转矩阵，使其沿着(centerX, centerY)中心点旋转
            matrix.postRotate(centerImageRotationAngle, centerX, centerY);
            canvas.drawBitmap(centerImage, matrix, null);
        }

        /**
         * Each ring is drawn as full wedges from the centre, outer ring first, and the next
         * smaller ring paints over the inner part, which leaves a band of each colour. The
         * highlighted sector gets the overlay on every ring, so it is darker across all three
         * bands.
         */
        private void drawSectors(Canvas canvas, int centerX, int centerY, int radius, int sectorRadius, int sectorSize) {
            // 绘制扇形
            for (int i = 0; i < 3; i++) {
                sectorPaint.setColor(getResources().getColor(COLORS[i]));
                for (int j = 0; j < SECTORS.length; j++) {
                    // 计算扇形半径（按层级）
                    int diameter;
                    switch (i) {
                        case 0:
                            diameter = radius * 2;
                            break;
                        case 1:
                            diameter = sectorRadius * 2;
                            break;
                        case 2:
                            diameter = sectorSize * 2;
                            break;
                        default:
                            diameter = 0;
                            break;
                    }
                    // Gives radius, sectorRadius or sectorSize for rings 0, 1 and 2.
                    int r = diameter / 2;

                    // 计算扇形起始角度和结束角度
                    float startAngle = sectorStartAngles[j][0];
                    float sweepAngle = sectorEndAngles[j][0] - startAngle;

                    // 绘制扇形
                    canvas.drawArc(centerX - r, centerY - r, centerX + r, centerY + r, startAngle, sweepAngle, true, sectorPaint);
                    // 选中的扇形叠加覆盖
                    if (highlightedSectorIndex == j) {
                        canvas.drawArc(centerX - r, centerY - r, centerX + r, centerY + r, sectorStartAngles[j][0],
                                sectorEndAngles[j][0] - sectorStartAngles[j][0], true, overlayPaint);
                    }
                }
            }
        }

        /**
         * Only the outer-loop pass with index 1 reaches the drawing code, so only sectorLabels[1]
         * is drawn. Each label is centred radially in the middle band and pushed outward by half
         * the font spacing.
         */
        private void drawLabels(Canvas canvas, int centerX, int centerY, int radius, int sectorRadius, int sectorSize) {
            // 绘制文字
            for (int i = 0; i < 3; i++) {
                // 绘制文字
                if (i== 1) {
                    for (int j = 0; j < SECTORS.length; j++) {
                        float r = textPaint.getFontSpacing() / 2;
                        // 计算文字半径（按层级）
                        int labelRadius;
                        switch (i) {
                            case 0:
                                labelRadius = (int) ((radius + sectorRadius) / 2 + r);
                                break;
                            case 1:
                                // Example: sectorRadius 150, sectorSize 100 and a font spacing of
                                // 36 put the label 125 + 18 = 143 px from the centre.
                                labelRadius = (int) ((sectorRadius + sectorSize) / 2 + r);
                                break;
                            case 2:
                                labelRadius = (int) (sectorSize * 0.82);
                                break;
                            default:
                                labelRadius = 0;
                                break;
                        }
                        if (highlightedSectorIndex == j || i==1) {
                            float textHeight = textPaint.getTextSize();
                            // Sectors 1 to 3 have midpoints at 18, 90 and 162 degrees, below the
                            // horizontal. Their text is turned the other way, with a baseline
                            // offset of -textSize/2 instead of +textSize, so it still reads
                            // upright.
                            if (j == 1 || j == 2 || j == 3) {
                                // 下半圆
                               textHeight = -textPaint.getTextSize()/2;
                            }

                            // 计算文字位置
                            float angle = (sectorStartAngles[j][0] + sectorEndAngles[j][0]) / 2;
                            float x = centerX + (float) (labelRadius * Math.cos(Math.toRadians(angle)));
                            float y = centerY + (float) (labelRadius * Math.sin(Math.toRadians(angle)));

                            // 旋转画布并绘制文字
                            canvas.save();
                            // 将文字移动到指定位置
                            canvas.translate(x, y);
                            // 调整角度，使其始终竖向居中
                            float rotationAngle = angle + (j == 1 || j == 2 || j == 3 ? -90 : 90f);
                            canvas.rotate(rotationAngle, 0, 0);
                            canvas.drawText( sectorLabels[i][j], 0, textHeight, textPaint);
                            // Undoes the translate and rotate so the next label starts from an
                            // unrotated canvas.
                            canvas.restore();
                        }
                    }
                }
            }
        }

        /**
         * Draws five spokes at the sector boundaries (-90, -18, 54, 126 and 198 degrees). With
         * startRadius 0 they run from the centre to the outer edge, and the centre image is drawn
         * over their middle afterwards.
         */
        private void drawLines(Canvas canvas, int centerX, int centerY, int startRadius, int endRadius) {
            for (int i = 0; i < 5; i++) {
                float startX = centerX + (float) (startRadius * Math.cos(Math.toRadians(i * 72 + OFFSET_ANGLE)));
                float startY = centerY + (float) (startRadius * Math.sin(Math.toRadians(i * 72 + OFFSET_ANGLE)));
                float endX = centerX + (float) (endRadius * Math.cos(Math.toRadians(i * 72 + OFFSET_ANGLE)));
                float endY = centerY + (float) (endRadius * Math.sin(Math.toRadians(i * 72 + OFFSET_ANGLE)));
                canvas.drawLine(startX, startY, endX, endY, linePaint);
            }
        }
    }
