/*
 * Resolves and persists where the dictionary library lives on external storage, and answers lock,
 * move and writability questions about that location. The first construction runs
 * checkStoragePath, which reads the saved root from default SharedPreferences and sets the static
 * MAIN_PATH_TYPE. When that is SUCCESS or MOVING, it then calls setMainLocalLibraryPath to create
 * the library and tmp folders and fill LIBRARY_PATH and TEMP_PATH. All state is static, so the
 * path getters return null until that setup has run. Dialog helpers cover path change, a missing
 * card, an interrupted move and the KitKat permission case.
 */
package com.altatro.dict;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.altatro.dict.util.JniApi;
import com.altatro.dict.util.StorageUtils;
import com.altatro.recite.DrawableResources;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.util.ConfirmListener;
import com.altatro.recite.util.StorageSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;


public class LocalStorage
{
	// vars
	private static Context appcontext = null;
	/**
	 * sharedInstance replaces this on every call while MAIN_DB_TYPE equals MAIN_DB_NOT_EXIST,
	 * which is also its starting value.
	 */
	private static LocalStorage _shared = null;

	private static String RESOURCE_PATH;
	/**
	 * Outcome of checkStoragePath; only SUCCESS and MOVING make the constructor set the library
	 * paths, and showMovingAlert forces it to SUCCESS.
	 */
	public static int MAIN_PATH_TYPE = 0;
	public static final int	MAIN_PATH_TYPE_USING = 0;
	public static final int	MAIN_PATH_TYPE_MOVING = 1;
	public static final int	MAIN_PATH_TYPE_CHANGE = 2;
	public static final int	MAIN_PATH_TYPE_KITKAT = 3;
	public static final int	MAIN_PATH_TYPE_ERROR	= 4;
	public static final int	MAIN_PATH_TYPE_SUCCESS = 5;
	
	private static String LIBRARY_PATH;
	private static String TEMP_PATH;

	public static int MAIN_DB_TYPE = 0;
	public static final int	MAIN_DB_NOT_EXIST = 0;
	public static final int	MAIN_DB_CONSICE = 1;
	public static final int	MAIN_DB_NORMAL = 2;
	public static final int MAIN_DB_SDCARD_NOT_READY = 3;

	public static String tempLastLocalLibParentPath;
	
	// static
	public static LocalStorage sharedInstance()
	{
		if(_shared == null)
		{
			_shared = new LocalStorage(JniApi.appcontext);
		}
		else if(MAIN_DB_TYPE == MAIN_DB_NOT_EXIST)
		{
			_shared = new LocalStorage(JniApi.appcontext);
		}
		
		return _shared;
	}
	
	
	// constructor
	public LocalStorage(Context _m)
	{
		// Setup runs only for the first instance because appcontext is static; later instances,
		// including those rebuilt by sharedInstance, skip it.
		if(appcontext == null)
		{
			appcontext = _m;
			StorageSettings.nativeRootName = appcontext.getString(ResourceIds.dict_native_root);
			RESOURCE_PATH = appcontext.getFilesDir().getAbsolutePath();
			
			// The root is searched only while no main root path is known, so a root set earlier in
			// the process is reused.
			if(TextUtils.isEmpty(StorageSettings.mainRootPath))
			{
				checkStoragePath();
			}
			
			if(MAIN_PATH_TYPE == MAIN_PATH_TYPE_SUCCESS || MAIN_PATH_TYPE == MAIN_PATH_TYPE_MOVING)
			{
				setMainLocalLibraryPath(appcontext);
			}
		}
	}

	// get resource path
	public static String getResourcePath()
	{
		return RESOURCE_PATH;
	}

	
	// get library path
	public static String getLibraryPath()
	{
		return LIBRARY_PATH;
	}
	
	public static String getDictPath()
	{
		return LIBRARY_PATH;
	}

	public static String getTempPath()
	{
		return TEMP_PATH;
	}

	// make dir
	public static Boolean makePathDir(File path)
	{
		// Returns false only when mkdirs throws; a false result from mkdirs itself still yields
		// true.
		if(path.exists() == false)
		{
			try
			{
				path.mkdirs();
			}
			catch(Exception e)
			{
				return false;
			}
		}
		return true;
	}
	
	
	public static Boolean storageAvailable()
	{
		Boolean rx = false;
		String sdState = Environment.getExternalStorageState();
		
		// Mounted and mounted read-only storage count as available.
		if(Environment.getExternalStorageDirectory() != null && (sdState.equals("mounted") || sdState.equals("mounted_ro")))
		{
			rx = true;
		}

		return rx;
	}
	
