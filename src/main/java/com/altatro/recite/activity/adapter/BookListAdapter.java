/*
 * Feeds an ExpandableListView with books grouped under headings. groups holds the group keys in
 * display order, and booksByGroup maps each key to an ArrayList of BookEntity. Every child lookup
 * goes through both collections, so each key in groups needs a list in the map. updateData swaps
 * both collections and refreshes the list. Each row shows whether a words database is cached,
 * marks the last learned book, and shows the description and the unit and card totals.
 */
package com.altatro.recite.activity.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.altatro.recite.DrawableResources;
import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.support.entities.BookEntity;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class BookListAdapter extends BaseExpandableListAdapter {
    private Activity activity;
    /**
     * Maps each group key to an ArrayList of BookEntity; LinkedHashMap keeps insertion order.
     */
    private LinkedHashMap booksByGroup = new LinkedHashMap();
    /**
     * Group keys by position; getGroup returns these keys and getGroupView shows their toString.
     */
    private ArrayList groups = new ArrayList();

    public BookListAdapter(Activity activity) {
        this.activity = activity;
    }

    public final void updateData(ArrayList groups, LinkedHashMap books) {
        this.booksByGroup = books;
        this.groups = groups;
        // An IllegalStateException from the refresh is printed and swallowed, so the new
        // collections stay in place even if notifying fails.
        try {
            this.notifyDataSetChanged();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return ((ArrayList) booksByGroup.get(groups.get(groupPosition))).get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // The child id comes from the hash of the book's id string.
        return ((BookEntity) getChild(groupPosition, childPosition)).id.hashCode();
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Rows are recycled, so each branch below sets both the shown state and the hidden state;
        // leaving one out would carry over a previous book's state.
        if (convertView == null)
            convertView = activity.getLayoutInflater().inflate(LayoutIds.booklist_expand_book_item, null);

        BookEntity entity = (BookEntity) getChild(groupPosition, childPosition);

        TextView name = (TextView) convertView.findViewById(IdResources.book_name_text);
        name.setText(entity.name);
        // The icon depends on whether CacheFiles reports a words database for this book id.
        if (CacheFiles.hasWordsDb(entity.id))
            name.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(DrawableResources.book_list_icon_b), null, null, null);
        else
            name.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(DrawableResources.book_list_icon_d), null, null, null);

        View lastBook = convertView.findViewById(IdResources.book_learn_text);
        // Only the book matching the last learned id shows this marker.
        if (AppSettings.getInstance().isLastLearnBookId(entity.id))
            lastBook.setVisibility(View.VISIBLE);
        else
            lastBook.setVisibility(View.GONE);
        TextView desc = (TextView) convertView.findViewById(IdResources.book_desc_text);
        // An empty or null description hides the line instead of leaving a blank row.
        if (TextUtils.isEmpty(entity.desc))
            desc.setVisibility(View.GONE);
        else

        {
            desc.setVisibility(View.VISIBLE);
            desc.setText(entity.desc);
        }

        TextView leftTx = (TextView) convertView.findViewById(IdResources.book_left_unit_tx);
        TextView rightTx = (TextView) convertView.findViewById(IdResources.book_right_cards_tx);
        leftTx.setText(String.valueOf(entity.getTotalUnits()));
        rightTx.setText(String.valueOf(entity.getTotalCards()));

        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // A group key with no list in the map makes this throw a NullPointerException.
        return ((ArrayList) booksByGroup.get(groups.get(groupPosition))).size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = activity.getLayoutInflater().inflate(LayoutIds.booklist_expandablelist_group_indicator_row,
                    null);
        CheckedTextView groupView = (CheckedTextView) convertView;
        // Padding is given in raw pixels and is applied on every bind.
        groupView.setPadding(20, 20, 20, 20);
        groupView.setText(getGroup(groupPosition).toString());
        // The checked state mirrors expansion and drives the CheckedTextView's indicator.
        groupView.setChecked(isExpanded);
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
