/*
 * Presents a withdrawal screen bound to a WIo view: it loads a random value, account data and a
 * signature string, and submits three kinds of withdrawal. Each withdrawal first sends a behaviour
 * report through XcA.uA().xs and only then the withdrawal request through api, chaining the two
 * with flatMap and delivering results on the Android main thread. Failures are sorted by
 * ApiException code into a fixed label, which is passed to getView().xs together with the amount
 * divided by 100.0. Around each request the methods also call into HVU.vx(), QGd and LVxM.sI();
 * the presenter keeps no state of its own beyond the api field.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.request.QuaRequest;
import com.galtanix.ecohappy.bean.request.RandomRedEnvelopeValueRequest;
import com.galtanix.ecohappy.bean.request.RandomWithdrawalRequest;
import com.galtanix.ecohappy.bean.request.ReportUserBehaviorRequest;
import com.galtanix.ecohappy.bean.request.WithDrawRequest;
import com.galtanix.ecohappy.bean.request.WithDrawSignRequest;
import com.galtanix.ecohappy.bean.response.AccountResponse;
import com.galtanix.ecohappy.bean.response.RandomRedEnvelopeValueResponse;
import com.galtanix.ecohappy.mvp.view.activity.SignInRedBagActivity;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.framework.BaseResponse;
import com.evvemex.base.http.Exception.ApiException;
import com.facecm.xy.bean.UnitsBean;
import com.qq.e.comm.cfg.scda.GUR;
import com.qq.e.comm.cfg.scda.HVU;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.LVxM;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.WIo;
import com.qq.e.comm.cfg.scda.WpE;
import com.qq.e.comm.cfg.scda.XcA;
import com.qq.e.comm.cfg.scda.aOb;
import com.qq.e.comm.cfg.scda.dkc;
import com.qq.e.comm.cfg.scda.fSO;
import com.qq.e.comm.cfg.scda.izq;
import com.qq.e.comm.cfg.scda.vfrb;
import com.qq.e.comm.cfg.scda.zIw;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Typed on the WIo view through BasePresenter, so every result below reaches the screen through
 * getView(). Each Rx chain is handed to addSubscription rather than kept in a field.
 */
public class NewWithdrawalPresenter extends BasePresenter<WIo> implements dkc {


    /**
     * One aOb instance, taken from aOb.xs() when the presenter is built, serves the random value,
     * account, withdrawal and signature requests. The behaviour reports go through XcA.uA()
     * instead.
     */
    public aOb api = aOb.xs();

    public NewWithdrawalPresenter(Context context) {
        super(context);
    }