	// storage Available size
	public long storageAvailableSize()
	{
		long rx = 0;
		if( storageAvailable() )
		{
			StatFs stat = new StatFs(getLibraryPath());
			long blockSize = stat.getBlockSize(); //每个存储块的大小
			long blockCount = stat.getAvailableBlocks(); //可以使用的存储块数量
			// Converts bytes to whole megabytes in long math; 4096-byte blocks times 262144 free
			// blocks is 1073741824 bytes, which becomes 1024.
			rx = blockSize * blockCount / 1024 / 1024; // MB
		}
		return rx;
	}
	
	/**
	 * KITKAT when the root is a non-primary volume that rejects a test file, and CHANGE when the
	 * saved root or its library folder is gone. A writable root yields MOVING or SUCCESS depending
	 * on the moving flag. An unwritable root yields USING when it is listed or no dirs are listed,
	 * otherwise CHANGE. With nothing saved a fresh root is chosen and the result is SUCCESS. Any
	 * exception gives ERROR.
	 */
	private static void checkStoragePath()
	{
		boolean onKit = Build.VERSION.SDK_INT >= 19;// Build.VERSION_CODES.KITKAT
		if(onKit && isMainLocalPathOnKITKAT(JniApi.appcontext))
		{
			MAIN_PATH_TYPE = MAIN_PATH_TYPE_KITKAT;
		}
		else
		{
			try
			{
				SharedPreferences settingfile = PreferenceManager.getDefaultSharedPreferences(JniApi.appcontext);
				String returnpath = settingfile.getString(StorageSettings.rootPathPrefKey, null);
				
				if(!TextUtils.isEmpty(returnpath))
				{
					File nativepath = new File(returnpath);
					if(nativepath.exists() && nativepath.isDirectory() == true)
					{
						List<String> storagepaths = StorageUtils.getStorageDirs();
						File nativelibpath = new File(returnpath+"/"+JniApi.appcontext.getString(ResourceIds.dict_native_root));
						if (!nativelibpath.exists())
						{
							MAIN_PATH_TYPE = MAIN_PATH_TYPE_CHANGE;
						}
						else if(nativepath.canWrite() && tryWriteTempFile(nativelibpath.getPath()))
						{
							setMainLocalRootPath(returnpath, false);
							File moveFile = new File(new File(returnpath, JniApi.appcontext.getString(ResourceIds.dict_native_root)), StorageSettings.movingFlagName);
							if(moveFile.exists())
							{
								MAIN_PATH_TYPE = MAIN_PATH_TYPE_MOVING;
							}
							else
							{
								MAIN_PATH_TYPE = MAIN_PATH_TYPE_SUCCESS;
							}
						}
						else
						{
							if(storagepaths != null && storagepaths.size() != 0)
							{
								if(storagepaths.indexOf(returnpath)>=0)
								{
									MAIN_PATH_TYPE = MAIN_PATH_TYPE_USING;
								}
								else
								{
									MAIN_PATH_TYPE = MAIN_PATH_TYPE_CHANGE;
								}
							}
							else
							{
								MAIN_PATH_TYPE = MAIN_PATH_TYPE_USING;
							}
						}
					}
					else
					{
						MAIN_PATH_TYPE = MAIN_PATH_TYPE_CHANGE;
					}
				}
				else
				{
					setNewMainLocalRootPath();
					MAIN_PATH_TYPE = MAIN_PATH_TYPE_SUCCESS;
				}	
			}
			catch(Exception e)
			{
				MAIN_PATH_TYPE = MAIN_PATH_TYPE_ERROR;
			}
		}
	}
	
	/**
	 * One storage dir means the default external storage is used; otherwise the first dir already
	 * holding the native root with its config folder wins, with the default as fallback.
	 */
	static void setNewMainLocalRootPath()
	{
		List<String> storagepaths = StorageUtils.getStorageDirs();
		if(storagepaths.size() == 1)
		{
			setMainLocalRootPath(null, true);
		}
		else
		{
			String returnpath = null;
			for (String path : storagepaths)
			{
				File nativelibpath = new File(path+"/"+JniApi.appcontext.getString(ResourceIds.dict_native_root)+"/"+StorageSettings.configDirName);
				if(nativelibpath.exists())
				{
					returnpath = path;
					break;
				}
			}
			
			if(returnpath != null)
			{
				setMainLocalRootPath(returnpath, false);
			}
			else
			{
				setMainLocalRootPath(null, true);
			}
		}
	}
	
