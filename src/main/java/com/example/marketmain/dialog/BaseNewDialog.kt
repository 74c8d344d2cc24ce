/*
 * Base dialog that inflates a data-binding layout when it is built. On first creation it stretches
 * the window to the full screen, places it by the gravity field, shows the bound root and then
 * calls the subclass's initView. Subclasses must set their fields and listeners before the dialog
 * is first shown, because initView reads them only during onCreate. The open click hooks are empty
 * defaults.
 */
package com.example.marketmain.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.marketmain.R

abstract class BaseNewDialog<V : ViewDataBinding>(
    context: Context,
    layoutId: Int,
    themeId: Int,
) :
    AlertDialog(context, themeId) {
    constructor(context: Context, layoutId: Int) : this(context, layoutId, R.style.dialog_style)

    var mLayoutInflater: LayoutInflater? = null
    /**
     * Inflated without a parent in init, so subclass init blocks and setters can reach its views
     * before the dialog is shown.
     */
    protected val mBinding: V
    protected var gravity = Gravity.CENTER
    protected var windowAlpha = 1.0f
    /**
     * Mirrors the value passed to setCancelable; onCreate reads it to decide whether a tap on
     * fl_base dismisses the dialog.
     */
    private var isCancelableFlag = true

    init {
        mLayoutInflater = LayoutInflater.from(context)
        mBinding =
            DataBindingUtil.inflate(mLayoutInflater!!, layoutId, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val window = window!!
        // Window attributes, including a gravity set by a subclass, are applied before
        // super.onCreate so the first layout uses them.
        val attributes = window.attributes
        attributes.alpha = 1.0f
        window.attributes.x = 0
        window.attributes.y = -100
        attributes.width = ScreenUtils.getScreenWidth()
        attributes.height = ScreenUtils.getScreenHeight()
        attributes.gravity = gravity
        window.attributes = attributes
        super.onCreate(savedInstanceState)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )


        setContentView(mBinding.root)


        // Only layouts that contain an fl_base view get tap-to-dismiss; without one the lookup
        // returns null and no listener is attached.
        if (isCancelableFlag) {
            val layout = mBinding.root.findViewById<FrameLayout>(R.id.fl_base)
            layout?.setOnClickListener { dismiss() }
        }

        initView()
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        isCancelableFlag = flag
    }


    abstract fun initView()

    protected open fun onClick(v: View) {

    }

    protected open fun onItemClickListener(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {

    }

    protected open fun onItemChildClickListener(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {

    }
}
