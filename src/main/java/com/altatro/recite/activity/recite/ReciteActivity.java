/*
 * Runs one multiple-choice recite session: cards are loaded mostly by background tasks on a thread
 * pool, shown in a two-page card pager above a grid of answer choices, and graded when the user
 * taps a choice. onCreate registers two local broadcast receivers and an image-URL observer, then
 * starts a unit load. setupContent binds the views, sizes the answer grid and calls loadNextCard.
 * A tap goes through onItemClick to onAnswerChosen, which marks the choice, plays a sound and
 * hands the result to ReciteLoadTask, while ReciteHandler messages come back into handleMessage to
 * show the card, refresh the grid or show the loading layer. Shared flags such as isAnswered,
 * isLoadingCard and isFromReview decide whether taps, timers and answer saving take effect;
 * onDestroy undoes the registrations and shuts the thread pool.
 */
package com.altatro.recite.activity.recite;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altatro.recite.ReciteApplication;
import com.altatro.recite.activity.BaseRootActivity;
import com.altatro.recite.activity.fragment.IntSelectionListener;
import com.altatro.recite.activity.fragment.ReciteFeedbackDialogFragment;
import com.altatro.recite.activity.fragment.ReciteFinishDialogFragment;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.entities.CardReview;
import com.altatro.recite.support.entities.CardSentenceItem;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CollectionUtils;
import com.altatro.recite.util.NavigationUtils;
import com.altatro.recite.util.SpeechPlayer;
import com.altatro.recite.observer.ImageUrlTracker;
import com.altatro.recite.observer.StateObserver;
import com.altatro.recite.threading.CallbackRunnable;
import com.altatro.recite.threading.ThreadPoolManager;
import com.altatro.recite.view.CountIndicatorView;
import com.altatro.recite.view.ExpandableHeightGridView;
import com.altatro.recite.view.guide.GuideOverlay;
import com.altatro.recite.view.observablescrollview.ObservableScrollView;
import com.altatro.recite.view.observablescrollview.ScrollDirection;
import com.altatro.recite.view.observablescrollview.ScrollListener;

import java.util.HashMap;

