/*
 * Forwards the data, id, view and observer calls of BaseExpandableListAdapter to the adapter it
 * was built with, keeping no state of its own. FloatingGroupExpandableListView takes this type in
 * setAdapter and calls getGroupView on it to build the floating header, so the group rows and that
 * header both come from the same wrapped adapter.
 */
package com.altatro.recite.view.cusExpandableListView;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * Adapter of a FloatingGroupExpandableListView: hands every call on to the wrapped adapter, and
 * lets the list build the floating group header from the same group views.
 */
public class ExpandableAdapterWrapper extends BaseExpandableListAdapter {
    /**
     * Set once in the constructor; every overridden method reads it.
     */
    private final BaseExpandableListAdapter adapter;

    public ExpandableAdapterWrapper(BaseExpandableListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getGroupCount() {
        return adapter.getGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return adapter.getChildrenCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return adapter.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return adapter.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return adapter.getGroupId(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return adapter.getChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The floating header passes back the view it got from its previous call as convertView,
        // so the wrapped adapter is handed its own group views for reuse.
        return adapter.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return adapter.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return adapter.isChildSelectable(groupPosition, childPosition);
    }

    /**
     * The list observes the wrapped adapter, so its notifyDataSetChanged reaches the list.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    /**
     * Must mirror registerDataSetObserver: the observer lives on the wrapped adapter, so removing
     * it anywhere else would leave it attached.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }
}
