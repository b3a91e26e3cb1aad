/*
 * Draws a text view's text and its left compound drawable centred together as one block. When a
 * left drawable exists, the canvas is shifted right by half the space left after the drawable,
 * padding and text widths, and then the normal drawing runs.
 */
package com.synero.lot.android.ui.defineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 *正文内容textView 内容居中 图文同时居中
 **/
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Index 0 is the left drawable; without one, drawing goes ahead unshifted.
        Drawable drawable = getCompoundDrawables()[0];
        if (drawable != null) {
            // The whole text is measured as one unbroken run, so the width takes no account of
            // line breaks.
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth;
            drawableWidth = drawable.getIntrinsicWidth();
            float bodyWidth = drawableWidth + textWidth + drawablePadding;
            // Example: width 300, drawable 40, padding 10, text 100 gives body 150 and a shift of
            // (300 - 150) / 2 = 75 px.
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
