/*
 * Trims text typed or pasted into an EditText so that its weighted length stays within a limit:
 * code points 0–255 weigh 1, and any other character weighs 2 per UTF-16 unit. onTextChanged
 * measures the whole text with getWordCount. When the text is over the limit, getLimitString keeps
 * only as much of the newly inserted segment as the remaining budget allows, and the field is
 * rewritten.
 */
package com.synero.lot.android.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class InputWatcher implements TextWatcher {

    private EditText mEditText;
    private int maxLength;

    public InputWatcher(EditText editText, int maxLen) {
        this.mEditText = editText;
        this.maxLength = maxLen;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        //start: 本次变化的起始下标   before:被替换掉的旧字符数量  count:新输入的字符数量
        //mEditText.setText() 会再次触发这个事件, 截断后总字数不再超限, 因此不会死循环
        int charCount = getWordCount(charSequence.toString());
        if (charCount > maxLength) {
            int allowableWordCount = getWordCount(charSequence.subSequence(start, start + count).toString()); //新输入部分对应的字数

            // The budget is the limit minus the weight of the text outside the insertion. For
            // example, with a limit of 10, pasting "中文" after "abcdefgh" gives a total of 12, an
            // insertion weight of 4 and a budget of 2, so only "中" is kept.
            String allowedWord = getLimitString(charSequence.subSequence(start, start + count), maxLength - (charCount - allowableWordCount));
            if (start + count == charSequence.length()) {
                mEditText.setText(charSequence.subSequence(0, start) + allowedWord);
                mEditText.setSelection(mEditText.getText().length());
            } else {
                mEditText.setText(charSequence.subSequence(0, start) + allowedWord + charSequence.subSequence(start + count, charSequence.length()));
                mEditText.setSelection(start + allowedWord.length()); //光标移动至保留的新输入内容后面
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    private int getWordCount(String s) {
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            // At a surrogate pair, the high unit yields the full code point and the low unit
            // yields its own value, so a supplementary character weighs 4. This matches how
            // getLimitString counts it.
            int ascii = Character.codePointAt(s, i);
            if (ascii >= 0 && ascii <= 255)
                length++;
            else
                length += 2;
        }
        return length;
    }

    // 根据长度来截取字符
    private String getLimitString(CharSequence text, int maxLength) {
        int length = 0;
        StringBuilder allowedWord = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            int ascii = Character.codePointAt(text, i);
            if (ascii >= 0 && ascii <= 255) {
                // A weight-1 character is kept only while the budget is not yet used up, so a
                // budget of 0 or less returns an empty string.
                if (length >= maxLength) {
                    return allowedWord.toString();
                }
                length++;
                allowedWord.append(text.charAt(i));
            } else {
                int units = Character.charCount(ascii);
                length += 2 * units;
                if (length > maxLength) {
                    return allowedWord.toString();
                }
                allowedWord.append(text, i, i + units);
                i += units - 1;
            }
        }
        return allowedWord.toString();
    }
}
