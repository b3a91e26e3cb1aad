/*
 * Concrete binding for the feedback screen that routes three clicks to a FeedbackVM and keeps an
 * included title binding in step. The static tables give slots 1–3 to the tagged clickable views,
 * slot 4 to the included layout_title and slots 5–11 to views found by id. The first pass after
 * invalidateAll attaches the delete-picture, pick-picture and confirm listeners. Later clicks go
 * through _internalCallbackOnClick by source id. Every pass also rebinds the title, and the
 * title's changes set bit 0x1 through onFieldChange.
 */
package com.synero.lot.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.synero.lot.android.R;
import com.synero.lot.android.generated.callback.OnClickListener;
import com.synero.lot.android.viewmodel.FeedbackVM;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 12 matches the mapBindings array. The include sits inside the root at slot 0 and
    // fills slot 4 with the title binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
        new String[] {"layout_title"},
        new int[] {4},
        new int[] {R.layout.layout_title});
    // Ids start at slot 5 because slots 0–4 are taken by the root, the three clickable views and
    // the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvQuestionTitle, 5);
    sViewsWithIds.put(R.id.questionLayout, 6);
    sViewsWithIds.put(R.id.etQuestion, 7);
    sViewsWithIds.put(R.id.tvQuestionLen, 8);
    sViewsWithIds.put(R.id.tvPicTitle, 9);
    sViewsWithIds.put(R.id.questionPicLayout, 10);
    sViewsWithIds.put(R.id.tvPicNum, 11);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  private final View.OnClickListener mCallback72;
  /**
   * mCallback70 carries source 1 (ivDeletePic), mCallback71 carries source 2 (ivQuestionPic) and
   * mCallback72 carries source 3 (btnQuestionConfirm).
   */
  private final View.OnClickListener mCallback70;
  private final View.OnClickListener mCallback71;

  public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingResult) {
    // The single local field is the title binding, which is watched as field 0.
    super(bindingComponent, root, 1
      , (Button) bindingResult[3]
      , (EditText) bindingResult[7]
      , (LayoutTitleBinding) bindingResult[4]
      , (ImageView) bindingResult[1]
      , (ImageView) bindingResult[2]
      , (ConstraintLayout) bindingResult[6]
      , (ConstraintLayout) bindingResult[10]
      , (TextView) bindingResult[11]
      , (TextView) bindingResult[9]
      , (TextView) bindingResult[8]
      , (TextView) bindingResult[5]
      );
    // Clears the tags used to find the clickable views and the root. Setting the contained binding
    // links the title's changes back to this binding.
    this.btnQuestionConfirm.setTag(null);
    setContainedBinding(this.feedbackTitle);
    this.ivDeletePic.setTag(null);
    this.ivQuestionPic.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindingResult[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback72 = new OnClickListener(this, 3);
    mCallback70 = new OnClickListener(this, 1);
    mCallback71 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x4, the listener-wiring flag, and also invalidates the title so
        // both rebind.
        mDirtyFlags = 0x4L;
    }
    feedbackTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the title counts as pending here too.
    if (feedbackTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 21 is the variable id for FeedbackVM. Any other id returns false.
      if (21 == variableId) {
         setFeedbackVM((FeedbackVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setFeedbackVM(@Nullable FeedbackVM FeedbackVM) {
    // Sets bit 0x2, notifies id 21 and requests a rebind. The listeners are not rewired for this
    // bit alone, and clicks pick up the new model because each case reads mFeedbackVM when it
    // runs.
    this.mFeedbackVM = FeedbackVM;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    feedbackTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFeedbackTitle((LayoutTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFeedbackTitle(LayoutTitleBinding FeedbackTitle, int fieldId) {
    // fieldId 0 means the whole title binding changed, so bit 0x1 is set and true asks for a
    // rebind.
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
    // Copying and clearing under the lock keeps any flag set during this pass for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs only after invalidateAll, so the listeners are attached once on the first pass and
    // again after each full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {

      this.btnQuestionConfirm.setOnClickListener(mCallback72);
      this.ivDeletePic.setOnClickListener(mCallback70);
      this.ivQuestionPic.setOnClickListener(mCallback71);
    }
    // Runs on every pass, whatever the flags, so any pending title bindings are flushed along with
    // this one.
    executeBindingsOn(feedbackTitle);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Each case reads mFeedbackVM into a local before checking it, so a concurrent setter cannot
    // null it mid-call, and a missing model makes the click do nothing. Example: tapping
    // btnQuestionConfirm fires mCallback72, which carries source 3 and calls confirmClick.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // feedbackVM
        FeedbackVM feedbackVM = mFeedbackVM;
        // feedbackVM != null
        boolean feedbackVMJavaLangObjectNull = false;


        feedbackVMJavaLangObjectNull = (feedbackVM) != (null);
        if (feedbackVMJavaLangObjectNull) {


          feedbackVM.deletePicClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // feedbackVM
        FeedbackVM feedbackVM = mFeedbackVM;
        // feedbackVM != null
        boolean feedbackVMJavaLangObjectNull = false;


        feedbackVMJavaLangObjectNull = (feedbackVM) != (null);
        if (feedbackVMJavaLangObjectNull) {


          feedbackVM.picClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // feedbackVM
        FeedbackVM feedbackVM = mFeedbackVM;
        // feedbackVM != null
        boolean feedbackVMJavaLangObjectNull = false;


        feedbackVMJavaLangObjectNull = (feedbackVM) != (null);
        if (feedbackVMJavaLangObjectNull) {


          feedbackVM.confirmClick();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): feedbackTitle
      flag 1 (0x2L): feedbackVM
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
