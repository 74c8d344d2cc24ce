/*
 * Bounded store of server answers, kept both in insertion order and in a map by message id, with
 * every operation synchronized on the instance.
 */
package com.market.sdk.tcp.client;

import android.util.Log;

import com.market.sdk.tcp.entity.AnswerData;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 描述：服务器返回的结果集
 */
public class DataQueue {

    /**
     * Size threshold for eviction; the oldest entry goes once the queue holds more than this many
     * entries.
     */
    private int mMaxQueueSize = 50;
    private final HashMap<Integer, AnswerData> mApiMessageMap = new HashMap();
    private final LinkedList<AnswerData> mQueue = new LinkedList();

    public DataQueue() {
    }

    public synchronized int addMessage(Integer msgId, AnswerData msg) {
        Log.i("QueueMsg", "AskData pool size = " + this.mQueue.size());
        // The check runs before adding: at 50 entries nothing is evicted and the queue grows to
        // 51. At 51, one entry is removed and one added, so 51 is the steady maximum.
        if (this.mQueue.size() > this.mMaxQueueSize) {
            AnswerData oldMsg = this.mQueue.removeFirst();
            // The evicted entry is removed from the map by its data head key, so callers must add
            // entries under that same key as msgId.
            int oldKey = oldMsg.getDataHead().getKey();
            this.mApiMessageMap.remove(oldKey);
            Log.i("QueueMsg", "addMessage remove = " + oldKey);
        }

        this.mQueue.add(msg);
        this.mApiMessageMap.put(msgId, msg);
        // Returns the position of the first element equal to msg, which is normally the last slot.
        return this.mQueue.indexOf(msg);
    }

    public AnswerData getMessage(int msgId) {
        synchronized (this) {
            if (!this.mApiMessageMap.containsKey(msgId)) {
                return null;
            } else {
                AnswerData msg = this.mApiMessageMap.get(msgId);
                return msg;
            }
        }
    }

    public void removeMessage(int msgId) {
        synchronized (this) {
            if (!this.mApiMessageMap.containsKey(msgId)) {
                return;
            }

            AnswerData msg = this.mApiMessageMap.get(msgId);
            this.mApiMessageMap.remove(msgId);
            this.mQueue.remove(msg);
        }
    }

}
