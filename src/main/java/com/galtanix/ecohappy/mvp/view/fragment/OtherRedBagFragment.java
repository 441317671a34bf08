/*
 * Runs a red packet dialog in one of seven variants chosen by an integer type stored in its
 * arguments. initView uses the type to show one of three layouts, animate that layout's open
 * button and pass a popup name to VpDZ.pR. The same type then drives the countdown text and the
 * close button, and the lookup methods turn it into a number, a scene tag and a result popup name
 * for the base class. Clicks on the open buttons call openRedBag. The close button calls
 * configPresenter.pR, posts an Mdd carrying the type through XZFW.iL().pR and then finishes.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.BbX;
import com.qq.e.comm.cfg.scda.Mdd;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.vMN;

public class OtherRedBagFragment extends BaseRedBagFragment implements BbX  {
    @BindView(R.id.iv_redbag_bg)
    public ImageView ivRedbagBg;
    @BindView(R.id.iv_redbag_open)
    public ImageView ivRedbagOpen;
    @BindView(R.id.rl_redbag_dialogview)
    public RelativeLayout rlRedbagDialogview;
    @BindView(R.id.rl_redbag_dialogview2)
    public LinearLayout rlRedbagDialogview2;
    @BindView(R.id.iv_redbag_open2)
    public ImageView ivRedbagOpen2;
    @BindView(R.id.rl_redbag_dialogview3)
    public LinearLayout rlRedbagDialogview3;
    @BindView(R.id.iv_redbag_open3)
    public ImageView ivRedbagOpen3;
    @BindView(R.id.ad_container)
    public FrameLayout mAdContainer;
    @BindView(R.id.iv_redbag_close)
    public ImageView ivRedbagClose;
    @BindView(R.id.tv_redbag_time)
    public TextView tvRedbagTime;


    /**
     * Set from the arguments in initView; initListener, showCloseButton, updateCountdown and the
     * close click use this copy, while getRedBagType, getPopupName and getPageTag read the
     * arguments again.
     */
    public int type;

    /**
     * The type must come through this factory, since every reader falls back to 0 when the
     * argument is missing, and 0 shows no layout and maps to 0 or null.
     */
    public static OtherRedBagFragment createWithType(int type) {
        Bundle args = new Bundle();
        OtherRedBagFragment dialog = new OtherRedBagFragment();
        args.putInt("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return  R.layout.dialog_fragment_redbag;
    }

    @Override
    public void initView( View view) {
        // The base setup runs first, before any layout for the type is made visible.
        super.initView(view);

        // Types outside 1 to 7, including the default 0, match no case, so none of the three
        // layouts is made visible here.
        type = getArguments().getInt("type", 0);
        switch (type) {
            case 1: {
                VpDZ.pR("SportRedPacketPopup");
                rlRedbagDialogview.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlRedbagDialogview, View.VISIBLE);
                animateView(ivRedbagOpen);
                break;
            }
            // Types 2, 3 and 4 share layout 2 and the same popup name; type 5 uses the same layout
            // and differs only in its name.
            case 2:
            case 3:
            case 4: {
                VpDZ.pR("LuckyRedPacketPopup");
                rlRedbagDialogview2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlRedbagDialogview2, View.VISIBLE);
                animateView(ivRedbagOpen2);
                break;
            }
            case 5: {
                VpDZ.pR("SuspendedRedPacketPopup");
                rlRedbagDialogview2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlRedbagDialogview2, View.VISIBLE);
                animateView(ivRedbagOpen2);
                break;
            }
            case 6: {
                // Types 6 and 7 share layout 3 and differ in the flag passed to QGd.vo; type 6
                // also sends an ifFirst value chosen by QGd.pR for the same popup name.
                QGd.vo(true);
                VpDZ.pR("LuckydrawRedPacketPopup",
                        "ifFirst",
                        QGd.pR("LuckydrawRedPacketPopup") ? "Firstin" : "UnFirstin");
                rlRedbagDialogview3.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlRedbagDialogview3, View.VISIBLE);
                animateView(ivRedbagOpen3);
                break;
            }
            case 7: {
                QGd.vo(false);
                VpDZ.pR("BottomRedPacketPopup");
                rlRedbagDialogview3.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlRedbagDialogview3, View.VISIBLE);
                animateView(ivRedbagOpen3);
                break;
            }

        }

        // Only types 1 to 5 call vMN.pR().kE with the activity, while onPause calls vMN.pR().xs()
        // for every type.
        if (1 == type || 2 == type || 3 == type || 4 == type || 5 == type) {
            vMN.pR().kE(getActivity());
        }
    }

    @Override
    public void initData() {
        super.initData();
        // configPresenter is inherited, and xs is called with the same arguments for every type.
        configPresenter.xs(getActivity(), 1, false, true, null);
    }

    @Override
    public void initListener(View view) {
        // Type 7 shows the countdown text as soon as listeners are set up; the other types show it
        // on the first updateCountdown call.
        if (type == 7) {
            tvRedbagTime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvRedbagTime, View.VISIBLE);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        vMN.pR().xs();
    }

    @Override
    public long getRedBagType() {
        // Reads the type from the arguments, or uses 0 when there are none, and maps it through
        // getDurationForType; for example, type 3 gives 32.
        return getDurationForType(getArguments() != null ? getArguments().getInt("type", 0) : 0);
    }

    @Override
    public boolean isAutoReturn() {
        return false;
    }

    @Override
    public boolean isAutoSwitchBlocked() {
        return false;
    }

    @Override
    public ViewGroup No() {
        return null;
    }
    @Override
    public ViewGroup getAdContainer() {
        return mAdContainer;
    }

    @Override
    public void showCloseButton() {
        // Every type from 1 to 7 swaps the countdown text for the close button; any other type
        // leaves both unchanged.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                tvRedbagTime.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvRedbagTime, View.GONE);
                ivRedbagClose.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Maps type 1 to 16, types 2 to 4 to 32, type 5 to 64 and types 6 and 7 to 4096; anything else
     * gives 0.
     */
    public final long getDurationForType(int type) {
        if (type == 1) {
            return 16;
        }
        if (type == 2 || type == 3 || type == 4) {
            return 32;
        }
        if (type == 5) {
            return 64;
        }
        if (type == 6 || type == 7) {
            return 4096;
        }
        return 0;
    }

    /**
     * Groups types the same way as getDurationForType; an unknown type gives null.
     */
    public final String getSceneForType(int type) {
        if (type == 1) {
            return "STEP_RED_SCENE";
        }
        if (type == 2 || type == 3 || type == 4) {
            return "LUCK_RED_SCENE";
        }
        if (type == 5) {
            return "SUSPENDED_RED_SCENE";
        }
        if (type == 6 || type == 7) {
            return "LUCKTURNTABLE_RED_SCENE";
        }
        return null;
    }

    @OnClick({R.id.iv_redbag_close,R.id.iv_redbag_open, R.id.iv_redbag_open2, R.id.iv_redbag_open3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_redbag_close:
                // Close calls configPresenter.pR, posts an Mdd holding true and the current type
                // through XZFW.iL().pR, and then finishes the dialog, in that order.
                configPresenter.pR();
                XZFW.iL().pR(new Mdd(true, type));
                finish();
                break;
            case R.id.iv_redbag_open:
            case R.id.iv_redbag_open2:
            case R.id.iv_redbag_open3:
                // vMN.pR().iL runs with the context before openRedBag, for each of the three open
                // buttons.
                vMN.pR().iL(getContext());
                openRedBag();
                break;
        }
    }

    @Override
    public void updateCountdown(long remainSecond) {
        // For types 1 to 7 the remaining seconds are shown with an S suffix, so 5 becomes 5S, and
        // the text is made visible in case it was hidden.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                tvRedbagTime.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvRedbagTime, View.VISIBLE);
                tvRedbagTime.setText(remainSecond + "S");
                break;
        }
    }
    /**
     * Unlike the scene lookup, types 6 and 7 get separate result popup names here; unknown types
     * give null.
     */
    public final String getResultPopupForType(int type) {
        if (type == 1) {
            return "SportRedPacketResultPopup";
        }
        if (type == 2 || type == 3 || type == 4) {
            return "LuckyRedPacketResultPopup";
        }
        if (type == 5) {
            return "SuspendedRedPacketResultPopup";
        }
        if (type == 6) {
            return "LuckydrawResultPopup";
        }
        if (type == 7) {
            return "BottomRedPacketResultPopup";
        }
        return null;
    }

    @Override
    public String getPopupName() {
        // Reads the arguments rather than the type field, so its answer does not depend on
        // initView having run.
        return getResultPopupForType(getArguments() != null ? getArguments().getInt("type", 0) : 0);
    }

    @Override
    public String getPageTag() {
        return getSceneForType(getArguments() != null ? getArguments().getInt("type", 0) : 0);
    }
}
