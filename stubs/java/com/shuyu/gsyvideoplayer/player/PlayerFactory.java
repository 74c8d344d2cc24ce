/*
 * Stand-in for com.shuyu.gsyvideoplayer.player.PlayerFactory from GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served): which engine class the
 * player views use (SystemPlayerManager unless another is set).
 */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    public static IPlayerManager getPlayManager() {
        if (playManager != null) {
            try {
                return playManager.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + playManager, e);
            }
        }
        return new SystemPlayerManager();
    }
}
