/*
 * When a clip ends, releases the SpeechPlayer's MediaPlayer, calls onPlaybackFinished, then calls
 * playNext. The release happens before playNext.
 */
package com.altatro.recite.util;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

final class PlaybackCompletionListener implements OnCompletionListener {
    final SpeechPlayer player;

    PlaybackCompletionListener(SpeechPlayer player) {
        this.player = player;
    }

    public final void onCompletion(MediaPlayer mp) {
        player.mediaPlayer.release();
        player.onPlaybackFinished();
        player.playNext();
    }
}
