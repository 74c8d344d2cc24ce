/*
 * Stand-in for com.shuyu.gsyvideoplayer.utils.GSYVideoType from GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served): the global render type.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int TEXTURE = 0;
    public static final int SUFRACE = 1;
    public static final int GLSURFACE = 2;

    private static int renderType = TEXTURE;

    public static void setRenderType(int type) {
        renderType = type;
    }

    public static int getRenderType() {
        return renderType;
    }
}
