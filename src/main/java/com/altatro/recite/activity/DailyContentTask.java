package com.altatro.recite.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.altatro.recite.support.cache.CardRepository;
import com.altatro.recite.threading.ResultCallback;
import com.altatro.recite.util.AppSettings;

import java.util.HashMap;

/**
 * Picks the daily proverb in the background, stores it as the daily sentence and translation, and
 * shows it in the two views on the UI thread.
 */
final class DailyContentTask implements ResultCallback, Runnable {
    final MainActivity activity;
    final TextView contentView;
    final TextView transView;
    private String sentence;
    private String translation;

    DailyContentTask(MainActivity activity, TextView contentView, TextView transView) {
        this.activity = activity;
        this.contentView = contentView;
        this.transView = transView;
    }

    @Override
    public final Object getResult() {
        try {
            return CardRepository.loadDailyProverb();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onResult(Object result) {
        // A missing daily database or an empty pick leaves the cached sentence on screen.
        HashMap map = (HashMap) result;
        if (map == null || TextUtils.isEmpty((String) map.get("proverb"))) {
            return;
        }
        sentence = (String) map.get("proverb");
        translation = (String) map.get("trans");
        AppSettings.getInstance().setDailySentence(sentence);
        AppSettings.getInstance().setDailyTranslation(translation);
        activity.runOnUiThread(this);
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            contentView.setText(sentence);
            transView.setText(translation);
        }
    }
}
