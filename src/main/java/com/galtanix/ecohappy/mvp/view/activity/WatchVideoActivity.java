/*
 * Runs the watch-video red-packet screen. createPresenter adds an eeK presenter from tuV for this
 * ad space, named "watchVideo", followed by an IBaseRedBagPresenter. initView sets the behavior to
 * "watch_video" and calls loadRedBag. No fragment is created, RA() supplies the layout id, and the
 * BbX and sfD callbacks are empty.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.Context;
import android.view.ViewGroup;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.presenter.IBaseRedBagPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.BbX;
import com.qq.e.comm.cfg.scda.eeK;
import com.qq.e.comm.cfg.scda.sfD;
import com.qq.e.comm.cfg.scda.tuV;

import java.util.List;

public class WatchVideoActivity extends BaseRedBagActivity implements BbX, sfD {

    private IBaseRedBagPresenter presenter;
    private eeK watchVideoPresenter;

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {
        super.createPresenter(presenterList);
        // getAdSpaceId() is called here, before initView, so it must not depend on state set
        // later; it returns the constant 256.
        watchVideoPresenter = tuV.iL().xs(getAdSpaceId(), "watchVideo", "watchVideo");
        presenterList.add(watchVideoPresenter);
        // super.createPresenter runs first, so the base presenters come ahead of these two in the
        // list. presenter must exist before initView calls setBehavior on it.
        presenter = new IBaseRedBagPresenter(this);
        presenterList.add(presenter);
    }

    @Override
    public void initView() {
        super.initView();
        presenter.setBehavior("watch_video");
        // The behavior is set before the load, so the request goes out tagged "watch_video".
        loadRedBag("watchVideo", "", true);
    }

    public static void startActivity(Context context) {
        BaseRedBagActivity.startNewTask(context, WatchVideoActivity.class);
    }

    @Override
    public BaseMvpFragment createFragment() {
        return null;
    }

    @Override
    public void closeActivity(int position) {
        finish();
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void uA() {

    }

    @Override
    public void xs() {

    }

    @Override
    public void pZ(int i) {

    }

    @Override
    public void xs(boolean status, boolean fullFinished, int rewardValue) {

    }

    @Override
    public int[] pR() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public ViewGroup No() {
        return null;
    }

    @Override
    public ViewGroup getAdContainerView() {
        return null;
    }

    @Override
    public int RA() {
        return R.layout.activity_watch_video_redbag;
    }

    @Override
    public boolean isDirectMode() {
        return false;
    }

    @Override
    public boolean canBackFinish() {
        return false;
    }

    @Override
    public long getAdSpaceId() {
        return 256L;
    }

    @Override
    public void showRedBagResult(long redBagId, String title, String lastText) {

    }
}
