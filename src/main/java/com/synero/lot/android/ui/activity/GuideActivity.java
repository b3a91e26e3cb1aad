/*
 * First-launch guide: a full-screen ViewPager2 with NUM_PAGES pages from GuideAdapter, a row of
 * dot indicators built in code, and a button that leaves the guide. onCreate runs initViews,
 * initData and initEvents in that order, because the adapter and dots need the views and the page
 * callback needs the dots. GuidePageChangeCallback keeps mCurrentIndex and the enabled dot in step
 * with the current page. On the last page it hides the dots and shows the button. The button
 * records the first-install flag, loads the saved user id into UserConfig, opens MainActivity and
 * finishes the guide.
 */
package com.synero.lot.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.net.config.NetConfig;
import com.synero.lot.android.ui.adapter.GuideAdapter;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.utils.StatuBarUtil;

public class GuideActivity extends AppCompatActivity {

    private static final String TAG = GuideActivity.class.getName();
    /**
     * 引导页总数
     */
    private static final int NUM_PAGES = 3;

    /**
     * 选中的引导页的index
     */
    private int mCurrentIndex;

    /**
     * ViewPager2的页面切换回调
     */
    private GuideActivity.GuidePageChangeCallback callback;
    //region----------------------View组件--------------------------

    /**
     * 引导页的ViewPager2组件
     */
    ViewPager2 vpGuide;

    /**
     * 引导页的指示器组件
     */
    LinearLayout llIndicator;

    /**
     * 进入用户主界面的按钮
     */
    Button btnGuide;

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏
        StatuBarUtil.setFullScreen(this);

        setContentView(R.layout.activity_guide);

        initViews();
        initData();
        initEvents();

    }

    /**
     * 根据layout xml文件，初始化界面上的组件
     */
    private void initViews() {
        vpGuide = findViewById(R.id.vp2_guide);
        llIndicator = findViewById(R.id.ll_indicator);
        btnGuide = findViewById(R.id.btn_guide);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //设置ViewPager2的适配器
        GuideAdapter mGuideAdapter = new GuideAdapter(this, NUM_PAGES);
        vpGuide.setAdapter(mGuideAdapter);

        //初始化小圆点指示器
        initDots();

    }

    /**
     * 添加事件监听
     */
    private void initEvents() {
        //注册页面切换回调
        if (callback == null)
            callback = new GuidePageChangeCallback();
        // The callback is created only if absent, so the same instance is the one onDestroy
        // unregisters.
        vpGuide.registerOnPageChangeCallback(callback);

        //按钮跳转主界面
        btnGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the guide as seen in the crearoma_sp preferences, the same file the user
                // id is read from below.
                SPUtils.getInstance("crearoma_sp").put("first_install", true);
                Intent intent = new Intent();
                intent.setClass(GuideActivity.this, MainActivity.class);

                // Falls back to NetConfig.INVALID_VALUE when no user id has been stored.
                final long userId = SPUtils.getInstance("crearoma_sp")
                        .getLong("user_id", NetConfig.INVALID_VALUE);
                UserConfig.getInstance().setUserId(userId);
                startActivity(intent);
                // Finishing removes the guide from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        });

    }

    /**
     * 初始化小圆点指示器（用来提示引导到哪一页）
     */
    private void initDots() {
        // One dot per page, each 30x30 px with a 30 px left margin except the first; three pages
        // give a row 30*3 + 30*2 = 150 px wide.
        for (int i = 0; i < NUM_PAGES; i++) {
            View viewDot = new View(GuideActivity.this);

            //设置小圆点背景
            viewDot.setBackgroundResource(R.drawable.guide_indicator);
            // All dots start disabled; the page callback enables the one for the selected page.
            viewDot.setEnabled(false);//默认未选中
            //布局参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);
            if (i != 0) {
                params.leftMargin = 30;
            }
            //将小圆点添加到列表中
            llIndicator.addView(viewDot, params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑定viewPager2的接口回调
        if (callback != null) {
            // Unregistering and clearing the field stops the pager from holding this callback
            // after the activity is destroyed.
            vpGuide.unregisterOnPageChangeCallback(callback);
            callback = null;
        }
    }

    /**
     * ViewPager2页面切换监听
     */
    class GuidePageChangeCallback extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            //引导界面的选中提示点跟随切换
            llIndicator.getChildAt(mCurrentIndex).setEnabled(false);
            // Swiping from page 0 to 1 disables child 0, enables child 1 and stores 1 in
            // mCurrentIndex, ready for the next change.
            llIndicator.getChildAt(position).setEnabled(true);

            mCurrentIndex = position;

            // With NUM_PAGES = 3 this is position 2, where the button replaces the indicator row;
            // going back to an earlier page reverses the swap.
            if (position == NUM_PAGES - 1) {
                btnGuide.setVisibility(View.VISIBLE);
                llIndicator.setVisibility(View.GONE);
            } else {
                btnGuide.setVisibility(View.GONE);
                llIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

}
