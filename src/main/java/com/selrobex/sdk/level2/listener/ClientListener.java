/*
 * Callbacks for connection changes, server login results and template sync completion.
 */
package com.selrobex.sdk.level2.listener;

public interface ClientListener {
    void onConnected();

    void onDisConnected();

    void onLoginServerOk();

    void onLoginServerError(int errno, String errmsg);

    void onSyncTemplateOk();
}
