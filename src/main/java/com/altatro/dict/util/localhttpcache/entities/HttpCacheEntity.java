package com.altatro.dict.util.localhttpcache.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One cached API response: the url, its JSON body and when it was last stored or read.
 */
@DatabaseTable
public class HttpCacheEntity
{
    @DatabaseField(id = true)
    private String url;
    @DatabaseField
    private String json;
    @DatabaseField
    private long updateTime;

    HttpCacheEntity()
    {
        // for ORMLite
    }

    public HttpCacheEntity(final String url, final String json)
    {
        this.url = url;
        this.json = json;
        this.updateTime = System.currentTimeMillis();
    }

    public String getJson()
    {
        return json;
    }

    public void setUpdateTime(final long updateTime)
    {
        this.updateTime = updateTime;
    }
}
