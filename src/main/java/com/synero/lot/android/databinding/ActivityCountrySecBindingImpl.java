/*
 * Binds the country selection screen to a LocationCountryVMSec and routes clicks on the back and
 * clear-search icons to its back and clearContent methods. The constructor maps six slots, clears
 * the tags on the two icons and invalidates, so the first executeBindings pass attaches both
 * listeners. There is no included layout and no observed field, so pending state lives only in
 * mDirtyFlags. Setting the view model sets bit 0x1, which executeBindings does not act on. Clicks
 * read the view model field when they fire.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCountrySecBindingImpl extends ActivityCountrySecBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings resolves only tagged views and the ids
        // below.
        sIncludes = null;
        // Slots 3 to 5 are found by id. Slots 1 and 2 are the icons that get listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synero.lot.android.R.id.searchContentCountry, 3);
        sViewsWithIds.put(com.synero.lot.android.R.id.fragment_ptr, 4);
        sViewsWithIds.put(com.synero.lot.android.R.id.rvLocation, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mCallback110 carries source id 1 (back) and mCallback111 carries id 2 (clear).
     * _internalCallbackOnClick switches on these ids.
     */
    private final android.view.View.OnClickListener mCallback111;
    private final android.view.View.OnClickListener mCallback110;

    public ActivityCountrySecBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCountrySecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, so onFieldChange has no slot to handle.
        super(bindingComponent, root, 0
            , (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[3]
            );
        this.ivBack.setTag(null);
        this.ivClearContentCountry.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback111 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        mCallback110 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the listener bit is 0x2, not 0x4, because this layout has no child binding
                // and so uses one fewer flag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is no child binding to consult, so only this binding's own flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted; other ids return false.
        if (16 == variableId) {
            setCountryVMSec((com.synero.lot.android.viewmodel.LocationCountryVMSec) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountryVMSec(@Nullable com.synero.lot.android.viewmodel.LocationCountryVMSec CountryVMSec) {
        this.mCountryVMSec = CountryVMSec;
        synchronized(this) {
            // Bit 0x1 marks the new view model. executeBindings checks only 0x2, so this rebind
            // updates no views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so with no observed fields every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.LocationCountryVMSec countryVMSec = mCountryVMSec;
        // Attaches both listeners on a full invalidation. For example, on the first pass after
        // construction dirtyFlags is 0x2, so both setOnClickListener calls run.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback110);
            this.ivClearContentCountry.setOnClickListener(mCallback111);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 clears the search through clearContent, and id 1 goes back. Each case reads
        // the view model once and does nothing if it is null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // countryVMSec
                com.synero.lot.android.viewmodel.LocationCountryVMSec countryVMSec = mCountryVMSec;
                // countryVMSec != null
                boolean countryVMSecJavaLangObjectNull = false;



                countryVMSecJavaLangObjectNull = (countryVMSec) != (null);
                if (countryVMSecJavaLangObjectNull) {



                    countryVMSec.clearContent();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // countryVMSec
                com.synero.lot.android.viewmodel.LocationCountryVMSec countryVMSec = mCountryVMSec;
                // countryVMSec != null
                boolean countryVMSecJavaLangObjectNull = false;



                countryVMSecJavaLangObjectNull = (countryVMSec) != (null);
                if (countryVMSecJavaLangObjectNull) {



                    countryVMSec.back();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countryVMSec
        flag 1 (0x2L): null
    flag mapping end*/
}
