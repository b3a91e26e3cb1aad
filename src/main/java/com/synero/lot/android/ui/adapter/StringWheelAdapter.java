/*
 * Exposes a list of strings to a wheel picker through the WheelAdapter interface, answering count,
 * item-by-index and index-of-item queries.
 */
package com.synero.lot.android.ui.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class StringWheelAdapter implements WheelAdapter<String> {
    private List<String> stringList;

    public StringWheelAdapter(List<String> stringList) {
        this.stringList = stringList;
    }


    @Override
    public int getItemsCount() {
        // A null list counts as zero items.
        if (stringList != null) {
            return stringList.size();
        }
        return 0;
    }

    @Override
    public String getItem(int i) {
        if (i >= 0 && i < stringList.size()) {
            return stringList.get(i);
        }
        // Indexes outside 0..size-1 fall back to an empty string instead of throwing.
        return "";
    }

    @Override
    public int indexOf(String s) {
        // Gives -1 when the string is absent, as List.indexOf does.
        return stringList.indexOf(s);
    }
}
