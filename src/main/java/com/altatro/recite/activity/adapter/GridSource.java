/*
 * Supplies GridAdapter with per-section counts and views and receives item selections from
 * GridItemClickListener.
 */
package com.altatro.recite.activity.adapter;

import android.view.View;

public interface GridSource {
    int getSectionCount();

    int getItemCount(int sectionIndex);

    View getItemView(GridPosition gridPosition);

    void onItemSelected(GridPosition gridPosition);

    View getHeaderView(int sectionIndex);
}
