/*
 * Reads and sets the coin balance through coinManager, and runs three packetManager requests: one
 * fetching a limited packet's state, one converting that packet to coins and one loading a
 * withdrawal list. Each request passes through the izq.xs() and WpE.iL().xs() transformers, and
 * its disposable goes to addSubscription. Only the withdrawal list request reports failures, both
 * to the view and to VpDZ.pR.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.enumlation.CoinRecordFromWhere;
import com.galtanix.ecohappy.bean.request.GetNewRewardRequest;
import com.galtanix.ecohappy.bean.request.MinePacketDetailRequest;
import com.galtanix.ecohappy.bean.response.GetListBean;
import com.galtanix.ecohappy.bean.response.GetMoneyListBean;
import com.galtanix.ecohappy.bean.response.MinePacketDetailResponse;
import com.galtanix.ecohappy.bean.response.MinePacketToCoinResponse;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.qq.e.comm.cfg.scda.PKA;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.WpE;
import com.qq.e.comm.cfg.scda.XKX;
import com.qq.e.comm.cfg.scda.iJy;
import com.qq.e.comm.cfg.scda.izq;
import com.qq.e.comm.cfg.scda.qum;
import com.qq.e.comm.cfg.scda.zIw;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 我的
 */
public class IMinePresenter extends BasePresenter<qum> implements XKX {
    public zIw coinManager;
    public iJy packetManager;

    public IMinePresenter(Context mContext) {
        super(mContext);
        coinManager = zIw.XR();
        packetManager = iJy.xs();
    }

    @Override
    public int getGoldCoinNumber() {
        // Reads straight from coinManager with no local cache.
        return coinManager.iL();
    }

    /**
     * 更新我的金币
     */
    @Override
    public void setGoldCoinNumber(int goldCoinNumber) {
        // A value of 0 is ignored, so a reported balance of zero never reaches coinManager.RA.
        if (goldCoinNumber == 0)
            return ;
        coinManager.RA(goldCoinNumber);
    }

    /**
     * 地产奖
     */
    public void loadPacketDetail(MinePacketDetailRequest request) {
        Disposable disposable = packetManager.pR(request)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .subscribe(new Consumer<MinePacketDetailResponse>() {
                    @Override
                    public void accept(MinePacketDetailResponse response) throws Exception {
                        // Only a non-null response changes the view. When isShow() is false, the
                        // icon is hidden and the countdown and coin fields keep their old values.
                        if (response != null) {
                            //该字段用于控制地产奖图标是否显示
                            getView().setLimitPacketVisible(response.isShow());
                            //地产奖图标显示，进行数据填充
                            if (response.isShow()) {
                                //领取地产奖后的倒计时
                               getView().startLimitCountdown(response.getRemainingTime());
                                //领取地信息息后获得的金币
                                getView().setPendingCoins(response.getObtainCoin());
                                //当前的金币
                                getView().setCurrentCoins(response.getCurrentCoin());

                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed load leaves the view unchanged.
                        ApiException apiException = (ApiException) throwable;

                    }
                });
        addSubscription(disposable);
    }

    /**
     * 领取红包，转换金币
     */
    public void convertPacketToCoin(MinePacketDetailRequest request) {
        Disposable disposable = packetManager.xs(request)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .subscribe(new Consumer<MinePacketToCoinResponse>() {
                    @Override
                    public void accept(MinePacketToCoinResponse response) throws Exception {
                        // The obtained coins are shown and recorded under FROM_MINE_PACKET, and
                        // the balance goes through setGoldCoinNumber, which skips 0. The countdown
                        // restarts only while the icon stays visible, but updateGoldDisplay(false)
                        // runs for every non-null response.
                        if (response != null) {
                            //领取红包获得的金币
                            getView().onVideoCoinReward(response.getObtainCoin());
                            //金币的记录
                            PKA.xs(mContext).xs(CoinRecordFromWhere.FROM_MINE_PACKET.name, response.getObtainCoin());
                            //当前金币
                            setGoldCoinNumber(response.getCurrentCoin());
                            //该字段用于控制地产奖图标是否显示
                            getView().setLimitPacketVisible(response.isShow());
                            //地产奖图标显示，进行数据填充
                            if (response.isShow()) {
                                //领取地产奖后的倒计时
                                getView().startLimitCountdown(response.getRemainingTime());
                            }
                            // 领取地产奖的按钮是否可用
                            getView().updateGoldDisplay(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed conversion also leaves the view unchanged.
                        ApiException apiException = (ApiException) throwable;

                    }
                });
        addSubscription(disposable);
    }

    /**
     * 提现奖励列表
     */
    public void loadWithdrawList(GetNewRewardRequest request) {
        Disposable disposable = packetManager.xs(request)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .subscribe(new Consumer<GetMoneyListBean>() {
                    @Override
                    public void accept(GetMoneyListBean responseBean) throws Exception {
                        // A null response or an empty list returns before onWithdrawListLoaded and
                        // hideLoading are called, so only a non-empty list reaches the view.
                        if (responseBean == null)
                            return ;
                        //请求成功
                        List<GetListBean> list = responseBean.getWithdrawLists();
                        if ((list == null || list.size() == 0)) {
                            return;
                        }
                        getView().onWithdrawListLoaded(responseBean);
                        getView().hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //请求失败
                        getView().hideLoading();
                        getView().showServerApiError();

                        // Failures are reported under apiName withdraw_v2: code 1001 as a JSON
                        // error, code 1002 as a local network problem only while
                        // NetworkChangeReceiver reports no network, and any other code with its
                        // display message, or unknown when that message is empty. Other exception
                        // types get only the view calls above.
                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException)throwable;
                            if ("1001".equals(exception.getCode())) {    //服务器解析错误
                                VpDZ.pR("apiAnalysisError", "apiName", "withdraw_v2", "reason", "json_error");
                            } else if ("1002".equals(exception.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                VpDZ.pR("apiException", "code", exception.getCode(),
                                        "apiName", "withdraw_v2", "reason", "本地网络不可用");
                            } else {
                                VpDZ.pR("apiException", "code", exception.getCode(),
                                        "apiName", "withdraw_v2", "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage() );
                            }
                        }
                    }
                });
        addSubscription(disposable);
    }
}
