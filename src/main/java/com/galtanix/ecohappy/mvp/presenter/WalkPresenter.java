/*
 * Serves the walk screen by storing the last-open date, reading and writing the gold coin count
 * through prefs, and fetching the account. updateSteps adds bonus steps from a bubble or a
 * servicer to the sensor count, then saves and shows the total. Fresh bonus amounts are recorded
 * in QGd, so later calls without a fresh amount reuse the stored one.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.animation.AnimatorSet;
import android.content.Context;

import com.galtanix.ecohappy.bean.request.QuaRequest;
import com.galtanix.ecohappy.bean.response.AccountResponse;
import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.Dti;
import com.qq.e.comm.cfg.scda.GUR;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.QiO;
import com.qq.e.comm.cfg.scda.WLl;
import com.qq.e.comm.cfg.scda.WpE;
import com.qq.e.comm.cfg.scda.Xpj;
import com.qq.e.comm.cfg.scda.aOb;
import com.qq.e.comm.cfg.scda.izq;
import com.qq.e.comm.cfg.scda.zIw;

import io.reactivex.functions.Consumer;

public class WalkPresenter extends BasePresenter<QiO> implements WLl {

    public int cachedValue = -1;
    public AnimatorSet animatorSet;
    public Xpj storage = new Dti();
    public zIw prefs = zIw.XR();
    public final aOb accountApi = aOb.xs();

    public WalkPresenter(Context context) {
        super(context);
    }

    /**
     * The day the walk tab last opened, as storage holds it; setLastOpenDate writes it.
     */
    public String getLastOpenDate() {
        return storage.xs();
    }


    @Override
    public int getGoldCoinNumber() {
        return prefs.iL();
    }


    public void requestAccount() {

        // A successful response goes to GUR.pR().xs before the view. Failures are ignored, so both
        // keep what they last had.
        QuaRequest mQuaRequest = new QuaRequest(IXaG.xs(), zIw.XR().kE().getUserUuid());
        this.addSubscription(this.accountApi.xs(mQuaRequest).compose(izq.xs())
                .compose(WpE.iL().<AccountResponse>xs())
                .subscribe(new Consumer<AccountResponse>() {
                    @Override
                    public void accept(AccountResponse accountResponse) throws Exception {
                        GUR.pR().xs(accountResponse);
                        getView().xs(accountResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));

    }

    public int getCachedValue() {
        return cachedValue;
    }

    @Override
    public void setGoldCoinNumber(int number) {
        // A zero count is dropped, so the stored coin count is never overwritten with 0.
        if (number == 0) {
            return;
        }
        prefs.RA(number);
    }

    public void setLastOpenDate(String date) {
        storage.xs(date);
    }

    /**
     * 更新步数
     */
    public int updateSteps(int stepsNumber, String from,
                           int addStepBubble, boolean isFromAddStepBubble, int servicer, boolean isFromServicer) {
        int steps = stepsNumber;
        int addStepBubbleSteps = 0;
        int servicerSteps = 0;
        // A null from throws NullPointerException in this String switch; an unmatched value
        // records nothing.
        switch (from) {
            case "FROMSENSORCHANGE":

                break;
            case "FROMSERVICER":
                // Servicer steps are recorded only when isFromServicer is true. Bubble steps are
                // recorded whenever they are nonzero, even if they are not added on this call.
                if (servicer != 0 && isFromServicer) {
                    servicerSteps = servicer;
                    QGd.Us(true);
                    QGd.GW(servicerSteps);
                }
                break;
            case "FROMADDSTEPBUBBLE":
                if (addStepBubble != 0) {
                    //返回的气泡步数
                    addStepBubbleSteps = addStepBubble;
                    QGd.Vf(true);
                    QGd.No(addStepBubbleSteps);
                }
                break;
        }
        // Each enabled bonus adds the fresh amount or else QGd's stored one. For example, 1000
        // sensor steps plus a fresh bubble of 200 plus a stored servicer amount of 300 gives 1500.
        if (isFromAddStepBubble) {
            if (addStepBubbleSteps != 0) {
                steps += addStepBubbleSteps;
            } else {
                steps += QGd.pZ();
            }
        }
        if (isFromServicer) {
            if (servicerSteps != 0) {
                steps += servicerSteps;
            } else {
                steps += QGd.No();
            }
        }
        prefs.xs(steps);
        getView().No(steps);
        return steps;
    }


    public void cancelAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
