/*
 * Forwards fragment lifecycle callbacks to each fragment's own subject: every callback maps to the
 * matching FragmentEvent, and obtainSubject returns null for fragments that are not
 * FragmentLifecycleable, so those get nothing. The same callbacks register IFragment pages with
 * the default EventBus once their view exists. They unregister any registered fragment when the
 * view is destroyed, so event delivery follows the view's life, not the fragment's.
 */
package com.example.marketmain.ext.lifecycle

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.example.marketmain.base.IFragment
import com.trello.rxlifecycle4.android.FragmentEvent
import io.reactivex.rxjava3.subjects.Subject
import org.greenrobot.eventbus.EventBus

/**
 * Pushes the lifecycle events of every FragmentLifecycleable fragment into its lifecycle subject,
 * so RxLifecycleUtils can end streams with the fragment.
 */
class FragmentLifecycleForRxLifecycle : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        obtainSubject(f)?.onNext(FragmentEvent.ATTACH)
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        obtainSubject(f)?.onNext(FragmentEvent.CREATE)
    }

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        obtainSubject(f)?.onNext(FragmentEvent.CREATE_VIEW)
        // eventbus 注册 (IFragment: the same hook as IActivity in KtxLifeCycleCallBack)
        if (f is IFragment && f.useEvent() && !EventBus.getDefault().isRegistered(f)) EventBus.getDefault().register(f)
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        obtainSubject(f)?.onNext(FragmentEvent.START)
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        obtainSubject(f)?.onNext(FragmentEvent.RESUME)
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        obtainSubject(f)?.onNext(FragmentEvent.PAUSE)
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        obtainSubject(f)?.onNext(FragmentEvent.STOP)
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        obtainSubject(f)?.onNext(FragmentEvent.DESTROY_VIEW)
        // The isRegistered check avoids unregistering a fragment that was never registered;
        // because registration happens again in onFragmentViewCreated, a fragment whose view is
        // rebuilt is registered again.
        if (EventBus.getDefault().isRegistered(f)) EventBus.getDefault().unregister(f)
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        obtainSubject(f)?.onNext(FragmentEvent.DESTROY)
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        obtainSubject(f)?.onNext(FragmentEvent.DETACH)
    }

    /**
     * With the as? cast, a fragment that does not implement FragmentLifecycleable yields null, and
     * the ?.onNext calls then do nothing.
     */
    private fun obtainSubject(fragment: Fragment): Subject<FragmentEvent>? =
        (fragment as? FragmentLifecycleable)?.provideLifecycleSubject()
}
