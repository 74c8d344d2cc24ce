// Stand-in for MVPArms (com.jess.arms) RxLifecycleUtils: binds an RxJava 2 stream to a Lifecycleable page.
// Like RxLifecycle's bindActivity/bindFragment, the stream ends at the event that closes the latest one
// (CREATE -> DESTROY, START -> STOP, RESUME -> PAUSE, ...); with no event yet it ends at DESTROY.
package com.jess.arms.utils;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(Lifecycleable lifecycleable) {
        if (lifecycleable == null) {
            throw new NullPointerException("lifecycleable == null");
        }
        @SuppressWarnings("unchecked")
        Subject<Object> subject = (Subject<Object>) lifecycleable.provideLifecycleSubject();
        Observable<Object> stop = Observable.defer(() -> {
            Object last = subject instanceof BehaviorSubject ? ((BehaviorSubject<Object>) subject).getValue() : null;
            // With no event yet, RxLifecycle waits for the next event and ends at its counterpart;
            // this stub waits for DESTROY or DETACH instead.
            if (last == null) {
                return subject.filter(e -> e == ActivityEvent.DESTROY || e == FragmentEvent.DESTROY
                        || e == FragmentEvent.DETACH);
            }
            Object end = closing(last);
            return subject.filter(e -> e.equals(end));
        });
        return new LifecycleTransformer<>(stop);
    }

    /** For a presenter's view; the view must be a Lifecycleable page. */
    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        if (view instanceof Lifecycleable) {
            return bindToLifecycle((Lifecycleable) view);
        }
        throw new IllegalArgumentException("view isn't Lifecycleable");
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(com.jess.arms.base.BaseActivity<?> activity) {
        return bindToLifecycle((Lifecycleable) activity);
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(com.jess.arms.base.BaseFragment<?> fragment) {
        return bindToLifecycle((Lifecycleable) fragment);
    }

    public static <T> LifecycleTransformer<T> bindUntilEvent(Lifecycleable lifecycleable, Object event) {
        @SuppressWarnings("unchecked")
        Subject<Object> subject = (Subject<Object>) lifecycleable.provideLifecycleSubject();
        return new LifecycleTransformer<>(subject.filter(e -> e.equals(event)));
    }

    static Object closing(Object event) {
        if (event instanceof ActivityEvent) {
            switch ((ActivityEvent) event) {
                case CREATE: return ActivityEvent.DESTROY;
                case START: return ActivityEvent.STOP;
                case RESUME: return ActivityEvent.PAUSE;
                case PAUSE: return ActivityEvent.STOP;
                case STOP: return ActivityEvent.DESTROY;
                // After DESTROY, RxLifecycle signals OutsideLifecycleException; this stub waits
                // for another DESTROY.
                default: return ActivityEvent.DESTROY;
            }
        }
        if (event instanceof FragmentEvent) {
            switch ((FragmentEvent) event) {
                case ATTACH: return FragmentEvent.DETACH;
                case CREATE: return FragmentEvent.DESTROY;
                case CREATE_VIEW: return FragmentEvent.DESTROY_VIEW;
                case START: return FragmentEvent.STOP;
                case RESUME: return FragmentEvent.PAUSE;
                case PAUSE: return FragmentEvent.STOP;
                case STOP: return FragmentEvent.DESTROY_VIEW;
                case DESTROY_VIEW: return FragmentEvent.DESTROY;
                case DESTROY: return FragmentEvent.DETACH;
                // After DETACH, RxLifecycle signals OutsideLifecycleException; this stub waits for
                // another DETACH.
                default: return FragmentEvent.DETACH;
            }
        }
        return ActivityEvent.DESTROY;
    }
}
