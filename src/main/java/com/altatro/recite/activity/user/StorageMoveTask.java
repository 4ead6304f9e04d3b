/*
 * Moves the dictionary data folder from the activity's current storage root to the root the user
 * selected, with a horizontal progress dialog shown throughout. The constructor builds and shows
 * that dialog on the activity, so the task must be created on the main thread. doInBackground runs
 * moveStorage, which returns a status code from 0 to 4, and onPostExecute maps that code to a
 * toast or dialog and then restarts the download service. Progress callbacks pass reportProgress a
 * three-string array of message, progress and flag, which updateProgress applies to the dialog.
 */
package com.altatro.recite.activity.user;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.altatro.dict.LocalStorage;
import com.altatro.dict.util.StorageUtils;
import com.altatro.recite.R;
import com.altatro.recite.util.StorageSettings;
import com.altatro.recite.support.service.download.DownloadTasks;
import com.altatro.recite.view.ToastHelper;

import java.io.File;
import java.io.IOException;

final class StorageMoveTask extends AsyncTask {
    final SwitchLocalStorageActivity activity;

    StorageMoveTask(SwitchLocalStorageActivity activity) {
        this.activity = activity;
        // The dialog is stored on the activity rather than in this task, so progress updates, the
        // result step and later tasks all reach it through the activity.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setTitle(activity.getString(R.string.dialog_moving_title_copy));
        activity.progressDialog.setMessage("update...");
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        activity.progressDialog.show();
        activity.progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected Object doInBackground(Object... object) {
        return moveStorage();
    }

    @Override
    protected void onPostExecute(Object result) {
        onMoveResult((Integer) result);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[]) values);
    }

    // Lets the progress callbacks publish progress from outside this task
    void reportProgress(String[] values) {
        publishProgress(values);
    }

    /**
     * Returns 0 for a missing source folder, an unset target or an escaped IOException, 1 when
     * free space is below the source size, 2 when the copy fails, 3 on success and 4 when
     * LocalStorage.canMove refuses.
     */
    private Integer moveStorage() {
        int result;
        try {

            if (!LocalStorage.canMove()) {
                result = 4;
            } else {
                File fileFrom =
                        new File(activity.currentPath, activity.getString(R.string.dict_native_root));
                if (!fileFrom.exists()) {
                    result = 0;
                } else {
                    if (activity.selectedPath == null) {
                        result = 0;
                    } else {
                        String fileToPath = activity.selectedPath;

                        // Compares free external space in MB with the source folder's size in MB;
                        // for example, 300 MB free and a 450 MB folder gives code 1 and nothing is
                        // copied.
                        if (StorageUtils.getExternalAvailableMb() < StorageUtils.getDirSizeMb(fileFrom)) {
                            result = 1;
                        } else {
                            // The moving-flag path under the source goes to makePathDir before any
                            // copying, and the outer catch removes it if a later IOException
                            // reaches that catch.
                            File tmpLock =
                                    new File(fileFrom, StorageSettings.movingFlagName);
                            LocalStorage.makePathDir(tmpLock);

                            File fileTo =
                                    new File(activity.selectedPath, activity.getString(R.string.dict_native_root));
                            LocalStorage.makePathDir(fileTo);
                            try {
                                // Copy progress reaches the dialog through
                                // StorageMoveCopyCallback; on IOException the partial target is
                                // deleted with progress and code 2 is returned at once, leaving
                                // the source folder in place.
                                StorageUtils.copyWithProgress(fileFrom, fileTo, new StorageMoveCopyCallback(this));
                            } catch (IOException ex) {
                                StorageUtils.deleteWithProgress(fileTo.getAbsolutePath(), new StorageMoveErrorCallback(this));
                                return 2;
                            }

                            // The config directory follows the data: it is deleted under the
                            // source and created under the target before the source folder is
                            // removed.
                            File originLockFile =
                                    new File(fileFrom, StorageSettings.configDirName);
                            if (originLockFile.exists())
                                originLockFile.delete();

                            tmpLock = new File(fileTo, StorageSettings.configDirName);
                            LocalStorage.makePathDir(tmpLock);

                            // A failed delete of the source is only logged, so the move still
                            // reports code 3 even if old files remain.
                            try {
                                StorageUtils.deleteWithProgress(fileFrom.getAbsolutePath(),
                                        new StorageMoveDeleteCallback(this));
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            result = 3;

                        }
                    }
                }
            }

        } catch (IOException ex2) {
            // An IOException that escapes outside the copy step ends with code 0, after an attempt
            // to remove the moving flag under currentPath.
            try {
                File tmpLock =
                        new File(new File(activity.currentPath,
                                activity.getString(R.string.dict_native_root)), StorageSettings.movingFlagName);
                if (tmpLock.exists()) tmpLock.delete();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            result = 0;
        }
        return result;
    }

    /**
     * Runs on the main thread after the background move. It closes the progress dialog and reacts
     * to the status code, then restarts the download service for every code, including any value
     * outside 0 to 4.
     */
    private void onMoveResult(Integer result) {
        super.onPostExecute(result);
        activity.progressDialog.dismiss();
        switch (result) {
            case 0: /* 移动失败 */
                // Redrawing the list puts the check back on currentPath, undoing the tick on the
                // path the user chose, because the adapter checks only the current path.
                activity.adapter.notifyDataSetChanged();
                ToastHelper.showError(activity.getApplicationContext()
                        , activity.getString(R.string.localstorage_move_error));
                break;
            case 1: /* 空间不足 */
                ToastHelper.showError(activity.getApplicationContext()
                        , activity.getString(R.string.localstorage_move_nospace));
                break;
            case 2: /* copy失败 */
                ToastHelper.showError(activity.getApplicationContext()
                        , activity.getString(R.string.localstorage_move_copy_fail));
                break;
            case 3: /* copy成功 */
                ToastHelper.showSuccess(activity.getApplicationContext()
                        , activity.getString(R.string.localstorage_move_copy_success));
                // On success the new root becomes the global root, the activity's current path and
                // the saved preference, so the next redraw shows the new path as checked.
                StorageSettings.mainRootPath = activity.selectedPath;
                activity.currentPath = activity.selectedPath;
                PreferenceManager
                        .getDefaultSharedPreferences(activity)
                        .edit()
                        .putString(StorageSettings.rootPathPrefKey, StorageSettings.mainRootPath)
                        .commit();
                PreferenceManager
                        .getDefaultSharedPreferences(activity)
                        .edit()
                        .putString(StorageSettings.rootPathPrefKey, StorageSettings.mainRootPath)
                        .commit();
                try {
                    activity.showMoveSuccessDialog();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 4: /*无法移动*/
                // Code 4 asks the user what to do: OK just cancels the alert, while the ignore
                // button clears the lock and retries the move with a new task.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.dialog_localstorage_ismoving))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.dialog_button_ok),
                                new StorageMoveCancelListener(this))
                        .setNegativeButton(activity.getString(R.string.dialog_ignore),
                                new StorageMoveRetryListener(this));
                AlertDialog alert = builder.create();
                alert.show();
                break;
        }
        DownloadTasks.startDownloadService(activity);
    }

    private void updateProgress(String... values) {
        super.onProgressUpdate(values);
        try {
            // values holds the message, the progress and the flag; a progress string that is not a
            // number is logged, and the dialog is left unchanged.
            int val = Integer.parseInt(values[1]);
            // Flag 1 switches the title to the delete phase, and nothing in this task switches it
            // back.
            if ("1".equals(values[2])) {
                activity.progressDialog.setTitle(activity.getString(R.string.dialog_moving_title_delete));
            }
            activity.progressDialog.setMessage(values[0]);
            activity.progressDialog.setProgress(val);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
