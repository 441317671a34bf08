/*
 * Backs the lucky-turntable view. reportUserBehavior and exchangeCoins send the given user code to
 * the server on an IO thread and deliver results on the main thread. updatePrizeIndex and spinTo
 * translate a prize amount into a wheel index or a rotation and pass it to the view. Both mapping
 * methods store the amount in prizeType, which showCurrentPrize later hands to Vf, so one of them
 * must run first or Vf receives 0.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.request.ExCsRequest;
import com.galtanix.ecohappy.bean.request.ReportUserBehaviorRequest;
import com.galtanix.ecohappy.bean.response.ExCsResponse;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.qq.e.comm.cfg.core.ApiErrorTransformer;
import com.qq.e.comm.cfg.core.BehaviorReporter;
import com.qq.e.comm.cfg.core.ILuckyTurntableContract;
import com.qq.e.comm.cfg.core.ILuckyTurntableView;
import com.qq.e.comm.cfg.core.Logger;
import com.qq.e.comm.cfg.core.SchedulerTransformer;
import com.qq.e.comm.cfg.core.ToastUtils;
import com.qq.e.comm.cfg.core.TurntableApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class LuckyTurntablePresenter extends BasePresenter<ILuckyTurntableView> implements ILuckyTurntableContract {
    /**
     * Last prize amount given to updatePrizeIndex or spinTo; starts at 0.
     */
    public int prizeType;

    public TurntableApi turntableApi;
    public LuckyTurntablePresenter(Context context) {
        super(context);
        turntableApi = TurntableApi.create();
    }

    @Override
    public void reportUserBehavior(String userCode) {
        ReportUserBehaviorRequest request = new ReportUserBehaviorRequest();
        request.setUb(userCode);
        // The user code is logged under the OKHttp tag before sending; the response is discarded.
        Logger.log("OKHttp", "ub: " + request.getUb());
        addSubscription(BehaviorReporter.getInstance().report(request)
                .compose(SchedulerTransformer.ioMain())
                .compose(ApiErrorTransformer.getInstance().transformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                }));
    }

    @Override
    public void exchangeCoins(final String userCode) {
        ExCsRequest request = new ExCsRequest();
        request.setUb(userCode);
        addSubscription(turntableApi.exchange(request)
                .compose(SchedulerTransformer.ioMain())
                .compose(ApiErrorTransformer.getInstance().transformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ExCsResponse>() {
                    @Override
                    public void accept(ExCsResponse response) throws Exception {
                        getView().xs(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Any failure hands null to xs; only API code 803 also shows the toast
                        // saying today's rewards are used up and to come back tomorrow.
                        if (e instanceof ApiException && TextUtils.equals("803", ((ApiException) e).getCode())) {
                            ToastUtils.show("今天奖励已满，请休息一下，明天再来~");
                        }
                        getView().xs(null);
                    }
                }));
    }

    @Override
    public void updatePrizeIndex(int prizeType) {
        this.prizeType = prizeType;
        // Maps the prize amount to a wheel slot, e.g. 2000 gives index 3 and 200000 gives 1.
        // Amounts not listed, including 5000, 30000, 50000, 500000 and 1000000, which spinTo does
        // handle, all land on index 6.
        int index;
        switch (prizeType) {
            case 1000:
                index = 0;
                break;
            case 2000:
                index = 3;
                break;
            case 3000:
                index = 5;
                break;
            case 10000:
                index = 4;
                break;
            case 100000:
                index = 7;
                break;
            case 200000:
                index = 1;
                break;
            default:
                index = 6;
                break;
        }
        // RA is skipped when getView() returns null; prizeType is still updated.
        ILuckyTurntableView view = getView();
        if (view != null) {
            view.RA(index);
        }
    }

    @Override
    public void spinTo(int prizeType) {
        this.prizeType = prizeType;
        // Each listed amount has its own angle, with 60 for anything else. For example, 2000 gives
        // 210, and five extra full turns make it 210 + 1800 = 2010 before Hr is called.
        int degrees;
        switch (prizeType) {
            case 1000:
                degrees = 300;
                break;
            case 2000:
                degrees = 210;
                break;
            case 3000:
                degrees = 120;
                break;
            case 5000:
                degrees = 30;
                break;
            case 10000:
                degrees = 180;
                break;
            case 30000:
                degrees = 270;
                break;
            case 50000:
                degrees = 330;
                break;
            case 100000:
                degrees = 240;
                break;
            case 200000:
                degrees = 150;
                break;
            case 500000:
                degrees = 90;
                break;
            case 1000000:
                degrees = 360;
                break;
            default:
                degrees = 60;
                break;
        }
        ILuckyTurntableView view = getView();
        if (view != null) {
            // The 1800 extra degrees are added only when a view is attached, since the result is
            // used solely by Hr.
            degrees += (360 * 5);
            view.Hr(degrees);
        }
    }

    @Override
    public void showCurrentPrize() {
        // Reports whichever amount updatePrizeIndex or spinTo stored last.
        getView().Vf(prizeType);
    }
}
