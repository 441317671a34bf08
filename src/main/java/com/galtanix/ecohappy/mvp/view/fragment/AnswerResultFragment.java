/*
 * Full-screen dialog that cannot be cancelled; it shows a reward amount and then either closes or
 * moves to a second panel. initData asks RedBagCoinPresenter for the amount, and the answer
 * arrives in xs(RedBagCoinResponse), which records it and shows it in tv_red_bag_coin. The start
 * button swaps answerMain for answerQuestion. The skip link and buttons A and B on that panel
 * start videoAdLoader.xs with a callback. When that callback runs, or when a coin response or
 * server error arrives while answerQuestion is visible, dismissPopup closes the dialog and
 * notifies the YTl listener. The close and got-it buttons close the dialog without notifying it.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.enumlation.CoinRecordFromWhere;
import com.galtanix.ecohappy.bean.response.BbsNewUserRed;
import com.galtanix.ecohappy.bean.response.NewUserRedBagResponse;
import com.galtanix.ecohappy.bean.response.RedBagCoinResponse;
import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;
import com.galtanix.ecohappy.bean.response.SignInResponse;
import com.galtanix.ecohappy.mvp.presenter.RedBagCoinPresenter;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.BaN;
import com.qq.e.comm.cfg.scda.LVxM;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.PKA;
import com.qq.e.comm.cfg.scda.Pls;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.RvB;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.YTl;
import com.qq.e.comm.cfg.scda.adk;
import com.qq.e.comm.cfg.scda.tLB;
import com.qq.e.comm.cfg.scda.zIw;

import java.text.DecimalFormat;
import java.util.List;

public class AnswerResultFragment extends BaseMvpDialogFragment implements Pls {

    @BindView(R.id.answer_main)
    public ConstraintLayout answerMain;
    @BindView(R.id.answer_question)
    public ConstraintLayout answerQuestion;

    @BindView(R.id.lottie_home_tixian)
    public LottieAnimationView lottie_home_tixian;

    /**
     * Optional callback: only dismissPopup calls its xs(), and only when the field is non-null.
     */
    public YTl listener;

    @BindView(R.id.tv_red_bag_coin)
    public TextView tv_red_bag_coin;


    /**
     * Created in createPresenter; reportExposure, called from initData, needs it to exist by then.
     */
    public RedBagCoinPresenter coinPresenter;
    public RvB videoAdLoader;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_answer_result;
    }

    public static AnswerResultFragment newInstance() {
        Bundle args = new Bundle();
        AnswerResultFragment fragment = new AnswerResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onError(Throwable e) {

    }


    @Override
    public void xs(SignInResponse s) {

    }

    @Override
    public void xs(SignInDetailedResponse s) {

    }

    @Override
    public void xs(BbsNewUserRed s) {

    }


    @Override
    public void xs(NewUserRedBagResponse s) {
    }

    /**
     * After the base handling, a failed request closes the dialog only when the second panel is
     * visible; on the first panel the dialog stays open.
     */
    @Override
    public void showServerApiError() {
        super.showServerApiError();
        if(answerQuestion.getVisibility()==View.VISIBLE){
            dismissPopup("videocash");
        }
    }

    @Override
    public void xs(RedBagCoinResponse rsp) {
        // A null response is ignored: no amount is shown and the dialog stays open.
        if (rsp != null) {
            // getNo is passed as the coin count and getCno as the coin type.
            updateRedBagCoin(rsp.getNo(), rsp.getCno());
            if(answerQuestion.getVisibility()==View.VISIBLE){
                dismissPopup("videocash");
            }
        }
    }

    @Override
    public void initData() {
        reportExposure();
    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {
        coinPresenter = new RedBagCoinPresenter(getContext());
        presenterList.add(coinPresenter);

        // showVideoAd calls this loader, so it must exist before any of the skip, A or B buttons
        // is clicked.
        videoAdLoader = new RvB(this,
                274877906944L, "db_rw", "db_rw");
        presenterList.add(videoAdLoader);
    }

    @Override
    public void initListener(View contentView) {

    }

    @Override
    public void initView(View contentView) {
        VpDZ.pR("answerChallengePopupShow");
        // Each show starts on the first panel; showAnswerQuestionPanel switches to the second.
        answerMain.setVisibility(View.VISIBLE);
        answerQuestion.setVisibility(View.GONE);

        contentView.findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VpDZ.pR("answerChallengePopupClick");
                onChallengeClicked(AnswerResultFragment.this);
            }
        });
        // Close and got-it run the same steps: an event, BaN.xs(), an adk posted through XZFW,
        // then dismissal. Neither calls dismissPopup, so listener is not notified.
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VpDZ.pR("answerChallengePopupClose");
                BaN.xs();
                XZFW.iL().pR(new adk());
                dismissAllowingStateLoss();
            }
        });
        contentView.findViewById(R.id.iv_got_it).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VpDZ.pR("answerChallengePopupClose");
                BaN.xs();
                XZFW.iL().pR(new adk());
                dismissAllowingStateLoss();
            }
        });
        // Skip on the first panel goes straight to the video ad, past the second panel.
        contentView.findViewById(R.id.tv_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VpDZ.pR("answerChallengePopupSkip");
                onVideoAdClicked(AnswerResultFragment.this);
            }
        });

        // Buttons A and B differ only in the event name they send; both start the same video ad.
        contentView.findViewById(R.id.btn_a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VpDZ.pR("answerDoublePopupClickA");
                onVideoAdClicked(AnswerResultFragment.this);
            }
        });
        contentView.findViewById(R.id.btn_b).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VpDZ.pR("answerDoublePopupClickB");
                onVideoAdClicked(AnswerResultFragment.this);

            }
        });

        QGd.iL();
        LVxM.sI().iL();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is stretched to match_parent on each resume, and setCancelable(false) with no
        // outside-touch cancel means only the in-dialog buttons and callbacks close it.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    public static void onVideoAdClicked(AnswerResultFragment fragment) {
        fragment.showVideoAd();
    }

    /**
     * BaN.xs gets the child fragment manager before the ad starts; the callback calls the
     * no-argument BaN.xs() before closing with source "videocash".
     */
    public final void showVideoAd() {
        BaN.xs(getChildFragmentManager());
        videoAdLoader.xs(requireActivity(), new OosC(1) {
            @Override
            public void run() {
                BaN.xs();
                dismissFromSource(AnswerResultFragment.this, "videocash");
            }
        });

    }


    public final void dismissPopup(String source) {
        answerQuestion.setVisibility(View.GONE);
        answerMain.setVisibility(View.GONE);
        // dismissAllowingStateLoss lets the close go through even when the ad callback or a
        // response arrives after the fragment state was saved.
        dismissAllowingStateLoss();
        if (null != listener) {
            listener.xs();
        }
    }

    public static void dismissFromSource(AnswerResultFragment fragment, String source) {
        fragment.dismissPopup(source);
    }

    public static void onChallengeClicked(AnswerResultFragment fragment) {
        fragment.showAnswerQuestionPanel();
    }

    public final void showAnswerQuestionPanel() {
        answerQuestion.setVisibility(View.VISIBLE);
        answerMain.setVisibility(View.GONE);
        VpDZ.pR("answerDoublePopupShow");

        // The Lottie view appears 3000 ms later on the UI thread. The null check covers the case
        // where unbind has already cleared the field by then.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                if (null != lottie_home_tixian) {
                    lottie_home_tixian.setVisibility(View.VISIBLE);
                }
            }
        }, 3 * 1000);
    }



    public final void reportExposure() {
        coinPresenter.loadRedBagCoin("ex_veo_cs");
    }

    /**
     * The raw count is sent to XZFW in a tLB tagged 131072 (the code getRedBagTypeName maps to
     * "rdm_cs") and recorded under FROM_RW_RD. The shown value is coins divided by 10000: 12345
     * gives 1.2345, which "0.##" shows as "1.23", and 10000 shows as "1".
     */
    public final void updateRedBagCoin(int coins, int coin_type) {
        zIw.XR().RA(coin_type);
        XZFW.iL().pR(new tLB(131072L, coins));
        PKA.xs(getContext()).xs(CoinRecordFromWhere.FROM_RW_RD.name, coins);
        DecimalFormat df = new DecimalFormat("0.##");
        String coinToShow = df.format(coins * 1f / 10000);
        tv_red_bag_coin.setText(coinToShow);
    }


}
