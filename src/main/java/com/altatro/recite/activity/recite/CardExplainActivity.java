/*
 * Shows one card's word explanation in a WebView, fetched online or built from the card's stored
 * explanation JSON with an optional thumbnail. onCreate reads the review flags and configures the
 * WebView with JavaScript on and file-URL cross-access off. It then calls setupContent, which
 * either only titles the page from a word extra or shows the review buttons and renders the card
 * passed as a parcelable. Afterwards it takes the current CardSource from the application and
 * attaches an AssistiveTouchView whose scroll callbacks hide and reshow the progress view's
 * content. The "next" button asks that CardSource for a card and re-renders in place, so one
 * activity steps through several cards.
 */
package com.altatro.recite.activity.recite;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.altatro.dict.DBIndex;
import com.altatro.dict.ExplainHelper;
import com.altatro.dict.model.HtmlExplain;
import com.altatro.dict.util.NetUtils;
import com.altatro.recite.ColorRes;
import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.ReciteApplication;
import com.altatro.recite.activity.BaseRootActivity;
import com.altatro.recite.activity.ExplainWebViewClient;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.view.AssistiveTouchView;
import com.altatro.recite.view.ProgressStateView;
import com.altatro.recite.view.TouchMode;

public class CardExplainActivity extends BaseRootActivity {
    WebView webView;
    private ExplainWebViewClient webClient;
    ProgressStateView progressView;
    CardSource appState;
    private AssistiveTouchView touchView;
    private boolean fromReview;
    private boolean showRightAction;
    int actionMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate; setupContent and the touch-view mode both depend on this
        // flag being set before they run.
        fromReview = getIntent().getBooleanExtra("show_card_explain_from_review", false);
        super.onCreate(savedInstanceState);
        showRightAction = this.getIntent().getBooleanExtra("show_card_explain_right_action", false);

        setContentView(LayoutIds.activity_card_explain);

