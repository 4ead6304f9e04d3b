/*
 * Reacts to connectivity-change broadcasts for DownloadService, which registers it in onCreate and
 * unregisters it in onDestroy. A connected Wi-Fi network (type 1) starts the service through
 * DownloadTasks, and any other state sets the shared cancel flag that the download loop polls.
 */
package com.altatro.recite.support.service.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class ConnectivityReceiver extends BroadcastReceiver
{
    final DownloadService service;

    ConnectivityReceiver(DownloadService updateService)
    {
        service = updateService;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager)service.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = connectivityManager.getNetworkInfo(0);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(1);
        // downloads only run while wifi is connected
        if (wifi != null && wifi.isConnected())
        {
            DownloadTasks.startDownloadService(context);
            return;
        } else
        {
            // This only sets the static state; the transfer stops at its next read check, and the
            // task keeps a resumable status.
            DownloadService.requestStop();
            return;
        }
    }
}
