/*
 * Shared base for red-packet screens. Subclasses supply the ad frame, tag, popup name and a
 * power-of-two type code; the base runs the countdown, the open animation and the jump to the next
 * page. createPresenter builds configPresenter through tuV from type, tag and popup name, plus an
 * IBaseRedBagPresenter, and initView sets that presenter's behavior from the type code. The
 * countdown starts from initData or uA and takes its length and auto-switch flag from
 * configPresenter.RA(). On finish it either shows the close button or hands off to
 * BaseRedBagActivity.handleResult, and onDestroyView cancels both timer and animation.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.presenter.IBaseRedBagPresenter;
import com.galtanix.ecohappy.mvp.view.activity.BaseRedBagActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.BbX;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.YTl;
import com.qq.e.comm.cfg.scda.acj;
import com.qq.e.comm.cfg.scda.cDJ;
import com.qq.e.comm.cfg.scda.eeK;
import com.qq.e.comm.cfg.scda.sfD;
import com.qq.e.comm.cfg.scda.tuV;
import com.qq.e.comm.cfg.scda.vMN;

import java.util.List;

public abstract class BaseRedBagFragment extends BaseMvpFragment implements BbX, sfD {

    public IBaseRedBagPresenter redBagPresenter;
    public eeK configPresenter;

    public abstract ViewGroup getAdContainer();

    public abstract void updateCountdown(long time);

    public abstract void showCloseButton();

    public abstract boolean isAutoReturn();

    public abstract long getRedBagType();

    public abstract String getPageTag();

    public abstract String getPopupName();

    /**
     * The defaults are 3000 ms without auto switch; startCountdown replaces both only when the
     * config entry's cP() is true.
     */
    public long millisInFuture = 3 * 1000;
    public boolean autoSwitch = false;
    /**
     * Set once startCountdown gets a config entry and never reset, so tryStartCountdown will not
     * start a second timer, even after cancelCountdown.
     */
    public boolean countdownStarted = false;

    public YTl listener;

    public View animatedView;

    /**
     * Codes are single bits from 2 to 16384, plus 131072. Any other value, such as 1, gives null,
     * and initView still passes that null to setBehavior.
     */
    public final String getRedBagTypeName() {
        if (getRedBagType() == 2L) {
            return "new_comer_red";
        }
        if (getRedBagType() == 4L) {
            return "sign";
        }
        if (getRedBagType() == 8L) {
            return "withdraw";
        }
        if (getRedBagType() == 16L) {
            return "step_red";
        }
        if (getRedBagType() == 32L) {
            return "luck_red";
        }
        if (getRedBagType() == 64L) {
            return "suspend_red";
        }
        if (getRedBagType() == 128L) {
            return "shake_red";
        }
        if (getRedBagType() == 256L) {
            return "watch_video";
        }
        if (getRedBagType() == 512L) {
            return "crazy_guess_idiom";
        }
        if (getRedBagType() == 1024L) {
            return "fun_answering_king";
        }
        if (getRedBagType() == 2048L) {
            return "limited_red_rain";
        }
        if (getRedBagType() == 4096L) {
            return "luck_turntable";
        }
        if (getRedBagType() == 8192L) {
            return "surprise_red";
        }
        if (getRedBagType() == 16384L) {
            return "exit_app_retain_1";
        }
        if (getRedBagType() == 131072L) {
            return "rdm_cs";
        }
        return null;
    }

    @Override
    public int[] pR() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {
        // configPresenter is keyed by the subclass type, tag and popup name; startCountdown and
        // the subclass click handlers use it.
        configPresenter = tuV.iL().xs(getRedBagType(), getPageTag(), getPopupName());
        presenterList.add(configPresenter);

        redBagPresenter = new IBaseRedBagPresenter(getActivity());
        presenterList.add(redBagPresenter);
    }

    public void finish() {
        getActivity().finish();
    }

    @Override
    public void uA() {
        tryStartCountdown();
    }

    @Override
    public ViewGroup getAdContainerView() {
        return getAdContainer();
    }

    @Override
    public void xs() {
    }

    @Override
    public void pZ(int adType) {

    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void xs(boolean ifTimeOut, boolean ifRewardValid, int adType) {
    }

    public final void tryStartCountdown() {
        // A blocked subclass never gets a timer. Otherwise, whichever of initData and uA comes
        // second does nothing.
        if (isAutoSwitchBlocked() || countdownStarted) {
            return;
        }
        startCountdown();
    }

    public abstract boolean isAutoSwitchBlocked();

    @Override
    public int RA() {
        return R.layout.fragment_red_bag;
    }

    @Override
    public void initData() {
        tryStartCountdown();
    }

    @Override
    public void initListener(View contentView) {

    }

    @Override
    public void initView(View contentView) {
        String behavior = getRedBagTypeName();
        PBka.pR("DLog", getClass().getSimpleName() + "behavior:" + behavior);
        redBagPresenter.setBehavior(behavior);
    }

    public CountDownTimer countDownTimer;

    public final void startCountdown() {
        // A null entry returns before countdownStarted is set, so a later call from initData or uA
        // can try again.
        cDJ.xs ad = configPresenter.RA();
        if (ad == null) {
            return;
        }
        // Example: with cP() true and Ty() 5, autoSwitch becomes true and the timer runs 5000 ms.
        // With cP() false, the 3000 ms default and no auto switch remain.
        if (ad.cP()) {
            autoSwitch = ad.cP();
            millisInFuture = ad.Ty() * 1000L;
        }
        countdownStarted = true;
        PBka.xs("DLog", "autoSwitch====" + autoSwitch + ";;;millisInFuture====" + millisInFuture);
        // The null check keeps a running timer from being replaced by a second one.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the rest, so 2999 ms remaining reports 2.
                    updateCountdown(millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    // Without auto switch the user must act; with it the page moves on by itself,
                    // passing isAutoReturn as ifReturn.
                    if (!autoSwitch) {
                        showCloseButton();
                    } else {
                        jumpToNextPage(isAutoReturn());
                    }
                }
            }.start();
        }
    }

    public final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The timer is cancelled first, so its onFinish cannot start a second hand-off. If the host is
     * not a BaseRedBagActivity, nothing else happens.
     */
    public void jumpToNextPage(boolean ifReturn) {
        cancelCountdown();
        if (getActivity() instanceof BaseRedBagActivity) {
            ((BaseRedBagActivity) getActivity()).handleResult(getPageTag(), getPopupName(), ifReturn);
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, so the timer and animation stop while the views still
        // exist.
        releaseResources();
        super.onDestroyView();
    }

    public void releaseResources() {
        cancelCountdown();
        clearViewAnimation();
    }

    public final void clearViewAnimation() {
        if (animatedView != null) {
            Animation animation = animatedView.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            animatedView.clearAnimation();
        }
    }

    public void openRedBag() {
        // Offline, a toast is shown and the page does not move. Online, every popup except
        // NewRewardResultPopup first calls vMN.pR().iL, and then all of them jump with ifReturn
        // false.
        if (!acj.pR()) {
            showToast("无网络，请稍后重试！");
            return;
        }
        if (!TextUtils.equals(getPopupName(), "NewRewardResultPopup")) {
            vMN.pR().iL(getContext());
        }
        jumpToNextPage(false);
    }

    public void setListener(YTl listener) {
        this.listener = listener;
    }

    /**
     * The view is stored at once so clearViewAnimation can reach it. The animation starts 500 ms
     * later on the UI thread, after any earlier animation on that view is cleared.
     */
    public void animateView(final View view) {
        animatedView = view;
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                view.clearAnimation();
                final Animation animation = AnimationUtils.loadAnimation(
                        IXaG.getContext(), R.anim.red_bag_open_anim);
                view.startAnimation(animation);
            }
        }, 500);
    }

}
