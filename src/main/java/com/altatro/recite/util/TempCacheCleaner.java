/*
 * Deletes .mp3 files in the temp directory whose last modification is at least 72 hours old. Empty
 * names, other extensions and younger files are kept.
 */
package com.altatro.recite.util;

import android.text.TextUtils;

import com.altatro.dict.LocalStorage;

import java.io.File;

final class TempCacheCleaner implements Runnable {
    final SpeechPlayer player;

    TempCacheCleaner(SpeechPlayer player) {
        this.player = player;
    }

    public final void run() {
        try {
            File tempDir = new File(LocalStorage.getTempPath());
            if (tempDir.exists()) {
                File[] files = tempDir.listFiles();
                // listFiles returns null when the path is not a readable directory, and the outer
                // catch absorbs the resulting exception.
                for (int i = 0; i < files.length; i++) {
                    try {
                        // 259200000 ms = 3 × 24 × 3600 × 1000, which is 72 hours. A failure on one
                        // file is ignored so the loop continues.
                        if (!(TextUtils.isEmpty(files[i].getName()) || !files[i].getName().endsWith(".mp3") || System.currentTimeMillis() - files[i].lastModified() < 259200000)) {
                            files[i].delete();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
