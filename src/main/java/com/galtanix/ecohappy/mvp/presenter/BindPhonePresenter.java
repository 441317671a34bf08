/*
 * Drives the phone-binding screen. It sends a verification-code request and a bind request through
 * Sdx, passes each stream through the izq.xs() and WpE.iL().xs() transformers, and reports the
 * outcome to the GTU view. Every subscription is handed to the base class's addSubscription.
 * Failures that carry an ApiException are reported to VpDZ.pR with an event name chosen by error
 * code, the API name and a reason.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.request.BoundPhoneRequest;
import com.galtanix.ecohappy.bean.request.SendMessageRequest;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.qq.e.comm.cfg.scda.GTU;
import com.qq.e.comm.cfg.scda.VBL;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.WpE;
import com.qq.e.comm.cfg.scda.Sdx;
import com.qq.e.comm.cfg.scda.izq;

import io.reactivex.functions.Consumer;

public class BindPhonePresenter extends BasePresenter<GTU> implements VBL {

    /**
     * Shared by both requests; which xs overload runs depends on the request type passed in.
     */
    public Sdx bindRepository = new Sdx();

    public BindPhonePresenter(Context context) {
        super(context);
    }

    //发送短信验证码
    public void sendCode(SendMessageRequest request) {
        // Success shows a toast and then calls the view's iL. Every failure shows the failure
        // toast first, whatever its type, and only ApiException failures are also reported.
        addSubscription(bindRepository.xs(request)
                .compose(izq.<String>xs())
                .compose(WpE.iL().<String>xs())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String o) throws Exception {
                        getView().showToast("发送验证码成功");
                        getView().iL();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showToast("发送验证码失败");

                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            // Code 1001 is reported as apiAnalysisError with reason json_error.
                            // Code 1002 gets the local-network reason only while
                            // NetworkChangeReceiver.NETWORK_IS_AVAILABLE is false, and otherwise
                            // falls through to the generic branch. The generic reason is the
                            // display message, or "unknown" when it is null or empty.
                            if ("1001".equals(exception.getCode())) {
                                VpDZ.pR("apiAnalysisError", "apiName", "sendCode", "reason", "json_error");
                            } else if ("1002".equals(exception.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                VpDZ.pR("apiException", "code", exception.getCode(), "apiName", "sendCode", "reason", "本地网络不可用");
                            } else {
                                VpDZ.pR("apiException", "code", exception.getCode(), "apiName", "sendCode", "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage());
                            }
                        }
                    }
                }));
    }

    //绑定手机号
    @Override
    public void xs(BoundPhoneRequest request) {
        // On success the toast is shown and the view is finished before the bindSuccess event is
        // sent.
        addSubscription(bindRepository.xs(request)
                .compose(izq.<String>xs())
                .compose(WpE.iL().<String>xs())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String o) throws Exception {
                        getView().showToast("绑定手机成功");
                        getView().finish();
                        VpDZ.pR("bindSuccess");


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The toast prefers the server's display message and falls back to the
                        // view's showServerApiError when that message is null or empty. Failures
                        // that are not ApiException show nothing to the user.
                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            if (!TextUtils.isEmpty(exception.getDisplayMessage())) {
                                getView().showToast(exception.getDisplayMessage());
                            } else {
                                getView().showServerApiError();
                            }

                            if ("1001".equals(exception.getCode())) {
                                VpDZ.pR("apiAnalysisError", "apiName", "boundPhone", "reason", "json_error");
                            } else if ("1002".equals(exception.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                VpDZ.pR("apiException", "code", exception.getCode(), "apiName", "boundPhone", "reason", "本地网络不可用");
                            } else {
                                VpDZ.pR("apiException", "code", exception.getCode(), "apiName", "boundPhone", "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage());
                            }
                        }
                        // Runs for every failure, ApiException or not, after any code-specific
                        // report, and sends the throwable's toString as the value.
                        VpDZ.pR("bindFailed", "bindFailed", throwable.toString());

                    }
                }));
    }


}
