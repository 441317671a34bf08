/*
 * Hosts IdiomRedBagFragment, passing the int "type" extra from launch to the fragment.
 * createFragment reads the extra into redBagType, and isDirectMode returns true only for type 2. A
 * close request or any result finishes the activity, and back may finish it.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;

import com.galtanix.ecohappy.mvp.view.fragment.IdiomRedBagFragment;
import com.evvemex.base.framework.BaseMvpFragment;

public class IdiomRedBagActivity extends BaseRedBagActivity {
    public int redBagType;

    public static void launch(Context context, int redBagType) {
        Bundle args = new Bundle();
        args.putInt("type", redBagType);
        // The type travels as the "type" extra that createFragment reads.
        startNewTaskWithBundle(context, IdiomRedBagActivity.class, args);
    }

    @Override
    public boolean isDirectMode() {
        return redBagType == 2;
    }

    @Override
    public BaseMvpFragment createFragment() {
        // A missing extra gives 0. isDirectMode reflects the extra only after this has run.
        redBagType = getIntent().getIntExtra("type", 0);
        return IdiomRedBagFragment.newInstanceWithType(redBagType);
    }

    @Override
    public void closeActivity(int closeTaskType) {
        finish();
    }

    @Override
    public long getAdSpaceId() {
        return 512L;
    }

    @Override
    public void showRedBagResult(long amount, String unit, String extra) {
        // Any result finishes the screen.
        finish();
    }

    @Override
    public boolean canBackFinish() {
        // Unlike CashRedBagActivity, this screen lets the back key finish it.
        return true;
    }

    @Override
    public void onAdClosed() {
    }
}
