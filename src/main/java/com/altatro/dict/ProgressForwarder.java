/*
 * Turns each copy progress value into a DictCopyTask update ["update: ", progress, "0"]. The "0"
 * keeps the dialog on its copy title.
 */
package com.altatro.dict;

import com.altatro.dict.util.ProgressListener;

final class ProgressForwarder implements ProgressListener {
   
   final DictCopyTask task;

   ProgressForwarder(DictCopyTask dictCopyTask) {
      this.task = dictCopyTask;
   }

   @Override
   public final void onProgress(Integer progress) {
      task.postProgress(new String[]{"update: ", progress.toString(), "0"});
   }
}
