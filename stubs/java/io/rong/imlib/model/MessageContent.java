/*
 * Stand-in for io.rong.imlib.model.MessageContent from RongCloud IMKit / IMLib 2.x (io.rong, not served): the body of a message.
 */
package io.rong.imlib.model;

public abstract class MessageContent {
    private boolean destruct;
    private long destructTime;

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    public long getDestructTime() {
        return destructTime;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }
}
