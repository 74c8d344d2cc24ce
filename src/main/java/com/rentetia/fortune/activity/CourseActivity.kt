/*
 * Hosts a single CourseFragment in the fl container and passes isShowToolBar set to true in its
 * arguments.
 */
package com.rentetia.fortune.activity

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.rentetia.fortune.R
import com.rentetia.fortune.databinding.ActivityCourseBinding
import com.rentetia.fortune.fragment.CourseFragment

@com.alibaba.android.arouter.facade.annotation.Route(path = "/fortune/CourseActivity")
class CourseActivity : BaseVmVbActivity<BaseViewModel,ActivityCourseBinding>(){
    override fun initView(savedInstanceState: Bundle?) {

     var   courseFragment = CourseFragment()
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()

        val bundle=Bundle()
        bundle.putBoolean("isShowToolBar",true)
        courseFragment?.arguments=bundle
        // Added only on a fresh start, because after recreation the fragment manager restores the
        // earlier fragment; adding it again would put a second copy in the container.
        if (savedInstanceState == null) ft.add(R.id.fl, courseFragment).commit()
    }

    override fun createObserver() {
    }
}
