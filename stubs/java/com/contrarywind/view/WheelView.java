// Stand-in for Android-PickerView's wheel (com.contrarywind.view.WheelView), written from this
// app's calls: a vertical wheel that shows its adapter's items, scrolls by drag and fling, snaps to
// the nearest item, and reports the item it settles on. The centre row sits between two divider
// lines.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;

    /** Scroll position in items: 0 shows item 0 in the centre row. */
    private float position;
    private int currentItem;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean moved;
    private boolean flinging;
    private boolean snapping;
    private int snapTarget;

    private final Runnable stepper = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFling = configuration.getScaledMinimumFlingVelocity();
        maxFling = configuration.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(18));
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1, sp(1)));
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
        requestLayout();
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        removeCallbacks(stepper);
        flinging = false;
        snapping = false;
        int count = getCount();
        currentItem = count > 0 ? Math.max(0, Math.min(count - 1, index)) : Math.max(0, index);
        position = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float size) {
        if (size > 0) {
            textPaint.setTextSize(sp(size));
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /**
     * The count is kept as given, so exactly that many rows fill the measured height. The library
     * makes an even count odd and then adds two more rows for the partly shown top and bottom
     * ones.
     */
    public void setItemsVisibleCount(int count) {
        if (count > 0) {
            itemsVisibleCount = count;
            requestLayout();
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
            invalidate();
        }
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textPaint.getTextSize() * lineSpacingMultiplier;
    }

    private String itemText(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; i < getCount(); i++) {
            textWidth = Math.max(textWidth, textPaint.measureText(itemText(i)));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight() + (int) sp(16);
        int height = (int) (itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int count = getCount();
        if (count == 0) {
            return;
        }
        int first = (int) Math.floor(position);
        int half = (int) Math.ceil(getHeight() / itemHeight / 2) + 1;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        for (int i = first - half; i <= first + half; i++) {
            int index = i;
            if (cyclic) {
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            // Rows are laid out flat, one item height apart, and only their colour and alpha
            // change with distance from the centre. The library's wheel instead draws the rows
            // round a curved 3D drum, squashing them towards the top and bottom edges.
            float y = centerY + (i - position) * itemHeight;
            float distance = Math.abs(y - centerY);
            textPaint.setColor(distance < itemHeight / 2 ? textColorCenter : textColorOut);
            // Rows fade towards the top and bottom edges.
            float fade = Math.max(0f, 1f - distance / (centerY + itemHeight));
            textPaint.setAlpha((int) (255 * (0.3f + 0.7f * fade)));
            canvas.drawText(itemText(index), centerX, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(stepper);
                flinging = false;
                snapping = false;
                lastY = downY = event.getY();
                moved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                position = clamp(position + (lastY - event.getY()) / itemHeight);
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                float velocity = velocityTracker.getYVelocity();
                if (!moved) {
                    // A tap on a row above or below the centre scrolls that row in.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    snapTo(Math.round(position) + rows);
                } else if (Math.abs(velocity) > minFling) {
                    int start = (int) (position * itemHeight);
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((getCount() - 1) * itemHeight);
                    scroller.fling(0, start, 0, (int) -velocity, 0, 0, min, max);
                    flinging = true;
                    removeCallbacks(stepper);
                    postOnAnimation(stepper);
                } else {
                    snapTo(Math.round(position));
                }
                recycleTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                snapTo(Math.round(position));
                recycleTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private float clamp(float value) {
        return cyclic ? value : Math.max(0, Math.min(getCount() - 1, value));
    }

    private void snapTo(int target) {
        float itemHeight = itemHeight();
        snapTarget = (int) clamp(target);
        int start = Math.round(position * itemHeight);
        scroller.startScroll(0, start, 0, Math.round(snapTarget * itemHeight) - start, 200);
        flinging = false;
        snapping = true;
        removeCallbacks(stepper);
        postOnAnimation(stepper);
    }

    /**
     * One animation frame of a fling or snap.
     */
    private void step() {
        if (scroller.computeScrollOffset()) {
            position = clamp(scroller.getCurrY() / itemHeight());
            invalidate();
            postOnAnimation(stepper);
        } else if (flinging) {
            // The fling has run out: line the nearest row up with the centre.
            snapTo(Math.round(position));
        } else if (snapping) {
            snapping = false;
            int count = getCount();
            int index = ((snapTarget % count) + count) % count;
            position = index;
            invalidate();
            if (index != currentItem) {
                currentItem = index;
                if (listener != null) {
                    listener.onItemSelected(index);
                }
            }
        }
    }
}
