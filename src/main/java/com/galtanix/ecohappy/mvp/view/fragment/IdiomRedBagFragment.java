/*
 * Shows the idiom reward popup in one of two modes chosen by the "type" argument. Value 2 selects
 * a mistake mode that shows the wrong-answer layout and blocks the base class's auto switch. Any
 * other value shows the award layout with an animated opening image. initView picks the mode,
 * passes VpDZ.pR a Firstin or UnFirstin value chosen by QGd.iL, then calls configPresenter.xs. The
 * award buttons open the red bag through the base class, and the confirm button finishes an
 * IdiomRedBagActivity host.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.activity.IdiomRedBagActivity;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.gFp;
import com.qq.e.comm.cfg.scda.vMN;

public class IdiomRedBagFragment extends BaseRedBagFragment implements gFp {
    @BindView(R.id.fl_container)
    public FrameLayout mFlContainer;
    @BindView(R.id.cl_awad)
    public ConstraintLayout mClAwad;
    @BindView(R.id.cl_wrong)
    public ConstraintLayout mClWrong;

    public int mRewardType;
    public boolean mMistakeMode;

    /**
     * The type is stored under the key "type", which initView reads back. Pass 2 for mistake mode.
     */
    public static IdiomRedBagFragment newInstanceWithType(int type) {
        IdiomRedBagFragment idiomRedBagFragment = new IdiomRedBagFragment();
        Bundle arg = new Bundle();
        arg.putInt("type", type);
        idiomRedBagFragment.setArguments(arg);
        return idiomRedBagFragment;
    }

    @Override
    public ViewGroup getAdContainer() {
        // The base class gets the bound fl_container frame from here.
        return mFlContainer;
    }

    @Override
    public ViewGroup No() {
        return null;
    }

    @Override
    public String getPopupName() {
        return "IdiomRewardResultPopup";
    }

    @Override
    public String getPageTag() {
        return "answeridiomred";
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public boolean isAutoReturn() {
        return false;
    }

    @Override
    public boolean isAutoSwitchBlocked() {
        // Only mistake mode blocks the auto switch, and the value is fixed in initView.
        return mMistakeMode;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Without arguments, mRewardType keeps its default of 0. Award mode is then used, and the
        // vMN call below is skipped because it sits inside this branch.
        Bundle bundle = getArguments();
        if (null != bundle) {
            mRewardType = bundle.getInt("type", 0);
            if (mRewardType != 2) {
                vMN.pR().RA(getContext());
            }
        }
        mMistakeMode = mRewardType == 2;
        // In mistake mode the award layout stays INVISIBLE and keeps its space. In award mode the
        // wrong layout is GONE and takes no space.
        mClAwad.setVisibility(mMistakeMode ? View.INVISIBLE : View.VISIBLE);
        mClWrong.setVisibility(mMistakeMode ? View.VISIBLE : View.GONE);
        if (!mMistakeMode) {
            animateView(view.findViewById(R.id.iv_open));
            VpDZ.pR("IdiomRewardShow", "ifFirst", QGd.iL("IdiomRewardShow_ifFirst") ? "Firstin" : "UnFirstin");
        } else {
            VpDZ.pR("IdiomMistakePopup", "ifFirst", QGd.iL("IdiomMistakePopup_ifFirst") ? "Firstin" : "UnFirstin");
        }
        configPresenter.xs(getActivity(), 1, true, true, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_idiom_redbag;
    }

    @OnClick({R.id.btn_award, R.id.tv_confirm_again, R.id.btn_confirm1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_again:
            // Both buttons lead to openRedBag in the base class.
            case R.id.btn_award:
                openRedBag();
                break;
            case R.id.btn_confirm1:
                // Confirm acts only when the host is IdiomRedBagActivity, and in any other host
                // the click does nothing. configPresenter.pR runs before the activity finishes.
                if (getActivity() instanceof IdiomRedBagActivity) {
                    configPresenter.pR();
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void showCloseButton() {

    }

    @Override
    public long getRedBagType() {
        return 512;
    }

    @Override
    public void updateCountdown(long time) {

    }

    @Override
    public void xs(boolean muted, boolean isAuto) {

    }
}
