/*
 * Bridges the user-info view to the shared UserInfoManager. The query methods delegate to it
 * directly, while updateTargetStep sends an UpdateRequest on an IO thread and handles the answer
 * on the main thread. On success it merges the returned target step into the locally stored user,
 * persists it, broadcasts an EventChangeStepTarget and toasts the outcome. Both the success and
 * error paths cast the view to SetStepTargetFragment to dismiss its dialog, so that fragment must
 * be the attached view whenever updateTargetStep is used.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.event.EventChangeStepTarget;
import com.galtanix.ecohappy.bean.request.UpdateRequest;
import com.galtanix.ecohappy.bean.response.UserInfo;
import com.galtanix.ecohappy.mvp.view.fragment.SetStepTargetFragment;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.qq.e.comm.cfg.core.Analytics;
import com.qq.e.comm.cfg.core.ApiErrorTransformer;
import com.qq.e.comm.cfg.core.EventBus2;
import com.qq.e.comm.cfg.core.IUserInfoContract;
import com.qq.e.comm.cfg.core.IUserInfoView;
import com.qq.e.comm.cfg.core.SchedulerTransformer;
import com.qq.e.comm.cfg.scda.UserInfoManager;

import io.reactivex.functions.Consumer;

public class IUserInfoPresenter extends BasePresenter<IUserInfoView> implements IUserInfoContract {
    public UserInfoManager userInfoManager = UserInfoManager.getInstance();

    public IUserInfoPresenter(Context context) {
        super(context);
    }

    /**
     * Static accessor that lets the anonymous consumers in updateTargetStep reach this presenter's
     * manager through IUserInfoPresenter.this.
     */
    public static UserInfoManager getUserInfoManager(IUserInfoPresenter presenter) {
        return presenter.userInfoManager;
    }

    @Override
    public boolean isLoggedIn() {
        return userInfoManager.isLoggedIn();
    }

    @Override
    public boolean isGuest() {
        return userInfoManager.isGuest();
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfoManager.getUserInfo();
    }

    @Override
    public void updateTargetStep(int targetStep) {
        UpdateRequest request = new UpdateRequest();
        // Requires a stored user: getUserInfo() is dereferenced here, so with no saved user this
        // throws before any request is sent.
        request.setUserUuid(getUserInfo().getUserUuid());
        request.setTargetStepNumber(targetStep);
        addSubscription(userInfoManager.updateUser(request)
                .compose(SchedulerTransformer.ioMain())
                .compose(ApiErrorTransformer.getInstance().transformer())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) {
                        // A null body counts as failure and shows the retry toast; either way the
                        // dialog is dismissed afterwards.
                        if (userInfo != null) {
                            final UserInfo localUserInfo = UserInfoManager.getInstance().getUserInfo();
                            // Only the target step number is copied from the response onto the
                            // local record, so every other locally held field keeps its value.
                            localUserInfo.setTargetStepNumber(userInfo.getTargetStepNumber());
                            UserInfoManager.getInstance().saveUserInfo(localUserInfo);
                            getUserInfoManager(IUserInfoPresenter.this).saveUserInfo(localUserInfo);
                            // The event carries the requested targetStep, not the value the server
                            // returned.
                            EventBus2.getInstance().post(new EventChangeStepTarget(targetStep));
                            getView().showToast("目标步数设置成功");
                        } else {
                            getView().showToast("目标步数设置失败，请重试");
                        }
                        ((SetStepTargetFragment) getView()).dismissDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        getView().showToast("目标步数设置失败，请重试");
                        ((SetStepTargetFragment) getView()).dismissDialog();
                        ApiException apiException = (ApiException) e;
                        // Analytics: code 1001 is logged as apiAnalysisError with reason
                        // json_error, code 1002 gets a local-network-unavailable reason only while
                        // NetworkChangeReceiver reports no network, and anything else carries the
                        // display message, or unknown when that is empty.
                        if ("1001".equals(apiException.getCode())) {
                            Analytics.logEvent("apiAnalysisError", "apiName", "update", "reason", "json_error");
                        } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                            Analytics.logEvent("apiException", "code", apiException.getCode(), "apiName", "update", "reason", "本地网络不可用");
                        } else {
                            Analytics.logEvent("apiException", "code", apiException.getCode(), "apiName", "update", "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage());

                        }
                    }
                }));
    }

    @Override
    public boolean canSync() {
        return userInfoManager.canSync();
    }

}
