/*
 * Draws an image cut to a circle. onDraw measures the circle inside the padding, paints the
 * optional background disc, clips to the inner circle while the image draws, and then strokes the
 * border ring over the outer edge.
 */
package com.synero.lot.android.ui.defineview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.synero.lot.android.R;

/**
 * An ImageView whose picture is cut to the largest centred circle, on an optional circle
 * background and with an optional border ring (civ_* attributes, or border_color/border_width).
 * With civ_border_overlay the border is drawn over the picture instead of around it.
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private int borderWidth;
    private boolean borderOverlay;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
        int borderColor = a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK);
        // A civ_ value, when present, overrides the plain attribute read just before it. The same
        // rule holds for the width below.
        borderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, borderColor);
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, borderWidth);
        borderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false);
        int circleBackgroundColor = a.getColor(R.styleable.CircleImageView_civ_circle_background_color, Color.TRANSPARENT);
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        backgroundPaint.setColor(circleBackgroundColor);
        // CENTER_CROP makes the image fill the square before it is clipped, so the circle has no
        // empty edges.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The radius comes from the shorter side inside the padding. Example: a view of 100 by 60
        // with no padding gives a centre at (50, 30) and an outer radius of 30.
        float outer = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (outer <= 0) {
            return;
        }
        // Example: with an outer radius of 30 and a border of 4, the image and background use a
        // radius of 26. With overlay they use 30, and the ring covers the image's edge.
        float inner = borderOverlay ? outer : Math.max(0, outer - borderWidth);
        if (backgroundPaint.getColor() != Color.TRANSPARENT) {
            canvas.drawCircle(cx, cy, inner, backgroundPaint);
        }
        // Saving and restoring the canvas keeps the clip from cutting the border drawn after it.
        int save = canvas.save();
        clipPath.reset();
        clipPath.addCircle(cx, cy, inner, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            // A stroke is centred on its path, so a radius of outer minus half the width keeps the
            // ring inside the outer circle. Example: 30 - 2 = 28 paints from 26 to 30.
            canvas.drawCircle(cx, cy, outer - borderWidth / 2f, borderPaint);
        }
    }
}