        setTopLayoutBackground(ColorRes.recite_exp_top_color);
        webView = (WebView) findViewById(IdResources.webview);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // The client must exist before setupContent, because showCardExplain writes the current
        // word into webClient.dbIndex.
        webClient = new ExplainWebViewClient(this, webView);
        // When the explanation page asks the client to close, the whole activity finishes.
        webClient.setCloseListener(new ExplainWebViewClient.OnCloseExplainWindowListener() {

            @Override
            public void closeExplain() {
                CardExplainActivity.this.finish();
            }
        });
        webView.setWebViewClient(webClient);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 禁止file协议页面中的脚本访问其他本地文件及任意来源。只在API16以上起作用。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        webView.setWebChromeClient(new WebChromeClient() {

            // Older callback signature, kept alongside the ConsoleMessage overload so page console
            // output is logged under the "IREC" tag.
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                Log.d("IREC", message + " -- From line " + lineNumber + " of " + sourceID);
            }

            public boolean onConsoleMessage(ConsoleMessage cm) {
                Log.d("IREC", cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId());
                // Returning true marks the message as handled, so the WebView does not report it
                // again itself.
                return true;
            }
        });
        // setupContent runs before appState and touchView are assigned. Its click listeners read
        // appState only when clicked, and check it for null.
        setupContent();
        appState = ReciteApplication.getCurrentRecite();
        touchView = new AssistiveTouchView(this);
        // Review mode gets the PAGE touch mode; every other entry gets BOTH.
        touchView.setExpandMode(fromReview ? TouchMode.PAGE : TouchMode.BOTH);
        touchView.attach(this, (ViewGroup) findViewById(IdResources.move_view), new CardExplainScrollListener(this));
        touchView.setScrollListener(new AssistiveTouchView.ScrollListener() {

            @Override
            public void onStartScroll() {
                // Content is hidden during a scroll, and shown again at its end, only while the
                // progress view is activated.
                if (progressView.isActivated()) {
                    progressView.setContentShown(false);
                }
            }

            @Override
            public void onEndScroll() {
                if (progressView.isActivated()) {
                    progressView.setContentShown(true);
                }
            }
        });
    }

    @Override
    public final void setupContent() {
        // Any exception here is printed and swallowed, including a null extras bundle at
        // getExtras(), leaving the page partly set up.
        try {
            progressView = ((ProgressStateView) findViewById(IdResources.progress_state_view));
            progressView.bindChildViews();
            progressView.setContentShown(true);

            String word = getIntent().getStringExtra("show_card_explain_word");
            // With a word extra only the title is set; no card is rendered and no bottom buttons
            // are shown.
            if (!TextUtils.isEmpty(word)) {
                setTopCenterText(word);

            } else {
                if (fromReview) {
                    // Only review mode shows the bottom bar; showRightAction picks a two-button
                    // bar or a single continue button.
                    findViewById(IdResources.card_exp_bottom_layout).setVisibility(View.VISIBLE);
                    if (showRightAction) {
                        findViewById(IdResources.bt_right_layout).setVisibility(View.VISIBLE);
                        findViewById(IdResources.bt_right_bottom_right_bt).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Without a card source (a review) or a current card the page
                                // closes, and the review loads its next card.
                                if (appState != null) {
                                    CardEntity nextCard = appState.getCurrentCard();
                                    if (nextCard != null) {
                                        showCardExplain(nextCard);
                                    } else {
                                        finish();
                                    }
                                } else {
                                    finish();
                                }

                            }

                        });
                        findViewById(IdResources.bt_right_bottom_left_bt).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                // The left button simply closes the page.
                                finish();
                            }

                        });
                    } else {
                        // Without the right action, the two-button bar is hidden and a single
                        // continue button closes the page.
                        findViewById(IdResources.bt_right_layout).setVisibility(View.GONE);
                        findViewById(IdResources.bt_continue).setVisibility(View.VISIBLE);
                        findViewById(IdResources.bt_continue).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }

                }
                // Passing null removes any listener, but Android's setOnClickListener still makes
                // the view clickable, so taps on the bar are consumed.
                findViewById(IdResources.card_exp_bottom_layout).setOnClickListener(null);
                // A missing or null parcelable leads showCardExplain to do nothing, leaving the
                // title unset.
                CardEntity card = getIntent().getExtras().getParcelable("show_card_explain_recite");
                showCardExplain(card);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 载入生词解释
     */
    void showCardExplain(CardEntity card) {
        // A null card changes nothing: no load, no title and no dictionary button.
        if (card != null) {
            String word = card.getWord();
            // A fresh DBIndex per card, so the web client always refers to the word now shown.
            webClient.dbIndex = new DBIndex();
            webClient.dbIndex.word = word;
            // The online lookup needs both the setting and a network; if either is missing, the
            // card's stored JSON is rendered locally.
            if (AppSettings.getInstance().isShowOnlineExp() && NetUtils.isNetworkAvailable()) {
                ExplainHelper.queryExplain(word, new ExplainLookupCallback(CardExplainActivity.this, word, card));
            } else {
                HtmlExplain html = new HtmlExplain();
                ExplainHelper.parseExplainJson(card.getExp(), html);
                ReviewManager.getInstance();
                String filename = ReviewManager.getImageFilePath(card);
                // With no image path the explanation is rendered without a thumbnail.
                if (filename != null) {
                    ExplainHelper.insertThumbnail(html, filename);
                }
                // The asset base URL lets relative links in the generated HTML resolve against the
                // app's bundled assets.
                webView.loadDataWithBaseURL("file:///android_asset/", html.html, "text/html", "utf-8", null);
            }
            // The title and dictionary button are set at once on both paths, before any online
            // result arrives.
            setTopCenterText(card.getWord());
            setTopRightLayout(LayoutIds.recite_dict_right_layout, new DictLookupClickListener(this, card));
        }
    }


}
