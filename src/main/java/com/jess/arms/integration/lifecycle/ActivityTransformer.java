package com.jess.arms.integration.lifecycle;

/**
 * A page whose RxJava streams can be bound to its lifecycle with RxUtils.bindToLifecycle; every MVPArms
 * base page is one.
 */
public interface ActivityTransformer<E> extends Lifecycleable<E> {
}
