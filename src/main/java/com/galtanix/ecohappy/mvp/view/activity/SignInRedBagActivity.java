/*
 * Runs the sign-in red-packet flow, then an Alipay authorization and a sign withdrawal.
 * showRedBagResult asks NewWithdrawalPresenter to load the auth string. pR(String) receives it,
 * calls BaN.xs and vMN, and starts authAliPay, which runs Alipay's AuthTask on a new thread and
 * posts the result map to authHandler on the main thread. A result of 9000/200 calls signWithdraw,
 * and pR(boolean) then finishes and opens ZFBResultRedBagActivity with the formatted amount. A
 * failed auth finishes and posts sign events through postSignResult. Tux.vx().vx is set true in
 * initView and false in onDestroy.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.galtanix.ecohappy.bean.event.EventCheckRandom;
import com.galtanix.ecohappy.bean.event.EventSignFinish;
import com.galtanix.ecohappy.bean.event.SignApiFinishEvent;
import com.galtanix.ecohappy.bean.response.AccountResponse;
import com.galtanix.ecohappy.bean.response.AuthResult;
import com.galtanix.ecohappy.bean.response.RandomRedEnvelopeValueResponse;
import com.galtanix.ecohappy.mvp.presenter.NewWithdrawalPresenter;
import com.galtanix.ecohappy.mvp.view.fragment.SignInRedBagFragment;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.BaN;
import com.qq.e.comm.cfg.scda.HVU;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.SMfB;
import com.qq.e.comm.cfg.scda.Tux;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.WIo;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.aTp;
import com.qq.e.comm.cfg.scda.vMN;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class SignInRedBagActivity extends BaseRedBagActivity implements WIo {

    private NewWithdrawalPresenter withdrawalPresenter;
    /**
     * Public and written from outside this class. pR(boolean) treats 10000 as 1.00 and raises any
     * value of 100 or less to 100, so the smallest amount shown is 0.01.
     */
    public int amount;

    private boolean isTomorrowAuto;

    private boolean isCashAuto;

    /**
     * Each launcher puts only one of the two flags. The other one reads as false in
     * createFragment, because Bundle.getBoolean defaults to false for a missing key.
     */
    public static void startActivity(Context context, boolean isTomorrowAuto) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTomorrowAuto", isTomorrowAuto);
        BaseRedBagActivity.startNewTaskWithBundle(context, SignInRedBagActivity.class, bundle);
    }

    public static void startWithCashAuto(Context context, boolean isCashAuto) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCashAuto", isCashAuto);
        BaseRedBagActivity.startNewTaskWithBundle(context, SignInRedBagActivity.class, bundle);
    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {
        super.createPresenter(presenterList);
        withdrawalPresenter = new NewWithdrawalPresenter(this);
        presenterList.add(withdrawalPresenter);
    }

    @Override
    public void initView() {
        super.initView();
        Tux.vx().vx(true);
        QGd.UH();
    }

    @Override
    public BaseMvpFragment createFragment() {
        // Both flags are read here, not in initView, so isTomorrow() and postSignResult see false
        // until this has run.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isTomorrowAuto = extras.getBoolean("isTomorrowAuto");
        }
        if (extras != null) {
            isCashAuto = extras.getBoolean("isCashAuto");
        }
        return SignInRedBagFragment.newInstance(isCashAuto);
    }

    @Override
    public boolean isDirectMode() {
        return true;
    }

    @Override
    public boolean canBackFinish() {
        return false;
    }

    @Override
    public long getAdSpaceId() {
        return 4L;
    }

    @Override
    public void onDestroy() {
        Tux.vx().vx(false);
        super.onDestroy();
    }

    @Override
    public void closeActivity(int position) {
        finish();
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void showRedBagResult(long redBagId, String title, String lastText) {
        // Ignores its arguments and only starts the Alipay chain by requesting the auth info from
        // the presenter.
        withdrawalPresenter.loadAlipaySign();
    }

    @Override
    public void pR(String authinfo) {
        // BaN.xs runs before authorization starts. The matching BaN.pR() call appears on both the
        // success end, in pR(boolean), and the failure branch in authHandler.
        BaN.xs(getSupportFragmentManager(), "alipay");
        vMN.pR().vo(this);
        authAliPay(authinfo);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void pR(boolean status) {
        BaN.pR();
        finish();
        aTp.uA().kE();
        XZFW.iL().pR(new SignApiFinishEvent());
        // Worked example: amount 50 is raised to 100, giving 0.01 and then "0.01". Amount 3000
        // gives 0.3 and then "0.30".
        if (amount <= 100) {
            amount = 100;
        }
        ZFBResultRedBagActivity.startActivity(this, formatAmount(amount / 10000.0), isTomorrow(), isCashAuto);
    }

    @Override
    public void xs(AccountResponse accountResponse) {

    }

    @Override
    public void xs(RandomRedEnvelopeValueResponse randomRedEnvelopeValueResponse) {

    }

    @Override
    public void xs(boolean success, String reason, String amount) {
        // QGd.Us() is sent as the withdrawcount string in both the success and the failure
        // reports.
        int count = QGd.Us();
        if (success) {
            VpDZ.pR("WithdrawZhifubao", "withdrawcount",
                    count + "", "success", "true", "withdrawamount", amount);
        } else {
            // Only the failure report replaces an empty or null amount with "0". The success
            // report passes amount unchanged.
            if (TextUtils.isEmpty(amount)) {
                amount = "0";
            }
            VpDZ.pR("WithdrawZhifubao", "withdrawcount",
                    count + "", "success", "false", "withdrawamount", amount, "FalseReason", reason);
        }
    }

    @SuppressLint("HandlerLeak")
    private final Handler authHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == SDK_AUTH_FLAG) {
                // The unchecked cast holds because authAliPay puts the map from authV2 into
                // msg.obj.
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();
                PBka.xs("alipay", "handleMessage authResult: " + authResult.toString());
                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    // On success the flow goes on through signWithdraw. This handler neither
                    // finishes the screen nor calls postSignResult on this branch.
                    SMfB.Hr().xs(83);
                    withdrawalPresenter.signWithdraw("alipay", authResult.getAuthCode(), false, "sgn_wdr");
                } else {
                    // 其他状态值则为授权失败
                    showToast("支付宝授权失败，请重试！");
                    // On failure the steps run in this order: the HVU calls, BaN.pR(), finish, and
                    // then postSignResult to notify listeners.
                    HVU.vx().xs();
                    HVU.vx().pR(false);
                    BaN.pR();
                    finish();
                    postSignResult();
                }
            }
        }
    };

    private void authAliPay(String authInfo) {
        PBka.xs("alipay", "authAliPay：" + authInfo);
        // A null or empty auth string is logged and returns, so no thread starts and authHandler
        // receives nothing.
        if (TextUtils.isEmpty(authInfo)) {
            PBka.xs("alipay", "authInfo isEmpty");
            return;
        }
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(SignInRedBagActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                // authV2 blocks until the user finishes in Alipay, which is why it runs on its own
                // thread. The result returns through authHandler rather than touching views here.
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                authHandler.sendMessage(msg);
                PBka.xs("alipay", "sendMessage");
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    private void postSignResult() {
        // The cash-auto flow posts no event. Otherwise isTomorrowAuto chooses EventSignFinish when
        // true and EventCheckRandom when false.
        if (!isCashAuto) {
            Tux.vx().vx(false);
            if (isTomorrow()) {
                //如果是签到并且次日自动提现
                XZFW.iL().pR(new EventSignFinish());
            } else {
                XZFW.iL().pR(new EventCheckRandom());
            }
        }
    }

    public boolean isTomorrow() {
        return isTomorrowAuto;
    }

    /**
     * Tags the Alipay auth result message. It is the only what value handleMessage acts on.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Always two decimals, as the result page's digit tiles (one whole digit, two decimals) need
     * them: 5.0 gives "5.00", 0.1 gives "0.10", 0.25 gives "0.25", and 0 gives "0.00".
     */
    private String formatAmount(Double value) {
        return new DecimalFormat("0.00").format(value);
    }
}
