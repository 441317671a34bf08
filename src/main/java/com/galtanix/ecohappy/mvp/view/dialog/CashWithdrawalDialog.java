/*
 * Shows a bottom-anchored withdrawal dialog with the user's name and avatar, a cash amount, two
 * selectable amount tiles, a rotating one-line ticker and a countdown label. createPresenter
 * supplies the IUserInfoPresenter that initData reads. initView sizes the window and builds the
 * ticker. initData fills the views, routes six clickable views to initListener and starts a
 * CountDownTimer. The ticker and the timer both post callbacks that write to bound views, so
 * onDismiss cancels both before the base dismissal. The amount tiles only change colours, and no
 * selection is stored.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUnit;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.response.UserInfo;
import com.galtanix.ecohappy.mvp.presenter.IUserInfoPresenter;
import com.galtanix.ecohappy.mvp.view.activity.RewardDetailsActivity;
import com.galtanix.ecohappy.widget.CircleImageWidget;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.KiM;
import com.qq.e.comm.cfg.scda.Ls;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.Xnd;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 提现弹框
 */
public class CashWithdrawalDialog extends BaseMvpDialogFragment {
    @BindView(R.id.cash_amount)
    public TextView mCashAmount;
    @BindView(R.id.reward_details)
    public TextView mRewardDetails;
    @BindView(R.id.withdraw_now)
    public TextView mWithdrawNow;
    @BindView(R.id.rl_cash_100)
    public RelativeLayout mLayout100;
    @BindView(R.id.rl_cash_200)
    public RelativeLayout mLayout200;
    @BindView(R.id.cash_100)
    public TextView mCash100;
    @BindView(R.id.cash_200)
    public TextView mCash200;
    @BindView(R.id.unit_100)
    public TextView mUnit100;
    @BindView(R.id.unit_200)
    public TextView mUnit200;
    @BindView(R.id.switcher)
    public TextSwitcher mTextSwitcher;
    @BindView(R.id.countdown)
    public TextView mCountdown;

    /**
     * Shared by both guarded buttons in isClickAllowed, so a tap on one within a second of a tap
     * on the other is ignored.
     */
    public long lastClickTime = 0;

    /**
     * Ticker position in messages. scrollRunnable reads it modulo the list size and resets it to 0
     * once it reaches the size.
     */
    public int currentIndex = 0;
    /**
     * Created along with the dialog, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    public Handler handler = new Handler();

    // 标记当前滚动状态
    public boolean scrolling = false;
    // 数据列表
    public List<String> messages = new ArrayList<>();

    /**
     * Replaced by startCountdown and nulled by cancelCountdown.
     */
    public CountDownTimer countDownTimer;

    /**
     * Null until createPresenter runs, which is why initData checks it before use.
     */
    public IUserInfoPresenter presenter;
    @BindView(R.id.user_name)
    public TextView mUserName;
    @BindView(R.id.user_image)
    public CircleImageWidget mUserImage;

    /**
     * Each call adds a new instance tagged "CashWithdrawal". commitAllowingStateLoss keeps the add
     * from throwing after the activity has saved its state.
     */
    public static void showDialog(FragmentActivity mainActivity) {
        CashWithdrawalDialog cashWithdrawalDialog = new CashWithdrawalDialog();
        Bundle bundle = new Bundle();
        cashWithdrawalDialog.setArguments(bundle);
        FragmentTransaction ft = mainActivity.getSupportFragmentManager().beginTransaction();
        // 以“CashWithdrawal”作为tag添加到当前的ft中
        VdsAgent.onFragmentTransactionAdd(ft,cashWithdrawalDialog,"CashWithdrawal",ft.add(cashWithdrawalDialog,"CashWithdrawal"));
        ft.commitAllowingStateLoss();
    }

    @Override
    public void initData() {
        // All user info is optional. With no presenter or no UserInfo, the name and avatar keep
        // their layout defaults, and an empty name leaves the name view untouched.
        if (presenter != null) {
            UserInfo userInfo = presenter.getUserInfo();
            if (null != userInfo) {
                String name = userInfo.getName();
                String headImageUrl = userInfo.getHeadimgurl();
                if (!TextUtils.isEmpty(name)) {
                    // When canSync() is false the name is cut to its first six chars, so
                    // "abcdefgh" shows as "abcdef". A name of six chars or fewer is shown whole.
                    if (presenter.canSync()) {
                        mUserName.setText(name);
                    } else {
                        if (name.length() > 6) {
                            mUserName.setText(name.substring(0, 6));
                        } else {
                            mUserName.setText(name);
                        }
                    }
                }
                // An empty avatar URL falls back to the bundled default image.
                if (TextUtils.isEmpty(headImageUrl)) {
                    mUserImage.setImageResource(R.drawable.ic_default_user_image);
                } else {
                    KiM.xs(this).xs(headImageUrl).xs(mUserImage);
                }
            }
        }

        // All six views share one method reference, and initListener tells them apart by identity.
        mRewardDetails.setOnClickListener(this::initListener);
        mWithdrawNow.setOnClickListener(this::initListener);
        mCash100.setOnClickListener(this::initListener);
        mCash200.setOnClickListener(this::initListener);
        mLayout100.setOnClickListener(this::initListener);
        mLayout200.setOnClickListener(this::initListener);
        // The 100 tile starts highlighted each time the data is loaded.
        selectCash100();

        //现金金额赋值
        BigDecimal result = Xnd.QW().pZ();
        // A null amount leaves whatever text the layout gave mCashAmount.
        if (null != result) {
            mCashAmount.setText(result.toString());
        }

        //开始倒计时
        startCountdown(getRemainingMillis());
    }

