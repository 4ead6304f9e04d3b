/*
 * Input stream whose skip keeps going until n bytes are skipped, returning fewer only at end of
 * stream.
 */
package com.altatro.recite.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkipFullyInputStream extends FilterInputStream {
	
	

	public SkipFullyInputStream(InputStream inputStream) {
		super(inputStream);
	}

	@Override
	public final long skip(long n) throws IOException {
		long totalBytesSkipped = 0L;
		while (totalBytesSkipped < n) {
			long bytesSkipped = in.skip(n - totalBytesSkipped);
			// A zero skip need not mean end of stream, so one byte is read to tell.
			if (bytesSkipped == 0L) {
				int b = read();
				if (b < 0) {
					break; // we reached EOF
				} else {
					bytesSkipped = 1; // we read one byte
				}
			}
			totalBytesSkipped += bytesSkipped;
		}
		return totalBytesSkipped;
	}
}
