/*
 * Shows the about page: it sets the title, labels the check button with the installed version name
 * and starts a manual update check through UpdateChecker when that button is tapped.
 */
package com.altatro.recite.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.altatro.recite.R;
import com.altatro.recite.activity.BaseRootActivity;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.UpdateChecker;

public class AboutActivity extends BaseRootActivity implements View.OnClickListener
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setupContent();
    }

    @Override
    public final void setupContent()
    {
        setTopCenterText(getString(R.string.about_title));

        final Button btn = (Button) findViewById(R.id.check_ver);
        // The check_version string serves as a format pattern, and the version name from
        // CacheFiles fills its placeholder.
        btn.setText(String.format(getString(R.string.check_version), CacheFiles.getAppVersionName()));
        btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.check_ver:
                // A new checker is built for each tap and tied to this activity.
                UpdateChecker checker = new UpdateChecker(AboutActivity.this);
                checker.checkUpdateManually();
                break;
        }
    }

}
