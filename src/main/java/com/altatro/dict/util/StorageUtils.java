/*
 * Finds writable storage directories, reports memory, directory sizes and free space, and deletes
 * or copies directory trees while reporting to a ProgressListener. getStorageDirs keeps the mount
 * points from /proc/mounts that also appear as dev_mount paths in /system/etc/vold.fstab and are
 * readable, writable directories. When that leaves a single entry, it probes two fixed card paths.
 * Both lists start with the primary external storage path, so that path survives the check
 * whenever it is usable.
 */
package com.altatro.dict.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.altatro.recite.util.StorageSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.apache.commons.io.IOUtils;

public final class StorageUtils {

    /**
     * Read once when the class loads. It is the first entry of both lists and is skipped when the
     * same path shows up again while parsing.
     */
    private static final String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().getPath();

    public static List<String> getStorageDirs() {
        List<String> mounts = getMountPoints();
        List<String> vold = getFstabStorageDirs();
        // Walks from the end so that removing index i does not shift the entries still to be
        // visited.
        for (int i = mounts.size() - 1; i >= 0; i--) {
            String m = mounts.get(i);
            File f = new File(m);

            if (!f.exists() || !f.isDirectory() || !f.canWrite() || !f.canRead()) {
                mounts.remove(i);
                continue;
            }
            // /mnt/ext_sdcard is kept even when vold.fstab does not list it.
            if (!vold.contains(m) && !m.equals("/mnt/ext_sdcard")) {
                mounts.remove(i);
                continue;
            }
		}
		vold.clear();
		// Only when exactly one directory is left are /storage/extSdCard and /storage/sdcard1
		// probed. Each is added if it is a writable directory and not already present, so the
		// result can hold up to three entries.
		if (mounts.size() == 1 && mounts != null) {
			try {
				if (mounts.indexOf("/storage/extSdCard") < 0) {
					File f = new File("/storage/extSdCard");
					if (f.exists() && f.isDirectory() && f.canWrite()) {
						mounts.add("/storage/extSdCard");
					}
				}
				if (mounts.indexOf("/storage/sdcard1") < 0) {
					File f = new File("/storage/sdcard1");
					if (f.exists() && f.isDirectory() && f.canWrite()) {
						mounts.add("/storage/sdcard1");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        return mounts;
    }

    /**
     * Takes the second space-separated field of each line whose device starts with
     * /dev/block/vold/. For example, "/dev/block/vold/179:33 /mnt/sdcard2 vfat" adds /mnt/sdcard2.
     * If reading fails, only the primary path is returned.
     */
    private static List<String> getMountPoints() {
        Scanner scanner = null;
        List<String> result = new ArrayList<String>();
        result.add(EXTERNAL_STORAGE_PATH);
        try {
            scanner = new Scanner(new File("/proc/mounts"));
            while (scanner.hasNext()) {
                String line = scanner.nextLine();
                if (line.startsWith("/dev/block/vold/")) {
                    String[] lineElements = line.split(" ");
                    String element = lineElements[1];
                    if (!element.equals(EXTERNAL_STORAGE_PATH)) {
                        result.add(element);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scanner != null) {
                scanner.close();
            }
        }
        return result;
    }

    /**
     * Takes the third field of each dev_mount line and cuts it at the first colon; for example,
     * "/mnt/ext:auto" becomes "/mnt/ext". Every failure, including a missing file, is ignored, and
     * the list then holds only the primary path.
     */
    private static List<String> getFstabStorageDirs() {
        List<String> ext = new ArrayList<String>();
        ext.add(EXTERNAL_STORAGE_PATH);
        Scanner sc = null;
        try {
            File f = new File("/system/etc/vold.fstab");
            sc = new Scanner(f);
            while (sc.hasNext()) {
                String line = sc.nextLine();
                if (line.startsWith("dev_mount")) {
                    String path = line.split(" ")[2];
                    if (path.contains(":")) {
                        path = path.substring(0, path.indexOf(":"));
                    }
                    if (!path.equals(EXTERNAL_STORAGE_PATH))
                        ext.add(path);

                }
            }
        } catch (Exception e) {
        } finally {
            if (sc != null) {
                sc.close();
            }
        }

        return ext;
    }

	/**
	 * Applies the same filtering and probing as getStorageDirs to lists the caller supplies. It
	 * edits mounts in place, empties vold, and returns the same mounts list.
	 */
	private static List<String> getAsvSync(List<String> mounts, List<String> vold) {
		for (int i = mounts.size() - 1; i >= 0; i--) {
			String m = mounts.get(i);
			File f = new File(m);

			if (!f.exists() || !f.isDirectory() || !f.canWrite() || !f.canRead()) {
				mounts.remove(i);
				continue;
			}
			if (!vold.contains(m) && !m.equals("/mnt/ext_sdcard")) {
				mounts.remove(i);
				continue;
			}
		}
		vold.clear();
		if (mounts.size() == 1 && mounts != null) {
			try {
				if (mounts.indexOf("/storage/extSdCard") < 0) {
					File f = new File("/storage/extSdCard");
					if (f.exists() && f.isDirectory() && f.canWrite()) {
						mounts.add("/storage/extSdCard");
					}
				}
				if (mounts.indexOf("/storage/sdcard1") < 0) {
					File f = new File("/storage/sdcard1");
					if (f.exists() && f.isDirectory() && f.canWrite()) {
						mounts.add("/storage/sdcard1");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mounts;
	}

	/**
	 * Probes the two fixed card paths without the single-entry condition that getStorageDirs uses.
	 */
	private static void addKnownSdCards(List<String> mounts) {
		if (mounts != null) {
			try {
				if (mounts.indexOf("/storage/extSdCard") < 0) {
					File f = new File("/storage/extSdCard");
					if (f.exists() && f.isDirectory() && f.canWrite()) {
						mounts.add("/storage/extSdCard");
					}
				}
				if (mounts.indexOf("/storage/sdcard1") < 0) {
					File f = new File("/storage/sdcard1");
					if (f.exists() && f.isDirectory() && f.canWrite()) {
						mounts.add("/storage/sdcard1");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * Parses only the first line of /proc/meminfo and multiplies its second field, in kB, by 1024.
     * For example, "MemTotal: 2048000 kB" returns 2 097 152 000. Returns 0 if the file cannot be
     * read.
     */
    private static long getTotalMemory() {
        long totalMemory = 0L;
        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");
            if (localFileReader != null) {
                BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
                String localObject = localBufferedReader.readLine();
                String[] arrayOfLong = ((String) localObject).split("\\s+");
                totalMemory = Integer.valueOf(arrayOfLong[1]).intValue();
                localBufferedReader.close();
                return totalMemory * 1024;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return totalMemory;
    }

    private static long getAvailableMemory(Context activity) {
        ActivityManager manger = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo meminfo = new ActivityManager.MemoryInfo();
        manger.getMemoryInfo(meminfo);
        return meminfo.availMem;
    }

    /**
     * Sums the bytes of all files below dir and returns whole megabytes, truncated. A failed
     * listing (null array) is caught and counts as 0 bytes.
     */
    public static long getDirSizeMb(File dir) {
        return getDirSize(dir) / (1024 * 1024);
    }

    /**
     * An exception resets the total for that level to 0, so sizes already added from sibling
     * entries are lost too, and the parent adds 0 for the whole subtree.
     */
    private static long getDirSize(File dir) {
        long dirSize = 0;
        try {
            File[] subFile = dir.listFiles();
            for (int i = 0; i < subFile.length; i++) {
                if (subFile[i].isDirectory()) {
                    dirSize += getDirSize(subFile[i]);
                } else {
                    dirSize += subFile[i].length();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            dirSize = 0;
        }
        return dirSize;
    }

    /**
     * Multiplies free blocks by block size as a double, then truncates to whole megabytes. For
     * example, 1 000 000 blocks of 4096 bytes give 3906. Returns 0 if StatFs throws.
     */
    public static long getExternalAvailableMb() {
        long available = 0;
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            double sdAvailSize = (double) stat.getAvailableBlocks() * (double) stat.getBlockSize();
            available = (long) sdAvailSize / (1024 * 1024);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return available;
    }

    /**
     * Deletes depth-first: all children first, then the path itself, and a directory only once it
     * is empty. Every non-empty path reports 50 and then 90, so a listener sees that pair repeated
     * once per entry rather than rising progress. An empty targetDir reports only 90. pl is
     * dereferenced, so it must not be null.
     */
    public static void deleteWithProgress(String targetDir, ProgressListener pl) throws IOException {
        if (!TextUtils.isEmpty(targetDir)) {
            File file = new File(targetDir);
            if (file.isDirectory()) {
                // 处理目录
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteWithProgress(files[i].getAbsolutePath(), pl);
                }
            }
            if (!file.isDirectory()) {
                file.delete();
            } else if (file.listFiles().length == 0) {
                file.delete();
            }
            pl.onProgress(50);
        }
        pl.onProgress(90);
    }

    /**
     * Entries named by either StorageSettings skip value are skipped at every level. Progress is
     * per file: with a 1024-byte buffer, a 4096-byte file reports 25, 50, 75 and 100. IOExceptions
     * are printed and rethrown.
     */
    public static void copyWithProgress(File src, File dest, ProgressListener pl) throws IOException {
    	// percent is local to each call, so each file's progress starts again from 0. A directory
    	// reports nothing of its own.
    	int percent = 0;
        if (src.isDirectory()) {
            if (!dest.exists()) {
            	dest.mkdir();
            }
            String list[] = src.list();
            for (String file : list) {
            	if (file.equals(StorageSettings.skipOnCopy)||file.equals(StorageSettings.alsoSkipOnCopy))
					continue;
                File dest1 = new File(dest, file);
                File src1 = new File(src, file);
				copyWithProgress(src1, dest1, pl);
            }
        } else {
            InputStream is = null;
            OutputStream os = null;
            try {
                is = new FileInputStream(src);
                os = new FileOutputStream(dest);
                byte[] buffer = new byte[1024];
                int length;
                int count = 0;
                // A read of 0 or -1 ends the loop. An empty file never enters it, so src.length()
                // is never used as a zero divisor.
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                    count += length;
                    Integer percentInteger = (int) (((float) count / (float) src.length()) * 100);
                    int currentProgress = percentInteger.intValue();
                    if (currentProgress > percent) {
                    	percent = currentProgress;
                        pl.onProgress(percent);
                    }
                }
                // Closed here so that a close failure goes through the catch and is rethrown;
                // closeQuietly in finally handles the error path.
                is.close();
                os.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
                throw ioe;
            } finally {
                IOUtils.closeQuietly(is);
                IOUtils.closeQuietly(os);
            }
        }
    }
}
