/*
 * Loads the coin record with one coinRecordService request, passes it through the izq.xs() and
 * WpE.iL().xs() transformers, and hands the current, today's and accumulated counts to the view.
 * The accumulated count is also cached through fix.RA().pR. Success and failure both hide loading,
 * except for a null response, which returns first.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galtanix.ecohappy.bean.request.GetNewRewardRequest;
import com.galtanix.ecohappy.bean.response.CoinRecordResponse;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.qq.e.comm.cfg.scda.Fbs;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.WKv;
import com.qq.e.comm.cfg.scda.WpE;
import com.qq.e.comm.cfg.scda.clr;
import com.qq.e.comm.cfg.scda.fix;
import com.qq.e.comm.cfg.scda.izq;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 *我的金币
 */
public class IMyCoinPresenter extends BasePresenter<clr> implements Fbs {
    public WKv coinRecordService;

    public IMyCoinPresenter(Context mContext) {
        super(mContext);
        // Each presenter creates its own WKv instead of sharing one.
        coinRecordService = new WKv();
    }


    public void loadCoinRecord(GetNewRewardRequest request) {
        Disposable disposable = coinRecordService.xs(request)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .subscribe(new Consumer<CoinRecordResponse>() {
                    @Override
                    public void accept(CoinRecordResponse responseBean) throws Exception {
                        // A null response returns before hideLoading, leaving the view as it was.
                        if (responseBean == null) {
                            return;
                        }
                        //累计金币数量
                        int goldcoinNumber = responseBean.getAccumulatedGoldcoinNumber();
                        //当前拥有的金币
                        int currentNumber = responseBean.getCurrentGoldcoinNumber();
                        //今日的收入金币
                        int todayNumber = responseBean.getTodayGoldcoinNumber();
                        //页面赋值
                        getView().xs(currentNumber, todayNumber, goldcoinNumber); //赋值金币
                        responseBean.getRecord();
                        //缓存累计金币数量
                        fix.RA().pR(goldcoinNumber);
                        //取消loadingDialog
                        getView().hideLoading();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the error is logged, then the view hides loading, calls pZ()
                        // and shows the API error page before the failure is reported.
                        Log.d("coinRecord", "获取金币纪录失败" + throwable.toString());
                        //取消loadingDialog
                        getView().hideLoading();
                        getView().pZ();
                        //http请求失败页面展示
                        getView().showServerApiError();

                        // Reported under apiName goldcoinRecord: code 1001 as a JSON error, code
                        // 1002 as a local network problem only while NetworkChangeReceiver reports
                        // no network, and any other code with its display message, or unknown when
                        // that message is empty.
                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException)throwable;
                            if ("1001".equals(exception.getCode())) {    //服务器解析错误
                                VpDZ.pR("apiAnalysisError", "apiName", "goldcoinRecord", "reason", "json_error");
                            } else if ("1002".equals(exception.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                VpDZ.pR("apiException", "code", exception.getCode(),
                                        "apiName", "goldcoinRecord", "reason", "本地网络不可用");
                            } else {
                                VpDZ.pR("apiException", "code", exception.getCode(),
                                        "apiName", "goldcoinRecord", "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage() );
                            }
                        }
                    }
                });
        addSubscription(disposable);
    }
}
