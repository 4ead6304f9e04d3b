/*
 * Drives the home screen: onCreate records an install time, checks for updates, registers local
 * broadcast receivers, shows a first-launch guide, fills the daily sentence and a localized date,
 * and queues background tasks, while setupContent wires the book, sign-in and avatar views to
 * onClick. onResume registers the gold receiver, posts any stored sync progress to the MainHandler
 * and restarts the pulsing animations. onPause and onDestroy shut down the shared
 * ThreadPoolManager and unregister the receivers registered in onResume and onCreate respectively.
 * Fields such as guideDialog, signAnimation and backPressedOnce carry state between these
 * callbacks and the tasks given this activity.
 */
package com.altatro.recite.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.easyandroidanimations.library.a;
import com.easyandroidanimations.library.as;
import com.jalnovia.showcaseview.r;
import com.altatro.recite.DrawableResources;
import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.ReciteApplication;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.activity.recite.GoldReceiver;
import com.altatro.recite.activity.user.UserProfileActivity;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.ImageLoader;
import com.altatro.recite.util.NavigationUtils;
import com.altatro.recite.util.SpeechPlayer;
import com.altatro.recite.util.UpdateChecker;
import com.altatro.recite.threading.CallbackRunnable;
import com.altatro.recite.threading.ThreadPoolManager;
import com.altatro.recite.view.ToastHelper;
import com.altatro.recite.view.guide.GuideOverlay;

import java.sql.Date;
import java.text.DateFormat;
import java.util.Locale;

public class MainActivity extends BaseRootActivity implements View.OnClickListener, r {
    private static String TAG = MainActivity.class.getSimpleName();
    /**
     * Set by the first back press; while it stays true, the next press closes the activity instead
     * of showing the toast.
     */
    boolean backPressedOnce;
    TextView bookNameView;
    TextView bookInfoView;
    ImageView signView;
    /**
     * Taps on the sign view do nothing while this is non-null.
     */
    a signAnimation;
    /**
     * Created only on the first launch; a() and taps on the book or avatar views dismiss it.
     */
    GuideOverlay guideDialog;
    long lastSignTime;
    /**
     * Both flags are set to true by MainCancelListener when the download dialog is cancelled.
     */
    boolean dialogCancelled;
    boolean dialogDismissed;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	setContentView(LayoutIds.activity_main);
	Crashlytics.start(this);
        
        /**
         * 首次启动时，保存时间
         */
        if (!AppSettings.isLoggedIn() && AppSettings.getInstance().getAppInstallTime() == 0) {
            AppSettings.getInstance().setAppInstallTime(System.currentTimeMillis());
        }
        UpdateChecker updateChecker = new UpdateChecker(MainActivity.this);
        updateChecker.checkUpdateIfNeeded();

        // Login, logout and icon-change broadcasts go to loginReceiver; this registration and the
        // book-change one stay until onDestroy removes them.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.altatro.login_success");
        filter.addAction("com.altatro.login_out");
        filter.addAction("com.altatro.change_icon");

        android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(
                loginReceiver, filter);

        IntentFilter book_changefilter = new IntentFilter();
        book_changefilter.addAction("com.altatro.book.change");

        android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(
                bookChangeReceiver, book_changefilter);

        ReviewManager.sendBookInfo();
        // 检查是不是第一次启动
        if (!AppSettings.getInstance().getFlag(TAG)) {
            guideDialog = new GuideOverlay(this);
            guideDialog.show(0, this);
            AppSettings.getInstance().setFlag(TAG);
        }

        setupContent();
        TextView main_daily_content = (TextView) findViewById(IdResources.main_daily_content);
        TextView main_daily_trs = (TextView) findViewById(IdResources.main_daily_trs);
        // The cached sentence and translation are shown at once so the card is not blank, then
        // DailyContentTask is queued on the thread pool with the same two views.
        String current_daily = AppSettings.getInstance().getDailySentence();
        if (!TextUtils.isEmpty(current_daily)) {
            main_daily_content.setText(current_daily);
            main_daily_trs.setText(AppSettings.getInstance().getDailyTranslation());
        }
		ThreadPoolManager.getInstance().execute(new CallbackRunnable(new DailyContentTask(this,main_daily_content,main_daily_trs)));
        // The LANGUAGE resource picks one of four full-date locales; English formats with the US
        // pattern, and the UK text is only printed.
        String language_str = getString(ResourceIds.LANGUAGE);

