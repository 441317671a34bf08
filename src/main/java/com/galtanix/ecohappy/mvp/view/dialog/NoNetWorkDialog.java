/*
 * Shows a small centered, non-cancelable dialog with a title and up to two buttons, set up
 * entirely from textResIds and two callbacks the caller provides. initView sizes the window, then
 * applies the three text resources, or dismisses at once if they are missing. The ButterKnife
 * click handlers onLeftClick and onRightClick only invoke the matching callback. Both callbacks
 * are dropped in onDestroyView.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class NoNetWorkDialog extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_left)
    public TextView mTvLeft;
    @BindView(R.id.tv_right)
    public TextView mTvRight;

    // Title, left button and right button text resources; a value <= 0 hides that button.
    public int[] textResIds;
    /**
     * Invoked by onRightClick; this class does not dismiss the dialog on a click, so the callback
     * has to do that if it is needed.
     */
    public ButtonClickCallback rightCallback;
    public ButtonClickCallback leftCallback;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_no_network;
    }

    @Override
    public void initView(View view) {
        Dialog mDialog = getDialog();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        // The fragment-level flag is set too, because DialogFragment keeps its own cancelable
        // setting apart from the dialog's.
        setCancelable(false);
        // textResIds must be assigned before the view is created; null or any length other than 3
        // closes the dialog without showing any text.
        if (textResIds == null || textResIds.length != 3) {
            dismissAllowingStateLoss();
            return;
        }
        mTvTitle.setText(textResIds[0]);
        if (textResIds[1] <= 0) {
            mTvLeft.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvLeft, View.GONE);
        } else {
            mTvLeft.setText(textResIds[1]);
        }
        if (textResIds[2] <= 0) {
            mTvRight.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvRight, View.GONE);
        } else {
            mTvRight.setText(textResIds[2]);
            // Example: for {title, 0, ok} the left button is hidden and the right button's start
            // margin is set to 0, so it is not shifted by a gap meant for the left one; the cast
            // requires the parent to be a LinearLayout.
            if (textResIds[1] <= 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvRight.getLayoutParams();
                layoutParams.setMarginStart(0);
                mTvRight.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the callbacks releases whatever they reference, so a recreated view has no
        // callbacks until they are set again.
        rightCallback = null;
        leftCallback = null;
    }

    @Override
    public void initListener(View view) {

    }

    @OnClick(R.id.tv_left)
    public void onLeftClick() {
        // With no callback set, a click does nothing and the dialog stays open.
        if (leftCallback != null) {
            leftCallback.onClick();
        }
    }

    @OnClick(R.id.tv_right)
    public void onRightClick() {
        if (rightCallback != null) {
            rightCallback.onClick();
        }
    }

    /**
     * A single-method callback lets callers pass a lambda for either button.
     */
    public interface ButtonClickCallback {
        void onClick();
    }
}
