/*
 * Stand-in for com.taobao.sophix.listener.PatchLoadStatusListener from Alibaba Sophix (not
 * served): told how loading a patch went.
 */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
