package com.altatro.recite.util;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;

final class PlaybackErrorListener implements OnErrorListener {
    final SpeechPlayer player;

    PlaybackErrorListener(SpeechPlayer player) {
        this.player = player;
    }

    /**
     * Any error moves on to the next item. Returning true keeps MediaPlayer from also calling the
     * completion listener.
     */
    public final boolean onError(MediaPlayer mp, int i, int i2) {
        player.playNext();
        return true;
    }
}
