/*
 * Loads the current user's sign-in details through SignInRedBagCoinModel. On a non-null reply it
 * stores them in UserSignInManager, posts EventSignSuccess and passes the reply to the view. On
 * failure it tells the view about a server error and logs the error code. Results are delivered on
 * the main thread after the shared scheduler and error transformers.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;

import com.galtanix.ecohappy.bean.event.EventSignSuccess;
import com.galtanix.ecohappy.bean.request.SignInDetailedRequest;
import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;
import com.galtanix.ecohappy.mvp.model.SignInRedBagCoinModel;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.qq.e.comm.cfg.scda.AppContextHolder;
import com.qq.e.comm.cfg.scda.ErrorTransformerFactory;
import com.qq.e.comm.cfg.scda.EventBus2;
import com.qq.e.comm.cfg.scda.ISignInRedBagCoinPresenter;
import com.qq.e.comm.cfg.scda.Logger;
import com.qq.e.comm.cfg.scda.SchedulerTransformer;
import com.qq.e.comm.cfg.scda.SignInRedBagCoinView;
import com.qq.e.comm.cfg.scda.UserInfoManager;
import com.qq.e.comm.cfg.scda.UserSignInManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class SignInRedBagCoinPresenter extends BasePresenter<SignInRedBagCoinView> implements ISignInRedBagCoinPresenter {

    /**
     * Built from the constructor's context and used as the only source of sign-in data.
     */
    public SignInRedBagCoinModel signInModel;

    public SignInRedBagCoinPresenter(Context context) {
        super(context);
        signInModel = new SignInRedBagCoinModel(context);
    }

    @Override
    public void loadSignInDetailed() {
        String app = AppContextHolder.getAppName();
        // The user uuid is read straight from the cached user info, so a user must be loaded
        // first.
        String userUuid = UserInfoManager.getInstance().getUserInfo().getUserUuid();
        SignInDetailedRequest signInRequest = new SignInDetailedRequest(app, userUuid);
        addSubscription(signInModel.getSignInDetailed(signInRequest)
                .compose(SchedulerTransformer.create())
                .compose(ErrorTransformerFactory.getInstance().create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SignInDetailedResponse>() {
                    @Override
                    public void accept(SignInDetailedResponse signInDetailedResponse) throws Exception {
                        // A null reply only logs: nothing is saved, no event is posted and the
                        // view is not called.
                        if (signInDetailedResponse == null) {
                            Logger.d("SignInFunction", "getSignInDetailed（详细接口sign） == null");
                            return;
                        }
                        // Both saves finish before the event is posted, so any listener of
                        // EventSignSuccess that reads UserSignInManager sees the new values.
                        UserSignInManager.getInstance().saveSignInDetailed(signInDetailedResponse);
                        // Stores the reply's getFsd and getDs values as the sign-in info,
                        // alongside the full reply saved above.
                        UserSignInManager.getInstance().saveSignInInfo(signInDetailedResponse.getFsd(), signInDetailedResponse.getDs());
                        EventBus2.getDefault().post(new EventSignSuccess());
                        getView().showSignInDetailed(signInDetailedResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view is told first. The log line after it reads the code through a
                        // cast to ApiException.
                        getView().showServerApiError();
                        Logger.d("SignInFunction", "[详细异常Code]" + "throwable = " + ((ApiException) throwable).getCode());
                        Logger.d("SignInFunction", "[详细异常]" + "throwable = " + throwable.toString());
                    }
                }));
    }
}
