/*
 * Fills a user panel from IUserInfoPresenter.getUserInfo() with the name, a coin count read from
 * zIw.XR().iL(), and a head image. initData calls refreshAd, which creates a wyZ on the first call
 * and reuses it after that. Clicks on ll_setting and iv_back reach onViewClicked through
 * PersonalFragment_ViewBinding. onLogout, annotated dzof with ThreadMode.MAIN, finishes the host
 * activity when it receives a LogoutEvent. The gFp methods here return fixed values, a layout id
 * or the bound container, or do nothing.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.LogoutEvent;
import com.galtanix.ecohappy.bean.response.UserInfo;
import com.galtanix.ecohappy.mvp.presenter.IUserInfoPresenter;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.DYD;
import com.qq.e.comm.cfg.scda.JAD;
import com.qq.e.comm.cfg.scda.KiM;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.gFp;
import com.qq.e.comm.cfg.scda.vTOL;
import com.qq.e.comm.cfg.scda.wyZ;
import com.qq.e.comm.cfg.scda.zIw;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseMvpFragment
        implements
        gFp {


    @BindView(R.id.ad_container_view)
    public FrameLayout adContainerView;
    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_money)
    public TextView tvMoney;

    public IUserInfoPresenter presenter;

    public wyZ adHelper;

    public static PersonalFragment newInstance() {
        Bundle args = new Bundle();
        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_layout;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        presenter = new IUserInfoPresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //根据Fragment重写设置不同样式
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void initView(View view) {
        UserInfo info = presenter.getUserInfo();
        PBka.xs("DLog", "isnull=====" + (info == null));
        if (info != null) {
            PBka.xs("DLog", "userInfo=====" + DYD.xs(info));
            String name = info.getName();
            int coins = zIw.XR().iL();
            String headimgurl = info.getHeadimgurl();

            // An empty name leaves tvName as laid out; the length rule below applies only when a
            // name exists.
            if (!TextUtils.isEmpty(name)) {
                // When canSync() is true the full name is shown; otherwise it is cut to its first
                // six characters, so a nine-character name keeps characters 0 to 5 and a
                // six-character one is shown whole.
                if (presenter.canSync()){
                    tvName.setText(name);
                }else {
                    if (name.length() > 6) {
                        tvName.setText(name.substring(0, 6));
                    } else {
                        tvName.setText(name);
                    }
                }

            }
            // Zero shows as "0"; any other count is divided by 10000.0 and passed to JAD.xs with
            // "#.0". The double divisor turns 25000 into 2.5 rather than the integer 2.
            tvMoney.setText(coins == 0 ? "0" : JAD.xs(coins/10000.0, "#.0"));

            // A null or empty URL falls back to the bundled ic_avatar; otherwise the URL goes
            // through the KiM call chain with ivHeader as the last argument.
            if (TextUtils.isEmpty(headimgurl)) {
                ivHeader.setImageResource(R.mipmap.ic_avatar);
            } else {
                KiM.xs(this).xs(headimgurl).xs(ivHeader);
            }
        }
    }

    @Override
    public void initListener(View view) {
    }


    @Override
    public void initData() {
        refreshAd();
    }

    @OnClick({R.id.ll_setting, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_setting:
                // Only a BaseMvpActivity host can push SettingFragment; on any other host the
                // click does nothing.
                if (getActivity() instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) getActivity()).goToNextFragment(null, SettingFragment.newInstance());
                }
                break;
            case R.id.iv_back:

                backTo();

                break;
        }
    }



    @Override
    public int[] pR() {
        // A new array is built on each call, so a caller that changes it does not affect later
        // calls.
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public int RA() {
        return R.layout.layout_ad_result;
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        PBka.xs("DLog", "onLogout......");
        // Finishing the host activity also closes this fragment with it.
        getActivity().finish();
    }


    public final void refreshAd() {
        // Both sizes derive from vTOL.RA(): if it returned 1080, w would be 1040 and the second
        // argument 1032.
        int w = vTOL.RA() - 40;
        // The helper is built only on the first call; later refreshes reuse it with the same
        // constructor arguments and pass a newly computed width.
        if (adHelper == null) adHelper = new wyZ(getActivity(), 120, 131072L, "cashresultad", null, null, "pageBottom", "mine");
        adHelper.xs(getActivity(), w, w - 8);
    }

    @Override
    public ViewGroup getAdContainerView() {
        // Returns the bound FrameLayout, which becomes null once
        // PersonalFragment_ViewBinding.unbind has run.
        return adContainerView;
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void xs(boolean muted, boolean flag) {

    }

    @Override
    public void xs() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


}
