/*
 * Shows one status-bar notification per download task, keyed by the hash of the task id so that
 * every post, update and cancel hits the same entry. DownloadService creates a progress
 * notification when a task starts and feeds percentages through updateProgress. On failure it
 * cancels that entry and briefly posts the error variant under the same key. Tapping either
 * notification opens BookDetailActivity for that book.
 */
package com.altatro.recite.support.service.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.activity.recite.BookDetailActivity;

public class DownloadNotification {
    private NotificationManager notificationManager;
    private Notification notification;
    DownloadTask task;
    private int progressValue;
    Context context;

    /**
     * Builds and posts the progress notification at once, so construction alone makes it visible;
     * the task id must be non-null.
     */
    public DownloadNotification(DownloadTask task, Context context) {
        this.task = task;
        final Intent intent = new Intent(context, DownloadNotification.class);
        final PendingIntent pendingIntent = PendingIntent.getActivity(
                context.getApplicationContext(), 0, intent, 0);
        notification = new Notification(
                android.R.drawable.stat_sys_download, context.getString(ResourceIds.image_notification_startdownload)
                        + task.getName() + "\"", System.currentTimeMillis());
        // The notification is ongoing, so the user cannot dismiss it; it stays until cancel().
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.contentView = new RemoteViews(
                context.getPackageName(),
                LayoutIds.notification_download_progress);
        notification.contentIntent = pendingIntent;
        notification.contentView
                .setTextViewText(IdResources.title, context
                        .getString(ResourceIds.image_notification_download) + task.getName() + "\"");
        // The bar's maximum is 100, so updateProgress takes percentages from 0 to 100.
        notification.contentView.setProgressBar(IdResources.progress_bar,
                100, 0, false);
        notification.contentView.setTextViewText(IdResources.progress_text,
                "0%");
        Intent itent = new Intent(context, BookDetailActivity.class);
        itent.putExtra("show_book_id", this.task.getId());
        itent.putExtra("downloadAction", true);
        // This replaces the intent set above. Using the id hash as the request code gives each
        // book its own PendingIntent, carrying show_book_id and downloadAction.
        notification.contentIntent = PendingIntent.getActivity(context, this.task
                .getId().hashCode(), itent, 0);
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(task.getId().hashCode(), notification);
    }
    /**
     * Error variant with an error icon and msg as ticker and title, and no progress values.
     * Posting under the same key replaces any progress entry still shown for the task.
     */
    public DownloadNotification(DownloadTask task, Context context, String msg) {
        this.task = task;
        final Intent intent = new Intent(context, DownloadNotification.class);
        final PendingIntent pendingIntent = PendingIntent.getActivity(
                context.getApplicationContext(), 0, intent, 0);
        notification = new Notification(
                android.R.drawable.stat_notify_error, msg + "\"",
                System.currentTimeMillis());
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.contentView = new RemoteViews(
                context.getPackageName(),
                LayoutIds.notification_download_progress);
        notification.contentIntent = pendingIntent;
        notification.contentView
                .setTextViewText(IdResources.title,
                        task.getName() + "\"  "
                                + msg);
        Intent itent = new Intent(context, BookDetailActivity.class);
        itent.putExtra("show_book_id", this.task.getId());
        itent.putExtra("downloadAction", true);
        notification.contentIntent = PendingIntent.getActivity(context, this.task
                .getId().hashCode(), itent, 0);
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(task.getId().hashCode(), notification); 
    }

    /**
     * Re-posts under the same key; the error constructor has already posted once.
     */
    public final void showNotification() {
        notificationManager.notify(task.getId().hashCode(), notification);
    }

    /**
     * Example: 42 sets the bar to 42 of 100 and the label to "42%", then re-posts so the changed
     * views reach the status bar.
     */
    public final void updateProgress(int progress) {
        notification.contentView.setProgressBar(IdResources.progress_bar,
                100, progress, false);
        notification.contentView.setTextViewText(IdResources.progress_text,
                String.valueOf(progress) + "%");
        notificationManager.notify(task.getId().hashCode(), notification);
    }

    /**
     * A later updateProgress on this object would post the entry again.
     */
    public final void cancel() {
        notificationManager.cancel(task.getId().hashCode());
        context = null;
    }
}
