/*
 * Maps a grid click back through GridAdapter.resolvePosition and forwards only item clicks to the
 * GridSource; header cells, which resolve to index -1, are ignored.
 */
package com.altatro.recite.activity.adapter;

import android.view.View;
import android.widget.AdapterView;

final class GridItemClickListener implements AdapterView.OnItemClickListener {
    final GridAdapter adapter;

    GridItemClickListener(GridAdapter gridAdapter) {
        adapter = gridAdapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GridPosition gridPosition = adapter.resolvePosition(position);
        if (gridPosition.index >= 0)
            adapter.source.onItemSelected(gridPosition);
    }
}
