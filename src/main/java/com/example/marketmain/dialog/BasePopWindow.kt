package com.example.marketmain.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.example.marketmain.util.WindowBackgroundAlphaUtils

/**
 * Popup base of the module's anchored popups (complaint menu, deputy-index pickers). The binding is
 * inflated at construction, so subclasses can fill mBinding before the popup is first shown;
 * initView and then initData run once, on the first show, after the subclass is built.
 *
 * showAtAnchorView places the popup against the anchor: the vertical gravity is one of
 * [CENTER], [ABOVE], [BELOW], [ALIGN_TOP], [ALIGN_BOTTOM] and the horizontal one of [CENTER],
 * [LEFT], [RIGHT], [ALIGN_LEFT], [ALIGN_RIGHT]; x and y are then added in pixels.
 */
abstract class BasePopWindow<V : ViewDataBinding>(
    protected val mContext: Context,
    layoutId: Int,
) : PopupWindow(mContext) {

    protected val mBinding: V =
        DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, null, false)

    /** Alpha of the host window while the popup shows; 1 leaves the host undimmed. */
    var mAlpha: Float = 1.0f

    private var isInit = false

    init {
        contentView = mBinding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener { setHostAlpha(1.0f) }
    }

    open fun initView() {}

    open fun initData() {}

    protected open fun onClick(view: View) {}

    private fun initOnce() {
        if (!isInit) {
            isInit = true
            initView()
            initData()
        }
    }

    private fun setHostAlpha(alpha: Float) {
        if (mAlpha != 1.0f && mContext is Activity) {
            WindowBackgroundAlphaUtils.backgroundAlpha(mContext, alpha)
        }
    }

    private fun measureSpec(size: Int): Int =
        if (size > 0) View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    fun showAtAnchorView(anchorView: View, yGravity: Int, xGravity: Int, x: Int = 0, y: Int = 0) {
        initOnce()
        contentView.measure(measureSpec(width), measureSpec(height))
        val popWidth = contentView.measuredWidth
        val popHeight = contentView.measuredHeight
        // showAsDropDown starts at the anchor's bottom-left corner.
        val yOff = y + when (yGravity) {
            ABOVE -> -(anchorView.height + popHeight)
            ALIGN_TOP -> -anchorView.height
            ALIGN_BOTTOM -> -popHeight
            CENTER -> -(anchorView.height + popHeight) / 2
            else -> 0
        }
        val xOff = x + when (xGravity) {
            LEFT -> -popWidth
            RIGHT -> anchorView.width
            ALIGN_RIGHT -> anchorView.width - popWidth
            CENTER -> (anchorView.width - popWidth) / 2
            else -> 0
        }
        setHostAlpha(mAlpha)
        showAsDropDown(anchorView, xOff, yOff, Gravity.NO_GRAVITY)
    }

    companion object {
        const val CENTER = 0
        const val ABOVE = 1
        const val BELOW = 2
        const val LEFT = 1
        const val RIGHT = 2
        const val ALIGN_TOP = 3
        const val ALIGN_BOTTOM = 4
        const val ALIGN_LEFT = 3
        const val ALIGN_RIGHT = 4
    }
}
