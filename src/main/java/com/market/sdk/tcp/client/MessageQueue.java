/*
 * Keeps pending request entries so that replies can be matched to callbacks by key. Each entry
 * lives in both an insertion-ordered list, used for size-based eviction, and a map keyed by the
 * decimal string of getMessageFromType(), used for lookup. Entries whose push info is 2561 or 2575
 * get special handling: adding a new one removes the earlier ones of the same kind, and a matched
 * reply leaves them in place. Every public change takes the lock on this object, which is also
 * what the synchronized methods lock.
 */
package com.market.sdk.tcp.client;

import android.text.TextUtils;
import android.util.Log;

import com.market.sdk.tcp.Message;
import com.market.sdk.tcp.message.BaseMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 队列
 */
public class MessageQueue {

    /**
     * Eviction starts only when the size is above this value before an add, so the list can hold
     * up to 51 entries.
     */
    private int mMaxQueueSize = 50;

    /**
     * Oldest entry first; addKeyInfo() evicts from the front.
     */
    private final LinkedList<Message> mQueue = new LinkedList<>();

    /**
     * Lookup by key string; a duplicate key replaces the map entry, but the older object stays in
     * the list until it is evicted.
     */
    private final HashMap<String, Message> mApiMessageMap = new java.util.HashMap<>();

    /**
     * Keys of every 2561 and 2575 entry added so far; they are never removed from these lists, and
     * later adds skip keys that the map no longer holds.
     */
    private final ArrayList<String> mPushMessageMap = new ArrayList<>();
    private final ArrayList<String> mPushAllMessageMap = new ArrayList<>();

    public void addSdkMessage(Message message) {
        if (message == null){
            return;
        }
        synchronized (MessageQueue.this) {
            String key = String.valueOf(message.getMessageFromType());
            //防止一次命令传送太多的对象，占用过多的内存
            if (message.getPushInfo() == 2561) {

                // Drops all earlier 2561 entries from the map and the list, so only the newest one
                // of this kind stays matchable.
                if (mPushMessageMap.size() > 0) {
                    for (String mPushKey : mPushMessageMap) {
                        if (!TextUtils.isEmpty(mPushKey)) {
                            if (mApiMessageMap.containsKey(mPushKey)) {
                                Message message1 = mApiMessageMap.get(mPushKey);
                                mApiMessageMap.remove(mPushKey);
                                mQueue.remove(message1);
                            }
                        }
                    }
                }
                // Recorded after the cleanup, so the new key is not removed by the loop above.
                mPushMessageMap.add(key);

            } else if (message.getPushInfo() == 2575) {

                if (mPushAllMessageMap.size() > 0) {
                    for (String mPushAllKey : mPushAllMessageMap) {
                        if (!TextUtils.isEmpty(mPushAllKey)) {
                            if (mApiMessageMap.containsKey(mPushAllKey)) {
                                Message message1 = mApiMessageMap.get(mPushAllKey);
                                mApiMessageMap.remove(mPushAllKey);
                                mQueue.remove(message1);
                            }
                        }
                    }
                }
                mPushAllMessageMap.add(key);
            }
            // Non-push entries skip both branches and are only stored.
            addKeyInfo(key, message);
        }
    }

    private void addKeyInfo(String key, Message message){
        Log.i("QueueMsg","mQueue size = " + mQueue.size());
        // Called only under the lock from addSdkMessage(), so list and map change together.
        if(mQueue.size() > mMaxQueueSize){
            Message removed = mQueue.removeFirst();
            String removeKey = String.valueOf(removed.getMessageFromType());
            // The map entry is removed only if it still points to the evicted object, so a newer
            // entry stored under the same key survives.
            if (mApiMessageMap.get(removeKey) == removed) {
                mApiMessageMap.remove(removeKey);
            }
            Log.i("QueueMsg","addKeyInfo remove = " + removeKey);
        }
        mQueue.add(message);
        mApiMessageMap.put(key, message);
    }

    public void cleanSdkMessageInfo(){
        synchronized (MessageQueue.this){
            mQueue.clear();
            mApiMessageMap.clear();
        }
    }

    /**
     * Looks up by a reply's head key. A BaseMessage with push info 0 is removed on its first
     * match; push BaseMessages and every other Message type are returned but stay stored for later
     * replies.
     */
    public Message removeMessage(int messageType) {
        synchronized (MessageQueue.this) {
            String key = String.valueOf(messageType);
            if (!mApiMessageMap.containsKey(key)) {
                return null;
            }
            Message baseMessage = mApiMessageMap.get(key);
            if (baseMessage instanceof BaseMessage){
                if (baseMessage.getPushInfo() == 0){ //不是全推送和历史数据
                    mApiMessageMap.remove(key);
                    mQueue.remove(baseMessage);
                }
            }
            return baseMessage;
        }
    }

    public void removeCompMessage(int messageType) {
        synchronized (MessageQueue.this) {
            String key = String.valueOf(messageType);
            if (!mApiMessageMap.containsKey(key)) {
                return;
            }
            Message apiMessage = mApiMessageMap.get(key);
            // Keys 2561 and 2575 are never removed by this method, even when present.
            if (messageType != 2561 && messageType != 2575) {
                Log.d("QueueMsg", "key remove " + messageType + " size = " + mQueue.size());
                mApiMessageMap.remove(key);
                mQueue.remove(apiMessage);
            }
        }
    }

    public Message getMessage(int messageType) {
        synchronized (MessageQueue.this) {
            String key = String.valueOf(messageType);
            if (!mApiMessageMap.containsKey(key)) {
                return null;
            }
            return mApiMessageMap.get(key);
        }
    }

    /**
     * Removes the entry for this key whatever its kind, including push entries that
     * removeMessage() keeps.
     */
    public void clearPushListener(int messageType) {
        synchronized (MessageQueue.this) {
            String key = String.valueOf(messageType);
            if (!mApiMessageMap.containsKey(key)) {
                return;
            }
            Message apiMessage = mApiMessageMap.get(key);
            mApiMessageMap.remove(key);
            mQueue.remove(apiMessage);
        }
    }

    /**
     * Method-level synchronized uses the same monitor as the blocks above, so this reads the list
     * under the same lock.
     */
    public synchronized boolean isEmpty() {
        return mQueue.isEmpty();
    }

    public synchronized Message getLast() {
        if (mQueue != null && !mQueue.isEmpty()) {
            return mQueue.getLast();
        }
        return null;
    }
}
