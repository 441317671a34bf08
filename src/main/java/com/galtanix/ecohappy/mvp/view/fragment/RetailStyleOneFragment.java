/*
 * Shows a red-bag retention page with two buttons. Declining opens ExitAppAdActivity and finishes
 * the host activity. Confirming calls the base class's openRedBag. Its BaseRedBagFragment
 * overrides return fixed values: type 16384, null ad containers and page tag, and empty
 * close-button and countdown hooks. initView runs the base setup and then passes a first-visit
 * flag to VpDZ.pR.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.activity.ExitAppAdActivity;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;

public class RetailStyleOneFragment extends BaseRedBagFragment {

    public static RetailStyleOneFragment newInstance() {
        return new RetailStyleOneFragment();
    }

    @Override
    public void showCloseButton() {

    }

    @Override
    public void updateCountdown(long sec) {

    }

    @Override
    public boolean isAutoSwitchBlocked() {
        return true;
    }

    @Override
    public boolean isAutoReturn() {
        return false;
    }

    @Override
    public long getRedBagType() {
        return 16384L;
    }

    @Override
    public ViewGroup No() {
        return null;
    }

    @Override
    public ViewGroup getAdContainer() {
        return null;
    }

    @Override
    public String getPopupName() {
        return "RetainRewardResultPopup";
    }

    @Override
    public String getPageTag() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_retail_style_one;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The QGd.iL result selects Firstin or UnFirstin as the value sent under the ifFirst key.
        boolean isFirst = QGd.iL("RedPacketRetain_ifFirst");
        VpDZ.pR("RetainShow",
                "ifFirst", isFirst ? "Firstin" : "UnFirstin",
                "RetainStyle", "RedPacketRetain");
    }

    /**
     * Both ids route to this one method, and the switch tells them apart by view id.
     */
    @OnClick({R.id.tvDisagree, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDisagree:
                VpDZ.pR("RetainDisagreeClick");
                // Declining leaves this screen completely: the exit activity is started, and the
                // host activity is finished rather than only this fragment.
                startActivity(new Intent(getActivity(), ExitAppAdActivity.class));
                getActivity().finish();
                break;
            case R.id.tvConfirm:
                VpDZ.pR("RetainConfirmClick");
                // Confirming stays on the page and hands control to the base class's openRedBag.
                openRedBag();
                break;
        }
    }
}
