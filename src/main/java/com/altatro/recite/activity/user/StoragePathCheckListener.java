/*
 * Reacts to a path checkbox being ticked. Unticking is ignored and ticking the current path does
 * nothing; ticking any other path stores it as selectedPath and asks the activity to show the move
 * confirmation.
 */
package com.altatro.recite.activity.user;

import android.widget.CompoundButton;

final class StoragePathCheckListener implements CompoundButton.OnCheckedChangeListener {
    final StoragePathAdapter adapter;
    final int position;

    StoragePathCheckListener(StoragePathAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            boolean isCurrent =
                    adapter.activity.currentPath.equals(adapter.activity.storagePaths.get(position));
            if (!isCurrent) {
                adapter.activity.selectedPath = adapter.activity.storagePaths.get(position);
                adapter.activity.showMoveConfirmDialog();
            }
        }
    }
}
