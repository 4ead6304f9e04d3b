/*
 * Supplies the settings list with three fixed rows, the cache, storage and arm entries, each with
 * a text label and an icon. getView inflates the row layout only when no recycled view is given
 * and stores a SettingItemHolder in that view's tag. It then fills the holder's text and icon
 * according to the position.
 */
package com.altatro.recite.activity.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altatro.recite.R;

final class SettingListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    final SettingActivity activity;

    public SettingListAdapter(SettingActivity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // Fixed row count; it has to match the cases in getView, since a position with no case
        // keeps the layout's defaults or a recycled row's old text and icon.
        return 3;
    }

    @Override
    public Object getItem(int position) {
        // Items carry no data of their own; the position itself serves as both item and id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SettingItemHolder holder;

        if (convertView == null) {
            holder = new SettingItemHolder(this);
            convertView = inflater.inflate(R.layout.list_item_right_ass, null);

            holder.icon = (ImageView) convertView.findViewById(R.id.item_icon_image);
            // The icon is made visible here because each of the three rows sets an image below.
            holder.icon.setVisibility(View.VISIBLE);

            holder.text = (TextView) convertView.findViewById(R.id.item_content_text);

            convertView.setTag(holder);
        } else {
            holder = (SettingItemHolder) convertView.getTag();
        }

        switch (position) {
            case 0:
                holder.text.setText(this.activity.getString(R.string.setting_item_cacheManger));
                holder.icon.setImageResource(R.drawable.setting_icon_cache);
                break;
            case 1:
                holder.text.setText(this.activity.getString(R.string.setting_item_storage));
                holder.icon.setImageResource(R.drawable.setting_icon_storage);
                break;
            case 2:
                holder.text.setText(this.activity.getString(R.string.setting_item_arm));
                holder.icon.setImageResource(R.drawable.setting_icon_arm);
                break;
            default:
                break;
        }

        return convertView;
    }

}
