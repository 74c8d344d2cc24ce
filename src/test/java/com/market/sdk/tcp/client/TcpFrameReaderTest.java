package com.market.sdk.tcp.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * The SDK's frame reader (TcpConnection.readFrame, used by the connection's read loop) takes a
 * "2003" + little-endian length frame and refuses one with another command word, an impossible
 * length or fewer bytes than announced: the read loop then drops the link.
 */
@RunWith(RobolectricTestRunner.class)
public class TcpFrameReaderTest {

    private static byte[] frame(String magic, int length, byte[] packet) {
        return ByteBuffer.allocate(8 + packet.length).order(ByteOrder.LITTLE_ENDIAN)
                .put(magic.getBytes(StandardCharsets.US_ASCII)).putInt(length).put(packet).array();
    }

    private static byte[] read(byte[] bytes) throws IOException {
        return TcpConnection.readFrame(new ByteArrayInputStream(bytes));
    }

    @Test
    public void readerTakesAGoodFrameAndRefusesBadOnes() throws Exception {
        byte[] packet = new byte[16];
        packet[0] = 1;
        packet[1] = 2; // type 513
        assertArrayEquals(packet, read(frame("2003", 16, packet)));

        assertThrows(IOException.class, () -> read(frame("2004", 16, packet)));
        assertThrows(IOException.class, () -> read(frame("2003", -1, packet)));
        assertThrows(IOException.class, () -> read(frame("2003", TcpConnection.MAX_PACKET_LENGTH + 1, packet)));
        assertThrows(EOFException.class, () -> read(frame("2003", 20, packet)));
    }
}
