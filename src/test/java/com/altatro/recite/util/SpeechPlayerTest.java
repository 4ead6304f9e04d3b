/*
 * Drives SpeechPlayer under Robolectric through speak, setPlayNow, stop and release, then polls
 * with TestHost.waitUntil until the shared playing helper sees the player's current MediaPlayer
 * playing the expected file. Each clip is located in LocalStorage's temp path through
 * SpeechPlayer.buildFileName, so these checks hold only while the player names its cache files the
 * same way. setUp gives every media source a short duration so that clips end and queued ones can
 * follow.
 */
package com.altatro.recite.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;

import com.altatro.dict.AppConfig;
import com.altatro.dict.LocalStorage;
import com.altatro.recite.TestHost;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/** Spoken words: fetched from the speech service, cached under the library's tmp folder, played. */
@RunWith(RobolectricTestRunner.class)
public class SpeechPlayerTest {
    private SpeechPlayer player;

    @Before
    public void setUp() {
        // Every data source reports a 200 ms duration and no preparation delay, so each clip
        // completes quickly and the next one in the queue can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        player = SpeechPlayer.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void spokenWordIsCachedAndPlaysAgainWithoutServer() throws Exception {
        StubServer server = new StubServer(0).start();
        // The player builds its download URLs from AppConfig.SERVER, so pointing it at this server
        // makes the first speak fetch from it.
        AppConfig.SERVER = server.getBaseUrl();
        // The test expects the "_us_" prefix to be saved under the en_us_female voice name.
        File clip = new File(LocalStorage.getTempPath(), SpeechPlayer.buildFileName("apple", "en_us_female"));
        player.speak("_us_/apple", true);
        TestHost.waitUntil(() -> playing(clip));

        // With the server gone and playback halted, the second speak can only play by reading the
        // file cached in the first round.
        server.stop();
        player.stop();
        player.speak("_us_/apple", true);
        TestHost.waitUntil(() -> playing(clip));
    }

    @Test
    public void queuedClipPlaysWhenThePreviousEnds() throws Exception {
        TestHost.server();
        // Holding playback lets all three requests queue before any plays; setPlayNow(true) then
        // releases them.
        player.setPlayNow(false);
        player.speak("_uk_/water", false);
        player.speak("_uk_/Please give me a glass of water.", false);
        player.speak("_uk_/glass", false);
        player.setPlayNow(true);
        File word = new File(LocalStorage.getTempPath(), SpeechPlayer.buildFileName("water", "en_uk_male"));
        File sentence = new File(LocalStorage.getTempPath(),
                SpeechPlayer.buildFileName("Please give me a glass of water.", "en_uk_male"));
        File last = new File(LocalStorage.getTempPath(), SpeechPlayer.buildFileName("glass", "en_uk_male"));
        TestHost.waitUntil(() -> playing(word));
        // While the word plays the sentence file is not yet on disk, so the next clip is fetched
        // only once the queue reaches it.
        assertFalse(sentence.exists());
        // queued clips play in the order they came
        TestHost.waitUntil(() -> playing(sentence));
        assertFalse(last.exists());
        TestHost.waitUntil(() -> playing(last));
    }

    @Test
    public void aClipTheServerRefusesDoesNotHoldUpTheQueue() throws Exception {
        // The base URL is kept so the working server can be restored after the failing request.
        String server = TestHost.server().getBaseUrl();
        player.setPlayNow(false);
        // Under "/missing" the download fails; mediaPlayer going back to null shows the player has
        // given up on that clip.
        AppConfig.SERVER = server + "/missing";
        player.speak("_uk_/water", false);
        TestHost.waitUntil(() -> player.mediaPlayer == null);
        AppConfig.SERVER = server;
        player.speak("_uk_/glass", false);
        player.setPlayNow(true);
        // The clip queued after the failure must still play.
        TestHost.waitUntil(() -> playing(new File(LocalStorage.getTempPath(), SpeechPlayer.buildFileName("glass", "en_uk_male"))));
    }

    @Test
    public void releasePurgesClipsOlderThanThreeDays() throws Exception {
        File old = new File(LocalStorage.getTempPath(), "1.mp3");
        File recent = new File(LocalStorage.getTempPath(), "2.mp3");
        Files.write(old.toPath(), new byte[] {1});
        Files.write(recent.toPath(), new byte[] {1});
        // Three days plus one minute old is past the purge age; the two-day-old file stays below
        // it.
        old.setLastModified(System.currentTimeMillis() - 3L * 24 * 3600 * 1000 - 60000);
        recent.setLastModified(System.currentTimeMillis() - 2L * 24 * 3600 * 1000);
        player.release();
        // The purge may finish after release returns, hence the polling.
        TestHost.waitUntil(() -> !old.exists());
        assertTrue(recent.exists());
    }

    /**
     * True only when a MediaPlayer exists, is playing, and its data source is the clip's absolute
     * path.
     */
    private boolean playing(File clip) {
        MediaPlayer mp = player.mediaPlayer;
        return mp != null && mp.isPlaying()
                && DataSource.toDataSource(clip.getAbsolutePath()).equals(shadowOf(mp).getDataSource());
    }
}
