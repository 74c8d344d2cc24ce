/*
 * Shows a rounded banner slider above a tabbed pager of curriculum categories, with the whole view
 * wrapped in a load-state layout. initData builds a CurriculumPresenter by hand and asks it for
 * category types. The answer arrives in showCurriculumTypes or onLoadCurriculumTypesFailed, which
 * either build the pages and tab strip and show success, or switch the layout to the empty or
 * error state. Banners go through the injected HomePresenter, with loadBanners sending the request
 * and showBanners filling the slider. loadService is created in initView and used by every
 * load-state callback, so initView has to run before them, and setupPager has to fill
 * categoryTitles before the tab strip reads it.
 */
package com.rentetia.fortune.mvp.ui.activity.curricukum.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.MvpActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.integration.lifecycle.ActivityTransformer;
import com.jess.arms.utils.RecyclerViewUtils;
import com.jess.arms.utils.RxUtils;
import com.sw.style.CornerOutlineHelper;
import com.tmall.ultraviewpager.UltraViewPager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.contract.HomeContract;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.di.component.CurriculumComponent;
import com.rentetia.fortune.di.module.HomeFragmentModule;
import com.rentetia.fortune.mvp.model.CurriculumModel;
import com.rentetia.fortune.mvp.model.entity.UICurriculumType;
import com.rentetia.fortune.mvp.model.entity.UIHomeBannerEntity;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.presenter.HomePresenter;
import com.rentetia.fortune.mvp.ui.adapter.CurriculumFragmentAdapter;
import com.rentetia.fortune.mvp.ui.widget.UIHomeBannerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorFlipPagerTitleView;

/**
 * Serves two view contracts at once: HomeContract for banners through the injected mPresenter, and
 * CurriculumContract for categories through the separately built presenter field.
 */
public class PageAllCurriculum extends BaseFragment<HomePresenter> implements HomeContract.LiveHomeView, CurriculumContract.CurriculumView {

    /**
     * Built in initData rather than injected, and distinct from mPresenter, which here only
     * handles banners.
     */
    private CurriculumPresenter presenter;

