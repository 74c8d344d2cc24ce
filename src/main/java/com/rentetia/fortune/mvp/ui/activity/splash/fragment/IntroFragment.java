/*
 * One guide slide. newInstance packs a drawable id and a slide position into the arguments,
 * onCreate reads them back, and initData sets the image plus the title and subtitle texts for
 * positions 0 to 3. The @BindView fields are filled by IntroFragment_ViewBinding from a source
 * view. initView inflates the root view once and reuses it on later calls.
 */
package com.rentetia.fortune.mvp.ui.activity.splash.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.rentetia.fortune.R;

public class IntroFragment extends BaseFragment {

    private View rootView;
    /**
     * Stays 0 if the arguments carry no image key, since Bundle.getInt returns 0 for a missing
     * key.
     */
    @DrawableRes
    int imageResId;
    @BindView(R.id.image_view)
    ImageView imageView;//图片
    @BindView(R.id.tv_splash_title)
    TextView tvSplashTitle;//标题
    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;//小标题
    /**
     * Chooses the texts in initData. A value outside 0 to 3 matches no case and leaves both text
     * views unchanged.
     */
    private int position;

    /**
     * The values travel in the arguments Bundle rather than in fields, so they survive the
     * fragment being recreated by the system, for example after a configuration change.
     */
    public static IntroFragment newInstance(@DrawableRes int imageResId,final int position) {
        Bundle args = new Bundle();
        args.putInt("INTRO_FRAGMENT_IMAGE", imageResId);
        args.putInt("INTRO_FRAGMENT_IMAGE_POSITION",position);
        IntroFragment fragment = new IntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Requires that the fragment was created through newInstance. Without arguments,
        // getArguments() returns null and this line throws.
        this.imageResId = arguments.getInt("INTRO_FRAGMENT_IMAGE");
        this.position = arguments.getInt("INTRO_FRAGMENT_IMAGE_POSITION");
    }
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 复用已创建的视图，先从旧的父布局中移除
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.intro_fragment, container, false);
        } else {
            // The cached view may still be attached to the container from the previous pass. A
            // view can have only one parent, so it must be detached before the framework adds it
            // again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        imageView.setImageResource(imageResId);
        switch (this.position){
            case 0:
                tvSplashTitle.setText(getString(R.string.splash_one));
                tvSmallTitle.setText(getString(R.string.splash_small_one));
                break;
            case 1:
                tvSplashTitle.setText(getString(R.string.splash_two));
                tvSmallTitle.setText(getString(R.string.splash_small_two));
                break;
            case 2:
                tvSplashTitle.setText(getString(R.string.splash_three));
                tvSmallTitle.setText(getString(R.string.splash_small_three));
                break;
            case 3:
                tvSplashTitle.setText(getString(R.string.splash_four));
                tvSmallTitle.setText(getString(R.string.splash_small_four));
                break;
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void S() {

    }
}
