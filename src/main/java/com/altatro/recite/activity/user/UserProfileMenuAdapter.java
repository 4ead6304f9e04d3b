/*
 * Renders the profile menu with one row per entry in activity.itemTitles, each showing the icon at
 * the same index of itemIcons. Every row except the last shows its title and an arrow. The last
 * row shows the app_setting_name text, with the app version name as its subtitle and no arrow.
 * Rows are inflated once and then reused through a MenuViewHolder stored as the view's tag.
 */
package com.altatro.recite.activity.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altatro.recite.R;
import com.altatro.recite.util.CacheFiles;

final class UserProfileMenuAdapter extends BaseAdapter {

    final UserProfileActivity activity;
    private LayoutInflater inflater;

    public UserProfileMenuAdapter(UserProfileActivity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // itemIcons needs at least as many entries as itemTitles, or getView throws
        // ArrayIndexOutOfBoundsException.
        return activity.itemTitles.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder holder;
        if (convertView == null) {
            holder = new MenuViewHolder();
            convertView = inflater.inflate(R.layout.list_item_right_ass, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.item_content_text);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.item_ass_tx);
            holder.iconView = (ImageView) convertView.findViewById(R.id.item_icon_image);
            // The icon is made visible once when the row is inflated, and no later step hides it.
            holder.iconView.setVisibility(View.VISIBLE);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.item_ass);
            convertView.setTag(holder);
        } else {
            holder = (MenuViewHolder) convertView.getTag();
        }
        holder.iconView.setBackgroundResource(activity.itemIcons[position]);

        // With four titles, for example, position 3 is the version row, and the title stored at
        // that index is not shown.
        if (position == activity.itemTitles.length - 1) {
            // 最后一项显示版本号
            holder.titleView.setText(activity.getString(R.string.app_setting_name));
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.arrowView.setVisibility(View.GONE);
            holder.subtitleView.setText(CacheFiles.getAppVersionName());
        } else {
            // Both visibilities are reset on every bind because a recycled row may last have
            // served as the version row.
            holder.subtitleView.setVisibility(View.GONE);
            holder.arrowView.setVisibility(View.VISIBLE);
            holder.titleView.setText(activity.itemTitles[position]);
        }
        return convertView;
    }

    private final class MenuViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public ImageView iconView;
        public ImageView arrowView;

    }
}
