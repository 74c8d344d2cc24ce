/*
 * Byte-array transform pair: encrypt one way, decrypt the other.
 */
package com.market.sdk.tcp.server.connection;

public interface Cipher {
    byte[] encrypt(byte[] data);

    byte[] decrypt(byte[] data);
}
