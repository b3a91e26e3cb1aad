/*
 * Typed handle for the dialog_input layout: it holds final references to the title, prompt, edit
 * field and two divider views, plus a bindable PromptDialogViewModel slot that a concrete subclass
 * fills through setInputViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.dialog_input, and the bind overloads wrap an already inflated view of that layout.
 * The overloads without a component fetch DataBindingUtil.getDefaultComponent() first and forward
 * to the deprecated component-taking forms.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.ui.defineview.ClearEditText;
import com.synero.lot.android.viewmodel.PromptDialogViewModel;

public abstract class DialogInputBinding extends ViewDataBinding {
  /**
   * View fields are assigned only in the constructor, from views the subclass has already looked
   * up, so they stay fixed for the life of the binding.
   */
  @NonNull
  public final ClearEditText etGroupName;

  @NonNull
  public final View horDivide;

  @NonNull
  public final TextView tvInputPrompt;

  @NonNull
  public final TextView tvInputTitle;

  @NonNull
  public final View verDivide;

  /**
   * Null until setInputViewModel runs, so getInputViewModel and any click handling that reads it
   * must allow for null.
   */
  @Bindable
  protected PromptDialogViewModel mInputViewModel;

  protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etGroupName, View horDivide, TextView tvInputPrompt, TextView tvInputTitle,
      View verDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGroupName = etGroupName;
    this.horDivide = horDivide;
    this.tvInputPrompt = tvInputPrompt;
    this.tvInputTitle = tvInputTitle;
    this.verDivide = verDivide;
  }

  /**
   * Only declared here; the subclass stores the model, marks it dirty and asks for a rebind.
   */
  public abstract void setInputViewModel(@Nullable PromptDialogViewModel inputViewModel);

  @Nullable
  public PromptDialogViewModel getInputViewModel() {
    return mInputViewModel;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the result is whatever the
    // four-argument form returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_input, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_input, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, null, false, component);
  }

  public static DialogInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_input, the layout id passed in
    // this call.
    return (DialogInputBinding)bind(component, view, R.layout.dialog_input);
  }
}
