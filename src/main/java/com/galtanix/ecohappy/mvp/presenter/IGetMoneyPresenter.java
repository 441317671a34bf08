/*
 * Handles the withdrawal screen's two server calls: submitting a cash-out built from the stored
 * user info and app values, and loading the withdraw options. A request goes through api.xs, then
 * the izq and WpE transformers, then a subscribe pair of success and error consumers. On success
 * the view and userManager get the returned balance, counters reset, an UpdateLeastMoneyEvent is
 * posted, a negative record is written and string events are passed to VpDZ.pR. On failure the
 * server message text is matched to a toast and a failReason, which is sent with a cashFailed
 * event. applyWithdrawCount is set by the list load and reset to 0 by a successful withdrawal.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.galtanix.ecohappy.bean.GetMoneyTimeBean;
import com.galtanix.ecohappy.bean.enumlation.CoinRecordFromWhere;
import com.galtanix.ecohappy.bean.event.UpdateLeastMoneyEvent;
import com.galtanix.ecohappy.bean.request.GetMoneyRequest;
import com.galtanix.ecohappy.bean.request.GetNewRewardRequest;
import com.galtanix.ecohappy.bean.response.GetListBean;
import com.galtanix.ecohappy.bean.response.GetMoneyListBean;
import com.galtanix.ecohappy.bean.response.UserInfo;
import com.galtanix.ecohappy.mvp.view.fragment.GetMoneyFragment;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.qq.e.comm.cfg.scda.Fxg;
import com.qq.e.comm.cfg.scda.HFb;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.PKA;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.Qtk;
import com.qq.e.comm.cfg.scda.WpE;
import com.qq.e.comm.cfg.scda.izq;
import com.qq.e.comm.cfg.scda.vfrb;
import com.qq.e.comm.cfg.scda.xWx;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.hLjv;
import com.qq.e.comm.cfg.scda.zIw;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The view type is HFb, and most getView() calls are guarded so they run only when that view is a
 * GetMoneyFragment.
 */
public class IGetMoneyPresenter extends BasePresenter<HFb> implements Fxg {

    /**
     * One client instance serves both calls, through its two xs overloads (GetMoneyRequest and
     * GetNewRewardRequest).
     */
    public xWx api = new xWx();
    /**
     * Written from the server's count in loadWithdrawLists and set back to 0 after a successful
     * withdrawal; the fragment receives it via vo.
     */
    public int applyWithdrawCount;
    public zIw userManager = zIw.XR();
    /**
     * In-flight guard for requestWithdraw: set before subscribing and cleared as the first step of
     * both consumers.
     */
    public boolean requesting;


    public void setApplyWithdrawCount(int applyWithdrawCount) {
        this.applyWithdrawCount = applyWithdrawCount;
    }

    public IGetMoneyPresenter(Context context) {
        super(context);
    }


    public int getCoinBalance() {
        return userManager.iL();
    }


    /**
     * 点击提现，生成提现参数
     */
    public void withdraw(FragmentManager fragmentManager, int withdrawCount) {

        // The user UUID comes from the stored UserInfo, while the app name and version come from
        // IXaG and vfrb at call time.
        UserInfo userInfo = userManager.kE();

        final GetMoneyRequest getMoneyRequest = new GetMoneyRequest();
        getMoneyRequest.setAmount(withdrawCount);
        getMoneyRequest.setAppname(IXaG.xs());
        getMoneyRequest.setUserUuid(userInfo.getUserUuid());
        getMoneyRequest.setVersion(vfrb.pR(IXaG.getContext()));

        requestWithdraw(getMoneyRequest);
    }

