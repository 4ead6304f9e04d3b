/*
 * Checked exception carrying only a message; the cache database code throws it when setup fails.
 */
package com.altatro.dict.util.localhttpcache.db;

public final class CacheException extends Exception
{
    private static final long serialVersionUID = 5502128780973894350L;

    public CacheException(final String msg)
    {
        super(msg);
    }

}
