/*
 * Shows one page of an onboarding guide: a top tip, an image and a bottom tip, chosen by an index
 * kept in the fragment's arguments. newInstance replaces the constructor's default index 0 with
 * the given one. onCreateView inflates the layout and looks up the three views. onStart then reads
 * the index and fills those views, so the views must be found before onStart runs. Index 0 leaves
 * the top tip empty, and an index outside 0–2 leaves the views as inflated.
 */
package com.synero.lot.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.synero.lot.android.R;

public final class GuideFragment extends Fragment {
    private static final String TAG_INDEX = "index";
    ImageView ivGuide;
    TextView tvTopTips, tvBottomTips;

    private int position;

    /**
     * Stores index 0 so that a fragment built through this constructor alone still has an index,
     * and onStart then shows the first page.
     */
    public GuideFragment() {
        Bundle data = new Bundle();
        data.putInt(TAG_INDEX, 0);
        setArguments(data);
    }

    /**
     * 获取实例的方法
     *
     * @param index 传入相应的值
     * @return 对应的Fragment
     */
    public static GuideFragment newInstance(int index) {
        GuideFragment guideFragment = new GuideFragment();
        Bundle data = new Bundle();
        data.putInt(TAG_INDEX, index);
        guideFragment.setArguments(data);
        return guideFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        tvTopTips = view.findViewById(R.id.tv_top_tips);
        ivGuide = view.findViewById(R.id.iv_guide);
        tvBottomTips = view.findViewById(R.id.tv_bottom_tips);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getArguments() != null) {
            // Reading the index in onStart refills the views each time the fragment starts. The
            // default 0 covers a bundle that lacks the key.
            position = getArguments().getInt(TAG_INDEX, 0);
            changeUI(position);
        }
    }

    private void changeUI(int position) {
        // Only 0, 1 and 2 match a case. Any other value, such as 3, sets nothing and leaves the
        // layout's own text and image.
        switch (position) {
            case 0:
                tvTopTips.setText("");
                tvBottomTips.setText(getString(R.string.guide_tips_first));
                ivGuide.setImageResource(R.mipmap.guide_1);
                break;
            case 1:
                tvTopTips.setText(getString(R.string.guide_tips_second_top));
                tvBottomTips.setText(getString(R.string.guide_tips_second_bottom));
                ivGuide.setImageResource(R.mipmap.guide_2);
                break;
            case 2:
                tvTopTips.setText(getString(R.string.guide_tips_third_top));
                tvBottomTips.setText(getString(R.string.guide_tips_third_bottom));
                ivGuide.setImageResource(R.mipmap.guide_3);
                break;
        }
    }
}
