package com.altatro.recite.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.altatro.dict.DBIndex;
import com.altatro.dict.DictIntentLauncher;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.util.SpeechPlayer;

/**
 * Web view client of the explanation page. Links with the cmd:// scheme are commands of the page
 * (speak the word, install the offline dictionary, close); other links load as usual.
 */
public class ExplainWebViewClient extends WebViewClient {

    /**
     * Told when the page asks to close the explanation.
     */
    public interface OnCloseExplainWindowListener {
        void closeExplain();
    }

    private static final String CMD_SCHEME = "cmd://";
    private static final String CMD_SPEAK = "cmd://Speak/";
    private static final String CMD_INSTALL_DICT = "cmd://install_dict";
    private static final String CMD_CLOSE = "cmd://close";

    /** The word now shown; set by the activity for each card. */
    public DBIndex dbIndex;
    private final Activity activity;
    private final WebView webView;
    private OnCloseExplainWindowListener closeListener;

    public ExplainWebViewClient(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void setCloseListener(OnCloseExplainWindowListener listener) {
        this.closeListener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || !url.startsWith(CMD_SCHEME)) {
            return false;
        }
        String word = dbIndex != null ? dbIndex.word : null;
        try {
            if (url.startsWith(CMD_SPEAK)) {
                // "cmd://Speak/_us_/" becomes "_us_/word", the voice prefix SpeechPlayer reads.
                if (word != null) {
                    SpeechPlayer.getInstance(activity).speak(url.substring(CMD_SPEAK.length()) + word, true);
                }
            } else if (url.startsWith(CMD_INSTALL_DICT)) {
                // Opens the word in the dictionary app, or offers to install it.
                DictIntentLauncher.launchDictWord(word, ResourceIds.LANGUAGE, activity);
            } else if (url.startsWith(CMD_CLOSE)) {
                if (closeListener != null) {
                    closeListener.closeExplain();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
