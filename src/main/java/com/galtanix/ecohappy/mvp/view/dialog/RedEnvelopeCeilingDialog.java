/*
 * Shows a dialog with a live HH:MM:SS countdown and a view that dismisses it. initView logs a
 * VpDZ.pR event and starts a one-second CountDownTimer. The timer runs for the milliseconds from
 * now to the Date that Ls.kE returns, and it dismisses the dialog when it finishes. startCountdown
 * and cancelCountdown share the countDownTimer field, and onDismiss cancels it so that no tick or
 * finish runs after the dialog is gone.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.Ls;
import com.qq.e.comm.cfg.scda.VpDZ;

import java.util.Date;
import java.util.List;

/**
 * @desc 红包全额领取到天花板弹窗
 */
public class RedEnvelopeCeilingDialog extends BaseMvpDialogFragment {

    @BindView(R.id.close_dialog)
    public ImageView mCloseDialog;
    @BindView(R.id.come_again_tomorrow)
    public TextView mComeAgainTomorrow;
    @BindView(R.id.countdown)
    public TextView mCountdown;
    /**
     * Non-null only while a countdown started by startCountdown has not been cancelled.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_red_envelope_ceiling;
    }

    @Override
    public void initData() {
        mCloseDialog.setOnClickListener(this::initListener);
        mComeAgainTomorrow.setOnClickListener(this::initListener);
    }

    /**
     *  显示弹窗
     * @param activity
     */
    public static void showRedEnvelopeCeiling(FragmentActivity activity) {
        Fragment frag = new RedEnvelopeCeilingDialog();
        Bundle args = new Bundle();
        frag.setArguments(args);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // The add runs as the last argument of the VdsAgent call, with the tag
        // "RedEnvelopeCeiling".
        VdsAgent.onFragmentTransactionAdd(ft, frag, "RedEnvelopeCeiling", ft.add(frag, "RedEnvelopeCeiling"));
        ft.commitAllowingStateLoss();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is created, so the animation style applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EcoHappy_Dialog_Animation);
    }

    @Override
    public void initView(View view) {
        VpDZ.pR("ShakeRedPacketLimitPopup");
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        startCountdown(getMillisUntilMidnight());
    }


    @Override
    public void initListener(View v) {
        VdsAgent.lambdaOnClick(v);
        // Only mComeAgainTomorrow dismisses the dialog in this handler.
        if(v==mComeAgainTomorrow){
            getDialog().dismiss();
        }
    }

    /**
     * Calling it again is harmless: the field is already null, so the call does nothing.
     */
    public final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The result is the gap in milliseconds between now and the Date that Ls.kE returns for it;
     * both use the same Ls.pR result, so the clock is read once.
     */
    public final long getMillisUntilMidnight() {
        Date now = Ls.pR(System.currentTimeMillis());
        Date todayEnd = Ls.kE(now);
        return todayEnd.getTime() - now.getTime();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling here stops onTick and onFinish from running for a dialog that is going away;
        // otherwise onFinish would call getDialog().dismiss() again.
        cancelCountdown();
        super.onDismiss(dialog);
    }


    public final void startCountdown(long millisUntilMidnight) {
        // Ticks every 1000 ms until millisUntilMidnight has elapsed.
        countDownTimer = new CountDownTimer(millisUntilMidnight, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Returns early once unbind has cleared the bound views while the timer is still
                // running.
                if (mCountdown == null) {
                    return;
                }
                mCountdown.setEnabled(false);
                // This is the number of milliseconds in a day; dropping whole days keeps the
                // remainder under 24 hours, so hours is never above 23.
                long unit = 1000 * 60 * 60 * 24;
                millisUntilFinished = millisUntilFinished - millisUntilFinished / unit * unit;
                // Example: 3,723,000 ms gives 1 hour, 2 minutes and 3 seconds, shown as
                // "01:02:03".
                long hours = millisUntilFinished / (1000 * 60 * 60);
                long minutes = (millisUntilFinished - hours * 60 * 60 * 1000) / (1000 * 60);
                long second = (millisUntilFinished - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000;
                /**
                 * 这里设置TextView
                 */
                mCountdown.setText(String.format("%02d:%02d:%02d",hours, minutes,second));
            }

            @Override
            public void onFinish() {
                // Reached only when the full duration elapses without cancelCountdown.
                getDialog().dismiss();
            }
        };
        countDownTimer.start();
    }

}
