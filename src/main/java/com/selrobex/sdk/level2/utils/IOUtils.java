/*
 * Wraps zlib deflate and inflate over byte arrays. Both return ByteConstants.EMPTY_BYTES when the
 * stream throws, so a caller cannot tell a failure from an empty result. close quietly swallows
 * errors raised while closing.
 */
package com.selrobex.sdk.level2.utils;

import com.selrobex.sdk.level2.ByteConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public final class IOUtils {

	public static void close(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Exception e) {
			}
		}
	}

	public static byte[] compress(byte[] content) {
		// This size is only a starting capacity, and the stream grows as needed.
		ByteArrayOutputStream bos = new ByteArrayOutputStream(content.length / 4);
		DeflaterOutputStream dos = new DeflaterOutputStream(bos);

		try {
			dos.write(content);
			// finish writes the final compressed block into bos before toByteArray reads it.
			dos.finish();
			dos.close();
		} catch (IOException e) {
			return ByteConstants.EMPTY_BYTES;
		} finally {
			close(dos);
		}

		return bos.toByteArray();
	}

	public static byte[] uncompress(byte[] content) {
		InflaterInputStream inflaterInputStream = new InflaterInputStream(new ByteArrayInputStream(content));
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream(content.length * 4);

		byte[] buffer = new byte[1024];
		int len;
		try {
			// Corrupt or truncated input raises a ZipException or EOFException, both IOExceptions,
			// and so yields the empty array.
			while ((len = inflaterInputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, len);
			}
		} catch (IOException e) {
			return ByteConstants.EMPTY_BYTES;
		} finally {
			close(inflaterInputStream);
		}

		return outputStream.toByteArray();
	}

}
