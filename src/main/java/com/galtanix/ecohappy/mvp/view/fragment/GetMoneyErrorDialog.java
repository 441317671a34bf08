/*
 * A non-cancelable dialog that must be built from an Activity. It inflates its layout, binds views
 * with ButterKnife, then creates a wyZ controller and attaches itself so the controller can use
 * mAdContainer. As a gFp, it supplies the container, a layout id and an int array, and receives
 * callbacks that change the visibility of the mLine view. Clicks on close or tv_ok only dismiss;
 * btn_ripple notifies the ErrorDialogListener first. dismiss tears things down in a fixed order:
 * unbind the views, call the controller's cleanup methods, then drop the activity and listener.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.ui.widget.ripple.RippleTextView;
import com.qq.e.comm.cfg.scda.gFp;
import com.qq.e.comm.cfg.scda.vTOL;
import com.qq.e.comm.cfg.scda.wyZ;

public class GetMoneyErrorDialog extends AppCompatDialog implements gFp {
    public Activity activity;
    public wyZ adController;
    @BindView(R.id.rl_ad_container)
    public ViewGroup mAdContainer;
    @BindView(R.id.line)
    public View mLine;
    public ErrorDialogListener mListener;
    public Unbinder unbinder;

    /**
     * The callback fires only from btn_ripple, just before the dialog dismisses itself.
     */
    public interface ErrorDialogListener {
        void onConfirm();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The bindings are cleared after super.dismiss. Because unbind throws once the bindings
        // are cleared, dismiss must run only once per dialog.
        this.unbinder.unbind();
        this.adController.xs();
        this.adController.dispose();
        this.adController.detachView();
        // The activity and listener are dropped last, after the controller calls that came before.
        this.activity = null;
        this.mListener = null;
    }

    @Override
    public ViewGroup getAdContainerView() {
        return this.mAdContainer;
    }

    @Override
    public int RA() {
        return R.layout.layout_ad_result;
    }

    @Override
    public int[] pR() {
        return new int[]{85, 0, 30, 0, 4};
    }

    public GetMoneyErrorDialog(Context context, ErrorDialogListener errorDialogListener) {
        super(context, R.style.dialog);
        // A non-Activity context skips all setup and reaches the RuntimeException below, because
        // the controller is built with the Activity.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
            this.mListener = errorDialogListener;
            setContentView(R.layout.dialog_get_money_error);
            // bind has to follow setContentView, since it looks the views up in the inflated
            // content.
            this.unbinder = ButterKnife.bind(this);
            setupViews();
            // The controller is created after binding, so mAdContainer is already set by the time
            // attachView(this) runs.
            this.adController = new wyZ(this.activity, 120, 131072L, "cashresultad", null, null, "pageBottom", "getCash");
            this.adController.attachView(this);
            // For example, if vTOL.RA() returns 1080, width is 956 and the controller is passed
            // 956 and 948.
            int width = vTOL.RA() - 124;
            this.adController.xs(this.activity, width, width - 8);
            return;
        }
        throw new RuntimeException("must use activity");
    }

    @Override
    public void xs() {
    }

    public void setupViews() {
        setupWindow();
        // With the dialog not cancelable, only the bound buttons close it; back presses and
        // outside touches do not.
        setCancelable(false);
        ((RippleTextView) findViewById(R.id.btn_ripple)).setMask(R.drawable.get_money_btn_bg);
        ((RippleTextView) findViewById(R.id.tv_ok)).setMask(R.drawable.get_money_btn_bg);
    }

    public void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -2;
        attributes.gravity = 17;
        window.setAttributes(attributes);
        // A ColorDrawable of color 0 replaces the theme's window background.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.addFlags(67108864);
    }

    @OnClick({R.id.iv_close, R.id.tv_ok, R.id.btn_ripple})
    public void onViewClick(View view) {
        int id = view.getId();
        // Close and tv_ok dismiss without calling the listener. Any id other than the three bound
        // ones matches no branch and does nothing.
        if (id == R.id.iv_close || id == R.id.tv_ok) {
            dismiss();
        } else if (id != R.id.btn_ripple) {
        } else {
            // The listener is read before dismiss, because dismiss sets mListener to null.
            ErrorDialogListener errorDialogListener = this.mListener;
            if (errorDialogListener != null) {
                errorDialogListener.onConfirm();
            }
            dismiss();
        }
    }

    @Override
    public void xs(boolean flag, boolean secondFlag) {
        // mLine is null once dismiss has unbound the views, so a callback after that point skips
        // the visibility change.
        View view = this.mLine;
        if (view != null) {
            view.setVisibility(0);
            VdsAgent.onSetViewVisibility(view, 0);
        }
    }

    @Override
    public void onAdClose() {
        // Uses the same null guard as xs(boolean, boolean), because unbind nulls mLine.
        View view = this.mLine;
        if (view != null) {
            view.setVisibility(8);
            VdsAgent.onSetViewVisibility(view, 8);
        }
    }
}
