package com.selrobex.sdk.level2;

/**
 * Shared constants of the Level-2 SDK.
 */
public final class ByteConstants {
    /** Returned by IOUtils instead of null when (de)compression fails. */
    public static final byte[] EMPTY_BYTES = new byte[0];

    private ByteConstants() {
    }
}
