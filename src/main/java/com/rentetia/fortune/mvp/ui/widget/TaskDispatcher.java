package com.rentetia.fortune.mvp.ui.widget;

import android.os.Looper;
import android.os.MessageQueue;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Runs set-up tasks of a page after its first frame: start() hands them to the main thread, one each
 * time its queue goes idle, in the order they were added.
 */
public class TaskDispatcher {
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public TaskDispatcher addTask(Runnable task) {
        if (task != null) {
            tasks.add(task);
        }
        return this;
    }

    public void start() {
        Looper.getMainLooper().getQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                Runnable task = tasks.poll();
                if (task != null) {
                    task.run();
                }
                return !tasks.isEmpty();
            }
        });
    }
}
