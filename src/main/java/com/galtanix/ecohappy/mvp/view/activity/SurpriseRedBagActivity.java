/*
 * Launches the surprise red-packet screen as a BaseRedBagActivity with SurpriseRedBagFragment and
 * ad space 8192. It runs in non-direct mode, and back presses do not finish it. closeActivity just
 * finishes, while the result and ad-closed callbacks do nothing.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.Context;

import com.galtanix.ecohappy.mvp.view.fragment.SurpriseRedBagFragment;
import com.evvemex.base.framework.BaseMvpFragment;

public class SurpriseRedBagActivity extends BaseRedBagActivity {

    public static void startActivity(Context context) {
        BaseRedBagActivity.startNewTask(context, SurpriseRedBagActivity.class);
    }

    @Override
    public BaseMvpFragment createFragment() {
        return SurpriseRedBagFragment.newInstance();
    }

    @Override
    public boolean isDirectMode() {
        return false;
    }

    @Override
    public boolean canBackFinish() {
        return false;
    }

    @Override
    public long getAdSpaceId() {
        return 8192L;
    }

    /**
     * The position argument is ignored.
     */
    @Override
    public void closeActivity(int position) {
        finish();
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void showRedBagResult(long redBagId, String title, String lastText) {

    }
}
