/*
 * Concrete binding for activity_bind_mail that maps the inflated views into slots and tracks
 * pending work in a bit mask. It turns a click on the layout's button into a call to
 * BindMailVM.finishMail(). Construction maps the views, links the included title binding, builds
 * the click callback and calls invalidateAll, so the first executeBindings attaches the listener.
 * A new view model, a title change or a full invalidation each set a bit under the instance lock.
 * executeBindings takes and clears that mask and acts only on the full-invalidation bit before
 * refreshing the included title.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

public class ActivityBindMailBindingImpl extends ActivityBindMailBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots in all. At root index 0 the included layout_center_title goes into
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_center_title"},
            new int[] {2},
            new int[] {com.synero.lot.android.R.layout.layout_center_title});
        // These views are found by id rather than by binding tag. etEmail lands in slot 3, so the
        // slots are 0 root, 1 button, 2 title, 3 email field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etEmail, 3);
    }
    /**
     * Bit 0x1 marks a title-binding change, 0x2 a new view model and 0x4 a full invalidation.
     * Starting at -1L sets every bit until the constructor's invalidateAll replaces the mask with
     * 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;

    public ActivityBindMailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBindMailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.synero.lot.android.databinding.LayoutCenterTitleBinding) bindings[2]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[3]
            );
        // Registers the included title as contained by this binding, so its rebinds are
        // coordinated with this one.
        setContainedBinding(this.bindmailTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so later lookups by view return it.
        setRootTag(root);
        // listeners
        mCallback130 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // This call must come after the callback is built, because the first executeBindings
        // attaches mCallback130 to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced. 0x4 alone is enough to
                // rewire the listener, and the title is refreshed on every pass.
                mDirtyFlags = 0x4L;
        }
        bindmailTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then asks the included title whether it has
            // work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bindmailTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (7 == variableId) {
            setBindmailVM((com.synero.lot.android.viewmodel.BindMailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindmailVM(@Nullable com.synero.lot.android.viewmodel.BindMailVM BindmailVM) {
        this.mBindmailVM = BindmailVM;
        synchronized(this) {
            // For example, the 0x4 left by invalidateAll becomes 0x6 here. executeBindings still
            // acts only because 0x4 is set: a new model needs no rewiring, since the click
            // callback reads mBindmailVM at click time.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 7 as setVariable, so property observers see the change.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included title so both bindings follow one lifecycle.
        bindmailTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title, the only observed field given the count of
                // 1 passed to super.
                return onChangeBindmailTitle((com.synero.lot.android.databinding.LayoutCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindmailTitle(com.synero.lot.android.databinding.LayoutCenterTitleBinding BindmailTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true lets the base class schedule a rebind.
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
            // Reading and clearing the mask under the lock means a change during binding sets
            // fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.BindMailVM bindmailVM = mBindmailVM;
        // Only a full invalidation re-attaches the click listener. Model or title changes alone
        // skip this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback130);
        }
        // Runs the included title's pending bindings in the same pass.
        executeBindingsOn(bindmailTitle);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.synero.lot.android.viewmodel.BindMailVM bindmailVM = mBindmailVM;
        // bindmailVM != null
        boolean bindmailVMJavaLangObjectNull = false;



        // The field was copied to a local so the check and the call see the same object. A click
        // with no view model set does nothing.
        bindmailVMJavaLangObjectNull = (bindmailVM) != (null);
        if (bindmailVMJavaLangObjectNull) {


            bindmailVM.finishMail();
        }
    }

}
