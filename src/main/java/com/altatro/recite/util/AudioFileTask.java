/*
 * Plays a sound for a url and key, preferring a file already cached in the temp directory and
 * otherwise handing every argument to the owner's fetchAndPlay. A cache hit refreshes the file's
 * modified time, so TempCacheCleaner measures its age from the last use rather than from the
 * download.
 */
package com.altatro.recite.util;

import com.altatro.dict.LocalStorage;

import java.io.File;

final class AudioFileTask implements Runnable {
    final SpeechPlayer owner;
    final String url;
    final String key;
    final String mirrorUrl;
    final String extension;
    final boolean cacheEnabled;

    AudioFileTask(SpeechPlayer owner, String url, String key, String mirrorUrl, String extension, boolean cacheEnabled) {
        this.owner = owner;
        this.url = url;
        this.key = key;
        this.mirrorUrl = mirrorUrl;
        this.extension = extension;
        this.cacheEnabled = cacheEnabled;
    }

    public final void run() {
        String downloadPath = LocalStorage.getTempPath();
        File cachedFile = new File(downloadPath, SpeechPlayer.buildFileName(this.url, this.key));
        if (cachedFile.exists()) {
            try {
                cachedFile.setLastModified(System.currentTimeMillis());
                owner.play(cachedFile.getAbsolutePath());
                return;
            } catch (Exception e) {
                cachedFile.delete();
            }
        }
        owner.fetchAndPlay(this.url, this.key, this.mirrorUrl, this.extension, this.cacheEnabled);
    }
}
