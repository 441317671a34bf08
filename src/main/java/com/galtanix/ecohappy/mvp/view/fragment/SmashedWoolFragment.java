/*
 * Shows a vertical list of link items; tapping a row or its receive button opens the item in an
 * installed app or a browser. createPresenter registers a presenter and a reporter. The presenter
 * is queried each time the page is shown, and results arrive through kE, which refills the
 * adapter. A tap goes through handleItemClick, which records a stats event and, for items whose
 * vx() is 1, opens the link only inside the reporter's callback. openItemLink raises a
 * touch-blocking loading overlay, then tries an app link, the stock browser, or a chooser, in that
 * order.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.presenter.SmashedWoolPresenter;
import com.galtanix.ecohappy.mvp.view.adapter.SmashedWoolAdapter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.qq.e.comm.cfg.scda.BaN;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.QYD;
import com.qq.e.comm.cfg.scda.Rja;
import com.qq.e.comm.cfg.scda.RvB;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.ooT;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 砸羊毛
 */
public class SmashedWoolFragment extends BaseMvpFragment implements Rja {

    /**
     * Compared with the trimmed iL() value in handleItemClick to pick which stats event to record.
     */
    public static final String ELE_NAME = "ele_waimai";
    public static final String MT_NAME = "meit_waimai";
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Created in initView. kE and both click listeners use it, so kE must not run before initView.
     */
    public SmashedWoolAdapter adapter;

    public SmashedWoolPresenter presenter;
    @BindView(R.id.ll_loading)
    public LinearLayout mllLoading;
    @BindView(R.id.loading)
    public ImageView mLoading;

    public static SmashedWoolFragment newInstance() {
        Bundle args = new Bundle();
        SmashedWoolFragment fragment = new SmashedWoolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_smashedwool;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sets dark status-bar icons and keyboard-aware layout. When the keyboard closes, focus
        // goes back to the fragment's root view, so no input field keeps it.
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                if (!isPopup) {
                    getView().requestFocus();
                }
            }
        }).init();
    }

    @Override
    public void initView(View view) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new SmashedWoolAdapter(getContext());
        // A row tap and a tap on the btn_receive child both lead to handleItemClick. A null item
        // at the position is ignored.
        adapter.setOnItemClickListener(new QYD.dr() {
            @Override
            public void xs(QYD baseAdapter, View itemView, int position) {
                ooT data = adapter.getItem(position);
                if (data != null) {
                    handleItemClick(data);
                }
            }
        });
        adapter.setOnItemChildClickListener(new QYD.vo() {
            @Override
            public void xs(QYD baseAdapter, View itemView, int position) {

                // Clicks reported by any other child view are ignored.
                if (R.id.btn_receive == itemView.getId()) {
                    ooT data = adapter.getItem(position);
                    if (data != null) {
                        handleItemClick(data);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

        // swallow touches while the loading overlay is shown
        mllLoading.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        presenter = new SmashedWoolPresenter(getContext());
        presenters.add(presenter);

        // The reporter is built with this fragment as its first argument and is added to the same
        // presenter list as the presenter.
        reporter = new RvB(
                this,
                8796093022208L,
                "ym",
                "ym",
                "ym",
                "ym"
        );
        presenters.add(reporter);
    }

    /**
     * Created on the first kE call, then cleared and refilled on each later call, so the adapter
     * always receives the same list instance.
     */
    public List<ooT> items;

    /**
     * A null or empty datas leaves items empty, so the adapter gets an empty list and shows no
     * rows.
     */
    @Override
    public void kE(List<ooT> datas) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        if (datas != null && !datas.isEmpty()) {
            items.addAll(datas);
        }
        adapter.setNewData(items);
    }

    /**
     * Each time the page becomes visible the link data is queried again, and any overlay left up
     * by openItemLink is hidden, for example when the user returns from the opened app.
     */
    @Override
    public void onPageShow() {
        super.onPageShow();

        presenter.queryWoolRedPacketLink();

        hideLoading2();
    }

    /**
     * The VdsAgent call reports the visibility change to the analytics SDK. Both hide and show
     * pair it with setVisibility.
     */
    public void hideLoading2() {
        mllLoading.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mllLoading, View.GONE);
    }

    public void showLoading3() {
        mllLoading.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mllLoading, View.VISIBLE);
        // Turns one full circle per second around the image's center and repeats indefinitely.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        mLoading.startAnimation(rotate);
    }

    public RvB reporter;

    public final void handleItemClick(ooT data) {

        //统计
        if (data.iL().trim().equals(MT_NAME)) {
            VpDZ.pR("MeituanCick");
        } else if (data.iL().trim().equals(ELE_NAME)) {
            VpDZ.pR("ErLeMeClick");
        }

        // When vx() is 1, BaN.xs is called with the fragment manager first. The no-arg BaN.xs and
        // openItemLink then run only inside the reporter's callback, so the link opens only if
        // that callback runs.
        if (data.vx() == 1) {
            BaN.xs(getActivity().getSupportFragmentManager());
            reporter.xs(getActivity(), new OosC(1) {
                @Override
                public void run() {
                    BaN.xs();
                    openItemLink(data);
                }
            });
        } else {
            openItemLink(data);
        }
    }

    public final void openItemLink(ooT data) {
        if (data == null) {
            return;
        }
        // The overlay goes up before the attempt. A thrown exception is logged and hides the
        // overlay; otherwise onPageShow hides the overlay again.
        showLoading3();

        // An empty name is not trimmed, and isPackageInstalled treats it as not installed.
        String packageName = data.kE();
        if (!packageName.isEmpty()) {
            packageName = packageName.trim();
        }

        try {
            // If the package is installed, RA() is joined with the URL-encoded xs() and opened
            // with a VIEW intent. Otherwise xs() is opened explicitly in the stock Android browser
            // if that package exists, or offered through a chooser if it does not. Any exception
            // along the way is logged and hides the overlay.
            if (isPackageInstalled(getContext(), packageName)) {
                String mtLink = data.RA() + URLEncoder.encode(data.xs());
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mtLink)));
            } else {
                if (isPackageInstalled(getContext(), "com.android.browser")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(data.xs());
                    intent.setData(content_url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                    startActivity(intent);
                } else {
                    //OPEN BROWSER
                    openBrowserChooser(getContext(), data.xs());
                }
            }
        } catch (Exception e) {
            PBka.xs("JumpIntentAppAndBrowser", "JumpIntentAppAndBrowser Exception");
            hideLoading2();
        }
    }

    /**
     * Builds an implicit VIEW intent and starts a chooser on the given context only when some
     * activity resolves it. Otherwise it only logs, and the overlay stays until onPageShow hides
     * it.
     */
    public void openBrowserChooser(Context mContext, String open_link_url) {

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(open_link_url);
        intent.setData(content_url);

        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            PBka.xs("openBrowser", "haoran = " + intent.resolveActivity(mContext.getPackageManager()).getClassName());

            mContext.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            PBka.xs("JumpIntentAppAndBrowser", "链接错误或无浏览器");
        }
    }

    /**
     * Returns false for a null or empty name, and for any exception from getPackageInfo, such as
     * NameNotFoundException when the package is absent. Flags 0 asks for no extra package details.
     */
    public boolean isPackageInstalled(Context context, String packageName) {

        if (TextUtils.isEmpty(packageName)) {

            return false;
        }

        try {
            context.getPackageManager().getPackageInfo(packageName, 0);

            return true;

        } catch (Exception e) {

            return false;

        }

    }

}
