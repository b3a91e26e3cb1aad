/*
 * Concrete binding for activity_switch_language that wires a button click to the view model.
 * Construction maps views into slots, registers the included title, creates one click callback,
 * and invalidates everything. The first executeBindings installs the callback on the button. Each
 * click then reads the current mLanguageVM and calls saveLanguage on it. Dirty flags track the
 * title (0x1), the view model (0x2) and a full pass (0x4).
 */
package com.synero.lot.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;

public class ActivitySwitchLanguageBindingImpl extends ActivitySwitchLanguageBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, 1 is the button bound by expression, and 2 is
        // the included layout_title.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
        // rvLanguage takes slot 3; it has an id but no expression, so it is only exposed as a
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvLanguage, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    private final android.view.View.OnClickListener mCallback4;

    public ActivitySwitchLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-element array from the tables above, and the private
        // constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySwitchLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        // The button's tag is cleared once it is captured, as was done for the root above.
        this.mboundView1.setTag(null);
        setContainedBinding(this.languageTitle);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives; it is ignored there because this
        // is the only callback.
        mCallback4 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-pass flag is set, which is the one condition under which
                // executeBindings installs the click listener.
                mDirtyFlags = 0x4L;
        }
        languageTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (languageTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 27, the same id the setter passes to notifyPropertyChanged; any
        // other id returns false.
        if (27 == variableId) {
            setLanguageVM((com.synero.lot.android.viewmodel.SwitchLanguageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguageVM(@Nullable com.synero.lot.android.viewmodel.SwitchLanguageVM LanguageVM) {
        this.mLanguageVM = LanguageVM;
        synchronized(this) {
            // Flag 0x2 records the change, then observers are notified and a rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        languageTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLanguageTitle((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLanguageTitle(LayoutTitleBinding LanguageTitle, int fieldId) {
        // A change with fieldId 0 in the included title sets flag 0x1; other ids return false and
        // mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes that arrive during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.SwitchLanguageVM languageVM = mLanguageVM;
        // The listener is set only on a full pass (0x4). For example, the constructor's
        // invalidateAll leaves mask 0x4, so the listener is installed; a later setLanguageVM
        // leaves only 0x2, so this branch is skipped. The listener is not reinstalled, but clicks
        // still reach the new view model because the callback reads the field at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback4);
        }
        executeBindingsOn(languageTitle);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.synero.lot.android.viewmodel.SwitchLanguageVM languageVM = mLanguageVM;
        boolean languageVMJavaLangObjectNull = false;



        languageVMJavaLangObjectNull = (languageVM) != (null);
        if (languageVMJavaLangObjectNull) {


            // With no view model set, a click does nothing.
            languageVM.saveLanguage();
        }
    }
    /**
     * Starts all ones, so work shows as pending until the constructor's invalidateAll narrows the
     * mask to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): languageTitle
        flag 1 (0x2L): languageVM
        flag 2 (0x4L): null
    flag mapping end*/
}
