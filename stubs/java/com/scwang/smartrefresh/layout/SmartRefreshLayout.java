// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), written
// from this app's calls: a pull-to-refresh and load-more layout around its single child. Pulling the
// child down at its top and letting go past the trigger height refreshes; pulling it up at its end,
// or scrolling it to its end, loads more. A spinner is drawn in the revealed gap until the matching
// finish call.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_LOADING = 3;

    private final int touchSlop;
    private final int triggerHeight;
    private final ProgressDrawable headerSpinner = new ProgressDrawable();
    private final ProgressDrawable footerSpinner = new ProgressDrawable();

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;

    private int state = STATE_IDLE;
    private float offset;
    private float downY;
    private boolean dragging;
    private boolean pullDown;
    private ValueAnimator offsetAnimator;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getContent();
            // Scrolling the content to its end loads more, as pulling it up does.
            if (state == STATE_IDLE && !dragging && canLoadMore() && content != null
                    && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The same 60 dp trigger serves both ends: a refresh releases past 60 dp down, a load-more
        // past 60 dp up, and the spinner then rests at that offset. The library's defaults give
        // the header 100 dp and the footer 60 dp.
        triggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerSpinner.setCallback(this);
        footerSpinner.setCallback(this);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public void finishRefresh() {
        if (state == STATE_REFRESHING) {
            headerSpinner.stop();
            state = STATE_IDLE;
            animateTo(0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (state == STATE_LOADING) {
            footerSpinner.stop();
            state = STATE_IDLE;
            animateTo(0);
        }
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && loadMoreListener != null;
    }

    /**
     * Starts a pull once the finger has moved past the touch slop towards an edge the content has
     * reached.
     */
    private boolean tryStartDrag(float y) {
        View content = getContent();
        if (content == null || state != STATE_IDLE) {
            return false;
        }
        float dy = y - downY;
        if (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1)) {
            downY += touchSlop;
            pullDown = true;
        } else if (dy < -touchSlop && canLoadMore() && !content.canScrollVertically(1)) {
            downY -= touchSlop;
            pullDown = false;
        } else {
            return false;
        }
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        dragging = true;
        state = STATE_PULLING;
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    tryStartDrag(ev.getY());
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch; keep it so a pull can still start.
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || tryStartDrag(ev.getY())) {
                    // Half the finger's travel, up to twice the trigger height, towards the edge
                    // the pull started at.
                    float dy = (ev.getY() - downY) / 2;
                    float max = triggerHeight * 2;
                    // The offset follows the finger in a straight line, which differs from the
                    // library. The library damps the drag along a curve that flattens the further
                    // the pull goes.
                    moveTo(pullDown ? Math.max(0, Math.min(max, dy)) : Math.min(0, Math.max(-max, dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (offset >= triggerHeight) {
            startRefresh();
        } else if (offset <= -triggerHeight && canLoadMore()) {
            startLoadMore();
        } else {
            state = STATE_IDLE;
            animateTo(0);
        }
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        animateTo(triggerHeight);
        headerSpinner.start();
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        animateTo(-triggerHeight);
        footerSpinner.start();
        loadMoreListener.onLoadMore(this);
    }

    private void moveTo(float value) {
        offset = value;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(value);
        }
        invalidate();
    }

    private void animateTo(float target) {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        offsetAnimator = ValueAnimator.ofFloat(offset, target);
        offsetAnimator.setDuration(250);
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        offsetAnimator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int gap = (int) Math.abs(offset);
        if (gap == 0) {
            return;
        }
        // Only this drawn spinner fills the revealed gap. The library instead lays out real header
        // and footer views in the space the content moves away from.
        ProgressDrawable spinner = offset > 0 ? headerSpinner : footerSpinner;
        int size = Math.min(spinner.getIntrinsicHeight(), gap * 2 / 3);
        int top = offset > 0 ? (gap - size) / 2 : getHeight() - (gap + size) / 2;
        int left = (getWidth() - size) / 2;
        spinner.setBounds(left, top, left + size, top + size);
        spinner.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == headerSpinner || who == footerSpinner || super.verifyDrawable(who);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        headerSpinner.stop();
        footerSpinner.stop();
        super.onDetachedFromWindow();
    }
}
