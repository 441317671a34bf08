/*
 * Asks the server to multiply a coin reward and shows the result on the Iia view. doubleCoin
 * builds a DoubleCoinRequest from the multiple, the reason, the app name and the user UUID, then
 * sends it through HJb. On success it adds the caller's bonusCoin to both totals it shows. Any
 * failure shows the view's server error.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.request.DoubleCoinRequest;
import com.galtanix.ecohappy.bean.response.DoubleCoinResponse;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.qq.e.comm.cfg.scda.Iia;
import com.qq.e.comm.cfg.scda.HJb;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.PKA;
import com.qq.e.comm.cfg.scda.GBB;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.WpE;
import com.qq.e.comm.cfg.scda.izq;
import com.qq.e.comm.cfg.scda.zIw;

import io.reactivex.functions.Consumer;

public class IDoubleCoinPresenter extends BasePresenter<Iia> implements GBB {

    public HJb doubleCoinRepo = new HJb();

    public IDoubleCoinPresenter(Context context) {
        super(context);
    }

    @Override
    public void doubleCoin(int multiple, final String reason, final int bonusCoin) {
        DoubleCoinRequest request = new DoubleCoinRequest();
        request.setMultiple(multiple);
        request.setReason(reason);
        request.setAppname(IXaG.xs());
        // The UUID is read through zIw.XR().kE() at the moment the request is built.
        request.setUserUuid(zIw.XR().kE().getUserUuid());

        addSubscription(doubleCoinRepo.xs(request)
                .compose(izq.<DoubleCoinResponse>xs())
                .compose(WpE.iL().<DoubleCoinResponse>xs())
                .subscribe(new Consumer<DoubleCoinResponse>() {
                    @Override
                    public void accept(DoubleCoinResponse response) throws Exception {
                        if (response != null) {
                            // bonusCoin is added on the client to both numbers: currentCoin 500,
                            // obtainCoin 20 and bonusCoin 10 show as 510 and 30. A null response
                            // shows nothing.
                            getView().xs(response.getCurrentCoin() + bonusCoin, response.getObtainCoin() + bonusCoin);
                            // PKA receives the server's obtainCoin without the bonus, keyed by
                            // reason.
                            PKA.xs(mContext).xs(reason, response.getObtainCoin());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shown for every failure type, before the ApiException-only reporting
                        // below.
                        getView().showServerApiError();

                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            if ("1001".equals(exception.getCode())) {
                                VpDZ.pR("apiAnalysisError", "apiName", "doubleCoin", "reason", "json_error");
                            } else if ("1002".equals(exception.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                VpDZ.pR("apiException", "code", exception.getCode(), "apiName", "doubleCoin", "reason", "本地网络不可用");
                            } else {
                                VpDZ.pR("apiException", "code", exception.getCode(), "apiName", "doubleCoin", "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage());
                            }
                        }
                    }
                })
        );
    }
}
