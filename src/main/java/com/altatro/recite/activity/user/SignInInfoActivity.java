package com.altatro.recite.activity.user;

import android.os.Bundle;

import com.altatro.recite.R;
import com.altatro.recite.activity.BaseRootActivity;

/**
 * Static page built from its layout. setupContent has nothing to set up.
 */
public class SignInInfoActivity extends BaseRootActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
    }

    @Override
    public final void setupContent() {

    }
}
