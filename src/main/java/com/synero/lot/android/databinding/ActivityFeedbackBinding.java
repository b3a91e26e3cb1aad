/*
 * Declares the typed views and the view model slot for the feedback screen, and the static ways to
 * obtain the binding. Each inflate overload ends in inflateInternal with activity_feedback, and
 * bind wraps a view that already exists. Both use the DataBindingUtil default component unless one
 * is given. The question text, picture views, counters and confirm button are exposed as fields,
 * and the concrete subclass implements setFeedbackVM.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.FeedbackVM;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnQuestionConfirm;

  @NonNull
  public final EditText etQuestion;

  /**
   * This is a nested binding for an included title layout rather than a single view.
   */
  @NonNull
  public final LayoutTitleBinding feedbackTitle;

  @NonNull
  public final ImageView ivDeletePic;

  @NonNull
  public final ImageView ivQuestionPic;

  @NonNull
  public final ConstraintLayout questionLayout;

  @NonNull
  public final ConstraintLayout questionPicLayout;

  @NonNull
  public final TextView tvPicNum;

  @NonNull
  public final TextView tvPicTitle;

  @NonNull
  public final TextView tvQuestionLen;

  @NonNull
  public final TextView tvQuestionTitle;

  @Bindable
  protected FeedbackVM mFeedbackVM;

  /**
   * Stores view references only. _localFieldCount reserves observable slots, and the subclass
   * passes 1 for the title binding.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnQuestionConfirm, EditText etQuestion, LayoutTitleBinding feedbackTitle,
      ImageView ivDeletePic, ImageView ivQuestionPic, ConstraintLayout questionLayout,
      ConstraintLayout questionPicLayout, TextView tvPicNum, TextView tvPicTitle,
      TextView tvQuestionLen, TextView tvQuestionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuestionConfirm = btnQuestionConfirm;
    this.etQuestion = etQuestion;
    this.feedbackTitle = feedbackTitle;
    this.ivDeletePic = ivDeletePic;
    this.ivQuestionPic = ivQuestionPic;
    this.questionLayout = questionLayout;
    this.questionPicLayout = questionPicLayout;
    this.tvPicNum = tvPicNum;
    this.tvPicTitle = tvPicTitle;
    this.tvQuestionLen = tvQuestionLen;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  public abstract void setFeedbackVM(@Nullable FeedbackVM feedbackVM);

  @Nullable
  public FeedbackVM getFeedbackVM() {
    return mFeedbackVM;
  }

  /**
   * attachToRoot true adds the inflated feedback layout to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityFeedbackBinding)inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityFeedbackBinding)inflateInternal(inflater, R.layout.activity_feedback, null, false, bindingComponent);
  }

  /**
   * view must be the root of an activity_feedback layout, or the cast to this type fails.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityFeedbackBinding)bind(bindingComponent, view, R.layout.activity_feedback);
  }
}
