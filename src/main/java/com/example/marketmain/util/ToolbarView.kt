package com.example.marketmain.util

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.example.marketmain.R

/**
 * The title bar (R.id.toolbar) of a page: a double tap on it asks the page to scroll its content
 * back to the top.
 */
class ToolbarView(private val activity: AppCompatActivity, rootView: View) {

    /** Called on a double tap on the title bar. */
    interface OnDoubleClickBackToContentTopListener {
        fun onDoubleClick()
    }

    val toolbar: View? = rootView.findViewById(R.id.toolbar)

    private var mListener: OnDoubleClickBackToContentTopListener? = null

    private val mGestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onDoubleTap(e: MotionEvent): Boolean {
            mListener?.onDoubleClick()
            return true
        }
    })

    init {
        toolbar?.setOnTouchListener { _, event -> mGestureDetector.onTouchEvent(event) }
    }

    fun setOnDoubleClickBackToContentTopListener(listener: OnDoubleClickBackToContentTopListener?) {
        mListener = listener
    }
}
