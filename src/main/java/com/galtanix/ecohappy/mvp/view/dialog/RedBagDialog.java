/*
 * An activity built on BaseRedBagActivity that hosts an OtherRedBagFragment chosen by an integer
 * type passed in its intent. startActivity puts the type in a bundle and launches through
 * startNewTaskWithBundle, and getAdSpaceId turns the same type into a flag value. The activity
 * finishes itself when an xKI event arrives whose xs() is false, or after closeActivity sends an
 * Mdd carrying the type.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galtanix.ecohappy.mvp.view.activity.BaseRedBagActivity;
import com.galtanix.ecohappy.mvp.view.fragment.OtherRedBagFragment;
import com.evvemex.base.framework.BaseMvpFragment;
import com.qq.e.comm.cfg.scda.Mdd;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.xKI;

import org.greenrobot.eventbus.ThreadMode;

public class RedBagDialog extends BaseRedBagActivity {
    /**
     * Copied from the intent in onCreate; it is 0 when the extra is absent.
     */
    public int type;

    public static void startActivity(Context context,int type){
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        BaseRedBagActivity.startNewTaskWithBundle(context,RedBagDialog.class,bundle);
    }

    @Override
    public long getAdSpaceId() {
        // Reads the intent directly, so the result does not depend on onCreate having set type; a
        // null intent counts as type 0 and gives flag 0.
        return getFlagForType(getIntent() != null ? getIntent().getIntExtra("type", 0) : 0);
    }

    @Override
    public BaseMvpFragment createFragment() {
        return OtherRedBagFragment.createWithType(getIntent().getIntExtra("type", 0));
    }

    @Override
    public boolean isDirectMode() {
        return false;
    }

    @Override
    public boolean canBackFinish() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.type = getIntent().getIntExtra("type", 0);
    }

    /**
     * Example: type 3 shares a case with 2 and 4 and returns 1 << 5 = 32; type 7 returns 1 << 12 =
     * 4096; any type outside 1 to 7 returns 0.
     */
    public final long getFlagForType(int type) {
        switch (type) {
            case 1:  return 1 << 4;
            case 2:
            case 3:
            case 4:  return 1 << 5;
            case 5:  return 1 << 6;
            case 6:
            case 7:  return 1 << 12;
            default: return 0;
        }
    }

    /**
     * The annotation asks for the MAIN thread mode, so finish() is called on the main thread.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(xKI success){
        if(!success.xs()){
            finish();
        }
    }

    @Override
    public void showRedBagResult(long flag, String taskId, String data) {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void closeActivity(int reward) {
        // Sends an Mdd built from false and this activity's type before finishing.
        XZFW.iL().pR(new Mdd(false, this.type));
        finish();
    }
}
