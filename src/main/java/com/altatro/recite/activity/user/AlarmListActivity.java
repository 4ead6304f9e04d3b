/*
 * Lists the stored alarms and opens AlarmEditActivity to add or edit one. Loading runs as an
 * AlarmListLoadTask on ThreadPoolManager. The list loads again whenever the editor returns a
 * result intent under request code 1.
 */
package com.altatro.recite.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.altatro.recite.R;
import com.altatro.recite.activity.BaseRootActivity;
import com.altatro.recite.support.service.alarmSupport.Alarm;
import com.altatro.recite.threading.CallbackRunnable;
import com.altatro.recite.threading.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;

public class AlarmListActivity extends BaseRootActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener
{
    // ListView的适配器
    public BaseAdapter adapter;
    public View addAlarmCell;
    /**
     * Alarm objects in display order. onItemClick indexes this list by row position, so it must
     * follow the adapter's rows.
     */
    List alarms = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_list);

        setupContent();
    }

    @Override
    public final void setupContent()
    {
        setTopCenterText(getString(R.string.setting_item_arm));
        addAlarmCell = findViewById(R.id.add_alarm_cell);
        addAlarmCell.setOnClickListener(this);

        final ListView listView = (ListView) findViewById(R.id.alarm_listView);
        listView.setOnItemClickListener(this);

        adapter = new AlarmListAdapter(this);
        listView.setAdapter(adapter);
        loadAlarms();
    }

    private void loadAlarms()
    {
        // Wraps the task in a CallbackRunnable and hands it to the shared ThreadPoolManager
        // instance instead of loading on the calling thread.
        CallbackRunnable runnable = new CallbackRunnable(new AlarmListLoadTask(this));
        ThreadPoolManager.getInstance().execute(runnable);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Intent intent = new Intent(this, AlarmEditActivity.class);
        Alarm alarm = (Alarm) alarms.get(position);
        // Only the id is passed; the editor reads the alarm again itself through AlarmHelper.
        intent.putExtra("alarm_id", alarm.alarmId);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onClick(View v)
    {
        final int id = v.getId();
        if (id == R.id.add_alarm_cell)
        {
            Intent intent = new Intent(this, AlarmEditActivity.class);
            // -1 tells the editor to create a new alarm.
            intent.putExtra("alarm_id", -1);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1)
        {
            // The editor sets a result intent whenever it saves or deletes; a plain back press
            // leaves data null and skips the reload.
            if (data != null)
                loadAlarms();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Shuts down the instance returned by getInstance, which is the same one loadAlarms uses.
        ThreadPoolManager.getInstance().shutdown();
    }

}
