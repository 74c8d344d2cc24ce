/*
 * Download-style task descriptor holding a URL, a save path, a start and end position, a token and
 * two timestamps. It can be moved between processes as an Android Parcelable or stored through
 * Java serialization. Both paths write and read the same seven fields in the same order. The
 * TaskCallback listener is never written, so any task rebuilt from a stream or a Parcel has a null
 * listener until setListener is called.
 */
package com.selrobex.sdk.level2.http;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class HttpTask implements Parcelable, Serializable {
    private String url;
    private long startPos;
    private long endPos;
    private long updatedTime;
    private long createdTime;
    private String token;
    private String savePath;
    private TaskCallback listener;

    /**
     * Custom serialization hook; it writes only what writeFields emits and does not call
     * defaultWriteObject.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) {
        writeFields(objectOutputStream);
    }

    private void readObject(ObjectInputStream objectInputStream) {
        readFields(objectInputStream);
    }

    /**
     * The order here (url, savePath, startPos, endPos, token, createdTime, updatedTime) must match
     * readFields exactly, or the longs and strings are read into the wrong fields.
     */
    private void writeFields(ObjectOutputStream objectOutputStream) {
        try {
            objectOutputStream.writeObject(this.url);
            objectOutputStream.writeObject(this.savePath);
            objectOutputStream.writeLong(this.startPos);
            objectOutputStream.writeLong(this.endPos);
            objectOutputStream.writeObject(this.token);
            objectOutputStream.writeLong(this.createdTime);
            objectOutputStream.writeLong(this.updatedTime);
        } catch (Throwable th) {
            // Any IOException escapes undeclared through rethrowUnchecked, because writeFields
            // itself declares no checked exceptions.
            throw rethrowUnchecked(th);
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getStartPos() {
        return startPos;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public TaskCallback getListener() {
        return listener;
    }

    /**
     * Uses the same field order as writeFields, and createFromParcel relies on that order through
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getUrl());
        dest.writeString(getSavePath());
        dest.writeLong(getStartPos());
        dest.writeLong(getEndPos());
        dest.writeString(getToken());
        dest.writeLong(getCreatedTime());
        dest.writeLong(getUpdatedTime());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds no file descriptors.
        return 0;
    }

    public HttpTask(String url, String savePath) {
        setUrl(url);
        setSavePath(savePath);
    }

    public void setStartPos(long startPos) {
        this.startPos = startPos;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getEndPos() {
        return endPos;
    }

    /**
     * Callback that the task stores in listener; only getListener and the copy constructor pass it
     * on.
     */
    public interface TaskCallback {
        void onProgress(int progress);

        void onComplete();

        void onError(TaskError error);

        void onStateChange(int state);
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * Creates a copy of the task.
     */
    public HttpTask(HttpTask oth) {
        this.url = oth.getUrl();
        this.savePath = oth.getSavePath();
        this.startPos = oth.getStartPos();
        this.endPos = oth.getEndPos();
        this.token = oth.getToken();
        this.createdTime = oth.getCreatedTime();
        this.updatedTime = oth.getUpdatedTime();
        // The listener reference is shared rather than duplicated, so the copy and the source
        // report to the same callback object.
        this.listener = oth.getListener();
    }

    /**
     * Mirrors writeFields; a stream written in any other order would read the longs and strings
     * into the wrong fields or fail on a cast.
     */
    private void readFields(ObjectInputStream objectInputStream) {
        try {
            this.url = (String) objectInputStream.readObject();
            this.savePath = (String) objectInputStream.readObject();
            this.startPos = objectInputStream.readLong();
            this.endPos = objectInputStream.readLong();
            this.token = (String) objectInputStream.readObject();
            this.createdTime = objectInputStream.readLong();
            this.updatedTime = objectInputStream.readLong();
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public static final Creator<HttpTask> CREATOR = new Creator<HttpTask>() {
        @Override
        public HttpTask createFromParcel(Parcel in) {
            return new HttpTask(in);
        }

        @Override
        public HttpTask[] newArray(int size) {
            return new HttpTask[size];
        }
    };

    /**
     * Restores a task from a {@link Parcel}.
     */
    private HttpTask(Parcel parcel) {
        setUrl(parcel.readString());
        setSavePath(parcel.readString());
        setStartPos(parcel.readLong());
        setEndPos(parcel.readLong());
        setToken(parcel.readString());
        setCreatedTime(parcel.readLong());
        setUpdatedTime(parcel.readLong());
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setEndPos(long endPos) {
        this.endPos = endPos;
    }

    public void setListener(TaskCallback listener) {
        this.listener = listener;
    }
}
