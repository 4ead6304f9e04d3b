/*
 * Binds each entry of the activity's bookList to a row with a book title, a percentage and a
 * progress bar. Each entry is a HashMap whose first key is a BookEntity and whose first value is a
 * Double fraction. Rows are recycled through a BookProgressItemHolder kept as the view tag.
 */
package com.altatro.recite.activity.recite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altatro.recite.LayoutIds;
import com.altatro.recite.IdResources;
import com.altatro.recite.support.entities.BookEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class BookProgressAdapter extends BaseAdapter {
    final ReciteBookProgressActivity activity;
    private LayoutInflater inflater;

    public BookProgressAdapter(ReciteBookProgressActivity reciteBookProgressActivity) {
        this.activity = reciteBookProgressActivity;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public final int getCount() {
        return this.activity.bookList.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the entry; getView reads bookList directly.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BookProgressItemHolder holder;
        // Views are inflated and looked up only for a fresh row; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            holder = new BookProgressItemHolder(this);
            convertView = this.inflater.inflate(LayoutIds.list_bookpro_item, null);
            holder.titleText = (TextView) convertView.findViewById(IdResources.item_content_text);
            holder.progressText = (TextView) convertView.findViewById(IdResources.item_pro);
            holder.progressBar = (ProgressBar) convertView.findViewById(IdResources.item_pr);
            convertView.setTag(holder);
        } else {
            holder = (BookProgressItemHolder) convertView.getTag();
        }
        try {
            HashMap hashMap = (HashMap) this.activity.bookList.get(position);
            // Only the first key and first value are read, so each map is expected to hold one
            // book-to-fraction pair.
            ArrayList valueList = new ArrayList(hashMap.values());
            List keyList = new ArrayList(hashMap.keySet());
            holder.titleText.setText(((BookEntity) keyList.get(0)).name);
            // The fraction is multiplied by 100 and printed with two decimals: 0.5 gives "50.00%",
            // while 0.0731 gives "7.31%", which has five characters and is padded below to
            // "07.31%".
            String progressStr = String.format("%.2f", ((Double) valueList.get(0)).doubleValue() * 100.0d) + "%";
            if (progressStr.length() < 6) {
                progressStr = "0" + progressStr;
            }
            holder.progressText.setText(progressStr);
            // intValue truncates, so 0.4567 sets the bar to 45, not 46.
            holder.progressBar.setProgress(Double.valueOf(((Double) valueList.get(0)).doubleValue() * 100.0d).intValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
