/*
 * Builds a non-cancelable dialog in one of three styles, chosen by an int passed through the
 * fragment arguments: an ad layout with an exit button, or a red-packet layout in an idiom or
 * shake variant. show() stores the type, getLayoutId() reads it back into dialogType and picks the
 * layout, and initView() branches on that field to wire views, analytics events and buttons. Each
 * button ends by dismissing the dialog, after either posting an HoS event on the XZFW bus or
 * starting ExitAppAdActivity. In the ad style, the wyZ presenter made in createPresenter() loads
 * into adContainer, which getAdContainerView() hands back.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.activity.ExitAppAdActivity;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.HoS;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.gFp;
import com.qq.e.comm.cfg.scda.vTOL;
import com.qq.e.comm.cfg.scda.wyZ;

import java.util.List;

public class RetailUserDialog extends BaseMvpDialogFragment implements gFp {

    /**
     * Removes any dialog already attached under the same tag before showing a new one, so repeated
     * calls replace rather than stack copies. The type goes into the arguments under "type_key"
     * rather than a field, so the framework keeps it when it re-creates the fragment, and
     * getLayoutId() reads it back.
     */
    public static RetailUserDialog show(FragmentManager fragmentManager, int type) {
        Fragment fragment = fragmentManager.findFragmentByTag("RetailUserDialog");
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        RetailUserDialog dialog = new RetailUserDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type_key", type);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "RetailUserDialog");
        VdsAgent.showDialogFragment(dialog, fragmentManager, "RetailUserDialog");
        return dialog;
    }

    public Button btnOpen;
    public TextView tvSubtitle;
    public TextView tvLeave;
    public FrameLayout adContainer;

    // 4 shows the ad layout, 2 the idiom style, any other value the shake style
    public int dialogType = 0;
    /**
     * Created in createPresenter(), but only asked to load an ad in the type 4 branch of
     * initView().
     */
    public wyZ adPresenter;

    @Override
    public void createPresenter(List<BasePresenter> list) {
        adPresenter = new wyZ(getActivity(), 127, 17179869184L, "exit_popup", null, null, "pageBottom", "getCash");
        list.add(adPresenter);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        // initView() branches on dialogType, and this is the only place it is read from the
        // arguments; with no arguments it stays 0 and the shake style is used.
        if (getArguments() != null) {
            dialogType = getArguments().getInt("type_key", 0);
        }
        if (4 == dialogType) {
            return R.layout.dialog_custom_2;
        }
        return R.layout.dialog_custom;
    }

    @Override
    public void initView(View root) {
        // Sizes the window from vTOL values and removes decor padding so the layout fills the
        // window. setCancelable(false) then blocks back-press and outside-touch dismissal, leaving
        // the buttons as the only way to close.
        Window window = getDialog().getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = vTOL.iL();
        lp.height = vTOL.pR();
        window.setAttributes(lp);
        setCancelable(false);
        if (4 == dialogType) {
            // adContainer is assigned only in this branch, so getAdContainerView() returns null
            // for the other styles.
            adContainer = root.findViewById(R.id.fl_ad_container);
            View btnExitApp = root.findViewById(R.id.btn_exit_app);
            btnExitApp.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    VpDZ.pR("RetainiknowClick");
                    // Posts an HoS marked through xs(true) on the shared XZFW bus before
                    // dismissing, so the choice reaches bus listeners even though the dialog is
                    // gone.
                    XZFW bus = XZFW.iL();
                    HoS event = new HoS();
                    event.xs(true);
                    bus.pR(event);
                    dismissAllowingStateLoss();
                }
            });
            // The ad is requested with the width from vTOL.RA() and a second size 16 smaller, e.g.
            // 360 gives 360 and 344.
            int width = vTOL.RA();
            adPresenter.xs(getActivity(), width, width - 16);
            VpDZ.pR("RetainShow", "ifFirst", QGd.iL("GoLdCoinRetain_ifFirst") ? "Firstin" : "UnFirstin", "RetainStyle", "GoLdCoinRetain");
        } else {
            btnOpen = root.findViewById(R.id.btn_open);
            tvLeave = root.findViewById(R.id.tv_leave);
            tvSubtitle = root.findViewById(R.id.tv_title);
            Button btnOpen = root.findViewById(R.id.btn_open);
            LottieAnimationView ivRedPacket = root.findViewById(R.id.iv_red_packet);
            // INVISIBLE rather than GONE keeps the subtitle's space in the layout for the shake
            // style, so the views around it don't shift.
            int subtitleVisibility = 2 == dialogType ? View.VISIBLE : View.INVISIBLE;
            tvSubtitle.setVisibility(subtitleVisibility);
            VdsAgent.onSetViewVisibility(tvSubtitle, subtitleVisibility);
            if (2 == dialogType) {
                ivRedPacket.setImageDrawable(getResources().getDrawable(R.drawable.ic_red_packet));
                btnOpen.setText("领取现金红包奖励");
                tvLeave.setText("残忍离开");
                VpDZ.pR("RetainShow", "ifFirst", QGd.iL("IdiomRetain_ifFirst") ? "Firstin" : "UnFirstin", "RetainStyle", "IdiomRetain");
            } else {
                // The shake style sets the animation to vTOL.xs(234) square and the button's top
                // margin to vTOL.xs(38). The cast requires btn_open's parent to be a
                // ConstraintLayout and throws ClassCastException otherwise.
                ConstraintLayout.LayoutParams buttonParams = (ConstraintLayout.LayoutParams) btnOpen.getLayoutParams();
                buttonParams.topMargin = vTOL.xs(38.0F);
                btnOpen.setLayoutParams(buttonParams);
                ivRedPacket.setAnimation("shake_retain.json");
                ViewGroup.LayoutParams layoutParams = ivRedPacket.getLayoutParams();
                layoutParams.width = vTOL.xs(234.0F);
                layoutParams.height = vTOL.xs(234.0F);
                ivRedPacket.setLayoutParams(layoutParams);
                ivRedPacket.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivRedPacket.loop(true);
                ivRedPacket.playAnimation();
                btnOpen.setText("打开红包");
                tvLeave.setText("下次再来");
                VpDZ.pR("RetainShow", "ifFirst", QGd.iL("ShakeRetain_ifFirst") ? "Firstin" : "UnFirstin", "RetainStyle", "ShakeRetain");
            }
            btnOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    VpDZ.pR(2 == dialogType ? "RetainIdiomReClick" : "RetainShakeRedPackClick");
                    // The event carries 1 for the idiom style and 2 otherwise, e.g. type 0 or 3
                    // posts 2, so the two styles stay distinguishable to whoever reads the event.
                    int result = 2 == dialogType?1:2;
                    XZFW bus = XZFW.iL();
                    HoS event = new HoS();
                    event.xs(result);
                    bus.pR(event);
                    dismissAllowingStateLoss();
                }
            });
            root.findViewById(R.id.tv_leave).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    VpDZ.pR(2== dialogType ? "RetainleaveClick" : "RetainnexttimeClick");
                    // Leaving posts no bus event; it opens ExitAppAdActivity and then dismisses.
                    Intent intent = new Intent(getActivity(), ExitAppAdActivity.class);
                    startActivity(intent);
                    dismissAllowingStateLoss();
                }
            });
        }

    }

    @Override
    public ViewGroup getAdContainerView() {
        return adContainer;
    }

    @Override
    public void xs() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void xs(boolean muted, boolean isEnabled) {

    }

    @Override
    public void initListener(View rootView) {

    }

    /**
     * Returns a new five-value array on each call, identical to AnswerQuestionFragment's values
     * for the same gFp method.
     */
    @Override
    public int[] pR() {
        return new int[]{
                85,
                0,
                30,
                0,
                4};
    }

    @Override
    public int RA() {
        return R.layout.layout_ad_container;
    }
}
