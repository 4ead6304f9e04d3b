/*
 * Lists the activity's storage paths, one row for each entry, showing the path text and a
 * checkbox. The row for currentPath is shown checked and disabled, the others unchecked and
 * enabled. Every bind attaches a StoragePathCheckListener for that position, so ticking another
 * path starts the move confirmation.
 */
package com.altatro.recite.activity.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.altatro.recite.R;

final class StoragePathAdapter extends BaseAdapter {
    final SwitchLocalStorageActivity activity;

    StoragePathAdapter(SwitchLocalStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // The count follows storagePaths at the time of the call, so the activity has to call
        // notifyDataSetChanged after changing that list.
        return activity.storagePaths.size();
    }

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
        StoragePathHolder holder;

        if (convertView == null) {
            convertView = activity.getLayoutInflater()
                    .inflate(R.layout.dict_switchlocalstoragepath_item, null, false);
            holder = new StoragePathHolder(this);
            holder.name = (TextView) convertView.findViewById(R.id.path_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.path_select);
            convertView.setTag(holder);
        } else {
            holder = (StoragePathHolder) convertView.getTag();
        }

        holder.name.setText(activity.storagePaths.get(position));
        // The old listener is removed before setChecked; otherwise restoring the state of a
        // recycled row would fire the previous row's listener and could open a move dialog.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (activity.currentPath.equals(activity.storagePaths.get(position))) {
            holder.checkBox.setChecked(true);
            holder.checkBox.setEnabled(false);
        } else {
            holder.checkBox.setChecked(false);
            holder.checkBox.setEnabled(true);
        }

        holder.checkBox.
                setOnCheckedChangeListener(new StoragePathCheckListener(this, position));

        return convertView;
    }
}
