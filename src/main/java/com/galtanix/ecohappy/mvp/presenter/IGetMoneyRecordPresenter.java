/*
 * Fetches the current user's withdrawal records and hands them to the view. xs builds a
 * GetNewRewardRequest from IXaG's app name and the stored user's UUID, then passes it to
 * requestRecords. requestRecords subscribes to recordApi through the izq and WpE transformers,
 * sending an empty list to Vf and a non-empty one to vx. Errors show the server error and then log
 * by ApiException code under apiName "get".
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.request.GetNewRewardRequest;
import com.galtanix.ecohappy.bean.response.GetMoneyRecordBean;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.OxJ;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.WpE;
import com.qq.e.comm.cfg.scda.izq;
import com.qq.e.comm.cfg.scda.aAW;
import com.qq.e.comm.cfg.scda.fio;
import com.qq.e.comm.cfg.scda.zIw;

import io.reactivex.functions.Consumer;

import java.util.List;

public class IGetMoneyRecordPresenter extends BasePresenter<fio> implements aAW {

    /**
     * One client instance, reused for every records request this presenter makes.
     */
    public OxJ recordApi = new OxJ();

    public IGetMoneyRecordPresenter(Context context) {
        super(context);
    }

    /**
     * The UUID is read from zIw.XR().kE() at call time, so each call uses whatever user info is
     * stored at that moment.
     */
    @Override
    public void xs() {

        GetNewRewardRequest newRewardRequest = new GetNewRewardRequest();
        newRewardRequest.setAppname(IXaG.xs());
        String userUuid = zIw.XR().kE().getUserUuid();
        newRewardRequest.setUserUuid(userUuid);

        requestRecords(newRewardRequest);
    }

    /**
     * Can also be called directly with a prepared request, which skips the field setup done in xs.
     */
    public void requestRecords(GetNewRewardRequest withDrawListV2Request) {

        addSubscription(
                recordApi.xs(withDrawListV2Request)
                        .compose(izq.xs())
                        .compose(WpE.iL().xs())
                        .subscribe(new Consumer<List<GetMoneyRecordBean>>() {
                            @Override
                            public void accept(List<GetMoneyRecordBean> getMoneyRecordBeans) throws Exception {
                                // A size of zero selects Vf; any other list goes to vx unchanged.
                                if (getMoneyRecordBeans.size() == 0 || null == getMoneyRecordBeans) {
                                    getView().Vf();
                                } else {
                                    getView().vx(getMoneyRecordBeans);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The error reaches the view before any logging, whatever its
                                // type. Only an ApiException is logged: 1001 as json_error, 1002
                                // as no local network only while NETWORK_IS_AVAILABLE is false,
                                // and anything else with its display message or "unknown".
                                getView().showServerApiError();
                                if (throwable instanceof ApiException) {
                                    ApiException ex = (ApiException) throwable;
                                    if ("1001".equals(ex.getCode())) {

                                        VpDZ.pR("apiAnalysisError", "apiName", "get", "reason", "json_error");

                                    } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {

                                        VpDZ.pR("apiException",
                                                "code", ex.getCode(),
                                                "apiName", "get",
                                                "reason", "本地网络不可用");
                                    } else {
                                        VpDZ.pR("apiException",
                                                "code", ex.getCode(),
                                                "apiName", "get",
                                                "reason", TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage());
                                    }
                                }
                            }
                        }));

    }

}
