package com.selrobex.sdk.message;

/**
 * Shared constants of the YRMarket SDK.
 */
public final class MessageConstants {
    /** Returned by IOUtils instead of null when (de)compression fails. */
    public static final byte[] EMPTY_BYTES = new byte[0];

    private MessageConstants() {
    }
}
