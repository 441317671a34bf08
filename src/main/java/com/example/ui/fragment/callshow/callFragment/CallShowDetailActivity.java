/*
 * Hosts a CallShowDetailFragment built from extras that the static starters write. initView picks
 * the custom-item path when ex_from is 4, and otherwise builds the fragment from type, page,
 * position and record extras. It then adds the fragment to fl_fragment and registers a
 * close-system-dialogs receiver. Back presses and activity results go to the fragment, and
 * onDestroy unregisters the receiver.
 */
package com.example.ui.fragment.callshow.callFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentTransaction;

import com.components.BaseMvpActivity;
import com.example.libmarketui.R;
import com.example.ui.fragment.callshow.SpDataManager;
import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class CallShowDetailActivity extends BaseMvpActivity {
    public CallShowDetailFragment mFragment;
    public CloseSystemDialogsReceiver innerReceiver = null;
    public boolean checkingSpecUser = false;

    /**
     * Adds no presenters to the list.
     */
    @Override
    public void createPresenter(List<BasePresenter> abstractBasePresenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_show;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int from;
        int defaulFrom = 2;
        // Without ex_from, from falls back to 2, which takes the newInstance branch.
        from = intent.getIntExtra("ex_from", defaulFrom);
        // Only startActivityFromCustom writes 4; that path reads the serialized item and the
        // upload flag, which defaults to true.
        if (from == 4) {
            // 来自用户使用DIY上传的路径
            mFragment = CallShowDetailFragment.newInstanceFromCustom(
                    (MainClassifyReviewResponse.ShowListBean) intent.getSerializableExtra("ex_video_data"),
                    intent.getBooleanExtra("ex_show_upload", true));
        } else {
            // Reading ex_from again with from as default yields the same value. Missing extras
            // give type 1, page 1, position 0, a null page record and first false; the first
            // starter sets neither the record nor the first flag, and the second sets no first
            // flag.
            mFragment = CallShowDetailFragment.newInstance(
                    intent.getIntExtra("ex_from", from),
                    intent.getIntExtra("ex_type", 1),
                    intent.getIntExtra("ex_page", 1),
                    intent.getIntExtra("ex_position", 0),
                    intent.getIntegerArrayListExtra("ex_page_record"),
                    intent.getBooleanExtra("ex_first", false));
        }
        // The fourth argument calls transaction.add, so the fragment is added while the arguments
        // are evaluated, before VdsAgent sees the result.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_fragment, mFragment, transaction.add(R.id.fl_fragment, mFragment));
        // Commits even if instance state was already saved, at the risk that this add is lost on
        // restore.
        transaction.commitAllowingStateLoss();
        // The null check keeps the receiver registered once per instance; the SpDataManager flag
        // is set only alongside that first registration.
        if (innerReceiver == null) {
            innerReceiver = new CloseSystemDialogsReceiver();
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            registerReceiver(innerReceiver, intentFilter);
            SpDataManager.setEnterCallShowDetailActivity(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result also goes to the fragment after the base handling; nothing is forwarded if
        // initView has not created it.
        if (null != mFragment) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void startActivity(Context context, int from, int type, int page, int position) {
        Intent intent = new Intent(context, CallShowDetailActivity.class);
        intent.putExtra("ex_from", from);
        intent.putExtra("ex_type", type);
        intent.putExtra("ex_page", page);
        intent.putExtra("ex_position", position);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, int from, int type, int page, int position,
                                     ArrayList<Integer> pageRecord) {
        Intent intent = new Intent(context, CallShowDetailActivity.class);
        intent.putExtra("ex_from", from);
        intent.putExtra("ex_type", type);
        intent.putExtra("ex_page", page);
        intent.putExtra("ex_position", position);
        intent.putIntegerArrayListExtra("ex_page_record", pageRecord);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, int from, int type, int page, int position,
                                     ArrayList<Integer> pageRecord, boolean fromInner) {
        Intent intent = new Intent(context, CallShowDetailActivity.class);
        intent.putExtra("ex_from", from);
        intent.putExtra("ex_type", type);
        intent.putExtra("ex_page", page);
        intent.putExtra("ex_position", position);
        intent.putIntegerArrayListExtra("ex_page_record", pageRecord);
        intent.putExtra("ex_first", fromInner);
        context.startActivity(intent);
    }

    /**
     * The item is stored as a Serializable extra and cast back in initView's ex_from 4 branch.
     */
    public static void startActivityFromCustom(Context context,
                                               MainClassifyReviewResponse.ShowListBean showListBean, boolean showUpload) {
        Intent intent = new Intent(context, CallShowDetailActivity.class);
        intent.putExtra("ex_from", 4);
        intent.putExtra("ex_video_data", showListBean);
        intent.putExtra("ex_show_upload", showUpload);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets first say; the default back handling runs only when there is no
        // fragment or the fragment returns false.
        if (mFragment == null || !mFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registration happened, matching the single registerReceiver call
        // in initView.
        if (innerReceiver != null) {
            unregisterReceiver(innerReceiver);
        }
    }

    /**
     * Non-static inner class, so it can reach the outer activity's mFragment.
     */
    public class CloseSystemDialogsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();

            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                // Only broadcasts carrying a reason extra count; the value is never compared, so
                // any reason clears the guide flag.
                String reason = intent.getStringExtra("reason");
                if (reason != null) {
                    // mFragment is assigned in initView before the receiver is registered, so it
                    // is set when this runs.
                    if (mFragment.mGuideSetLayoutShow) {
                        mFragment.mGuideSetLayoutShow = false;
                    }
                }
            }
        }
    }
}
