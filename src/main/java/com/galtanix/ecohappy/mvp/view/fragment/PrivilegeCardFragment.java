/*
 * Shows dialog_privilege_card as a dialog fragment with no presenter and no setup of its own.
 * onClick maps the two taps to the OnActionListener the page sets, and the page decides what each
 * one leads to.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.galtanix.ecohappy.R;

import java.util.List;

/**
 * The privilege-draw card of the debris lottery: watch a video for the privileged draw, or close
 * the card and draw plainly. The page decides what each does through OnActionListener.
 */
public class PrivilegeCardFragment extends BaseMvpDialogFragment {

    public interface OnActionListener {
        void onSkip();

        void onWatchVideo();
    }

    public TextView mTvProbability;
    private OnActionListener listener;

    public static PrivilegeCardFragment newInstance() {
        return new PrivilegeCardFragment();
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privilege_card;
    }

    @Override
    public void initView(View root) {
    }

    @Override
    public void initListener(View root) {
    }

    @Override
    public void initData() {
    }

    /**
     * A tap on privilege_card_click leaves the dialog open and only calls onWatchVideo. iv_close
     * dismisses first and then calls onSkip. dismissAllowingStateLoss lets the close go through
     * even after the activity has saved its state. With no listener set, close still dismisses the
     * dialog and the other tap does nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.privilege_card_click) {
            if (listener != null) {
                listener.onWatchVideo();
            }
        } else if (view.getId() == R.id.iv_close) {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onSkip();
            }
        }
    }
}
