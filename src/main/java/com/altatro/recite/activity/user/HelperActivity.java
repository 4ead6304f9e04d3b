package com.altatro.recite.activity.user;

import android.os.Bundle;

import com.altatro.recite.R;
import com.altatro.recite.activity.BaseRootActivity;

/**
 * Static help page. The layout alone builds it, so setupContent does nothing.
 */
public class HelperActivity extends BaseRootActivity
{
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helper);
    }

    @Override
    public final void setupContent()
    {
        
    }
    
}
