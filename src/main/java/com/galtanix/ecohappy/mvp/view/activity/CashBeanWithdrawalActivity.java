/*
 * Shows the user's cash-bean balance, lets them pick one of three withdrawal tiers and runs a
 * withdrawal when they commit. The commit click sets withdrawAmount from selectedOption, checks
 * the balance in CashBeanManager, then calls verifyAndWithdraw. After one second that method
 * either starts WeChat login or shows a frozen-device message. A non-empty WxAuthCode event then
 * calls startWithdrawal, which shows a loading dialog and, one second later, passes control to the
 * presenter. The presenter's callback runs showWithdrawResult, which deducts the beans, refreshes
 * the balance labels and adds a result dialog.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.EventWxAutoFail;
import com.galtanix.ecohappy.bean.event.WxAuthCode;
import com.galtanix.ecohappy.mvp.view.fragment.Cash3LoadingDialogFragment;
import com.galtanix.ecohappy.mvp.view.fragment.CashBeanHelpFragment;
import com.galtanix.ecohappy.mvp.view.fragment.WithdrawResultDialogFragment;
import com.galtanix.ecohappy.utils.CashBeanManager;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.BaN;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.SMfB;
import com.qq.e.comm.cfg.scda.YTl;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.eeK;
import com.qq.e.comm.cfg.scda.fSO;
import com.qq.e.comm.cfg.scda.tTlg;
import com.qq.e.comm.cfg.scda.tuV;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class CashBeanWithdrawalActivity extends BaseMvpActivity {
    /**
     * Set in onStart and cleared in onStop, so it is true only while an instance is started. Being
     * static, it is shared by every instance.
     */
    public static boolean inForeground;

    /**
     * Created in createPresenter and driven by startWithdrawal.
     */
    public eeK presenter;
    /**
     * Kept so dismissLoading can close the current dialog before a new one is shown and when the
     * result arrives.
     */
    public Cash3LoadingDialogFragment loadingDialog;

    @BindView(R.id.tv_bean_number)
    public TextView tv_bean_number;
    @BindView(R.id.tv_cash_number)
    public TextView tv_cash_number;
    @BindView(R.id.iv_select_1)
    public View iv_select_1;
    @BindView(R.id.iv_select_2)
    public View iv_select_2;
    @BindView(R.id.iv_select_3)
    public View iv_select_3;
    @BindView(R.id.lottie_login_guide)
    public LottieAnimationView lottie_login_guide;

    /**
     * Set by the commit click to 250000, 300000 or 500000. It is read later by startWithdrawal and
     * its callback, so it must be set before the flow starts.
     */
    public int withdrawAmount;
    public CompositeDisposable disposable;
    /**
     * Guards showWithdrawResult against running twice for one commit. The commit click resets it
     * to false.
     */
    public boolean withdrawing = false;
    /**
     * Tier index 0, 1 or 2. The commit click treats any value other than 0 or 1 as the 500000
     * tier.
     */
    public int selectedOption  = 0;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CashBeanWithdrawalActivity.class);
        context.startActivity(intent);
    }

    /**
     * Loops the guide animation until hideGuideAnimation cancels it. It is shown in initView and
     * hidden on commit and in onDestroy.
     */
    public final void showGuideAnimation() {
        lottie_login_guide.setVisibility(View.VISIBLE);
        lottie_login_guide.setAnimation("new_hand.json");
        lottie_login_guide.useHardwareAcceleration();
        lottie_login_guide.setRepeatCount(LottieDrawable.INFINITE);
        lottie_login_guide.playAnimation();
    }
    public final void hideGuideAnimation() {
        lottie_login_guide.cancelAnimation();
        lottie_login_guide.setVisibility(View.GONE);
    }

    /**
     * Returns early once withdrawing is true, so a repeated callback neither deducts beans twice
     * nor stacks a second result dialog.
     */
    public final void showWithdrawResult(int amount) {
        if(withdrawing) {
            return;
        }
        withdrawing = true;
        Log.d("goNext","--------");
        // The deduction comes before the balance is read, so the labels show the amount left after
        // withdrawal.
        CashBeanManager.INSTANCE.consumeCashBeans(amount);
        dismissLoading();
        int totalCashBeans = CashBeanManager.INSTANCE.getCashBeans();
        String formattedCash = CashBeanManager.INSTANCE.getFormattedCashBeans();
        tv_bean_number.setText(String.valueOf(totalCashBeans));
        tv_cash_number.setText("≈" + formattedCash + "元");
        WithdrawResultDialogFragment resultDialog = WithdrawResultDialogFragment.newInstance(true, amount);
        // Both listener callbacks are empty, so closing the result dialog triggers nothing further
        // here.
        resultDialog.setListener(new YTl() {
            @Override
            public void onCancel() {

            }

            @Override
            public void xs() {

            }
        });
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(resultDialog, "WithdrawResultDialogFragment");
        // commitAllowingStateLoss lets the dialog be added even after the activity state was
        // saved, for example when the callback lands while the screen is in the background.
        ft.commitAllowingStateLoss();
    }

    /**
     * Opened from the tv_caseBoxTip click. The fragment is added by tag with no container view.
     */
    public final void addHelpFragment() {
        CashBeanHelpFragment helpFragment = CashBeanHelpFragment.newInstance();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(helpFragment, "CashBeanHelpFragment");
        ft.commitAllowingStateLoss();
    }


    /**
     * Shows only the check mark of the chosen tier. An index outside 0–2 still updates
     * selectedOption but leaves the marks unchanged.
     */
    public final void updateSelection(int index) {
        selectedOption = index;
        if (index == 0) {
            iv_select_1.setVisibility(View.VISIBLE);
            iv_select_2.setVisibility(View.GONE);
            iv_select_3.setVisibility(View.GONE);
        } else if (index == 1) {
            iv_select_1.setVisibility(View.GONE);
            iv_select_2.setVisibility(View.VISIBLE);
            iv_select_3.setVisibility(View.GONE);
        } else if (index == 2) {
            iv_select_1.setVisibility(View.GONE);
            iv_select_2.setVisibility(View.GONE);
            iv_select_3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * clear disposes the current subscriptions but leaves the container usable. The null check
     * skips it when no container was set.
     */
    public void disposeSubscriptions() {
        if (disposable != null) {
            disposable.clear();
        }
    }


    /**
     * 显示加载弹窗，一秒后交给 presenter 处理，回调中展示提现结果
     */
    public final void startWithdrawal() {
        // The same BaN.pR() call also runs when WeChat login fails and when an EventWxAutoFail
        // event arrives.
        BaN.pR();
        // Dismissing first keeps a repeated flow from stacking two loading dialogs.
        dismissLoading();
        loadingDialog = Cash3LoadingDialogFragment.newInstanceWithAmount(withdrawAmount);
        loadingDialog.show(getSupportFragmentManager(),"Cash3LoadingDialogFragment");
        // Runs on the UI thread after 1000 ms. The OosC callback shows the result for whatever
        // withdrawAmount holds at that moment.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                presenter.xs(CashBeanWithdrawalActivity.this, 2, true, true, new OosC(1) {
                    @Override
                    public void run() {
                        showWithdrawResult(withdrawAmount);
                    }
                });
            }
        }, 1000);
    }


    /**
     * Delivered on the main thread. An empty code stops the flow here, and the loading started by
     * verifyAndWithdraw is left to other handlers.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void acceptWxAuthCode(WxAuthCode code) {
        PBka.pR("OKHttp", "微信授权：" + (TextUtils.isEmpty(code.code) ? "empty" : "received"));

        if (!TextUtils.isEmpty(code.code)) {
            SMfB.Hr().xs(83);
            startWithdrawal();
        }
    }


    /**
     * 启动微信登录
     */
    public final void loginWithWeChat() {
        try {
            // Login needs WeChat installed and reporting an API level of at least the SDK's
            // Build.SDK_INT. Otherwise a toast is shown.
            final IWXAPI api = WXAPIFactory.createWXAPI(this, com.galtanix.ecohappy.wxapi.WXEntryActivity.appId, false);
            boolean isPaySupported = api.isWXAppInstalled() && api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.SDK_INT;
            if (isPaySupported) {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                // The result is not returned here. This activity picks it up later in
                // acceptWxAuthCode or cancelWxAuthEvent.
                api.sendReq(req);
            } else {
                showToast("用户没有安装微信");
                BaN.pR();
            }
        } catch (Throwable t) {
            PBka.pR("test", "====> wx login failed: " + t.getMessage());
            BaN.pR();
        }
    }

    /**
     * 显示加载弹窗，一秒后根据设备状态发起微信登录或提示冻结
     */
    public final void verifyAndWithdraw(String withdrawType) {
        // BaN.xs gets the fragment manager and the withdraw type right away, before the one-second
        // delay.
        BaN.xs(getSupportFragmentManager(), withdrawType);
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                boolean checkPassed = tTlg.Vf().Hr();
                int status = tTlg.Vf().vx();
                // With a status of 2, login starts whatever checkPassed says. With a status of 0
                // or 1, login starts only when checkPassed is true; otherwise the frozen-device
                // message is shown.
                if ((status != 1 && status != 0) || checkPassed) {
                    loginWithWeChat();
                } else {
                    fSO.xs("你的设备存在风险已被临时冻结");
                }
            }
        }, 1000);
    }

    /**
     * Only calls BaN.pR(), so no withdrawal starts after a failed authorization.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void cancelWxAuthEvent(EventWxAutoFail event) {
        BaN.pR();
    }

    /**
     * 关闭加载弹窗
     */
    public final void dismissLoading() {
        // The isVisible check skips a dialog that was never shown or is already gone.
        if (loadingDialog != null && loadingDialog.isVisible()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void createPresenter(List<BasePresenter> list) {
        // The presenter is obtained from tuV.iL() and added to the list the base activity passes
        // in.
        presenter = tuV.iL().xs(8L, "withdrawalRed", "withdrawalRed");
        list.add(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_v3_cash_draw;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.cl_select_1).setOnClickListener(v -> {
            updateSelection(0);
        });
        findViewById(R.id.cl_select_2).setOnClickListener(v -> {
            updateSelection(1);
        });
        findViewById(R.id.cl_select_3).setOnClickListener(v -> {
            updateSelection(2);
        });
        // Picks the amount for the tier and compares it with the balance. For example, a balance
        // of 260000 fails on tier 1 (300000) but passes on tier 0 (250000).
        findViewById(R.id.tv_commit).setOnClickListener(v -> {
            // The result is discarded; each branch reads the balance again.
            CashBeanManager.INSTANCE.getCashBeans();
            boolean enough = true;
            if (selectedOption == 0) {
                withdrawAmount = 250000;
                enough = CashBeanManager.INSTANCE.getCashBeans() >= withdrawAmount;
            }
            else if (selectedOption == 1) {
                withdrawAmount = 300000;
                enough = CashBeanManager.INSTANCE.getCashBeans() >= withdrawAmount;
            }
            else {
                withdrawAmount = 500000;
                enough = CashBeanManager.INSTANCE.getCashBeans() >= withdrawAmount;
            }
            if (!enough) {
                fSO.xs("当前余额不足，做任务领取更多现金豆吧~");
            } else {
                // The flag is reset before the flow starts so that showWithdrawResult can run once
                // for this commit.
                withdrawing = false;
                hideGuideAnimation();
                verifyAndWithdraw("weixin");
            }
        });
        findViewById(R.id.tv_caseBoxTip).setOnClickListener(v -> {
            addHelpFragment();
        });

        // Uses the same label format as showWithdrawResult, so the first display matches later
        // refreshes.
        int totalCashBeans = CashBeanManager.INSTANCE.getCashBeans();
        String formattedCash = CashBeanManager.INSTANCE.getFormattedCashBeans();
        tv_bean_number.setText(String.valueOf(totalCashBeans));
        tv_cash_number.setText("≈" + formattedCash + "元");

        // Tier 0 is preselected and the guide animation starts.
        updateSelection(0);
        showGuideAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. It closes any loading dialog, stops the animation and clears
        // subscriptions.
        dismissLoading();
        hideGuideAnimation();
        disposeSubscriptions();
    }

    @Override
    public void onStart() {
        super.onStart();
        inForeground = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        inForeground = false;
    }
}
