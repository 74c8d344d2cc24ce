/*
 * Holds a user as an id and login, both fixed at construction, plus an avatar URL that can change
 * later.
 */
package com.rentetia.fortune.mvp.model.entity;

/**
 * One user row of a list: login name and avatar URL.
 */
public class User {
    /**
     * equals is not overridden, so two Users holding the same id still compare unequal.
     */
    private final int id;
    private final String login;
    private String avatarUrl;

    /**
     * This constructor leaves avatarUrl null until setAvatarUrl runs.
     */
    public User(int id, String login) {
        this.id = id;
        this.login = login;
    }

    public User(int id, String login, String avatarUrl) {
        this.id = id;
        this.login = login;
        this.avatarUrl = avatarUrl;
    }

    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
