/*
 * Builds each settings row once as a view and serves the rows to a GridAdapter through the
 * GridSource callbacks. setupContent must run before the adapter asks for items, because
 * getItemView and onItemSelected read the row fields it fills. The section and index pairs are
 * fixed by hand in getItemCount, getItemView and onItemSelected, so adding or moving a row means
 * changing all three together. Toggle rows flip their SwitchButton and store the new state in
 * AppSettings. The last two rows of the general section open other screens instead.
 */
package com.altatro.recite.activity.recite;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.activity.BaseRootActivity;
import com.altatro.recite.activity.adapter.GridAdapter;
import com.altatro.recite.activity.adapter.GridPosition;
import com.altatro.recite.activity.adapter.GridSource;
import com.altatro.recite.activity.user.CacheMangeActivity;
import com.altatro.recite.activity.user.SwitchLocalStorageActivity;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.view.ResultListener;
import com.altatro.recite.view.SwitchButton;

/**
 * Settings screen with three sections: speech, display and general. Every row is built once in
 * setupContent and the same view is handed out again by getItemView.
 */
public class ReciteSettingActivity extends BaseRootActivity implements
		GridSource {
	/**
	 * Set at the start of setupContent and reused by getHeaderView and both row builders, so it
	 * must be assigned before any row or header is made.
	 */
	private LayoutInflater inflater;
	/**
	 * Row views are kept so that getItemView returns the same instance on every call and
	 * onItemSelected can find each row's SwitchButton.
	 */
	private View speechWordRow;
	private View speechSentenceRow;
	private View listExpRow;
	private View clickRow;
	private View downTimerRow;
	private View notShowLijuRow;
	private View cardExpAnswerRow;
	private View showImageRow;
	private View syncWifiRow;
	private View expOnlineRow;
	/**
	 * Plain text rows with no switch; onItemSelected opens a separate screen for each.
	 */
	private View cacheRow;
	private View storageRow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_recite_setting);
		setupContent();
	}

	@Override
	public final void setupContent() {
		setTopCenterText(getString(ResourceIds.setting_title));
		// The inflater must exist before the createCheckRow and createTextRow calls below use it.
		inflater = LayoutInflater.from(this);

		// Each check row starts from the stored AppSettings value and gets its own listener. The
		// creation order here differs from the display order, which only getItemView decides.
		speechWordRow = createCheckRow(getString(ResourceIds.recite_setting_speech_word),
				AppSettings.getInstance().isWordAutoSpeech(),
				new WordAutoSpeechToggleListener(this));
		speechSentenceRow = createCheckRow(getString(ResourceIds.recite_setting_speech_sentence),
				AppSettings.getInstance().isSentenceAutoSpeech(),
				new SentenceAutoSpeechToggleListener(this));
		clickRow = createCheckRow(getString(ResourceIds.recite_setting_click), AppSettings
						.getInstance().isAnswerClickAudio(),
				new AnswerClickAudioToggleListener(this));

		listExpRow = createCheckRow(getString(ResourceIds.recite_setting_list_exp), AppSettings
				.getInstance().isListShowExp(),
				new ListShowExpToggleListener(this));
		showImageRow = createCheckRow(getString(ResourceIds.recite_setting_show_image), AppSettings
				.getInstance().isShowImage(),
				new ShowImageToggleListener(this));
		expOnlineRow = createCheckRow(getString(ResourceIds.recite_setting_exp_online), AppSettings
				.getInstance().isShowOnlineExp(),
				new ShowOnlineExpToggleListener(this));
		// This row is bound to the sentence-translation setting, and the next one to the
		// show-answer-right setting.
		notShowLijuRow = createCheckRow(getString(ResourceIds.recite_setting_not_show_liju_exp), AppSettings
				.getInstance().isShowSentenceTranslate(),
				new ShowSentenceTranslateToggleListener(this));
		cardExpAnswerRow = createCheckRow(getString(ResourceIds.recite_setting_not_show_card_exp_answer_right),
				AppSettings.getInstance().isShowExpAnswerRight(),
				new ShowExpAnswerRightToggleListener(this));
		downTimerRow = createCheckRow(getString(ResourceIds.recite_setting_downTimer),
				AppSettings.getInstance().isDownTimer(),
				new DownTimerToggleListener(this));

		syncWifiRow = createCheckRow(getString(ResourceIds.recite_setting_syncwifi),
				AppSettings.getInstance().isSyncWifi(),
				new ReciteSettingSyncWifiListener(this));

		// The two text rows take only a title, because their taps open screens rather than toggle
		// a value.
		cacheRow = createTextRow(getString(ResourceIds.setting_item_cacheManger));
		storageRow = createTextRow(getString(ResourceIds.setting_item_storage));

		// Set up GridAdapter
		ListView listView = (ListView) findViewById(IdResources.recite_setting_list);
		// source is set before setAdapter, so the adapter can query this activity when the list
		// first lays out.
		GridAdapter adapter = new GridAdapter();
		adapter.source = this;
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter.itemClickListener);
	}

	// Implementation of GridSource

	@Override
	public final int getSectionCount() {
		// Three sections, in the same order as the headers: speech, display and general.
		return 3;
	}

	@Override
	public final int getItemCount(int section) {
		// These counts must match the cases in getItemView, for example 6 for section 1, which
		// covers indices 0 to 5. Any unknown section reports 0 rows.
		switch (section) {
		case 0:
			return 3;
		case 1:
			return 6;
		case 2:
			return 3;
		default:
			return 0;
		}
	}

	@Override
	public final View getItemView(GridPosition position) {
		// A section other than 0 or 1 falls into the general branch, and an index without a case
		// returns null.
		if (position.section == 0) {
			switch (position.index) {
			case 0:
				return speechWordRow;
			case 1:
				return speechSentenceRow;
			case 2:
				return clickRow;
			}
		} else if (position.section == 1) {
			switch (position.index) {
			case 0:
				return downTimerRow;
			case 1:
				return listExpRow;
			case 2:
				return showImageRow;
			case 3:
				return expOnlineRow;
			case 4:
				return notShowLijuRow;
			case 5:
				return cardExpAnswerRow;
			}
		} else {
			switch (position.index) {
			case 0:
				return syncWifiRow;
			case 1:
				return cacheRow;
			case 2:
				return storageRow;
			}
		}

		return null;
	}

	@Override
	public final View getHeaderView(int section) {
		// Unlike the rows, a header is inflated again on each call. A section outside 0 to 2 keeps
		// the layout's default text.
		View vg = (View) inflater.inflate(LayoutIds.setting_header, null);
		TextView tv = (TextView) (vg.findViewById(IdResources.text));
		if (section == 0) {
			tv.setText(getString(ResourceIds.recite_setting_group_speech));
		} else if (section == 1) {
			tv.setText(getString(ResourceIds.recite_setting_group_display));
		} else if (section == 2) {
			tv.setText(getString(ResourceIds.recite_setting_group_general));
		}
		return vg;
	}

	@Override
	public final void onItemSelected(GridPosition position) {
		// Each toggle flips the switch and then stores the switch's new state, so the saved value
		// follows what is shown. For example, with word auto-speech on, tapping section 0 index 0
		// turns the switch off and stores false through setWordAutoSpeech.
		if (position.section == 0) {
			switch (position.index) {
			case 0: {
				SwitchButton scb = (SwitchButton) speechWordRow
						.findViewById(IdResources.setting_check);
				scb.setChecked(!scb.isChecked());
				AppSettings.getInstance().setWordAutoSpeech(scb.isChecked());
				break;
			}
			case 1: {
				SwitchButton scb = (SwitchButton) speechSentenceRow
						.findViewById(IdResources.setting_check);
				scb.setChecked(!scb.isChecked());
				AppSettings.getInstance().setSentenceAutoSpeech(scb.isChecked());
				break;
			}
			case 2: {
				SwitchButton scb = (SwitchButton) clickRow.findViewById(IdResources.setting_check);
				scb.setChecked(!scb.isChecked());
				AppSettings.getInstance().setAnswerClickAudio(scb.isChecked());
				break;
			}
			}
		} else if (position.section == 1) {
			switch (position.index) {
			case 0: {
				SwitchButton scb = (SwitchButton) downTimerRow
						.findViewById(IdResources.setting_check);
				scb.setChecked(!scb.isChecked());
				AppSettings.getInstance().setDownTimer(scb.isChecked());
				break;
			}
			case 1: {
				SwitchButton scb = (SwitchButton) listExpRow
						.findViewById(IdResources.setting_check);
				scb.setChecked(!scb.isChecked());
				AppSettings.getInstance().setListShowExp(scb.isChecked());
				break;
			}
			case 2: {
				SwitchButton scb = (SwitchButton) showImageRow
						.findViewById(IdResources.setting_check);
				scb.setChecked(!scb.isChecked());
				AppSettings.getInstance().setShowImage(scb.isChecked());
				break;
			}
			case 3: {
				SwitchButton scb = (SwitchButton) expOnlineRow
						.findViewById(IdResources.setting_check);
				scb.setChecked(!scb.isChecked());
				AppSettings.getInstance().setShowOnlineExp(scb.isChecked());
				break;
			}
			case 4: {
				SwitchButton scb = (SwitchButton) notShowLijuRow
						.findViewById(IdResources.setting_check);
				scb.setChecked(!scb.isChecked());
				AppSettings.getInstance().setShowSentenceTranslate(
						scb.isChecked());
				break;
			}
			case 5: {
				SwitchButton scb = (SwitchButton) cardExpAnswerRow
						.findViewById(IdResources.setting_check);
				scb.setChecked(!scb.isChecked());
				AppSettings.getInstance().setShowExpAnswerRight(scb.isChecked());
				break;
			}
			}
		} else {
			// General section: index 0 toggles Wi-Fi sync, while indices 1 and 2 start the cache
			// management and storage switching screens without touching any setting.
			switch (position.index) {
			case 0: {
				SwitchButton scb = (SwitchButton) syncWifiRow
						.findViewById(IdResources.setting_check);
				scb.setChecked(!scb.isChecked());
				AppSettings.getInstance().setSyncWifi(scb.isChecked());
				break;
			}
			case 1: {
				Intent i = new Intent(this, CacheMangeActivity.class);
				startActivity(i);
				break;
			}
			case 2: {
				Intent i = new Intent(this, SwitchLocalStorageActivity.class);
				startActivity(i);
				break;
			}
			}
		}
	}

	/**
	 * Builds one toggle row from the shared checkbox row layout. The caller keeps the returned
	 * view so later lookups reach the same switch.
	 */
	private View createCheckRow(String title, boolean checked, ResultListener listener) {
		View vg = (View) inflater.inflate(LayoutIds.setting_row_checkbox, null);
		// The title's top margin is raised by 20 pixels in its existing layout params, and
		// requestLayout then applies the change.
		TextView tv = (TextView) (vg.findViewById(IdResources.text));
		((ViewGroup.MarginLayoutParams) tv.getLayoutParams()).topMargin += 20;
		tv.requestLayout();
		tv.setText(title);
		SwitchButton pw = (SwitchButton) (vg.findViewById(IdResources.setting_check));
		// Every check row shows its switch and hides the row_vip view.
		pw.setVisibility(View.VISIBLE);
		pw.setChecked(checked);
		// The listener is attached after setChecked, so setting the initial state cannot trigger
		// it.
		pw.setOnCheckedChangeListener(listener);
		vg.findViewById(IdResources.row_vip).setVisibility(View.GONE);
		return vg;
	}

	/**
	 * Builds a title-only row from the text row layout, with no switch or listener attached.
	 */
	private View createTextRow(String title) {
		View vg = (View) inflater.inflate(LayoutIds.setting_row_text, null);
		TextView tv = (TextView) (vg.findViewById(IdResources.text));
		tv.setText(title);
		return vg;
	}
}
