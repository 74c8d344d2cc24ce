/*
 * A NestedScrollView whose upper content scrolls away first, before the nested RecyclerView takes
 * over. Drags are consumed only until scrollY reaches contentHeight, which is the measured height
 * of contentTv. Flings are split at that same boundary, with the leftover distance handed to the
 * RecyclerView. recyclerView and contentTv must be assigned before the first measure, and
 * recyclerView before any fling, or the lateinit access throws.
 */
package com.telrotra.nestscrolldemo.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.example.marketmain.util.FlingUtil

class MyScrollView : NestedScrollView {
    lateinit var recyclerView: RecyclerView
    lateinit var linLayout:LinearLayout
    lateinit var contentTv: TextView
    /**
     * Scroll limit for this view, refreshed on every measure.
     */
    var contentHeight = 0
    lateinit var mContext : Context

    constructor(cn: Context) : super(cn) {

        mContext = cn
    }
    constructor(cn: Context, attrs: AttributeSet) : super(cn, attrs){
        mContext = cn
    }
    constructor(cn: Context, attrs: AttributeSet, defStyleAttr: Int) : super(cn, attrs, defStyleAttr){
        mContext = cn
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var layoutParams = recyclerView.layoutParams as LinearLayout.LayoutParams
        // measuredHeight still holds the previous pass's value (0 on the first), so the list fills
        // the viewport once the content above it is scrolled off.
        layoutParams.height = this.measuredHeight

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        contentHeight = contentTv.measuredHeight
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Example: contentHeight 300, scrollY 250, dy 80 scrolls this view 50 and reports 50
        // consumed, leaving 30 for the child.
        if (scrollY < contentHeight) {
            if (scrollY + dy <= contentHeight) {
                scrollBy(0, dy)
                consumed[1] = dy
            } else {
                if (scrollY + dy > contentHeight) {
                    val scrollYDy = contentHeight - scrollY
                    scrollBy(0, scrollYDy)
                    consumed[1] = scrollYDy
                }
            }
        }
    }


    override fun fling(velocityY: Int) {
        var scrollYDistance = FlingUtil.getDistanceByVelocity(mContext, velocityY)
        // Once scrollY has reached contentHeight, this view starts no fling at all.
        if (scrollY < contentHeight) {
            if (scrollY + scrollYDistance <= contentHeight) {
                super.fling(velocityY)
            } else if(scrollY + scrollYDistance > contentHeight){
                var remain = contentHeight - scrollY//剩余多少可以滚动的。
                //将剩余部分的距离，转为速度，触发NestScrollView的fling，将scrollY增长到contentHeight
                var flingVelocityY = FlingUtil.getVelocityByDistance(mContext, remain.toDouble())
                // The direction of the original velocity is reapplied to the velocity derived from
                // distance.
                if (velocityY>0){
                    super.fling(flingVelocityY)
                }else{
                    super.fling(-flingVelocityY)

                }
                //计算剩余距离，这部分交给RecyclerView去处理
                var flingRemainY = scrollYDistance - remain
                var flingVelocity = FlingUtil.getVelocityByDistance(mContext, flingRemainY.toDouble())
                if (velocityY>0){
                    recyclerView.fling(0, flingVelocity)
                }else{
                    recyclerView.fling(0, -flingVelocity)
                }
            }
        }
    }

}
