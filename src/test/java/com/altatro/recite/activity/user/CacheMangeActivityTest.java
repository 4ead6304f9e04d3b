/*
 * Follows a book's pictures from download to deletion. Book "101"'s words are downloaded, then its
 * pictures are downloaded by running DownloadService on the intent that DownloadTasks starts. The
 * book detail screen's downloaded panel opens CacheMangeActivity, whose single row shows the
 * book's name and size. Deleting through the row's swipe menu removes only the images database,
 * and when the cache screen's result comes back, the detail screen offers the download again.
 */
package com.altatro.recite.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.altatro.recite.R;
import com.altatro.recite.TestHost;
import com.altatro.recite.activity.recite.BookDetailActivity;
import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.support.cache.CardRepository;
import com.altatro.recite.support.service.download.DownloadService;
import com.altatro.recite.support.service.download.DownloadTasks;
import com.altatro.recite.util.CacheFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The cache screen, opened from a book: the books with downloaded images, their sizes, and
 * deleting one's images.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheMangeActivityTest {

    @Test
    public void listsDownloadedImagesAndDeletesThem() throws Exception {
        TestHost.server();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(StudyWebApi.checkBooksAvailable());
        // Words are downloaded first, since the picture download looks the book up through
        // CardRepository.
        StudyWebApi.downloadBookWords("101", false, null);
        DownloadTasks.addDownload(app, CardRepository.findBook("101"));
        // Robolectric only records the service start, so the test builds DownloadService from the
        // recorded intent and runs startCommand itself, with flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        TestHost.waitUntil(() -> CacheFiles.hasImagesDb("101"));

        // the book's downloaded panel opens the cache screen
        Activity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent().putExtra("show_book_id", "101")).setup().get();
        View downloaded = detail.findViewById(R.id.book_detail_downloaded_layout);
        // The downloaded panel shows once the detail screen finds the book's images database.
        TestHost.waitUntil(() -> downloaded.getVisibility() == View.VISIBLE);
        downloaded.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(detail).getNextStartedActivityForResult();
        // The cache screen is launched for a result with request code 5, which the detail screen
        // handles when the result comes back.
        assertEquals(5, opened.requestCode);
        CacheMangeActivity cache = Robolectric.buildActivity(CacheMangeActivity.class, opened.intent).setup().get();
        // The book list fills in asynchronously; one entry means only the book with downloaded
        // images is listed.
        TestHost.waitUntil(() -> cache.bookList.size() == 1);
        ListView list = (ListView) cache.findViewById(R.id.sw_list);
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        assertEquals("日常基础词汇", ((TextView) row.findViewById(R.id.item_name_text)).getText().toString());
        // The row's size text must equal CacheFiles' own size text for the book, so both go
        // through the same formatting.
        assertEquals(CacheFiles.getBookSizeText("101"), ((TextView) row.findViewById(R.id.item_size_text)).getText().toString());

        // the row's swipe menu: delete, then confirm
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        // The confirmation's message must be the cache_alter_delete_image string before the delete
        // is confirmed.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(cache.getString(R.string.cache_alter_delete_image), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list emptying and the progress view going away together mark the end of the
        // background delete.
        TestHost.waitUntil(() -> cache.bookList.isEmpty() && cache.progressView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, cache.findViewById(R.id.empty_layout).getVisibility());
        assertFalse(CacheFiles.hasImagesDb("101"));
        // Only the images database goes; the words database stays, so the book remains studyable.
        assertTrue(CacheFiles.hasWordsDb("101"));

        // back on the book, the panel offers the download again
        shadowOf(detail).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        // On the result, the detail screen checks the files again and swaps the downloaded panel
        // for the download panel.
        TestHost.waitUntil(() -> detail.findViewById(R.id.book_detail_download_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, downloaded.getVisibility());
    }
}
