/*
 * Supplies ViewPager2 with a fixed number of guide pages, set at construction, each page being
 * GuideFragment.newInstance for its position, so page 0 gets newInstance(0), and so on.
 */
package com.synero.lot.android.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.synero.lot.android.ui.fragment.GuideFragment;

public class GuideAdapter extends FragmentStateAdapter {
    private int numPages;

    public GuideAdapter(FragmentActivity fragmentActivity,int numPages) {
        super(fragmentActivity);
        this.numPages = numPages;
    }

    @Override
    public Fragment createFragment(int position) {
        return GuideFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return this.numPages;
    }
}