    /**
     * The request carries the app name, the current user's uuid, the fixed ub tag "rdm_ant" and
     * the units list from HVU.vx().RA(). HVU.vx().xs() is called on both the success path and the
     * failure path, so it follows every finished attempt.
     */
    public void loadRandomRedEnvelopeValue() {
        RandomRedEnvelopeValueRequest request = new RandomRedEnvelopeValueRequest();
        request.setAppname(IXaG.xs());
        // zIw.XR().kE() is dereferenced directly, so it must return a non-null object here or the
        // method throws before any request is sent; the same holds in every method below that
        // reads the uuid.
        request.setUserUuid(zIw.XR().kE().getUserUuid());
        request.setUb("rdm_ant");
        /**
         * 获取随机金额
         */
        request.setUnits(HVU.vx().RA());
        addSubscription(api.xs(request)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .subscribe(new Consumer<RandomRedEnvelopeValueResponse>() {
                    @Override
                    public void accept(RandomRedEnvelopeValueResponse randomRedEnvelopeValueResponse) throws Exception {
                        // Runs before the view update, so the view receives the response only
                        // after this call has returned.
                        HVU.vx().xs();
                        getView().xs(randomRedEnvelopeValueResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only ApiException failures get their code logged under the
                        // "ranDomTaskOkhttp" tag; other throwables reach the HVU call without any
                        // log.
                        if (throwable instanceof ApiException) {
                            PBka.xs("ranDomTaskOkhttp", "Code = " + ((ApiException) throwable).getCode());
                        }
                        /**
                         * 接口失败
                         */
                        HVU.vx().xs();
                    }
                }));

    }

    /**
     * Builds the request from the app name and user uuid and passes the response first to
     * GUR.pR().xs, then to the view, in that order.
     */
    public void loadAccount() {
        QuaRequest request = new QuaRequest(IXaG.xs(),
                zIw.XR().kE().getUserUuid());
        addSubscription(api.xs(request)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .subscribe(new Consumer<AccountResponse>() {
                    @Override
                    public void accept(AccountResponse accountResponse) throws Exception {
                        GUR.pR().xs(accountResponse);
                        getView().xs(accountResponse);
                    }
                }, new Consumer<Throwable>() {
                    // The failure consumer is empty, so an error ends the subscription without
                    // touching GUR or the view. Because a consumer is supplied, RxJava does not
                    // route the error to its global handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * Fixed-amount withdrawal. withDrawWay becomes the request type and ali the auth code.
     * withDrawRandomTask only picks the task type: "rdm_cs" when true and "withdraw" otherwise.
     * The amount divided by 100.0 is what the view calls receive, so 150 becomes "1.5".
     */
    public void withdraw(int amount, String withDrawWay, String ali, boolean withDrawRandomTask) {
        // Zero or negative amounts stop here with a message from fSO.xs, before any report or
        // request is sent.
        if (amount <= 0) {
            fSO.xs("余额不足以提现，请继续赚钱！");
            return;
        }
        WithDrawRequest request = new WithDrawRequest();
        request.setAmount(amount);
        request.setUb("withdraw");
        request.setAppname(IXaG.xs());
        // The version is read with the application context from IXaG, not with the context passed
        // to this presenter.
        request.setVersion(vfrb.pR(IXaG.getContext()));
        request.setUserUuid(zIw.XR().kE().getUserUuid());
        request.setType(withDrawWay);
        request.setAuthCode(ali);
        request.setTaskType(withDrawRandomTask ? "rdm_cs" : "withdraw");
        // The behaviour report is a separate request that is sent first. Its ub is always
        // "withdraw", whatever withDrawRandomTask is.
        ReportUserBehaviorRequest reportRequest = new ReportUserBehaviorRequest();
        reportRequest.setUb("withdraw");
        PBka.xs("OKHttp", "ub: " + reportRequest.getUb());
        // subscribeOn applies to subscription of the whole chain, so both requests start on the
        // scheduler from WpE.iL().pR(). observeOn further down moves both consumers onto the
        // Android main thread, where the getView() calls run.
        addSubscription(XcA.uA().xs(reportRequest)
                .compose(izq.xs())
                .subscribeOn(WpE.iL().pR())
                .flatMap(new Function<String, ObservableSource<BaseResponse<Integer>>>() {
                    // flatMap makes the withdrawal wait for the report: api.xs(request) is
                    // subscribed only once the report emits. If the report fails, the withdrawal
                    // is never sent and the error goes straight to the failure consumer.
                    @Override
                    public ObservableSource<BaseResponse<Integer>> apply(String ub) throws Exception {
                        // request is fully built before the chain starts, and the String emitted
                        // by the report is not used.
                        return api.xs(request);
                    }
                })
                .compose(izq.xs())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    // The emitted Integer is ignored here. The view and the counters get the
                    // caller's amount, unlike randomWithdraw and signWithdraw, which use the
                    // server value.
                    @Override
                    public void accept(Integer integer) throws Exception {
                        fSO.xs("提现成功");
                        /**
                         * 提现访问接口成功
                         */
                        getView().pR(true);
                        // Called only on this success path; the "200"/"919" branch of the failure
                        // handler does not call it.
                        QGd.Us(0);

                        /**
                         * 提现固定金额埋点
                         */
                        getView().xs(true, "", amount / 100.0 + "");
                        /**
                         * 提现次数埋点
                         */
                        LVxM.sI().RA();
                        // LVxM.sI().RA() runs just before this line, so the count read through
                        // LVxM.sI().uA() is the value after that call.
                        VpDZ.pR("Withdrawtimes", "withdrawcount", String.valueOf(LVxM.sI().uA()));

                    }
                }, new Consumer<Throwable>() {
                    // Each known code calls getView().pR(false) and passes getView().xs a fixed
                    // label with the amount; for example, "905" gives "LackofCoin". Codes "911",
                    // "905", "910" and "907" also show the exception's display message through
                    // fSO.xs, while "901" shows none.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 界面提示
                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            // TextUtils.equals is false for a null code against a literal, so a
                            // null code skips every named branch and lands in the final else.
                            if (TextUtils.equals(exception.getCode(), "911")) {
                                getView().pR(false);
                                fSO.xs(exception.getDisplayMessage());
                                /**
                                 * 提现固定金额埋点
                                 */
                                getView().xs(false, "MasterAccountInsufficient", amount / 100.0 + "");

                            } else if (TextUtils.equals(exception.getCode(), "905")) {
                                getView().pR(false);
                                fSO.xs(exception.getDisplayMessage());
                                /**
                                 * 提现固定金额埋点
                                 */
                                getView().xs(false, "LackofCoin", amount / 100.0 + "");
                            } else if (TextUtils.equals(exception.getCode(), "910")) {
                                getView().pR(false);
                                fSO.xs(exception.getDisplayMessage());
                                /**
                                 * 提现固定金额埋点
                                 */
                                getView().xs(false, "RepeatedCash", amount / 100.0 + "");
                            } else if (TextUtils.equals(exception.getCode(), "907")) {
                                getView().pR(false);
                                fSO.xs(exception.getDisplayMessage());
                                /**
                                 * 提现固定金额埋点
                                 */
                                getView().xs(false, "DisorderCash", amount / 100.0 + "");
                            } else if (TextUtils.equals(exception.getCode(), "901")) {
                                getView().pR(false);
                                /**
                                 * 提现固定金额埋点
                                 */
                                getView().xs(false, "UserRisk", amount / 100.0 + "");
                            } else if (TextUtils.equals(exception.getCode(), "200") || TextUtils.equals(exception.getCode(), "919")) {
                                // "200" and "919" take a success-like route: pR(true) and the
                                // withdrawal counter update, as on the success path, but with no
                                // fSO message and no QGd.Us(0). Only "200" also passes true with
                                // the amount to getView().xs.
                                getView().pR(true);
                                if (TextUtils.equals(exception.getCode(), "200")) {
                                    /**
                                     * 提现固定金额埋点
                                     */
                                    getView().xs(true, "", amount / 100.0 + "");
                                }
                                /**
                                 * 提现次数埋点
                                 */
                                LVxM.sI().RA();
                                VpDZ.pR("Withdrawtimes", "withdrawcount", String.valueOf(LVxM.sI().uA()));
                            } else {
                                // Any other code gets the label "CashInterfaceFalse", the same
                                // label used for failures that are not ApiException.
                                getView().pR(false);
                                /**
                                 * 提现固定金额埋点
                                 */
                                getView().xs(false, "CashInterfaceFalse", amount / 100.0 + "");
                            }
                            // Runs after whichever code branch was taken, so every ApiException,
                            // "200" and "919" included, also goes to VpDZ.pR with its code. The
                            // reason is the display message, or "unknown" when that message is
                            // null or empty.
                            VpDZ.pR("apiAnalysisError", "code",
                                    exception.getCode(),
                                    "apiName", "uniform/uw",
                                    "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage());
                        } else {
                            // A throwable that is not an ApiException has no code, so both code
                            // and reason are sent as "unknown".
                            getView().pR(false);
                            /**
                             * 提现固定金额埋点
                             */
                            getView().xs(false, "CashInterfaceFalse", amount / 100.0 + "");
                            // 未预期的错误
                            VpDZ.pR("apiAnalysisError", "code",
                                    "unknown",
                                    "apiName", "uniform/uw",
                                    "reason", "unknown");
                        }
                    }
                }));
    }

    /**
     * The same ub string serves as the request ub, the task type and the report ub. The amount
     * parameter only gates the call and feeds the failure branches; it is never set on the
     * request, and the success path uses the server's Integer instead.
     */
    public void randomWithdraw(int amount, String withDrawWay, String ali, String ub, boolean withDrawRandomTask) {
        if (amount <= 0) {
            fSO.xs("余额不足以提现，请继续赚钱！");
            return;
        }
        RandomWithdrawalRequest request = new RandomWithdrawalRequest();
        request.setUserUuid(zIw.XR().kE().getUserUuid());
        request.setAppname(IXaG.xs());
        request.setUb(ub);
        request.setVersion(vfrb.pR(IXaG.getContext()));
        request.setType(withDrawWay);
        request.setAuthCode(ali);
        request.setTaskType(ub);
        ReportUserBehaviorRequest reportRequest = new ReportUserBehaviorRequest();
        reportRequest.setUb(ub);
        // This is the same report-then-withdraw chain as in withdraw: the RandomWithdrawalRequest
        // is sent only after the report emits.
        addSubscription(XcA.uA().xs(reportRequest)
                .compose(izq.xs())
                .subscribeOn(WpE.iL().pR())
                .flatMap(new Function<String, ObservableSource<BaseResponse<Integer>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Integer>> apply(String ub) throws Exception {
                        return api.xs(request);
                    }
                })
                .compose(izq.xs())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // HVU.vx().pR() is the first call in both consumers, so it runs after
                        // every finished attempt and before any view update.
                        HVU.vx().pR();
                        fSO.xs("提现成功");
                        /**
                         * 提现访问接口成功
                         */
                        getView().pR(true);
                        QGd.Us(0);

                        // A null Integer counts as 0, so the view receives "0.0"; a value of 250
                        // would become "2.5".
                        int newAmount = integer == null ? 0 : integer;

                        /**
                         * 提现固定金额埋点
                         */
                        getView().xs(true, "", newAmount / 100.0 + "");
                        /**
                         * 提现次数埋点
                         */
                        LVxM.sI().RA();
                        VpDZ.pR("Withdrawtimes", "withdrawcount", String.valueOf(LVxM.sI().uA()));
                        // The four QGd calls run, in this order, only when withDrawRandomTask is
                        // true. The same block repeats in the "200"/"919" failure branch, so the
                        // two copies must change together.
                        if (withDrawRandomTask) {
                            QGd.vO();
                            QGd.xh(0);
                            QGd.vx(false);
                            QGd.rR();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        HVU.vx().pR();
                        // 界面提示
                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            // The branches match withdraw's, but the amounts come from the amount
                            // parameter, because a failure carries no server value.
                            if (TextUtils.equals(exception.getCode(), "911")) {
                                getView().pR(false);
                                fSO.xs(exception.getDisplayMessage());
                                /**
                                 * 提现固定金额埋点
                                 */
                                getView().xs(false, "MasterAccountInsufficient", amount / 100.0 + "");

                            } else if (TextUtils.equals(exception.getCode(), "905")) {
                                getView().pR(false);
                                fSO.xs(exception.getDisplayMessage());
                                /**
                                 * 提现固定金额埋点
                                 */
                                getView().xs(false, "LackofCoin", amount / 100.0 + "");
                            } else if (TextUtils.equals(exception.getCode(), "910")) {
                                getView().pR(false);
                                fSO.xs(exception.getDisplayMessage());
                                /**
                                 * 提现固定金额埋点
                                 */
                                getView().xs(false, "RepeatedCash", amount / 100.0 + "");
                            } else if (TextUtils.equals(exception.getCode(), "907")) {
                                getView().pR(false);
                                fSO.xs(exception.getDisplayMessage());
                                /**
                                 * 提现固定金额埋点
                                 */
                                getView().xs(false, "DisorderCash", amount / 100.0 + "");
                            } else if (TextUtils.equals(exception.getCode(), "901")) {
                                getView().pR(false);
                                /**
                                 * 提现固定金额埋点
                                 */
                                getView().xs(false, "UserRisk", amount / 100.0 + "");
                            } else if (TextUtils.equals(exception.getCode(), "200") || TextUtils.equals(exception.getCode(), "919")) {
                                getView().pR(true);
                                if (TextUtils.equals(exception.getCode(), "200")) {
                                    /**
                                     * 提现固定金额埋点
                                     */
                                    getView().xs(true, "", amount / 100.0 + "");
                                }
                                /**
                                 * 提现次数埋点
                                 */
                                LVxM.sI().RA();
                                VpDZ.pR("Withdrawtimes", "withdrawcount", String.valueOf(LVxM.sI().uA()));
                                // Unlike withdraw's handler, this branch repeats the QGd block
                                // from the success path when withDrawRandomTask is true.
                                if (withDrawRandomTask) {
                                    QGd.vO();
                                    QGd.xh(0);
                                    QGd.vx(false);
                                    QGd.rR();
                                }
                            } else {
                                getView().pR(false);
                                /**
                                 * 提现固定金额埋点
                                 */
                                getView().xs(false, "CashInterfaceFalse", amount / 100.0 + "");
                            }
                            VpDZ.pR("apiAnalysisError", "code",
                                    exception.getCode(),
                                    "apiName", "uniform/uw",
                                    "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage());
                        } else {

                            // Failures that are not ApiException also fall back to the amount
                            // parameter for the view.
                            getView().pR(false);
                            /**
                             * 提现固定金额埋点
                             */
                            getView().xs(false, "CashInterfaceFalse", amount / 100.0 + "");
                            // 未预期的错误
                            VpDZ.pR("apiAnalysisError", "code",
                                    "unknown",
                                    "apiName", "uniform/uw",
                                    "reason", "unknown");
                        }
                    }
                }));
    }


    /**
     * Sends the units list from HVU.vx().iL() instead of an amount; ub again serves as request ub,
     * task type and report ub. The local amount is used only in the failure branches, and success
     * uses the server's Integer.
     */
    public void signWithdraw(String withDrawWay, String ali, boolean withDrawRandomTask, String ub) {
        WithDrawSignRequest request = new WithDrawSignRequest();
        request.setUserUuid(zIw.XR().kE().getUserUuid());
        request.setAppname(IXaG.xs());
        request.setUb(ub);
        request.setVersion(vfrb.pR(IXaG.getContext()));
        request.setType(withDrawWay);
        request.setAuthCode(ali);
        request.setTaskType(ub);
        List<UnitsBean> beans = HVU.vx().iL();
        request.setUnits(beans);
        // Expected amount in cents: half of the summed unit values
        int amount = 0;
        // A null list leaves the amount at 0, and an empty list also sums to 0.
        if (beans != null) {
            double total = 0;
            for (UnitsBean unitsBean : beans) {
                total = total + unitsBean.getM();
            }
            // Takes half of the summed getM() values times 100, truncated toward zero by the int
            // cast. For example, 0.5 and 0.25 sum to 0.75, which gives 37.5 and then 37.
            amount = (int) (total * 0.5 * 100);
        }
        ReportUserBehaviorRequest reportRequest = new ReportUserBehaviorRequest();
        reportRequest.setUb(ub);
        // amount is reassigned above, so the anonymous consumer cannot capture it; this
        // effectively final copy is what the failure branches read.
        int finalAmount = amount;
        addSubscription(XcA.uA().xs(reportRequest)
                .compose(izq.xs())
                .subscribeOn(WpE.iL().pR())
                .flatMap(new Function<String, ObservableSource<BaseResponse<Integer>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Integer>> apply(String ub) throws Exception {
                        return api.xs(request);
                    }
                })
                .compose(izq.xs())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Both consumers begin with HVU.vx().xs() and then HVU.vx().pR(false), in
                        // this order, before any message or view call.
                        HVU.vx().xs();

                        HVU.vx().pR(false);
                        fSO.xs("提现成功");

                        int newAmount = integer == null ? 0 : integer;
                        // When the view is a SignInRedBagActivity, its public amount field is set
                        // to the server value before pR(true) and xs run on that view.
                        if (getView() instanceof SignInRedBagActivity) {
                            ((SignInRedBagActivity) getView()).amount = newAmount;
                        }
                        getView().pR(true);
                        QGd.Us(0);
                        // Passes the server value, so 120 becomes "1.2". QGd.Us(0) is called, but
                        // none of randomWithdraw's other QGd calls are made.
                        getView().xs(true, "", newAmount / 100.0 + "");
                        /**
                         * 提现次数埋点
                         */
                        LVxM.sI().RA();
                        VpDZ.pR("Withdrawtimes", "withdrawcount", String.valueOf(LVxM.sI().uA()));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        HVU.vx().xs();

                        HVU.vx().pR(false);
                        // 界面提示
                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            // The branches mirror withdraw's but use finalAmount, the
                            // half-of-units value computed before the request, because no server
                            // amount is available on failure.
                            if (TextUtils.equals(exception.getCode(), "911")) {
                                getView().pR(false);
                                fSO.xs(exception.getDisplayMessage());
                                /**
                                 * 提现固定金额埋点
                                 */
                                getView().xs(false, "MasterAccountInsufficient", finalAmount / 100.0 + "");

                            } else if (TextUtils.equals(exception.getCode(), "905")) {
                                getView().pR(false);
                                fSO.xs(exception.getDisplayMessage());
                                /**
                                 * 提现固定金额埋点
                                 */
                                getView().xs(false, "LackofCoin", finalAmount / 100.0 + "");
                            } else if (TextUtils.equals(exception.getCode(), "910")) {
                                getView().pR(false);
                                fSO.xs(exception.getDisplayMessage());
                                /**
                                 * 提现固定金额埋点
                                 */
                                getView().xs(false, "RepeatedCash", finalAmount / 100.0 + "");
                            } else if (TextUtils.equals(exception.getCode(), "907")) {
                                getView().pR(false);
                                fSO.xs(exception.getDisplayMessage());
                                /**
                                 * 提现固定金额埋点
                                 */
                                getView().xs(false, "DisorderCash", finalAmount / 100.0 + "");
                            } else if (TextUtils.equals(exception.getCode(), "901")) {
                                getView().pR(false);
                                /**
                                 * 提现固定金额埋点
                                 */
                                getView().xs(false, "UserRisk", finalAmount / 100.0 + "");
                            } else if (TextUtils.equals(exception.getCode(), "200") || TextUtils.equals(exception.getCode(), "919")) {
                                getView().pR(true);
                                if (TextUtils.equals(exception.getCode(), "200")) {
                                    /**
                                     * 提现固定金额埋点
                                     */
                                    getView().xs(true, "", finalAmount / 100.0 + "");
                                }
                                /**
                                 * 提现次数埋点
                                 */
                                LVxM.sI().RA();
                                VpDZ.pR("Withdrawtimes", "withdrawcount", String.valueOf(LVxM.sI().uA()));
                            } else {
                                getView().pR(false);
                                /**
                                 * 提现固定金额埋点
                                 */
                                getView().xs(false, "CashInterfaceFalse", finalAmount / 100.0 + "");
                            }
                            // Uses the same "uniform/uw" api name as the other two withdrawal
                            // handlers.
                            VpDZ.pR("apiAnalysisError", "code",
                                    exception.getCode(),
                                    "apiName", "uniform/uw",
                                    "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage());
                        } else {
                            getView().pR(false);
                            /**
                             * 提现固定金额埋点
                             */
                            getView().xs(false, "CashInterfaceFalse", finalAmount / 100.0 + "");
                            // 未预期的错误
                            VpDZ.pR("apiAnalysisError", "code",
                                    "unknown",
                                    "apiName", "uniform/uw",
                                    "reason", "unknown");
                        }
                    }
                }));
    }

    /**
     * Requests a signature string for the app name from IXaG.xs() and passes it to
     * getView().pR(String). The success log does not include the string, and on failure only the
     * throwable's message is logged while the view is left untouched.
     */
    public void loadAlipaySign() {
        addSubscription(api.xs(IXaG.xs())
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        PBka.pR("DLog", "获取支付宝签名成功:");
                        getView().pR(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        PBka.pR("DLog", "获取支付宝签名失败:" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Sends a behaviour report for ub on its own, outside any withdrawal chain. The result is
     * delivered on the main thread and then dropped by the empty consumer.
     */
    public void reportUserBehavior(String ub) {
        ReportUserBehaviorRequest request = new ReportUserBehaviorRequest();
        request.setUb(ub);
        PBka.xs("OKHttp", "ub: " + request.getUb());
        addSubscription(XcA.uA().xs(request)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                }));
    }
}
