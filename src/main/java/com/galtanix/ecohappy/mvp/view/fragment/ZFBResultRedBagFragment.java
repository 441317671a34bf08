/*
 * Shows a popup for a completed Alipay withdrawal. The amount passed to newInstance is rendered as
 * styled text and as single digits, and a next-day button is labelled by whether the
 * WRITE_CALENDAR check returns true. initView stores that check in calendarPermitted and its
 * inverse in nextDayReminder, and onClick reads both later, so clicks assume initView has run.
 * Every path that finishes the host hands one event object to XZFW.iL().pR first, choosing the
 * event from the host's isCashAuto and isTomorrowAuto flags. getActivity() is cast to
 * ZFBResultRedBagActivity in several places, so the fragment is meant to be hosted by that
 * activity.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.EventCheckRandom;
import com.galtanix.ecohappy.bean.event.EventSignFinish;
import com.galtanix.ecohappy.bean.event.EventSignFinishAndShowCash;
import com.galtanix.ecohappy.mvp.view.activity.ZFBResultRedBagActivity;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.BLE;
import com.qq.e.comm.cfg.scda.GFr;
import com.qq.e.comm.cfg.scda.Tux;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.mcr;
import com.qq.e.comm.cfg.scda.vMN;

import java.util.List;

/**
 * 支付宝结果红包弹窗
 */
public class ZFBResultRedBagFragment extends BaseRedBagFragment {

    @BindView(R.id.tv_number)
    public TextView tv_number; // 金额

    @BindView(R.id.tv_number_1)
    public TextView tv_number_1; // 金额整数部分首位

    @BindView(R.id.tv_number_2)
    public TextView tv_number_2; // 金额小数点后第一位

    @BindView(R.id.tv_number_3)
    public TextView tv_number_3; // 金额小数点后第二位

    @BindView(R.id.tv_nextDay_continue)
    public TextView tv_nextDay_continue;

    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;

    @BindView(R.id.ll_ad_container)
    public ViewGroup ll_ad_container;

    /**
     * Result of the WRITE_CALENDAR check made in initView; onClick uses it only to choose which
     * event name string to pass.
     */
    public boolean calendarPermitted;

    /**
     * Always set to the opposite of calendarPermitted in initView; onClick uses it to choose
     * between finishing at once and going through GFr.xs first.
     */
    public boolean nextDayReminder = false;  // 明天继续领，即日历未授权，没有明日提醒功能

    public ZFBResultRedBagFragment() {
    }

