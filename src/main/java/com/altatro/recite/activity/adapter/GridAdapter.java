/*
 * Shows a GridSource as three sections in one flat adapter, each section a header cell followed by
 * its items. resolvePosition maps a flat position to a section and an index; getView and the click
 * listener both rely on it.
 */
package com.altatro.recite.activity.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

public final class GridAdapter extends BaseAdapter {

    public GridSource source;

    public AdapterView.OnItemClickListener itemClickListener = new GridItemClickListener(this);

    // The grid has three sections, each shown as a header row followed by its items
    @Override
    public final int getCount() {
        int itemCount = 0;
        for (int sectionIndex = 0; sectionIndex < 3; sectionIndex++) {
            itemCount += source.getItemCount(sectionIndex);
        }
        // For item counts of 2, 3 and 1 this gives 6 + 3 = 9 cells.
        return itemCount + 3;
    }

    @Override
    public final Object getItem(int position) {
        // do not use
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // do not use
        return 0;
    }

    /**
     * Subtracts each section's item count plus one for its header until the position falls inside
     * a section. With counts 2, 3 and 1, position 3 resolves to section 1's header (index -1) and
     * position 4 to its first item (index 0). Positions past the end leave section and index at 0.
     */
    public final GridPosition resolvePosition(int gridPosition) {
        GridPosition position = new GridPosition(this);
        int currentPosition = gridPosition;
        for (int sectionIndex = 0; sectionIndex < 3; sectionIndex++) {
            int sectionCount = source.getItemCount(sectionIndex) + 1;
            currentPosition -= sectionCount;
            if (currentPosition < 0) {
                position.section = sectionIndex;
                position.index = currentPosition + sectionCount - 1;
                break;
            }
        }
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GridPosition pos = resolvePosition(position);
        if (pos.index == -1)
            return source.getHeaderView(pos.section);
        else
            return source.getItemView(pos);
    }
}
