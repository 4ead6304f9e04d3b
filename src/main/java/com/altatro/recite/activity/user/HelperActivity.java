package com.altatro.recite.activity.user;

import android.os.Bundle;

import com.altatro.recite.R;
import com.altatro.recite.activity.BaseFragmentActivity;

/**
 * Static help page. The layout alone builds it, so initView does nothing.
 */
public class HelperActivity extends BaseFragmentActivity
{
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helper);
    }

    @Override
    public final void initView()
    {
        
    }
    
}
