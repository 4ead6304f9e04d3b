/*
 * Keeps one lazily built HttpCacheOpenHelper for the database file cache.db, constructed with
 * JniApi.appcontext. getInstance builds it on the first call under the class lock and returns the
 * same helper on later calls. releaseInstance closes it and nulls the field, so a later
 * getInstance builds a fresh one.
 */
package com.altatro.dict.util.localhttpcache.db;

import com.altatro.dict.util.JniApi;

public final class CacheDatabase
{

    private static HttpCacheOpenHelper instance = null;
    private final static int VERSION = 1;
    private static final String DB_NAME = "cache.db";

    private static void ensureInstance()
    {
        CacheDatabase.createInstance();
    }

    private synchronized static void createInstance()
    {
        if (instance == null)
        {
            instance = new HttpCacheOpenHelper(JniApi.appcontext, DB_NAME);
        }
    }

    public static HttpCacheOpenHelper getInstance() throws CacheException
    {
        CacheDatabase.createInstance();
        if (instance == null)
        {
            throw new CacheException("DB not created.");
        }
        return instance;
    }

    private synchronized static void releaseInstance()
    {
        if (instance != null)
        {
            instance.close();
            instance = null;
        }
    }

    /**
     * Drops and recreates the given table on the live helper. If no helper has been built yet, it
     * does nothing.
     */
    private synchronized static void clearTable(Class table)
    {
        if (instance != null)
        {
            instance.resetTable(table);
        }
    }

}
