/*
 * Shows a detail screen for one book named by the intent extra "show_book_id": four progress
 * counters, a 30-point line chart, a description, the download or cache state, and buttons to
 * review, share, open the card list or download. Background work runs through ThreadPoolManager or
 * plain threads, and screen updates come back as Message objects whose what codes are the MSG_
 * constants and are dispatched in handleMessage. Whether AppSettings reports the book as the
 * last-learned one decides the main button's role, the top-right layout, and whether a missing
 * word database triggers a download prompt. The download observer and local broadcast receiver
 * registered in onCreate are removed again in onDestroy.
 */
package com.altatro.recite.activity.recite;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.altatro.dict.util.NetUtils;
import com.altatro.recite.DrawableResources;
import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.ReciteApplication;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.StyleIds;
import com.altatro.recite.activity.BaseRootActivity;
import com.altatro.recite.support.entities.BookEntity;
import com.altatro.recite.support.entities.FileVersion;
import com.altatro.recite.support.service.download.DownloadObservable;
import com.altatro.recite.support.service.download.TaskObserver;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.DownloadTask;
import com.altatro.recite.util.NavigationUtils;
import com.altatro.recite.threading.CallbackRunnable;
import com.altatro.recite.threading.ThreadPoolManager;
import com.altatro.recite.view.ChartMarkerView;
import com.altatro.recite.view.DoubleTapView;
import com.altatro.recite.view.ShareDialog;
import com.altatro.recite.view.TextViewWithCircleProgress;
import com.altatro.recite.view.guide.GuideOverlay;
import com.github.mikephil.charting.charts.BarLineChartBase.BorderPosition;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.Legend.LegendForm;
import com.github.mikephil.charting.utils.XLabels.XLabelPosition;
import com.github.mikephil.charting.utils.YLabels;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;

public class BookDetailActivity extends BaseRootActivity implements View.OnClickListener, OnChartValueSelectedListener {

    private final static String TAG = BookDetailActivity.class.getSimpleName();
    /**
     * What codes read by handleMessage; each of the first four selects one counter view to update,
     * MSG_DESC the title and description, MSG_DOWNLOAD_STATE the download panels.
     */
    public static final int MSG_UNIT_PROGRESS = 0;
    public static final int MSG_TODAY_LEARN = 1;
    public static final int MSG_TOTAL_LEARN = 2;
    public static final int MSG_MATURE = 3;
    public static final int MSG_DESC = 4;
    public static final int MSG_DOWNLOAD_STATE = 5;

    /**
     * Set from the intent in setupContent; an empty value or "-" finishes the activity before any
     * view field below is assigned.
     */
    String bookId;
    BookEntity bookEntity;
    /**
     * isRequestPending blocks downloadBook when true; nothing in this class sets it.
     */
    boolean isRequestPending, isReviewStarted, isCardListShown;

    TextViewWithCircleProgress unitText, todayLearnText, totalLearnText, matureText;

    LineChart lineChart;
    
    BookDetailHandler handler;

    TextView downloadingProgressText;

    TextView downloadingTitleText;

    /**
     * Both listeners are built with this activity at field initialisation and registered in
     * onCreate, so they exist before any registration call.
     */
    TaskObserver downloadObserver = new BookDetailTaskObserver(this);
    
    private BroadcastReceiver imageFinishReceiver = new BookDetailReceiver(this);

    private GuideOverlay tipView;
    
