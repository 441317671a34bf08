/*
 * Fetches a count from the server through VideoCountModel and brings the local AdCounter in line
 * with it when they disagree. Failures are ignored, and the presenter never calls its view.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.AdCounter;
import com.qq.e.comm.cfg.scda.ErrorTransformerFactory;
import com.qq.e.comm.cfg.scda.IVideoCountPresenter;
import com.qq.e.comm.cfg.scda.SchedulerTransformer;
import com.qq.e.comm.cfg.scda.VideoCountModel;

import io.reactivex.functions.Consumer;

public class VideoCountPresenter extends BasePresenter<com.qq.e.comm.cfg.scda.pfs> implements IVideoCountPresenter {

    public VideoCountModel videoCountApi;

    public VideoCountPresenter(Context context) {
        super(context);
        videoCountApi = new VideoCountModel();
    }

    @Override
    public void loadVideoCount() {
        addSubscription(videoCountApi.requestVideoCount().compose(SchedulerTransformer.create())
                .compose(ErrorTransformerFactory.getInstance().create()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer count) throws Exception {
                        // Null and negative counts leave AdCounter untouched.
                        if (count != null && count >= 0) {
                            int adCountReal = AdCounter.getCount();
                            if (count == null) {
                                count = 0;
                            }
                            // AdCounter is overwritten only when it is zero or differs by more
                            // than 2. For example, local 5 and server 8 differ by 3, so it becomes
                            // 8; local 5 and server 7 stay at 5.
                            if (adCountReal == 0 || Math.abs(adCountReal - count) > 2) {
                                AdCounter.setCount(count);
                                // Both the in-memory count and the saved count are set to the
                                // server value.
                                AdCounter.saveCount(count);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));

    }
}