    /**
     * The amount is stored as a string under the key "number" so that initView can read it back,
     * even after the fragment is recreated; initView assumes the arguments were set here.
     */
    public static ZFBResultRedBagFragment newInstance(String number) {
        Bundle args = new Bundle();
        args.putString("number", number);
        ZFBResultRedBagFragment fragment = new ZFBResultRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public long getRedBagType() {
        // Casts the host without checking it, so calling this needs a ZFBResultRedBagActivity
        // host; the value comes from that activity's getAdSpaceId.
        return ((ZFBResultRedBagActivity) getActivity()).getAdSpaceId();
    }

    @Override
    public ViewGroup getAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public boolean isAutoReturn() {
        return false;
    }

    @Override
    public boolean isAutoSwitchBlocked() {
        return true;
    }

    @Override
    public String getPopupName() {
        return "ZhiFuBaoWithdraw";
    }

    @Override
    public int RA() {
        return R.layout.in_top_input_tips;
    }

    /**
     * Empty override, like showCloseButton, showLoading and updateCountdown, so base-class calls
     * to these do nothing in this popup.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public ViewGroup No() {
        return ll_ad_container;
    }

    @Override
    public void showCloseButton() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        super.createPresenter(presenters);
    }

    @Override
    public void initData() {
        super.initData();
        configPresenter.xs(getActivity(), 1, false, false, null);
    }

    @Override
    public void initListener(View view) {
        super.initListener(view);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Reads the amount stored by newInstance, for example "12.34".
        String number = getArguments().getString("number");
        // The prefix is the withdrawal success label and the unit is the yuan sign; see
        // buildAmountText for the span ranges.
        CharSequence amountText = buildAmountText("支付宝成功提现", number, "元");
        tv_number.setText(amountText); // 金额
        // split takes a regex, so the dot is escaped; an unescaped dot would match every character
        // and leave no parts at all.
        String[] split = number.split("\\.");
        // With "12.34" the parts are "12" and "34", giving the digits 1, 3 and 4. An amount
        // without a point, such as "5", yields one part and leaves the three digit views
        // unchanged. The fractional part is expected to have at least two characters, because
        // index 1 is read.
        if (split.length >= 2) {
            tv_number_1.setText(split[0].toCharArray()[0] + ""); // 金额整数部分
            tv_number_2.setText(split[1].toCharArray()[0] + ""); // 金额小数部分
            tv_number_3.setText(split[1].toCharArray()[1] + ""); // 金额小数第二位
        }
        // Delays the animation of the next-day button, passing 500 as the delay argument.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                animateView(tv_nextDay_continue);
            }
        }, 500);

        // 没开启日历权限的用户，不展示“明日提醒”的功能，仅引导用户“明天继续领”
        vMN.pR().Hr(getContext());
        // The button label and the shown-event name both follow this single check, which is made
        // each time the view is built.
        calendarPermitted = BLE.xs(Manifest.permission.WRITE_CALENDAR);
        if (!calendarPermitted) {
            nextDayReminder = true;
            tv_nextDay_continue.setText("明天继续领");
            VpDZ.pR("WithdrawZhiContinueShow");     // 支付宝提现弹窗“明天继续领”样式展示
        } else {
            nextDayReminder = false;
            tv_nextDay_continue.setText("明日提醒我继续领");
            VpDZ.pR("WithdrawZhiCalendarShow");     // 支付宝提现弹窗“明天提醒我继续领”样式展示
        }
    }

    /**
     * The generated binding wires both ids to this method through a debouncing listener.
     */
    @OnClick({R.id.tv_nextDay_continue, R.id.iv_close})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_nextDay_continue:
                // 未授权日历权限的用户
                if (!calendarPermitted) {
                    VpDZ.pR("WithdrawZhiContinueClick");
                    // 支付宝提现弹窗“明日继续领，去签到”单独点击
                    // 该事件仅针对未开启日历权限的用户
                } else {
                    VpDZ.pR("WithdrawZhiCalendarClick");
                    // 支付宝提现弹窗“明日提醒我继续领”样式单独点击
                    // 该事件依赖于开启日历权限的用户
                }
                // Finishes immediately. When the host's isCashAuto is set,
                // EventSignFinishAndShowCash is sent instead of EventSignFinish, and the return
                // keeps the second event from also going out.
                if (nextDayReminder){ // 未授权日历权限的用户
                    if (getActivity() instanceof ZFBResultRedBagActivity) {
                        if (((ZFBResultRedBagActivity) getActivity()).isCashAuto) {
                            XZFW.iL().pR(new EventSignFinishAndShowCash());
                            getActivity().finish();
                            return;
                        }
                    }
                    XZFW.iL().pR(new EventSignFinish());
                    getActivity().finish();
                }
                else { // 已授权日历权限的用户

                    // 设置明日提醒
                    GFr.xs(this, new mcr() {
                        @Override
                        public void xs(boolean result) {
                            if (getActivity() instanceof ZFBResultRedBagActivity) {
                                if (((ZFBResultRedBagActivity) getActivity()).isCashAuto) {
                                    XZFW.iL().pR(new EventSignFinishAndShowCash());
                                    getActivity().finish();
                                    return;
                                }
                            }
                            XZFW.iL().pR(new EventSignFinish());
                            getActivity().finish();
                        }
                    });

                }
                break;
            case R.id.iv_close: // 关闭
                // When isCashAuto is set, closing behaves like the continue button and returns
                // before the close event name is passed or the presenter and Tux calls run.
                if (getActivity() instanceof ZFBResultRedBagActivity) {
                    if (((ZFBResultRedBagActivity) getActivity()).isCashAuto) {
                        XZFW.iL().pR(new EventSignFinishAndShowCash());
                        getActivity().finish();
                        return;
                    }
                }
                VpDZ.pR("ZhiFuBaoWithdrawPopupClose");  // 支付宝提现弹窗关闭
                // If the host is another activity, nothing below runs and the fragment does not
                // finish it.
                if (getActivity() instanceof ZFBResultRedBagActivity) {
                    configPresenter.pR();
                    Tux.vx().vx(false);
                    // isTomorrowAuto picks EventSignFinish; otherwise EventCheckRandom is sent.
                    if (((ZFBResultRedBagActivity) getActivity()).isTomorrowAuto) {
                        XZFW.iL().pR(new EventSignFinish());
                    } else {
                        XZFW.iL().pR(new EventCheckRandom());
                    }
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.result_red_bag_zfb_fragment_layout;
    }

    @Override
    public void updateCountdown(long elapsedMillis) {
    }

    @Override
    public String getPageTag() {
        return "ZhiFuBaoWithdraw";
    }

    /**
     * 构造金额显示文本
     *
     * @param preText   前缀
     * @param amountStr 金额文本
     * @param unit      单位
     */
    public final CharSequence buildAmountText(String preText, String amountStr, String unit) {
        // The true flag makes 26 a dip size, so the amount scales with screen density.
        AbsoluteSizeSpan amountSizeSpan = new AbsoluteSizeSpan(26, true);
        ForegroundColorSpan unitColorSpan = new ForegroundColorSpan(Color.parseColor("#FFDF35"));

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(preText);
        builder.append(amountStr);
        if (!TextUtils.isEmpty(unit)) {
            builder.append(unit);
        }

        // For the prefix "支付宝成功提现" (7 chars), the amount "12.34" and the unit "元", the size span
        // covers [7, 12) and the colour span covers [7, 13). The prefix keeps its default style,
        // and the unit stays at the default size but shares the amount's colour.
        // INCLUSIVE_EXCLUSIVE means text inserted at a span's start takes the style, while text
        // added at its end does not.
        builder.setSpan(amountSizeSpan, preText.length(), preText.length() + amountStr.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // unit.length() is read even when the append above was skipped; an empty unit just makes
        // the colour span end where the amount ends.
        builder.setSpan(unitColorSpan, preText.length(), preText.length() + amountStr.length() + unit.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
