/*
 * Static helpers for zlib on in-memory byte arrays. compress deflates a whole array and uncompress
 * inflates one back. On an I/O error each returns MessageConstants.EMPTY_BYTES instead of
 * throwing. close swallows any exception, so both use it in their finally blocks.
 */
package com.selrobex.sdk.message.utils;

import com.selrobex.sdk.message.MessageConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public final class IOUtils
{
	public static void close(Closeable closeable)
	{
		try
		{
			if (null != closeable) closeable.close();
		}
		catch (Exception ignore)
		{
		}
	}

	public static byte[] compress(byte[] buffer)
	{
		// The initial capacity of a quarter of the input is only a size hint, since the stream
		// grows as needed.
		ByteArrayOutputStream byteOutput = new ByteArrayOutputStream(buffer.length / 4);

		DeflaterOutputStream compressor = new DeflaterOutputStream(byteOutput);
		try
		{
			compressor.write(buffer);
			// finish flushes the remaining deflated data and the trailer; reading byteOutput
			// before this would give a truncated stream.
			compressor.finish();
			compressor.close();
		}
		catch (IOException e)
		{
			return MessageConstants.EMPTY_BYTES;
		}
		finally
		{
			close(compressor);
		}

		return byteOutput.toByteArray();
	}

	public static byte[] uncompress(byte[] buffer)
	{
		InflaterInputStream decompressor = new InflaterInputStream(new ByteArrayInputStream(buffer));
		ByteArrayOutputStream byteOutput = new ByteArrayOutputStream(buffer.length * 4);
		byte[] tempbuffer = new byte[1024];

		int byteread;
		try
		{
			// Reads in 1024-byte chunks until end of stream; corrupt input raises an IOException
			// and yields the empty array.
			while ((byteread = decompressor.read(tempbuffer)) != -1)
				byteOutput.write(tempbuffer, 0, byteread);
		}
		catch (IOException e)
		{
			return MessageConstants.EMPTY_BYTES;
		}
		finally
		{
			close(decompressor);
		}

		return byteOutput.toByteArray();
	}
}
