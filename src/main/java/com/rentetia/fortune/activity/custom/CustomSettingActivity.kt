/*
 * Lets the user reorder the custom panel list and save it. onHttpData requests the editable list
 * with getUpdateList(0), and the observer puts it into a drag-enabled adapter. tvSure sends
 * adapter.data to update, and the update observer reports the outcome. On success it returns
 * RESULT_OK, which makes CustomMainActivity reload its tabs. While a save is pending, the confirm
 * button's listener is removed, and the observer restores it for both outcomes.
 */
package com.rentetia.fortune.activity.custom

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.ext.showMessage
import com.gyf.immersionbar.ktx.immersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.rentetia.fortune.R
import com.rentetia.fortune.adapter.custom.CustomPanelEditListAdapter
import com.rentetia.fortune.databinding.ActivityCustomSettingBinding
import com.rentetia.fortune.model.CustomModel
import com.rentetia.lib.bean.CustomPanelBean
import com.rentetia.lib.bean.CustomPanelEditBean

class CustomSettingActivity : BaseVmVbActivity<CustomModel, ActivityCustomSettingBinding>() {
    /**
     * Lazy, so initView's setup, onClick and the observers all use the same adapter instance.
     */
    private val adapter by lazy { CustomPanelEditListAdapter() }

    override fun initImmersionBar() {
        immersionBar {
            statusBarColor(R.color.custom_setting_color_title_bg)
            fitsSystemWindows(true)
            statusBarDarkFont(false,0.3f)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        mViewBind.layoutTitle.ivBack.setOnClickListener(this::onClick)
        mViewBind.layoutTitle.tvReset.setOnClickListener(this::onClick)
        mViewBind.setOnClick(this::onClick)
        // With both gestures off, the user cannot pull to start the onRefresh handler below, which
        // would reload and end the animation after 500 ms.
        mViewBind.srlCustom.setEnableLoadMore(false)
        mViewBind.srlCustom.setEnableRefresh(false)
        mViewBind.srlCustom.setOnMultiListener(object: SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                onHttpData()
                mViewBind.srlCustom.finishRefresh(500)
            }
        })

        // Dragging starts on long press or from the iv_drag handle and moves items only up or
        // down; the order sent by update is whatever order adapter.data holds.
        adapter.run {
            draggableModule.also {
                it.isDragEnabled = true
                it.isDragOnLongPressEnabled = true
                it.toggleViewId = R.id.iv_drag
                it.itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
            }
        }
        mViewBind.rv.run {
            layoutManager = LinearLayoutManager(this@CustomSettingActivity)
            // The label is needed because inside run a bare adapter would resolve to the
            // RecyclerView's own adapter property.
            adapter = this@CustomSettingActivity.adapter
        }
    }

    override fun onHttpData() {
        super.onHttpData()
        mViewModel.getUpdateList(0)
    }

    fun onClick(v:View) {
        if (v == mViewBind.layoutTitle.ivBack) {
            // RESULT_CANCELED makes the main screen skip its reload.
            setResult(RESULT_CANCELED, Intent())
            finish()
        }
        if (v == mViewBind.layoutTitle.tvReset) {
            adapter.reset()
        }
        if (v == mViewBind.tvSure) {
            // Disabled until the update result arrives
            mViewBind.tvSure.setOnClickListener(null)
            mViewModel.update(adapter.data)
        }
    }


    override fun createObserver() {
        mViewModel.run {
            mUpdateListEntityState.observe(this@CustomSettingActivity) {
                if (it.isSuccess) {
                    // On failure the adapter keeps whatever it already showed.
                    adapter.setNewInstance(it.data as MutableList<CustomPanelEditBean>?)
                }
            }
            mUpdateEntityState.observe(this@CustomSettingActivity) {
                // Success closes the screen with RESULT_OK; failure leaves it open so the user can
                // try again.
                if (it.isSuccess) {
                    showMessage(this@CustomSettingActivity,"编辑成功",2)
                    setResult(RESULT_OK, Intent())
                    finish()
                } else {
                    showMessage(this@CustomSettingActivity,"编辑失败",3)
                }
                // Runs for both outcomes to re-enable tvSure, whose listener onClick removed;
                // after success finish has already been called, so this matters mainly after a
                // failure.
                mViewBind.tvSure.setOnClickListener(this@CustomSettingActivity::onClick)
            }
        }
    }
}
