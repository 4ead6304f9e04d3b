/*
 * Builds and checks an on-disk layout under the library path that LocalStorage reports: a root
 * folder with subfolders for cb resources, per-book data and images, plus fixed database and
 * version-file paths derived from those roots. initDirs has to run first, because every path
 * getter concatenates the static directory fields, and those stay null until it sets them. On top
 * of that layout the class decodes bitmaps with downsampling and builds cache keys from the login
 * state or a device or anonymous id. It also reports, sizes and deletes per-book files and derives
 * a book's download state. Finally, it merges FileVersion records into a JSON version file through
 * the small readFile and writeFile helpers.
 */
package com.altatro.recite.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.altatro.dict.LocalStorage;
import com.altatro.dict.util.JniApi;
import com.altatro.recite.ReciteApplication;
import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.support.entities.FileVersion;
import com.altatro.recite.support.service.download.DownloadTask;
import com.altatro.recite.support.service.download.DownloadTasks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import net.sqlcipher.database.SQLiteDatabase;

import org.apache.commons.io.IOUtils;

/**
 * 工具类，用来存放一些关在文件数据读写的类
 */

public final class CacheFiles {
    /**
     * Pixel bounds used by decodeScaledFile. calculateSampleSize also doubles their product into a
     * pixel ceiling: 800 * 800 * 2 = 1,280,000 pixels.
     */
    private static final int maxImageWidth = 800;
    private static final int maxImageHeight = 800;

    // 缓存文件下载根目录 .reciteRes/
    public static String rootDir;
    // cb数据库文件下载路径 .reciteRes/cbRes/
    public static String cbResDir;
    // 书籍下载路径 .reciteRes/bookRes/
    public static String bookResDir;
    // 移动端图片缓存地址 .reciteRes/images/
    public static String imagesDir;
    // apk 更新包路径模板，%s 为版本号
    public static String apkZipPath;

    static {
        // The directory fields start null and are filled only by initDirs, and only when
        // LocalStorage reports a non-empty library path.
        rootDir = null;
        cbResDir = null;
        bookResDir = null;
        imagesDir = null;
        apkZipPath = rootDir + "apk%s.zip";
    }

    /**
     * Each directory is created only when missing, in the order root, cbRes, bookRes, images, and
     * then the apk template is rebuilt from the new root. If the library path is empty, nothing
     * changes and every field keeps its earlier value.
     */
    public static void initDirs() {
        LocalStorage.sharedInstance();
        if (!TextUtils.isEmpty(LocalStorage.getLibraryPath())) {
            LocalStorage.sharedInstance();
            rootDir = LocalStorage.getLibraryPath() + "/.reciteRes/";
            if (!new File(rootDir).exists()) ensureDir(rootDir);
            cbResDir = rootDir + "cbRes/";
            if (!new File(cbResDir).exists()) ensureDir(cbResDir);
            bookResDir = rootDir + "bookRes/";
            if (!new File(bookResDir).exists()) ensureDir(bookResDir);
            imagesDir = rootDir + "images/";
            if (!new File(imagesDir).exists()) ensureDir(imagesDir);
            apkZipPath = rootDir + "apk%s.zip";

            // 删除当前版本对应的更新包
            String apkPath = String.format(apkZipPath, getAppVersionName());
            // The template's %s receives the installed version name, so a version "2.3.1" gives
            // rootDir + "apk2.3.1.zip". An update package that matches the running version is
            // removed here.
            File temp = new File(apkPath);
            if (temp.exists()) temp.delete();
        }
    }

    private static synchronized Bitmap loadCachedImage(String url) {
        // The file name is the URL's String.hashCode under a fixed sdcard path, so two URLs with
        // the same hash share one file.
        String fileName = "sdcard/eudb_fr/images/" + url.hashCode() + ".jpg";
        return decodeFile(fileName);
    }

