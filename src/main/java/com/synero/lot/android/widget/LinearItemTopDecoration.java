/*
 * Adds one pixel of space above every item in a RecyclerView. The draw hooks only call the base
 * class, so nothing is painted in the gap. The gap shows whatever the list draws behind its items.
 */
package com.synero.lot.android.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinearItemTopDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Offsets are in pixels, so the gap stays one pixel at any screen density.
        outRect.top = 1;
    }
}
