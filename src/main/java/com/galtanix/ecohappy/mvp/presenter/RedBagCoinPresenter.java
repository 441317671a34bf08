/*
 * Sends reward, sign-in and newcomer requests through RedBagCoinModel and hands each result to the
 * Pls view, implementing the dUP contract. Every call builds a request bean and pipes the model's
 * stream through izq.xs() and WpE.iL().xs(). It then registers the subscription with
 * addSubscription so the base presenter holds it. Success handlers may post EventUpdateMoney or
 * EventSignSuccess through XZFW.iL().pR, and may call into QGd, wkP or PBka. Most failure handlers
 * share one analytics pattern that sorts an ApiException by its code before reporting it through
 * VpDZ.pR. The only state kept between calls is the rewardClaimed flag written by the claim path.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.event.EventSignSuccess;
import com.galtanix.ecohappy.bean.event.EventUpdateMoney;
import com.galtanix.ecohappy.bean.request.NewUserRedBagRequest;
import com.galtanix.ecohappy.bean.request.RedBagCoinRequest;
import com.galtanix.ecohappy.bean.request.SignInDetailedRequest;
import com.galtanix.ecohappy.bean.request.SignInRequest;
import com.galtanix.ecohappy.bean.response.BbsNewUserRed;
import com.galtanix.ecohappy.bean.response.NewUserRedBagResponse;
import com.galtanix.ecohappy.bean.response.RedBagCoinResponse;
import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;
import com.galtanix.ecohappy.bean.response.SignInResponse;
import com.galtanix.ecohappy.mvp.model.RedBagCoinModel;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.qq.e.comm.cfg.scda.HVU;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.Pls;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.WpE;
import com.qq.e.comm.cfg.scda.izq;
import com.qq.e.comm.cfg.scda.dUP;
import com.qq.e.comm.cfg.scda.fSO;
import com.qq.e.comm.cfg.scda.wkP;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.zIw;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Presenter for reward and sign-in requests. Each request here observes on the Android main
 * thread, so the view callbacks run there. A successful non-null response updates the view and
 * then calls HVU.vx().pR(). Failures call showServerApiError first, and all but loadSignInDetail() then call
 * HVU.vx().pR().
 */
public class RedBagCoinPresenter extends BasePresenter<Pls> implements dUP {
    /**
     * Source of the streams for every request here; it is created once in the constructor from the
     * same Context passed to the base presenter.
     */
    public RedBagCoinModel redBagCoinModel;
    /**
     * Fetched once from zIw.XR() at construction. requestNewUserRedBag reads the user uuid from
     * it, while loadSignInDetail calls zIw.XR() again instead of using this field.
     */
    public zIw userInfoManager;
    /**
     * Set to true only after a successful non-null response in claimRedBagCoinDbc(String, boolean). Nothing here
     * resets it, so it stays true for the life of this presenter.
     */
    public boolean rewardClaimed;


    /**
     * Builds the model and caches the zIw instance; no request is sent until one of the dUP
     * methods is called.
     */
    public RedBagCoinPresenter(Context context) {
        super(context);
        redBagCoinModel = new RedBagCoinModel(context);
        userInfoManager = zIw.XR();
    }


