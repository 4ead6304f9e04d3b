/*
 * Shows the selectable books as groups of rows in a floating-group expandable list, and opens a
 * book's detail page when one of its rows is tapped. setupContent puts a BookListAdapter, through
 * a wrapper, into the list. It then loads the books either from the local books database on a
 * background thread or through a remote "get_book_list" request when that database is absent. Both
 * loaders receive this activity and the flag true.
 */
package com.altatro.recite.activity.recite;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import com.altatro.recite.ColorRes;
import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.activity.BaseRootActivity;
import com.altatro.recite.activity.adapter.BookListAdapter;
import com.altatro.recite.support.entities.BookEntity;
import com.altatro.recite.task.FeedbackTask;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.NavigationUtils;
import com.altatro.recite.view.cusExpandableListView.ExpandableAdapterWrapper;
import com.altatro.recite.view.cusExpandableListView.FloatingGroupExpandableListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 显示ExpandableListView，展示所有可选的书籍列表
 */
public class BookListActivity extends BaseRootActivity implements ExpandableListView.OnChildClickListener {

	static ArrayList<String> bookGroups = new ArrayList<String>();
	static ArrayList<String> bookChildren = new ArrayList<String>();

	FloatingGroupExpandableListView bookListView;
	ProgressBar progressBar;

	BookListAdapter bookAdapter = null;
	/**
	 * LinkedHashMap keeps keys in insertion order, so iterating either map gives groups in the
	 * order they were added.
	 */
	LinkedHashMap<String, ArrayList<BookEntity>> loadedBooks = new LinkedHashMap<String, ArrayList<BookEntity>>();
	LinkedHashMap<String, ArrayList<BookEntity>> bookCache = new LinkedHashMap<String, ArrayList<BookEntity>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_book_list);
		setupContent();
	}

	@Override
	public final void setupContent() {
		setTopCenterText(getString(ResourceIds.book_list_activity_title));
		setTopLayoutBackground(ColorRes.com_top_bg_color);
		progressBar = (ProgressBar) findViewById(IdResources.progress);
		bookListView = (FloatingGroupExpandableListView) findViewById(IdResources.book_list);
		bookAdapter = new BookListAdapter(BookListActivity.this);
		ExpandableAdapterWrapper wrapper = new ExpandableAdapterWrapper(bookAdapter);
		bookListView.setAdapter(wrapper);
		bookListView.setOnChildClickListener(this);
		bookListView.setOnCreateContextMenuListener(this);

		// A local books database takes priority; the remote request runs only when none exists
		// yet.
		if (CacheFiles.hasBooksDb()) {
			loadBooksAsync(true);
		} else {
			loadBookList(true);
		}
	}

	/**
	 * 加载远程书籍列表
	 */
	void loadBookList(boolean updateInBackground) {
		FeedbackTask task = new FeedbackTask();
		task.start(new BookListLoadCallback(BookListActivity.this, updateInBackground), new String[]{"get_book_list"});
	}

	/**
	 * 加载本地书籍列表
	 */
	void loadBooksAsync(boolean updateInBackground) {
		// The progress bar is made visible before the thread starts, so it shows for the whole
		// local load.
		progressBar.setVisibility(View.VISIBLE);
		// A plain Thread keeps the database read off the main thread; it is not tied to the
		// activity's lifecycle.
		new Thread(new BookListLoadTask(BookListActivity.this, updateInBackground)).start();
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// Any exception from the lookup, such as bad positions or a child that is not a
		// BookEntity, is printed and swallowed, so a bad tap does nothing.
		try {
			BookEntity book = (BookEntity) bookAdapter.getChild(groupPosition, childPosition);
			if (book != null) {
				NavigationUtils.startBookDetail(this, book.id);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns true even when no book was found, so the click always counts as handled.
		return true;
	}

}
