/*
 * Shows two PageCurriculumInfo pages, created with mCurriculumState "1" and "3", in an
 * UltraViewPager under a two-button radio group. The two stay in step both ways: checking a button
 * selects its page, and selecting a page checks its button. initData builds the pager first, then
 * hides the radio icons and installs the radio listener. The root view is inflated once and reused
 * across view recreations.
 */
package com.rentetia.fortune.mvp.ui.activity.curricukum.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.tmall.ultraviewpager.UltraViewPager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.adapter.CurriculumFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class PageHaveBought extends BaseFragment {

    private View rootView;

    @BindView(R.id.rg_group_title)
    RadioGroup rgGroupTitle;

    @BindView(R.id.rb_curriculum_left)
    RadioButton rbCurriculumLeft;

    @BindView(R.id.rb_curriculum_right)
    RadioButton rbCurriculumRight;

    @BindView(R.id.uv_curriculum_panel)
    UltraViewPager uvCurriculumPanel;

    private CurriculumFragmentAdapter adapter;

    /**
     * Read from R.array.curriculum_time_list and handed to the adapter together with the pages.
     */
    private String[] titles;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        // Reuse the cached root view, detaching it from its previous parent
        if (rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_have_curriculum, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViewPager();

        //去除单选框左侧默认图片
        rbCurriculumLeft.setButtonDrawable(new BitmapDrawable((Bitmap) null));
        rbCurriculumRight.setButtonDrawable(new BitmapDrawable((Bitmap) null));

        // Left selects page 0 and right page 1; any other id does nothing.
        rgGroupTitle.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_curriculum_left:
                    uvCurriculumPanel.setCurrentItem(0);
                    break;
                case R.id.rb_curriculum_right:
                    uvCurriculumPanel.setCurrentItem(1);
                    break;
            }
        });
    }

    private void initViewPager() {
        titles = getResources().getStringArray(R.array.curriculum_time_list);
        List<Fragment> childFragmentList = new ArrayList<>();

        // Index 0 holds state 1 and index 1 state 3, matching the radio mapping in both listeners.
        childFragmentList.add(createFragment(1));
        childFragmentList.add(createFragment(3));
        // The child fragment manager ties the pages to this fragment's lifecycle.
        adapter = new CurriculumFragmentAdapter(getChildFragmentManager(), titles, childFragmentList);
        uvCurriculumPanel.setAdapter(adapter);

        // A limit equal to the page count, here 2, keeps both pages alive off screen, so switching
        // tabs does not recreate them.
        uvCurriculumPanel.setOffscreenPageLimit(childFragmentList.size());
        uvCurriculumPanel.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 checks left and every other position checks right. setChecked on a
                // button already checked returns without notifying, so this listener and the radio
                // listener stop after one round.
                if (position == 0) {
                    rbCurriculumLeft.setChecked(true);
                } else {
                    rbCurriculumRight.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Passes the state as a string argument, e.g. 3 becomes mCurriculumState "3".
     */
    private Fragment createFragment(int state) {
        Fragment fragment = null;
        if (state == 1 || state == 3) {
            fragment = new PageCurriculumInfo();
        }

        Bundle args = new Bundle();
        args.putString("mCurriculumState", state + "");
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setData(@Nullable Object obj) {

    }
}