    /**
     * Fetches a reward of the given kind with getRedBagCoin. claimRedBagCoinDbc instead posts with
     * postRedBagCoin and a double-award flag.
     */
    @Override
    public void loadRedBagCoin(final String type) {
        RedBagCoinRequest request = new RedBagCoinRequest();
        // The units value is read from HVU.vx().iL() at call time, so each request picks it up
        // fresh.
        request.setUnits(HVU.vx().iL());
        request.setUb(type);
        addSubscription(redBagCoinModel.getRedBagCoin(request)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RedBagCoinResponse>() {
                    @Override
                    public void accept(RedBagCoinResponse redBagCoinResponse) throws Exception {
                        // A null body ends here, so the view update, the money event and
                        // HVU.vx().pR() are all skipped for it.
                        if (redBagCoinResponse == null) {
                            return;
                        }
                        // type is dereferenced here, so a null type throws inside the success
                        // handler. The literal "sign" only adds a PBka log line and does not
                        // change the flow.
                        if (type.equals("sign")) {
                            PBka.xs("SignInFunction", "from RedBagCoinPresenter / 58 \n" +
                                    " 当前是签到红包 ：response " + redBagCoinResponse.toString());
                        }
                        getView().xs(redBagCoinResponse);
                        // Posted after the view already has the response, so listeners of
                        // EventUpdateMoney run after the view callback.
                        XZFW.iL().pR(new EventUpdateMoney());
                        HVU.vx().pR();
                        // Only a getUg() value of exactly 1 triggers QGd.DF(); any other value
                        // skips it.
                        if (redBagCoinResponse.getUg() == 1) {
                            QGd.DF();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Runs for every failure type. The code-based steps below run only for
                        // ApiException.
                        getView().showServerApiError();
                        HVU.vx().pR();
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            // TextUtils.equals tolerates a null code. On "803" a fixed message is
                            // passed to fSO.xs before the view's onError, and the analytics branch
                            // below still runs.
                            if (TextUtils.equals("803",apiException.getCode())) {
                                fSO.xs("今天奖励已满，请休息一下，明天再来~");
                            }
                            getView().onError(throwable);
                            // The same three-way split appears in the other handlers. "1001" is
                            // reported as json_error, and "1002" counts as a local network failure
                            // only when NetworkChangeReceiver.NETWORK_IS_AVAILABLE is false.
                            // Everything else falls through to the display message, and every
                            // branch uses the fixed apiName label "queryIdiomDetail".
                            if ("1001".equals(apiException.getCode())) {
                                VpDZ.pR("apiAnalysisError", "apiName", "queryIdiomDetail", "reason", "json_error");
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                VpDZ.pR("apiException", "code", apiException.getCode(), "apiName", "queryIdiomDetail", "reason", "本地网络不可用");
                            } else {
                                // An empty or null display message is reported as "unknown"; for
                                // example, code "500" with no message sends reason "unknown".
                                VpDZ.pR("apiException", "code", apiException.getCode(), "apiName", "queryIdiomDetail", "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage());
                            }
                        }
                    }
                }));
    }

