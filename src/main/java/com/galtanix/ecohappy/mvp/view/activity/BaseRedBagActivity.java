/*
 * Base activity for red-bag screens. It first shows a subclass-chosen content fragment in
 * R.id.container. loadRedBag then hides that fragment, may try an ad through adLoader, and ends in
 * showTaskResult. A 5-second UI-thread timeout also calls showTaskResult, so whichever comes first
 * shows the result, and resultShown blocks a second display. The timeout is cancelled on pause and
 * rescheduled on resume while a result is still pending. Subclasses decide the fragment, direct
 * mode, back behaviour and ad space ID.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.baidu.alllocation.R;
import com.galtanix.ecohappy.mvp.view.fragment.RedBagResultFragment;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.BaN;
import com.qq.e.comm.cfg.scda.HVU;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.eeK;
import com.qq.e.comm.cfg.scda.tuV;
import com.qq.e.comm.cfg.scda.yHP;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRedBagActivity extends BaseMvpActivity {
    /**
     * Set by loadRedBag and read by the timeout and onResume; both stay null until loadRedBag
     * runs.
     */
    public String taskId;
    public String taskKey;
    public BaseMvpFragment contentFragment;
    public eeK adLoader;
    /**
     * Once true, showTaskResult returns early and onResume stops rescheduling; nothing shown here
     * resets it.
     */
    public boolean resultShown;

    // Shows the result if nothing else has done so before the delay runs out.
    public Runnable timeoutTask = () -> {
        // A timeout that fires before loadRedBag has set both IDs does nothing.
        if (taskId != null && taskKey != null) {
            showTaskResult(taskId, taskKey);
        }
    };

    public final void scheduleTimeout() {
        ThreadPool.runUITask(timeoutTask, 5000);
    }

    /**
     * True when no fragment reports isVisible. For example, after loadRedBag hides the content
     * fragment but before the result fragment is added, back then finishes. Any exception gives
     * false, so back is swallowed.
     */
    public final boolean isNoFragmentVisible() {

        //拿到fragments
        try {
            List<Fragment> f = getSupportFragmentManager().getFragments();
            boolean isVisible = false;
            for (Fragment fragment : f) {
                PBka.xs("DLog", "isVisible===" + fragment.isVisible());

                if (fragment.isVisible()) {
                    isVisible = true;
                    break;
                }
            }
            PBka.xs("DLog", "fragmentsize=====" + f.size() + "isVisible===" + isVisible);
            return !isVisible;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    public final void cancelTimeout() {
        if (timeoutTask != null) {
            ThreadPool.removeUITaskCallbacks(timeoutTask);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.master_activity_earn_follow;
    }

    @Override
    public void initView() {
        // A null fragment leaves the container empty.
        contentFragment = createFragment();
        if (contentFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FragmentTransaction added = transaction.add(R.id.container, contentFragment);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, contentFragment, added);
            // Allowing state loss avoids an exception if the commit lands after state is saved, at
            // the cost of losing the change on restore.
            added.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, so when canBackFinish is false and a fragment is visible,
        // pressing back does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (canBackFinish() || isNoFragmentVisible()) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        PBka.xs("wslog", "onPause-----");
        // Stops the timeout from firing while paused; onResume restarts it.
        cancelTimeout();
    }

    @Override
    public void onResume() {
        super.onResume();
        PBka.xs("wslog", "onResume-----");
        // Example: after loadRedBag("t1", "k1", ...) with no result yet, pausing and resuming
        // restarts a full 5-second wait.
        if (!resultShown && !TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(taskKey)) {
            scheduleTimeout();
        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onShowAdEvent(yHP showEvent) {
        // Always passes task type 0 to the subclass's closeActivity.
        closeActivity(0);
    }

    public void loadRedBag(String taskId, String taskKey, boolean withAd) {
        this.taskId = taskId;
        this.taskKey = taskKey;

        // Hides the content only if it is attached, so the result can take the container.
        if (contentFragment != null && contentFragment.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(contentFragment);
            transaction.commitAllowingStateLoss();
        }

        // adLoader is replaced on each call, including retries from handleResult.
        adLoader = tuV.iL().xs(getAdSpaceId(), taskId, taskKey);
        if (withAd) {
            BaN.xs(getSupportFragmentManager());
            // A false return shows the result at once; otherwise the OosC callback shows it later,
            // with the timeout as fallback.
            if (!adLoader.xs(this, 2, true, true, new OosC(1) {
                @Override
                public void run() {
                    showTaskResultOf(BaseRedBagActivity.this, taskId, taskKey);
                }
            })) {
                showTaskResult(taskId, taskKey);
            }
        } else {
            showTaskResult(taskId, taskKey);
        }

        // Scheduled even when the result was already shown; the timeout's later call then returns
        // early on resultShown.
        scheduleTimeout();
    }

    public static void startNewTask(Context context, @NonNull Class<?> tClass) {
        Intent intent = new Intent();
        intent.setClass(context, tClass);
        // Needed when context is not an Activity, since starting an activity from one requires a
        // new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startNewTaskWithBundle(Context context, @NonNull Class<?> tClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, tClass);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void showTaskResult(String taskId, String taskKey) {
        BaN.xs();
        // Cancels any pending timeout first, so the timeout and the ad callback cannot both
        // display a result.
        cancelTimeout();
        if (resultShown) {
            return;
        }
        if (!isDirectMode()) {
            // When this check fails, the user gets a toast and the activity finishes instead of
            // seeing a result.
            if (HVU.vx().kE()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ftx = fragmentManager.beginTransaction();
                Fragment resultFragment = RedBagResultFragment.newInstance(getAdSpaceId(), taskId, taskKey);
                if (!resultFragment.isAdded()) {
                    VdsAgent.onFragmentTransactionAdd(ftx, R.id.container, resultFragment,
                            ftx.add(R.id.container, resultFragment));
                } else {
                    VdsAgent.onFragmentShow(ftx, resultFragment, ftx.show(resultFragment));
                }
                ftx.commitAllowingStateLoss();
            } else {
                showToast("视频准备中~休息一下吧~");
                finish();
            }
        } else {
            showRedBagResult(getAdSpaceId(), taskId, taskKey);
        }
        // Set on every path, including finish and direct mode, so any later call returns early.
        resultShown = true;
    }

    /**
     * Static entry point used from the anonymous OosC callback to reach this activity's
     * showTaskResult.
     */
    public static void showTaskResultOf(BaseRedBagActivity activity, String taskId, String taskKey) {
        activity.showTaskResult(taskId, taskKey);
    }

    public abstract void showRedBagResult(long spaceId, String taskId, String taskKey);

    public abstract BaseMvpFragment createFragment();

    public abstract boolean isDirectMode();

    public abstract boolean canBackFinish();

    public abstract void closeActivity(int taskType);

    public abstract void onAdClosed();

    public abstract long getAdSpaceId();

    /**
     * Success calls onAdClosed; failure reruns loadRedBag with an ad, which resets the IDs and
     * schedules a fresh timeout.
     */
    public void handleResult(String taskId, String taskKey, boolean success) {
        if (success) {
            onAdClosed();
        } else {
            loadRedBag(taskId, taskKey, true);
        }
    }

    /**
     * Adds a fragment that is not yet attached into the container; one that is already attached
     * gets hidden instead. A null fragment is ignored.
     */
    public void addFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ftx = fragmentManager.beginTransaction();
            if (!fragment.isAdded()) {
                VdsAgent.onFragmentTransactionAdd(ftx, R.id.container, fragment,
                        ftx.add(R.id.container, fragment));
            } else {
                ftx.hide(fragment);
            }
            ftx.commitAllowingStateLoss();
        }

    }
}
