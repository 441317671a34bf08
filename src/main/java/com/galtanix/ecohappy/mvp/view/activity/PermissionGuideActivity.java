/*
 * Shows a dimmed, translucent guide screen whose hint rows depend on the int "TASK_ID" extra of
 * the launching intent, and closes when the dismiss container is tapped. ButterKnife fills the
 * view fields in onCreate, and only after that does updateButtonVisibility read them. Enter and
 * exit animations are both suppressed, so the guide appears and disappears at once over the screen
 * behind it.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.app.BaseActivity;

public class PermissionGuideActivity extends BaseActivity {

    @BindView(R.id.ll_dissmiss)
    public LinearLayout llDissmiss;
    @BindView(R.id.tv_top)
    public TextView tvTop;
    @BindView(R.id.tv_lock)
    public TextView tvLock;
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.rl_content)
    public RelativeLayout rlContent;
    @BindView(R.id.tv_float_window)
    public TextView tvFloatWindow;

    public int taskId;

    @Override
    public void finish() {
        // Passing 0 for both animations after finishing removes the exit transition, matching the
        // one suppressed in onCreate.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_permission);
        overridePendingTransition(0, 0);
        // Must run after setContentView and before updateButtonVisibility, because the bound
        // TextView fields stay null until then.
        ButterKnife.bind(this);

        // With FLAG_DIM_BEHIND, a dimAmount of 0.3 darkens whatever lies behind this window by 30%
        // instead of hiding it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.3f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // A missing extra yields 0, which falls into the default branch and leaves every hint at
        // its layout visibility.
        taskId = getIntent().getIntExtra("TASK_ID", 0);
        updateButtonVisibility(taskId);
    }

    @OnClick(R.id.ll_dissmiss)
    public void onViewClicked() {
        finish();
    }

    /**
     * 根据 taskId 更新按钮可见性
     */
    public final void updateButtonVisibility(int taskId) {
        // 1001 shows lock and back and hides the floating-window hint. 1002 shows only the
        // floating-window hint. 1003 shows only back. Each change is also reported to VdsAgent
        // with the same visibility value.
        switch (taskId) {
            case 1001:
                tvLock.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvLock, View.VISIBLE);
                tvBack.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvBack, View.VISIBLE);
                tvFloatWindow.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvFloatWindow, View.GONE);
                break;
            case 1002:
                tvLock.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvLock, View.GONE);
                tvBack.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvBack, View.GONE);
                tvFloatWindow.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvFloatWindow, View.VISIBLE);
                break;
            case 1003:
                tvLock.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvLock, View.GONE);
                tvBack.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvBack, View.VISIBLE);
                tvFloatWindow.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvFloatWindow, View.GONE);
                break;
            default:
                break;
        }
    }
}
