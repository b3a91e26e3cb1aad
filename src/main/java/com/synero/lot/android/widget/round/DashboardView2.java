/*
 * Draws a gauge from a few pieces of state: the angles, a calibration array, labels, a tick count
 * and the current value. Setters change that state and call invalidate, and setValue may run a
 * ValueAnimator that moves value and redraws on each frame. onDraw maps values to angles through
 * angleOf, so the progress arc and the labels share one scale across the background arc. Angles
 * are degrees measured clockwise from the 3 o'clock direction, as Canvas.drawArc uses them.
 */
package com.synero.lot.android.widget.round;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A gauge: an arc from the start angle over the sweep angle, tick marks along it, labels at the
 * calibration values and a progress arc that shows the current value between the first and the
 * last calibration value.
 */
public class DashboardView2 extends View {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * With 135 and 270, the arc starts at the lower left, runs over the top and ends at the lower
     * right (405, which is 45 degrees), leaving the bottom open.
     */
    private float startAngle = 135;
    private float sweepAngle = 270;
    private int animTime = 1000;
    private int[] calibration = {0, 100};
    private String[] labels = new String[0];
    private int tickCount = 10;
    private float value;
    private ValueAnimator animator;

    public DashboardView2(Context context) {
        this(context, null);
    }

    public DashboardView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.LTGRAY);
        // set copies the style, width and round cap from arcPaint, so it must come after arcPaint
        // is set up and before the colour is changed.
        progressPaint.set(arcPaint);
        progressPaint.setColor(Color.WHITE);
        tickPaint.setStrokeWidth(density);
        tickPaint.setColor(Color.GRAY);
        labelPaint.setTextSize(12 * density);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.GRAY);
    }

    public void setArcColor(int color) {
        arcPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setArcAngle(int startAngle, int sweepAngle) {
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    public void setProgressAnimTime(int millis) {
        animTime = millis;
    }

    /**
     * @param values    calibration values; the first and last are the ends of the scale
     * @param texts     the label shown at each calibration value
     * @param tickCount number of divisions marked along the arc
     */
    public void setCalibration(int[] values, String[] texts, int tickCount) {
        // Arrays with fewer than two values are ignored and the previous scale stays, since
        // angleOf needs a first and a last entry.
        if (values != null && values.length >= 2) {
            calibration = values;
        }
        labels = texts == null ? new String[0] : texts;
        // Kept at 1 or more so the tick loop in onDraw never divides by zero.
        this.tickCount = Math.max(1, tickCount);
        invalidate();
    }

    /**
     * Moves the progress to the value, animated over the progress time when anim is set; with
     * fromMin the animation starts at the scale's minimum.
     */
    public void setValue(int newValue, boolean anim, boolean fromMin) {
        // Cancelling first stops an older animation from writing value after the new one starts.
        // value keeps the point where the old one stopped, and that point becomes the start when
        // fromMin is false.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        float from = fromMin ? calibration[0] : value;
        // A zero or negative time jumps straight to the value, the same as with anim off.
        if (!anim || animTime <= 0) {
            value = newValue;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(from, newValue);
        animator.setDuration(animTime);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            value = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the update listener from calling invalidate on a view that is no longer shown.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    private float angleOf(float v) {
        float min = calibration[0];
        float max = calibration[calibration.length - 1];
        // For example, with {0, 50, 100} and a sweep of 270, a value of 30 gives a ratio of 0.3
        // and 81 degrees. A value of 150 is clamped to 270, and -10 to 0. Equal ends give 0
        // instead of dividing by zero.
        float ratio = max == min ? 0 : (v - min) / (max - min);
        return sweepAngle * Math.max(0, Math.min(1, ratio));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = arcPaint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius uses the space inside the padding, less one stroke width, so the round-capped
        // stroke stays within the view. A view too small for that draws nothing.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - stroke;
        if (radius <= 0) {
            return;
        }
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint);
        float progress = angleOf(value);
        // Skipped at zero, so no progress arc is drawn when the value is at or below the minimum.
        if (progress > 0) {
            canvas.drawArc(arcRect, startAngle, progress, false, progressPaint);
        }
        // The ticks sit one stroke width inside the arc, and each is one stroke width long.
        float tickOuter = radius - stroke;
        float tickInner = tickOuter - stroke;
        // Draws tickCount + 1 marks, with both ends included; with 10 marks over 270 degrees, they
        // fall every 27 degrees.
        for (int i = 0; i <= tickCount; i++) {
            double rad = Math.toRadians(startAngle + sweepAngle * i / tickCount);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            canvas.drawLine(cx + tickOuter * cos, cy + tickOuter * sin, cx + tickInner * cos, cy + tickInner * sin, tickPaint);
        }
        float labelRadius = tickInner - labelPaint.getTextSize();
        // Labels are placed by calibration value, not by tick, and only as many as both arrays
        // hold.
        for (int i = 0; i < labels.length && i < calibration.length; i++) {
            double rad = Math.toRadians(startAngle + angleOf(calibration[i]));
            float x = cx + labelRadius * (float) Math.cos(rad);
            // Ascent is negative, so subtracting half of ascent plus descent centres the text
            // vertically on the point.
            float y = cy + labelRadius * (float) Math.sin(rad) - (labelPaint.ascent() + labelPaint.descent()) / 2;
            canvas.drawText(labels[i], x, y, labelPaint);
        }
    }
}
