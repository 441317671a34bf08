/*
 * Shows a progress dialog whose bar fills from 0 to its maximum over 3000 ms, or over 8888 ms
 * after setLongDuration(true). When the bar is full, the dialog dismisses itself and calls
 * listener.xs(). Tapping close takes the same exit early: it detaches the animator's listeners
 * before cancelling, so the end callback cannot add a second xs(). onCreate applies the
 * Transcation style, and initView blocks outside-touch cancellation.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.Unbinder;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.YTl;

import java.util.List;

public class CashDialogFragment extends BaseMvpDialogFragment {

    @BindView(R.id.pb_splash)
    public ProgressBar pb_splash;
    @BindView(R.id.iv_close)
    public View iv_close;

    public Unbinder unbinder;
    public ObjectAnimator progressAnimator;

    public YTl listener;
    /**
     * Read only in initData, so setLongDuration must be called before the view is set up to have
     * any effect.
     */
    public boolean longDuration;
    public static CashDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        CashDialogFragment fragment = new CashDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void initData() {
        int max = pb_splash.getMax();
        // Unlike the amount loader, this animation runs to the full maximum.
        progressAnimator = ObjectAnimator.ofInt(pb_splash, "progress", 0, max);
        if (!longDuration) {
            progressAnimator.setDuration(3000);
        } else {
            progressAnimator.setDuration(8888);
        }
        progressAnimator.start();
        // Android also calls onAnimationEnd after cancel(), so any cancel made while this listener
        // is attached dismisses the dialog and calls xs() as well.
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismissAllowingStateLoss();
                if (listener!= null){
                    listener.xs();
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (progressAnimator!= null){
                    // Removing listeners before cancel keeps the end callback above from
                    // dismissing again and calling xs() a second time.
                    progressAnimator.removeAllListeners();
                    progressAnimator.cancel();
                }
                dismissAllowingStateLoss();
                if (listener!= null){
                    listener.xs();
                }
            }
        });

    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
        // The animator is cancelled with its listener still attached, so an unfinished animation
        // still reaches the end callback above.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Transcation);
    }

    /**
     * Only affects an animation started afterwards in initData.
     */
    public void setLongDuration(boolean longDuration){
        this.longDuration = longDuration;
    }
}
