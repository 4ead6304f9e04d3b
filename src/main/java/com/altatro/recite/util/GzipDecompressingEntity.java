/*
 * Wraps an HttpEntity so that getContent returns the wrapped stream decoded through
 * GZIPInputStream; any failure is rethrown unchecked via sneakyThrow.
 */
package com.altatro.recite.util;

import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import lombok.Lombok;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * Decompress an input stream using a GZIP encoding
 */
final class GzipDecompressingEntity extends HttpEntityWrapper {

    public GzipDecompressingEntity(final HttpEntity otherEntity) {
        super(otherEntity);
    }

    @Override
    public InputStream getContent() {
        try {
            final InputStream wrappedin = wrappedEntity.getContent();
            return new GZIPInputStream(wrappedin);
        } catch (Throwable t) {
            throw Lombok.sneakyThrow(t);
        }
    }

    @Override
    public long getContentLength() {
        // The decoded size is unknown until the stream is read, so -1 reports an unknown length.
        return -1;
    }
}