    @BindView(R.id.ub_curriculum_view)
    UIHomeBannerView mView;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.uv_curriculum_panel)
    UltraViewPager uvCurriculumPanel;
    /**
     * Kept after the first inflation so a recreated view reuses the same layout and load service
     * instead of inflating again.
     */
    private View rootView;
    private com.kingja.loadsir.core.LoadService loadService;
    /**
     * Titles of the pages actually built, in page order; null until the first non-empty category
     * list arrives.
     */
    private String[] categoryTitles;
    @BindView(R.id.cl_class_panel)
    ConstraintLayout clClassPanel;

    /**
     * Builds one page per named category. A null entry or one with an empty name adds neither a
     * title nor a fragment.
     */
    private void setupPager(List<UICurriculumType> typeList) {
        uvCurriculumPanel.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // With entries A, null, B the loop yields titles [A, B] and two fragments, so both lists
        // keep equal length and one index maps a tab to its page.
        for (int index = 0; index < typeList.size(); index++) {
            UICurriculumType info = typeList.get(index);
            if (info != null && !TextUtils.isEmpty(info.getName())) {
                titles.add(info.getName());
                fragments.add(createCategoryFragment(info.getId()));
            }
        }
        // Stored in a field because the tab strip adapter built afterwards reads its length and
        // entries.
        categoryTitles = titles.toArray(new String[0]);
        CurriculumFragmentAdapter fragmentUltaPagerAdapter = new CurriculumFragmentAdapter(fragmentManager, categoryTitles, fragments);
        uvCurriculumPanel.setAdapter(fragmentUltaPagerAdapter);
        // Keeps every category page alive off-screen; with three categories the limit is three, so
        // swiping never destroys a loaded page.
        uvCurriculumPanel.setOffscreenPageLimit(fragments.size());
    }

    private void loadCurriculumList() {
        // Passes the literal "{}" as the request argument.
        presenter.loadCurriculumTypes("{}");
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                int count = 0;
                // Returning zero while titles are absent lets the navigator draw an empty strip
                // instead of touching a null array.
                if (categoryTitles != null && categoryTitles.length > 0) {
                    count = categoryTitles.length;
                }
                return count;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the underline use the fixed 23 dp width set below instead of
                // the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtil.dip2px(context, 23f));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.tab_select_text_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                // index stays within categoryTitles because the navigator only asks for indices
                // below getCount.
                colorFlipPagerTitleView.setText(categoryTitles[index]);
                colorFlipPagerTitleView.setSelectTextSize(15);
                colorFlipPagerTitleView.setUnSelectTextSize(14);
                colorFlipPagerTitleView.setIsBold(true);
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.blk_a));
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.tab_select_text_color));
                // A tap scrolls the pager with animation; the other direction, pager to tabs,
                // comes from ViewPagerHelper.bind below.
                colorFlipPagerTitleView.setOnClickListener(v -> uvCurriculumPanel.setCurrentItem(index, true));
                return colorFlipPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binds to the ViewPager inside the UltraViewPager, since the helper works with a plain
        // ViewPager.
        ViewPagerHelper.bind(magicIndicator, uvCurriculumPanel.getViewPager());
    }

    private void refreshData() {
        loadCurriculumList();
    }

    private void requestBanner() {
        // The request parameters are a string built from a one-entry map.
        mPresenter.loadHomeBannersAgain(StringMapper.of("imgType", 2).toString());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The repository manager and the error handler both come from the app component, reached
        // once through the activity and once through the context.
        presenter = new CurriculumPresenter(new CurriculumModel(RecyclerViewUtils.obtainAppComponent(getActivity()).repositoryManager()),
                this, RecyclerViewUtils.obtainAppComponent(getContext()).errorHandler());
        refreshData();
    }

    @Override
    public void showRequestError(com.jess.arms.http.e_2 msg) {
    }

    @Override
    public void loadBanners() {
        requestBanner();
    }

    @Override
    public void showBanners(List<UIHomeBannerEntity> data) {
        mView.setDataWithScaleType(data, ImageView.ScaleType.CENTER_CROP);
    }

    //课程类型列表
    @Override
    public void showCategories(List<UICurriculumType> data) {
        // A null or empty list counts as no categories and shows the empty state; otherwise pages
        // and tabs are built first, so the success state reveals a filled view.
        if (ListUtils.isNotEmpty(data)) {
            setupPager(data);
            initMagicIndicator();
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    // the presenter's loadCurriculumTypes answers through these
    @Override
    public void showCurriculumTypes(List<UICurriculumType> results) {
        showCategories(results);
    }

    @Override
    public void onLoadCurriculumTypesFailed(com.jess.arms.http.e_2 msg) {
        showLoadError(msg);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoadError(com.jess.arms.http.e_2 errorMessage) {
        // Any load failure, whatever its message, shows the error state; a reload click there
        // calls onReloadClick.
        loadService.showCallback(ErrorCallback.class);
    }

    /**
     * Shows the message as a tip through the hosting activity, so that activity has to be an
     * MvpActivity for the cast to succeed.
     */
    @Override
    public void showErrorMessage(ErrorMessage errorMessage) {
        ((MvpActivity) getActivity()).showTip(errorMessage.getMessage(), 3);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Wires the fragment into the dependency graph, passing itself to HomeFragmentModule as
        // the view.
        CurriculumComponent.builder()
                .appComponent(appComponent)
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_all_curriculum, container, false);
            // registerLoadSir wraps rootView, and the load layout it returns, not rootView, is
            // what this method hands back.
            loadService = registerLoadSir(rootView, this::onReloadClick);
        } else {
            // A view may have only one parent, so the cached wrapper view is removed from its old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) loadService.getLoadLayout().getParent();
            if (parent != null) { //判断父节点是否存在
                parent.removeView(loadService.getLoadLayout());//从父节点移除
            }
        }
        return loadService.getLoadLayout();
    }

    public void onReloadClick(View view) {
        // Shows the loading state first; the next category callback then replaces it with success,
        // empty or error.
        loadService.showCallback(LoadingCallback.class);
        refreshData();
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        // Clips the banner to rounded corners; the 2 dp radius is set only on Lollipop and later,
        // where view outlines exist.
        final CornerOutlineHelper cornerOutlineHelper = new CornerOutlineHelper(mView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cornerOutlineHelper.setRadius(DensityUtil.dip2px(getContext(), 2f));
        }
        mView.setSliderClick(entity -> {
            // Entries without an action type are ignored. Type "3" opens the web authentication
            // route with the entity, serialized by ActionNavigator.toJson, as its webParam; any
            // other type navigates by the entity's action, if it has one.
            if (entity != null && !TextUtils.isEmpty(entity.getActionType())) {
                if ("3".equals(entity.getActionType())) {
                    String url = ActionNavigator.toJson(entity);
                    ActionNavigator.navigateWithPermission(mContext, entity.getPermission(),
                            "/web/authentication", "webParam", url);
                } else if (!TextUtils.isEmpty(entity.getAction())) {
                    ActionNavigator.navigate(mContext, entity.getAction(),
                            entity.getPermission(), entity.getParameter(), true);
                }
            }
        });

        // throttleFirst keeps only the first click in each 500 ms window, so rapid taps open the
        // detail page once; the stream is bound to the lifecycle through RxUtils.
        com.jakewharton.rxbinding2.view.RxView.clicks(clClassPanel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.bindToLifecycle((ActivityTransformer) this))
                .subscribe(v -> navigateTo("/web/detail", "webUrl",
                        "http://web.example/web-component/curriculum/h5/curriculum.html"));
    }

    /**
     * 通过category类型获取对应的Fragment
     *
     * @param categoryType 课程类型id
     */
    private Fragment createCategoryFragment(String categoryType) {

        Fragment page = new PageCurriculumItem();
        Bundle bundle = new Bundle();
        // The id travels in the fragment arguments under BUNDLE_CATEGORY_TYPE, because arguments
        // are kept when the system recreates a fragment, unlike constructor fields.
        bundle.putString("BUNDLE_CATEGORY_TYPE", categoryType);
        page.setArguments(bundle);
        return page;

    }
}