        Date date_now = new Date(System.currentTimeMillis());
        DateFormat date_format = null;
		if (language_str.equals("en")) {
            DateFormat date_format_uk = DateFormat.getDateInstance(DateFormat.FULL, Locale.UK);
            System.out.println("United Kingdom: " + date_format_uk.format(date_now));
            date_format = DateFormat.getDateInstance(DateFormat.FULL, Locale.US);
            System.out.println("USA: " + date_format.format(date_now));
        } else if (language_str.equals("fr")) {
            date_format = DateFormat.getDateInstance(DateFormat.FULL, Locale.FRANCE);
            System.out.println("France: " + date_format.format(date_now));
        } else if (language_str.equals("es")) {
            date_format = DateFormat.getDateInstance(DateFormat.FULL, new Locale("es", "ES"));
            System.out.println("spa: " + date_format.format(date_now));
        } else if (language_str.equals("de")) {
            date_format = DateFormat.getDateInstance(DateFormat.FULL, Locale.GERMAN);
            System.out.println("France: " + date_format.format(date_now));
        }
        // The full date text is split on spaces. With the US pattern the tokens are "Weekday,",
        // "Month", "D," and "Year", so index 0 holds the weekday with its comma.
        String[] time_format_split = date_format.format(date_now).split(" ");
        String day_this = time_format_split[0];//星期
        String month_this = null;//月
        String month_day_this = null;//date day 几日
        // A missing token or any other failure in this block is caught and printed, leaving
        // whatever values were assigned before it.
        try {
            // Spanish full dates read "weekday, d de month de year", so the tokens are "weekday,",
            // "d", "de", "month", giving the day at index 1 and the month at index 3.
            if(language_str.equals("es")){
                month_day_this = time_format_split[1];
                month_this = time_format_split[3];
                day_this = day_this.replace(",", "");
            }else{
                // French full dates read "weekday d month year": index 1 is the day and index 2
                // the month, used as they are.
                month_day_this = time_format_split[1];
                month_this = time_format_split[2];
                // German tokens "Weekday,", "D." and "Month" become "Weekday", "D" and "Month" in
                // this branch.
                if (language_str.equals("de")) {
                    // Removes periods from the day and the last character (the trailing comma)
                    // of the weekday.
                    month_day_this = month_day_this.replace(".", "");
                    day_this = time_format_split[0].substring(0, time_format_split[0].length() - 1);
                    day_this = day_this.replace(",", "");
                }
                else if (language_str.equals("en")) {
                    // 英文格式中月份在日期之前
                    String day_en = month_this.replace(",", "");
                    // For the US tokens "Weekday,", "Month", "D," the first pass put Month in
                    // month_day_this and "D," in month_this, so the two are swapped as commas are
                    // stripped, giving day D and month Month.
                    day_this = day_this.replace(",", "");
                    month_this = month_day_this.replace(",", "");
                    month_day_this = day_en;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView main_daily_time_day_txt = (TextView) findViewById(IdResources.main_daily_time_day_txt);
        TextView main_daily_time_month_txt = (TextView) findViewById(IdResources.main_daily_time_month_txt);
        TextView main_daily_time_weak_txt = (TextView) findViewById(IdResources.main_daily_time_weak_txt);
        main_daily_time_weak_txt.setText(day_this);
        main_daily_time_month_txt.setText(month_this);
        if (!TextUtils.isEmpty(month_day_this)) {
            // Single-digit days get a leading zero, so 5 shows as 05 while 12 stays 12; an empty
            // or null day leaves the view as laid out.
            month_day_this = month_day_this.length() > 1 ? month_day_this : "0" + month_day_this;
            main_daily_time_day_txt.setText(month_day_this);
        }

        // UpdateCheckTask runs on its own thread rather than the shared pool, so the pool
        // shutdowns in onPause and onDestroy do not apply to it.
        new Thread(new UpdateCheckTask(this)).start();
    }

    /**
     * 初始化UI界面
     */
    @Override
    public final void setupContent() {
        View bottom_view = findViewById(IdResources.bottom_view);
        int screen_height = NavigationUtils.getScreenHeight(this);
        // Below 1800 px of screen height the bottom view is at least the start button background's
        // intrinsic height plus 5 px; otherwise it is at least 190 dp converted to pixels.
        if (screen_height < 1800) {
            int map_height = getResources().getDrawable(DrawableResources.main_start_button_bg).getIntrinsicHeight();
            bottom_view.setMinimumHeight(map_height + 5);
        } else {
            bottom_view.setMinimumHeight(NavigationUtils.dpToPx(this, 190.0));
        }
        bottom_view.invalidate();

        ImageView user_icon_image = (ImageView) findViewById(IdResources.user_icon_image);
        ImageView user_icon_default = (ImageView) findViewById(IdResources.user_icon_default);
        // Logged-in users see their avatar loaded from the server's avatar endpoint, others the
        // default icon; exactly one of the two views is visible.
        if (AppSettings.isLoggedIn()) {
            user_icon_image.setVisibility(View.VISIBLE);
            user_icon_default.setVisibility(View.GONE);
            ImageLoader.getInstance(this).display(com.altatro.dict.AppConfig.SERVER + "/api/v3/user/avatar", user_icon_image);
        } else {
            user_icon_image.setVisibility(View.GONE);
            user_icon_default.setVisibility(View.VISIBLE);
        }
        signView = (ImageView) findViewById(IdResources.main_sign_layout);
        // The icon shows today's check-in state as AppSettings reports it when setupContent runs.
        if (AppSettings.getInstance().isSignedToday())
            signView.setImageDrawable(getResources().getDrawable(
                    DrawableResources.main_icon_signed));
        else
            signView.setImageDrawable(getResources().getDrawable(
                    DrawableResources.main_icon_unsign));
        signView.setOnClickListener(this);
        bookNameView = (TextView) findViewById(IdResources.main_book_name);
        bookInfoView = (TextView) findViewById(IdResources.main_book_info_text);
        final String bookName = AppSettings.getInstance().getLastLearnBookName();
        // An empty last-learned book name shows the set-book prompt in place of the book info
        // block; a non-empty one shows the name and the info block.
        if (TextUtils.isEmpty(bookName)) {
            bookNameView.setText("");
            findViewById(IdResources.main_book_info_content_layout).setVisibility(
                    View.GONE);
            findViewById(IdResources.main_book_info_setbook_layout).setVisibility(
                    View.VISIBLE);
        } else {
            bookNameView.setText(bookName);
            findViewById(IdResources.main_book_info_content_layout).setVisibility(
                    View.VISIBLE);
            findViewById(IdResources.main_book_info_setbook_layout).setVisibility(
                    View.GONE);
        }
        // All five views share onClick, which dispatches on the view id.
        findViewById(IdResources.main_book_info_layout).setOnClickListener(this);
        findViewById(IdResources.main_bottom_layoutView).setOnClickListener(this);
        findViewById(IdResources.main_user_icon).setOnClickListener(this);
        findViewById(IdResources.user_icon_rootView).setOnClickListener(this);
        findViewById(IdResources.main_daily_layout).setOnClickListener(this);

    }

    /**
     * Repeats the daily sentence, DailyContentTask and localized date steps of onCreate against
     * the same views, with the same token indexes per language.
     */
    private void bindBackButton() {
        TextView main_daily_content = (TextView) findViewById(IdResources.main_daily_content);
        TextView main_daily_trs = (TextView) findViewById(IdResources.main_daily_trs);
        String current_daily = AppSettings.getInstance().getDailySentence();
        if (!TextUtils.isEmpty(current_daily)) {
            main_daily_content.setText(current_daily);
            main_daily_trs.setText(AppSettings.getInstance().getDailyTranslation());
        }
		ThreadPoolManager.getInstance().execute(new CallbackRunnable(new DailyContentTask(this,main_daily_content,main_daily_trs)));

        String language_str = getString(ResourceIds.LANGUAGE);

        Date date_now = new Date(System.currentTimeMillis());
        DateFormat date_format = null;
		if (language_str.equals("en")) {
            DateFormat date_format_uk = DateFormat.getDateInstance(DateFormat.FULL, Locale.UK);
            System.out.println("United Kingdom: " + date_format_uk.format(date_now));
            date_format = DateFormat.getDateInstance(DateFormat.FULL, Locale.US);
            System.out.println("USA: " + date_format.format(date_now));
        } else if (language_str.equals("fr")) {
            date_format = DateFormat.getDateInstance(DateFormat.FULL, Locale.FRANCE);
            System.out.println("France: " + date_format.format(date_now));
        } else if (language_str.equals("es")) {
            date_format = DateFormat.getDateInstance(DateFormat.FULL, new Locale("es", "ES"));
            System.out.println("spa: " + date_format.format(date_now));
        } else if (language_str.equals("de")) {
            date_format = DateFormat.getDateInstance(DateFormat.FULL, Locale.GERMAN);
            System.out.println("France: " + date_format.format(date_now));
        }
        String[] time_format_split = date_format.format(date_now).split(" ");
        String day_this = time_format_split[0];//星期
        String month_this = null;//月
        String month_day_this = null;//date day 几日
        try {
            if(language_str.equals("es")){
                month_day_this = time_format_split[1];
                month_this = time_format_split[3];
                day_this = day_this.replace(",", "");
            }else{
                month_day_this = time_format_split[1];
                month_this = time_format_split[2];
                if (language_str.equals("de")) {
                    month_day_this = month_day_this.replace(".", "");
                    day_this = time_format_split[0].substring(0, time_format_split[0].length() - 1);
                    day_this = day_this.replace(",", "");
                }
                else if (language_str.equals("en")) {
                    // 英文格式中月份在日期之前
                    String day_en = month_this.replace(",", "");
                    day_this = day_this.replace(",", "");
                    month_this = month_day_this.replace(",", "");
                    month_day_this = day_en;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView main_daily_time_day_txt = (TextView) findViewById(IdResources.main_daily_time_day_txt);
        TextView main_daily_time_month_txt = (TextView) findViewById(IdResources.main_daily_time_month_txt);
        TextView main_daily_time_weak_txt = (TextView) findViewById(IdResources.main_daily_time_weak_txt);
        main_daily_time_weak_txt.setText(day_this);
        main_daily_time_month_txt.setText(month_this);
        if (!TextUtils.isEmpty(month_day_this)) {
            month_day_this = month_day_this.length() > 1 ? month_day_this : "0" + month_day_this;
            main_daily_time_day_txt.setText(month_day_this);
        }
    }

    /**
     * Starts the pulsing animation on r_a at once and delays RippleAnimationRunnable for r_b by
     * 600 ms, as onResume does; an exception such as a missing view is printed and ignored.
     */
    private void hideTopCenterView() {
        try {
            ImageView aImageView = (ImageView) findViewById(IdResources.r_a);
            aImageView.clearAnimation();
            aImageView.startAnimation(getTopLayout());

            final ImageView bImageView = (ImageView) findViewById(IdResources.r_b);
            bImageView.clearAnimation();
            Handler handler = new Handler();
            Runnable runnable = new RippleAnimationRunnable(this, bImageView);
            handler.postDelayed(runnable, 600);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both children repeat forever; the set's 1500 ms duration applies to the scale and the alpha
     * alike, and AnimationSet(true) makes them share one interpolator.
     */
    static AnimationSet getTopLayout() {
        final int duration = 1500;
        AnimationSet as = new AnimationSet(true);
        // Scales from 1.0 to 1.2 around the view's centre, so a 100 px view reaches 120 px while
        // staying centred.
        ScaleAnimation scale = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale.setDuration(duration);
        scale.setRepeatCount(Animation.INFINITE);
        // Fades from fully opaque down to 0.1 rather than 0, so the view never fully disappears.
        AlphaAnimation alpha = new AlphaAnimation(1f, 0f + 0.1f);
        alpha.setRepeatCount(Animation.INFINITE);
        as.setDuration(duration);
        as.addAnimation(scale);
        as.addAnimation(alpha);
        return as;
    }

    /**
     * 处理异步同步剩余的情况
     */
    final void checkPendingSync() {
        // Stored progress is read only while the book info text is still empty.
        try {
            if (bookInfoView != null && TextUtils.isEmpty(bookInfoView.getText())) {
                String sync_info = AppSettings.getInstance().getBookProgressInfo();
                if (!TextUtils.isEmpty(sync_info)) {
                    // Progress is stored as id$text$number; for 12$30/100$0.3 the id is 12,
                    // message 1 carries the String 30/100 and message 2 the Double 0.3, sent to
                    // the MainHandler in that order.
                    String book_id = sync_info.split("\\$")[0];
                    if (AppSettings.getInstance().isLastLearnBookId(book_id)) {
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        msg.obj = sync_info.split("\\$")[1];
                        ;
                        handler.sendMessage(msg);

                        Message messge = handler.obtainMessage();
                        messge.what = 2;
                        messge.obj = Double.parseDouble(sync_info.split("\\$")[2]);
                        ;
                        handler.sendMessage(messge);
                    } else {// 用户已经切换词库了
                        // When the stored id is not the current book, the last book name is
                        // cleared instead of posting its progress.
                        AppSettings.getInstance().setLastLearnBookName("");
                    }
                }
            }
        } catch (Exception e) {
            // A missing part or a non-numeric third field throws above and is only printed.
            e.printStackTrace();
        }
        try {
            ThreadPoolManager.getInstance().shutdown();
            ThreadPoolManager.getInstance()
                    .execute(new PendingSyncTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void a() {
        if (guideDialog != null) {
            guideDialog.dismiss();
            AppSettings.getInstance().setFlag(TAG);
        }
    }

    /**
     * Built when the instance is constructed, before onCreate, so it exists by the time onResume
     * calls checkPendingSync.
     */
    Handler handler = new MainHandler(this);

    /**
     * Only while AppSettings reports the update as not done, it shows a progress dialog the user
     * cannot cancel and runs CbliteUpdateTask on a new thread.
     */
    private void checkCbliteUpdate() {
        if (!AppSettings.getInstance().isCbliteUpdated()) {
            showNonCancelableProgressDialog(this, getString(ResourceIds.main_update_cblite));
            new Thread(new CbliteUpdateTask(this)).start();
        }
    }

    /**
     * The receivers are built with the instance, so each lifecycle method registers and later
     * unregisters the same object.
     */
    private BroadcastReceiver loginReceiver = new LoginReceiver(this);
    private BroadcastReceiver bookChangeReceiver = new BookChangeReceiver(this);
    private BroadcastReceiver goldReceiver = new GoldReceiver(this);

    @Override
    protected void onResume() {
        super.onResume();
        
        // goldReceiver is registered on each resume and removed in onPause, keeping each
        // registration paired with one removal.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.altatro.user_gold");
        android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(
                goldReceiver, filter);
        
        // Other activities are finished first, then stored sync progress is checked, then the
        // animations restart.
        ReciteApplication.finishAllActivities();
        checkPendingSync();
        try {
            ImageView aImageView = (ImageView) findViewById(IdResources.r_a);
            aImageView.clearAnimation();
            aImageView.startAnimation(getTopLayout());

            final ImageView bImageView = (ImageView) findViewById(IdResources.r_b);
            bImageView.clearAnimation();
            Handler handler = new Handler();
            Runnable runnable = new RippleAnimationRunnable(this, bImageView);
            handler.postDelayed(runnable, 600);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdResources.main_book_info_layout || id == IdResources.main_book_info_text) {
            if (guideDialog != null) {
                guideDialog.dismiss();
                AppSettings.getInstance().setFlag(TAG);
            }
            // The book list opens only when both the last book name and the last book are empty;
            // otherwise the detail page for the last book id opens.
            if (TextUtils.isEmpty(AppSettings.getInstance().getLastLearnBookName()) && AppSettings.getInstance().isLastBookEmpty())
                NavigationUtils.startBookList(this);
            else
				NavigationUtils.startBookDetail(this, AppSettings.getInstance().getLastLearnBookId());
        } else if (id == IdResources.main_bottom_layoutView) {
            // The start button checks in order: a last book must exist, its word database must be
            // cached, and then the login-prompt rule decides between the dialog and starting
            // recite.
            if(!AppSettings.getInstance().isLastBookEmpty()){
                if (CacheFiles.hasWordsDb(AppSettings.getInstance().getLastLearnBookId())) {
                	AppSettings appSettings  = AppSettings.getInstance();
					boolean neeedSuggestlogin = false;
					if (!AppSettings.isLoggedIn()
							&& appSettings.getAppInstallTime() != 0) {
						long diff = System.currentTimeMillis()
								- appSettings.getAppInstallTime();
						// Three days is 3 * 24 * 3600 * 1000 = 259,200,000 ms, which fits in an
						// int; a user who is not logged in and is past that age gets the login
						// dialog, and an install time of 0 never triggers it.
						if (diff < 3 * 24 * 3600 * 1000) {
							neeedSuggestlogin = false;
						} else {
							neeedSuggestlogin = true;
						}
					}
					if (neeedSuggestlogin) {
						NavigationUtils.showConfirmDialog(MainActivity.this,
								getString(ResourceIds.needlogin_title),
								getString(ResourceIds.needlogin_msg), new LoginSuggestListener(this));
					}
					else {
						NavigationUtils.startRecite(this);
					}
                } else {
                    ToastHelper.showError(getApplicationContext(),
                            getString(ResourceIds.toast_error_needsetbook));
                    NavigationUtils.startBookList(this);
                }
            } else {
                NavigationUtils.startBookList(this);
            }
        }  else if (id == IdResources.main_user_icon || id == IdResources.user_icon_rootView) {
            if (guideDialog != null) {
                guideDialog.dismiss();
            }
            Intent intent = new Intent(this, UserProfileActivity.class);
            startActivity(intent);
        } else if (id == IdResources.main_sign_layout) {
            // Check-in needs a login; without one an error toast appears and the login screen
            // opens.
            if (!AppSettings.isLoggedIn()) {
                ToastHelper.showError(getApplicationContext(),
                        getString(ResourceIds.toast_error_needlogin));
                NavigationUtils.startLogin(this);
            } else {
                // If already signed today, the sign animation plays with a SignAnimationListener;
                // otherwise SignInCallback runs on the thread pool with the tapped view.
                if (signAnimation == null) {
                    if (AppSettings.getInstance().isSignedToday()) {
                        signAnimation = new as(
								v)
                                .b().c().a(new SignAnimationListener(this, v));
                        signAnimation.a();
                    } else {
                        ThreadPoolManager.getInstance().execute(new CallbackRunnable(new SignInCallback(this,v)));
                    }
                }
            }
        } else if (id == IdResources.main_daily_layout) {
            // A tap on the daily card speaks the cached sentence only when one is stored.
            String current_daily = AppSettings.getInstance().getDailySentence();
            if (!TextUtils.isEmpty(current_daily)) {
                SpeechPlayer.getInstance(this).speak(AppSettings.getInstance().getDailySentence(), true);
            }
        }
    }

    /**
     * Same as the last step of onCreate: a fresh UpdateCheckTask on its own thread.
     */
    private void reloadDailyContent() {
        new Thread(new UpdateCheckTask(this)).start();
    }

    @Override
    public void onBackPressed() {
        /**
         * 连续点击两次退出应用
         */
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        } else {
            // The first press only sets the flag and shows the double-click toast;
            // BackPressResetTask is posted with this activity 2000 ms later.
            this.backPressedOnce = true;
            Toast.makeText(this, getString(ResourceIds.double_click),
                    Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new BackPressResetTask(this), 2000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The shared pool is shut down on every pause; onResume queues new work through
        // checkPendingSync.
        ThreadPoolManager.getInstance().shutdown();
        android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(goldReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receivers registered once in onCreate are removed here.
        ThreadPoolManager.getInstance().shutdown();
        android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
        android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(bookChangeReceiver);
    }
}
