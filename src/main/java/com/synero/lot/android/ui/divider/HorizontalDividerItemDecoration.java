/*
 * Decorates a RecyclerView with a horizontal bar under rows. hasDivider decides for each child
 * whether its row gets one. getItemOffsets reserves size pixels below those rows only when the bar
 * sits outside the item, and onDrawOver then paints each bar over the laid-out children. The
 * Builder collects colour, size and placement before build() fixes them.
 */
package com.synero.lot.android.ui.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a horizontal line under each row of a vertical list, except under the last row unless
 * showLastDivider is set. Inside the item the line overlays the row's bottom; outside it gets its
 * own space below the row.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final boolean positionInsideItem;
    private final boolean showLastDivider;

    private HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        positionInsideItem = builder.positionInsideItem;
        showLastDivider = builder.showLastDivider;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // A view with no adapter position, such as one being removed, gets no divider.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Only the last adapter position is left out: with 5 items, positions 0..3 get a divider,
        // and 4 gets one only with showLastDivider.
        return showLastDivider || position < count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!positionInsideItem && hasDivider(view, parent)) {
            outRect.set(0, 0, 0, size);
        } else {
            // Inside placement draws over the row's own pixels, so no extra space is reserved.
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Bars span the list's width between its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            // Adding translationY keeps the bar with its row while an item animation moves it.
            int bottom = child.getBottom() + Math.round(child.getTranslationY());
            // With size 2 and a bottom at 100, inside placement paints 98..100 and outside
            // placement paints 100..102, the space reserved by getItemOffsets.
            int top = positionInsideItem ? bottom - size : bottom;
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color = 0xFFDDDDDD;
        /**
         * In pixels; used as is unless sizeResId is called.
         */
        private int size = 1;
        private boolean positionInsideItem;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder colorResId(int colorId) {
            color = ContextCompat.getColor(context, colorId);
            return this;
        }

        public Builder sizeResId(int sizeId) {
            // The dimension resource is rounded to whole pixels.
            size = context.getResources().getDimensionPixelSize(sizeId);
            return this;
        }

        public Builder positionInsideItem(boolean inside) {
            positionInsideItem = inside;
            return this;
        }

        public Builder showLastDivider() {
            showLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
