/*
 * Lets the user choose which storage directory holds the app's data. The list shows the
 * directories reported by StorageUtils. Tapping one other than the current root stores it in
 * selectedPath and asks for confirmation. The dialog's buttons are handled by listeners that are
 * given only this activity, so they work through its fields. After a move, a non-cancelable
 * success dialog hands control to SwitchStorageRestartListener.
 */
package com.altatro.recite.activity.user;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.altatro.dict.util.StorageUtils;
import com.altatro.recite.ColorRes;
import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.activity.BaseRootActivity;
import com.altatro.recite.util.StorageSettings;

import java.util.List;

public class SwitchLocalStorageActivity extends BaseRootActivity implements AdapterView.OnItemClickListener {

	/**
	 * Static form of showMoveSuccessDialog that builds the same dialog for code holding only an
	 * activity reference.
	 */
	static void access$3200(SwitchLocalStorageActivity activity) {
		new AlertDialog.Builder(activity).setTitle(activity.getString(ResourceIds.dialog_title_move_tip))
				.setMessage(activity.getString(ResourceIds.dialog_move_success)).setCancelable(false)
				.setPositiveButton(activity.getString(ResourceIds.dialog_button_ok),
						new SwitchStorageRestartListener(activity)).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.dict_switchlocalstoragepath);

		// Both fields are filled before setupContent, so they are set before the adapter is
		// attached and before any click arrives.
		storagePaths = StorageUtils.getStorageDirs();
		currentPath = StorageSettings.mainRootPath;

		setupContent();
	}

	@Override
	public final void setupContent() {
		setTopCenterText(getString(ResourceIds.switchlocalstorage_title));

		ListView listView = (ListView) findViewById(IdResources.st_list);
		listView.setFastScrollEnabled(true);
		listView.setDivider(new ColorDrawable(getResources().getColor(ColorRes.list_line_color)));
		listView.setDividerHeight(2);


		adapter = new StoragePathAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The position indexes storagePaths directly, so the adapter's rows must follow the order
		// of that list.
		selectedPath = (String) storagePaths.get(position);

		// Tapping the current root does nothing, because there is nothing to move.
		if (!selectedPath.equals(currentPath))
			showMoveConfirmDialog();
	}

	final void showMoveConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(ResourceIds.dialog_title_move_alttip));
		// Because the dialog is not cancelable, it ends only through OK, handled by the confirm
		// listener, or Cancel, handled by the refresh listener.
		builder.setMessage(getString(ResourceIds.dialog_move_msg)).setCancelable(false)
				.setPositiveButton(getString(ResourceIds.dialog_button_ok), new SwitchStorageConfirmListener(this))
				.setNegativeButton(getString(ResourceIds.dialog_button_cancel), new SwitchStorageRefreshListener(this));

		AlertDialog alert = builder.create();
		alert.show();
	}

	void showMoveSuccessDialog() {
		new AlertDialog.Builder(this).setTitle(getString(ResourceIds.dialog_title_move_tip))
				.setMessage(getString(ResourceIds.dialog_move_success)).setCancelable(false)
				.setPositiveButton(getString(ResourceIds.dialog_button_ok), new SwitchStorageRestartListener(this)).show();
	}

	StoragePathAdapter adapter;
	List<String> storagePaths;
	String selectedPath;
	String currentPath;
	ProgressDialog progressDialog;
}
