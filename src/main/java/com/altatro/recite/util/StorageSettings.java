package com.altatro.recite.util;

import com.altatro.dict.AppConfig;

/**
 * Where the data root lives and the names of the marker folders inside it; the names are the
 * ones dict.AppConfig holds.
 */
public final class StorageSettings {
    // 数据根目录的父目录 (保存在默认 SharedPreferences 中)
    public static String mainRootPath;
    public static final String rootPathPrefKey = AppConfig.MAIN_PATH_KEY;
    // 数据根目录名 (R.string.dict_native_root)
    public static String nativeRootName;
    // 标记数据所在位置的配置目录
    public static final String configDirName = AppConfig.MAIN_CONFIG_SUFFIX;
    // 移动中标记
    public static final String movingFlagName = AppConfig.MOVING_CONFIG_SUFFIX;
    public static final String lockFileName = AppConfig.LOCK_CONFIG_SUFFIX;
    // 复制数据时跳过的标记
    public static final String skipOnCopy = lockFileName;
    public static final String alsoSkipOnCopy = movingFlagName;
}
