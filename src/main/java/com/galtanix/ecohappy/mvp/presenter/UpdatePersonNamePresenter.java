/*
 * Sends a new display name for the current user. On a non-null reply it copies only the returned
 * name into the cached user, saves it, posts UpdateUserInfoEvent and finishes the view. On failure
 * it shows a server error, then sends an analytics event chosen from the error code and the
 * network flag. Nothing is sent when no user is cached.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.event.UpdateUserInfoEvent;
import com.galtanix.ecohappy.bean.request.UpdateRequest;
import com.galtanix.ecohappy.bean.response.UserInfo;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.qq.e.comm.cfg.scda.ErrorTransformerFactory;
import com.qq.e.comm.cfg.scda.EventBus2;
import com.qq.e.comm.cfg.scda.EventTracker;
import com.qq.e.comm.cfg.scda.IUpdatePersonNamePresenter;
import com.qq.e.comm.cfg.scda.SchedulerTransformer;
import com.qq.e.comm.cfg.scda.CiL;
import com.qq.e.comm.cfg.scda.UserInfoManager;

import io.reactivex.functions.Consumer;

public class UpdatePersonNamePresenter extends BasePresenter<CiL> implements IUpdatePersonNamePresenter {

    public UserInfoManager accountManager;

    public UpdatePersonNamePresenter(Context context) {
        super(context);
        this.accountManager = UserInfoManager.getInstance();
    }

    @Override
    public void updatePersonName(String name) {
        // With no cached user, the method returns without a request or any view call.
        if (accountManager.getUserInfo() == null) {
            return;
        }
        UpdateRequest request = new UpdateRequest();

        request.setUserUuid(accountManager.getUserInfo().getUserUuid());
        request.setName(name);
        addSubscription(accountManager.updateUserInfo(request).compose(SchedulerTransformer.create())
                .compose(ErrorTransformerFactory.getInstance().create()).subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        if (userInfo != null) {
                            UserInfo cacheUser = accountManager.getUserInfo();
                            // Only the name is taken from the reply; every other cached field
                            // stays as it was.
                            cacheUser.setName(userInfo.getName());
                            accountManager.saveUserInfo(cacheUser);
                            // The event carries the cached object after it has been saved. It is
                            // posted before finish, so listeners get it even as the screen closes.
                            EventBus2.getDefault().post(new UpdateUserInfoEvent(cacheUser));
                            getView().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showServerApiError();
                        ApiException apiException = (ApiException) throwable;
                        // Same split as the other presenters: "1001" goes to apiAnalysisError,
                        // "1002" gets a fixed reason only while the network flag is false, and any
                        // other code uses the display message or "unknown".
                        if ("1001".equals(apiException.getCode())) {
                            EventTracker.trackEvent("apiAnalysisError", "apiName", "update",
                                    "reason", "json_error");
                        } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                            EventTracker.trackEvent("apiException", "code", apiException.getCode(), "apiName", "update",
                                    "reason", "本地网络不可用");
                        } else {
                            EventTracker.trackEvent("apiException", "code", apiException.getCode(), "apiName", "update",
                                    "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage());
                        }
                    }
                }));
    }
}
