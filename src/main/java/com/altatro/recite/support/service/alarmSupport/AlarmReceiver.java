/*
 * On the alarm broadcast, posts a notification that opens ReciteActivity, then updates the stored
 * alarm named by the "alarm_id" extra.
 */
package com.altatro.recite.support.service.alarmSupport;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.altatro.recite.DrawableResources;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.activity.recite.ReciteActivity;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // 提醒
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        Intent notifyIntent = new Intent(context, ReciteActivity.class);
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notifyIntent, 0);
        builder.setContentIntent(pendingIntent).setSmallIcon(DrawableResources.ic_launcher)
                .setContentTitle(context.getString(ResourceIds.app_name))
                .setContentText(context.getString(ResourceIds.alarm_fire_notif));
        Notification n = builder.getNotification();

        // FLAG_NO_CLEAR keeps the notification from being removed by a clear-all.
        n.flags |= Notification.FLAG_NO_CLEAR;
        // The fixed id -10000 makes each firing replace the previous notification.
        nm.notify(-10000, n);

        // A repeating alarm is set for its next day; one with no repeat day is now off.
        int alarmId = intent.getIntExtra("alarm_id", -1);
        Alarm alarm = AlarmHelper.getAlarm(context.getContentResolver(), alarmId);
        if (alarm != null) {
            AlarmHelper.setAlarmEnabled(context, alarmId, alarm.repeatDays.getMask() != 0);
        }
    }
}
