/*
 * Activity that shows one category of stock news by placing a PageUserOptional fragment in its
 * content frame. Its title comes from the information type that ARouter's autowired injector
 * copies from the intent.
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.MvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.PageUserOptional;

@Route(path = "/trade/stockNewsAll")
public class PageNewsList extends MvpActivity {

    @Autowired
    String mInforMationType;

    /**
     * Passes the information type and a stock news type of 1 to the fragment as arguments. Using
     * replace instead of add means running this again does not stack a second fragment.
     */
    private void addNewsFragment(){

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment mPageUserOptionalTag = new PageUserOptional();
        Bundle b = new Bundle();
        b.putString("BUNDLE_INFOMATION_INFO",mInforMationType);
        b.putInt("BUNDLE_STOCK_NEW_TYPE",1);
        mPageUserOptionalTag.setArguments(b);
        ft.replace(R.id.fl_content_view,mPageUserOptionalTag);
        ft.commit();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // 此页面无需依赖注入
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_news_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String mInfoMationTypeName = "";

        // The values "1", "2" and "3" choose the information, announcement and research titles.
        // Any other value, including null, keeps the initial empty name.
        if("1".equals(mInforMationType)){
            mInfoMationTypeName = getString(R.string.information);
        }else if("2".equals(mInforMationType)){
            mInfoMationTypeName = getString(R.string.announcement);
        }else if("3".equals(mInforMationType)){
            mInfoMationTypeName = getString(R.string.research);
        }

        setTitleText(mInfoMationTypeName);

        // The fragment is added after the title is set, and it receives the raw type string
        // whether or not that type matched one of the three values.
        addNewsFragment();
    }
}
