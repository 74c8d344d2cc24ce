package com.rentetia.fortune.util

import android.os.Bundle
import android.text.TextUtils
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.rentetia.fortune.fragment.custom.BaseCustomFragment
import com.rentetia.fortune.fragment.custom.BaseCustomWebFragment
import com.rentetia.lib.bean.CustomPanelBean

/**
 * Builds the page of one custom-panel entry: an entry with a parameter url is that web page
 * (BaseCustomWebFragment, argument "URL"); any other entry is the plain panel page titled with the
 * entry's name (BaseCustomFragment, argument "title").
 */
object HomeCustomConfigUtil {

    @JvmStatic
    fun createFragmentByAction(bean: CustomPanelBean): BaseVmVbFragment<*, *> {
        val url = bean.parameter?.url
        return if (!TextUtils.isEmpty(url)) {
            BaseCustomWebFragment().also {
                it.arguments = Bundle().apply { putString("URL", url) }
            }
        } else {
            BaseCustomFragment().also {
                it.arguments = Bundle().apply { putString("title", bean.name) }
            }
        }
    }
}
