/*
 * Stand-in for cn.jiguang.imui.commons.models.IUser from the Aurora IMUI message list (cn.jiguang.imui:messagelist, not served).
 */
package cn.jiguang.imui.commons.models;

public interface IUser {
    String getId();

    String getDisplayName();

    String getAvatarFilePath();
}
