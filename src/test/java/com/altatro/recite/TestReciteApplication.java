package com.altatro.recite;

import android.os.Environment;
import android.provider.Settings;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Collection;
import java.util.Map;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host's part, picked up by Robolectric in place of ReciteApplication ("Test" + its name): the
 * emulated device has its external storage mounted and a device id (ANDROID_ID), frames do not
 * move the clock on by themselves (the main screen's ripple animation never ends), and each test
 * starts the app as a new process would, with the app's process-wide singletons and paths as they
 * are before the first start (Robolectric keeps one class loader for all the tests of a sandbox),
 * on an emptied external storage that keeps one path for the sandbox (the app keeps the path from
 * its first start).
 */
public class TestReciteApplication extends ReciteApplication {
    private static final String[] PROCESS_STATE = {
            "com.altatro.dict.LocalStorage", "com.altatro.dict.util.JniApi", "com.altatro.recite.util.StorageSettings",
            "com.altatro.recite.util.AppSettings", "com.altatro.recite.util.ApiClient", "com.altatro.recite.util.SpeechPlayer",
            "com.altatro.recite.util.ImageLoader", "com.altatro.recite.util.CacheFiles", "com.altatro.recite.threading.ThreadPoolManager",
            "com.altatro.recite.support.cache.LocalDatabaseManager", "com.altatro.recite.support.service.download.DownloadObservable",
            "com.altatro.recite.support.ReplicationSyncManager", "com.altatro.recite.support.ReviewManager",
            "com.altatro.recite.observer.ImageUrlTracker", "com.altatro.dict.util.localhttpcache.db.CacheDatabase",
            "com.altatro.dict.util.HttpHelper", "com.altatro.recite.ReciteApplication"};
    private static Path externalStorage;

    /** The external storage state the device starts with; a test may start the app anew with another. */
    static String storageState = Environment.MEDIA_MOUNTED;

    @Override
    public void onCreate() {
        try {
            for (String name : PROCESS_STATE) {
                for (Field f : Class.forName(name).getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (!Modifier.isStatic(m) || Modifier.isFinal(m) || f.getName().equals("TAG")) {
                        continue;
                    }
                    f.setAccessible(true);
                    Object v = f.get(null);
                    if (v instanceof Collection) {
                        ((Collection<?>) v).clear();
                    } else if (v instanceof Map) {
                        ((Map<?, ?>) v).clear();
                    } else if (!f.getType().isPrimitive()) {
                        f.set(null, null);
                    } else if (f.getType() == boolean.class) {
                        f.setBoolean(null, false);
                    } else {
                        f.set(null, f.getType() == long.class ? (Object) 0L : (Object) 0);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        try {
            if (externalStorage == null) {
                externalStorage = Files.createTempDirectory("external-storage");
            } else {
                try (java.util.stream.Stream<Path> files = Files.walk(externalStorage)) {
                    files.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(externalStorage)).forEach(p -> p.toFile().delete());
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ShadowEnvironment.setExternalStorageDirectory(externalStorage);
        ShadowEnvironment.setExternalStorageState(storageState);
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5e1d0c9a7b3f4261");
        ShadowChoreographer.setPaused(true);
        super.onCreate();
    }
}
