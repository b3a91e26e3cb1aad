/*
 * Replaces TextView's own drawing with a per-line pass over the layout. A line that ends a
 * paragraph is drawn as it is. Every other line is drawn character by character with an equal
 * extra gap, so that it reaches the full text width.
 */
package com.synero.lot.android.ui.defineview;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that stretches every line but the last line of each paragraph to the full width by
 * spreading the gaps between its characters.
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        // Colour and state are set by hand because the text goes straight to the canvas instead of
        // through super.onDraw.
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        float width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        float left = getCompoundPaddingLeft();
        int top = getExtendedPaddingTop();
        for (int i = 0; i < layout.getLineCount(); i++) {
            String line = text.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString();
            boolean paragraphEnd = i == layout.getLineCount() - 1 || line.endsWith("\n");
            line = line.replace("\n", "");
            float y = top + layout.getLineBaseline(i);
            // Spare width is shared by the gaps between characters: width 300, text 280 and 11
            // characters give (300 - 280) / 10 = 2 px per gap. Lines of 0 or 1 characters get 0.
            float gap = line.length() > 1 ? (width - paint.measureText(line)) / (line.length() - 1) : 0;
            // A line already as wide as the view or wider (gap <= 0) is also drawn unstretched.
            if (paragraphEnd || gap <= 0) {
                canvas.drawText(line, left, y, paint);
                continue;
            }
            float x = left;
            for (int c = 0; c < line.length(); c++) {
                String ch = String.valueOf(line.charAt(c));
                canvas.drawText(ch, x, y, paint);
                x += paint.measureText(ch) + gap;
            }
        }
    }
}
