/*
 * Declares the typed view holder for the extended registration layout. It holds account, email,
 * phone, nickname, last and first name, password and confirm inputs, two eye icons, the included
 * title, a heading, and an area selector text, all assigned once through the constructor by a
 * concrete subclass. Static inflate and bind methods create an instance from the
 * activity_register_new resource, or from a view already built from it, through ViewDataBinding.
 * The shorter overloads supply DataBindingUtil's default component. The view model is written only
 * through the abstract setter, which a subclass uses to schedule a rebind, and is read back
 * through the getter.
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
import com.synero.lot.android.viewmodel.RegisterNewViewModel;

public abstract class ActivityRegisterNewBinding extends ViewDataBinding {

    @NonNull
    public final ClearEditText etAccount;

    @NonNull
    public final ClearEditText etConfirm;

    @NonNull
    public final ClearEditText etEmail;

    @NonNull
    public final ClearEditText etFirstName;

    @NonNull
    public final ClearEditText etLastName;

    @NonNull
    public final ClearEditText etNickname;

    @NonNull
    public final ClearEditText etPassword;

    @NonNull
    public final ClearEditText etPhoneNum;

    @NonNull
    public final ImageView ivConfirmEye;

    @NonNull
    public final ImageView ivPasswordEye;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView tvRegisterTitle;

    /**
     * Text view the subclass wires to the model's location choice handler rather than to an input.
     */
    @NonNull
    public final TextView tvSelectArea;

    /**
     * Stays null until setRegisternewViewModel is called, so readers must allow for no model.
     */
    @Bindable
    protected RegisterNewViewModel mRegisternewViewModel;

    /**
     * Parameters come in field order, not layout order. The subclass pulls each view out of its
     * mapped array and casts it before calling this, so each final field is assigned exactly once.
     */
    protected ActivityRegisterNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ClearEditText etAccount, ClearEditText etConfirm, ClearEditText etEmail,
        ClearEditText etFirstName, ClearEditText etLastName, ClearEditText etNickname,
        ClearEditText etPassword, ClearEditText etPhoneNum, ImageView ivConfirmEye,
        ImageView ivPasswordEye, LayoutTitleBinding layoutTitle, TextView tvRegisterTitle,
        TextView tvSelectArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAccount = etAccount;
        this.etConfirm = etConfirm;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etNickname = etNickname;
        this.etPassword = etPassword;
        this.etPhoneNum = etPhoneNum;
        this.ivConfirmEye = ivConfirmEye;
        this.ivPasswordEye = ivPasswordEye;
        this.layoutTitle = layoutTitle;
        this.tvRegisterTitle = tvRegisterTitle;
        this.tvSelectArea = tvSelectArea;
    }

    /**
     * A concrete subclass implements this to store the model, mark it dirty and request a rebind.
     */
    public abstract void setRegisternewViewModel(@Nullable RegisterNewViewModel registerNewViewModel);

    @Nullable
    public RegisterNewViewModel getRegisternewViewModel() {
        return mRegisternewViewModel;
    }

    @NonNull
    public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not pass one; the attachToRoot flag decides
        // whether the inflated root joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterNewBinding>inflateInternal(inflater, R.layout.activity_register_new, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller decides where the root view
        // goes.
        return ViewDataBinding.<ActivityRegisterNewBinding>inflateInternal(inflater, R.layout.activity_register_new, null, false, component);
    }

    public static ActivityRegisterNewBinding bind(@NonNull View view) {
        // Binds a view that already exists instead of inflating a new one, again with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_register_new.
        return (ActivityRegisterNewBinding)bind(component, view, R.layout.activity_register_new);
    }
}
