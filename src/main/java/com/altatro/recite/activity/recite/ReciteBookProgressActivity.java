/*
 * Lists the word books the user has studied in a swipeable list. setupContent wires the title bar,
 * the list and its adapter, then showLoading shows the loading view and queues BookLoadCallback on
 * the thread pool. Tapping a row opens that book's detail screen. Swipe menu items ask for
 * confirmation before deleting or resetting the book, through DeleteBookCallback or
 * ResetBookCallback. loadBook shows a progress dialog and runs BookResetRunnable in the
 * background.
 */
package com.altatro.recite.activity.recite;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener;
import com.baoyz.swipemenulistview.SwipeMenuListView.OnSwipeListener;
import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.activity.BaseRootActivity;
import com.altatro.recite.support.entities.BookEntity;
import com.altatro.recite.threading.CallbackRunnable;
import com.altatro.recite.threading.ThreadPoolManager;
import com.altatro.recite.util.NavigationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用户背过的单词书
 * 
 */
public class ReciteBookProgressActivity extends BaseRootActivity implements
		OnItemClickListener, OnMenuItemClickListener, OnSwipeListener {
	/**
	 * Each row is read as a HashMap whose key is the row's BookEntity; both click handlers take
	 * the first key of its key set.
	 */
	List bookList = new ArrayList();
	BookProgressAdapter adapter;
	/**
	 * Builds the swipe menu items for each row; the item index the menu produces is what
	 * onMenuItemClick tests.
	 */
	SwipeMenuCreator menuCreator = new BookSwipeMenuCreator(this);
	/**
	 * Loading overlay, shown by showLoading before the background load is queued.
	 */
	View loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_recitebookpro);
		setupContent();
	}

	@Override
	public final void setupContent() {
		setTopCenterText(getString(ResourceIds.mybook_title));
		int rightLayout = LayoutIds.recite_dict_right_layout;
		String cacheTitle = getString(ResourceIds.cache_title);
		CacheManageClickListener cacheListener = new CacheManageClickListener(
				ReciteBookProgressActivity.this);
		// A failure while setting up the right-hand cache button is only logged, and the list
		// setup below still runs.
		try {
			setTopRightLayout(rightLayout, cacheListener);
			Button button = (Button) findViewById(IdResources.bt);
			// The button is looked up after the custom right layout is set, and is labelled only
			// if it exists.
			if (button != null) {
				button.setText(cacheTitle);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		SwipeMenuListView listView = (SwipeMenuListView) findViewById(IdResources.pr_sw_list);
		listView.setOnItemClickListener(ReciteBookProgressActivity.this);
		listView.setMenuCreator(menuCreator);
		listView.setOnMenuItemClickListener(ReciteBookProgressActivity.this);
		listView.setOnSwipeListener(ReciteBookProgressActivity.this);
		adapter = new BookProgressAdapter(this);
		listView.setAdapter(adapter);
		loadingView = findViewById(IdResources.loading_layout);
		showLoading();
	}

	/**
	 * Shows the loading view before queueing the work, so it is visible while BookLoadCallback
	 * runs.
	 */
	final void showLoading() {
		this.loadingView.setVisibility(View.VISIBLE);
		ThreadPoolManager.getInstance().execute(new CallbackRunnable(new BookLoadCallback(this)));
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			// An out-of-range position or a row of another shape throws here; the exception is
			// only logged and the tap does nothing.
			HashMap bookMap = (HashMap) bookList.get(position);
			ArrayList bookKeys = new ArrayList(bookMap.keySet());
			BookEntity bookEntity = (BookEntity) bookKeys.get(0);
			NavigationUtils.startBookDetail(ReciteBookProgressActivity.this,
					bookEntity.id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public boolean onMenuItemClick(final int position, SwipeMenu menu,
			int index) {
		try {
			// Menu item index 1 asks to delete the book; any other index asks to reset it, each
			// with its own confirm dialog.
			boolean delete = index == 1;
			HashMap bookMap = (HashMap) bookList.get(position);
			ArrayList bookKeys = new ArrayList(bookMap.keySet());
			BookEntity bookEntity = (BookEntity) bookKeys.get(0);
			if (delete) {
				NavigationUtils.showConfirmDialog(
						ReciteBookProgressActivity.this, getString(ResourceIds.recite_bookpro_deletebook), getString(ResourceIds.recite_bookpro_deletebook_msg),
						new DeleteBookCallback(this, bookEntity.id));
			} else {
				NavigationUtils.showConfirmDialog(
						ReciteBookProgressActivity.this,
						getString(ResourceIds.recite_bookpro_resetbook),
						getString(ResourceIds.recite_bookpro_resetbook_tips),
						new ResetBookCallback(ReciteBookProgressActivity.this,
								bookEntity.id));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns true for every index, even after an exception has been logged.
		return true;
	}

	@Override
	public void onSwipeStart(int position) {
	}

	@Override
	public void onSwipeEnd(int position) {
	}

	/**
	 * The progress dialog is shown on the calling thread first; bookId and onlyLearned pass
	 * unchanged to BookResetRunnable.
	 */
	void loadBook(String bookId, boolean onlyLearned) {
		showProgressDialog(ReciteBookProgressActivity.this, null, null);
		ThreadPoolManager.getInstance().execute(
				new BookResetRunnable(this, bookId, onlyLearned));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Shuts down the pool returned by ThreadPoolManager.getInstance() when this screen is
		// destroyed.
		ThreadPoolManager.getInstance().shutdown();
	}
}