@TargetApi(11)
public class ReciteActivity extends BaseRootActivity implements View.OnClickListener,
    AdapterView.OnItemClickListener, IntSelectionListener, ScrollListener
{
    public static final String TAG = ReciteActivity.class.getSimpleName();

    /**
     * Message codes switched on in handleMessage; MSG_SHOW_LOADING is sent from onAnswerChosen
     * with a 400 ms delay.
     */
    private static final int MSG_SHOW_CARD = 1;
    private static final int MSG_SHOW_RESULT = 2;
    private static final int MSG_SHOW_LOADING = 3;
    /**
     * Request codes passed when opening the explanation screen (RESULT_NEXT_CARD) and the settings
     * screen (RESULT_SETTINGS_CHANGED), then compared in onActivityResult; despite the names they
     * are compared against the request code, not the result code.
     */
    public static final int RESULT_NEXT_CARD = 1;
    public static final int RESULT_RETRY = 2;
    public static final int RESULT_SETTINGS_CHANGED = 3;

    /**
     * Fixed mode that decides how onAnswerChosen marks a graded answer and how onActivityResult
     * continues; with this value only the tapped cell is marked, and after returning from another
     * screen a wrongly answered card is offered again.
     */
    private static final AnswerDisplayMode answerMode = AnswerDisplayMode.ANSWER_CURRENT_ONLY_SHOW_WRONG;

    /** 答案是否正确 */
    boolean isAnswerRight;
    /** 答案是否已经选择 */
    boolean isAnswered;

    ReciteHandler uiHandler;

    /**
     * answerCount counts graded taps on the current card and is zeroed by loadNextCard; itemWidth
     * and itemHeight are the answer-cell size worked out in setupContent against availableHeight.
     */
    int answerCount;
    int itemWidth;
    int itemHeight;
    int availableHeight;

    View loadingLayout;
    ObservableScrollView scrollView;
    View bottomPanel;
    /** 答案列表 */
    ExpandableHeightGridView answerGrid;
    TextView questionText;
    TextView questionStatusText;
    TextView phoneticText;

    private ImageView speechEngineIcon;
    ViewPager reviewPager;
    ReciteFragmentAdapter pagerAdapter;
    CountIndicatorView indicator;

    ProgressBar timerProgress;
    RelativeLayout gridProgressLayout;
    /**
     * Selects the answer style: values 1 and 2 mark choices with a pop_image overlay, any other
     * value with the cell's background colour (onActivityResult tests 0 when clearing colours).
     */
    int reciteMode;
    CardReview currentCard;
    /**
     * Guide overlay; while it is non-null, finishCurrentCard dismisses it and resumes the card.
     */
    GuideOverlay reciteSession;

    private MediaPlayer answerSoundPlayer;
    /**
     * When set, each normal-mode loadNextCard raises the application's pending count, and
     * saveAnswer passes it as the third argument to answerCard.
     */
    boolean pendingReset;
    boolean isTransitioning;
    boolean isLoadingCard;
    /**
     * Guards showFinishDialog so the finish dialog appears at most once per activity instance.
     */
    boolean isFinishShown = false;

    long startTime;
    /**
     * Countdown length handed to ReciteApplication.scheduleTask; it is also the timer bar's max,
     * so the bar starts full.
     */
    private int timerDuration = 600;
    /**
     * Sentence indexes already auto-spoken for the current card; loadNextCard clears it so each
     * new card can auto-speak again.
     */
    private HashMap playedSentences = new HashMap();
    /**
     * Index handed to finishCurrentCard from onSelected; it stays -1 unless set elsewhere.
     */
    int lastClickedIndex = -1;
    StateObserver cardObserver = new ReciteStateListener(this);
    /**
     * Time of the last accepted answer tap, used for the one-second debounce in onItemClick.
     */
    private long lastClickTime;

    private BroadcastReceiver goldReceiver = new GoldReceiver(this);
    private BroadcastReceiver nextUnitReceiver = new NextUnitReceiver(this);

    private int scrollY;
    int autoNextDelay = 2000;

    /**
     * True when cards come from the ReviewManager candidate queue; then startTimer schedules no
     * countdown and saveAnswer records nothing.
     */
    boolean isFromReview = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(com.altatro.recite.LayoutIds.activity_recite);
        setTopRightLayout(com.altatro.recite.LayoutIds.recite_right_feedback_view, this);
        uiHandler = new ReciteHandler(this);
        // Both receivers are registered with the local broadcast manager and unregistered in
        // onDestroy using the same instances.
        LocalBroadcastManager.getInstance(this).registerReceiver(goldReceiver,
                new IntentFilter("com.altatro.user_gold"));
        LocalBroadcastManager.getInstance(this).registerReceiver(nextUnitReceiver,
                new IntentFilter("com.altatro.recite_next_unit"));
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(-10000);
        // Registered here and dropped again in onDestroy.
        ImageUrlTracker.getInstance().addObserver(cardObserver);
        // Starts the unit load in the background; requestCardData submits the same task again.
        ThreadPoolManager.getInstance().execute(new CallbackRunnable(new UnitLoadTask(this)));
    }

    @Override
    public final void setupContent()
    {
        TextView topCenterText = (TextView) findViewById(com.altatro.recite.IdResources.top_center_view);
        topCenterText.setTextSize(16);
        gridProgressLayout = ((RelativeLayout) findViewById(com.altatro.recite.IdResources.grid_progress_layout));
        timerProgress = ((ProgressBar) findViewById(com.altatro.recite.IdResources.timer_progress));
        // The bar starts full at timerDuration and stays hidden until startTimer shows it.
        timerProgress.setMax(timerDuration);
        timerProgress.setProgress(timerDuration);
        timerProgress.setVisibility(View.INVISIBLE);
        questionText = (TextView) findViewById(com.altatro.recite.IdResources.question_textView);
        speechEngineIcon = ((ImageView) findViewById(com.altatro.recite.IdResources.recite_speech_eng));
        // The engine toggle appears only for English, with an icon matching the stored engine
        // (default _us_).
        if (NavigationUtils.isEnglishLanguage())
        {
            if ("_us_".equals(AppSettings.getInstance().getStringValue("key_recite_speech_engine", "_us_")))
            {
                speechEngineIcon.setImageResource(com.altatro.recite.DrawableResources.sp_us);
            } else
            {
                speechEngineIcon.setImageResource(com.altatro.recite.DrawableResources.sp_uk);
            }
            speechEngineIcon.setVisibility(View.VISIBLE);
            speechEngineIcon.setOnClickListener(this);
        }
        questionStatusText = (TextView) findViewById(com.altatro.recite.IdResources.question_status_textView);
        phoneticText = (TextView) findViewById(com.altatro.recite.IdResources.ph_textView);
        loadingLayout = findViewById(com.altatro.recite.IdResources.review_loading_layout);
        loadingLayout.setVisibility(View.GONE);

        scrollView = (ObservableScrollView) findViewById(com.altatro.recite.IdResources.review_scrollView);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setScrollListener(this);
        findViewById(com.altatro.recite.IdResources.recite_bottom_left_bt).setOnClickListener(this);
        findViewById(com.altatro.recite.IdResources.recite_bottom_right_bt).setOnClickListener(
                this);
        findViewById(com.altatro.recite.IdResources.recite_bottom_center_bt).setOnClickListener(
                this);
        findViewById(com.altatro.recite.IdResources.card_top_layout).setOnClickListener(this);

        indicator = ((CountIndicatorView) findViewById(com.altatro.recite.IdResources.indicator));
        reviewPager = ((ViewPager) findViewById(com.altatro.recite.IdResources.review_pager));
        reviewPager.setOnPageChangeListener(new ReciteCardPageListener(this));
        indicator.setOnClickListener(this);
        indicator.setPageCount(1);
        indicator.setSelectedIndex(0);

        // 计算答案列表可用尺寸
        answerGrid = ((ExpandableHeightGridView) findViewById(com.altatro.recite.IdResources.review_answer_grid));
        answerGrid.expand();
        answerGrid.setOnItemClickListener(this);
        // Created up front; playAnswerSound releases this player and creates a fresh one on every
        // graded answer.
        answerSoundPlayer = MediaPlayer.create(this, com.altatro.recite.AnswerIds.answer_right);

        // Two cells per row with a 1.27 width-to-height ratio inside the usable width (screen
        // minus 28dp). For example, a usable width of 1000 px gives itemWidth 999/2 = 499 and
        // itemHeight 999/2/1.27 = 393 after truncation.
        int width = NavigationUtils.getScreenWidth(this) - NavigationUtils.dpToPx(this, 28);
        itemWidth = Double.valueOf((width - 1) * 1d / 2).intValue();
        itemHeight = Double.valueOf((width - 1) * 1d / 2 / 1.27).intValue();
        // If two rows plus an 8dp gap exceed availableHeight, the height is fitted to it and the
        // width is rederived from the ratio. For example, availableHeight 700 with a 24 px gap
        // gives itemHeight 338 and itemWidth 429.
        if ((itemHeight * 2 + NavigationUtils.dpToPx(this, 8)) > availableHeight)
        {
            itemHeight = (availableHeight - NavigationUtils.dpToPx(this, 8)) / 2;
            itemWidth = Double.valueOf(itemHeight * 1.27).intValue();
        }
        FrameLayout.LayoutParams gridLayoutParams = (FrameLayout.LayoutParams) gridProgressLayout.getLayoutParams();
        if (gridLayoutParams != null)
        {
            // The grid progress layer spans two cells each way plus 1 px per cell, the 8dp gap and
            // 4 px. For example, 393 px cells with a 24 px gap give a height of 24 + 788 + 4 =
            // 816.
            gridLayoutParams.height = NavigationUtils.dpToPx(this, 8) + (itemHeight + 1) * 2 + 4;
            gridLayoutParams.width = NavigationUtils.dpToPx(this, 8) + (itemWidth + 1) * 2 + 4;
            gridProgressLayout.setLayoutParams(gridLayoutParams);
        }
        // Called last, after every view it touches (scroll view, pager, grid) has been bound.
        loadNextCard();
    }

    @Override
    public void onClick(View view)
    {
        int viewID = view.getId();
        if (viewID == com.altatro.recite.IdResources.indicator)
        {
            int currentIndex;
            // The indicator cycles the pager between its two pages: from page 0 it goes to 1, and
            // from page 1 back to 0.
            if ((currentIndex = indicator.getSelectedIndex() + 1) < 2)
            {
                reviewPager.setCurrentItem(currentIndex);
            } else
            {
                reviewPager.setCurrentItem(0);
            }
        } else if (viewID == com.altatro.recite.IdResources.recite_speech_eng)
        {
            // Flips the stored engine between _uk_ and _us_, with any other stored value flipping
            // to _uk_. The word is then replayed manually so the new accent is heard.
            if ("_uk_".equals(AppSettings.getInstance().getStringValue("key_recite_speech_engine", "_us_")))
            {
                AppSettings.getInstance().setStringValue("key_recite_speech_engine", "_us_");
                speechEngineIcon.setImageResource(com.altatro.recite.DrawableResources.sp_us);
            } else
            {
                AppSettings.getInstance().setStringValue("key_recite_speech_engine", "_uk_");
                speechEngineIcon.setImageResource(com.altatro.recite.DrawableResources.sp_uk);
            }
            speakWord(true);
        } else if (viewID == com.altatro.recite.IdResources.recite_bottom_right_bt)
        {
            ReciteApplication.beginScheduling();
            NavigationUtils.startReciteSetting(this, RESULT_SETTINGS_CHANGED);
        } else if (viewID == com.altatro.recite.IdResources.recite_bottom_center_bt)
        {
            // Without a card there is nothing to explain, so no gold is charged.
            if (currentCard == null)
            {
                return;
            }
            ReciteApplication.beginScheduling();
            // consume 2 gold
            AppSettings.getInstance().setIntValue("key_recite_gold_count",
                    AppSettings.getInstance().getIntValue("key_recite_gold_count") - 2);
            // The explanation screen comes back through onActivityResult with RESULT_NEXT_CARD,
            // which either loads the next card or resets this one, depending on the answer and
            // answerMode.
            NavigationUtils.startCardExplain(this,
                    currentCard.getQuestionCard(), RESULT_NEXT_CARD);
        } else if (viewID == com.altatro.recite.IdResources.recite_bottom_left_bt)
        {
            // The first press only sets the flag and asks for confirmation through
            // ReciteActionCallback; every later press goes straight to showLoading.
            if (!AppSettings.getInstance().getFlag("key_recite_show_mature_alter"))
            {
                AppSettings.getInstance().setFlag("key_recite_show_mature_alter");
                NavigationUtils.showConfirmDialog(this,
                        getString(com.altatro.recite.ResourceIds.recite_mature_title),
                        getString(com.altatro.recite.ResourceIds.recite_mature_msg),
                        new ReciteActionCallback(this));
            } else
            {
                showLoading();
            }
        } else if (viewID == com.altatro.recite.IdResources.recite_right_rootview)
        {
            // Feedback is refused while no card is shown or one is loading; the countdown is
            // cancelled before the dialog opens.
            if ((currentCard == null) || isLoadingCard)
            {
                return;
            }
            ReciteApplication.cancelTimer(false);
            ReciteFeedbackDialogFragment feedbackDialog = ReciteFeedbackDialogFragment
                    .newInstance();
            feedbackDialog.setListener(new FeedbackSubmitHandler(this, feedbackDialog));
            feedbackDialog.show(this.getSupportFragmentManager(), "dialog");

        } else if (viewID == com.altatro.recite.IdResources.card_top_layout)
        {
            speakWord(true);
        }
    }

    /**
     * 处理答案切换
     */
    @Override
    public void onItemClick(AdapterView adapter, View clickedView, int position, long id)
    {
        // Taps within one second of the last accepted tap, or after the card is graded, are
        // dropped; lastClickTime is updated only for accepted taps.
        if (System.currentTimeMillis() - lastClickTime < 1000 || isAnswered)
        {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        onAnswerChosen(clickedView, position, false);
    }

    /**
     * 播放录音
     */
    @Override
    public final void onSelected(int sentenceIndex)
    {
        // Closes the guide overlay if one is up and resumes the card, then plays the chosen
        // sentence as a manual request, which skips the auto-play dedup.
        finishCurrentCard(lastClickedIndex);
        speakSentence(true, sentenceIndex);
    }

    /**
     * 记录滚动位置并更新底部面板的可见性
     */
    @Override
    public final void onScrollChanged(int y)
    {
        int height = bottomPanel.getLayoutParams().height;
        scrollY = y;
        // The panel shows once the scroll passes 30% of its height; for example, a 200 px panel
        // shows from y = 60.
        if (scrollY >= height * 0.3)
        {
            bottomPanel.setVisibility(View.VISIBLE);
        } else
        {
            bottomPanel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onScrollStart()
    {
    }

    /**
     * 根据滚动方向调整滚动位置和底部面板的显示
     */
    @Override
    public final void onScrollDirectionChanged(ScrollDirection direction)
    {
        int bottomPanelHeight = bottomPanel.getLayoutParams().height;
        // A panel without a positive layout height gives no snap target, so nothing is done.
        if (bottomPanelHeight <= 0)
            return;
        // When the scroll settles or moves up, the view snaps fully open (panel height plus 30 px)
        // if past the 30% mark, or back to the top if below it; any other direction always
        // collapses.
        if (direction == ScrollDirection.UP || direction == ScrollDirection.STOP)
        {
            if (scrollY >= bottomPanelHeight * 0.3)
            {
                scrollView.scrollTo(0, bottomPanelHeight + 30);
                bottomPanel.setVisibility(View.VISIBLE);
            } else
            {
                scrollView.scrollTo(0, 0);
                bottomPanel.setVisibility(View.INVISIBLE);
            }
        } else
        {
            scrollView.scrollTo(0, 0);
            bottomPanel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called before the next card replaces currentCard: answers are accepted again and the card
     * no longer counts as loading.
     */
    final void resetPage()
    {
        isAnswered = false;
        isLoadingCard = false;
    }

    /**
     * The countdown ran out on the current card: it is recorded as not known, like a wrong answer.
     */
    final void saveAnswer()
    {
        // Skipped in review mode, when no card is shown, or once the card is graded, so a tapped
        // card is not recorded a second time here.
        if (!isFromReview && currentCard != null && !isAnswered)
        {
            ReviewManager.getInstance().answerCard(currentCard.getQuestionCard(), false, pendingReset);
        }
    }

    void requestCardData()
    {
        ThreadPoolManager.getInstance().execute(new CallbackRunnable(new UnitLoadTask(this)));
    }

    /**
     * 加载下一题
     */
    final void loadNextCard()
    {
        isAnswerRight = false;
        answerCount = 0;
        isLoadingCard = true;
        // Adapters are detached so the old card's pages and choices disappear before the next card
        // arrives.
        scrollView.invalidate();
        reviewPager.setAdapter(null);
        reviewPager.invalidate();
        answerGrid.setAdapter(null);
        answerGrid.invalidate();

        // new Handler() binds to the calling thread's looper, so this must run on the UI thread;
        // the loading view runnable fires 800 ms later.
        new Handler().postDelayed(new ShowLoadingViewRunnable(this), 800);
        playedSentences.clear();

        if (isFromReview)
        {
            // Review mode takes the next card synchronously from the ReviewManager candidate
            // queue.
            currentCard = ReviewManager.getInstance().nextCandidateReview();
        } else
        {
            if (pendingReset)
            {
                ReciteApplication.incrementPendingCount();
            }
            // Once the application's pending count reaches 10, app data is reloaded on a separate
            // thread; the count is raised above only when pendingReset is set.
            if (ReciteApplication.getPendingCount() >= 10)
            {
                new Thread(new ReloadAppDataRunnable(this)).start();
            }
            ThreadPoolManager.getInstance().execute(new ReciteTitleLoader(this));
        }
    }

    private void onAnswerChosen(View view, int answerIndex, boolean outoftime)
    {
        // The countdown is cancelled first, even for a repeated call that then returns early.
        ReciteApplication.cancelTimer(false);
        if (isAnswered)
        {
            return;
        }
        // Set before any other work so that a second tap arriving later is ignored.
        isAnswered = true;
        // 超时视作错误选项
        if (outoftime)
        {
            isAnswerRight = false;
            playAnswerSound(false);
        } else
        {
            // Only a real tap counts toward answerCount; a timeout is graded wrong without adding
            // to it.
            this.answerCount++;
            isAnswerRight = (answerIndex == currentCard.getRightAnswerIndex());
            playAnswerSound(isAnswerRight);
            // The BOTH modes also reveal the right choice on a wrong tap, found by its index among
            // the grid's child views; the ONLY_SHOW_WRONG branch below marks just the tapped cell.
            if (answerMode == AnswerDisplayMode.ANSWER_NEXT_BOTH_SHOW_RIGHT_AND_WRONG
                    || answerMode == AnswerDisplayMode.ANSWER_CURRENT_BOTH_SHOW_RIGHT_AND_WRONG)
            {
                // Modes 1 and 2 mark the cell's pop_image overlay; a cell without one is left
                // unmarked.
                if (reciteMode == 1 || reciteMode == 2)
                {
                    ImageView collImage = ((ImageView) view
                            .findViewById(com.altatro.recite.IdResources.pop_image));

                    if (collImage != null)
                    {
                        if (isAnswerRight)
                        {
                            collImage
                                    .setBackgroundResource(com.altatro.recite.DrawableResources.example_mini_image_background_right);
                        } else
                        {
                            collImage
                                    .setBackgroundResource(com.altatro.recite.DrawableResources.example_mini_image_background_error);
                            View correctAnswer = answerGrid.getChildAt(currentCard
                                    .getRightAnswerIndex());
                            if (correctAnswer != null)
                            {
                                ImageView correctAnswerImage = ((ImageView) correctAnswer
                                        .findViewById(com.altatro.recite.IdResources.pop_image));
                                if (correctAnswerImage != null)
                                {
                                    correctAnswerImage
                                            .setBackgroundResource(com.altatro.recite.DrawableResources.example_mini_image_background_ok);
                                    correctAnswerImage.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        collImage.setVisibility(View.VISIBLE);
                    }
                } else
                {
                    // Other modes tint the whole cell; onActivityResult sets these tints back to
                    // transparent when the card is retried.
                    if (isAnswerRight)
                    {
                        view.setBackgroundColor(getResources().getColor(
                                com.altatro.recite.ColorRes.recite_answer_right));
                    } else
                    {
                        view.setBackgroundColor(getResources().getColor(
                                com.altatro.recite.ColorRes.recite_answer_wrong));
                        View correctAnswer = answerGrid.getChildAt(currentCard
                                .getRightAnswerIndex());
                        if (correctAnswer != null)
                        {
                            correctAnswer.setBackgroundColor(getResources().getColor(
                                    com.altatro.recite.ColorRes.recite_answer_right));
                        }
                    }
                }
            } else if (answerMode == AnswerDisplayMode.ANSWER_CURRENT_ONLY_SHOW_WRONG)
            {
                if (reciteMode == 1 || reciteMode == 2)
                {
                    ImageView collImage = ((ImageView) view
                            .findViewById(com.altatro.recite.IdResources.pop_image));

                    if (collImage != null)
                    {
                        if (isAnswerRight)
                        {
                            collImage
                                    .setBackgroundResource(com.altatro.recite.DrawableResources.example_mini_image_background_right);
                        } else
                        {
                            collImage
                                    .setBackgroundResource(com.altatro.recite.DrawableResources.example_mini_image_background_error);
                        }
                        collImage.setVisibility(View.VISIBLE);
                    }
                } else
                {
                    if (isAnswerRight)
                    {
                        view.setBackgroundColor(getResources().getColor(
                                com.altatro.recite.ColorRes.recite_answer_right));
                    } else
                    {
                        view.setBackgroundColor(getResources().getColor(
                                com.altatro.recite.ColorRes.recite_answer_wrong));
                    }
                }
            }
        }
        // answerStatus is true for a wrong answer. It is also true for a right answer on a new
        // card when AppSettings.isShowExpAnswerRight() returns false. For example, a new card
        // answered right with that setting on gives false.
        boolean answerStatus = !isAnswerRight
                || (currentCard.getQuestionCard().isNew() && !AppSettings.getInstance()
                        .isShowExpAnswerRight());
        // The loading layer appears 400 ms later only if the card is still graded then, because
        // handleMessage checks isAnswered.
        uiHandler.sendEmptyMessageDelayed(MSG_SHOW_LOADING, 400);
        ThreadPoolManager.getInstance().execute(
                new CallbackRunnable(new ReciteLoadTask(this, answerStatus)));
    }

    /**
     * 切换为loading
     */
    final void showLoading()
    {
        loadingLayout.setVisibility(View.VISIBLE);
        scrollView.scrollTo(0, 0);
        bottomPanel.setVisibility(View.INVISIBLE);
        // The countdown is stopped while CardCacheTask runs in the background.
        ReciteApplication.cancelTimer(false);
        ThreadPoolManager.getInstance().execute(new CallbackRunnable(new CardCacheTask(this)));
    }

    /**
     * 朗读当前卡片
     */
    final void speakCurrentCard()
    {
        SpeechPlayer.getInstance(this).stop();
        CardSentenceItem liju = null;
        String word = "";
        // If reading the card or its sentence list throws, word stays empty and liju null, so only
        // what was read is spoken.
        try
        {
            word = currentCard.getQuestionCard().getWord();
            if (CollectionUtils.isNotEmpty(currentCard.getQuestionCard().getLiju()))
                liju = (CardSentenceItem) currentCard.getQuestionCard().getLiju().get(0);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // With both auto settings on, the word and the first sentence are queued together between
        // setPlayNow(false) and setPlayNow(true); index 0 is marked as played so a later automatic
        // call for that sentence is skipped.
        if (AppSettings.getInstance().isWordAutoSpeech()
            && AppSettings.getInstance().isSentenceAutoSpeech())
        {
            playedSentences.put(0, true);
            SpeechPlayer.getInstance(this).setPlayNow(false);
            SpeechPlayer.getInstance(this).speak(buildSpeechPath(word), false);
            if (liju != null)
            {
                // Highlight font tags are stripped so the spoken text is plain. A sentence with a
                // mediaid is queued with its hash; others go through the speech path built from
                // the text.
                String simpleSentence = liju.sentence.replaceAll("<font color=\"#77f6f8\">", "")
                        .replaceAll("</font>", "");
                if (!TextUtils.isEmpty(liju.mediaid))
                {
                    SpeechPlayer.getInstance(this).enqueue(simpleSentence, liju.hash, "0", "ting",
                            false);
                } else
                {
                    SpeechPlayer.getInstance(this).speak(buildSpeechPath(simpleSentence), false);
                }
            }
            SpeechPlayer.getInstance(this).setPlayNow(true);
        } else
        {
            // Otherwise each part checks its own auto setting.
            speakWord(false);
            speakSentence(false, 0);
        }
    }

    private void speakWord(boolean isManual)
    {
        try
        {

            // 播放发音
            if ((!AppSettings.getInstance().isWordAutoSpeech()) && !isManual)
            {
                return;
            }
            if (currentCard == null)
            {
                return;
            }
            SpeechPlayer.getInstance(this).speak(buildSpeechPath(currentCard.getQuestionCard().getWord()),
                    isManual);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private static String buildSpeechPath(String word)
    {
        String speechPath = word;
        // For English the stored engine is prefixed as a folder: the word apple with the default
        // engine gives _us_/apple. Other languages use the word unchanged.
        if (NavigationUtils.isEnglishLanguage())
        {
            speechPath = AppSettings.getInstance().getStringValue(
                    "key_recite_speech_engine", "_us_")
                    + "/" + word;
        }
        return speechPath;
    }

    private void speakSentence(boolean isManual, int index)
    {
        try
        {
            boolean isSentenceAutoSpeech = AppSettings.getInstance().isSentenceAutoSpeech();
            if ((isSentenceAutoSpeech || isManual) && currentCard != null)
            {
                // Only automatic playback is deduplicated: each index auto-plays once per card,
                // while manual requests always play and do not mark the index.
                if (isSentenceAutoSpeech && !isManual)
                {
                    if (playedSentences.containsKey(index))
                    {
                        return;
                    }
                    playedSentences.put(index, true);
                }
                // A missing list or an out-of-range index throws here and is caught below, so
                // nothing plays.
                CardSentenceItem liju = (CardSentenceItem) currentCard.getQuestionCard().getLiju().get(index);
                if (liju != null)
                {
                    String simpleSentence = liju.sentence.replaceAll("<font color=\"#77f6f8\">", "")
                            .replaceAll("</font>", "");
                    if (!TextUtils.isEmpty(liju.mediaid))
                    {
                        SpeechPlayer.getInstance(this).enqueue(simpleSentence, liju.hash,
                                "0", "ting", true);
                    } else
                    {
                        SpeechPlayer.getInstance(this).speak(buildSpeechPath(simpleSentence), isManual);
                    }
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void playAnswerSound(boolean answerStatus)
    {
        try
        {
            if (AppSettings.getInstance().isAnswerClickAudio())
            {
                // The previous player is stopped and released before a new one is created, so only
                // one answer sound player is held at a time.
                if (answerSoundPlayer != null)
                {
                    answerSoundPlayer.stop();
                    answerSoundPlayer.release();
                    answerSoundPlayer = null;
                }
                if (answerStatus)
                {
                    answerSoundPlayer = MediaPlayer.create(this, com.altatro.recite.AnswerIds.answer_right);
                    // Right answers use 0.2 for the right channel and wrong ones 1.0; both pass 4
                    // for the left channel.
                    answerSoundPlayer.setVolume(4, (float) 0.2);
                } else
                {
                    answerSoundPlayer = MediaPlayer.create(this, com.altatro.recite.AnswerIds.answer_wrong);
                    answerSoundPlayer.setVolume(4, (float) 1.0);
                }
                answerSoundPlayer.start();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 显示计时器
     */
    final void startTimer()
    {
        // Review mode never shows or schedules the countdown.
        if (!isFromReview)
        {
            if (AppSettings.getInstance().isDownTimer())
            {
                timerProgress.setVisibility(View.VISIBLE);
                // Schedules timerDuration with ReciteProgressListener attached; the other branch
                // hides the bar and cancels any running countdown.
                ReciteApplication.scheduleTask(timerDuration,
                        new ReciteProgressListener(this));
            } else
            {
                timerProgress.setVisibility(View.GONE);
                ReciteApplication.cancelTimer(false);
            }
        }
    }

    /**
     * 显示结束界面
     */
    void showFinishDialog()
    {
        try
        {
            if (!isFinishShown)
            {
                isFinishShown = true;
                // 显示结束提示
                ReciteFinishDialogFragment finishDialog = ReciteFinishDialogFragment
                        .newInstance();
                // ReciteDialogCallback receives the dialog's result; the flag is set before
                // showing, so later calls do nothing even if showing throws.
                finishDialog.setListener(new ReciteDialogCallback(this));
                finishDialog.show(this.getSupportFragmentManager(), "dialog");
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 关闭当前提示层并恢复答题状态
     */
    final void finishCurrentCard(int clickedPosition)
    {
        isTransitioning = false;
        // Everything below runs only while a guide overlay is up; otherwise only isTransitioning
        // is cleared.
        if (reciteSession != null)
        {
            reciteSession.dismiss();
            // Resumes what the overlay held back: the countdown, answer taps, full grid opacity
            // and the hidden grid progress layer, then speech for the card.
            startTimer();
            answerGrid.setOnItemClickListener(this);
            if (NavigationUtils.isAtLeastApi11())
            {
                answerGrid.setAlpha(1);
            }
            gridProgressLayout.setVisibility(View.GONE);
            answerGrid.invalidate();
            answerGrid.requestLayout();
            scrollView.invalidate();
            scrollView.requestLayout();
            speakCurrentCard();
            reciteSession = null;
            // A clickedPosition equal to RESULT_NEXT_CARD (1) sets key_recite_show_card_swp_case.
            // Any other value, including the default -1, sets
            // key_recite_show_bottom_setting_case_none and scrolls the view to 30 px.
            if (clickedPosition == RESULT_NEXT_CARD)
            {
				AppSettings.getInstance().setFlag("key_recite_show_card_swp_case");
            }else {
				AppSettings.getInstance().setFlag("key_recite_show_bottom_setting_case_none");
                scrollView.scrollTo(0, 30);
            }
        }
    }

    void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        // Card display and grid refresh are posted to the UI thread and skipped once the activity
        // is finishing.
        case MSG_SHOW_CARD:
            if ((this != null) && !isFinishing())
            {
                this.runOnUiThread(new CardDisplayRunnable(this));
            }
            break;
        case MSG_SHOW_RESULT:

            if ((this != null) && !isFinishing())
            {
                this.runOnUiThread(new TopicGridRefreshRunnable(this));
            }
            break;
        case MSG_SHOW_LOADING:
            // Shown only if the card is still graded, so a resetPage within the 400 ms delay
            // leaves the loading layer hidden.
            if (isAnswered)
            {
                if (!isFinishing())
                {
                    loadingLayout.setVisibility(View.VISIBLE);
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        try
        {
            // Branches only on the request code and the grading state; resultCode is not read. A
            // retry request that returns data reloads through showLoading.
            if (requestCode == RESULT_RETRY && data != null)
            {
                showLoading();
            } else if (isAnswerRight)
            {
                loadNextCard();
            } else
            {
                if ((requestCode == RESULT_NEXT_CARD) || (requestCode == RESULT_RETRY))
                {
                    // In NEXT mode a wrongly answered card is left and the next one loaded. In the
                    // CURRENT modes the same card is offered again: marks are cleared (colour for
                    // mode 0, overlay for others), grading flags reset, taps re-enabled and the
                    // countdown restarted.
                    if (AnswerDisplayMode.ANSWER_NEXT_BOTH_SHOW_RIGHT_AND_WRONG == answerMode)
                    {
                        loadNextCard();
                    } else if (AnswerDisplayMode.ANSWER_CURRENT_ONLY_SHOW_WRONG == answerMode
                            || AnswerDisplayMode.ANSWER_CURRENT_BOTH_SHOW_RIGHT_AND_WRONG == answerMode)
                    {
                        // 将答案恢复为默认状态
                        int nAnswerCount = answerGrid.getChildCount();
                        for (int i = 0; i < nAnswerCount; i++)
                        {
                            View answerView = answerGrid.getChildAt(i);

                            if (reciteMode == 0)
                            {
                                answerView.setBackgroundColor(getResources().getColor(
                                        com.altatro.recite.ColorRes.transparent));
                            } else
                            {
                                ImageView collImage = ((ImageView) answerView
                                        .findViewById(com.altatro.recite.IdResources.pop_image));
                                if (collImage != null)
                                {
                                    collImage.setVisibility(View.GONE);
                                }
                            }
                        }
                        resetPage();
                        answerGrid.setOnItemClickListener(this);
                        startTimer();
                    }
                } else if (requestCode == RESULT_SETTINGS_CHANGED)
                {
                    // 重启启动定时器
                    startTimer();
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The review queue is cleared so that no queued candidates remain after this session ends.
        ReviewManager.getInstance().clearReviewQueue();
        if (answerSoundPlayer != null)
        {
            answerSoundPlayer.stop();
            answerSoundPlayer.release();
        }
        // Undoes the addObserver call from onCreate.
        ImageUrlTracker.getInstance().deleteObservers();
        ReciteApplication.cancelTimer(false);
        // 关闭线程池
        ThreadPoolManager.getInstance().shutdown();
        // 释放语音缓存
        SpeechPlayer.getInstance(this).release();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(goldReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(nextUnitReceiver);
    }
}
