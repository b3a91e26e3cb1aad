/*
 * Draws a countdown ring and animates it down. The constructor reads the styled attributes into
 * the paints and sets remain to the full time. start() runs a linear ValueAnimator from remain to
 * zero, and each update writes remain and invalidates. onDraw derives both the arc sweep and the
 * shown seconds from remain and totalTime. setTotalTime and start both call release first, so at
 * most one animator drives remain at a time, and detaching from the window stops it.
 */
package com.synero.lot.android.ui.defineview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.synero.lot.android.R;

/**
 * A round countdown: a ring whose coloured part shrinks from full to empty over the total time,
 * the remaining seconds with a unit (the "text" attribute) in the middle and a description below.
 */
public class CountdownView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint describePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every onDraw, so drawing does not allocate a rectangle each frame.
     */
    private final RectF ringRect = new RectF();
    private String unit;
    private String describe;
    private float textPaddingTop;
    private float unitPadding;
    private int totalTime;
    private boolean drawText = true;
    /** Milliseconds left. */
    private long remain;
    private ValueAnimator animator;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountdownView, defStyleAttr, 0);
        bgPaint.setColor(a.getColor(R.styleable.CountdownView_bg_color, Color.TRANSPARENT));
        hintPaint.setColor(a.getColor(R.styleable.CountdownView_progress_hint_color, Color.LTGRAY));
        progressPaint.setColor(a.getColor(R.styleable.CountdownView_progress_color, 0xFF127842));
        float ringWidth = a.getDimension(R.styleable.CountdownView_progress_width, 6 * density);
        textPaint.setColor(a.getColor(R.styleable.CountdownView_text_color, Color.BLACK));
        textPaint.setTextSize(a.getDimension(R.styleable.CountdownView_text_size, 28 * density));
        unit = a.getString(R.styleable.CountdownView_text);
        unitPadding = a.getDimension(R.styleable.CountdownView_unit_padding, 2 * density);
        describe = a.getString(R.styleable.CountdownView_describe_text);
        describePaint.setColor(a.getColor(R.styleable.CountdownView_describe_color, Color.GRAY));
        describePaint.setTextSize(a.getDimension(R.styleable.CountdownView_describe_text_size, 12 * density));
        textPaddingTop = a.getDimension(R.styleable.CountdownView_text_padding_top, 4 * density);
        totalTime = a.getInt(R.styleable.CountdownView_total_time, 0);
        a.recycle();
        // Long multiplication, so a large total_time in seconds cannot overflow int when it is
        // turned into milliseconds.
        remain = totalTime * 1000L;
        for (Paint p : new Paint[]{hintPaint, progressPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(ringWidth);
            p.setStrokeCap(Paint.Cap.ROUND);
        }
        // The track is a closed oval and keeps a flat cap; only the shrinking arc gets round ends.
        hintPaint.setStrokeCap(Paint.Cap.BUTT);
        textPaint.setTextAlign(Paint.Align.CENTER);
        describePaint.setTextAlign(Paint.Align.CENTER);
        // Must follow the textPaint setup above: the unit copies its colour and is half the
        // number's text size, e.g. 14dp next to the default 28dp.
        unitPaint.setColor(textPaint.getColor());
        unitPaint.setTextSize(textPaint.getTextSize() / 2);
    }

    /**
     * Sets the time in seconds and shows it full; start() runs it down.
     */
    public void setTotalTime(int seconds) {
        // Cancels a running countdown first, so its listener cannot overwrite the new remain.
        release();
        totalTime = Math.max(0, seconds);
        remain = totalTime * 1000L;
        invalidate();
    }

    /**
     * Whether the seconds left are drawn inside the ring.
     */
    public void setDrawText(boolean drawText) {
        this.drawText = drawText;
        invalidate();
    }

    public void start() {
        // Restarts from the current remain, not from the full time, so after release() the
        // countdown continues where it stopped; only setTotalTime resets remain.
        release();
        if (totalTime <= 0) {
            return;
        }
        // Duration equals the milliseconds left, so with the linear interpolator the value drops
        // one unit per millisecond, e.g. 5000 to 0 over 5 s.
        animator = ValueAnimator.ofFloat(remain, 0);
        animator.setDuration(remain);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            // getAnimatedValue returns a boxed Float; the float cast unboxes it before it is
            // truncated to whole milliseconds.
            remain = (long) (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Stops the countdown where it is.
     */
    public void release() {
        if (animator != null) {
            // Listeners are removed before cancel, so no late update changes remain after the
            // stop.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator from invalidating a view that is no longer shown.
        release();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = progressPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Half the stroke is subtracted so the ring's outer edge stays inside the padded square; a
        // stroke wider than the square gives radius <= 0, and then nothing is drawn.
        float radius = size / 2 - half;
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, bgPaint);
        ringRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(ringRect, hintPaint);
        if (totalTime > 0 && remain > 0) {
            // Sweeps clockwise from 12 o'clock in proportion to the time left: totalTime 10 and
            // remain 2500 give 360 * 2500 / 10000 = 90 degrees.
            canvas.drawArc(ringRect, -90, 360f * remain / (totalTime * 1000f), false, progressPaint);
        }
        if (!drawText) {
            return;
        }
        // Rounds up, so the number drops only once a whole second has passed: remain 1500 shows 2,
        // remain 1 shows 1, and only 0 shows 0.
        String seconds = String.valueOf((remain + 999) / 1000);
        float textWidth = textPaint.measureText(seconds);
        float unitWidth = TextUtils.isEmpty(unit) ? 0 : unitPaint.measureText(unit) + unitPadding;
        // The number is drawn centre aligned and the unit left aligned after it, so shifting the
        // number left by half the unit width centres the pair. With number width 40, unit 20 and
        // padding 2, unitWidth is 22: the number spans cx-31..cx+9 and the unit spans
        // cx+11..cx+31.
        float numberX = cx - unitWidth / 2;
        canvas.drawText(seconds, numberX, cy, textPaint);
        if (unitWidth > 0) {
            canvas.drawText(unit, numberX + textWidth / 2 + unitPadding, cy, unitPaint);
        }
        if (!TextUtils.isEmpty(describe)) {
            // ascent() is negative, so subtracting it puts the top of the description
            // textPaddingTop below the number's baseline.
            canvas.drawText(describe, cx, cy + textPaddingTop - describePaint.ascent(), describePaint);
        }
    }
}
