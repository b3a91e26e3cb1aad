/*
 * Typed handle for the dialog_pic_show layout: a single ImageView plus a bindable
 * PromptDialogViewModel slot. A subclass fills the slot through setShowPicVM, and the getter
 * returns it, null until set. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_pic_show and every bind overload in ViewDataBinding.bind with that layout; the
 * component-free overloads fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.PromptDialogViewModel;

public abstract class DialogPicShowBinding extends ViewDataBinding {
  /**
   * The only named view; the subclass attaches a click listener to it that calls confirmClick on
   * the model.
   */
  @NonNull
  public final ImageView ivShowPic;

  /**
   * Read at click time by the subclass; while null, taps on the image do nothing.
   */
  @Bindable
  protected PromptDialogViewModel mShowPicVM;

  protected DialogPicShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShowPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShowPic = ivShowPic;
  }

  public abstract void setShowPicVM(@Nullable PromptDialogViewModel showPicVM);

  @Nullable
  public PromptDialogViewModel getShowPicVM() {
    return mShowPicVM;
  }

  @NonNull
  public static DialogPicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the inflated root is added to root only when attachToRoot is
    // true and root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_pic_show, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogPicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPicShowBinding>inflateInternal(inflater, R.layout.dialog_pic_show, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPicShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_pic_show, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogPicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the caller must place the returned root view itself.
    return ViewDataBinding.<DialogPicShowBinding>inflateInternal(inflater, R.layout.dialog_pic_show, null, false, component);
  }

  public static DialogPicShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogPicShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_pic_show, the layout id passed
    // here.
    return (DialogPicShowBinding)bind(component, view, R.layout.dialog_pic_show);
  }
}
