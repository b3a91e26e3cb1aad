/*
 * Typed handle for the dialog_prompt layout: two TextViews and a divider View as final fields,
 * plus a bindable PromptDialogViewModel slot. The slot is filled through the abstract
 * setPromptDialogViewModel and read back with getPromptDialogViewModel. Inflate overloads lead to
 * ViewDataBinding.inflateInternal with R.layout.dialog_prompt and bind overloads to
 * ViewDataBinding.bind with that layout; those without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component-taking forms.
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
import com.synero.lot.android.viewmodel.PromptDialogViewModel;

public abstract class DialogPromptBinding extends ViewDataBinding {
  /**
   * View fields are assigned only in the constructor, from views a subclass has already found, so
   * they cannot be swapped later.
   */
  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final View viewDivider;

  /**
   * Null until setPromptDialogViewModel is called, so getPromptDialogViewModel may return null.
   */
  @Bindable
  protected PromptDialogViewModel mPromptDialogViewModel;

  protected DialogPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDialogTitle, TextView tvPrompt, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogTitle = tvDialogTitle;
    this.tvPrompt = tvPrompt;
    this.viewDivider = viewDivider;
  }

  /**
   * Abstract, so only a concrete subclass can set the model; the getter returns it only once that
   * subclass has assigned mPromptDialogViewModel.
   */
  public abstract void setPromptDialogViewModel(@Nullable PromptDialogViewModel promptDialogViewModel);

  @Nullable
  public PromptDialogViewModel getPromptDialogViewModel() {
    return mPromptDialogViewModel;
  }

  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the inflated root joins root only when attachToRoot is true
    // and root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_prompt, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPromptBinding>inflateInternal(inflater, R.layout.dialog_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_prompt, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the caller must add the returned root view to a container.
    return ViewDataBinding.<DialogPromptBinding>inflateInternal(inflater, R.layout.dialog_prompt, null, false, component);
  }

  public static DialogPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_prompt, the layout id passed
    // here.
    return (DialogPromptBinding)bind(component, view, R.layout.dialog_prompt);
  }
}
