/*
 * Splash screen that waits for a tap on tv_click and then opens CleanMainActivity.
 */
package com.example.ui.activity;

import android.content.Intent;
import android.view.View;

import com.components.BaseMvpActivity;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class CleanSplashActivity extends BaseMvpActivity
{

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_splash_clean;
    }

    public CleanSplashActivity()
    {
        // 跳转主页的任务，创建后未被使用
        new Runnable()
        {
            @Override
            public void run()
            {
                startActivity(new Intent(CleanSplashActivity.this, CleanMainActivity.class));
                finish();
            }
        };
    }

    @Override
    public void initView()
    {
        // The only way forward from this screen is this click; nothing starts the main screen
        // automatically.
        findViewById(R.id.tv_click).setOnClickListener(new View.OnClickListener()
        {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(CleanSplashActivity.this, CleanMainActivity.class));
                // finish removes the splash from the back stack, so Back from the main screen does
                // not return here.
                finish();
            }
        });
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters)
    {

    }

}
