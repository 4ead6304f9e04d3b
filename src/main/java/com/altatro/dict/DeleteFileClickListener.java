/*
 * On a dialog button click, deletes the given file, sets LocalStorage's main path state to the
 * success value, calls the optional onConfirm and then cancels the dialog.
 */
package com.altatro.dict;

import android.content.DialogInterface;

import com.altatro.recite.util.ConfirmListener;

import java.io.File;

/**
 * 删除指定文件
 *
 */
final class DeleteFileClickListener implements DialogInterface.OnClickListener {

    public final void onClick(DialogInterface dialog, int which) {
        try {
            // The boolean returned by delete is ignored, and any exception is only printed.
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the delete succeeded, so the state becomes success in every case.
        LocalStorage.MAIN_PATH_TYPE = LocalStorage.MAIN_PATH_TYPE_SUCCESS;
        if (callback != null) {
            callback.onConfirm();
        }
        dialog.cancel();
    }


    final File file;
    final ConfirmListener callback;

    DeleteFileClickListener(final File file, final ConfirmListener callback) {
        this.file = file;
        this.callback = callback;
    }
}
