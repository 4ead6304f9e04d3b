package com.altatro.recite.activity.user;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.BaseAdapter;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener;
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
import java.util.Map;

/**
 * Cache manager: lists the books that have a downloaded images database, with its size and
 * download state. Swiping a row offers to delete that book's images.
 */
public class CacheMangeActivity extends BaseRootActivity implements OnMenuItemClickListener {
    /** Books shown, filled by CacheLoadTask. */
    List bookList = new ArrayList();
    BaseAdapter listAdapter;
    View progressView;
    /** Size of each book's directory, keyed by book id. */
    Map cacheSizeMap = new HashMap();
    private BroadcastReceiver cacheReceiver = new CacheReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_cachemange);
        setupContent();
        // An images download that finishes while the list is open reloads it.
        LocalBroadcastManager.getInstance(this).registerReceiver(cacheReceiver,
                new IntentFilter("com.altatro.book.download.image_finish"));
    }

    @Override
    public final void setupContent() {
        setTopCenterText(getString(ResourceIds.cache_title));
        progressView = findViewById(IdResources.progress_view);
        SwipeMenuListView listView = (SwipeMenuListView) findViewById(IdResources.sw_list);
        listView.setMenuCreator(new DeleteMenuCreator(this));
        listView.setOnMenuItemClickListener(this);
        listAdapter = new CacheListAdapter(this);
        listView.setAdapter(listAdapter);
        progressView.setVisibility(View.VISIBLE);
        initData();
    }

    /**
     * Reloads the cached books on the pool; the result is posted back to the UI thread.
     */
    final void initData() {
        ThreadPoolManager.getInstance().execute(new CallbackRunnable(new CacheLoadTask(this)));
    }

    /**
     * After a delete, or a declined one, the list is read again.
     */
    final void refreshList() {
        progressView.setVisibility(View.VISIBLE);
        initData();
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        try {
            BookEntity book = (BookEntity) bookList.get(position);
            NavigationUtils.showConfirmDialog(this, getString(ResourceIds.cache_alter_tips),
                    getString(ResourceIds.cache_alter_delete_image), new DeleteCacheCallback(this, book));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cacheReceiver);
    }
}
