/*
 * Shows a centered, full-width, non-cancelable result dialog whose close and collect buttons both
 * hand control to the host activity. Clicks arrive through the ButterKnife-bound onViewClicked,
 * which forwards the pressed view's id to BaseRedBagActivity.closeActivity. Nothing in this class
 * dismisses the dialog.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.activity.BaseRedBagActivity;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class GoldResultDialog extends BaseMvpDialogFragment {
    @BindView(R.id.close_dialog)
    public ImageView mCloseDialog;
    @BindView(R.id.collect_gold_coins)
    public ImageView mCollectGoldCoins;
    @BindView(R.id.number_of_gold_coins)
    public TextView mNumberOfGoldCoinsAmount;

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initView(View view) {
        Dialog mDialog = getDialog();
        Window window = mDialog.getWindow();
        // A transparent background and zero decor padding let the layout's own shape fill the
        // window edge to edge at full width.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Back and outside touches are both disabled, so the two buttons are the only way out that
        // this class offers.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_result;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.close_dialog, R.id.collect_gold_coins})
    public void onViewClicked(View view) {
        // Under any other host activity the click is ignored and the dialog stays open; passing
        // the view id lets closeActivity tell close from collect.
        if (getActivity() instanceof BaseRedBagActivity) {
            ((BaseRedBagActivity) getActivity()).closeActivity(view.getId());
        }
    }
}
