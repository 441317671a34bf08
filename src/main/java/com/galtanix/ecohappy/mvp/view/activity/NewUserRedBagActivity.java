/*
 * A red-bag screen built on BaseRedBagActivity that supplies a NewUserRedBagFragment. It uses ad
 * space id 2, turns off direct mode and back-press finishing, and closes on any red-bag result.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.Context;

import com.galtanix.ecohappy.mvp.view.fragment.NewUserRedBagFragment;
import com.evvemex.base.framework.BaseMvpFragment;

public class NewUserRedBagActivity extends BaseRedBagActivity {
    public static void startActivity(Context context) {
        // startNewTask comes from the base class and takes the class to open.
        startNewTask(context, NewUserRedBagActivity.class);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public BaseMvpFragment createFragment() {
        return NewUserRedBagFragment.newInstance();
    }

    @Override
    public void closeActivity(int redBagResult) {
        finish();
    }

    @Override
    public boolean isDirectMode() {
        return false;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public boolean canBackFinish() {
        // Returning false means the base class should not finish this screen on a back press.
        return false;
    }

    @Override
    public long getAdSpaceId() {
        return 2;
    }

    @Override
    public void showRedBagResult(long l, String s, String s1) {

    }
}
