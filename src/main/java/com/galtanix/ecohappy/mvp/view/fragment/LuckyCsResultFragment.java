/*
 * Shows the result dialog for a lucky cash draw. show builds the fragment with a source tag and a
 * score. initView formats the score as an amount, starts the shine animation and reports the
 * amount. The back key and both buttons post events through XZFW. The confirm button also opens
 * NewWithdrawalActivity, and the rdm_cs source adds a second event on every exit path.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.activity.NewWithdrawalActivity;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.adk;
import com.qq.e.comm.cfg.scda.yHP;

import java.text.DecimalFormat;
import java.util.List;

public class LuckyCsResultFragment extends BaseMvpDialogFragment {
    @BindView(R.id.tv_value)
    public AppCompatTextView tvValue;
    @BindView(R.id.iv_shine)
    public ImageView ivShine;

    /**
     * Copied from the ub argument in initView; it stays null when no arguments were passed, and
     * TextUtils.equals then treats it as not rdm_cs.
     */
    public String source;

    @Override
    public void createPresenter(List<BasePresenter> mPresenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_cs_result;
    }

    @Override
    public void initView(View v) {

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the down half of a back press posts events, so one press sends them once;
                // returning false leaves normal back handling, and with it the dismissal, to the
                // dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    XZFW.iL().pR(new yHP());
                    if (TextUtils.equals(source, "rdm_cs")) {
                        XZFW.iL().pR(new adk());
                        }
                }
                return false;
            }
        });

        Bundle arguments = getArguments();
        int score = 0;
        if (arguments != null) {
            score = arguments.getInt("count",0);
            source = arguments.getString("ub");
        }

        // The score counts ten-thousandths. For example, 12345 becomes 1.2345 and prints as 1.23,
        // 5000 prints as 0.5, and the default 0 prints as 0.
        String valueText = new DecimalFormat("0.##").format(score/10000f);
        String s = getString(R.string.ex_cs_result_value, valueText);
        SpannableString spannableString = new SpannableString(s);
        RelativeSizeSpan span = new RelativeSizeSpan(0.32f);
        // The span covers only the last character of the formatted string and shrinks it to 32%
        // size; the string must not be empty for these bounds to be valid.
        spannableString.setSpan(span, s.length() - 1, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvValue.setText(spannableString);

        final Animation shine = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_cs_result_shine);
        ivShine.startAnimation(shine);

        // 汇报提现金额
        VpDZ.pR("cashluckyresultshow","withdrawamount",valueText);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View v) {

    }




    @OnClick({R.id.confirm_button, R.id.close_button})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Dismissing and posting the event happen before the switch, so both buttons do them; only
        // confirm_button also opens the withdrawal screen.
        dismissAllowingStateLoss();
        XZFW.iL().pR(new yHP());

        switch (v.getId()) {
            case R.id.close_button: {
            }
            break;
            case R.id.confirm_button: {
                NewWithdrawalActivity.startActivity(getActivity(), false, "CsResult", true);
            }
            break;
        }

        if (TextUtils.equals(source, "rdm_cs")) {
            XZFW.iL().pR(new adk());
            }
    }

    public static void show(FragmentActivity activity, String source, int score) {
        // A null activity skips the show without any error.
        if (activity == null) {
            return;
        }
        Fragment externalFragment = new LuckyCsResultFragment();
        Bundle args = new Bundle();
        args.putString("ub",source);
        args.putInt("count",score);
        externalFragment.setArguments(args);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // transaction.add runs while its result is passed to VdsAgent, so this one call both adds
        // the fragment under its tag and notifies the agent; commitAllowingStateLoss lets the
        // commit go through even after the activity has saved its state.
        VdsAgent.onFragmentTransactionAdd(transaction, externalFragment, "LuckyCsResultFragment",
                transaction.add(externalFragment, "LuckyCsResultFragment"));
        transaction.commitAllowingStateLoss();
    }
}