    /**
     * Posts a sign-in with path as the ub field; on success the view gets the SignInResponse
     * through its xs overload.
     */
    @Override
    public void signIn(String path) {
        SignInRequest signInRequest = new SignInRequest();
        signInRequest.setUnits(HVU.vx().iL());
        signInRequest.setUb(path);
        addSubscription(redBagCoinModel.postSignIn(signInRequest)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SignInResponse>() {
                    @Override
                    public void accept(SignInResponse signInResponse) throws Exception {
                        if (signInResponse == null) {
                            return;
                        }
                        // path must be non-null here. The "sign" case only logs the single reward
                        // and the coin total from getNo() and getHno().
                        if (path.equals("sign")) {
                            PBka.xs("SignInFunction", "from RedBagCoinPresenter / 58 \n" +
                                    " 当前是签到红包 ：response " + signInResponse.toString()
                                    + "\n 签到红包 : [单次奖励] = " + signInResponse.getNo()
                                    + "\n 签到红包 : [金币总数] = " + signInResponse.getHno());

                        }
                        getView().xs(signInResponse);
                        HVU.vx().pR();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Non-ApiException failures leave apiException null, so the log below
                        // prints "null" as the code instead of throwing.
                        ApiException apiException = throwable instanceof ApiException ? (ApiException) throwable : null;
                        PBka.xs("SignInFunction", "[签到Code]throwable = " + (apiException != null ? apiException.getCode() : null));

                        PBka.xs("SignInFunction", "[签到]throwable = " + throwable.toString());
                        getView().showServerApiError();
                        HVU.vx().pR();
                        // This check guards every later use of apiException, which is null for
                        // other throwable types.
                        if (throwable instanceof ApiException) {
                            getView().onError(throwable);
                            if ("1001".equals(apiException.getCode())) {
                                VpDZ.pR("apiAnalysisError", "apiName", "queryIdiomDetail", "reason", "json_error");
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                VpDZ.pR("apiException", "code", apiException.getCode(), "apiName", "queryIdiomDetail", "reason", "本地网络不可用");
                            } else {
                                String msg = apiException.getDisplayMessage();
                                if (TextUtils.isEmpty(msg)) {
                                    msg = "unknown";
                                }
                                VpDZ.pR("apiException", "code", apiException.getCode(), "apiName", "queryIdiomDetail", "reason", msg);
                            }
                        }
                    }
                })

        );
    }


    /**
     * unit goes into the request's type field and ub is passed through unchanged. The app name and
     * user uuid are filled in here rather than by the caller.
     */
    @Override
    public void requestNewUserRedBag(int unit,String ub) {
        NewUserRedBagRequest newUserRequest = new NewUserRedBagRequest();
        newUserRequest.setAppname(IXaG.xs());
        newUserRequest.setType(unit);
        newUserRequest.setUb(ub);
        // getUserUuid() is called directly on userInfoManager.kE(), so kE() must return non-null
        // before this request is made.
        newUserRequest.setUserUuid(userInfoManager.kE().getUserUuid());
        addSubscription(redBagCoinModel.postNewUserRedBag(newUserRequest)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NewUserRedBagResponse>() {
                    @Override
                    public void accept(NewUserRedBagResponse newUserRedBagResponse) throws Exception {
                        if (newUserRedBagResponse == null) {
                            return;
                        }
                        // A null body returns before this point, so HVU.vx().pR() is not called
                        // for it.
                        getView().xs(newUserRedBagResponse);
                        HVU.vx().pR();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showServerApiError();
                        HVU.vx().pR();
                        if (throwable instanceof ApiException) {
                            // onError is reached only for ApiException; other failures stop after
                            // showServerApiError and HVU.vx().pR().
                            getView().onError(throwable);
                            ApiException apiException = (ApiException) throwable;
                            if ("1001".equals(apiException.getCode())) {
                                VpDZ.pR("apiAnalysisError", "apiName", "queryIdiomDetail", "reason", "json_error");
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                VpDZ.pR("apiException", "code", apiException.getCode(), "apiName", "queryIdiomDetail", "reason", "本地网络不可用");
                            } else {
                                String msg = apiException.getDisplayMessage();
                                if (TextUtils.isEmpty(msg)) {
                                    msg = "unknown";
                                }
                                VpDZ.pR("apiException", "code", apiException.getCode(), "apiName", "queryIdiomDetail", "reason", msg);
                            }
                        }

                    }
                })
        );
    }

    /**
     * Fetches the sign-in detail for the current user and hands it to wkP before the view sees it.
     */
    @Override
    public void loadSignInDetail() {
        String appname = IXaG.xs();
        // Calls zIw.XR() again rather than using the userInfoManager field, with the same non-null
        // requirement on kE().
        String userUuid = zIw.XR().kE().getUserUuid();
        SignInDetailedRequest request = new SignInDetailedRequest(appname,userUuid);
        addSubscription(redBagCoinModel.postSignInDetailed(request)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SignInDetailedResponse>() {
                    @Override
                    public void accept(SignInDetailedResponse signInDetailedResponse) throws Exception {
                        // The null case is logged, and unlike the other handlers nothing else
                        // runs, so no event is posted.
                        if (signInDetailedResponse == null) {
                            PBka.xs("SignInFunction", "getSignInDetailed（详细接口sign） == null");
                            return;
                        }
                        // wkP receives the whole response first and then its getFsd() and getDs()
                        // values. EventSignSuccess is posted only after both calls and before the
                        // view callback.
                        wkP.pR().xs(signInDetailedResponse);
                        wkP.pR().xs(signInDetailedResponse.getFsd(),signInDetailedResponse.getDs());
                        XZFW.iL().pR(new EventSignSuccess());
                        getView().xs(signInDetailedResponse);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showServerApiError();
                        // The failure is only logged here; the view's onError is not called on
                        // this path.
                        ApiException apiException = throwable instanceof ApiException ? (ApiException) throwable : null;
                        PBka.xs("SignInFunction", "[详细异常Code]throwable = " + (apiException != null ? apiException.getCode() : null));
                        PBka.xs("SignInFunction", "[详细异常]throwable = " + throwable.toString());
                    }
                }));
    }

    /**
     * Shortcut that always passes true for isDobuleAward, which the request encodes as isDbc 0.
     */
    @Override
    public void claimRedBagCoin(String type) {
        claimRedBagCoinDbc(type, true);
    }

    @Override
    public void claimRedBagCoinDbc(final String type, boolean isDobuleAward) {
        RedBagCoinRequest request = new RedBagCoinRequest();
        request.setUnits(HVU.vx().iL());
        request.setUb(type);
        // The flag is inverted in the request: true sends isDbc 0 and false sends 1.
        request.setIsDbc(isDobuleAward ? 0 : 1);
        // Posts through postRedBagCoin, a different model call from the getRedBagCoin used by
        // loadRedBagCoin.
        addSubscription(redBagCoinModel.postRedBagCoin(request)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RedBagCoinResponse>() {
                    @Override
                    public void accept(RedBagCoinResponse redBagCoinResponse) throws Exception {
                        // A null body returns here and leaves rewardClaimed unchanged.
                        if (redBagCoinResponse == null) {
                            return;
                        }
                        if (type.equals("sign")) {
                            PBka.xs("SignInFunction", "from RedBagCoinPresenter / 58 \n" +
                                    " 当前是签到红包 ：response " + redBagCoinResponse.toString());
                        }
                        getView().xs(redBagCoinResponse);
                        // Here QGd.DF() runs before the money event, unlike in loadRedBagCoin(String).
                        // rewardClaimed is set only after everything else has run.
                        if (redBagCoinResponse.getUg() == 1) {
                            QGd.DF();
                        }
                        XZFW.iL().pR(new EventUpdateMoney());
                        HVU.vx().pR();
                        rewardClaimed=true;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showServerApiError();
                        HVU.vx().pR();
                        if (throwable instanceof ApiException) {
                            // Same split as in loadRedBagCoin but without the "803" message; a
                            // failure never sets rewardClaimed.
                            getView().onError(throwable);
                            ApiException apiException = (ApiException) throwable;
                            if ("1001".equals(apiException.getCode())) {
                                VpDZ.pR("apiAnalysisError", "apiName", "queryIdiomDetail", "reason", "json_error");
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                VpDZ.pR("apiException", "code", apiException.getCode(), "apiName", "queryIdiomDetail", "reason", "本地网络不可用");
                            } else {
                                String msg = apiException.getDisplayMessage();
                                if (TextUtils.isEmpty(msg)) {
                                    msg = "unknown";
                                }
                                VpDZ.pR("apiException", "code", apiException.getCode(), "apiName", "queryIdiomDetail", "reason", msg);
                            }
                        }
                    }
                })

        );
    }

    /**
     * Fetches the newcomer reward with the fixed ub "new_comer_red" and units from HVU.vx().iL().
     */
    @Override
    public void loadNewComerRedBag() {
        RedBagCoinRequest newUserRequest = new RedBagCoinRequest();
        newUserRequest.setUnits(HVU.vx().iL());
        newUserRequest.setUb("new_comer_red");
        addSubscription(redBagCoinModel.getBbsNewUserRed(newUserRequest)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BbsNewUserRed>() {
                    @Override
                    public void accept(BbsNewUserRed response) throws Exception {
                        // Called before the null check and again in the failure handler, so
                        // QGd.qR() runs once for each outcome: success, null body or error.
                        QGd.qR();
                        if (response == null) {
                            return;
                        }
                        // The view receives the BbsNewUserRed through its xs overload.
                        getView().xs(response);
                        HVU.vx().pR();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showServerApiError();
                        QGd.qR();
                        HVU.vx().pR();
                        if (throwable instanceof ApiException) {
                            getView().onError(throwable);
                            ApiException apiException = (ApiException) throwable;
                            // Code "016" also calls QGd.vn(). The analytics report below still
                            // runs for it and lands in the general branch.
                            if (TextUtils.equals("016",apiException.getCode())) {
                                QGd.vn();
                            }

                            if ("1001".equals(apiException.getCode())) {
                                VpDZ.pR("apiAnalysisError", "apiName", "queryIdiomDetail", "reason", "json_error");
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                VpDZ.pR("apiException", "code", apiException.getCode(), "apiName", "queryIdiomDetail", "reason", "本地网络不可用");
                            } else {
                                String msg = apiException.getDisplayMessage();
                                if (TextUtils.isEmpty(msg)) {
                                    msg = "unknown";
                                }
                                VpDZ.pR("apiException", "code", apiException.getCode(), "apiName", "queryIdiomDetail", "reason", msg);
                            }
                        }
                    }
                })
        );
    }

    /**
     * Reports whether claimRedBagCoinDbc(String, boolean) has succeeded at least once.
     */
    public boolean getRewardClaimed() {
        return rewardClaimed;
    }
}
