/*
 * Runs on the UI thread 1000 ms after SplashActivity's short creation path for a key_sut_id extra.
 * It reuses or creates the activity's shared splashAdPresenter with the same arguments the
 * activity uses. It hands that presenter a continuation that opens MainActivity on the page
 * resolveLongPressAction maps sutId to, then finishes the activity. The page extra is always
 * added, including -1 for an unknown id.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.Intent;

import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.RvB;
import com.qq.e.comm.cfg.scda.bfqF;

public class SutIdLaunchTask implements Runnable {

    private final SplashActivity owner;
    private final String sutId;

    public SutIdLaunchTask(SplashActivity owner, String sutId) {
        this.owner = owner;
        this.sutId = sutId;
    }

    @Override
    public void run() {
        // Writing the activity's field means the activity's onDestroy detaches a presenter created
        // here.
        if (owner.splashAdPresenter == null) {
            owner.splashAdPresenter = new RvB(owner, 192,2L, bfqF.xs,bfqF.xs, "", "");
            owner.splashAdPresenter.attachView(owner);
        }
        owner.splashAdPresenter.xs(owner, new OosC(1) {
            @Override
            public void run() {
                Intent intent = new Intent(owner, MainActivity.class);
                intent.putExtra("KEY_DEFAULT_PAGE", owner.resolveLongPressAction(sutId));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                owner.startActivity(intent);
                owner.finish();
            }
        });
    }
}
