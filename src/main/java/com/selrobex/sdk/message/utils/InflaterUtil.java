/*
 * Reusable zlib decompressor that keeps one Inflater, a 1024-byte scratch buffer and an output
 * stream across calls. Each decompressBytes call resets both, inflates the whole input, copies the
 * result and resets again. close releases the Inflater and must be the last call on an instance.
 */
package com.selrobex.sdk.message.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Inflater;

public class InflaterUtil
{
	private static int cachesize = 1024;
	private byte[] buf = null;
	private Inflater decompresser = null;
	ByteArrayOutputStream o = null;

	public InflaterUtil()
	{
		buf = new byte[cachesize];
		decompresser = new Inflater();
		o = new ByteArrayOutputStream();
	}

	public void close()
	{
		try
		{
			decompresser.end();
			o.close();
		}
		catch (IOException e)
		{
			throw sneakyThrow(e);
		}
	}

	public byte[] decompressBytes(byte[] data)
	{
		decompresser.reset();
		decompresser.setInput(data);

		try
		{
			while (!decompresser.finished())
			{
				int i = decompresser.inflate(buf);
				// Zero bytes with needsInput means the input ended before the stream did, so the
				// loop stops and returns what was inflated instead of failing.
				if (i == 0)
				{
					if (decompresser.needsInput()) break;
					if (decompresser.needsDictionary()) throw new Exception("Need Dictionary");
				}
				o.write(buf, 0, i);
			}
			// The result is copied here because o is reset before returning.
			data = o.toByteArray();
		}
		catch (Exception e)
		{
			// After a failure the Inflater is replaced so the next call starts clean, and the
			// error is rethrown unchecked carrying only its message.
			decompresser.end();
			decompresser = new Inflater();
			o.reset();
			throw sneakyThrow(new Exception(e.getMessage()));
		}

		decompresser.reset();
		o.reset();
		return data;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
