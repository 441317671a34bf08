/*
 * Full-screen result dialog shown after the random-task red packet; the back key and outside taps
 * cannot close it. initView picks the button label from BLE.xs on the calendar write permission
 * and stores the choice in canWithdraw. onClick then either posts EventUpdateMoney and calls the
 * YTl callback at once, or first runs GFr.xs with an mcr callback and does the same from there.
 * onDestroyView passes false to HVU.vx().pR, where the red-packet dialog passes true.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.Manifest;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.EventUpdateMoney;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.BLE;
import com.qq.e.comm.cfg.scda.GFr;
import com.qq.e.comm.cfg.scda.HVU;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.YTl;
import com.qq.e.comm.cfg.scda.mcr;

import java.util.List;

/**
 * 现金收益（随机任务）-- 获得现金弹窗
 */
public class RandomWithdrawResultDialogFragment extends BaseMvpDialogFragment {


    /**
     * Index 0 is shown while canWithdraw is true, index 1 otherwise.
     */
    public String[] buttonTexts = new String[]{"开心收下", "提醒我明天领"};

    public YTl callback;
    public TextView resultTextView;
    /**
     * Decides whether the result button acts at once or goes through GFr.xs first.
     */
    public boolean canWithdraw = false;

    public static RandomWithdrawResultDialogFragment newInstance() {
        return new RandomWithdrawResultDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_random_withdraw_result;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initView(View view) {
        VpDZ.pR("randomRedPacketPopupResultShow");
        resultTextView = view.findViewById(R.id.tv_random_result);
        // If BLE.xs returns false for WRITE_CALENDAR, the button acts at once. If it returns true,
        // the second label is shown and RandomRemindShow is logged.
        if (!BLE.xs(Manifest.permission.WRITE_CALENDAR)) {
            canWithdraw = true;
            resultTextView.setText(buttonTexts[0]);
        } else {
            canWithdraw = false;
            resultTextView.setText(buttonTexts[1]);
            VpDZ.pR("RandomRemindShow");
        }
        QGd.vx(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        getDialog().setCanceledOnTouchOutside(false);
        // Neither back nor outside taps close it, and onClick never dismisses, so closing is left
        // to what the callback does.
        setCancelable(false);
    }

    @OnClick({R.id.tv_random_result, R.id.iv_close})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Sent for every click, before the id is checked.
        VpDZ.pR("randomRedPacketPopupResultClick");
        int id = v.getId();
        // A close tap has the same effect as a ready result button: the money event followed by
        // the callback.
        if (id != R.id.iv_close) {
            if (id == R.id.tv_random_result) {
                if (canWithdraw) {
                    XZFW.iL().pR(new EventUpdateMoney());
                    if (callback != null) {
                        callback.xs();
                    }
                } else {
                    // 请求权限日历
                    VpDZ.pR("RandomRemindClick");
                    GFr.xs(this, new mcr() {
                        @Override
                        public void xs(boolean isGranted) {
                            // isGranted is not read: whenever GFr.xs calls back, the label
                            // switches to index 0 and the money event and callback follow.
                            canWithdraw = true;
                            resultTextView.setText(buttonTexts[0]);
                            XZFW.iL().pR(new EventUpdateMoney());
                            if (callback != null) {
                                callback.xs();
                            }
                        }
                    });
                }
            }
        } else {
            XZFW.iL().pR(new EventUpdateMoney());
            if (callback != null) {
                callback.xs();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super has torn the view down.
        HVU.vx().pR(false);
    }

    /**
     * Must be called before the user taps; with a null callback, taps only post the event.
     */
    public void setCallback(YTl callback) {
        this.callback = callback;
    }
}
