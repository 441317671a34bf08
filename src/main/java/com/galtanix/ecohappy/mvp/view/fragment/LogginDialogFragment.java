/*
 * Shows a full-screen login-in-progress dialog whose title depends on the adType argument and
 * which closes itself after a fixed delay. newInstance stores the argument, and initData picks the
 * text and schedules a message on the main-thread handler. onDestroyView drops pending messages so
 * the timed dismiss cannot fire after the view is gone.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.YTl;

import java.util.List;

public class LogginDialogFragment extends BaseMvpDialogFragment {


    @BindView(R.id.tv_title)
    public TextView tv_title;

    public YTl adHolder;


    public Unbinder unbinder;

    /**
     * Any message that reaches this handler dismisses the dialog; dismissAllowingStateLoss avoids
     * an exception when state was already saved, and returning false lets the Handler's own
     * handleMessage run as well.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            dismissAllowingStateLoss();
            return false;
        }
    });

    public static LogginDialogFragment newInstance(String adType) {
        Bundle bundle = new Bundle();
        LogginDialogFragment fragment = new LogginDialogFragment();
        bundle.putString("adType", adType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Arguments are only set by newInstance, so creating the fragment any other way leaves
        // getArguments null here. Only the exact string alipay gets the Alipay text; null or any
        // other value gets the WeChat text.
        String adType = getArguments().getString("adType");
        if("alipay".equals(adType)) {
            tv_title.setText("支付宝登录即可提现\n"+"登录中，请稍等...");
        }else{
            tv_title.setText("微信登录即可提现\n"+"登录中，请稍等...");
        }



        // The message code 1 is never inspected; after 8888 ms the callback dismisses the dialog.
        handler.sendEmptyMessageDelayed(1, 8888);

    }

    @Override
    public void createPresenter(List<BasePresenter> mPresenters) {

    }
    @Override
    public int getLayoutId() {
        return R.layout.logging_dialog_fragment;
    }

    @Override
    public void initView(View v) {
        getDialog().setCanceledOnTouchOutside(false);

    }

    @Override
    public void initListener(View v) {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullScreenDialogStyle2);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();

    }
}
