/*
 * Connects the after-sale screen's views to an AfterSaleVM. The constructor maps the inflated
 * views into slots and wires three click listeners. A dirty-flag word records what must be redrawn
 * until executeBindings applies it. Clicks go through _internalCallbackOnClick, which reads the
 * current model at click time. The included title binding is invalidated, checked for pending work
 * and rebound together with this one.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * Binds the picture button to uploadPicClick, the commit button to commitClick and the date
 * value to selectDateClick. The title is an included layout_center_title.
 */
public class ActivityAfterSaleBindingImpl extends ActivityAfterSaleBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // Slot 0, the root, contains one include, and its binding goes into slot 4, which the
        // constructor passes on as saleTitle.
        sIncludes.setIncludes(0, 
            new String[] {"layout_center_title"},
            new int[] {4},
            new int[] {R.layout.layout_center_title});
        // Views found by id fill slots 5 to 22. Slots 1 to 3 hold the tagged picture button,
        // commit button and date value, and slot 0 holds the root, 23 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addOilTitle, 5);
        sViewsWithIds.put(R.id.addOilUnit, 6);
        sViewsWithIds.put(R.id.addOilValue, 7);
        sViewsWithIds.put(R.id.afterAddOilTitle, 8);
        sViewsWithIds.put(R.id.afterAddOilUnit, 9);
        sViewsWithIds.put(R.id.afterAddOilValue, 10);
        sViewsWithIds.put(R.id.beforeAddOilTitle, 11);
        sViewsWithIds.put(R.id.beforeAddOilUnit, 12);
        sViewsWithIds.put(R.id.beforeAddOilValue, 13);
        sViewsWithIds.put(R.id.etSaleQuestion, 14);
        sViewsWithIds.put(R.id.saleInfoBg, 15);
        sViewsWithIds.put(R.id.salePicBg, 16);
        sViewsWithIds.put(R.id.salePicList, 17);
        sViewsWithIds.put(R.id.saleQuestionBg, 18);
        sViewsWithIds.put(R.id.saleTip, 19);
        sViewsWithIds.put(R.id.timeTitle, 20);
        sViewsWithIds.put(R.id.tvSalePicLen, 21);
        sViewsWithIds.put(R.id.tvSaleQuestionLen, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback131;
    private final android.view.View.OnClickListener mCallback132;
    private final android.view.View.OnClickListener mCallback133;

    public ActivityAfterSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityAfterSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because the included saleTitle is watched as field 0, which
        // onFieldChange relies on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.synero.lot.android.databinding.LayoutCenterTitleBinding) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // The tags that mapBindings used are cleared now that the views sit in their slots.
        this.addSalePic.setTag(null);
        this.commitSale.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title to this binding, whose executeBindings runs the title's pending bindings
        // through executeBindingsOn.
        setContainedBinding(this.saleTitle);
        this.timeValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback131 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        mCallback132 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        mCallback133 = new com.synero.lot.android.generated.callback.OnClickListener(this, 3);
        // Called last, after the listeners exist, so the first executeBindings has listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned, not ORed; 0x4 is the only bit executeBindings tests for
                // its own views, and it attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        saleTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts too, even when this binding's own flags are 0.
        if (saleTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id that the adapter library mapper's name table gives to afterSaleVM. Any other
        // id answers false and leaves the model as it was.
        if (4 == variableId) {
            setAfterSaleVM((com.synero.lot.android.viewmodel.AfterSaleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAfterSaleVM(@Nullable com.synero.lot.android.viewmodel.AfterSaleVM AfterSaleVM) {
        this.mAfterSaleVM = AfterSaleVM;
        synchronized(this) {
            // Bit 0x2 is set, but executeBindings does not test it. The listeners read
            // mAfterSaleVM when clicked, so a new model takes effect on the next click without a
            // redraw.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included title observes with the same lifecycle owner.
        saleTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is saleTitle, the only watched field.
                return onChangeSaleTitle((com.synero.lot.android.databinding.LayoutCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSaleTitle(com.synero.lot.android.databinding.LayoutCenterTitleBinding SaleTitle, int fieldId) {
        // fieldId 0 is the catch-all id that the name table calls _all, and only it sets bit 0x1;
        // answering true makes the base class schedule a rebind.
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
        // The flags are copied and zeroed in one locked step, so changes made while the views
        // update are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.AfterSaleVM afterSaleVM = mAfterSaleVM;
        // Listeners are attached only after invalidateAll, for example on the first bind; a model
        // change alone (0x2) skips this.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addSalePic.setOnClickListener(mCallback131);
            this.commitSale.setOnClickListener(mCallback132);
            this.timeValue.setOnClickListener(mCallback133);
        }
        // Runs the included title's pending bindings on every pass, whatever the flags are.
        executeBindingsOn(saleTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Picture button. The field is read once into a local, so a concurrent setAfterSaleVM
            // cannot swap it between the null check and the call; with no model set the click does
            // nothing.
            case 1: {
                // localize variables for thread safety
                // afterSaleVM
                com.synero.lot.android.viewmodel.AfterSaleVM afterSaleVM = mAfterSaleVM;
                // afterSaleVM != null
                boolean afterSaleVMJavaLangObjectNull = false;

                afterSaleVMJavaLangObjectNull = (afterSaleVM) != (null);
                if (afterSaleVMJavaLangObjectNull) {

                    afterSaleVM.uploadPicClick();
                }
                break;
            }
            // Commit button, source id 2, with the same null rule.
            case 2: {
                // localize variables for thread safety
                // afterSaleVM
                com.synero.lot.android.viewmodel.AfterSaleVM afterSaleVM = mAfterSaleVM;
                // afterSaleVM != null
                boolean afterSaleVMJavaLangObjectNull = false;

                afterSaleVMJavaLangObjectNull = (afterSaleVM) != (null);
                if (afterSaleVMJavaLangObjectNull) {

                    afterSaleVM.commitClick();
                }
                break;
            }
            // Date value, source id 3, with the same null rule.
            case 3: {
                // localize variables for thread safety
                // afterSaleVM
                com.synero.lot.android.viewmodel.AfterSaleVM afterSaleVM = mAfterSaleVM;
                // afterSaleVM != null
                boolean afterSaleVMJavaLangObjectNull = false;

                afterSaleVMJavaLangObjectNull = (afterSaleVM) != (null);
                if (afterSaleVMJavaLangObjectNull) {

                    afterSaleVM.selectDateClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saleTitle
        flag 1 (0x2L): afterSaleVM
        flag 2 (0x4L): null
    flag mapping end*/
}
