/*
 * Shows an about screen whose title is set in code and whose second text view holds the app's
 * versionName, read from PackageManager for the activity's own package. The layout is bound
 * through the generated view binding, initView() fills the texts, and the back arrow routes
 * through onClick() to backTo().
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.R2;
import com.galtanix.ecohappy.mvp.presenter.IAboutUsPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.fqQ;

import java.util.List;

public class AboutUsFragment extends BaseMvpFragment implements fqQ, View.OnClickListener {

    public static AboutUsFragment newInstance() {
        Bundle bundle = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public IAboutUsPresenter presenter;
    @BindView(R2.id.textView1)
    public TextView textView1;
    @BindView(R2.id.textView2)
    public TextView textView2;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.iv_back)
    public ImageView ivBack;
    @Override
    public void createPresenter(List<BasePresenter> list) {
        presenter = new IAboutUsPresenter(getContext());
        list.add(presenter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView(View rootView) {
        // getVersionName() uses only the context passed in, so the version comes from the host
        // activity's package whichever fragment instance runs it.
        AboutUsFragment aboutUsfragment = new AboutUsFragment();
        String versionName = aboutUsfragment.getVersionName(getActivity());
        textView2.setText(versionName);
        tvTitle.setText("关于我们");
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Requests dark status bar icons; the 0.2 alpha darkens the bar instead on devices that
        // cannot switch icon color.
        ImmersionBar.with(this).statusBarDarkFont(true, (float) 0.2).init();
    }

    @Override
    public void initListener(View rootView) {
        // Giving the title bar a listener makes it clickable, so touches on it are consumed
        // instead of reaching views beneath; the body only reports the click.
        rootView.findViewById(R.id.title_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.iv_back) {
            backTo();
        }
    }
    public String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        return packageInfo.versionName;
    }

    /**
     * Returns null when the lookup throws, since pi is only reassigned on success and the stack
     * trace is just printed.
     */
    public PackageInfo getPackageInfo2(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }
}
