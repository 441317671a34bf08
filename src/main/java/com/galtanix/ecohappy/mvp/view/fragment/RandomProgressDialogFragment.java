/*
 * Full-screen task progress dialog that shows three steps joined by lines and highlights how far
 * the user has got. initView reads the step from QGd.Ay() into currentStep and paints it through
 * updateStepViews, which needs the bound view fields to be set already. The close and watch-video
 * buttons hand off to the YTl callback set by the caller and then dismiss. With no callback,
 * neither button does anything, though the back key still closes the dialog.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.YTl;

import java.util.List;

/**
 * 任务进度弹窗
 */
public class RandomProgressDialogFragment extends BaseMvpDialogFragment {

    @BindView(R.id.iv_step1)
    public ImageView iv_step1;
    @BindView(R.id.iv_step2)
    public ImageView iv_step2;
    @BindView(R.id.iv_step3)
    public ImageView iv_step3;
    @BindView(R.id.tv_step1)
    public TextView tv_step1;
    @BindView(R.id.tv_step2)
    public TextView tv_step2;
    @BindView(R.id.tv_step3)
    public TextView tv_step3;

    @BindView(R.id.line1)
    public View line1;
    @BindView(R.id.line2)
    public View line2;
    @BindView(R.id.line3)
    public View line3;

    /**
     * 0, 1 and 2 make the first, second or third step current; any other value, such as 3 or -1,
     * renders all three steps as done.
     */
    public int currentStep = 0;
    /**
     * Must be assigned by the caller before a tap; while it is null both buttons are inert.
     */
    public YTl callback;

    @Override
    public void onCreate(@Nullable Bundle arg) {
        super.onCreate(arg);
        // Style 0 is the platform's STYLE_NORMAL, combined with the DialogFragment theme.
        setStyle(0, R.style.DialogFragment);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Sized in onResume because the dialog window exists by then; MATCH_PARENT on both axes
        // makes the dialog cover the screen.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        // Touches outside the content do not close the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(true); // 允许返回键退出
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_random_progress;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initView(View view) {
        // The step has to be read before updateStepViews, which reads only currentStep.
        currentStep = QGd.Ay();
        updateStepViews();
        VpDZ.pR("randomtaskshow");
    }

    @Override
    public void initData() {

    }

    /**
     * Each branch sets every icon, text colour and line, so calling this again after currentStep
     * changes repaints fully with nothing left over. Example: currentStep 1 gives step 1 done,
     * step 2 current, step 3 pending, and only line1 drawn as done. line3 turns done only in the
     * final else branch.
     */
    public final void updateStepViews() {
        if (currentStep == 0) {
            iv_step1.setImageResource(R.drawable.ic_step_current);
            iv_step2.setImageResource(R.drawable.ic_step_pending);
            iv_step3.setImageResource(R.drawable.ic_step_pending);
            tv_step1.setTextColor(getResources().getColor(R.color.color_step_current));
            tv_step2.setTextColor(getResources().getColor(R.color.color_step_pending));
            tv_step3.setTextColor(getResources().getColor(R.color.color_step_pending));
            line1.setBackground(getResources().getDrawable(R.drawable.shape_step_line_pending));
            line2.setBackground(getResources().getDrawable(R.drawable.shape_step_line_pending));
            line3.setBackground(getResources().getDrawable(R.drawable.shape_step_line_pending));
        } else if (currentStep == 1) {
            iv_step1.setImageResource(R.drawable.ic_step_done);
            iv_step2.setImageResource(R.drawable.ic_step_current);
            iv_step3.setImageResource(R.drawable.ic_step_pending);
            tv_step1.setTextColor(getResources().getColor(R.color.color_step_done));
            tv_step2.setTextColor(getResources().getColor(R.color.color_step_current));
            tv_step3.setTextColor(getResources().getColor(R.color.color_step_pending));
            line1.setBackground(getResources().getDrawable(R.drawable.shape_step_line_done));
            line2.setBackground(getResources().getDrawable(R.drawable.shape_step_line_pending));
            line3.setBackground(getResources().getDrawable(R.drawable.shape_step_line_pending));
        } else if (currentStep == 2) {
            iv_step1.setImageResource(R.drawable.ic_step_done);
            iv_step2.setImageResource(R.drawable.ic_step_done);
            iv_step3.setImageResource(R.drawable.ic_step_current);
            tv_step1.setTextColor(getResources().getColor(R.color.color_step_done));
            tv_step2.setTextColor(getResources().getColor(R.color.color_step_done));
            tv_step3.setTextColor(getResources().getColor(R.color.color_step_current));
            line1.setBackground(getResources().getDrawable(R.drawable.shape_step_line_done));
            line2.setBackground(getResources().getDrawable(R.drawable.shape_step_line_done));
            line3.setBackground(getResources().getDrawable(R.drawable.shape_step_line_pending));
        } else {
            iv_step1.setImageResource(R.drawable.ic_step_done);
            iv_step2.setImageResource(R.drawable.ic_step_done);
            iv_step3.setImageResource(R.drawable.ic_step_done);
            tv_step1.setTextColor(getResources().getColor(R.color.color_step_done));
            tv_step2.setTextColor(getResources().getColor(R.color.color_step_done));
            tv_step3.setTextColor(getResources().getColor(R.color.color_step_done));
            line1.setBackground(getResources().getDrawable(R.drawable.shape_step_line_done));
            line2.setBackground(getResources().getDrawable(R.drawable.shape_step_line_done));
            line3.setBackground(getResources().getDrawable(R.drawable.shape_step_line_done));
        }
    }

    @OnClick(R.id.iv_close)
    public void onClick() {
        // The tracking event and the dismiss happen only when a callback is present.
        if (callback != null) {
            callback.onCancel();
            VpDZ.pR("randomtaskcloseclick");
            dismissAllowingStateLoss();
        }
    }

    @OnClick(R.id.tv_watch_video)
    public void onWatchVideoClick() {
        if (callback != null) {
            // Same gating as onClick: the callback's xs runs before the dialog is dismissed.
            callback.xs();
            VpDZ.pR("randomtaskvideoclick");
            dismissAllowingStateLoss();
        }
    }
}
