package com.rentetia.fortune.util

import android.os.Bundle
import android.text.TextUtils
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.rentetia.fortune.fragment.custom.BaseCustomFragment
import com.rentetia.fortune.fragment.custom.BaseCustomWebFragment
import com.rentetia.fortune.fragment.custom.add.FollowMainFragment
import com.rentetia.fortune.fragment.custom.add.SubMainFragment
import com.rentetia.lib.bean.CustomPanelBean

/**
 * Builds the page of one custom-panel entry by its action: "serviceSubscribe" the subscriptions
 * (SubMainFragment), "attentionTeacher" the followed advisers (FollowMainFragment); else an entry
 * with a parameter url is that web page (BaseCustomWebFragment, argument "URL"); any other entry is
 * the plain panel page titled with the entry's name (BaseCustomFragment, argument "title").
 */
object HomeCustomConfigUtil {

    @JvmStatic
    fun createFragmentByAction(bean: CustomPanelBean): BaseVmVbFragment<*, *> {
        when (bean.action) {
            "serviceSubscribe" -> return SubMainFragment()
            "attentionTeacher" -> return FollowMainFragment()
        }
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
