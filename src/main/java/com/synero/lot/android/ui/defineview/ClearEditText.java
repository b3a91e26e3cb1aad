/*
 * Adds a clear icon to the end slot of the field and keeps it in step with focus and text length.
 * It removes the icon on every text change and focus change, and treats a finger lifted over the
 * end icon as a request to empty the field.
 */
package com.synero.lot.android.ui.defineview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.synero.lot.android.R;

/**
 * An EditText that shows a clear icon at its end while it has focus and text; tapping the icon
 * empties the field. android:maxLength is kept as a length filter.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
        // -1 means the attribute is absent, and then no filter is set. When it is present,
        // setFilters replaces any filters set before.
        int maxLength = a.getInt(R.styleable.ClearEditText_android_maxLength, -1);
        a.recycle();
        if (maxLength >= 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        clearDrawable = ContextCompat.getDrawable(context, R.mipmap.qyg_shop_icon_delete);
        if (clearDrawable != null) {
            // The icon is sized from the text. Example: text 40 px high gives a 48 by 48 px icon.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state; without focus the icon stays hidden.
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Only the end slot changes, so any start, top or bottom drawables are kept.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            int iconStart = getTotalPaddingRight();
            // The touch area is the whole end padding, icon included. In left-to-right text that
            // is x at or beyond width minus totalPaddingRight; in right-to-left text the end is
            // the left side, so it is x up to totalPaddingLeft.
            boolean onIcon = rtl ? x <= getTotalPaddingLeft() : x >= getWidth() - iconStart;
            if (onIcon) {
                // Emptying the field runs the watcher, which hides the icon. Returning true
                // consumes the up event.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
