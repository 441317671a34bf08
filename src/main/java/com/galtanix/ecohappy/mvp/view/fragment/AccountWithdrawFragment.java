/*
 * A red-bag page that lists withdrawal amounts in a three-column grid. It has header buttons for
 * settings and an explanation, plus a withdraw button that calls the inherited openRedBag(). Most
 * BaseRedBagFragment hooks get fixed values or null ad containers, and clicks arrive through the
 * @OnClick binding in onViewClicked().
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.R2;
import com.galtanix.ecohappy.mvp.view.activity.BaseRedBagActivity;
import com.qq.e.comm.cfg.scda.CdY;
import com.qq.e.comm.cfg.scda.mSK;

import java.util.ArrayList;
import java.util.List;

public class AccountWithdrawFragment extends BaseRedBagFragment {


    @BindView(R2.id.rc_withdrawal)
    public RecyclerView rcWithdrawal;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rcWithdrawal.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Fills the grid with six identical placeholder items, each labeled "0.3元" and set with
        // pR(1), giving two full rows of three.
        List<CdY> itemList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            CdY item = new CdY();
            item.xs("0.3元");
            item.pR(1);
            itemList.add(item);
        }
        mSK adapter = new mSK(itemList);
        rcWithdrawal.setAdapter(adapter);
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_withdraw;
    }

    @Override
    public boolean isAutoReturn() {
        return true;
    }


    @Override
    public long getRedBagType() {
        return 8L;
    }

    /**
     * Both ad container hooks return null, so this page supplies no view for an ad.
     */
    @Override
    public ViewGroup No() {
        return null;
    }

    @Override
    public ViewGroup getAdContainer() {
        return null;
    }

    @Override
    public void showCloseButton() {

    }

    @Override
    public void updateCountdown(long countdown) {

    }

    @Override
    public boolean isAutoSwitchBlocked() {
        return false;
    }

    @Override
    public String getPopupName() {
        return "withdrawalRed";
    }

    @Override
    public String getPageTag() {
        return "withdrawalRed";
    }

    @OnClick({R2.id.iv_back, R2.id.tv_settings, R2.id.tv_explain, R2.id.ll_btn_withdraw})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_settings) {
            // Settings opens only when the host is a BaseRedBagActivity; under any other activity
            // the click does nothing.
            if (getActivity() instanceof BaseRedBagActivity) {
                ((BaseRedBagActivity)getActivity()).addFragment(SettingFragment.newInstance());
            }
        } else if (id == R.id.tv_explain) {
            WithdrawalExplainFragment.show(getActivity().getSupportFragmentManager());
        } else if (id == R.id.ll_btn_withdraw) {
            openRedBag();
        }
    }
}
