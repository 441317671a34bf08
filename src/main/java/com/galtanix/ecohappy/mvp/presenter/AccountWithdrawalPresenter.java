/*
 * Drives the withdrawal screen. It sends a withdraw request, then updates the stored coin balance
 * and the view, and logs analytics events. A success response and server error code 919 both count
 * as a completed withdrawal. Every other ApiException code maps to a failure reason string for the
 * view, and any other throwable gets a generic failure. canWithdraw lets the screen check two
 * account flags before it calls withdraw.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.request.GoldPayRequest;
import com.galtanix.ecohappy.bean.request.ReportUserBehaviorRequest;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.qq.e.comm.cfg.scda.HPc;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.KtL;
import com.qq.e.comm.cfg.scda.LVxM;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.WpE;
import com.qq.e.comm.cfg.scda.XcA;
import com.qq.e.comm.cfg.scda.fSO;
import com.qq.e.comm.cfg.scda.izq;
import com.qq.e.comm.cfg.scda.vfrb;
import com.qq.e.comm.cfg.scda.zIw;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AccountWithdrawalPresenter extends BasePresenter<HPc> implements KtL {

    public AccountWithdrawalPresenter(Context context) {
        super(context);
    }

    /**
     * Fire-and-forget report of the "withdraw" behaviour. The result is discarded, and the
     * subscription is kept by addSubscription so it follows the presenter's lifecycle.
     */
    public void reportWithdrawal() {
        ReportUserBehaviorRequest request = new ReportUserBehaviorRequest();
        request.setUb("withdraw");
        PBka.xs("OKHttp", "ub: " + request.getUb());
        addSubscription(XcA.uA().xs(request)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                }));
    }

    /**
     * amount is in the same unit the view divides by 100 for display. For example, amount 150 is
     * shown as "1.5".
     */
    public void withdraw(final int amount, String grade, final boolean showCardOpenDialog) {
        GoldPayRequest request = new GoldPayRequest();
        request.setAmount(amount);
        request.setGrade(grade);
        request.setUb("withdraw");
        // Besides amount and grade, the request carries the app name, the app version and the
        // current user's UUID.
        request.setAppname(IXaG.xs());
        request.setVersion(vfrb.pR(IXaG.getContext()));
        request.setUserUuid(zIw.XR().kE().getUserUuid());
        addSubscription(XcA.uA().xs(request)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .subscribe(woodCoinResponseBaseResponse -> {
                    // The card-open callback is told false on success; in the 919 branch below it
                    // is told true.
                    if (showCardOpenDialog) getView().xs(amount, false);
                    int goldAmount = amount;
                    QGd.Us(0);
                    getView().xs(true, "", String.valueOf(goldAmount / 100.0));
                    //更新账户余额
                    int mWoodCoin = woodCoinResponseBaseResponse == null ? 0 : woodCoinResponseBaseResponse.intValue();
                    zIw.XR().RA(mWoodCoin);
                    getView().Us(woodCoinResponseBaseResponse == null ? 0 : woodCoinResponseBaseResponse.intValue());
                    // LVxM.sI().RA() runs before the count from LVxM.sI().uA() is logged, so the
                    // logged withdrawcount reflects this withdrawal.
                    LVxM.sI().RA();
                    VpDZ.pR("Withdrawtimes", "withdrawcount", String.valueOf(LVxM.sI().uA()));
                }, throwable -> {
                    PBka.pR("DLog", "提现失败:" + throwable.getMessage());
                    String code;
                    if (throwable instanceof ApiException) {
                        // The code is captured first so the analytics event after the branch chain
                        // can report it whatever branch runs.
                        code = ((ApiException) throwable).getCode();
                        // Codes 911, 905, 910 and 907 show the server's display message; 901 and
                        // unknown codes show a fixed failure text instead.
                        if (TextUtils.equals(((ApiException) throwable).getCode(), "911")) {//商家后台金额不足
                            fSO.xs(((ApiException) throwable).getDisplayMessage());
                            getView().xs(false, "MasterAccountInsufficient", String.valueOf(amount / 100.0));
                        } else if (TextUtils.equals(((ApiException) throwable).getCode(), "905")) {//用户硬币不足
                            fSO.xs(((ApiException) throwable).getDisplayMessage());
                            getView().xs(false, "LackofCoin", String.valueOf(amount / 100.0));
                        } else if (TextUtils.equals(((ApiException) throwable).getCode(), "910")) {//用户重复提现
                            fSO.xs(((ApiException) throwable).getDisplayMessage());
                            getView().xs(false, "RepeatedCash", String.valueOf(amount / 100.0));
                        } else if (TextUtils.equals(((ApiException) throwable).getCode(), "907")) {//用户参数错误
                            fSO.xs(((ApiException) throwable).getDisplayMessage());
                            getView().xs(false, "DisorderCash", String.valueOf(amount / 100.0));
                        } else if (TextUtils.equals(((ApiException) throwable).getCode(), "901")) {// 用户风控
                            fSO.xs("提现失败");
                            getView().xs(false, "UserRisk", String.valueOf(amount / 100.0));
                        } else if (TextUtils.equals(((ApiException) throwable).getCode(), "919")) {
                            if (showCardOpenDialog) getView().xs(amount, true);
                            int goldAmount = amount;
                            int mWoodCoin = zIw.XR().iL() - goldAmount * 100;
                            zIw.XR().RA(mWoodCoin);
                            getView().Us(mWoodCoin);
                            LVxM.sI().RA();
                            VpDZ.pR("Withdrawtimes", "withdrawcount", String.valueOf(LVxM.sI().uA()));
                        } else {
                            fSO.xs("提现失败");
                            getView().xs(false, "CashInterfaceFalse", String.valueOf(amount / 100.0));
                        }
                        // An empty display message is reported as "unknown", so the analytics
                        // reason is never blank.
                        String reason = TextUtils.isEmpty(((ApiException) throwable).getDisplayMessage()) ?
                                "unknown" : ((ApiException) throwable).getDisplayMessage();
                        VpDZ.pR("apiAnalysisError", "code", code, "apiName", "pay/v2"
                                , "reason", reason);
                    } else {
                        // Throwables that are not ApiException have no server code, so both code
                        // and reason are logged as "unknown".
                        code = "unknown";
                        fSO.xs("提现失败");
                        getView().xs(false, "CashInterfaceFalse", String.valueOf(amount / 100.0));
                        VpDZ.pR("apiAnalysisError", "code", code, "apiName", "pay/v2"
                                , "reason", "unknown");
                    }

                }));
    }

    /**
     * Both account flags must be true, and No() is not called when GW() is false.
     */
    public boolean canWithdraw() {
        return zIw.XR().GW()
                && zIw.XR().No();
    }

}
