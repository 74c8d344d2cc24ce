/*
 * Fixes Lifecycleable to rxlifecycle's FragmentEvent, so fragments expose a FragmentEvent subject.
 */
package com.example.marketmain.ext.lifecycle;

import com.trello.rxlifecycle4.android.FragmentEvent;

public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {
}
