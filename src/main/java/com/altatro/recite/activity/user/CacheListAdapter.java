/*
 * Builds the cache-management list rows from the activity's bookList, reusing row views through a
 * CacheItemHolder stored as each view's tag. Each row shows the book name, its formatted cache
 * size and a status icon chosen from the book's download state. The adapter reads the activity's
 * collections on every call instead of copying them, so bookList and cacheSizeMap must be updated
 * before the list is asked to redraw.
 */
package com.altatro.recite.activity.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.support.entities.BookEntity;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.view.CustomClipLoading;
import com.altatro.recite.view.LoadingStatus;

/**
 * Rows come from activity.bookList. Each row's size is looked up by book id in activity.cacheSizeMap.
 */
final class CacheListAdapter extends BaseAdapter {
    final CacheMangeActivity activity;
    private LayoutInflater inflater;

    public CacheListAdapter(CacheMangeActivity cacheMangeActivity) {
        super();
        activity = cacheMangeActivity;
        inflater = LayoutInflater.from(cacheMangeActivity);
    }

    @Override
    public final int getCount() {
        return activity.bookList.size();
    }

    /**
     * Returns the position boxed as an Integer rather than the book; a caller that needs the book
     * must index bookList itself.
     */
    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v;
        CacheItemHolder itemHolder;
        // A row is inflated only when no recycled view is offered; otherwise the holder tagged on
        // the recycled view is reused, so every view passed back here must carry a CacheItemHolder
        // tag.
        if (convertView == null) {
            itemHolder = new CacheItemHolder(this, ((byte) 0));
            v = inflater.inflate(LayoutIds.cachemange_item, null);
            itemHolder.nameText = (TextView) v.findViewById(IdResources.item_name_text);
            itemHolder.sizeText = (TextView) v.findViewById(IdResources.item_size_text);
            itemHolder.statusView = (CustomClipLoading) v.findViewById(IdResources.item_status_image);
            v.setTag(itemHolder);
        }
        else {
            v = convertView;
            itemHolder = (CacheItemHolder) v.getTag();
        }
        BookEntity data = (BookEntity) activity.bookList.get(position);
        itemHolder.nameText.setText(data.name);
        // cacheSizeMap must hold an entry for every listed book id. A missing one unboxes null and
        // throws a NullPointerException.
        itemHolder.sizeText.setText(CacheFiles.formatSize(((Long) activity.cacheSizeMap.get(data.id)).longValue()));

        // States 1 and 2 both show the loading animation, 0 shows failure and 3 shows completion;
        // any other value leaves the status view untouched, so a recycled row keeps the icon it
        // had before.
        switch (CacheFiles.getBookDownloadState(data.id)) {
        case 0:
            itemHolder.statusView.setStatus(LoadingStatus.STATUS_FAIL);
            break;
        case 1:
            itemHolder.statusView.setStatus(LoadingStatus.STATUS_LOADING);
            break;
        case 2:
            itemHolder.statusView.setStatus(LoadingStatus.STATUS_LOADING);
            break;

        case 3:
            itemHolder.statusView.setStatus(LoadingStatus.STATUS_COMPLETE);
            break;
        default:
            break;
        }
        return v;
    }
}
