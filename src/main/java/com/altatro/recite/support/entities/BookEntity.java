/*
 * Book record filled through public fields, whose meta string holds JSON. On first use Gson parses
 * meta into a HashMap, which is cached in metaMaps and parsed again only while the cache is null
 * or empty. The unit and card counts are read from that map.
 */
package com.altatro.recite.support.entities;

import com.altatro.recite.util.MapUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

public class BookEntity {
    public String id,name,desc,meta,lang,category;
    public int type;

    private HashMap metaMaps;

    private HashMap getMetaMap(){
        try {
            if (!MapUtils.isNotEmpty(metaMaps)){
                metaMaps =   new Gson().fromJson(meta,HashMap.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return metaMaps;
    }
    
    /**
     * Gson parses untyped JSON numbers as Double, hence the cast. For example, {"unitcount": 12}
     * gives 12.0 and then 12. A missing key or bad JSON ends in the catch or the empty check and
     * gives 0.
     */
    public int getTotalUnits(){
        try {
            if (MapUtils.isNotEmpty(getMetaMap())){
                return ((Double)getMetaMap().get("unitcount")).intValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getTotalCards(){
        try {
            if (MapUtils.isNotEmpty(getMetaMap())){
                return ((Double)getMetaMap().get("wordcount")).intValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
