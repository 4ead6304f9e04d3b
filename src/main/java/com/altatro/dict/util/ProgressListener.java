package com.altatro.dict.util;

/**
 * Progress of a copy or delete in StorageUtils, in percent.
 */
public interface ProgressListener {
    void onProgress(Integer progress);
}
