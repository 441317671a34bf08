/*
 * Fetches the app configuration with two requests at once: the given QueryConfigRequest and a
 * QueryConfigRequestV2 carrying the app name from IXaG.xs(). Their responses are merged into one
 * stream. Each non-null response is passed through configRepo.xs, and the result replaces the
 * config field, so the field holds whichever response was processed last. When that config reports
 * isConfigReady, the idiom ad percentage is saved and a new AaE is passed to XZFW.iL().pR.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.request.QueryConfigRequest;
import com.galtanix.ecohappy.bean.request.QueryConfigRequestV2;
import com.galtanix.ecohappy.bean.response.ConfigResponse;
import com.galtanix.ecohappy.mvp.view.fragment.IdiomFragment;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.qq.e.comm.cfg.scda.AaE;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.WpE;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.izq;
import com.qq.e.comm.cfg.scda.pfs;
import com.qq.e.comm.cfg.scda.snz;
import com.qq.e.comm.cfg.scda.uVT;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class IConfigPresenter extends BasePresenter<pfs> implements snz {

    public uVT configRepo = uVT.RA();
    /**
     * Null until the first non-null response arrives; each later response overwrites it.
     */
    public ConfigResponse config;


    public IConfigPresenter(Context context) {
        super(context);
    }


    public void queryConfig(QueryConfigRequest request) {
        Observable<ConfigResponse> observable = configRepo
                .query(request)
                .compose(izq.<ConfigResponse>xs());

        QueryConfigRequestV2 requestV2 = new QueryConfigRequestV2();
        requestV2.setAppname(IXaG.xs());

        Observable<ConfigResponse> observable1 = configRepo
                .xs(requestV2)
                .compose(izq.<ConfigResponse>xs());

        // Observable.merge delivers items from both sources as they arrive, so the success
        // consumer can run twice, in either order. The first error from either source ends the
        // merged stream and goes to the error consumer. Only ApiException errors are reported.
        addSubscription(Observable.merge(observable, observable1)
                .compose(WpE.iL().<ConfigResponse>xs())
                .subscribe(new Consumer<ConfigResponse>() {
                    @Override
                    public void accept(ConfigResponse config1) throws Exception {
                        if (config1 != null) {
                            config = configRepo.xs(config1);
                            if (config.isConfigReady()) {
                                IdiomFragment.saveFloatPref(config.getIdiomDisplayAdPercent());
                                XZFW.iL().pR(new AaE());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            if ("1001".equals(exception.getCode())) {
                                VpDZ.pR("apiAnalysisError", "apiName", "query", "reason", "json_error");
                            } else if ("1002".equals(exception.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                VpDZ.pR("apiException", "code", exception.getCode(), "apiName", "query", "reason", "本地网络不可用");
                            } else {
                                VpDZ.pR("apiException", "code", exception.getCode(), "apiName", "query", "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage());
                            }
                        }
                    }
                })
        );
    }

    public ConfigResponse.TargetStepCfgBean getTargetStepCfg() {
        // Read straight from configRepo.pR(), independent of the config field.
        return configRepo.pR();
    }
}