    @Override
    public void initView(View view) {
        //设置该弹框的大小和位置
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();

        // The transparent background and zero decor padding let the layout's own shape fill the
        // full width without the default dialog inset.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width, content height, pinned to the bottom edge. These values take effect only
        // once they are written back with setAttributes.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置弹框停留在底部
        lp.gravity = Gravity.BOTTOM;

        window.setAttributes(lp);
        //设置是否拦截返回键
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        VpDZ.pR("WithdrawCashShow1");

        // initMessages runs before setupTextSwitcher installs the view factory. This works because
        // the first setText is posted one second later and the first scroll step three seconds
        // later, both after this method returns.
        initMessages();

        setupTextSwitcher();
    }

    /**
     * ViewSwitcher calls the factory twice, once for the current text view and once for the next,
     * so both get the same style: one line, 12sp, middle ellipsis, centred, 25px side padding.
     */
    public final void setupTextSwitcher() {
        mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right));
        mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_left));

        mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setSingleLine();
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#C8AE48"));
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setSingleLine();
                textView.setGravity(Gravity.CENTER);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                textView.setLayoutParams(params);
                textView.setPadding(25, 0, 25, 0);
                return textView;
            }
        });
    }

    /**
     * Each run shows the next message and reschedules itself through startScrolling, so the ticker
     * advances every 3 seconds. With 10 messages, currentIndex goes 1 to 9; at 10 it shows
     * messages.get(0) and resets to 0, so the next run shows message 1 again.
     */
    public final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // A run that fires after stopScrolling cleared the flag returns without posting
            // another.
            if (!scrolling) {
                return;
            }
            currentIndex++;
            mTextSwitcher.setText(messages.get(currentIndex % messages.size()));
            if (currentIndex == messages.size()) {
                currentIndex = 0;
            }
            startScrolling();
        }
    };

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        // Added to the list that was passed in; initData reaches it through the presenter field.
        presenter = new IUserInfoPresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_withdrawal;
    }

    @Override
    public void initListener(View view) {
        // The click is reported to VdsAgent before dispatch, including taps that the one-second
        // guard then drops.
        VdsAgent.lambdaOnClick(view);
        if (view == mRewardDetails) {
            if (!isClickAllowed()) {
                return;
            }
            VpDZ.pR("RewardDetailsClick");
            RewardDetailsActivity.startActivity(getActivity());
        } else if (view == mWithdrawNow) {
            if (!isClickAllowed()) {
                return;
            }
            VpDZ.pR("WithdrawCashNowClick");
            // Dismissing leads to onDismiss, which stops the timer and the ticker. The highlighted
            // amount tile is not read on this path.
            getDialog().dismiss();
            InsufficientCashDialog.showDialog(getActivity());
        } else if (view == mCash100 || view == mLayout100) {
            selectCash100();
        } else if (view == mCash200 || view == mLayout200) {
            selectCash200();
        }
    }

    /**
     * Allows a click only if at least 1000 ms have passed since the previous attempt, and it
     * records every attempt, allowed or not. For taps at t, t+600 and t+1200 ms, the first passes,
     * the second comes 600 ms later and is dropped, and the third comes 600 ms after the dropped
     * one and is dropped too.
     */
    public boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowed = (currentTime - lastClickTime) >= 1000;
        lastClickTime = currentTime;
        return isAllowed;
    }

    /**
     * 计算倒计时的总毫秒数
     *
     * @return 倒计时的总毫秒数
     */
    public final long getRemainingMillis() {
        Date tomorrowDate = Ls.pR(System.currentTimeMillis());
        Date afterTomorrowDate = Ls.kE(tomorrowDate);

        // Only the difference between these two instants is used.
        long tomorrow = tomorrowDate.getTime();
        long afterTomorrow = afterTomorrowDate.getTime();

        int type = Xnd.QW().xs(System.currentTimeMillis());

        long result = 0;
        // The timer length is that difference plus two, one or no extra days (86,400,000 ms each)
        // for type 0, 1 or 2. A 24-hour difference with type 0 gives 259,200,000 ms. Any other
        // type leaves 0, and a CountDownTimer of 0 calls onFinish at once, which shows "00:00".
        switch (type) {
            case 0:
                result = (afterTomorrow - tomorrow) + 24 * 60 * 60 * 1000 + 24 * 60 * 60 * 1000;
                break;
            case 1:
                result = (afterTomorrow - tomorrow) + 24 * 60 * 60 * 1000;
                break;
            case 2:
                result = (afterTomorrow - tomorrow);
                break;
        }

        return result;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Both are stopped before the base dismissal, so no tick or ticker step runs against a
        // dismissed dialog.
        cancelCountdown();
        stopScrolling();
        super.onDismiss(dialog);
    }

    public final void startCountdown(long millis) {
        // The tick interval is one second, but onTick ignores millisUntilFinished and rebuilds the
        // label from the current time. The label and the timer length are therefore derived
        // separately.
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 每秒更新
                updateCountdownText();
            }

            // Writes "00:00" without the suffix used during ticks.
            @Override
            public void onFinish() {
                // 当倒计时结束时显示00:00
                mCountdown.setText("00:00");
            }
        };

        countDownTimer.start();
    }

    /**
     * 刷新动态倒计时显示
     */
    public final void updateCountdownText() {
        Date currentDate = new Date(System.currentTimeMillis());

        // The same type used in getRemainingMillis picks an offset of 2, 1 or 0 for Ls.xs. Any
        // other type leaves offsetDate null when it reaches Ls.kE.
        int type = Xnd.QW().xs(System.currentTimeMillis());

        Date offsetDate = null;
        switch (type) {
            case 0:
                offsetDate = Ls.xs(currentDate, 2);
                break;
            case 1:
                offsetDate = Ls.xs(currentDate, 1);
                break;
            case 2:
                offsetDate = Ls.xs(currentDate, 0);
                break;
        }
        DateTime beginOfTomorrow = Ls.kE(offsetDate);

        long seconds = Ls.xs(new DateTime(currentDate), beginOfTomorrow, DateUnit.SECOND);

        // Whole seconds are split into hours and remaining minutes, and leftover seconds are
        // dropped. 90,061 seconds gives 25 hours and (90,061 − 90,000) / 60 = 1 minute, shown as
        // "25:01后清零". %02d pads to two digits but does not cap hours at 99.
        long hours = seconds / 3600;
        long minutes = (seconds - hours * 60 * 60) / 60;

        String countdownText = String.format("%02d:%02d后清零", hours, minutes);
        mCountdown.setText(countdownText);
    }

    /**
     * Appends ten fixed strings on each call, so a second call would duplicate them. With more
     * than one message, the first is shown after 1 second, and scrolling steps after 3 seconds and
     * every 3 seconds after that.
     */
    public final void initMessages() {
        messages.add("快**2 已提现100元");
        messages.add("张**9 已提现200元");
        messages.add("小**6 已提现100元");
        messages.add("莓**4 已提现100元");
        messages.add("星**2 已提现200元");
        messages.add("李**2 已提现100元");
        messages.add("牛**2 已提现200元");
        messages.add("易**2 已提现200元");
        messages.add("美**2 已提现100元");
        messages.add("哥**2 已提现200元");

        // With exactly one message it is shown at once, and startScrolling never schedules a step.
        if (messages.size() == 1) { // 只有一条消息时直接展示
            mTextSwitcher.setText(messages.get(0));
            currentIndex = 0;
        }
        if (messages.size() > 1) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTextSwitcher.setText(messages.get(0));
                    currentIndex = 0;
                }
            }, 1000L);
            // Sets the same slide animations that setupTextSwitcher sets again right afterwards.
            mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right));
            mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_left));
            startScrolling();
        }
    }

    /**
     * 开始滚动
     */
    public void startScrolling() {
        if (messages.size() > 1) {
            // Removing any pending run first keeps at most one scrollRunnable queued, however
            // often this is called.
            handler.removeCallbacks(scrollRunnable);
            scrolling = true;
            handler.postDelayed(scrollRunnable, 3000L);
        }
    }

    /**
     * 停止滚动
     */
    public void stopScrolling() {
        // With one message nothing was ever scheduled, so nothing needs stopping.
        if (messages.size() > 1) {
            scrolling = false;
            handler.removeCallbacks(scrollRunnable);
        }
    }

    public final void cancelCountdown() {
        // Nulling the field makes a repeated cancel a no-op.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Highlights the 100 tile in green and greys the 200 tile; selectCash200 does the reverse.
     * Each call sets both tiles, so exactly one of them ends up green.
     */
    public final void selectCash100() {
        mLayout100.setBackgroundResource(R.drawable.bg_round_withdrawal_green);
        mCash100.setTextColor(Color.parseColor("#33D061"));
        mUnit100.setTextColor(Color.parseColor("#33D061"));

        mLayout200.setBackgroundResource(R.drawable.bg_round_withdrawal_grey);
        mCash200.setTextColor(Color.parseColor("#999999"));
        mUnit200.setTextColor(Color.parseColor("#999999"));
    }

    public final void selectCash200() {
        mLayout100.setBackgroundResource(R.drawable.bg_round_withdrawal_grey);
        mCash100.setTextColor(Color.parseColor("#999999"));
        mUnit100.setTextColor(Color.parseColor("#999999"));

        mLayout200.setBackgroundResource(R.drawable.bg_round_withdrawal_green);
        mCash200.setTextColor(Color.parseColor("#33D061"));
        mUnit200.setTextColor(Color.parseColor("#33D061"));
    }
}
