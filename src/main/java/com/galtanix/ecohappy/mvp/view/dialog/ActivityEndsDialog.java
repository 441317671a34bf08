/*
 * Shows a centred popup with a close icon and a second button. Both buttons only dismiss it, and
 * every dismissal then posts an ActivityEndEvent from onDismiss. show attaches a fresh instance
 * under the tag "ActivityEnds". initView styles the window and blocks cancelling, and initData
 * routes both buttons' clicks to initListener.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.ActivityEndEvent;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;

import java.util.List;

public class ActivityEndsDialog extends BaseMvpDialogFragment {
    @BindView(R.id.close_dialog)
    public ImageView mCloseDialog;
    @BindView(R.id.open_new_red_envelope)
    public TextView mOpenNewRedEnvelope;

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }


    public static void show(FragmentActivity activity) {
        Bundle args = new Bundle();
        Fragment fragment = new ActivityEndsDialog();
        fragment.setArguments(args);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // ft.add runs as an argument of the VdsAgent call, so the add has to stay if that wrapper
        // call is ever taken out.
        VdsAgent.onFragmentTransactionAdd(ft, fragment, "ActivityEnds", ft.add(fragment, "ActivityEnds"));
        // commitAllowingStateLoss lets show run after the activity has saved its state, where a
        // plain commit would throw.
        ft.commitAllowingStateLoss();

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_end_dialog;
    }

    @Override
    public void initData() {
        mCloseDialog.setOnClickListener(this::initListener);
        mOpenNewRedEnvelope.setOnClickListener(this::initListener);

    }

    @Override
    public void initListener(View v) {
        VdsAgent.lambdaOnClick(v);
        // Either button just dismisses; the event is sent from onDismiss, so it also goes out for
        // any other dismissal.
        if (v == mCloseDialog||v==mOpenNewRedEnvelope) {
            getDialog().dismiss();
        }
    }

    @Override
    public void initView(View view) {
        VpDZ.pR("RewardExpirePopup");
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A transparent background and zero decor padding leave only the layout's own shape
        // visible, stretched to full width and as tall as its content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Back and outside taps cannot close it, so the two buttons are the user's only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every dismissal path, before the base class handles the dismiss.
        XZFW.iL().pR(new ActivityEndEvent());
        super.onDismiss(dialog);
    }

}
