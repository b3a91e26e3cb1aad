/*
 * Stand-in for com.tuo.customview.VerificationCodeView (a code-input view that no registry serves).
 * Only what the app calls: a row of one-character boxes (attribute icv_et_number, default 4) whose
 * typed characters getInputContent() returns; typing moves on to the next box, deleting moves back.
 */
package com.tuo.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeView extends LinearLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private final EditText[] boxes;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int number = attrs == null ? 4 : attrs.getAttributeIntValue(APP_NS, "icv_et_number", 4);
        boxes = new EditText[number];
        // Every box is a fixed 44 dp square, and icv_et_number is the only attribute read. The
        // library also applies attributes such as icv_et_width, icv_et_text_color and its divider
        // and background drawables, which this stub ignores.
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < number; i++) {
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && index + 1 < boxes.length) {
                        boxes[index + 1].requestFocus();
                    }
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && boxes[index].length() == 0 && index > 0) {
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            boxes[i] = box;
            addView(box, new LayoutParams(size, size));
        }
    }

    public String getInputContent() {
        StringBuilder content = new StringBuilder();
        for (EditText box : boxes) {
            content.append(box.getText());
        }
        return content.toString();
    }
}
