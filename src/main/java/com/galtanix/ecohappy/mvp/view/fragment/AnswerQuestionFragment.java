/*
 * Runs a quiz page. AnswerQuestionView reports progress through a listener; the fragment shows it
 * as a correct/maximum counter and opens AnswerQuestionRedBagActivity when the maximum is reached.
 * A wyZ ad presenter fills fl_ad_container. On each onPageShow() the maximum may be replaced from
 * a DCM entry, the counter is refreshed from QGd.bH(), an ad is loaded again, the answer presenter
 * reports, and a show event labeled by entrance is logged.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.R2;
import com.galtanix.ecohappy.mvp.presenter.AnswerQuestionPresenter;
import com.galtanix.ecohappy.mvp.view.activity.AnswerQuestionRedBagActivity;
import com.galtanix.ecohappy.widget.AnswerQuestionView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.DCM;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.ZkE;
import com.qq.e.comm.cfg.scda.cDJ;
import com.qq.e.comm.cfg.scda.crK;
import com.qq.e.comm.cfg.scda.gFp;
import com.qq.e.comm.cfg.scda.vTOL;
import com.qq.e.comm.cfg.scda.wyZ;

import java.util.List;

public class AnswerQuestionFragment extends BaseMvpFragment implements gFp, ZkE {

    public static AnswerQuestionFragment newInstance() {
        return new AnswerQuestionFragment();
    }

    @BindView(R2.id.aq_view) public AnswerQuestionView mAqView;
    @BindView(R2.id.tv_answer_num) public TextView mTvAnswerCount;
    @BindView(R2.id.fl_ad_container) public FrameLayout mFlAdContainer;
    @BindView(R2.id.iv) public ImageView ivRedBagBg;

    // 0 when opened from the tab, 1 when opened from the home page
    public int entrance;
    public wyZ adPresenter;
    public AnswerQuestionPresenter answerPresenter;

    /**
     * Requests an ad sized to vTOL.RA() and 16 less, e.g. 360 and 344; called from both initView()
     * and onPageShow().
     */
    public final void loadAd() {
        int width = vTOL.RA();
        adPresenter.xs(getActivity(), width, width - 16);
    }

    @Override
    public void createPresenter(List<BasePresenter> list) {
        // loadAd() dereferences adPresenter, so it relies on this method having run before
        // initView().
        adPresenter = new wyZ(getActivity(), 120, 8589934592L, "panto_answer", "playQuiz", "quiz", "pageBottom", "playQuiz");
        list.add(adPresenter);
        answerPresenter = new AnswerQuestionPresenter(getActivity());
        list.add(answerPresenter);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_question;
    }

    @Override
    public void initListener(View rootView) {
        mAqView.setOnAnswerStateListener(new AnswerQuestionView.AnswerStateListener() {
            @Override
            public void onAnswerCountChanged(int count) {
                // maxAnswerCount is static on AnswerQuestionView, so the denominator is whatever
                // onPageShow() last set, e.g. "3/10".
                mTvAnswerCount.setText(String.format("%d/%d", count, AnswerQuestionView.maxAnswerCount));
            }

            @Override
            public void onMaxCorrectAnswer() {
                PBka.pR("AnswerQuestionView", "onMaxCorrectAnswer");
                // When crK.GW() is true the red bag is skipped, matching initView(), which hides
                // the red bag background under the same check.
                if (crK.GW()) {
                    return;
                }
                AnswerQuestionRedBagActivity.startActivity(getActivity(), 0);
            }
        });
    }

    @Override
    public void initView(View rootView) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(R.id.status_bar_view).init();
        int correctCount = QGd.bH();
        mTvAnswerCount.setText(String.format("%d/%d", correctCount, AnswerQuestionView.maxAnswerCount));
        if (crK.GW()) {
            ivRedBagBg.setVisibility(View.GONE);
        }
        loadAd();
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        // Looks up entry 1024 and accepts only a positive pZ() as the new maximum. A missing
        // entry, or a value of 0 or less, keeps the previous static value, which every
        // AnswerQuestionView shares.
        cDJ.xs entry = DCM.RA().xs(1024L);
        PBka.xs("Fragment", "AnswerQuestionFragment : 对象是否为空 ---- " + (entry == null));
        if (entry != null) {
            if (entry.pZ() > 0) {
                AnswerQuestionView.maxAnswerCount = entry.pZ();
            }
        }
        int correctCount = QGd.bH();
        mTvAnswerCount.setText(String.format("%d/%d", correctCount, AnswerQuestionView.maxAnswerCount));
        loadAd();
        answerPresenter.reportAnswerQuestion();
        // Entrance 0 logs tabclick and 1 logs homeclick; any other value logs no show event, so
        // setEntrance() must run before the page shows for the label to be right.
        if (entrance == 0) {
            VpDZ.pR("AnswerQuestionShow", "ifFirst", QGd.iL("AnswerQuestionShow_ifFirst") ? "Firstin" : "UnFirstin", "entrance", "tabclick");
        } else if (1 == entrance) {
            VpDZ.pR("AnswerQuestionShow", "ifFirst", QGd.iL("AnswerQuestionShow_ifFirst") ? "Firstin" : "UnFirstin", "entrance", "homeclick");
        }
    }

    @Override
    public ViewGroup getAdContainerView() {
        return mFlAdContainer;
    }

    /**
     * Same ad parameters and container layout as RetailUserDialog's gFp implementation.
     */
    @Override
    public int[] pR() {
        return new int[]{
                85,
                0,
                30,
                0,
                4};
    }

    @Override
    public int RA() {
        return R.layout.layout_ad_container;
    }

    @Override
    public void xs() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void xs(boolean muted, boolean isEnabled) {

    }

    public void setEntrance(int entrance) {
        this.entrance = entrance;
    }
}
