/*
 * Fixes Lifecycleable to rxlifecycle's ActivityEvent, so activities expose an ActivityEvent
 * subject.
 */
package com.example.marketmain.ext.lifecycle;

import com.trello.rxlifecycle4.android.ActivityEvent;

public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}
