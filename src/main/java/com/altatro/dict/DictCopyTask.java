/*
 * Copies the native dictionary directory from the previous storage parent to the external storage
 * root on a background thread. A horizontal progress dialog is created and shown in the
 * constructor, so the task is built on a thread that can show dialogs. Progress from
 * StorageUtils.copyWithProgress reaches the dialog through ProgressForwarder and postProgress as
 * three strings: message, progress value and phase flag. When the copy returns, the dialog is
 * dismissed and the completion callback runs.
 */
package com.altatro.dict;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;

import com.altatro.dict.util.JniApi;
import com.altatro.dict.util.StorageUtils;
import com.altatro.recite.ResourceIds;

import java.io.File;
import java.io.IOException;

final class DictCopyTask extends AsyncTask<String, String, Integer> {
   private Activity activity;
   private CompletionCallback listener;
   private ProgressDialog progressDialog;

   DictCopyTask(Activity activity, CompletionCallback onReciteCompleteListener) {
      this.activity = activity;
      this.listener = onReciteCompleteListener;
      this.progressDialog = new ProgressDialog(this.activity);
      this.progressDialog.setTitle(this.activity.getString(ResourceIds.dialog_title_move_copy));
      this.progressDialog.setIndeterminate(false);
      this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
      this.progressDialog.show();
      this.progressDialog.setCanceledOnTouchOutside(false);
   }

   /**
    * Returns 3 both when the old directory is absent and after a successful copy, resetting the
    * main local root path in either case. It returns 2 when the copy throws IOException, leaving
    * the root path unchanged.
    */
   private Integer copyDictionary() {
      File oldDir = new File(LocalStorage.tempLastLocalLibParentPath, JniApi.appcontext.getString(ResourceIds.dict_native_root));
      if (!oldDir.exists()) {
         LocalStorage.setMainLocalRootPath(null, true);
         return 3;
      } else {
         File newDir = new File(Environment.getExternalStorageDirectory(), JniApi.appcontext.getString(ResourceIds.dict_native_root));
         // The destination directory is made before copying, so copyWithProgress has an existing
         // target.
         LocalStorage.makePathDir(newDir);

         try {
            StorageUtils.copyWithProgress(oldDir, newDir, new ProgressForwarder(this));
            LocalStorage.setMainLocalRootPath(null, true);
            return 3;
         } catch (IOException e) {
            e.printStackTrace();
            return 2;
         }
      }
   }

   // Lets the progress listener publish updates, since publishProgress is protected.
   void postProgress(String... values) {
      publishProgress(values);
   }

   @Override
   protected final Integer doInBackground(String... data) {
      return this.copyDictionary();
   }

   @Override
   protected final void onPostExecute(Integer result) {
      super.onPostExecute(result);
      // The Integer result is not passed on, so the listener cannot tell code 2 from code 3.
      this.progressDialog.dismiss();
      listener.onComplete();
   }

   @Override
   protected final void onProgressUpdate(String... values) {
      super.onProgressUpdate(values);

      try {
         // values is [message, progress, flag]. The progress is parsed into the bar, and flag "1"
         // switches the title to the move_delete string. ProgressForwarder always sends "0", so
         // its updates keep the copy title. A non-numeric progress or a short array is caught, and
         // that update is dropped.
         int e = Integer.parseInt(values[1]);
         if ("1".equals(values[2])) {
            this.progressDialog.setTitle(this.activity.getString(ResourceIds.dialog_title_move_delete));
         }

         this.progressDialog.setMessage(values[0]);
         this.progressDialog.setProgress(e);
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }
}
