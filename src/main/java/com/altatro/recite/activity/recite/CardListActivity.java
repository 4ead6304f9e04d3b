/*
 * Lists one book's cards in an expandable list and acts as a CardSource, handing out cards through
 * its adapter. setupContent reads the book id and name from the intent, wires the adapter with a
 * change listener, shows the progress layout and starts a loader thread. onDestroy interrupts that
 * thread and releases the shared speech player.
 */
package com.altatro.recite.activity.recite;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.altatro.recite.ColorRes;
import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.activity.BaseRootActivity;
import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.util.SpeechPlayer;
import com.altatro.recite.view.ProgressLayout;
import com.altatro.recite.view.cusExpandableListView.ExpandableAdapterWrapper;
import com.altatro.recite.view.cusExpandableListView.FloatingGroupExpandableListView;
import com.altatro.recite.activity.adapter.CardListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示ExpandableListView，展示某本书具体的生词列表。
 */
public class CardListActivity extends BaseRootActivity implements ExpandableListView.OnChildClickListener, CardSource {

	FloatingGroupExpandableListView cardListView;
	ProgressLayout progressLayout;

	CardListAdapter cardAdapter = null;
	String bookId;
	List<CardEntity> cards = new ArrayList<CardEntity>();
	/**
	 * Kept so onDestroy can interrupt the loader if the activity is destroyed mid-load.
	 */
	private Thread loadThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_card_list);
		setupContent();
	}

	@Override
	public final void setupContent() {
		setTopLayoutBackground(ColorRes.com_top_bg_color);
		bookId = getIntent().getStringExtra("show_book_id");
		// The id "-" closes the activity at once, before any view or adapter is set up.
		if ("-".equals(bookId)) {
			this.finish();
			return;
		}
		String book = getIntent().getStringExtra("show_book_name");
		setTopCenterText(book);
		progressLayout = (ProgressLayout) findViewById(IdResources.progress_layout);

		cardListView = (FloatingGroupExpandableListView) findViewById(IdResources.card_list);
		cardAdapter = new CardListAdapter(this, new CardListChangedListener(this));
		ExpandableAdapterWrapper wrapper = new ExpandableAdapterWrapper(cardAdapter);
		cardListView.setAdapter(wrapper);
		cardListView.setOnChildClickListener(this);
		cardListView.setOnCreateContextMenuListener(this);
        // Progress shows before the loader starts, so it is visible for the whole load.
        progressLayout.setProgressVisible(true);
		// 载入生词列表
		loadThread = new Thread(new CardListLoader(this));
		loadThread.start();
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

		// Returning false leaves child clicks unconsumed, so the list's default handling applies.
		return false;
	}

	@Override
	public final CardEntity getCurrentCard() {
		// The current card is whatever the adapter's nextCard returns; null means the adapter has
		// no card to give.
		return cardAdapter.nextCard();
	}

	@Override
	public final CardEntity getPreviousCard() {
		return cardAdapter.previousCard();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(loadThread != null){
            // interrupt only signals the thread; the loader stops early only if it checks for or
            // reacts to interruption.
            loadThread.interrupt();
        }
        // Releases the player obtained through getInstance with this activity as context.
        SpeechPlayer.getInstance(this).release();
    }

}
