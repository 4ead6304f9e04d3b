/*
 * Hosts the login fragment declared in the layout, passes it an optional mode from the intent and
 * hands every options-menu selection to it.
 */
package com.altatro.recite.activity.user;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.view.MenuItem;
import com.altatro.recite.R;
import com.altatro.recite.activity.BaseRootActivity;
import com.altatro.recite.activity.fragment.LoginFragment;

public class LoginActivity extends BaseRootActivity
{
    private LoginFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setupContent();
    }

    @Override
    public final void setupContent()
    {
        if (isFinishing())
        {
            return;
        }
        Intent intent = getIntent();
        int mode = intent.getIntExtra("mode", 0);

        fragment = (LoginFragment) getSupportFragmentManager().findFragmentById(
                R.id.fragment_login);

        // A mode of 0, which is also the default when the extra is absent, is never forwarded, so
        // the fragment keeps its own setting.
        if (mode != 0)
        {
            fragment.setMode(mode);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The fragment's answer becomes the activity's answer, with no call to the superclass.
        return fragment.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
}
