/*
 * Fills the question area for the activity's current card and then decides whether a guide overlay
 * or the timer comes next. With no card, a review session closes the activity and any other
 * session requests more card data. Otherwise it sets the word, the phonetic text (picking the US
 * or UK tagged part for English), the status badge and a fresh definition pager. It then either
 * shows a GuideOverlay, whose GuideDismissListener finishes the card with the chosen guide step,
 * or starts the timer and speech. On the card path it always sets the TAG flag and prefetches the
 * next card.
 */
package com.altatro.recite.activity.recite;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.altatro.recite.IdResources;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.NavigationUtils;
import com.altatro.recite.view.ToastHelper;
import com.altatro.recite.view.guide.GuideOverlay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 卡片内容填充与导览执行体：填入问题文本与音标、启动计时与朗读，
 * 并按导览状态决定是否弹出引导蒙层。
 */
final class CardDisplayRunnable implements Runnable {

    /** 宿主 Activity */
    final ReciteActivity activity;

    CardDisplayRunnable(ReciteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadingLayout.setVisibility(View.GONE);
        // 1 清空滑动位置
        activity.scrollView.scrollTo(0, 0);
        // INVISIBLE rather than GONE keeps the panel's space, so the margins placed by
        // LayoutAdjustRunnable stay valid.
        activity.bottomPanel.setVisibility(View.INVISIBLE);
        // Without a current card, a review session closes the activity here, while any other
        // session asks for more card data.
        if (activity.currentCard == null) {
            if (activity.isFromReview) {
                activity.finish();
            } else {
                activity.requestCardData();
            }
        } else {
            // 3 显示问题卡
            String dictWord = activity.currentCard.getQuestionCard().getWord();
            activity.questionText.setText(dictWord);
            final String phon = activity.currentCard.getQuestionCard().getPhon();
            if (!TextUtils.isEmpty(phon)) {
                try {
                    String result = "";
                    if (NavigationUtils.isEnglishLanguage()) {
                        // The speech engine setting chooses which accent tag to read and defaults
                        // to US when unset; any value other than _us_ picks the UK tag.
                        String pattern = "_us_".equals(AppSettings.getInstance().getStringValue(
                                "key_recite_speech_engine", "_us_"))
                                ? "<us>(.*?)</us>" : "<uk>(.*?)</uk>";

                        Pattern r = Pattern.compile(pattern);
                        Matcher m = r.matcher(phon);
                        // Each match is a whole tagged span such as <us>abc</us>. The inner
                        // pattern takes the text between a '>' and the next '<', so result becomes
                        // abc; with several spans, the last one wins.
                        while (m.find()) {

                            final String ph = m.group();
                            Pattern r2 = Pattern.compile(">.*?<");
                            Matcher m2 = r2.matcher(ph);
                            while (m2.find()) {
                                result = m2.group(0);
                                if (!TextUtils.isEmpty(result)) {
                                    result = result.substring(1, result.length() - 1);
                                }
                            }
                        }
                        // If no tagged span was found, the whole raw string is rendered as HTML
                        // instead.
                        if (!TextUtils.isEmpty(result)) {
                            activity.phoneticText.setText(Html.fromHtml(result));
                        } else {
                            activity.phoneticText.setText(Html.fromHtml(phon));
                        }
                    } else {
                        activity.phoneticText.setText(Html.fromHtml(phon));
                    }
                } catch (Exception e) {
                    // A pattern or HTML failure is only logged; the phonetic view is not changed.
                    e.printStackTrace();
                }
            } else {
                activity.phoneticText.setText("");
            }

            // 显示问题卡状态
            if (!TextUtils.isEmpty(activity.currentCard.getQuestionCard().getCardStatusText())) {
                // The status badge appears only when the card has status text, and it keeps its
                // current background when the card supplies none.
                activity.findViewById(IdResources.question_status_layout).setVisibility(View.VISIBLE);
                Drawable bk = activity.currentCard.getQuestionCard().getCardStatusBackground();
                if (bk != null) {
                    activity.findViewById(IdResources.question_status_layout).setBackgroundDrawable(bk);
                }
                activity.questionStatusText.setText(activity.currentCard.getQuestionCard().getCardStatusText());
            } else {
                activity.findViewById(IdResources.question_status_layout).setVisibility(View.GONE);
            }

            // 4 刷新释义分页
            activity.pagerAdapter = new ReciteFragmentAdapter(activity, activity.getSupportFragmentManager());
            // A new adapter is created and set for every card shown, so the pager pages always
            // belong to the current card.
            activity.reviewPager.setAdapter(activity.pagerAdapter);
            activity.pagerAdapter.notifyDataSetChanged();

            // 5 检查引导蒙层，引导显示时不启动计时
            activity.lastClickedIndex = -1;
            // lastClickedIndex here holds the guide step. It is 1 while the card-swipe guide flag
            // is unset, 2 when the bottom-setting flag is set but its _none flag is not, and -1
            // for no guide. The swipe guide wins when both apply.
            if (!AppSettings.getInstance().getFlag("key_recite_show_card_swp_case")) {
                activity.lastClickedIndex = 1;
            } else if (AppSettings.getInstance().getFlag("key_recite_show_bottom_setting_case")
                    && !AppSettings.getInstance().getFlag("key_recite_show_bottom_setting_case_none")) {
                activity.lastClickedIndex = 2;
            }
            // isTransitioning is true only when a guide step was chosen. GuideDismissListener
            // later passes that same lastClickedIndex to finishCurrentCard.
            activity.isTransitioning = activity.lastClickedIndex == -1 ? false : true;
            if (activity.isTransitioning) {

                activity.reciteSession = new GuideOverlay(activity);
                activity.reciteSession.show(activity.lastClickedIndex, new GuideDismissListener(this));

            } else {

                // Cards of review type 2 get no countdown, but they are still spoken.
                if (activity.currentCard.getReviewType() != 2)
                    activity.startTimer();

                // 6 朗读问题卡
                activity.speakCurrentCard();

                // The offline tip is shown at most once. It needs images off, an image database
                // cached for the last book, and the offlineTips flag still unset; the block then
                // sets that flag.
                if (!AppSettings.getInstance().getFlag("offlineTips") && !AppSettings.getInstance().isShowImage()
                        && CacheFiles.hasImagesDb(AppSettings.getInstance().getLastLearnBookId())) {
                    ToastHelper.showInfo(activity.getApplicationContext(),
                            activity.getString(ResourceIds.recite_offline_tips));
                    AppSettings.getInstance().setFlag("offlineTips");
                }
            }

            // This flag is set for every displayed card, whether or not a guide was shown.
            AppSettings.getInstance().setFlag(ReciteActivity.TAG);

            // 7 刷新下一个
            ReviewManager.getInstance().prefetchNext();

        }
    }

}