	/**
	 * The default case creates the native root and its config folder and stores their parent, the
	 * external storage directory. Either way the root is committed to preferences, where
	 * checkStoragePath reads it.
	 */
	static void setMainLocalRootPath(String path, boolean isDefaultExternalStorage)
	{
		if(isDefaultExternalStorage == true)
		{
			File s = new File(Environment.getExternalStorageDirectory(), JniApi.appcontext.getString(ResourceIds.dict_native_root));
			LocalStorage.makePathDir(s);
			File s2 = new File(s, StorageSettings.configDirName);
			LocalStorage.makePathDir(s2);
			StorageSettings.mainRootPath = s.getParent();
		}
		else
		{
			StorageSettings.mainRootPath = path;
		}
		
		SharedPreferences settingfile = PreferenceManager.getDefaultSharedPreferences(appcontext);
		Editor setEdtor = settingfile.edit();
		setEdtor.putString(StorageSettings.rootPathPrefKey, StorageSettings.mainRootPath);
		setEdtor.commit();
	}
	
	/**
	 * set Library Path and Temp Path under the main local root
	 */
	public static void setMainLocalLibraryPath(Context context)
	{
		// StorageSettings.mainRootPath and nativeRootName must be set first; the constructor sets
		// the name and setMainLocalRootPath sets the root.
		File s = new File(StorageSettings.mainRootPath, StorageSettings.nativeRootName);
		makePathDir(s);
		LIBRARY_PATH = s.getAbsolutePath();
		File temp = new File(s, "tmp");
		makePathDir(temp);
		TEMP_PATH = temp.getAbsolutePath();
		
		long system_currentTime = System.currentTimeMillis();
		// The timestamp reaches config.txt only the first time, because writeMainConfigFileMessage
		// does not overwrite an existing file.
		writeMainConfigFileMessage(system_currentTime+"\n");
	}

	static void changeNewLibraryFullPath(Activity activity)
	{
		setNewMainLocalRootPath();
		setMainLocalLibraryPath(activity);
	}

