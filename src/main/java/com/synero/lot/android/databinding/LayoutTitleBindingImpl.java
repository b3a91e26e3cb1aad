/*
 * Binds the full title bar. It maps the root LinearLayout and four child views, keeps a two-bit
 * dirty mask, and in executeBindings copies the view model's texts, visibilities, add icon and
 * title alignment onto the views. setTitleVM sets bit 0x1 and invalidateAll sets bit 0x2; both
 * request a rebind, but only 0x2 reattaches the three click callbacks. Clicks come back through
 * _internalCallbackOnClick, whose source id picks back() or operate() on the view model read at
 * click time.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutTitleBindingImpl extends LayoutTitleBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone and no layout is included, so both tables are null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback46;

    public LayoutTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: index 0 root, 1 ivBack, 2 tvTitle, 3 ivAdd, 4 tvOperate,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ivAdd.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOperate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.synero.lot.android.generated.callback.OnClickListener(this, 3);
        mCallback45 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 still refreshes every view-model value, because executeBindings
                // tests those with 0x3.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 53 is the binding variable id of titleVM
        if (53 == variableId) {
            setTitleVM((com.synero.lot.android.viewmodel.TitleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleVM(@Nullable com.synero.lot.android.viewmodel.TitleVM TitleVM) {
        this.mTitleVM = TitleVM;
        synchronized(this) {
            // A rebind with mask 0x1 then updates texts, visibilities and the icon but does not
            // reattach listeners, since 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means bits set by a concurrent setTitleVM carry over to the
            // next pass.
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.TitleVM TitleVM = mTitleVM;
        java.lang.String titleVMTitleText = null;
        int titleVMTitleVisibility = 0;
        int titleVMAddVisibility = 0;
        int titleVMTitleTextAlignment = 0;
        java.lang.String titleVMOperateTextContent = null;
        int titleVMOperateTextVisibility = 0;
        int titleVMBackVisibility = 0;
        int titleVMAddImageRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the defaults: null texts, visibility 0 (View.VISIBLE)
                // on all four views, alignment 0 and image resource 0.
                if (TitleVM != null) {
                    // read titleVM.titleText
                    titleVMTitleText = TitleVM.getTitleText();
                    // read titleVM.titleVisible
                    titleVMTitleVisibility = TitleVM.getTitleVisible();
                    // read titleVM.addVisible
                    titleVMAddVisibility = TitleVM.getAddVisible();
                    // read titleVM.titleTextAlignment
                    titleVMTitleTextAlignment = TitleVM.getTitleTextAlignment();
                    // read titleVM.operateTextContent
                    titleVMOperateTextContent = TitleVM.getOperateTextContent();
                    // read titleVM.operateTextVisible
                    titleVMOperateTextVisibility = TitleVM.getOperateTextVisible();
                    // read titleVM.backVisible
                    titleVMBackVisibility = TitleVM.getBackVisible();
                    // read titleVM.addImageRes
                    titleVMAddImageRes = TitleVM.getAddImageRes();
                }
        }
        // Only invalidateAll sets 0x2, and the constructor calls it. So listeners are attached on
        // the first pass and again after each later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivAdd.setOnClickListener(mCallback46);
            this.ivBack.setOnClickListener(mCallback45);
            this.tvOperate.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivAdd.setVisibility(titleVMAddVisibility);
            this.ivAdd.setImageResource(titleVMAddImageRes);
            this.ivBack.setVisibility(titleVMBackVisibility);
            // TextViewBindingAdapter.setText skips the update when the text content is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperate, titleVMOperateTextContent);
            this.tvOperate.setVisibility(titleVMOperateTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleVMTitleText);
            this.tvTitle.setVisibility(titleVMTitleVisibility);
            // View.setTextAlignment exists from API 17 on, so on older builds the title keeps the
            // alignment from its layout.
            if(getBuildSdkInt() >= 17) {
                this.tvTitle.setTextAlignment(titleVMTitleTextAlignment);
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mTitleVM once into a local and acts only when it is non-null, so a click
        // before setTitleVM is ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // titleVM != null
                boolean titleVMJavaLangObjectNull = false;
                // titleVM
                com.synero.lot.android.viewmodel.TitleVM titleVM = mTitleVM;



                titleVMJavaLangObjectNull = (titleVM) != (null);
                if (titleVMJavaLangObjectNull) {




                    titleVM.operate();
                }
                break;
            }
            // Source id 1 is the ivBack callback.
            case 1: {
                // localize variables for thread safety
                // titleVM != null
                boolean titleVMJavaLangObjectNull = false;
                // titleVM
                com.synero.lot.android.viewmodel.TitleVM titleVM = mTitleVM;



                titleVMJavaLangObjectNull = (titleVM) != (null);
                if (titleVMJavaLangObjectNull) {




                    titleVM.back();
                }
                break;
            }
            // Source id 2 comes from ivAdd and, like case 3 from tvOperate, calls operate().
            case 2: {
                // localize variables for thread safety
                // titleVM != null
                boolean titleVMJavaLangObjectNull = false;
                // titleVM
                com.synero.lot.android.viewmodel.TitleVM titleVM = mTitleVM;



                titleVMJavaLangObjectNull = (titleVM) != (null);
                if (titleVMJavaLangObjectNull) {




                    titleVM.operate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleVM
        flag 1 (0x2L): null
    flag mapping end*/
}