    /**
     * Compared against the value from CacheFiles.getBookDownloadState in handleMessage; 0 has no
     * constant and means not downloaded yet.
     */
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_DOWNLOAD_PENDING = 2;
    public static final int STATE_DOWNLOADED = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_book_detail);
        // The handler is created before setupContent so the background tasks started there find it
        // set when they post messages.
        handler = new BookDetailHandler(this);
        com.altatro.recite.ReciteApplication.registerActivity(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(imageFinishReceiver, new IntentFilter("com.altatro.book.download.image_finish"));

        setupContent();
        DownloadObservable.getInstance().addObserver(downloadObserver);
    }

    @Override
    public final void setupContent() {
        bookId = getIntent().getStringExtra("show_book_id");
        // Both an empty id and the literal "-" count as no book; for either the screen closes at
        // once and none of the setup below runs.
        if (!TextUtils.isEmpty(bookId) && !"-".equals(bookId)) {
            unitText = (TextViewWithCircleProgress) findViewById(IdResources.book_detail_unit_text);
            todayLearnText = (TextViewWithCircleProgress) findViewById(IdResources.book_detail_today_learn_text);
            totalLearnText = (TextViewWithCircleProgress) findViewById(IdResources.book_detail_total_learn_text);
            matureText = (TextViewWithCircleProgress) findViewById(IdResources.book_detail_mature_text);
            findViewById(IdResources.book_start_review_layout).setVisibility(View.VISIBLE);
            findViewById(IdResources.book_start_review_layout).setOnClickListener(this);
            ((DoubleTapView) findViewById(IdResources.book_detail_desc_layout)).setOnDoubleTapListener(new BookDetailDescClickListener(this));
            
            ImageView bookButtonImage = (ImageView) findViewById(IdResources.book_detail_bt_img);
            TextView bookButtonText = (TextView) findViewById(IdResources.book_detail_bt_text);
            
            // For the last-learned book the main button becomes a share button and the top-right
            // layout (which opens the book list) appears; any other book gets a start-review
            // button and no top-right view.
            if (AppSettings.getInstance().isLastLearnBookId(bookId)) {
                setTopRightLayout(LayoutIds.book_detail_right_layout, this);
                bookButtonImage.setImageDrawable(getResources().getDrawable(DrawableResources.book_detail_share));
                bookButtonText.setText(getString(ResourceIds.book_detail_share));
                // The guide overlay appears only once: the flag keyed by this class's simple name
                // is set right after the first show, so later visits skip it.
                if (!AppSettings.getInstance().getFlag(TAG)) {
                    tipView = new GuideOverlay(this);
                    tipView.show(3, null);
                    AppSettings.getInstance().setFlag(TAG);
                }
                
            }
            else {
                hideTopRightView();
                bookButtonImage.setImageDrawable(getResources().getDrawable(DrawableResources.main_bt_left_icon));
                bookButtonText.setText(getString(ResourceIds.main_start_review));
            }

            setupLineChart();

            // The book load runs on the pool while the check below runs at once on the UI thread,
            // so the download prompt does not wait for the load to finish.
            ThreadPoolManager.getInstance().execute(new CallbackRunnable(new BookLoadTask(this)));
            // 本地文件加载失败,提示下载
            if (AppSettings.getInstance().isLastLearnBookId(bookId) && !CacheFiles.hasWordsDb(bookId)) {
                NavigationUtils.showConfirmDialogWithButtons(this, getString(ResourceIds.exception_loadfile_error_title),
                        getString(ResourceIds.exception_loadfile_error_msg),
                        getString(ResourceIds.dialog_bt_download), getString(ResourceIds.dialog_bt_latter),
                        new BookFetchCallback(this));
            }

            findViewById(IdResources.book_detail_showCardList_layout).setOnClickListener(this);
        }
        else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Without a local word database the card list cannot open, so a download is started
        // instead with postion 3; otherwise the card list is opened with the current top-centre
        // title as its name.
        if (vid == IdResources.book_detail_showCardList_layout) {
            if (!CacheFiles.hasWordsDb(bookId)) {
                downloadBook(3, null);
                return;
            }
            NavigationUtils.startCardList(this, bookId,
                    ((TextView) findViewById(IdResources.top_center_view)).getText().toString());
        }
        else if (vid == IdResources.book_start_review_layout) {
            // For the last-learned book this button was set up as share in setupContent, so it
            // opens a cancelable share dialog rather than starting review.
            if (AppSettings.getInstance().isLastLearnBookId(bookId)) {
                ShareDialog shareDialog = new ShareDialog(this, (byte) 0);
                shareDialog.setListener(new BookDetailShareListener(this));
                shareDialog.setCancelable(true);
                shareDialog.setCanceledOnTouchOutside(true);
                shareDialog.show();
            }
            else {
                // Review of another book needs the word database first; when it is missing a
                // download starts with postion 2 and nothing else happens on this click.
                if (!CacheFiles.hasWordsDb(bookId)) {
                    downloadBook(2, null);
                    return;
                }
                // When offline the details are loaded straight away; with a network a progress
                // dialog is shown and BookWordsLoader runs on the pool.
                if (AppSettings.getInstance().isLastLearnBookId(bookId) || !NetUtils.isNetworkAvailable()) {
                    loadBookDetails();
                }
                else {
                    showProgressDialog(this, null, null);
                    ThreadPoolManager.getInstance().execute(new BookWordsLoader(this));
                }
            }
        }
        else if (vid == IdResources.book_detail_right_rootview) {
            NavigationUtils.startBookList(this);
        }
    }

    /**
     * Configures the chart, installs an empty data set so the chart has labels and a legend at
     * once, and then fills real values from ChartDataTask in the background.
     */
    private void setupLineChart() {
        lineChart = (LineChart) findViewById(IdResources.book_detail_line_chart);
        lineChart.setOnChartValueSelectedListener(this);

        lineChart.getXLabels().setPosition(XLabelPosition.BOTTOM);
        lineChart.setStartAtZero(true);
        lineChart.setDrawYValues(false);
        lineChart.setDrawBorder(true);
        // All four borders are drawn; an empty description and no-data text keep the chart free of
        // placeholder captions while it is still empty.
        lineChart.setBorderPositions(new BorderPosition[] {
                BorderPosition.BOTTOM, BorderPosition.TOP, BorderPosition.LEFT, BorderPosition.RIGHT
        });
        lineChart.setDescription("");
        lineChart.setNoDataTextDescription("");
        lineChart.setDrawGridBackground(false);

        lineChart.setHighlightEnabled(true);

        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);

        YLabels l = lineChart.getYLabels(); // 左边的y轴线的标记
        l.setTextColor(Color.WHITE);
        l.setLabelCount(6);

        lineChart.getXLabels().setTextColor(Color.WHITE);

        ChartMarkerView markerView = new ChartMarkerView(this, LayoutIds.custom_marker_view);
        // Negative offsets of half the marker width and its full height place the marker centred
        // horizontally and just above the selected point.
        markerView.setOffsets(-markerView.getMeasuredWidth() / 2, -markerView.getMeasuredHeight());
        lineChart.setMarkerView(markerView);

        lineChart.setHighlightIndicatorEnabled(false);

        ArrayList<Entry> vals1 = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();
        // X labels are the strings "1" to "30"; for i = 0 the label is "1" and for i = 29 it is
        // "30".
        for (int i = 0; i < 30; i++) {
            xVals.add((i + 1) + "");
        }

        String dayStat = getString(ResourceIds.book_detail_line_lable);
        LineDataSet dataSet1 = new LineDataSet(vals1, dayStat);

        LineData data1 = new LineData(xVals, dataSet1);
        setChartData(data1);

        Legend l2 = lineChart.getLegend();
        l2.setForm(LegendForm.LINE);
        l2.setTextColor(Color.LTGRAY);
        
        // The same label and x values are passed to the task so the data it builds lines up with
        // the 30 placeholder positions.
        ThreadPoolManager.getInstance().execute(new CallbackRunnable(new ChartDataTask(this, dayStat, xVals)));
    }

    /**
     * Repeats the load and missing-database prompt from setupContent: it queues BookLoadTask and
     * asks to download when the last-learned book has no word database.
     */
    private void checkLoadFileError() {
        ThreadPoolManager.getInstance().execute(new CallbackRunnable(new BookLoadTask(this)));
        // 本地文件加载失败,提示下载
        if (AppSettings.getInstance().isLastLearnBookId(bookId) && !CacheFiles.hasWordsDb(bookId)) {
            NavigationUtils.showConfirmDialogWithButtons(this, getString(ResourceIds.exception_loadfile_error_title),
                    getString(ResourceIds.exception_loadfile_error_msg),
                    getString(ResourceIds.dialog_bt_download), getString(ResourceIds.dialog_bt_latter),
                    new BookFetchCallback(this));
        }
    }


    /**
     * Rebuilds the empty 30-label data set and legend as in setupLineChart and queues
     * ChartDataTask again; it needs lineChart to be set already.
     */
    private void initChartData() {
        ArrayList<Entry> vals1 = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < 30; i++) {
            xVals.add((i + 1) + "");
        }

        String dayStat = getString(ResourceIds.book_detail_line_lable);
        LineDataSet dataSet1 = new LineDataSet(vals1, dayStat);

        LineData data1 = new LineData(xVals, dataSet1);
        setChartData(data1);

        Legend l2 = lineChart.getLegend();
        l2.setForm(LegendForm.LINE);
        l2.setTextColor(Color.LTGRAY);

        ThreadPoolManager.getInstance().execute(new CallbackRunnable(new ChartDataTask(this, dayStat, xVals)));
    }

    
    /**
     * runOnUiThread lets ChartDataTask and other background code call this safely; on the UI
     * thread it runs at once, from other threads it is posted.
     */
    public final void setChartData(final LineData data) {
        runOnUiThread(new ChartDataApplier(this, data));
    }

    /**
     * Reads the book's download state and posts it as arg1 with the entity in obj, so it can be
     * called off the UI thread; if reading the state throws, the trace is printed and no message
     * is sent.
     */
    void sendDownloadStateMessage(String bookId, BookEntity bookEntity) {
        try {
            int downloadState = CacheFiles.getBookDownloadState(bookId);
            Message msg = handler.obtainMessage();
            msg.what = MSG_DOWNLOAD_STATE;
            msg.arg1 = downloadState;
            msg.obj = bookEntity;
            msg.sendToTarget();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new dialog on each call showing the given text at a fixed height and nearly full
     * screen width.
     */
    void showPopText(String words) {
        Dialog dialog = new Dialog(this, StyleIds.dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(LayoutIds.poptext, null);
        dialog.setContentView(view);

        TextView textView = (TextView) view.findViewById(IdResources.poptext);

        android.view.WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.height = NavigationUtils.dpToPx(this, 280.0);
        // Width is screen width minus twice the converted 15.0 margin; with a 1080 px screen and a
        // 45 px margin this gives 1080 - 90 = 990 px.
        layoutParams.width = NavigationUtils.getScreenWidth(this) - NavigationUtils.dpToPx(this, 15.0) * 2;
        layoutParams.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(layoutParams);
        textView.setText(words);

        // A freshly built dialog is not yet showing, so it is shown unless the activity is
        // finishing, in which case nothing is displayed.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
        else if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Exceptions in any branch are printed and swallowed, so a null view or a wrong obj type drops
     * that one update instead of closing the screen.
     */
    void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case MSG_UNIT_PROGRESS:
                    unitText.showText((String) msg.obj);
                    break;
                case MSG_TOTAL_LEARN:
                    totalLearnText.showText((String) msg.obj);
                    break;
                case MSG_TODAY_LEARN:
                    todayLearnText.showText((String) msg.obj);
                    break;
                case MSG_MATURE:
                    matureText.showText((String) msg.obj);
                    // The mature count arriving starts BookSyncRunnable on its own thread, so
                    // every MSG_MATURE message triggers one more sync thread.
                    new Thread(new BookSyncRunnable(this)).start();
                    break;
                case MSG_DESC:
                    // The title comes from msg.obj, while the description text is taken from the
                    // bookEntity field, so it is shown only once that field has been set.
                    setTopCenterText(msg.obj.toString());
                    if (bookEntity != null) {
                        ExpandableTextView expTv1 = (ExpandableTextView) findViewById(IdResources.expand_text_view)
                                .findViewById(IdResources.expand_text_view);
                        expTv1.setText(bookEntity.desc);
                    }
                    break;
                case MSG_DOWNLOAD_STATE:
                    int downloadState = msg.arg1;
                    View downloadingLayout = findViewById(IdResources.book_detail_downloading_layout);
                    View downloadedLayout = findViewById(IdResources.book_detail_downloaded_layout);
                    View downloadLayout = findViewById(IdResources.book_detail_download_layout);
                    
                    // All three panels are hidden and made unclickable first, so exactly one is
                    // visible afterwards, or none for an unknown state or a missing entity.
                    downloadLayout.setVisibility(View.GONE);
                    downloadLayout.setClickable(false);
                    downloadLayout.setOnClickListener(null);
                    downloadingLayout.setVisibility(View.GONE);
                    downloadingLayout.setClickable(false);
                    downloadingLayout.setOnClickListener(null);
                    downloadedLayout.setVisibility(View.GONE);
                    downloadedLayout.setClickable(false);
                    downloadedLayout.setOnClickListener(null);
                    
                    // The progress and title views are stored in fields each time, and the title
                    // is reset to the loading status text before the state is applied.
                    downloadingProgressText = (TextView) findViewById(IdResources.book_detail_downloading_progress_tx);
                    downloadingTitleText = (TextView) findViewById(IdResources.book_detail_downloading_title_tx);
                    downloadingTitleText.setText(getText(ResourceIds.download_status_loading));
                    
                    ImageButton downloadButton = (ImageButton) findViewById(IdResources.book_detail_download_bt);
                    downloadButton.setClickable(false);
                    downloadButton.setOnClickListener(null);
                    
                    switch (downloadState) {
                        case 0:
                            // not downloaded yet: offer the download button
                            if (msg.obj == null) {
                                downloadButton.setVisibility(View.GONE);
                                break;
                            }
                            downloadLayout.setVisibility(View.VISIBLE);
                            BookEntity entity = (BookEntity) msg.obj;
                            // The layout and the button share one listener holding both the
                            // download and downloading layouts and the entity.
                            BookDetailClickListener bookDetailClickListener = new BookDetailClickListener(this, downloadLayout,
                                    downloadingLayout, entity);
                            downloadButton.setClickable(true);
                            downloadLayout.setClickable(true);
                            downloadLayout.setOnClickListener(bookDetailClickListener);
                            downloadButton.setVisibility(View.VISIBLE);
                            downloadButton.setOnClickListener(bookDetailClickListener);
                            break;
                        // Downloading and pending look the same here: both show only the
                        // downloading panel.
                        case STATE_DOWNLOADING:
                            downloadingLayout.setVisibility(View.VISIBLE);
                            break;
                        case STATE_DOWNLOAD_PENDING:
                            downloadingLayout.setVisibility(View.VISIBLE);
                            break;
                        case STATE_DOWNLOADED:
                            TextView bookSizeTitle = (TextView) findViewById(IdResources.book_detail_downloaded_title_txt);
                            TextView bookSizeDesc = (TextView) findViewById(IdResources.book_detail_downloaded_desc_txt);
                            bookSizeTitle.setText(getString(ResourceIds.bookdetail_cachemange));
                            // The downloaded panel shows the cache-management title and the book's
                            // size text from CacheFiles.
                            bookSizeDesc.setText(CacheFiles.getBookSizeText(bookId));
                            DownloadedClickListener bookDownloadedClickListener = new DownloadedClickListener(this);
                            downloadedLayout.setVisibility(View.VISIBLE);
                            downloadedLayout.setClickable(true);
                            downloadedLayout.setOnClickListener(bookDownloadedClickListener);
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Required by OnChartValueSelectedListener; selecting or clearing a point does nothing beyond
     * what the chart draws itself.
     */
    @Override
    public void onValueSelected(Entry e, int dataSetIndex) {
    }
    

    @Override
    public void onNothingSelected() {
    }
    
    /**
     * Shows a progress dialog and runs BookDetailLoadRunnable on a new thread rather than the
     * pool.
     */
    final void loadBookDetails() {
        showProgressDialog(this, null, null);
        new Thread(new BookDetailLoadRunnable(this)).start();
    }

    /**
     * postion and fileVersion are handed to the listener together with the task; a non-null
     * fileVersion is passed to start as true. Nothing happens while isRequestPending is true.
     */
    void downloadBook(int postion, FileVersion fileVersion) {
        if (!isRequestPending) {
            DownloadTask task = new DownloadTask();
            task.start(bookId, fileVersion != null, new BookDownloadListener(this, fileVersion, postion, task));
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The guide is dismissed on pause and dropped. It is created only in setupContent, so it
        // does not come back on resume.
        if (tipView != null) {
            tipView.dismiss();
            tipView = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Shuts down the pool returned by ThreadPoolManager.getInstance() whenever this screen
        // stops.
        ThreadPoolManager.getInstance().shutdown();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, whatever the request or result code, starts a thread running
        // BookDetailDownloadStateRunnable to refresh the state.
        new Thread(new BookDetailDownloadStateRunnable(this)).start();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the three registrations made in onCreate, including for a screen that finished
        // early in setupContent.
        com.altatro.recite.ReciteApplication.unregisterActivity(this);
        DownloadObservable.getInstance().deleteObserver(downloadObserver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(imageFinishReceiver);
    }
    
}
