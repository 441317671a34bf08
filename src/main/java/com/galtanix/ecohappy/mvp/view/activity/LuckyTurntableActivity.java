/*
 * Hosts the lucky-turntable flow. initView shows a SudokuFragment for the "ub" extra and sets
 * Tux.vx().pR(true). An nFb event swaps in a RedBagResultFragment. A yHP event clears the Tux
 * flag, posts an EventCheckSign through XZFW if Tux.vx().RA() was set, and finishes. onDestroy
 * clears the Tux flag again, so it is reset however the screen ends.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.EventCheckSign;
import com.galtanix.ecohappy.mvp.view.fragment.RedBagResultFragment;
import com.galtanix.ecohappy.mvp.view.fragment.SudokuFragment;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.Tux;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.nFb;
import com.qq.e.comm.cfg.scda.yHP;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class LuckyTurntableActivity extends BaseMvpActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_lucky_turntable;
    }

    @Override
    public void createPresenter(List<BasePresenter> list) {

    }

    @Override
    public void initView() {
        Tux.vx().pR(true);
        Intent intent = getIntent();
        // Without an intent the empty string is used. getStringExtra returns null when the extra
        // is missing, so ub can still be null.
        String ub = intent != null ? intent.getStringExtra("ub") : "";
        SudokuFragment.show(this, ub);
    }

    /**
     * Starts from IXaG's context rather than an activity, so FLAG_ACTIVITY_NEW_TASK is needed for
     * startActivity to succeed.
     */
    public static void launch(String ub) {
        Intent intent = new Intent(IXaG.getContext(), LuckyTurntableActivity.class);
        intent.putExtra("ub", ub);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context cxt = IXaG.getContext();
        cxt.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Also reached when the screen closes without a yHP event, so the flag set in initView is
        // always cleared.
        Tux.vx().pR(false);
        super.onDestroy();
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onShowResultEvent(nFb event) {
        showRedBagResult();
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onResultCloseEvent(yHP event) {
        Tux.vx().pR(false);
        // Post the pending sign check once the result popup is closed
        if (Tux.vx().RA()) {
            // The flag is cleared before posting, so a repeated close event does not post a second
            // EventCheckSign.
            Tux.vx().RA(false);
            XZFW.iL().pR(new EventCheckSign());
        }
        finish();
    }

    public final void showRedBagResult() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The 131072 and the two tag strings are passed to newInstance as they stand.
        Fragment fragment = RedBagResultFragment
                .newInstance(131072,
                "cashRedPacket", "CashRedPacketResultPopup");
        // Adds the fragment into R.id.container when it is not attached, otherwise shows it. The
        // VdsAgent calls receive each transaction call's return value, so the transaction itself
        // still runs.
        if (!fragment.isAdded()) {
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, fragment,
                    transaction.add(R.id.container, fragment));
        } else {
            VdsAgent.onFragmentShow(transaction, fragment, transaction.show(fragment));
        }
        // commitAllowingStateLoss lets the commit run after state has been saved. The cost is that
        // the transaction can be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
