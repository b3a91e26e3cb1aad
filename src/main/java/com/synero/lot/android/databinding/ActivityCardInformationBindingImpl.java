/*
 * Binds the card-information screen to a CardInformationVM so its two tappable views call into the
 * model: the recharge button calls recharge and the text view at slot 2 calls gotoRecord. The
 * constructor sorts the inflated views into fifteen slots, creates callbacks with source ids 1 and
 * 2 and ends with invalidateAll. Pending work is a lock-guarded bit mask. Setters and title
 * notices set bits and request a rebind, executeBindings copies and clears the mask, and only bit
 * 0x4 attaches the listeners. The included center title is invalidated, rebound and given the
 * lifecycle owner along with this binding.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * The recharge button calls recharge() and the record text calls gotoRecord().
 */
public class ActivityCardInformationBindingImpl extends ActivityCardInformationBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included center title takes slot 3; 15 matches the slot count handed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_center_title"},
            new int[] {3},
            new int[] {R.layout.layout_center_title});
        // Slots 4 to 14 hold views with ids but no expressions; the constructor passes them to the
        // base class as the main layout and the text fields, in that order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 4);
        sViewsWithIds.put(R.id.tv_cardstatus, 5);
        sViewsWithIds.put(R.id.tv_device, 6);
        sViewsWithIds.put(R.id.tv_factory, 7);
        sViewsWithIds.put(R.id.tv_have, 8);
        sViewsWithIds.put(R.id.tv_iccid, 9);
        sViewsWithIds.put(R.id.tvLeft, 10);
        sViewsWithIds.put(R.id.tv_meal_have, 11);
        sViewsWithIds.put(R.id.tv_meal_left, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback137;
    private final android.view.View.OnClickListener mCallback138;

    public ActivityCardInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCardInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the center title, known to onFieldChange as field 0. The
        // button comes from slot 1, ahead of the title at slot 3, because that is the order of the
        // base constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (com.synero.lot.android.databinding.LayoutCenterTitleBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tag mapBindings used to find the button, as is done below for the root and
        // the slot 2 view.
        this.btRecharge.setTag(null);
        setContainedBinding(this.cardTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback137 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        mCallback138 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, so the first pass sees bit 0x4 and attaches both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask, so only 0x4 remains; it is the one bit that leads to work
                // here.
                mDirtyFlags = 0x4L;
        }
        cardTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Unbound work in the title also counts as pending, even with this mask at 0.
        if (cardTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the only one accepted; any other id returns false without touching the
        // model.
        if (10 == variableId) {
            setCardinforVM((com.synero.lot.android.viewmodel.CardInformationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardinforVM(@Nullable com.synero.lot.android.viewmodel.CardInformationVM CardinforVM) {
        this.mCardinforVM = CardinforVM;
        synchronized(this) {
            // Bit 0x2 requests a pass that attaches nothing new; clicks pick up the new model by
            // reading the field at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardTitle((com.synero.lot.android.databinding.LayoutCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardTitle(com.synero.lot.android.databinding.LayoutCenterTitleBinding CardTitle, int fieldId) {
        // Only field id 0 from the title sets bit 0x1 and reports a change; other ids return
        // false.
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
            // The copy and the reset share one lock, so bits set during binding wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.CardInformationVM cardinforVM = mCardinforVM;
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are set once and stay in place across model swaps; the click cases check
            // for null instead.
            this.btRecharge.setOnClickListener(mCallback137);
            this.mboundView2.setOnClickListener(mCallback138);
        }
        // The title rebinds on every pass regardless of the mask.
        executeBindingsOn(cardTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // cardinforVM
                com.synero.lot.android.viewmodel.CardInformationVM cardinforVM = mCardinforVM;
                // cardinforVM != null
                boolean cardinforVMJavaLangObjectNull = false;

                // With no model set, tapping recharge does nothing; the local copy keeps the
                // checked reference for the call.
                cardinforVMJavaLangObjectNull = (cardinforVM) != (null);
                if (cardinforVMJavaLangObjectNull) {

                    cardinforVM.recharge();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // cardinforVM
                com.synero.lot.android.viewmodel.CardInformationVM cardinforVM = mCardinforVM;
                // cardinforVM != null
                boolean cardinforVMJavaLangObjectNull = false;

                // The record text has the same guard: a missing model makes the tap a no-op.
                cardinforVMJavaLangObjectNull = (cardinforVM) != (null);
                if (cardinforVMJavaLangObjectNull) {

                    cardinforVM.gotoRecord();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardTitle
        flag 1 (0x2L): cardinforVM
        flag 2 (0x4L): null
    flag mapping end*/
}
