/*
 * Typed handle for the dialog_permission_confirm layout: two buttons and a WebView as final
 * fields, plus a bindable PromptDialogViewModel slot that a subclass fills through
 * setPermissionViewModel and that click handling reads. Inflate overloads route through
 * ViewDataBinding.inflateInternal with R.layout.dialog_permission_confirm, and bind overloads wrap
 * an existing view of that layout. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component-taking forms.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.PromptDialogViewModel;

public abstract class DialogPermissionConfirmBinding extends ViewDataBinding {
  /**
   * Filled from binding slot 2 by the subclass, whose listener on it ends in cancelClick on the
   * model.
   */
  @NonNull
  public final Button btnCancle;

  /**
   * Filled from slot 1; the subclass's listener on it ends in confirmClick.
   */
  @NonNull
  public final Button btnConfirm;

  /**
   * This class sets nothing on the WebView, so any content loading is up to the caller.
   */
  @NonNull
  public final WebView mvContent;

  /**
   * Null until setPermissionViewModel runs; clicks before that reach no model.
   */
  @Bindable
  protected PromptDialogViewModel mPermissionViewModel;

  protected DialogPermissionConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancle, Button btnConfirm, WebView mvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnConfirm = btnConfirm;
    this.mvContent = mvContent;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setPermissionViewModel(@Nullable PromptDialogViewModel permissionViewModel);

  @Nullable
  public PromptDialogViewModel getPermissionViewModel() {
    return mPermissionViewModel;
  }

  @NonNull
  public static DialogPermissionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards; attachToRoot only has effect when root is not
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_permission_confirm, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogPermissionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionConfirmBinding>inflateInternal(inflater, R.layout.dialog_permission_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_permission_confirm, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogPermissionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the caller must add the returned root view to a container.
    return ViewDataBinding.<DialogPermissionConfirmBinding>inflateInternal(inflater, R.layout.dialog_permission_confirm, null, false, component);
  }

  public static DialogPermissionConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogPermissionConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_permission_confirm.
    return (DialogPermissionConfirmBinding)bind(component, view, R.layout.dialog_permission_confirm);
  }
}
