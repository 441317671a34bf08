/*
 * Shows a full-screen reward dialog with the coin count given to newInstance, displayed as "+N",
 * and reports the user's choice through an OnRewardListener. newInstance writes the count into a
 * static field that initView reads later, so every instance displays the value from the latest
 * newInstance call. Both buttons notify the listener when one was set through setListener, then
 * dismiss the dialog.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.YWg;

import java.util.List;

/**
 * 描述：开宝箱的奖励弹窗
 */

public class TreasureVideoDialogFragment extends BaseMvpDialogFragment {

    @BindView(R.id.tvGetReward)
    public TextView tvGetReward;//领取奖励按钮
    @BindView(R.id.tvRewardCount)
    public TextView tvRewardCount;//奖励的金币数

    @BindView(R.id.rlContent)
    public RelativeLayout rlContent;

    /**
     * Static, so one value is shared by all instances. It is written by newInstance and read in
     * initView, where a count of 50 is shown as "+50".
     */
    public static int rewardCount;//奖励金币数量
    /**
     * Optional. While it is null, both buttons only dismiss the dialog.
     */
    public OnRewardListener listener;
    @BindView(R.id.ivClose)
    public ImageView ivClose;


    public static TreasureVideoDialogFragment newInstance(int rewardingCount) {
        rewardCount = rewardingCount;
        return new TreasureVideoDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_video_reward_lable;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View rootView) {
YWg.xs(tvRewardCount);
        tvRewardCount.setText("+"+rewardCount);
    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs on every resume and reapplies MATCH_PARENT width and height with centered gravity to
     * the dialog window, so the layout fills the screen. This depends on getDialog() returning the
     * dialog being shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

    }

    /**
     * Both ids arrive here. The listener callback runs before the dialog is dismissed, and
     * dismissAllowingStateLoss still dismisses after state has been saved instead of throwing.
     */
    @OnClick({R.id.tvGetReward, R.id.ivClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                //奖励弹窗关闭
                if (listener != null) {
                    listener.close();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.tvGetReward:
                if (listener != null) {
                    listener.onGetReward();
                }
                dismissAllowingStateLoss();
                break;

        }
    }

    /**
     * Implemented by the host. Each click calls exactly one of the two methods: ivClose calls
     * close and tvGetReward calls onGetReward.
     */
    public interface OnRewardListener {
        //领取奖励
        void onGetReward();

        //关闭弹窗
        void close();
    }

    public void setListener(OnRewardListener listener) {
        this.listener = listener;
    }


}
