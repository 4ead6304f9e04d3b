package com.altatro.recite.activity.recite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.altatro.recite.IdResources;
import com.altatro.recite.TestHost;
import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.support.service.download.DownloadService;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.view.TextViewWithCircleProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {
    private ServiceController<DownloadService> service;
    private int startId;

    @Test
    public void bookDownloadsWordsAndImages() throws Exception {
        TestHost.server();
        assertTrue(StudyWebApi.checkBooksAvailable());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("show_book_id", "101");
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        TextViewWithCircleProgress units = (TextViewWithCircleProgress) activity.findViewById(IdResources.book_detail_unit_text);
        TestHost.waitUntil(() -> units.getText() != null && units.getText().length() > 0);
        System.out.println("units=" + units.getText());
        activity.findViewById(IdResources.book_detail_showCardList_layout).performClick();
        TestHost.waitUntil(() -> CacheFiles.hasWordsDb("101"));
        TestHost.waitUntil(() -> shadowOf(activity).getNextStartedActivity() != null);
        System.out.println("total=" + ((TextViewWithCircleProgress) activity.findViewById(IdResources.book_detail_total_learn_text)).getText());
        View download = activity.findViewById(IdResources.book_detail_download_layout);
        System.out.println("download vis=" + download.getVisibility());
        download.performClick();
        TestHost.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        ProgressDialog prompt = (ProgressDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runDownloadService();
        TestHost.waitUntil(() -> CacheFiles.hasImagesDb("101"));
        TestHost.waitUntil(() -> activity.findViewById(IdResources.book_detail_downloaded_layout).getVisibility() == View.VISIBLE);
        activity.findViewById(IdResources.book_detail_downloaded_layout).performClick();
        System.out.println(shadowOf(activity).getNextStartedActivityForResult().intent);
    }

    /** The host's part: runs the service that the app started (its work runs on the service's own thread). */
    private void runDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (service == null) {
                service = Robolectric.buildService(DownloadService.class, i).create();
            }
            service.withIntent(i).startCommand(0, ++startId);
        }
    }
}
