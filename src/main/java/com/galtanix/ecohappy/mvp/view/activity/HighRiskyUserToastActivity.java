/*
 * Full-screen risk notice with no presenter. initView calls QGd.pR(true). The back key is
 * swallowed, so the close button is the only way out. That button posts a BNh event on XZFW.iL()
 * and does not finish the activity itself.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.Context;
import android.view.KeyEvent;

import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.BNh;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.XZFW;

import java.util.List;

public class HighRiskyUserToastActivity extends BaseMvpActivity {

    public static void startActivity(Context context){
        context.startActivity(new android.content.Intent(context, HighRiskyUserToastActivity.class));
    }


    @Override
    public void createPresenter(List<BasePresenter> list) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_risk_user_toast;
    }

    @Override
    public void initImmersionBar() {
        // The immersion bar is applied with default settings.
        ImmersionBar.with(this)
                .init();
    }

    @Override
    public void initView() {
        QGd.pR(true);
    }

    @OnClick({R.id.iv_close})
    public void onCloseClicked() {
        XZFW.iL().pR(new BNh());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
