/*
 * Single callback fired on each heartbeat received from the market connection.
 */
package com.selrobex.sdk.message.listener;

public interface HeartBeatListener {
    void onHeartbeat();
}
