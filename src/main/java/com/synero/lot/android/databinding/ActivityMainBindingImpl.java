/*
 * Wires the activity_main views to click handlers that forward to MainViewModel. The constructor
 * looks up fourteen binding slots, hands twelve to the parent fields and keeps the root and slot 2
 * here, then creates nine OnClickListener callbacks, each carrying a source id, and calls
 * invalidateAll. invalidateAll sets dirty bit 0x2, and the next executeBindings pass sees that bit
 * and attaches the listeners to their views. A click then reaches _internalCallbackOnClick with
 * its source id, which reads the current model and calls the matching method only when a model is
 * set. mDirtyFlags carries state between these steps and is guarded by the instance lock in each
 * method that touches it.
 */
package com.synero.lot.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.MainViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These four views are found by resource id rather than by binding tag and go into slots
        // 10 to 13; none of them gets a click listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnDeviceList, 10);
        sViewsWithIds.put(R.id.cet_mut, 11);
        sViewsWithIds.put(R.id.cet_pklength, 12);
        sViewsWithIds.put(R.id.sp_hor, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2 has no public field but still gets a click listener, mCallback54, which leads to
     * openDevicesClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills an array of 14 slots from the root, using the binding tags in the layout
     * and the id table above; the private constructor then hands the slots out.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers decide which view lands in which field; for example, slot 8 becomes ibInfo and
     * slot 1 becomes llBlutooth. The 0 passed to super means no observable fields are watched.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[11]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[12]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        // Clears the tag on each view found through a binding tag; the id-mapped slots 10 to 13
        // keep theirs.
        this.ibInfo.setTag(null);
        this.ibhelp.setTag(null);
        this.ibhelpRight.setTag(null);
        this.ll2g4gLogin.setTag(null);
        this.llBlutooth.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvHelp.setTag(null);
        this.tvHelpRight.setTag(null);
        this.tvSmillKkid.setTag(null);
        // Marks the root view with this binding so DataBindingUtil can find the binding from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback58 = new com.synero.lot.android.generated.callback.OnClickListener(this, 6);
        mCallback59 = new com.synero.lot.android.generated.callback.OnClickListener(this, 7);
        mCallback56 = new com.synero.lot.android.generated.callback.OnClickListener(this, 4);
        mCallback57 = new com.synero.lot.android.generated.callback.OnClickListener(this, 5);
        mCallback54 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        mCallback55 = new com.synero.lot.android.generated.callback.OnClickListener(this, 3);
        mCallback53 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        mCallback61 = new com.synero.lot.android.generated.callback.OnClickListener(this, 9);
        mCallback60 = new com.synero.lot.android.generated.callback.OnClickListener(this, 8);
        // Runs last so that every listener field is assigned before the first binding pass can
        // attach them.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to exactly 0x2, replacing any other bits, so the next pass attaches every
     * listener; a pending 0x1 from setMainViewModel is dropped, and executeBindings does not act
     * on that bit anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it here, so the listeners
        // are attached on the next pass.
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
        if (32 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies observers of property 32 and asks for a rebind. The listeners need no
     * reattaching for a new model, because each click reads mMainViewModel at the moment it
     * happens.
     */
    public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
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
            mDirtyFlags = 0;
        }
        MainViewModel mainViewModel = mMainViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            // ibInfo and tvSmillKkid both end in openUserInfoClick (ids 8 and 9), while ibhelp,
            // tvHelp, ibhelpRight and tvHelpRight all end in openHelpUsePageClick (ids 4, 5, 6 and
            // 7).
            this.ibInfo.setOnClickListener(mCallback60);
            this.ibhelp.setOnClickListener(mCallback56);
            this.ibhelpRight.setOnClickListener(mCallback58);
            this.ll2g4gLogin.setOnClickListener(mCallback55);
            this.llBlutooth.setOnClickListener(mCallback53);
            this.mboundView2.setOnClickListener(mCallback54);
            this.tvHelp.setOnClickListener(mCallback57);
            this.tvHelpRight.setOnClickListener(mCallback59);
            this.tvSmillKkid.setOnClickListener(mCallback61);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mMainViewModel once per click and calls into it only if it is non-null, so clicks
        // made before a model is set are ignored. An id outside 1 to 9 matches no case and does
        // nothing. For example, tapping llBlutooth fires mCallback53 with id 1, which reaches case
        // 1 and openBTClick.
        switch(sourceId) {
            case 6: {
                MainViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;



                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {


                    mainViewModel.openHelpUsePageClick();
                }
                break;
            }
            case 7: {
                MainViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;



                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {


                    mainViewModel.openHelpUsePageClick();
                }
                break;
            }
            case 4: {
                MainViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;



                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {


                    mainViewModel.openHelpUsePageClick();
                }
                break;
            }
            case 5: {
                MainViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;



                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {


                    mainViewModel.openHelpUsePageClick();
                }
                break;
            }
            // Id 2 comes only from mboundView2, the view in slot 2.
            case 2: {
                MainViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;



                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {


                    mainViewModel.openDevicesClick();
                }
                break;
            }
            // Id 3 comes from ll2g4gLogin.
            case 3: {
                MainViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;



                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {


                    mainViewModel.loginToUse2G4G();
                }
                break;
            }
            case 1: {
                MainViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;



                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {


                    mainViewModel.openBTClick();
                }
                break;
            }
            // Ids 9 and 8 make the same call and differ only in the view that fires them,
            // tvSmillKkid or ibInfo.
            case 9: {
                MainViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;



                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {


                    mainViewModel.openUserInfoClick();
                }
                break;
            }
            case 8: {
                MainViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;



                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {


                    mainViewModel.openUserInfoClick();
                }
                break;
            }
        }
    }
}
