package com.altatro.recite.activity.recite;

import android.os.Bundle;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.altatro.recite.activity.BaseRootActivity;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.threading.CallbackRunnable;
import com.altatro.recite.threading.ThreadPoolManager;
import com.altatro.recite.util.AppSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Two-column grid of the current book's card images, paged through the review manager: pulling
 * down loads earlier pages, pulling up later ones. Tapping a card opens its explanation.
 */
public class BrowCardImageActivity extends BaseRootActivity {
    List<CardEntity> cards = new ArrayList<CardEntity>();
    CardGridAdapter cardAdapter;
    PullToRefreshGridView pullToRefreshView;
    boolean loadingMore;
    /** Page the first pull-down moved back to; -1 until then. */
    int refreshCursor = -1;
    /** Number of pages; -1 until the first load reads it. */
    int totalCount = -1;
    String bookId;
    /** Uuids of every card loaded so far. */
    ArrayList<String> cardPool = new ArrayList<String>();
    /** Image bytes by card uuid. */
    HashMap<String, byte[]> imageDataMap = new HashMap<String, byte[]>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookId = AppSettings.getInstance().getLastLearnBookId();
        // The pages come from the review manager, which must have this book open at its first page.
        ReviewManager.openUnit(bookId, AppSettings.getInstance().getLastLearnBookUnit(), true);
        ReviewManager.getInstance().setPage(0);
        pullToRefreshView = new PullToRefreshGridView(this);
        setContentView(pullToRefreshView);
        setupContent();
    }

    @Override
    public final void setupContent() {
        GridView grid = pullToRefreshView.getRefreshableView();
        grid.setNumColumns(2);
        cardAdapter = new CardGridAdapter(this, this);
        grid.setAdapter(cardAdapter);
        grid.setOnItemClickListener(new CardItemClickListener(this));
        pullToRefreshView.setOnRefreshListener(new PullRefreshListener(this));
        refreshMark(false);
    }

    /**
     * Loads one page on the pool: in front of the cards shown when append is true, after them
     * otherwise.
     */
    final void refreshMark(boolean append) {
        ThreadPoolManager.getInstance().execute(new CallbackRunnable(new CardLoadTask(this, append)));
    }
}
