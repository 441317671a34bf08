/*
 * Claims a task reward after an in-app action and shows the coins earned. requestTaskReward builds
 * a task request with one entry and sends it through requestAppTask. It waits one second, then
 * hands the obtained coin amount to PKA for display. Errors are dropped silently.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;

import com.galtanix.ecohappy.bean.request.AppTaskRequest;
import com.galtanix.ecohappy.bean.response.AppTaskResponse;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.framework.BaseResponse;
import com.qq.e.comm.cfg.scda.Hxn;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.PKA;
import com.qq.e.comm.cfg.scda.WpE;
import com.qq.e.comm.cfg.scda.XcA;
import com.qq.e.comm.cfg.scda.izq;
import com.qq.e.comm.cfg.scda.ykZ;
import com.qq.e.comm.cfg.scda.zIw;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppTaskPresenter extends BasePresenter<Hxn> implements ykZ {

    public AppTaskPresenter(Context context) {
        super(context);
    }

    /**
     * isVideo chooses task id 90005 when true and 90006 when false; each request lists exactly one
     * task with 1 as its second field.
     */
    public void requestTaskReward(boolean isVideo) {
        AppTaskRequest appTaskRequest = new AppTaskRequest();
        appTaskRequest.setAppname(IXaG.xs());
        appTaskRequest.setUserUuid(zIw.XR().kE().getUserUuid());
        List<AppTaskRequest.TaskList> taskLists = new ArrayList<>();
        taskLists.add(new AppTaskRequest.TaskList(isVideo ? 90005 : 90006, 1));
        appTaskRequest.setTaskList(taskLists);
        // delay postpones only the success emission by one second; an error still reaches the
        // empty handler straight away.
        addSubscription(requestAppTask(appTaskRequest)
                .delay(1, TimeUnit.SECONDS)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .subscribe(
                        appTaskResponseBaseResponse -> PKA.xs(mContext)
                                .xs("看视频额外奖励", appTaskResponseBaseResponse.getObtainCoin()),
                        throwable -> {})
        );
    }

    /**
     * This call goes through XcA.Hr(), not the XcA.uA() object used by the other presenters.
     */
    public final Observable<BaseResponse<AppTaskResponse>> requestAppTask(AppTaskRequest appTaskRequest){
        return XcA.Hr().xs(appTaskRequest);
    }
}
