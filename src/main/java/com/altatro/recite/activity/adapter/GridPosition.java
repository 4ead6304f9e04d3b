/*
 * A resolved grid cell: a section and an index, where -1 marks the header.
 */
package com.altatro.recite.activity.adapter;

public final class GridPosition {
    final GridAdapter owner;
    public int section;

    public GridPosition(GridAdapter gridAdapter) {
        owner = gridAdapter;
    }

    public int index;
}
