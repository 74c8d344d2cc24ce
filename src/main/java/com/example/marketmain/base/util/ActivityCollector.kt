package com.example.marketmain.base.util

import android.app.Activity

/**
 * The module's open activities, in the order they were created, so pages can be finished by class
 * or all be reached (skin change, exit).
 */
object ActivityCollector {

    @JvmStatic
    val activities: MutableList<Activity> = ArrayList()

    @JvmStatic
    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    @JvmStatic
    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /** Finishes every open activity of the given class. */
    @JvmStatic
    fun killActivity(activityClass: Class<*>) {
        for (activity in ArrayList(activities)) {
            if (activity.javaClass == activityClass && !activity.isFinishing) {
                activity.finish()
            }
        }
    }

    @JvmStatic
    fun finishAll() {
        for (activity in ArrayList(activities)) {
            if (!activity.isFinishing) activity.finish()
        }
        activities.clear()
    }
}
