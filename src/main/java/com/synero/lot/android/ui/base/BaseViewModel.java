package com.synero.lot.android.ui.base;

import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

/**
 * View model base. The navigator (the screen that set itself) is held weakly, so a view model
 * that outlives its screen does not keep it alive; getNavigator() then returns null.
 */
public class BaseViewModel<N> extends ViewModel {

    private WeakReference<N> mNavigator;

    public N getNavigator() {
        return mNavigator == null ? null : mNavigator.get();
    }

    public void setNavigator(N navigator) {
        this.mNavigator = new WeakReference<>(navigator);
    }
}
