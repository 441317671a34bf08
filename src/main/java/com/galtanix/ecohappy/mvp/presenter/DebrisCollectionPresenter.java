/*
 * Serves the debris-collection screen. It forwards luck and fragment-finding requests through lBs,
 * hands their responses to the UKY view, and loads the debris configuration from uVT. Before that
 * configuration reaches the view, updateItemStatus fills in each known item's status and progress
 * from QGd counters. It also writes the item 1001 maximum and an all-completed flag into lBs.
 * Local reads run in a map step after observeOn switches to WpE.iL().pR(), then switch to
 * WpE.iL().RA() before the view is called. Request failures only produce VpDZ reports; the view is
 * not told.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.request.FindFragmentRequest;
import com.galtanix.ecohappy.bean.request.LuckRequest;
import com.galtanix.ecohappy.bean.response.ConfigResponse;
import com.galtanix.ecohappy.bean.response.FindFragmentResponse;
import com.galtanix.ecohappy.bean.response.LuckResponse;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.UKY;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.WpE;
import com.qq.e.comm.cfg.scda.izq;
import com.qq.e.comm.cfg.scda.lDW;
import com.qq.e.comm.cfg.scda.jSi;
import com.qq.e.comm.cfg.scda.lBs;
import com.qq.e.comm.cfg.scda.uVT;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class DebrisCollectionPresenter extends BasePresenter<UKY> implements lDW {

    /**
     * Obtained from lBs.xs(context) in the constructor; it receives the values that
     * updateItemStatus writes.
     */
    public final lBs debrisStore;
    public final uVT configRepo;

    public DebrisCollectionPresenter(Context context) {
        super(context);
        debrisStore = lBs.xs(context);
        configRepo = uVT.RA();
    }

    @Override
    public int pR() {
        return debrisStore.pR();
    }

    @Override
    public void xs(LuckRequest request) {
        // The response goes to the view's xs overload for LuckResponse. Failures are only reported
        // through VpDZ and nothing is shown.
        addSubscription(debrisStore.xs(request)
                .compose(izq.<LuckResponse>xs())
                .compose(WpE.iL().<LuckResponse>xs())
                .subscribe(new Consumer<LuckResponse>() {
                    @Override
                    public void accept(LuckResponse luckResponse) throws Exception {
                        getView().xs(luckResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            if ("1001".equals(exception.getCode())) {
                                VpDZ.pR("apiAnalysisError", "apiName", "sendCode", "reason", "json_error");
                            } else if ("1002".equals(exception.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                VpDZ.pR("apiException", "code", exception.getCode(), "apiName", "sendCode", "reason", "本地网络不可用");
                            } else {
                                VpDZ.pR("apiException", "code", exception.getCode(), "apiName", "sendCode", "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage());
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void xs(FindFragmentRequest request) {
        // Same flow as the luck request but typed to FindFragmentResponse; the error handler
        // reports the same way and does not notify the view.
        addSubscription(debrisStore.xs(request)
                .compose(izq.<FindFragmentResponse>xs())
                .compose(WpE.iL().<FindFragmentResponse>xs())
                .subscribe(new Consumer<FindFragmentResponse>() {
                    @Override
                    public void accept(FindFragmentResponse findFragmentResponse) throws Exception {
                        getView().xs(findFragmentResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            if ("1001".equals(exception.getCode())) {
                                VpDZ.pR("apiAnalysisError", "apiName", "sendCode", "reason", "json_error");
                            } else if ("1002".equals(exception.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                VpDZ.pR("apiException", "code", exception.getCode(), "apiName", "sendCode", "reason", "本地网络不可用");
                            } else {
                                VpDZ.pR("apiException", "code", exception.getCode(), "apiName", "sendCode", "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage());
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void xs(final boolean allCompleted) {
        // The single emitted item only starts the chain. apply ignores it and reads the list from
        // debrisStore.xs() after the switch to the WpE.iL().pR() scheduler.
        addSubscription(Observable.just("")
                .observeOn(WpE.iL().pR())
                .map(new Function<String, List<jSi>>() {
                    @Override
                    public List<jSi> apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                        return debrisStore.xs();
                    }
                })
                .observeOn(WpE.iL().RA())
                .subscribe(new Consumer<List<jSi>>() {
                    @Override
                    public void accept(List<jSi> list) throws Exception {
                        // allCompleted is the caller's value, captured unchanged; it is not
                        // recomputed from the list.
                        getView().xs(list, allCompleted);
                    }
                }));
    }

    /**
     * Reads the debris config, annotates it in place with updateItemStatus, and delivers that same
     * bean to the view, so the view sees the computed status and progress values.
     */
    public void loadDebrisConfig() {
        addSubscription(Observable.just("")
                .observeOn(WpE.iL().pR())
                .map(new Function<String, ConfigResponse.DebrisCfgBean>() {
                    @Override
                    public ConfigResponse.DebrisCfgBean apply(@io.reactivex.annotations.NonNull String s) throws Exception {

                        ConfigResponse.DebrisCfgBean cfgBean = configRepo.xs();
                        List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> configBeans = cfgBean.getCfgList();
                        // Must run before cfgBean is returned. It mutates the beans inside the
                        // list and stores the completion flag, and the view reads those fields.
                        updateItemStatus(configBeans);
                        return cfgBean;
                    }
                })
                .observeOn(WpE.iL().RA())
                .subscribe(new Consumer<ConfigResponse.DebrisCfgBean>() {
                    @Override
                    public void accept(ConfigResponse.DebrisCfgBean debrisCfgBean) throws Exception {
                        getView().xs(debrisCfgBean);
                    }
                })

        );
    }


    @Override
    public void xs(int itemId) {
        debrisStore.xs(itemId);
    }

    // status 2: max count reached, 1: play count not reached yet, 0: otherwise
    public void updateItemStatus(List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> cfgBeanList) {
        // A null list returns before anything is written to debrisStore, so the stored flag keeps
        // its earlier value. An empty list leaves allCompleted true and stores true.
        if (cfgBeanList == null) return;
        // Turns false as soon as any of items 1001 to 1004 is left below status 2. Other ids are
        // skipped and do not affect it.
        boolean allCompleted  = true;
        for (ConfigResponse.DebrisCfgBean.DebrisConfigBean bean : cfgBeanList) {
            if (1001 == bean.getItem_id()) {
                // Item 1001 has no progress value. Its maximum is passed to debrisStore.pR, and
                // its status is only ever 2 or 0, never 1.
                debrisStore.pR(bean.getMaxCont());
                if (QGd.Qq() >= bean.getMaxCont()) {
                    bean.setStatus(2);
                } else {
                    bean.setStatus(0);
                    allCompleted = false;
                }
            } else if (1002 == bean.getItem_id()) {
                // The progress shown is clamped to playCount. With playCount 5, a counter of 7
                // shows 5; a counter of 3 shows 3 and gives status 1 while the max count is not
                // reached.
                int progressCurrent = QGd.JJ();
                bean.setCurrentProgress(Math.min(progressCurrent, bean.getPlayCount()));
                if (QGd.xh() >= bean.getMaxCont()) {
                    // Only item 1002 lifts progress to at least playCount once its max is reached:
                    // progress 3 with playCount 5 becomes 5. This overrides the clamp above, so
                    // progress 7 stays 7.
                    bean.setCurrentProgress(Math.max(progressCurrent,bean.getPlayCount()));
                    bean.setStatus(2);
                } else if (progressCurrent < bean.getPlayCount()) {
                    bean.setStatus(1);
                    allCompleted = false;
                } else {
                    bean.setStatus(0);
                    allCompleted = false;
                }
            } else if (1003 == bean.getItem_id()) {
                // Items 1003 and 1004 follow the 1002 rules with their own QGd counters, but keep
                // the clamped progress when status is 2.
                int progressCurrent = QGd.Qv();
                bean.setCurrentProgress(Math.min(progressCurrent, bean.getPlayCount()));
                if (QGd.sI() >= bean.getMaxCont()) {
                    bean.setStatus(2);
                } else if (progressCurrent < bean.getPlayCount()) {
                    bean.setStatus(1);
                    allCompleted = false;
                } else {
                    bean.setStatus(0);
                    allCompleted = false;
                }
            } else if (1004 == bean.getItem_id()) {
                int progressCurrent = QGd.Xj();
                bean.setCurrentProgress(Math.min(progressCurrent, bean.getPlayCount()));
                if (QGd.Ty() >= bean.getMaxCont()) {
                    bean.setStatus(2);
                } else if (progressCurrent < bean.getPlayCount()) {
                    bean.setStatus(1);
                    allCompleted = false;
                } else {
                    bean.setStatus(0);
                    allCompleted = false;
                }
            }
        }

        // Stored once, after the loop, so the flag reflects every item in this list.
        debrisStore.xs(allCompleted);
    }

}
