/*
 * Keeps the layout_center_title views in step with a TitleVM. setTitleVM marks the model dirty and
 * schedules a pass, and executeBindings then copies the model's image, visibility, text and
 * alignment values onto the four views. Three click listeners, each tagged with a source number,
 * call back into _internalCallbackOnClick, which forwards to the model's back or operate method. A
 * dirty-flag word guarded by this object's lock records what changed: bit 0x1 for a new model and
 * bit 0x2 for a full invalidation.
 */
package com.synero.lot.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.viewmodel.TitleVM;

public class LayoutCenterTitleBindingImpl extends LayoutCenterTitleBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id table, all five slots handed to mapBindings are filled from view tags, which the
    // constructor then clears one by one.
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @Nullable
  private final android.view.View.OnClickListener mCallback7;

  @Nullable
  private final android.view.View.OnClickListener mCallback8;

  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  public LayoutCenterTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutCenterTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers follow the layout's tag order: ivBack is slot 1 and tvTitle slot 2, while ivAdd
    // and tvOperate are 3 and 4.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.ivAdd.setTag(null);
    this.ivBack.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvOperate.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
    mCallback8 = new com.synero.lot.android.generated.callback.OnClickListener(this, 3);
    mCallback6 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, so the next pass re-applies the click listeners as well as every
        // model value.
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
    // variable id of titleVM
    if (53 == variableId) {
      setTitleVM((TitleVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitleVM(@Nullable TitleVM TitleVM) {
    // Bit 0x1 makes the next pass re-read the model; notifyPropertyChanged(53) uses the same id
    // that setVariable accepts for titleVM, so callbacks registered on this binding learn the
    // variable changed.
    this.mTitleVM = TitleVM;
    synchronized(this) {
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
    // Copies and clears the flags under the lock, so bits set by a setter during this pass stay in
    // mDirtyFlags for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int titleVMAddImageRes = 0;
    int titleVMAddVisible = 0;
    int titleVMTitleTextAlignment = 0;
    int titleVMOperateTextVisible = 0;
    java.lang.String titleVMOperateTextContent = null;
    java.lang.String titleVMTitleText = null;
    com.synero.lot.android.viewmodel.TitleVM titleVM = mTitleVM;
    int titleVMBackVisible = 0;
    int titleVMTitleVisible = 0;

    // Either bit means the model values must be read; with a null model every value stays 0 or
    // null, and 0 is View.VISIBLE, so all four views are made visible and both texts are set to
    // null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (titleVM != null) {
          // read titleVM.addImageRes
          titleVMAddImageRes = titleVM.getAddImageRes();
          // read titleVM.addVisible
          titleVMAddVisible = titleVM.getAddVisible();
          // read titleVM.titleTextAlignment
          titleVMTitleTextAlignment = titleVM.getTitleTextAlignment();
          // read titleVM.operateTextVisible
          titleVMOperateTextVisible = titleVM.getOperateTextVisible();
          // read titleVM.operateTextContent
          titleVMOperateTextContent = titleVM.getOperateTextContent();
          // read titleVM.titleText
          titleVMTitleText = titleVM.getTitleText();
          // read titleVM.backVisible
          titleVMBackVisible = titleVM.getBackVisible();
          // read titleVM.titleVisible
          titleVMTitleVisible = titleVM.getTitleVisible();
        }
    }
    // Only a full invalidation re-attaches the listeners; a new model alone (0x1) keeps the
    // existing ones, which read mTitleVM at click time anyway.
    if ((dirtyFlags & 0x2L) != 0) {

      this.ivAdd.setOnClickListener(mCallback7);
      this.ivBack.setOnClickListener(mCallback6);
      this.tvOperate.setOnClickListener(mCallback8);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.ivAdd.setVisibility(titleVMAddVisible);
      this.ivAdd.setImageResource(titleVMAddImageRes);
      this.ivBack.setVisibility(titleVMBackVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperate, titleVMOperateTextContent);
      this.tvOperate.setVisibility(titleVMOperateTextVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleVMTitleText);
      this.tvTitle.setVisibility(titleVMTitleVisible);
      // setTextAlignment exists from API level 17, so older devices skip it.
      if(getBuildSdkInt() >= 17) {
        this.tvTitle.setTextAlignment(titleVMTitleTextAlignment);
      }
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Example: tapping ivBack sends source 1 and calls back(); tapping ivAdd (2) or tvOperate (3)
    // both call operate(). With no model set, a tap does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // titleVM
        com.synero.lot.android.viewmodel.TitleVM titleVM = mTitleVM;
        // titleVM != null
        boolean titleVMJavaLangObjectNull = false;



        titleVMJavaLangObjectNull = (titleVM) != (null);
        if (titleVMJavaLangObjectNull) {


          titleVM.back();
        }
        break;
      }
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
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleVM
      flag 1 (0x2L): null
    flag mapping end*/
}
