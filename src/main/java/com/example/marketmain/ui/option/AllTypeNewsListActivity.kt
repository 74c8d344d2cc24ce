/*
 * Shows a titled screen hosting one news-list fragment chosen by the "mInforMationType" string
 * extra. initView reads the type, maps it to a title, then calls initPanel, which builds the
 * fragment and swaps it into the content container. Type "0" gets a FundOptionFragment; every
 * other value, including null, gets an OptionalNewsFragment.
 */
package com.example.marketmain.ui.option

import android.os.Bundle
import com.example.marketmain.R
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.ActivityAllTypeNewsBinding
import com.example.marketmain.ext.view.clickNoRepeat
import com.example.marketmain.ui.option.fragment.FundOptionFragment
import com.example.marketmain.ui.option.fragment.OptionalNewsFragment
import com.example.marketmain.util.DarkThemeUtils
import com.gyf.immersionbar.ImmersionBar

class AllTypeNewsListActivity : BaseVmVbActivity<BaseViewModel, ActivityAllTypeNewsBinding>() {

    /**
     * 资讯类型
     */
    var mInforMationType: String? =null

    override fun initImmersionBar() {
         //设置共同沉浸式样式
        ImmersionBar.with(this)
            .statusBarColor(R.color.optional_news_color_title_bg)
            .fitsSystemWindows(true)
            .statusBarDarkFont(!DarkThemeUtils.isDarkTheme(this),0.3f)
            .init()
    }

    private fun initPanel() {
        val t = supportFragmentManager.beginTransaction()
        // For "0" the fragment receives only the stock list; otherwise it also receives the type
        // string and a fixed stock news type of 1.
        val fragment: BaseVmVbFragment<*, *> =  if ("0" == mInforMationType) {
            val fundOptFragment = FundOptionFragment()
            val b = Bundle()
            // The stock list extra is forwarded as-is, so a missing extra is stored as null.
            b.putSerializable("OPTION_STOCK_LIST",intent.getSerializableExtra("OPTION_STOCK_LIST"))
            fundOptFragment.arguments = b
            fundOptFragment
        } else{
            val optionFragment = OptionalNewsFragment()
            val b = Bundle()
            b.putSerializable("OPTION_STOCK_LIST",intent.getSerializableExtra("OPTION_STOCK_LIST"))
            b.putString("BUNDLE_INFOMATION_INFO", mInforMationType)
            b.putInt("BUNDLE_STOCK_NEW_TYPE", 1)
            optionFragment.arguments = b
            optionFragment

        }
        // replace removes whatever fragment already sits in fl_content_view before adding this
        // one.
        t.replace(R.id.fl_content_view, fragment)
        t.commit()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        // Must be set before initPanel runs, because initPanel branches on this value.
        mInforMationType = intent.getStringExtra("mInforMationType")

        // An unknown type such as "5" or a null type yields an empty title.
        val title = when {
            "1" == mInforMationType -> {
                getString(R.string.information_option)
            }
            "2" == mInforMationType -> {
                getString(R.string.announcement_option)
            }
            "3" == mInforMationType -> {
                getString(R.string.research_option)
            }
            "0" == mInforMationType -> {
                getString(R.string.fund_option)
            }
            else -> ""
        }

        mViewBind.tvTitleInfo.text = title

        initPanel()
        mViewBind.ivBackLast.clickNoRepeat {
            onBackPressed()
        }
    }

    override fun createObserver() {
    }

    /**
     * Left empty, so this screen shows no loading indicator.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
