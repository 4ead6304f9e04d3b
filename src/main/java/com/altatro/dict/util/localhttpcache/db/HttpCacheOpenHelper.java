/*
 * Android SQLite helper for the HTTP cache database, bridged to ORMLite through an
 * AndroidConnectionSource that wraps this helper. When Android first creates the file, onCreate
 * builds the HttpCacheEntity table. When the stored version is older than VERSION, onUpgrade drops
 * and rebuilds that table, which discards every cached row. Both callbacks lend Android's open
 * SQLiteDatabase to ORMLite as a saved special connection for the table work, so ORMLite uses it
 * instead of asking the helper to open the database again.
 */
package com.altatro.dict.util.localhttpcache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.altatro.dict.util.localhttpcache.entities.HttpCacheEntity;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.AndroidDatabaseConnection;
import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class HttpCacheOpenHelper extends SQLiteOpenHelper
{
    /**
     * Raising this makes Android call onUpgrade on existing files, which empties the cache.
     */
    private final static int VERSION = 1;
    protected AndroidConnectionSource connectionSource;

    public HttpCacheOpenHelper(final Context context, final String name)
    {
        super(context, name, null, VERSION);
        connectionSource = new AndroidConnectionSource(this);

    }

    @Override
    public void onCreate(final SQLiteDatabase db)
    {
        DatabaseConnection conn = null;

        boolean clearSpecial = false;
        // A connection already saved by an outer caller is reused and left in place. clearSpecial
        // records that this call saved its own connection, so only that one is cleared in the
        // finally block.
        conn = connectionSource.getSpecialConnection();
        if (conn == null)
        {
            // Wraps the database Android passed in, opened read-write so the table can be created
            // on it.
            conn = new AndroidDatabaseConnection(db, true);
            try
            {
                connectionSource.saveSpecialConnection(conn);
                clearSpecial = true;
            }
            catch (final SQLException e)
            {
                throw new IllegalStateException("Could not save special connection", e);
            }
        }

        try
        {
            createTables();

        }
        catch (final CacheException e)
        {
            // Rethrown unchecked because onCreate cannot throw checked exceptions, so the failure
            // propagates out of the database open.
            throw new IllegalStateException("Could not create tables", e);
        }
        finally
        {
            if (clearSpecial)
            {
                connectionSource.clearSpecialConnection(conn);
            }
        }
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion)
    {
        DatabaseConnection conn = null;
        boolean clearSpecial = false;
        conn = connectionSource.getSpecialConnection();
        if (conn == null)
        {
            conn = new AndroidDatabaseConnection(db, true);
            try
            {
                connectionSource.saveSpecialConnection(conn);
                clearSpecial = true;
            }
            catch (final SQLException e)
            {
                throw new IllegalStateException("Could not save special connection", e);
            }
        }

        try
        {
            // resetTable prints and swallows its own failures, so this returns normally even when
            // the rebuild fails.
            resetHttpCache();
        }
        finally
        {
            if (clearSpecial)
            {
                connectionSource.clearSpecialConnection(conn);
            }
        }
    }

    @Override
    public void close()
    {
        super.close();
    }

    private void resetHttpCache()
    {
        resetTable(HttpCacheEntity.class);
    }

    private void createTables() throws CacheException
    {
        try
        {
            TableUtils.createTable(connectionSource, HttpCacheEntity.class);
        }
        catch (final SQLException e)
        {
            // The SQLException is not attached as the cause; callers see only this message.
            throw new CacheException("Can't create database");
        }

    }

    @SuppressWarnings("unchecked")
    public final Dao getDao(final Class clazz) throws SQLException
    {
        Dao dao = null;
        // DaoManager caches DAOs per connection source and class, so after the first call this
        // lookup returns the same DAO. On a miss, the config is read from the class, and createDao
        // falls back to the bare class when fromClass yields null.
        dao = DaoManager.lookupDao(connectionSource, clazz);
        if (dao == null)
        {
            final DatabaseTableConfig tableConfig = DatabaseTableConfigUtil.fromClass(connectionSource, clazz);
            if (tableConfig == null)
            {
                dao = DaoManager.createDao(connectionSource, clazz);
            }
            else
            {
                dao = DaoManager.createDao(connectionSource, tableConfig);
            }
        }
        return dao;
    }

    public final void resetTable(final Class clazz)
    {
        try
        {
            // ignoreErrors is true, so a missing table is not an error. createTables then
            // recreates only the HttpCacheEntity table, whatever class was passed, and any failure
            // is printed and dropped.
            TableUtils.dropTable(connectionSource, clazz, true);
            createTables();
        }
        catch (final Exception e)
        {
            e.printStackTrace();

        }
    }

}
