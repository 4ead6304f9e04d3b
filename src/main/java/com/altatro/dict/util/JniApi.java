/*
 * Static bridge to a native library, which is loaded once when the class is first initialized. Two
 * native handles are created lazily and cached in static fields: the database handle, built from
 * appcontext, and the customization handle, built on top of the database handle. init must run
 * before the first handle request, because ptr_SqlDb passes appcontext straight to the native
 * initializer. isregcus is refreshed each time the customization handle is built.
 */
package com.altatro.dict.util;

import android.content.Context;

import com.altatro.dict.LocalStorage;

public class JniApi {
    static {
        try {
            System.loadLibrary("_jni_recite");
        } catch (Exception e) {
        }
    }

    // Native method
    // ===================================================================
    public native static long initSqlDb(Context context);

    public native static String getAppSetting(long sqlDbPtr, String key);

    public native static String getApiKey(String provider, String region);

    public native static String getApiSecret(String provider, String region);

    private native static long dealloc(long sqlDbPtr);

    public native static long initCus(long ptrsqldb, String dbpath, int weight, String dbname, boolean iscn);

    public native static boolean isR(long ptr);

    public native static String webApiTimeStamp();

    public native static String h(String str);

    public native static boolean unZipFile(String path, String password, boolean bsub, String prefix);

    public native static boolean setAppSetting(long sqlDbPtr, String key, String value);

    // Base Method
    // ===============================================================
    public static Context appcontext = null;
    public static boolean isregcus = false;

    /**
     * Keeps the first context ever passed, so later calls never replace it. Each call still
     * creates LocalStorage's shared instance when storage is available.
     */
    public static void init(Context context) {
        if (appcontext == null) {
            appcontext = context;
        }
        if (LocalStorage.storageAvailable()) {
            LocalStorage.sharedInstance();
        }
    }

    /**
     * Frees the shared static database handle and zeroes it, so the next ptr_SqlDb call creates a
     * new one.
     */
    @Override
    protected void finalize() throws Throwable {
        dealloc(_ptr_sqldb);
        _ptr_sqldb = 0;
        super.finalize();
    }

    /**
     * Zero means not yet created; ptr_SqlDb fills this in on first use.
     */
    private static long _ptr_sqldb = 0;
    public static long _ptr_Customize = 0;

    /**
     * Builds the customization handle with fixed arguments on the database handle, creating that
     * handle first if needed, then records isR's answer for it in isregcus.
     */
    public static void get_ptr_Customize() {
        _ptr_Customize = initCus(ptr_SqlDb(), "", 100, "default", false);
        isregcus = isR(_ptr_Customize);
    }

    /**
     * Zero counts as unbuilt, so if initCus returns 0, every call tries again.
     */
    public static long ptr_Customize() {
        if (_ptr_Customize == 0) {
            get_ptr_Customize();
        }
        return _ptr_Customize;
    }

    public static long ptr_SqlDb() {
        if (_ptr_sqldb == 0) {
            _ptr_sqldb = initSqlDb(appcontext);
        }
        return _ptr_sqldb;
    }

}
