/*
 * Holds the RecyclerView, its adapter and a selectable flag in one object, so that node view
 * binders can reach the tree's shared state through a single reference.
 */
package com.synero.lot.android.ui.defineview.treeview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class TreeView {
    private boolean itemSelectable = true;
    private RecyclerView.Adapter adapter;
    private RecyclerView rootView;

    public View getView() {
        return rootView;
    }

    public boolean isItemSelectable() {
        return itemSelectable;
    }

    public void setItemSelectable(boolean selectable) {
        itemSelectable = selectable;
    }

    /**
     * Call setAdapter first: the adapter is read once here and attached to the RecyclerView, so a
     * later setAdapter call does not reach the view.
     */
    public void setRootView(RecyclerView treeViewRoot) {
        rootView = treeViewRoot;
        // With splitting off, two fingers cannot act on separate rows at once; with change
        // animations off, a rebound row updates in place without a cross-fade.
        rootView.setMotionEventSplittingEnabled(false);
        ((SimpleItemAnimator) rootView.getItemAnimator()).setSupportsChangeAnimations(false);
        rootView.setAdapter(getAdapter());
    }

    public RecyclerView getRootView() {
        return rootView;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

}
