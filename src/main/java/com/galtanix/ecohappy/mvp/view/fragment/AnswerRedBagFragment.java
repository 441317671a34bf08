/*
 * Red-packet screen for the answer-question flow, built on BaseRedBagFragment. It gives the base
 * class its layout, ad frame, page tag, popup name and type code 1024, and shows the base
 * countdown in tvTimer. When the countdown ends without auto switch, the base calls
 * showCloseButton, which hides the timer and shows the close icon. A click on the open button goes
 * to the base openRedBag. A click on the close icon calls configPresenter.pR() and finishes the
 * host only when it is an AnswerQuestionRedBagActivity.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.activity.AnswerQuestionRedBagActivity;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.vMN;

public class AnswerRedBagFragment extends BaseRedBagFragment {

    @BindView(R.id.fl_ad_view)
    public FrameLayout mFlAdView;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_timer)
    public TextView tvTimer;

    /**
     * The bundle carries no values; every setting of this screen comes from the overrides below.
     */
    public static AnswerRedBagFragment newInstance() {
        Bundle args = new Bundle();
        AnswerRedBagFragment fragment = new AnswerRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_answer;
    }

    @Override
    public void initListener(View contentView) {

    }

    @Override
    public ViewGroup getAdContainer() {
        return mFlAdView;
    }
    @Override
    public ViewGroup No() {
        return null;
    }

    @Override
    public void showCloseButton() {
        tvTimer.setVisibility(View.GONE);
        ivClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateCountdown(long time) {
        tvTimer.setVisibility(View.VISIBLE);
        // time arrives in whole seconds because the base divides millisUntilFinished by 1000, so
        // 2999 ms remaining shows as "2s".
        tvTimer.setText(time + "s");
    }

    @Override
    public boolean isAutoReturn() {
        return false;
    }

    @Override
    public long getRedBagType() {
        // In getRedBagTypeName, 1024 maps to "fun_answering_king", and initView passes that name
        // to the red-bag presenter as its behavior.
        return 1024L;
    }

    @Override
    public String getPageTag() {
        return "answerquestion";
    }

    @Override
    public String getPopupName() {
        return "AnswerQuestionResultPopup";
    }

    @Override
    public boolean isAutoSwitchBlocked() {
        // Returning false lets tryStartCountdown run the timer when initData or uA calls it.
        return false;
    }

    @Override
    public void initData() {
        // super.initData runs first, so the countdown may already be running before
        // configPresenter.xs is called.
        super.initData();
        configPresenter.xs(getActivity(), 1, false, true, null);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        vMN.pR().RA(getContext());

        // The base keeps this button as animatedView, so onDestroyView can cancel the open
        // animation.
        animateView(contentView.findViewById(R.id.btn_open));
        // The second pair is the key "ifFirst" and a value picked by QGd.iL: "Firstin" or
        // "UnFirstin".
        VpDZ.pR("AnswerQuestionRedPacketShow", "ifFirst", QGd.iL("AnswerQuestionRedPacketShow_ifFirst") ? "Firstin" : "UnFirstin");
    }

    @OnClick({R.id.btn_open, R.id.iv_close})
    public void onOpenViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                openRedBag();
                break;
            case R.id.iv_close:
                configPresenter.pR();
                // Any other host stays open, and the close click only calls configPresenter.pR().
                if (getActivity() instanceof AnswerQuestionRedBagActivity) {
                    getActivity().finish();
                }
                break;
        }
    }
}
