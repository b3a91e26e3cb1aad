/*
 * Shows a full-screen splash, resets the HTTP manager, then after 2000 ms opens either the main
 * screen or the guide and finishes itself. The choice comes from the "crearoma_sp" preferences.
 * When "first_install" is true, the stored "user_id" (default NetConfig.INVALID_VALUE) is put into
 * UserConfig and MainActivity starts. Otherwise GuideActivity opens.
 */
package com.synero.lot.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.databinding.ActivityWelcomeBinding;
import com.synero.lot.android.navigator.WelcomeNav;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.config.NetConfig;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.viewmodel.WelcomeVM;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding, WelcomeVM> implements WelcomeNav {
  private static final long DELAY_TIME = 2000;
  private ActivityWelcomeBinding binding;
  private WelcomeVM welcomeVM;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = getViewDataBinding();
    welcomeVM.setNavigator(this);
    HttpManager.resetHttpManager();
    init();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_welcome;
  }

  @Override public WelcomeVM getViewModel() {
    welcomeVM = new ViewModelProvider(this).get(WelcomeVM.class);
    return welcomeVM;
  }

  @Override public int getBindingVariable() {
    return 59;
  }

  @Override public boolean needFullScreen() {
    return true;
  }

  private void init() {
    // A no-argument Handler posts to the looper of the calling thread; init runs from onCreate, so
    // jumpToGuide runs on the main thread.
    new Handler().postDelayed(new Runnable() {
      public void run() {
        jumpToGuide();
      }
    }, DELAY_TIME);
  }

  /*
   * 跳转到相关页面
   * */
  private void jumpToGuide() {
    boolean guideShown = SPUtils.getInstance("crearoma_sp").getBoolean("first_install");
    // When no id is stored, INVALID_VALUE is what gets handed to UserConfig.
    long userId = SPUtils.getInstance("crearoma_sp").getLong("user_id", NetConfig.INVALID_VALUE);
    Intent intent = new Intent();
    if (guideShown) {
      intent.setClass(WelcomeActivity.this, MainActivity.class);
      // The user id is set before startActivity so it is already in UserConfig when the main
      // screen opens.
      UserConfig.getInstance().setUserId(userId);
    } else {
      intent.setClass(WelcomeActivity.this, GuideActivity.class);
    }
    startActivity(intent);
    // Finishing removes the splash from the back stack, so back from the next screen does not
    // return here.
    finish();
  }
}
