// Stand-in for MVPArms (com.jess.arms) Lifecycleable: a page that publishes its lifecycle events
// (com.trello.rxlifecycle4.android.ActivityEvent / FragmentEvent) on an RxJava 2 subject.
package com.jess.arms.integration.lifecycle;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {
    Subject<E> provideLifecycleSubject();
}