	/**
	 * The lock is a directory named lockFileName inside the library path; canMove reports false
	 * while it exists, and removeLock deletes it.
	 */
	public static void createLock() {
		try {
		File temp = new File (getLibraryPath(), StorageSettings.lockFileName);
		makePathDir(temp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void removeLock() {
		try {
		File temp = new File (getLibraryPath(), StorageSettings.lockFileName);
			if (temp.exists())
				temp.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean canMove() {
		try {
			File temp = new File (getLibraryPath(), StorageSettings.lockFileName);
			if (temp.exists())
				return false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * True when the moving flag exists inside the library path; an exception counts as not moving.
	 */
	public static boolean isMoving() {
		try {
			File temp = new File (getLibraryPath(), StorageSettings.movingFlagName);
			if (temp.exists())
				return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * True only on API 19 or later when the chosen root is not the primary external storage
	 * directory and a test file cannot be created in it. Without a saved root, it takes the first
	 * storage dir whose native root folder exists, is writable and reports a length of at least
	 * 1024. That folder's parent is kept in tempLastLocalLibParentPath.
	 */
	public static boolean isMainLocalPathOnKITKAT(Context appcontext)
	{
		boolean rx = false;

		if( !(Build.VERSION.SDK_INT >= 19)) // Build.VERSION_CODES.KITKAT
		{
			return rx;
		}
		else
		{
			SharedPreferences settingfile = PreferenceManager.getDefaultSharedPreferences(appcontext);
			String returnpath = settingfile.getString(StorageSettings.rootPathPrefKey, null);
			
			if(TextUtils.isEmpty(returnpath))
			{
				tempLastLocalLibParentPath = null;
				List<String> storagepaths = StorageUtils.getStorageDirs();
				for (String sdpath : storagepaths)
				{
					File tempfile = new File(sdpath + "/"+appcontext.getString(ResourceIds.dict_native_root));
					if(tempfile.exists() && tempfile.canWrite() && tempfile.length()>=1024)
					{
						tempLastLocalLibParentPath = tempfile.getParent();
						if(tempLastLocalLibParentPath.equals(Environment.getExternalStorageDirectory().getPath()))
						{
							return false;
						}
						else
						{
							return !tryWriteTempFile(tempLastLocalLibParentPath);
						}
					}
				}
				return false;
			}
			else
			{
				if(returnpath.equals(Environment.getExternalStorageDirectory().getPath()))
				{
					return false;
				}
				else
				{
					return !tryWriteTempFile(returnpath);
				}
			}
		}
	}
	
	/**
	 * True when any storage dir after the first accepts a test file; exceptions give false.
	 */
	public static boolean isKITKATSupportSwitch()
	{
		boolean bReturn = false;
		try
		{
			List<String> paths = StorageUtils.getStorageDirs();
			for(int i = 1; i < paths.size(); i++)
			{	// start at index 1, skipping the first storage path
				if(tryWriteTempFile(paths.get(i)))
				{
					bReturn = true;
					break;
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return bReturn;
	}
	
	
	/**
	 * Creates, then deletes, a timestamp-named file; false when that file already exists or
	 * creation throws IOException.
	 */
	public static boolean tryWriteTempFile(String parentPath)
	{
		boolean bReturn = false;
		try
		{
			File tempPath = new File(parentPath, "test_"+System.currentTimeMillis()+".temp");
			bReturn = tempPath.createNewFile();
			if(bReturn)
			{
				tempPath.delete();
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		return bReturn;
	}
	
	/**
	 * Creates the config folder when missing, and writes the message only when config.txt does not
	 * exist yet; IO errors are printed and ignored.
	 */
	public static void writeMainConfigFileMessage(String message)
	{
		try
		{
			File configDir = new File(getLibraryPath() + "/" + StorageSettings.configDirName);
			if(!configDir.exists())
			{
				LocalStorage.makePathDir(configDir);
			}
			
			File configFile = new File(getLibraryPath() + "/"+StorageSettings.configDirName+"/config.txt");
			if(!configFile.exists())
			{
				FileOutputStream fout = new FileOutputStream(configFile);                         
				try
				{
		        OutputStreamWriter myOutWriter = new OutputStreamWriter(fout);

		        myOutWriter.append(message);
		        // Closing the writer flushes the message; the finally block still closes the
		        // stream if append throws.
		        myOutWriter.close();
				}
				finally
				{
		        fout.close();
				}
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Non-cancelable dialog: OK goes to ClearStorageClickListener, cancel goes to
	 * CancelCallbackClickListener, and any exception is swallowed.
	 */
	public static void showMainLocalPathChangeAlert(Activity activity, final ConfirmListener listener) {
	try {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(ResourceIds.storage_path_change_title))
			   .setMessage(activity.getString(ResourceIds.storage_path_change_msg))
			   .setIcon(DrawableResources.ic_launcher)
		       .setPositiveButton(activity.getString(ResourceIds.dialog_button_ok), new ClearStorageClickListener(activity, listener))
		       .setNegativeButton(activity.getString(ResourceIds.dialog_button_cancel), new CancelCallbackClickListener(listener))
		       .setCancelable(false)
		       .create();
		builder.create().show();
	} catch (Exception e) {
	}
}

	/**
	 * Dismissal by back key goes to CancelFinishListener, just as OK goes to
	 * ConfirmFinishClickListener.
	 */
	public static void showNotSDCardAlert(Activity activity, final ConfirmListener listener) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(ResourceIds.alert_title_tip));
		builder.setMessage(activity.getString(ResourceIds.alert_nosd));
		builder.setPositiveButton(activity.getString(ResourceIds.dialog_button_ok), new ConfirmFinishClickListener(listener, activity));
		builder.setOnCancelListener( new CancelFinishListener(listener, activity));
		builder.create().show();
	}
	
	public static void showMovingAlert(Activity activity, File path, final ConfirmListener listener) {
	try {

		File tempFile = path;
		// Without a given path, the file to delete is the moving flag under the main root's native
		// folder.
		if(tempFile == null)
		{
			tempFile = new File(new File(StorageSettings.mainRootPath, activity.getString(ResourceIds.dict_native_root)), StorageSettings.movingFlagName);
		}
	    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	    builder.setTitle(activity.getString(ResourceIds.alert_title_tip));
		builder.setMessage(activity.getString(ResourceIds.dialog_localstorage_ismoving))
		.setPositiveButton(activity.getString(ResourceIds.dialog_button_cancel), new DismissFinishClickListener(listener, activity))
		.setNegativeButton(activity.getString(ResourceIds.dialog_button_ok), new DeleteFileClickListener(tempFile, listener));
		
		builder.create().show();
		
	} catch (Exception e) {
		e.printStackTrace();
	}  finally {
		// Runs even if the dialog fails, so any call moves MAIN_PATH_TYPE out of the MOVING state.
		MAIN_PATH_TYPE = MAIN_PATH_TYPE_SUCCESS;
	}
	}


	/**
	 * Non-cancelable SD permission prompt: OK goes to StartDownloadClickListener, cancel goes to
	 * DismissCallbackClickListener, and exceptions are swallowed.
	 */
	public static void showKitkatPathAlert(Activity activity, final ConfirmListener listener) {
	try {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(ResourceIds.alert_title_tip))
			   .setMessage(activity.getString(ResourceIds.alert_sd_permission))
			   .setIcon(DrawableResources.ic_launcher)
		       .setPositiveButton(activity.getString(ResourceIds.dialog_button_ok), new StartDownloadClickListener(activity, listener))
		       .setNegativeButton(activity.getString(ResourceIds.dialog_button_cancel), new DismissCallbackClickListener(listener))
		       .setCancelable(false)
		       .create();
		builder.create().show();
	} catch (Exception e) {
	}
}
}
