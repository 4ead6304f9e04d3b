/*
 * Checks that the word library can be moved to a second storage card from start to finish. The
 * class setup creates /storage/sdcard1 on the host, and the teardown deletes only the part it
 * created. The single test downloads a book and pads the library with two image databases. It then
 * opens the storage screen and first sees the move refused for lack of space. Next it registers
 * more free space and retries from the dialog that is still open. After a simulated restart it
 * checks that the library path, the book catalogue and the words database all come from the card.
 */
package com.altatro.recite.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.altatro.dict.LocalStorage;
import com.altatro.recite.R;
import com.altatro.recite.TestHost;
import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.support.cache.CardRepository;
import com.altatro.recite.util.CacheFiles;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * Moving the library to another storage location. The app finds a device's second card by
 * probing /storage/sdcard1 (StorageUtils.getStorageDirs), so the host offers one there.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchLocalStorageActivityTest {
    /**
     * This is a real host path, so the tests create and delete folders on the machine that runs
     * them.
     */
    private static final File card = new File("/storage/sdcard1");
    /** What the test adds to the host, removed once the app has stopped. */
    private static File made;

    @BeforeClass
    public static void insertCard() {
        // Picks the highest folder the test itself creates. If /storage is missing, the whole
        // /storage tree goes. If the card folder already exists, only the recite folder the move
        // makes inside it goes. Otherwise the card folder itself goes. The choice must be made
        // before mkdirs, while the checks still see the host as it was.
        made = !card.getParentFile().exists() ? card.getParentFile() : card.exists() ? new File(card, "recite") : card;
        card.mkdirs();
    }

    @AfterClass
    public static void removeCard() throws Exception {
        // Files.walk lists each folder before its contents. Sorting the paths in reverse puts
        // longer child paths ahead of their parents, so every folder is already empty when
        // File.delete reaches it.
        try (Stream<File> files = Files.walk(made.toPath()).map(p -> p.toFile())) {
            files.sorted(Comparator.reverseOrder()).forEach(File::delete);
        }
    }

    @Test
    public void libraryMovedToTheCardKeepsItsBooks() throws Exception {
        // Points the app at the test server before any web call below.
        TestHost.server();
        assertTrue(StudyWebApi.checkBooksAvailable());
        StudyWebApi.downloadBookWords("101", false, null);
        // Captured before the move, so the checks below can see the old folder survive the refused
        // move and vanish after the successful one.
        File before = new File(LocalStorage.getLibraryPath());
        // two 900 KB books in sub-folders make a library of 1 MB, more than the device's 0 MB free
        Files.write(new File(CacheFiles.getImagesDbPath("101")).toPath(), new byte[900 * 1024]);
        // The folder for book 102 is not created by the download of 101, so it is made here before
        // the write.
        new File(CacheFiles.getImagesDbPath("102")).getParentFile().mkdirs();
        Files.write(new File(CacheFiles.getImagesDbPath("102")).toPath(), new byte[900 * 1024]);

        SwitchLocalStorageActivity storage = Robolectric.buildActivity(SwitchLocalStorageActivity.class).setup().get();
        ListView paths = (ListView) storage.findViewById(R.id.st_list);
        // One row for the device's own storage and one for the card.
        assertEquals(2, paths.getAdapter().getCount());
        // The rows are laid out only after setup, and getChildAt needs them.
        TestHost.waitUntil(() -> paths.getChildCount() == 2);
        View row = paths.getChildAt(1);
        assertEquals(card.getPath(), ((TextView) row.findViewById(R.id.path_name)).getText().toString());
        paths.performItemClick(row, 1, paths.getItemIdAtPosition(1)); // a tap on the row asks to move there
        assertEquals(storage.getString(R.string.dialog_move_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Confirms the move while the library is larger than the free space, so the app shows the
        // no-space toast and leaves the library where it was.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, and its text sits in the view with id button.
        assertEquals(storage.getString(R.string.localstorage_move_nospace),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.button)).getText().toString());
        assertTrue(before.exists());

        // With the shadow's 4096-byte blocks, 512 available blocks make 2 MB, which is more than
        // the roughly 1.8 MB of padded books.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 512, 512, 512); // 2 MB free
        ((CheckBox) paths.getChildAt(1).findViewById(R.id.path_select)).setChecked(true);
        // The move dialog is still the latest one, so the same confirm button is pressed again,
        // this time with room on the card.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.waitUntil(() -> storage.getString(R.string.dialog_move_success)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // After a successful move the library no longer exists at its old path.
        assertFalse(before.exists());

        // the success dialog's button restarts the app: the new start works from the card
        RuntimeEnvironment.getApplication().onCreate();
        // onCreate reads the stored storage choice again, so the library path now lies under the
        // card.
        assertEquals(new File(card, "recite").getPath(), LocalStorage.getLibraryPath());
        assertEquals(LocalStorage.MAIN_PATH_TYPE_SUCCESS, LocalStorage.MAIN_PATH_TYPE);
        // The book catalogue read from the moved library still names book 101 as downloaded.
        assertEquals("日常基础词汇", CardRepository.findBook("101").name);
        assertTrue(CacheFiles.hasWordsDb("101"));
        assertTrue(LocalStorage.canMove()); // and it may move again
    }
}
