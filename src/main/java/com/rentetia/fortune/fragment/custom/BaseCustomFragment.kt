/*
 * Shows a placeholder page whose only text is the "title" argument followed by a fixed suffix, set
 * in lazyLoadData; a missing title prints as "null" through the string template.
 */
package com.rentetia.fortune.fragment.custom

import android.os.Bundle

import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.rentetia.fortune.databinding.FragmentCustomBaseBinding

class BaseCustomFragment :  BaseVmVbFragment<BaseViewModel, FragmentCustomBaseBinding>() {

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun lazyLoadData() {
        val title = arguments?.getString("title")
        mViewBind.tvContent.text =  "$title 内容"
    }

    override fun createObserver() {}
}