    private static synchronized Bitmap decodeFile(String fileName) {
        return decodeScaledFile(fileName);
    }

    /**
     * This is a two-pass decode. The first pass, with inJustDecodeBounds set, only fills outWidth
     * and outHeight and allocates no pixels. The sample size is then chosen, and the second pass
     * decodes the scaled bitmap. If inJustDecodeBounds were not reset to false, the second call
     * would return no bitmap either.
     */
    private static synchronized Bitmap decodeScaledFile(String fileName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        options.inSampleSize = calculateSampleSize(options, maxImageWidth, maxImageHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(fileName, options);
    }

    /**
     * Uses the same two-pass scheme as decodeScaledFile, but reads a resource through
     * JniApi.appcontext and takes its bounds as parameters, which hide the class constants.
     */
    private static synchronized Bitmap decodeScaledResource(int resId, int maxImageWidth, int maxImageHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(JniApi.appcontext.getResources(), resId, options);
        options.inSampleSize = calculateSampleSize(options, maxImageWidth, maxImageHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(JniApi.appcontext.getResources(), resId, options);
    }

    /**
     * Starts from the ratio of the shorter side to its bound, then raises the sample size until
     * the decoded pixel count is at most twice the bounds' area. Example: a 4000x3000 image with
     * 800x800 bounds is wider than tall, so the start is round(3000/800) = round(3.75) = 4. Then
     * 12,000,000 / 16 = 750,000, which is not above 1,280,000, so 4 is returned. An image within
     * both bounds keeps 1.
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int maxImageWidth, int maxImageHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        final int maxSize = maxImageHeight * maxImageWidth * 2;
        if (height > maxImageHeight || width > maxImageWidth) {

            // Calculate ratios of height and width to requested height and width
            if (width > height) {
                // Using the shorter side lets the longer side stay above its bound after scaling.
                // The area loop below is what limits the total.
                inSampleSize = Math.round((float) height / (float) maxImageHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) maxImageWidth);
            }

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into memory. So we should be more
            // aggressive with sample down the image (=larger inSampleSize).
            final float totalPixels = width * height;
            final float borderPixels = maxSize;
            // Anything more than 2x the requested pixels we'll sample down further
            while (totalPixels / (inSampleSize * inSampleSize) > borderPixels) {
                inSampleSize++;
            }

        }

        return inSampleSize;
    }

    /**
     * Returns null for a null or empty key. Logged-in users get keys built with their user id.
     * Anonymous users get the ANDROID_ID, or a saved UUID, as the prefix. LOG keys embed a fresh
     * random UUID on every call, so the same key never gives the same LOG result twice; WORD and
     * all other types stay stable for the same user and key. Example: user "42", WORD, key "apple"
     * gives "word-u-42-u-apple".
     */
    public static String buildCacheKey(DocumentType type, String key) {
        String cacheKey = null;
        if (!TextUtils.isEmpty(key)) {
            if (AppSettings.isLoggedIn()) {
                String userid = AppSettings.getUserId();
                if (type == DocumentType.WORD) {
                    cacheKey = String.format("word-u-%s-u-%s", userid, key);
                } else if (type == DocumentType.LOG) {
                    cacheKey = String.format("log-%s-u-%s-u-%s", UUID.randomUUID().toString(), userid, key);
                } else {
                    // Every type other than WORD and LOG takes this config form; the anonymous
                    // branch below uses the bookdefault form for the same case.
                    cacheKey = String.format("config-u-%s-u-%s", userid, key);
                }
            } else {
                String id = null;
                try {
                    // A failure reading the secure setting is only printed; id stays null and the
                    // saved anonymous id is used instead.
                    id = Settings.Secure.getString(JniApi.appcontext.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Without an ANDROID_ID a random UUID is generated once and saved, so anonymous
                // keys stay the same from call to call.
                if (TextUtils.isEmpty(id))
                    id = getAnonymousId();
                if (type == DocumentType.WORD) {
                    cacheKey = String.format("%s-worddefault-%s", id, key);
                } else if (type == DocumentType.LOG) {
                    cacheKey = String.format("%s-%s-logdefault-%s", id, UUID.randomUUID().toString(), key);
                } else {
                    cacheKey = String.format("%s-bookdefault-%s", id, key);
                }
            }
        }
        return cacheKey;
    }

    /**
     * Memoized by getAnonymousId, so after the first call the file is not read again in this
     * process.
     */
    private static String anonymousId;

    /**
     * synchronized so that two first callers cannot each generate and write a different UUID. The
     * saved text is trimmed because readFile adds a newline after every line. A missing, empty or
     * whitespace-only file produces a new UUID, which is written to filesDir/anonymous_id. If that
     * write fails it is only printed, so the id holds for this process but a new one is made when
     * the file is next read.
     */
    private static synchronized String getAnonymousId() {
        if (anonymousId == null) {
            String path = new File(JniApi.appcontext.getFilesDir(), "anonymous_id").getAbsolutePath();
            String saved = readFile(path);
            saved = saved == null ? null : saved.trim();
            if (TextUtils.isEmpty(saved)) {
                saved = UUID.randomUUID().toString();
                writeFile(saved, path);
            }
            anonymousId = saved;
        }
        return anonymousId;
    }

    /**
     * Looks for recite.cblite under cbResDir. Any exception during the check is printed and
     * reported as false.
     */
    public static boolean hasCbLite() {
        try {
            File file = new File(cbResDir + File.separator + "recite.cblite");
            if (file.exists()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getImagesDir() {
        return imagesDir;
    }

    /**
     * These shared databases and the version file sit directly in rootDir, so their paths depend
     * on initDirs having set it.
     */
    public static String getDownloadCacheDbPath() {
        return rootDir + "downloadCache.db";
    }

    public static String getBooksDbPath() {
        return rootDir + "books.db";
    }

    public static String getWordsDbPath(String id) {
        // Per-book files live in bookResDir/<id>/, so id "b7" gives bookResDir + "b7/words.db".
        return getBookDir(id) + "words.db";
    }

    public static String getImagesDbPath(String id) {
        return getBookDir(id) + "images.db";
    }

    private static String getBookDir(String id) {
        // The trailing separator lets callers append file names directly. The id is used as given.
        return bookResDir + id + File.separator;
    }

    public static String getVersionFilePath() {
        return rootDir + ".ver.txt";
    }

    /**
     * Returns "" when sizing throws. A missing or empty folder gives "0", because getDirectorySize
     * returns 0 and formatSize maps that to "0".
     */
    public static String getBookSizeText(String id) {
        String ret = "";
        try {
            File bookDir = new File(getBookDir(id));
            ret = formatSize(getDirectorySize(bookDir));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getDailyDbPath() {
        return rootDir + "daily.db";
    }

    public static boolean hasDownloadCache() {
        return new File(getDownloadCacheDbPath()).exists();
    }

    public static boolean hasBooksDb() {
        // A zero-length books.db counts as absent, and so does a zero-length words.db in
        // hasWordsDb. images.db and the download cache only need to exist.
        return new File(getBooksDbPath()).exists() && new File(getBooksDbPath()).length() > 0;
    }

    private static boolean hasBookDir(String id) {
        File bookDir = new File(getBookDir(id));
        return bookDir.exists();
    }

    public static boolean hasWordsDb(String id) {
        File file = new File(getWordsDbPath(id));
        return file.exists() && file.length() > 0;
    }

    public static boolean hasImagesDb(String id) {
        return new File(getImagesDbPath(id)).exists();
    }

    /**
     * The ".tmp" sibling of images.db is what getBookDownloadState treats as the WAITING state.
     */
    private static boolean hasImagesTempFile(String id) {
        File file = new File(getImagesDbPath(id));
        return new File(file.getAbsolutePath() + ".tmp").exists();
    }

    public static boolean isDailyDbMissing() {
        return !(new File(getDailyDbPath()).exists());
    }

    /**
     * The rm process is started and waited for. The result is false when the process cannot be
     * started or ends with a non-zero exit code.
     */
    public static boolean deleteBookDir(String id) {
        // A missing folder returns true without running anything. waitFor blocks the calling
        // thread until rm ends.
        boolean ret = true;
        try {
            File bookDir = new File(getBookDir(id));
            if (bookDir.exists()) {
                String[] cmd = {"rm", "-rf", bookDir.getAbsolutePath()};
                Runtime runtime = Runtime.getRuntime();
                try {
                    Process process = runtime.exec(cmd);
                    ret = process.waitFor() == 0;
                    process.destroy();
                } catch (IOException e) {
                    ret = false;
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            ret = false;
            e.printStackTrace();
        }

        return ret;
    }

    private static boolean deleteWordsDb(String id) {
        // The result ignores File.delete's own return value; only a thrown exception gives false.
        // The two delete helpers below follow the same rule.
        boolean ret = true;
        try {
            File dbFile = new File(getWordsDbPath(id));
            if (dbFile.exists()) {
                dbFile.delete();
            }
        } catch (Exception e) {
            ret = false;
            e.printStackTrace();
        }

        return ret;
    }

    public static boolean deleteImagesDb(String id) {
        boolean ret = true;
        try {
            File dbFile = new File(getImagesDbPath(id));
            if (dbFile.exists()) {
                dbFile.delete();
            }
        } catch (Exception e) {
            ret = false;
            e.printStackTrace();
        }
        return ret;
    }

    public static boolean deleteImagesTempFile(String id) {
        boolean ret = true;
        try {
            File dbFile = new File(getImagesDbPath(id) + ".tmp");
            if (dbFile.exists()) {
                dbFile.delete();
            }
        } catch (Exception e) {
            ret = false;
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 获取书籍下载状态
     * <p/>
     * UNDOWNLOAD = 0;
     * DOWNLOADING = 1;
     * WAITING = 2;
     * FINISHED = 3;
     */
    public static int getBookDownloadState(String id) {
        // Checked in this order: an existing images.db gives 3. Otherwise, no queued task gives 0.
        // With a task, a .tmp images file gives 2; failing that, task status 3 maps to 0 and any
        // other status to 1. Any exception leaves 0.
        int ret = 0;
        try {
            if (hasImagesDb(id)) {
                ret = 3;
            } else {
                DownloadTask task = DownloadTasks.findTaskById(id);
                if (task != null) {
                    File file = new File(getImagesDbPath(id));
                    if (new File(file.getAbsolutePath() + ".tmp").exists()) {
                        ret = 2;
                    } else {
                        if (task.getStatus() == 3) {
                            ret = 0;
                        } else {
                            ret = 1;
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * makeKey("book", 5) gives "book_5".
     */
    public static String makeKey(String prefix, int id) {
        return prefix + "_" + id;
    }

    /**
     * 保存版本信息
     */
    public static void saveVersion(FileVersion ver) {
        // The check time is stored before anything else, so it is saved even when no text is
        // written. With more than one version held by ReciteApplication, the element equal to ver
        // is replaced and the whole list is written. With exactly one, the file on disk is parsed
        // and the entry with matching type and id is replaced. With none, nothing is written.
        if (ver != null) {
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // This Gson only reads the old file with the given date pattern. Writing uses separate
            // builders with IsoDateTypeAdapter.
            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new UtcDateDeserializer(dateFormat))
                    .create();
            AppSettings.getInstance().setLongValue("key_recite_last_check_ver_time", System.currentTimeMillis());
            try {
                if (ReciteApplication.getFileVersions() != null && ReciteApplication.getFileVersions().length > 0) {
                    String text = null;
                    if (ReciteApplication.getFileVersions().length > 1) {
                        // Arrays.asList gives a fixed-size list, so entries are replaced with set
                        // rather than added or removed.
                        List<FileVersion> vers = Arrays.asList(ReciteApplication.getFileVersions());
                        vers.set(vers.indexOf(ver), ver);
                        text = new GsonBuilder().registerTypeAdapter(Date.class, new IsoDateTypeAdapter()).create
                                ().toJson(vers);
                    } else {
                        String oldText = readFile(getVersionFilePath());
                        if (!TextUtils.isEmpty(oldText)) {
                            FileVersion[] oldVers = null;
                            try {
                                // Unparsable old text is only printed; oldVers stays null and the
                                // file is left untouched.
                                oldVers = gson.fromJson(oldText, FileVersion[].class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            if (oldVers != null && oldVers.length > 0) {
                                List<FileVersion> vers = Arrays.asList(oldVers);
                                for (int i = 0; i < vers.size(); i++) {
                                    FileVersion old = vers.get(i);
                                    // Only the first entry with the same type and id is replaced.
                                    // If none matches, the old list is written back unchanged. A
                                    // null type or id on ver throws, the outer catch handles it,
                                    // and the write is skipped.
                                    if (ver.type.equals(old.type) && ver.id.equals(old.id)) {
                                        vers.set(i, ver);
                                        break;
                                    }
                                }

                                text = new GsonBuilder().registerTypeAdapter(Date.class, new IsoDateTypeAdapter())
                                        .create().toJson(vers);
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(text)) {
                        writeFile(text, getVersionFilePath());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 同步版本信息
     */
    public static void syncVersions(String bookid, String cloudid) {
        // An empty, missing or unparsable version file triggers the call with true and no ids, and
        // its return value is not used here. Otherwise only the given book and cloud ids are
        // requested, and the first returned version is merged through saveVersion.
        try {
            String oldText = readFile(getVersionFilePath());

            FileVersion[] oldVers = null;
            if (!TextUtils.isEmpty(oldText)) {
                try {
                    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new IsoDateDeserializer(dateFormat))
                            .create();
                    oldVers = gson.fromJson(oldText, FileVersion[].class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            if (oldVers == null || oldVers.length == 0) {
                StudyWebApi.getUpdatedVersions(true, null, null);
            } else {
                List<FileVersion> vers = StudyWebApi.getUpdatedVersions(false, bookid, cloudid);
                if (CollectionUtils.isNotEmpty(vers)) {
                    saveVersion(vers.get(0));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 数据库为空或查询出错时也返回 true
    public static boolean tableExists(SQLiteDatabase db, String tableName) {
        // Counts sqlite_master rows of type 'table' whose name matches the bound parameter. Only a
        // successful count of 0 gives false.
        boolean ret = true;
        if (db != null) {
            try {
                int count = 0;
                Cursor cursor = db.rawQuery("SELECT COUNT (*) FROM sqlite_master where type = 'table' and name = ?;",
                        new String[]{tableName});
                if (cursor != null && cursor.moveToFirst()) {

                    count = cursor.getInt(0);
                }

                if (cursor != null) {
                    cursor.close();
                }
                if (count == 0) {
                    ret = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static File toFile(String filePath) {
        return new File(filePath);
    }

    /**
     * mkdirs also creates any missing parent folders.
     */
    public static void ensureDir(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * The unit index is the floor of log base 1024 of the size. Example: 1,572,864 bytes gives
     * 6.197 / 3.010 ≈ 2.06, so index 2, and 1,572,864 / 1024² = 1.5, giving "1.5 MB". 1023 stays
     * at index 0 and prints "1,023 B". Zero or negative sizes give "0" with no unit.
     */
    public static String formatSize(long size) {
        if (size <= 0) {
            return "0";
        }

        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
        return decimalFormat.format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * 计算目录的大小, 单位为字节
     */
    public static long getDirectorySize(File dir) {
        // Recurses into every entry that is not a plain file. listFiles returns null for a missing
        // path or a non-directory, which ends that branch with 0.
        long ret = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            if (file.isFile()) {
                ret += file.length();
            } else {
                ret += getDirectorySize(file);
            }
        }
        return ret;
    }

    /**
     * Copy the asset at the specified path into the given directory.
     *
     * @param path Path to asset, relative to app's assets directory.
     */
    @SuppressWarnings("resource")
    public static void copyAsset(Context context, String path, String copyIntoPath) {
        // The asset is written to copyIntoPath joined with the same relative path, so any
        // subfolders in path must already exist there. Otherwise the FileOutputStream fails and
        // the error is swallowed. The closeQuietly calls in finally repeat the successful closes
        // and also cover the failure path.
        AssetManager assetManager = context.getAssets();

        InputStream in = null;
        OutputStream out = null;

        try {
            in = assetManager.open(path);
            File outFile = new File(copyIntoPath, path);
            out = new FileOutputStream(outFile);
            copyStream(in, out);
            in.close();
            out.flush();
            out.close();
        } catch (IOException e) {
            // 复制失败时忽略
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Both streams are left open for the caller
     * to close.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }


    public static String getAppVersionName() {
        // "1.0.0" is returned when the package lookup fails.
        String versionName = "1.0.0";
        try {
            versionName = JniApi.appcontext.getPackageManager().getPackageInfo(JniApi.appcontext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    public static String getCoverImagePath() {
        // Looks up the disk-cache entry for SERVER + "/recite/cover.jpg" twice. Returns null when
        // the image loader has no cached file for that URL.
        return ImageLoader.getInstance().getDiskCache().get(com.altatro.dict.AppConfig.SERVER + "/recite/cover.jpg") == null ? null : ImageLoader.getInstance().getDiskCache()
                .get(com.altatro.dict.AppConfig.SERVER + "/recite/cover.jpg").getPath();
    }

    public static boolean hasCoverImage() {
        String coverFilePath = getCoverImagePath();
        // True only when a cached path exists and that file is still on disk.
        return TextUtils.isEmpty(coverFilePath) ? false : new File(coverFilePath).exists();
    }

    public static Long toLong(Object orig) {
        // An Integer is widened and a Double is truncated toward zero, so 2.9 becomes 2. Anything
        // else is cast: null passes through as null, and any other type throws, is printed, and
        // leaves 0.
        Long ret = 0L;
        try {
            if (orig instanceof Integer) {
                ret = new Long(((Integer) orig).intValue());
            } else if (orig instanceof Double) {
                ret = new Long(((Double) orig).longValue());
            } else {
                ret = (Long) orig;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private static String toText(Object orig) {
        // Strings pass through unchanged. Other values go through String.valueOf, so null becomes
        // "null".
        String ret = "";
        try {
            if (orig instanceof String) {
                ret = (String) orig;
            } else {
                ret = String.valueOf(orig);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * FileWriter is opened without append, so the file is replaced. Errors are printed, not
     * thrown, so callers cannot tell whether the text was written.
     */
    public static void writeFile(String text, String outputFile) {
        FileWriter fw = null;
        try {
            fw = new FileWriter(outputFile);
            fw.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fw != null) {
                try {
                    fw.flush();
                    fw.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null only when the file is missing. A read failure returns whatever was gathered so
     * far, possibly "". Every line, including the last, gets a trailing "\n", so a file holding
     * "abc" with no newline comes back as "abc\n".
     */
    public static String readFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        StringBuilder fileContents = new StringBuilder();
        BufferedReader reader;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            String newline = "\n";
            while ((line = reader.readLine()) != null) {
                fileContents.append(line).append(newline);
            }

            reader.close();
        } catch (Exception e) {//do nothing
        }

        return fileContents.toString();
    }
}
