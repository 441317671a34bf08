/*
 * Drives the login paths against UserApi and records each outcome in the shared UserInfoManager.
 * autoLogin chooses between device login and login by stored user uuid, loginWithWeixin exchanges
 * a WeChat code, and logout clears local state before telling the server. requestAuthToken asks
 * MessageLoginSdk for a device code; its callback stores that code through AdCounter and then
 * re-enters autoLogin. Device-bound requests send the saved device code, or
 * UmengUtils.getDeviceId() when none is saved, encoded by DeviceCodeUtils. Each request runs
 * through ioMain and ApiErrorTransformer, is registered with addSubscription, and has its failures
 * logged to Analytics by error code.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.event.LoginEvent;
import com.galtanix.ecohappy.bean.event.LogoutEvent;
import com.galtanix.ecohappy.bean.event.OtherDeviceLoginDialogDismissEvent;
import com.galtanix.ecohappy.bean.request.LoginDeviceRequest;
import com.galtanix.ecohappy.bean.request.LoginUserRequest;
import com.galtanix.ecohappy.bean.request.LogoutRequest;
import com.galtanix.ecohappy.bean.request.WxLoginRequest;
import com.galtanix.ecohappy.bean.response.UserInfo;
import com.galtanix.ecohappy.mvp.view.activity.LoginActivity;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.zentetec.common.utils.thread.ThreadPool;
import com.zentetec.sdk.UmengUtils;
import com.qq.e.comm.cfg.core.AdCounter;
import com.qq.e.comm.cfg.core.ApiErrorTransformer;
import com.qq.e.comm.cfg.core.AppContextHolder;
import com.qq.e.comm.cfg.core.Analytics;
import com.qq.e.comm.cfg.core.DeviceCodeUtils;
import com.qq.e.comm.cfg.core.EventBus2;
import com.qq.e.comm.cfg.core.ILoginContract;
import com.qq.e.comm.cfg.scda.Kzx;
import com.qq.e.comm.cfg.core.LoginResultCallback;
import com.qq.e.comm.cfg.core.LoginTracker;
import com.qq.e.comm.cfg.core.MessageLoginSdk;
import com.qq.e.comm.cfg.core.SchedulerTransformer;
import com.qq.e.comm.cfg.core.SessionManager;
import com.qq.e.comm.cfg.core.TokenProvider;
import com.qq.e.comm.cfg.core.ToastUtils;
import com.qq.e.comm.cfg.core.UserApi;
import com.qq.e.comm.cfg.scda.UserInfoManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class LoginPresenter extends BasePresenter<Kzx> implements ILoginContract {
    public final UserApi loginService = new UserApi();
    public final UserInfoManager userInfoManager = UserInfoManager.getInstance();

    /**
     * SessionManager is initialised as soon as the presenter exists, before any login method can
     * be called; the LoginTracker built here is not stored.
     */
    public LoginPresenter(Context context) {
        super(context);
        SessionManager.init();
        new LoginTracker();
    }

    /**
     * Static accessor used by the anonymous consumers below to reach this presenter's manager.
     */
    public static UserInfoManager getUserInfoManager(LoginPresenter presenter) {
        return presenter.userInfoManager;
    }

    @Override
    public void autoLogin() {
        UserInfo userInfo = userInfoManager.getUserInfo();
        // Nothing happens unless auto-login is enabled. With no stored user it falls back to
        // device login, and a stored user that is not logged in stops here. A logged-in user with
        // a null uuid also gets device login; otherwise that uuid is used.
        if (!userInfoManager.isAutoLogin()) {
            return;
        }
        if (userInfo == null) {
            requestDeviceLogin();
        } else {
            if (!userInfoManager.isLoggedIn()) {
                return;
            }
            String userUuid = userInfo.getUserUuid();
            if (userUuid == null) {
                requestDeviceLogin();
            } else {
                loginWithUuid(userUuid);
            }
        }
    }

    public void loginWithUuid(final String userUuid) {
        // The stored uuid is blanked before the request goes out; the uuid to log in with travels
        // only in the request.
        UserInfoManager.getInstance().setUserUuid("");
        LoginUserRequest request = new LoginUserRequest();
        request.setUserUuid(userUuid);
        addSubscription(loginService.loginUser(request)
                .compose(SchedulerTransformer.ioMain())
                .compose(ApiErrorTransformer.getInstance().transformer())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        if (userInfo != null) {
                            getUserInfoManager(LoginPresenter.this).saveUserInfo(userInfo);
                            updateUserInfo(LoginPresenter.this, userInfo);
                        }
                        // Gold coins are saved even on a null response, as 0, and the view's xs is
                        // called with the response whether or not it is null.
                        getUserInfoManager(LoginPresenter.this).saveGoldcoin(userInfo == null ? 0 : userInfo.getGoldcoinNumber());
                        getView().xs(userInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof ApiException){
                            ApiException apiException = (ApiException) e;
                            // Login state is cleared for every API error except code 1002, so a
                            // 1002 failure keeps the user logged in locally.
                            if (!"1002".equals(apiException.getCode())) {
                                getUserInfoManager(LoginPresenter.this).clearLoginState();
                            }
                            // Analytics: 1001 is logged as apiAnalysisError with reason
                            // json_error, and 1002 gets a local-network-unavailable reason while
                            // NetworkChangeReceiver reports no network. Other codes carry the
                            // display message, or unknown when it is empty. The logout, device and
                            // WeChat handlers below follow the same scheme.
                            if ("1001".equals(apiException.getCode())) {
                                Analytics.logEvent("apiAnalysisError", "apiName", "loginUser", "reason", "json_error");
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                Analytics.logEvent("apiException", "code", apiException.getCode(), "apiName", "loginUser", "reason", "本地网络不可用");
                            }else{
                                Analytics.logEvent("apiException", "code", apiException.getCode(), "apiName", "loginUser", "reason", TextUtils.isEmpty(apiException.getDisplayMessage())?"unknown":apiException.getDisplayMessage());
                            }
                        }
                        // Runs for every failure, including ones that are not ApiException and so
                        // skip the state and analytics handling above.
                        getView().showServerApiError();
                    }
                }));
    }

    public void requestAuthToken() {
        final Context context = AppContextHolder.getContext();
        final String token = TokenProvider.getToken();
        try {
            // The SDK reports back through a WeakLoginCallback, so a pending callback does not
            // keep this presenter reachable; if the request itself throws, autoLogin runs at once
            // without a new device code.
            MessageLoginSdk.requestLogin(context, token, "message", 1, new WeakLoginCallback(this));
        } catch (Throwable e) {
            autoLogin();
        }
    }

    @Override
    public void logout() {
        LogoutRequest request = new LogoutRequest();
        String deviceId = AdCounter.getSavedDeviceCode();
        request.setDeviceCode(DeviceCodeUtils.encode(AppContextHolder.getContext(), TextUtils.isEmpty(deviceId) ? UmengUtils.getDeviceId() : deviceId));
        // The uuid is read before saveUserInfo(null) below replaces the stored user; a stored user
        // is required, since getUserInfo() is dereferenced here.
        request.setUserUuid(userInfoManager.getUserInfo().getUserUuid());
        // Local logout and the LogoutEvent happen before the server answers, so the app is logged
        // out locally whatever the server result; success needs no handling.
        userInfoManager.saveUserInfo(null);
        userInfoManager.saveGoldcoin(0);
        EventBus2.getInstance().post(new LogoutEvent());
        addSubscription(loginService.logout(request)
                .compose(SchedulerTransformer.ioMain())
                .compose(ApiErrorTransformer.getInstance().transformer())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof ApiException){
                            ApiException apiException = (ApiException) e;
                            // Server failures surface only as a toast with the display message
                            // plus analytics; local state stays cleared.
                            ToastUtils.show(apiException.getDisplayMessage());
                            if ("1001".equals(apiException.getCode())) {
                                Analytics.logEvent("apiAnalysisError", "apiName", "logout", "reason", "json_error");
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                Analytics.logEvent("apiException", "code", apiException.getCode(), "apiName", "logout", "reason", "本地网络不可用");
                            }else{
                                Analytics.logEvent("apiException", "code", apiException.getCode(), "apiName", "logout", "reason", TextUtils.isEmpty(apiException.getDisplayMessage())?"unknown":apiException.getDisplayMessage());
                            }
                        }
                    }
                }));
    }

    /**
     * Callback for MessageLoginSdk that holds the presenter only weakly, so the SDK can retain it
     * without keeping the presenter and its view alive.
     */
    public static class WeakLoginCallback implements LoginResultCallback {
        public final WeakReference<LoginPresenter> presenterRef;

        public WeakLoginCallback(LoginPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onResult(String deviceCode) {
            // The device code is saved even when the presenter has been collected, so a later
            // login still sends it.
            AdCounter.saveDeviceCode(deviceCode);
            LoginPresenter presenter = presenterRef.get();
            if (presenter != null) {
                presenter.autoLogin();
            }
        }
    }

    @Override
    public void requestDeviceLogin() {
        final LoginDeviceRequest request = new LoginDeviceRequest();
        String deviceId = AdCounter.getSavedDeviceCode();
        // Uses the device code saved by WeakLoginCallback when present, else
        // UmengUtils.getDeviceId(), encoded together with the application context.
        request.setDeviceCode(DeviceCodeUtils.encode(AppContextHolder.getContext(), TextUtils.isEmpty(deviceId) ? UmengUtils.getDeviceId() : deviceId));
        request.setAppname(AppContextHolder.getAppName());

        addSubscription(loginService.loginDevice(request)
                .compose(SchedulerTransformer.ioMain())
                .compose(ApiErrorTransformer.getInstance().transformer())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // A null response clears the stored user; a non-null one is saved and its
                        // bind status reported. Gold coins become 0 on null, and xs receives the
                        // response either way.
                        if (userInfo == null) {
                            getUserInfoManager(LoginPresenter.this).clearUserInfo();
                        } else {
                            getUserInfoManager(LoginPresenter.this).saveUserInfo(userInfo);
                            updateUserInfo(LoginPresenter.this, userInfo);
                        }
                        getUserInfoManager(LoginPresenter.this).saveGoldcoin(userInfo == null ? 0 : userInfo.getGoldcoinNumber());
                        getView().xs(userInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Failures only toast and log; unlike loginWithUuid, the login state is
                        // left untouched and the view gets no xs call.
                        if (e instanceof ApiException){
                            ApiException apiException = (ApiException) e;
                            ToastUtils.show(apiException.getDisplayMessage());
                            if ("1001".equals(apiException.getCode())) {
                                Analytics.logEvent("apiAnalysisError", "apiName", "loginDevice", "reason", "json_error");
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                Analytics.logEvent("apiException", "code", apiException.getCode(), "apiName", "loginDevice", "reason", "本地网络不可用");
                            }else{
                                Analytics.logEvent("apiException", "code", apiException.getCode(), "apiName", "loginDevice", "reason", TextUtils.isEmpty(apiException.getDisplayMessage())?"unknown":apiException.getDisplayMessage());
                            }
                        }
                    }
                }));
    }

    @Override
    public void loginWithWeixin(String code) {
        // Blanks the stored uuid before the WeChat exchange, as loginWithUuid does.
        UserInfoManager.getInstance().setUserUuid("");
        final WxLoginRequest request = new WxLoginRequest();
        request.setAppname(AppContextHolder.getAppName());
        request.setCode(code);
        String deviceIDTemp = AdCounter.getSavedDeviceCode();
        request.setDeviceCode(DeviceCodeUtils.encode(AppContextHolder.getContext(), TextUtils.isEmpty(deviceIDTemp) ? UmengUtils.getDeviceId() : deviceIDTemp));

        addSubscription(loginService.loginWeixin(request)
                .compose(SchedulerTransformer.ioMain())
                .compose(ApiErrorTransformer.getInstance().transformer())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        if (userInfo != null) {
                            getUserInfoManager(LoginPresenter.this).saveUserInfo(userInfo);
                            getUserInfoManager(LoginPresenter.this).saveGoldcoin(userInfo.getGoldcoinNumber());
                            // LoginEvent is posted at once, while the
                            // OtherDeviceLoginDialogDismissEvent goes out on the UI thread with a
                            // delay argument of 50 passed to ThreadPool.runUITask.
                            EventBus2.getInstance().post(new LoginEvent());
                            ThreadPool.runUITask(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus2.getInstance().post(new OtherDeviceLoginDialogDismissEvent());
                                }
                            }, 50);
                            // kE is called only when the view is a LoginActivity, with true on
                            // success and false on failure.
                            if (getView() instanceof LoginActivity) {
                                getView().kE(true);
                            }
                            Analytics.logEvent("loginSuccess");
                        } else {
                            // A null response is treated as failure for analytics only; nothing is
                            // stored and the view is not told.
                            Analytics.logEvent("loginFailed", "loginFailed", "others");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof ApiException){
                            ApiException apiException = (ApiException) e;
                            getView().showToast(apiException.getDisplayMessage());
                            // Unlike loginWithUuid, every API error clears the login state here,
                            // 1002 included.
                            getUserInfoManager(LoginPresenter.this).clearLoginState();
                            if ("1001".equals(apiException.getCode())) {
                                Analytics.logEvent("apiAnalysisError", "apiName", "loginWx", "reason", "json_error");
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                Analytics.logEvent("apiException", "code", apiException.getCode(), "apiName", "loginWx", "reason", "本地网络不可用");
                            }else{
                                Analytics.logEvent("apiException", "code", apiException.getCode(), "apiName", "loginWx", "reason", TextUtils.isEmpty(apiException.getDisplayMessage())?"unknown":apiException.getDisplayMessage());
                            }
                        }
                        if (getView() instanceof LoginActivity) {
                            getView().kE(false);
                        }
                        // Every failure, ApiException or not, is also logged as loginFailed with
                        // the throwable's toString().
                        Analytics.logEvent("loginFailed", "loginFailed", e.toString());
                    }
                }));
    }

    /**
     * Static hook run after a uuid or device login is saved; its only work is reporting the bind
     * status.
     */
    public static void updateUserInfo(LoginPresenter presenter, UserInfo userInfo) {
        // 上报用户绑定信息
        presenter.reportBindStatus(userInfo);
    }

    @Override
    public boolean isWxAvailable(IWXAPI api) {
        // WeChat counts as available only when the app is installed and reports a support API
        // level above 0.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() > 0;
    }

    public final void reportBindStatus(UserInfo userInfo) {
        // Sets the ifBind analytics property: no WeChat openid gives tourist, an openid with no
        // phone gives user_unBind_wx, and both give user_Bind_wx. The openid variable is reused to
        // hold the phone in the second check.
        if (userInfo == null) return;
        String weixinOpenid = userInfo.getWeixinOpenid();
        if (TextUtils.isEmpty(weixinOpenid)) {
            // 没有绑定微信，是游客
            Analytics.logProperty("ifBind", "tourist");
        } else {
            weixinOpenid = userInfo.getPhone();
            if (TextUtils.isEmpty(weixinOpenid)) {
                // 绑定微信但没有绑定手机
                Analytics.logProperty("ifBind", "user_unBind_wx");
            } else {
                // 绑定微信和手机
                Analytics.logProperty("ifBind", "user_Bind_wx");
            }
        }
    }
}
