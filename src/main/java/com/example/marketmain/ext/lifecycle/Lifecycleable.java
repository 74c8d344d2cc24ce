/*
 * Generic contract for components that expose an RxJava Subject of lifecycle events E.
 */
package com.example.marketmain.ext.lifecycle;

import io.reactivex.rxjava3.subjects.Subject;

public interface Lifecycleable<E> {
    Subject<E> provideLifecycleSubject();
}
