/*
 * Supplies the share dialog's grid with one cell per icon, reading each cell's icon and label from
 * the dialog's arrays by position.
 */
package com.altatro.recite.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;

public final class ShareGridAdapter extends BaseAdapter {
  private Context context;
  LayoutInflater inflater;
  final ShareDialog dialog;

  public ShareGridAdapter(ShareDialog dialog, Context ctx) {
    this.dialog = dialog;
    context = ctx;
    inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    // The dialog's icon array sets the count, so the array must be filled before the grid asks for
    // it; onCreate does this before attaching the adapter.
    return dialog.iconIds.length;
  }

  @Override
  public Object getItem(int i) {
    // Items and ids are just the position, which is all the click handler uses.
    return i;
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int position, View currentView, ViewGroup parent) {
    View view = currentView;
    // A recycled cell is refilled as it is; a cell is inflated only when none is given, and it is
    // inflated without a parent.
    if (currentView == null) {
      view = inflater.inflate(LayoutIds.dialog_share_item, null);
    }
    ImageView icon = (ImageView)view.findViewById(IdResources.grid_item_image);
    icon.setImageResource(dialog.iconIds[position]);
    TextView text = (TextView)view.findViewById(IdResources.grid_item_text);
    text.setText(dialog.labels[position]);

    return view;
  }
}
