package com.example.marketmain.ext.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.example.marketmain.base.IActivity
import com.example.marketmain.ext.util.logd
import com.trello.rxlifecycle4.android.ActivityEvent

import io.reactivex.rxjava3.subjects.Subject

import org.greenrobot.eventbus.EventBus

class KtxLifeCycleCallBack() : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        KtxActivityManger.pushActivity(activity)
        //eventbus注册
        if (activity is IActivity) {
            // useEvent() is checked again on destroy, so it must return the same value both times
            // or registration and unregistration will not pair up.
            if ((activity as IActivity).useEvent())
                EventBus.getDefault().register(activity)
        }
        //rxlifecycle
        if (activity is ActivityLifecycleable) {
            // A null subject is tolerated here, but the later callbacks use !!, so it must be
            // non-null from start onward.
            val subject: Subject<ActivityEvent>? = obtainSubject(activity)
            subject?.onNext(ActivityEvent.CREATE)
        }
        // Every FragmentActivity, the app's MainActivity too: its market-module fragments (the
        // watch-list pages) get their EventBus registration here.
        if (activity is FragmentActivity) {
            activity.getSupportFragmentManager()
                .registerFragmentLifecycleCallbacks(mFragmentLifecycleForRxLifecycle, true)
        }
        logd("onActivityCreated : ${activity.localClassName}")

    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is ActivityLifecycleable) {
            val subject: Subject<ActivityEvent>? = obtainSubject(activity)
            subject!!.onNext(ActivityEvent.START)
        }
        logd("onActivityStarted : ${activity.localClassName}")
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is ActivityLifecycleable) {
            val subject: Subject<ActivityEvent>? = obtainSubject(activity)
            subject!!.onNext(ActivityEvent.RESUME)
        }
        logd("onActivityResumed : ${activity.localClassName}")
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is ActivityLifecycleable) {
            val subject: Subject<ActivityEvent>? = obtainSubject(activity)
            subject!!.onNext(ActivityEvent.PAUSE)

        }
        logd("onActivityPaused : ${activity.localClassName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        logd("onActivityDestroyed : ${activity.localClassName}")
        //rxlifecycle
        if (activity is ActivityLifecycleable) {
            // DESTROY is emitted and EventBus unregistered before popActivity, so the manager
            // still lists the activity meanwhile.
            val subject: Subject<ActivityEvent>? = obtainSubject(activity)
            subject!!.onNext(ActivityEvent.DESTROY)
        }
        //eventbus 解绑
        if (activity is IActivity) {
            if ((activity as IActivity).useEvent())
                EventBus.getDefault().unregister(activity)
        }
        KtxActivityManger.popActivity(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is ActivityLifecycleable) {
            val subject: Subject<ActivityEvent>? = obtainSubject(activity)
            subject!!.onNext(ActivityEvent.STOP)
        }
        logd("onActivityStopped : ${activity.localClassName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * One shared instance is registered with every such activity's fragment manager.
     */
    var mFragmentLifecycleForRxLifecycle = FragmentLifecycleForRxLifecycle()

    private fun obtainSubject(activity: Activity): Subject<ActivityEvent>? {
        return (activity as ActivityLifecycleable).provideLifecycleSubject()
    }
}
