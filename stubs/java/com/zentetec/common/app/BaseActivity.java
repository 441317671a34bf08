// Stand-in for the maker's SDK class com.zentetec.common.app.BaseActivity (commercialize SDK).
// Called members only: a support FragmentActivity whose onCreate/finish subclasses extend.
package com.zentetec.common.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

/**
 * Activity base of the maker's SDK. It is a support FragmentActivity, so it runs under any
 * window theme (translucent overlays included) and subclasses may use the support fragment
 * manager.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
