/*
 * Shows a modal dialog with today's progress out of five, computed from YLj.Ty(), and posts events
 * through XZFW.iL().pR when the user leaves it. show adds the dialog to an activity. initData
 * calls the RvB presenter, so createPresenter must have run first. initView calls updateProgress,
 * so the Butter Knife fields must already be bound. Closing or pressing back posts a yHP. The
 * finish button posts an nFb, either at once or from the OosC callback handed to the presenter.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.RvB;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.YLj;
import com.qq.e.comm.cfg.scda.nFb;
import com.qq.e.comm.cfg.scda.yHP;

import java.util.List;

public class VeoCntProgFragment extends BaseMvpDialogFragment {
    @BindView(R.id.pb)
    public ProgressBar progressBar;
    @BindView(R.id.tv_prog)
    public TextView tvProg;
    public RvB presenter;
    /**
     * True while a presenter call started by onFinishClick is pending; it blocks further finish
     * taps until the callback clears it.
     */
    public boolean loading;

    @Override
    public void createPresenter(List<BasePresenter> list) {
        presenter = new RvB(getActivity(), 4398046511104L, "rw_rd", "rw_rd");
        list.add(presenter);
    }

    @Override
    public void initData() {
        presenter.xs(getActivity());
    }

    /**
     * Returns {completed, total} with a fixed total of 5; for example Ty() returning 7 gives {2,
     * 5}. Java's % keeps the sign of the dividend, so the count lies in 0..4 only when Ty() is
     * non-negative.
     */
    public static int[] getDailyProgress() {
        int count = YLj.Ty() % 5;
        return new int[]{count, 5};
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_veo_cnt_prog;
    }

    @Override
    public void initView(View view) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B2000000")));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // The dialog can't be dismissed by touching outside or by back, so the user has to use one
        // of the two buttons; back still posts the yHP event through the key listener.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Checking ACTION_DOWN posts once per press instead of again on key-up;
                    // returning false leaves the key event unconsumed.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        XZFW.iL().pR(new yHP());
                    }
                }
                return false;
            }
        });
        updateProgress();
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        CharSequence text = tvDesc.getText();
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F55901"));
        // Colours the description from its fifth character up to, but not including, its last; a
        // 10-character text gets characters 4 to 8 coloured.
        spannableString.setSpan(span, 4, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.setText(spannableString);
        VpDZ.pR("workhardclick");
    }

    public final void updateProgress() {
        int[] dailyProgress = getDailyProgress();
        int complete = dailyProgress[0];
        int total = dailyProgress[1];
        progressBar.setMax(total);
        progressBar.setProgress(complete);
        // The format string receives complete then total, e.g. 2 and 5.
        tvProg.setText(getString(R.string.format_veo_cnt_prog, complete, total));
    }

    @Override
    public void initListener(View view) {
    }

    @OnClick(R.id.btn_close)
    public void onClose() {
        dismissAllowingStateLoss();
        XZFW.iL().pR(new yHP());
    }

    @OnClick(R.id.bt_finish)
    public void onFinishClick() {
        // Taps are ignored while an earlier request is still pending.
        if (loading) {
            return;
        }
        // The presenter's return value decides the path. True means the callback will later
        // dismiss the dialog, reset loading and post the finish event. False means nothing is
        // pending.
        loading = presenter.xs(getActivity(), new OosC(1) {
            @Override
            public void run() {
                dismissAllowingStateLoss();
                loading = false;
                postFinishEvent();
            }
        });
        // When no request was started, the finish event is posted straight away and the dialog
        // stays open.
        if (!loading) {
            postFinishEvent();
        }
    }

    public static void show(FragmentActivity activity) {
        // A null activity makes show do nothing.
        if (null == activity) {
            return;
        }
        VeoCntProgFragment dialog = new VeoCntProgFragment();
        FragmentManager mgr = activity.getSupportFragmentManager();
        FragmentTransaction transaction = mgr.beginTransaction();
        // The add call runs as the last argument, so VdsAgent receives a transaction that already
        // holds the dialog under the tag "VeoCntProgFragment".
        VdsAgent.onFragmentTransactionAdd(transaction, dialog, "VeoCntProgFragment",
                transaction.add(dialog, "VeoCntProgFragment"));
        // commitAllowingStateLoss avoids the exception a plain commit throws after the activity
        // has saved its state, at the cost of losing the add if that state is later restored.
        transaction.commitAllowingStateLoss();
    }

    public final void postFinishEvent() {
        XZFW.iL().pR(new nFb());
    }
}