    /**
     * Public so a prepared GetMoneyRequest can be submitted directly; withdraw only fills in the
     * fields and delegates here.
     */
    public void requestWithdraw(final GetMoneyRequest getMoneyRequest) {

        // 点一次
        if (requesting) {
            // A call made while a previous withdrawal is still outstanding returns without
            // subscribing, so rapid repeat taps submit only one request.
            return;
        }
        requesting = true;
        addSubscription(
                api.xs(getMoneyRequest)
                        .compose(izq.xs())
                        .compose(WpE.iL().xs())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer currentBalance) throws Exception {
                                requesting = false;
                                // A null balance stops here after the flag is cleared, so none of
                                // the resets, the event post, the record or the logging below run.
                                if (currentBalance == null) {
                                    return;
                                }
                                // View updates and the userManager balance sync happen only for a
                                // GetMoneyFragment view; the resets and logging after this block
                                // run for any view.
                                if (getView() instanceof GetMoneyFragment){
                                    //30以下
                                    if (getMoneyRequest.getAmount() <= 30) {
                                        // The 30 threshold is inclusive: 30 takes this path, while
                                        // 31 builds a GetMoneyTimeBean from the amount and
                                        // hLjv.pR() instead.
                                        getView().GW();
                                        getView().xs(getMoneyRequest.getAmount());
                                    } else {
                                        //30以上
                                        GetMoneyTimeBean getMoneyTimeBean = new GetMoneyTimeBean(getMoneyRequest.getAmount(), hLjv.pR());
                                        getView().xs(getMoneyTimeBean);
                                    }
                                    getView().uA(currentBalance);
                                    userManager.RA(currentBalance);
                                }

                                // 提现后重置计数
                                QGd.xs(0L);
                                // After this the field stays 0 until loadWithdrawLists stores the
                                // server's count again.
                                setApplyWithdrawCount(0);
                                QGd.ot();
                                //本地记录
                                XZFW.iL().pR(new UpdateLeastMoneyEvent(getMoneyRequest.getAmount()));
                                // The amount is negated and multiplied by 100 before recording
                                // under the FROM_GET_MONEY name, e.g. 30 becomes -3000.
                                PKA.xs(mContext).xs(CoinRecordFromWhere.FROM_GET_MONEY.name, -getMoneyRequest.getAmount() * 100);
                                QGd.pR(System.currentTimeMillis());
                                // 统计
                                VpDZ.pR("cashSuccess", "cashMethod", "wechat", "cashAmount", String.valueOf(getMoneyRequest.getAmount() / 100));
                                // The extra event fires only when the timestamp stored under
                                // sp_time_get_coin_1_w (default 0L) is today. Its day label is the
                                // millis elapsed since QGd.Jf() divided by a day, plus one, e.g.
                                // 36 hours gives 1 + 1 = "2_day".
                                if ( DateUtils.isToday(Qtk.pR().xs("sp_time_get_coin_1_w",0L))) {
                                    VpDZ.pR("firstGet1000CoinCash", "Coin10000Day"
                                            , (int)((System.currentTimeMillis() - QGd.Jf()) / DateUtils.DAY_IN_MILLIS + 1) + "_day"
                                            , "Coin10000Withdraw"
                                            , "firstTimeWithdraw");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Cleared first so that a failed attempt can be retried
                                // immediately.
                                requesting = false;
                                // Stays "others" unless a branch replaces it. Matched messages
                                // mostly use the raw throwable text, while the insufficient-coins
                                // case uses the fixed "noEnoughMoney".
                                String failReason = "others";
                                // Matching uses substrings of throwable.toString(), checked in
                                // this order, so only the first hit reacts; the insufficient-coins
                                // case calls dr rather than showing a toast.
                                if (throwable.toString().contains("金币不足")) {
                                    if (getView() instanceof GetMoneyFragment) {
                                        getView().dr();
                                    }
                                    failReason = "noEnoughMoney";
                                }else if(throwable.toString().contains("今日次数达到限制")) {
                                    if (getView() instanceof GetMoneyFragment) {
                                        getView().showToast("今日提现次数达到上限");
                                    }
                                    failReason = throwable.toString();
                                }else if(throwable.toString().contains("余额不足")) {
                                    if (getView() instanceof GetMoneyFragment) {
                                        getView().showToast("今日总提现额度已满，明天早点来啦");
                                    }
                                    failReason = throwable.toString();
                                }else if(throwable.toString().contains("签到不满足要求")) {
                                    if (getView() instanceof GetMoneyFragment) {
                                        getView().showToast("请先在“多赚赚”页面签到");
                                    }
                                    failReason = throwable.toString();
                                }else if(throwable.toString().contains("当天金币数不足")) {
                                    if (getView() instanceof GetMoneyFragment) {
                                        getView().showToast("今天赚够1000金币可提现");
                                    }
                                    failReason = throwable.toString();
                                }else if(throwable.toString().contains("明日再来")) {
                                    if (getView() instanceof GetMoneyFragment) {
                                        getView().showToast(throwable.toString());
                                    }
                                    failReason = throwable.toString();
                                }
                                else if (throwable instanceof ApiException){
                                    if (getView() instanceof GetMoneyFragment) {
                                        getView().showServerApiError();
                                    }
                                }
                                // 订单支付统计
                                if (throwable instanceof ApiException) {
                                    ApiException ex = (ApiException) throwable;
                                    if ("1001".equals(ex.getCode())) {

                                        VpDZ.pR("apiAnalysisError", "apiName", "pay", "reason", "json_error");
                                        failReason = "json_error";


                                    } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {

                                        VpDZ.pR("apiException",
                                                "code", ex.getCode(),
                                                "apiName", "pay",
                                                "reason", "本地网络不可用");
                                        failReason = "本地网络不可用";
                                    } else {
                                        VpDZ.pR("apiException",
                                                "code", ex.getCode(),
                                                "apiName", "pay",
                                                "reason", TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage());
                                    }
                                }
                                // cashAmount uses integer division by 100, as in the success
                                // event, e.g. 3000 gives "30" and 150 gives "1".
                                VpDZ.pR("cashFailed", "cashMethod", "wechat", "cashAmount", String.valueOf(getMoneyRequest.getAmount() / 100),"cashFailed", failReason);
                            }
                        }));
    }


    /**
     * The applied count from the response is stored before the view is touched, so vo receives the
     * fresh value.
     */
    public void loadWithdrawLists(GetNewRewardRequest request) {

        addSubscription(
                api.xs(request)
                        .compose(izq.xs())
                        .compose(WpE.iL().xs())
                        .subscribe(new Consumer<GetMoneyListBean>() {
                            @Override
                            public void accept(GetMoneyListBean getMoneyListBean) throws Exception {
                                if (null == getMoneyListBean) {
                                    return;
                                }
                                setApplyWithdrawCount(getMoneyListBean.getHavaApplyWithDraw());

                                List<GetListBean> withdrawLists = getMoneyListBean.getWithdrawLists();

                                // hideLoading runs only when a non-empty list arrives; a null or
                                // empty list leaves loading as it is and only the count update
                                // below runs.
                                if (null != withdrawLists && withdrawLists.size() != 0) {
                                    getView().pR(withdrawLists);
                                    getView().hideLoading();
                                }
                                if (getView() instanceof GetMoneyFragment){
                                    getView().vo(applyWithdrawCount);

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Every error hides loading and shows the server error unguarded.
                                // Logging then follows the same 1001/1002/other split as the
                                // withdrawal path, tagged withdraw_v2.
                                getView().hideLoading();
                                getView().showServerApiError();
                                if (throwable instanceof ApiException) {
                                    ApiException ex = (ApiException) throwable;
                                    if ("1001".equals(ex.getCode())) {

                                        VpDZ.pR("apiAnalysisError", "apiName", "withdraw_v2", "reason", "json_error");

                                    } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {

                                        VpDZ.pR("apiException",
                                                "code", ex.getCode(),
                                                "apiName", "withdraw_v2",
                                                "reason", "本地网络不可用");
                                    } else {
                                        VpDZ.pR("apiException",
                                                "code", ex.getCode(),
                                                "apiName", "withdraw_v2",
                                                "reason", TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage());
                                    }
                                }
                            }
                        }));
    }

}
