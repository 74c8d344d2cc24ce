package com.market.sdk.tcp;

/**
 * Shared constants of the quote SDK.
 */
public final class Constants {
    /** Returned by IOUtils instead of null when (de)compression fails. */
    public static final byte[] EMPTY_BYTES = new byte[0];

    private Constants() {
    }
}
