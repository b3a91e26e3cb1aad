/*
 * Declares the typed view holder for the registration layout. It exposes the account, password and
 * confirm inputs, the two eye icons, the included title binding and the heading text as final
 * fields, all handed in once through the constructor by a concrete subclass. Static inflate and
 * bind methods turn the activity_register resource, or a view already built from it, into an
 * instance through ViewDataBinding. The shorter overloads fill in DataBindingUtil's default
 * component. The view model is read through getRegisterViewModel and written only through the
 * abstract setter, which a subclass uses to schedule a rebind.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.ui.defineview.ClearEditText;
import com.synero.lot.android.viewmodel.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final ClearEditText etAccount;

    @NonNull
    public final ClearEditText etConfirm;

    @NonNull
    public final ClearEditText etPassword;

    @NonNull
    public final ImageView ivConfirmEye;

    @NonNull
    public final ImageView ivPasswordEye;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView tvRegisterTitle;

    /**
     * Stays null until setRegisterViewModel is called, so anything reading it must allow for no
     * model being set.
     */
    @Bindable
    protected RegisterViewModel mRegisterViewModel;

    /**
     * The subclass resolves every view from the inflated layout before calling this, so each final
     * field is assigned exactly once. _localFieldCount tells the base class how many observed
     * objects it tracks by local field index.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ClearEditText etAccount, ClearEditText etConfirm, ClearEditText etPassword,
        ImageView ivConfirmEye, ImageView ivPasswordEye, LayoutTitleBinding layoutTitle,
        TextView tvRegisterTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAccount = etAccount;
        this.etConfirm = etConfirm;
        this.etPassword = etPassword;
        this.ivConfirmEye = ivConfirmEye;
        this.ivPasswordEye = ivPasswordEye;
        this.layoutTitle = layoutTitle;
        this.tvRegisterTitle = tvRegisterTitle;
    }

    public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

    @Nullable
    public RegisterViewModel getRegisterViewModel() {
        return mRegisterViewModel;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one. With attachToRoot false,
        // the inflated root is not added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so the returned root has no parent.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    public static ActivityRegisterBinding bind(@NonNull View view) {
        // Binds a view that already exists instead of inflating a new one, again with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_register. A view from
        // another layout would not produce this type.
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
}
