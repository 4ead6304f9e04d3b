package com.altatro.recite.activity.user;

import android.os.Bundle;

import com.altatro.recite.R;
import com.altatro.recite.activity.BaseRootActivity;

/**
 * Static page built from its layout. setupContent has nothing to set up.
 */
public class PurchaseAboutActivity extends BaseRootActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_about);
    }

    @Override
    public final void setupContent() {

    }
}
