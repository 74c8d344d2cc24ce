/*
 * Keeps activities in push order in a LinkedList with the most recent at the end; pushing an
 * activity already listed moves it to the end, so each appears once.
 */
package com.example.marketmain.ext.lifecycle

import android.app.Activity
import java.util.LinkedList

/**
 * Stack of the app's activities kept by KtxLifeCycleCallBack; the top one is the current
 * activity.
 */
object KtxActivityManger {

    private val mActivityList = LinkedList<Activity>()

    val currentActivity: Activity?
        get() = if (mActivityList.isEmpty()) null else mActivityList.last

    fun pushActivity(activity: Activity) {
        if (mActivityList.contains(activity)) {
            if (mActivityList.last != activity) {
                mActivityList.remove(activity)
                mActivityList.add(activity)
            }
        } else {
            mActivityList.add(activity)
        }
    }

    fun popActivity(activity: Activity) {
        mActivityList.remove(activity)
    }

    fun finishCurrentActivity() {
        currentActivity?.finish()
    }

    fun finishAllActivity() {
        // Finishes a copy of the list so iteration is not disturbed if finish leads to popActivity
        // removing entries; the list is then cleared.
        for (activity in ArrayList(mActivityList)) activity.finish()
        mActivityList.clear()
    }
}
