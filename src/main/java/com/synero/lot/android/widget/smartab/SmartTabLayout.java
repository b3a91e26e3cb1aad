/*
 * Lays out one tab per page title of a ViewPager's adapter inside a horizontally scrolling strip,
 * and draws a full-width underline plus an indicator bar under the current tab. setViewPager
 * builds the tabs and registers a private page listener. From then on, every scroll event from the
 * pager moves the indicator (through TabStrip.onPageScrolled) and scrolls the strip so the current
 * tab stays centred. Page selection recolours the tabs. Every event is then forwarded to an
 * optional outside listener. All styling is read once from the stl_* attributes in the constructor
 * and applies to tabs built afterwards.
 */
package com.synero.lot.android.widget.smartab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synero.lot.android.R;

/**
 * A scrollable strip of tabs over a ViewPager: one tab per page title, an underline along the
 * bottom and an indicator under the current tab that follows the pager's scrolling. Tapping a tab
 * turns to its page. The stl_* attributes set colours, sizes and an optional custom tab layout.
 */
public class SmartTabLayout extends HorizontalScrollView {

    /**
     * The horizontal row that holds the tab views and draws the underline and indicator; it is the
     * scroll view's only child.
     */
    private final TabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * The outside listener, if any; each pager event reaches it after this view has updated
     * itself.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Resource ids here are 0 when the attribute is absent, and 0 means "not set" throughout: no
     * custom layout, no text view lookup, no background.
     */
    private final int customTabLayoutId;
    private final int customTabTextViewId;
    private final int tabBackground;
    private final boolean tabTextAllCaps;
    private final ColorStateList tabTextColor;
    private final int selectedTextColor;
    /**
     * Separates "attribute given" from "attribute defaulted", because selectedTextColor falls back
     * to opaque black and would otherwise always override the colour list.
     */
    private final boolean hasSelectedTextColor;
    private final float tabTextSize;
    private final int tabPadding;
    private final int tabMinWidth;
    private final boolean distributeEvenly;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Fallback sizes are in dp multiplied by density, so they come out in pixels; at density 2
        // the text is 24 px, the padding 32 px, the indicator 4 px and the underline 2 px.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.stl_SmartTabLayout, defStyle, 0);
        customTabLayoutId = a.getResourceId(R.styleable.stl_SmartTabLayout_stl_customTabTextLayoutId, 0);
        customTabTextViewId = a.getResourceId(R.styleable.stl_SmartTabLayout_stl_customTabTextViewId, 0);
        tabBackground = a.getResourceId(R.styleable.stl_SmartTabLayout_stl_defaultTabBackground, 0);
        tabTextAllCaps = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_defaultTabTextAllCaps, true);
        ColorStateList textColor = a.getColorStateList(R.styleable.stl_SmartTabLayout_stl_defaultTabTextColor);
        // Falls back to a single grey for every state, so without the attribute the selected tab
        // looks the same as the others unless a selected text colour is set.
        tabTextColor = textColor != null ? textColor : ColorStateList.valueOf(0xFF666666);
        hasSelectedTextColor = a.hasValue(R.styleable.stl_SmartTabLayout_stl_selected_textcolor);
        selectedTextColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_selected_textcolor, 0xFF000000);
        tabTextSize = a.getDimension(R.styleable.stl_SmartTabLayout_stl_defaultTabTextSize, 12 * density);
        tabPadding = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding, (int) (16 * density));
        tabMinWidth = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_defaultTabTextMinWidth, 0);
        distributeEvenly = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_distributeEvenly, false);
        tabStrip = new TabStrip(context);
        // The indicator and underline settings go straight into the strip's fields, since TabStrip
        // reads them on every draw.
        tabStrip.indicatorPaint.setColor(a.getColor(R.styleable.stl_SmartTabLayout_stl_indicatorColor, 0xFF33B5E5));
        tabStrip.indicatorThickness = a.getDimension(R.styleable.stl_SmartTabLayout_stl_indicatorThickness, 2 * density);
        tabStrip.indicatorCornerRadius = a.getDimension(R.styleable.stl_SmartTabLayout_stl_indicatorCornerRadius, 0);
        tabStrip.underlinePaint.setColor(a.getColor(R.styleable.stl_SmartTabLayout_stl_underlineColor, 0x1A000000));
        tabStrip.underlineThickness = a.getDimension(R.styleable.stl_SmartTabLayout_stl_underlineThickness, density);
        // The TypedArray is recycled only after every attribute, including the strip's, has been
        // read.
        a.recycle();
        // When distributing evenly, the strip is stretched to the view's width so the zero-width,
        // weight-1 tabs share that width; otherwise the strip keeps its natural width and scrolls.
        setFillViewport(distributeEvenly);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Builds one tab per page of the pager's adapter and follows the pager from then on.
     */
    public void setViewPager(ViewPager pager) {
        // Old tabs go first, so a null pager or one without an adapter leaves an empty strip
        // instead of stale tabs.
        tabStrip.removeAllViews();
        if (viewPager != null) {
            // Unhooks the previous pager so it stops moving this strip once another pager (or
            // none) is set.
            viewPager.removeOnPageChangeListener(internalListener);
        }
        viewPager = pager;
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        pager.addOnPageChangeListener(internalListener);
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = createTab(adapter.getPageTitle(i));
            // Each click listener captures its own copy of the index; tapping tab 2 asks the pager
            // for page 2.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Equal shares when distributing evenly (width 0, weight 1); otherwise each tab is as
            // wide as its content.
            LinearLayout.LayoutParams lp = distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabStrip.addView(tab, lp);
        }
        // Places the indicator under the pager's current page with no offset and marks that tab
        // selected, since no scroll or selection event arrives until the user moves the pager.
        tabStrip.onPageScrolled(pager.getCurrentItem(), 0);
        setCurrentTabTextcolor(pager.getCurrentItem());
    }

    /**
     * Builds a tab either from the custom layout or as a styled TextView. Only the built-in
     * TextView gets the size, caps, padding, min width, colour and background settings. A custom
     * layout is inflated without attaching, so setViewPager's layout params decide its size. If no
     * text view id is set, the title is not written into it.
     */
    private View createTab(CharSequence title) {
        View tab;
        TextView text;
        if (customTabLayoutId != 0) {
            tab = LayoutInflater.from(getContext()).inflate(customTabLayoutId, tabStrip, false);
            text = customTabTextViewId != 0 ? tab.findViewById(customTabTextViewId) : null;
        } else {
            text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            // The size is already in pixels (see the constructor), so the pixel unit keeps it from
            // being scaled a second time.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            text.setAllCaps(tabTextAllCaps);
            text.setPadding(tabPadding, 0, tabPadding, 0);
            text.setMinWidth(tabMinWidth);
            text.setTextColor(tabTextColor);
            if (tabBackground != 0) {
                text.setBackgroundResource(tabBackground);
            }
            tab = text;
        }
        if (text != null) {
            text.setText(title);
        }
        return tab;
    }

    /**
     * The listener that also gets the pager's scroll, selection and state changes.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Marks the tab at the position as the selected one: it gets the selected text colour (or
     * the selected state of the default colour list), the other tabs the default colour.
     */
    public void setCurrentTabTextcolor(int position) {
        // Each tab's selected state is set, so a colour list with a selected state recolours the
        // text even when no selected colour attribute exists. The explicit colours below are
        // applied only when stl_selected_textcolor was given. A custom tab without a configured
        // text view id gets only the selected state.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            tab.setSelected(i == position);
            TextView text = tab instanceof TextView ? (TextView) tab
                    : customTabTextViewId != 0 ? (TextView) tab.findViewById(customTabTextViewId) : null;
            if (text != null && hasSelectedTextColor) {
                if (i == position) {
                    text.setTextColor(selectedTextColor);
                } else {
                    text.setTextColor(tabTextColor);
                }
            }
        }
    }

    /**
     * Scrolls so the tab under the indicator sits in the middle of the view. The left edge is
     * interpolated toward the next tab by the pager's offset. Example: tab left 200, next tab left
     * 320, offset 0.5 gives 260. With a view 400 wide and a tab 120 wide, that scrolls to 260 -
     * 140 = 120. HorizontalScrollView clamps the result to its scroll range, so the first and last
     * tabs stay at the edges. A position with no tab does nothing.
     */
    private void scrollToTab(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        View next = tabStrip.getChildAt(position + 1);
        float left = tab.getLeft() + (next != null ? (next.getLeft() - tab.getLeft()) * offset : 0);
        scrollTo((int) (left - (getWidth() - tab.getWidth()) / 2f), 0);
    }

    /**
     * Created as a field so the same instance can be removed from an old pager and added to a new
     * one.
     */
    private final ViewPager.OnPageChangeListener internalListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The indicator is redrawn and the strip scrolled on every scroll step, so both track
            // the finger rather than jumping on selection.
            tabStrip.onPageScrolled(position, positionOffset);
            scrollToTab(position, positionOffset);
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            setCurrentTabTextcolor(position);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    /**
     * The row of tabs; draws the underline and the indicator below them.
     */
    private static class TabStrip extends LinearLayout {
        /**
         * Anti-aliased so rounded indicator corners are smooth; the underline is a plain rectangle
         * and needs no anti-aliasing.
         */
        final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint underlinePaint = new Paint();
        final RectF indicatorRect = new RectF();
        float indicatorThickness;
        float indicatorCornerRadius;
        float underlineThickness;
        /**
         * The page and fraction from the latest scroll event; onDraw reads them, so they must be
         * set before invalidate.
         */
        int position;
        float offset;

        TabStrip(Context context) {
            super(context);
            // A LinearLayout skips its own onDraw by default; without this, neither the underline
            // nor the indicator would appear.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
        }

        void onPageScrolled(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int height = getHeight();
            // The underline spans the whole strip along its bottom edge and is drawn first, so the
            // indicator is painted over it.
            canvas.drawRect(0, height - underlineThickness, getWidth(), height, underlinePaint);
            View tab = getChildAt(position);
            // With no tab at the position (an empty adapter, or before setViewPager), only the
            // underline is drawn.
            if (tab == null) {
                return;
            }
            float left = tab.getLeft();
            float right = tab.getRight();
            View next = getChildAt(position + 1);
            // Both edges move toward the next tab by the offset, so the bar also changes width
            // between tabs of different sizes. Example: tab from 0 to 100, next from 100 to 260,
            // offset 0.25 gives left 25 and right 140.
            if (next != null && offset > 0) {
                left += (next.getLeft() - left) * offset;
                right += (next.getRight() - right) * offset;
            }
            indicatorRect.set(left, height - indicatorThickness, right, height);
            canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
        }
    }
}
