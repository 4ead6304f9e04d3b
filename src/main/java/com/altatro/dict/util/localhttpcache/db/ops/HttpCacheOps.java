/*
 * Reads and writes cached JSON responses keyed by URL in the HttpCacheEntity table, through a DAO
 * fetched from CacheDatabase on every operation. A successful read stamps the row's updateTime
 * with the current time and saves it, so updateTime tracks the last hit. The delete helpers select
 * rows whose updateTime is at or before a cutoff, either EXPIRE_DAYS days back or a given date,
 * and delete them in one batch on a thread connection. SQL and cache exceptions are printed and
 * swallowed, so callers get null or nothing instead of an error.
 */
package com.altatro.dict.util.localhttpcache.db.ops;

import com.altatro.dict.util.PrefListHelper;
import com.altatro.dict.util.localhttpcache.db.CacheDatabase;
import com.altatro.dict.util.localhttpcache.db.CacheException;
import com.altatro.dict.util.localhttpcache.entities.HttpCacheEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.DatabaseConnection;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class HttpCacheOps
{
    /**
     * Calendar.add keeps the clock time, so a call at noon cuts off at noon three days earlier,
     * not at midnight.
     */
    private static final int EXPIRE_DAYS = 3;

    @SuppressWarnings("unchecked")
    private static Dao openDao() throws CacheException, SQLException
    {
        // Called once per operation, sometimes several times in one method; after the first
        // lookup, getDao returns the DAO that DaoManager cached.
        return CacheDatabase.getInstance().getDao(HttpCacheEntity.class);
    }

    public static String getJsonByUrl(final String url)
    {
        try
        {
            @SuppressWarnings("rawtypes")
            final List dbLocalDicList = openDao().queryForEq("url", url);
            if (PrefListHelper.isNotEmpty(dbLocalDicList))
            {
                final HttpCacheEntity cache = (HttpCacheEntity) dbLocalDicList.get(0);
                if (cache != null)
                {
                    // Stamping the hit with now moves the row past the next expiry cutoff. The
                    // save runs before the JSON is returned, and a failed save still returns it.
                    cache.setUpdateTime(System.currentTimeMillis());
                    HttpCacheOps.saveEntity(cache);
                    return cache.getJson();
                }
                else
                {
                    return null;
                }
            }
        }
        catch (final SQLException e)
        {
            e.printStackTrace();
        }
        catch (final CacheException e)
        {
            e.printStackTrace();
        }
        // Reached when no row matches or the lookup failed.
        return null;
    }

    public static void saveEntity(final HttpCacheEntity cacheEntity)
    {
        try
        {
            // Inserts the row or updates it by id. Errors are only printed, so callers cannot tell
            // whether the write happened.
            openDao().createOrUpdate(cacheEntity);
        }
        catch (final SQLException e)
        {
            e.printStackTrace();
        }
        catch (final CacheException e)
        {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static void deleteEntities(@SuppressWarnings("rawtypes") final List entities)
    {
        try
        {
            // The batch delete runs between start and end on a connection bound to this thread.
            final DatabaseConnection conn = openDao().startThreadConnection();
            openDao().delete(entities);
            openDao().endThreadConnection(conn);
        }
        catch (final SQLException e)
        {
            e.printStackTrace();
        }
        catch (final CacheException e)
        {
            e.printStackTrace();
        }
    }

    private static void deleteExpired()
    {
        final Calendar cal = Calendar.getInstance();
        // The cutoff is EXPIRE_DAYS calendar days before now in local time, compared as epoch
        // milliseconds against the stored currentTimeMillis values.
        cal.add(Calendar.DATE, -EXPIRE_DAYS);
        final Date expired = cal.getTime();
        try
        {
            @SuppressWarnings("rawtypes")
            List filters = new ArrayList();
            @SuppressWarnings({ "unchecked" })
            final QueryBuilder<HttpCacheEntity, String> qBuilder = openDao().queryBuilder();
            // le includes the boundary, so a row stamped exactly at the cutoff is deleted.
            qBuilder.where().le("updateTime", expired.getTime());
            final PreparedQuery<HttpCacheEntity> preparedQuery = qBuilder.prepare();
            filters = openDao().query(preparedQuery);
            // Skips the delete when no row is old enough.
            if (PrefListHelper.isNotEmpty(filters))
            {
                HttpCacheOps.deleteEntities(filters);
            }
        }
        catch (final SQLException e)
        {
            e.printStackTrace();
        }
        catch (final CacheException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * daysAgo(3) called at noon returns noon three days back, in the form deleteOlderThan expects.
     */
    private static Date daysAgo(final int number)
    {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -number);
        return cal.getTime();
    }

    private static void deleteOlderThan(final Date time)
    {
        try
        {
            @SuppressWarnings("rawtypes")
            List filters = new ArrayList();
            @SuppressWarnings({ "unchecked" })
            final QueryBuilder<HttpCacheEntity, String> qBuilder = openDao().queryBuilder();
            qBuilder.where().le("updateTime", time.getTime());
            final PreparedQuery<HttpCacheEntity> preparedQuery = qBuilder.prepare();
            filters = openDao().query(preparedQuery);
            // Deletes inline rather than through deleteEntities. The inner catches take delete
            // failures, so the outer ones only see query failures.
            if (PrefListHelper.isNotEmpty(filters))
            {
                try
                {
                    @SuppressWarnings("unchecked")
                    final DatabaseConnection conn = openDao().startThreadConnection();
                    openDao().delete(filters);
                    openDao().endThreadConnection(conn);
                }
                catch (final SQLException e)
                {
                    e.printStackTrace();
                }
                catch (final CacheException e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (final SQLException e)
        {
            e.printStackTrace();
        }
        catch (final CacheException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same query and delete as deleteExpired. The outer catch of Exception also absorbs unchecked
     * exceptions thrown while building the cutoff or the query.
     */
    private static void deleteExpiredSafely()
    {
        try
        {
            final Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -EXPIRE_DAYS);
            final Date expired = cal.getTime();
            try
            {
                @SuppressWarnings("rawtypes")
                List filters = new ArrayList();
                @SuppressWarnings({ "unchecked" })
                final QueryBuilder<HttpCacheEntity, String> qBuilder = openDao().queryBuilder();
                qBuilder.where().le("updateTime", expired.getTime());
                final PreparedQuery<HttpCacheEntity> preparedQuery = qBuilder.prepare();
                filters = openDao().query(preparedQuery);
                if (PrefListHelper.isNotEmpty(filters))
                {
                    HttpCacheOps.deleteEntities(filters);
                }
            }
            catch (final SQLException e)
            {
                e.printStackTrace();
            }
            catch (final CacheException e)
            {
                e.printStackTrace();
            }
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
    }

}
