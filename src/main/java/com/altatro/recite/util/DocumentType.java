package com.altatro.recite.util;

/**
 * Kinds of Couchbase documents; CacheFiles.buildCacheKey builds each kind's document id.
 */
public enum DocumentType {
    WORD, LOG, CONFIG
}
