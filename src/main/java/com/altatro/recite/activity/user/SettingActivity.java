/*
 * Shows the settings list and, for a tapped row, opens CacheMangeActivity,
 * SwitchLocalStorageActivity or AlarmListActivity.
 */
package com.altatro.recite.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.altatro.recite.R;
import com.altatro.recite.activity.BaseRootActivity;

public class SettingActivity extends BaseRootActivity implements AdapterView.OnItemClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setupContent();
    }

    @Override
    public final void setupContent() {
        setTopCenterText(getString(R.string.setting_title));
        ListView lvSetting = (ListView) findViewById(R.id.list);
        // Item clicks are mapped by position, so the order in onItemClick must stay in step with
        // the rows SettingListAdapter produces.
        lvSetting.setAdapter(new SettingListAdapter(this));
        lvSetting.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Positions 0 to 2 each start one screen; any other position does nothing.
        switch (position) {
            case 0:
                startActivity(new Intent(this, CacheMangeActivity.class));
                break;
            case 1:
                startActivity(new Intent(this, SwitchLocalStorageActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, AlarmListActivity.class));
                break;
        }
    }
}
