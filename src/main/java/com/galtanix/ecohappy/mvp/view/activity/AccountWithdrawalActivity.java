/*
 * Runs a withdrawal screen: a three-column grid of amount items, the balance, a rotating text
 * banner, and either a withdraw button or a login prompt depending on presenter.canWithdraw().
 * Tapping an amount selects it only when its kE() is at least 1. The withdraw button runs checks
 * for login, selection and order against the previous item, then hands off to withdrawalRedHelper,
 * whose callback either sends the amount in fen to the presenter or records a pendingAction that
 * onResume replays. Results return through the interface overrides: Us(int) refreshes the balance,
 * and xs(double, boolean) marks the item and shows the success fragment. switchIndex,
 * switcherRunning and handler are shared by startMarquee, stopMarquee and switchRunnable; onPause
 * stops the marquee and onResume restarts it.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.enumlation.CoinRecordFromWhere;
import com.galtanix.ecohappy.bean.event.LoginEvent;
import com.galtanix.ecohappy.bean.event.LogoutEvent;
import com.galtanix.ecohappy.mvp.presenter.AccountWithdrawalPresenter;
import com.galtanix.ecohappy.mvp.view.fragment.PersonalFragment;
import com.galtanix.ecohappy.mvp.view.fragment.WithdrawalExplainFragment;
import com.galtanix.ecohappy.mvp.view.fragment.WithdrawalSuccessFragment;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.BbX;
import com.qq.e.comm.cfg.scda.CdY;
import com.qq.e.comm.cfg.scda.HPc;
import com.qq.e.comm.cfg.scda.HVU;
import com.qq.e.comm.cfg.scda.JAD;
import com.qq.e.comm.cfg.scda.MWJ;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.PKA;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XCU;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.eeK;
import com.qq.e.comm.cfg.scda.fSO;
import com.qq.e.comm.cfg.scda.gSj;
import com.qq.e.comm.cfg.scda.mSK;
import com.qq.e.comm.cfg.scda.tLB;
import com.qq.e.comm.cfg.scda.tTlg;
import com.qq.e.comm.cfg.scda.tuV;
import com.qq.e.comm.cfg.scda.zIw;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class AccountWithdrawalActivity extends BaseMvpActivity implements HPc, BbX {

    @BindView(R.id.rv_withdrawal)
    public RecyclerView rcWithdrawal;
    @BindView(R.id.withdrawal_btn)
    public View mWithdrawalBtn;
    @BindView(R.id.tv_balance)
    public TextView mTvBalance;
    @BindView(R.id.iv_switcher)
    public ImageView mIvSwitcher;
    @BindView(R.id.text_switcher)
    public TextSwitcher mTextSwitcher;
    @BindView(R.id.withdrawal_text)
    public TextView mTvWithdrawText;
    @BindView(R.id.rl_wx_login)
    public RelativeLayout mRlWxLogin;
    @BindView(R.id.animation_view)
    public LottieAnimationView mLottieAnimationView;
    @BindView(R.id.text_money)
    public TextView mTvMoney;

    /**
     * Counts marquee steps and is reset to 0 when it reaches marqueeTexts.size(), so it stays
     * within 0..size.
     */
    public int switchIndex = 0;
    public Handler handler = new Handler();
    /**
     * Checked by switchRunnable, so a switch that runs after stopMarquee does nothing.
     */
    public boolean switcherRunning = false;

    public List<String> marqueeTexts = new ArrayList<>();

    public AccountWithdrawalPresenter presenter;
    /**
     * Kept on a scale of 10000 per displayed unit: the labels divide by 10000, and
     * updateWithdrawButton multiplies the item's xs() by 10000 before comparing.
     */
    public int balance;


    public eeK withdrawalRedHelper;

    /**
     * Only 1 and 2 are acted on in onResume, which then resets this to -1 so the action runs once.
     */
    public int pendingAction = -1; // 无待处理
    /**
     * Set only by a valid grid tap and cleared in xs(double, boolean) after a success.
     */
    public CdY selectedItem;


    public mSK withdrawalAdapter;

    /**
     * Read from the launch extras in initView; from goes to WithdrawalSuccessFragment, and
     * entrance goes to the show event.
     */
    public int from;
    public String entrance;

    @OnClick({R.id.btn_back, R.id.close_btn, R.id.txt_withdrawal_detail, R.id.withdrawal_btn, R.id.rl_wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
            case R.id.close_btn:
                // Posts an XCU event through XZFW before finishing; onBackPressed posts the same
                // event, so both ways out send it.
                XZFW.iL().pR(new XCU());
                finish();
                break;
            case R.id.tv_money_number:
                goToNextFragment(null, PersonalFragment.newInstance());
                break;
            case R.id.txt_withdrawal_detail:
                WithdrawalExplainFragment.show(getSupportFragmentManager());
                break;
            case R.id.withdrawal_btn:
                VpDZ.pR("WithdrawCashClick", "ifFirst", QGd.iL("WithdrawCashClick_ifFirst") ? "Firstin" : "UnFirstin");
                // Without withdraw rights, a failure is reported with the amount if one is
                // selected, and login opens; the return keeps the remaining checks from running.
                if (!presenter.canWithdraw()) {
                    xs(false, "WechatNotbinding", selectedItem != null ? String.valueOf(selectedItem.xs()) : null);

                    LoginActivity.launch(this);
                    return;
                }
                if (selectedItem == null) {
                    xs(false, "CashNotSelect", selectedItem != null ? String.valueOf(selectedItem.xs()) : null);
                    fSO.xs("请选择提现金额");
                    return;
                }
                //判断前一个Item是否可以提现
                int index = withdrawalAdapter.getData().indexOf(selectedItem);
                PBka.pR("TAGS", "mSelItem:" + selectedItem + " index:" + index);
                if (index >= 1) {
                    CdY item = (CdY) withdrawalAdapter.getItem(index - 1);
                    PBka.pR("TAGS", "item:" + item + " index:" + (index - 1));
                    if (item != null && item.kE() != 0) {
                        xs(false, "DisorderCash", selectedItem != null ? String.valueOf(selectedItem.xs()) : null);
                        fSO.xs("千里之行，始于足下\n请按顺序提现哦");
                        return;
                    }
                }

                // Everything below runs only when withdrawalRedHelper invokes this callback, while
                // the break after it runs right away.
                withdrawalRedHelper.xs(this, 2, true, true, new OosC(1) {
                    @Override
                    public void run() {
                        boolean withdrawYellow = tTlg.Vf().Hr();
                        int withdrawWay = tTlg.Vf().vx();
                        // The same test appears in updateWithdrawButton. Here it shows the
                        // frozen-device toast and stops the request.
                        if ((withdrawWay == 1 || withdrawWay == 0) && !withdrawYellow) {
                            fSO.xs("你的设备存在风险已被临时冻结");
                            return;
                        }
                        // Amounts of 10 or more are not submitted. They are reported as
                        // "MoreThanCash", and pendingAction 2 makes onResume call xs(amount * 100,
                        // false).
                        if (selectedItem.xs() >= 10.0) {
                            AccountWithdrawalActivity.this.xs(false, "MoreThanCash", selectedItem != null ? String.valueOf(selectedItem.xs()) : null);
                            pendingAction = 2;
                            return;
                        }
                        // Converts to fen, so 0.5 becomes 50. The product is rounded to the
                        // nearest fen.
                        int amount = (int) Math.round(selectedItem.xs() * 100.0);//分
                        presenter.withdraw(amount, selectedItem.pR(), true);
                    }
                });


                break;
            case R.id.rl_wx_login:
                LoginActivity.launch(this);
                break;
        }
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        presenter = new AccountWithdrawalPresenter(this);
        presenters.add(presenter);
        withdrawalRedHelper = tuV.iL().xs(8L, "withdrawalRed", "withdrawalRed");
        presenters.add(withdrawalRedHelper);
    }

    @Override
    public int RA() {
        return R.layout.activity_withdrawal_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_withdrawal;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .init();
    }

    /**
     * initView reads back both extras; "from" falls back to 0 when it is absent.
     */
    public static void startActivity(Context context, int from, String entrance) {
        Intent intent = new Intent(context, AccountWithdrawalActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("entrance", entrance);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        from = getIntent().getIntExtra("from", 0);
        entrance = getIntent().getStringExtra("entrance");
        presenter.reportWithdrawal();

        rcWithdrawal.setLayoutManager(new GridLayoutManager(this, 3));
        rcWithdrawal.setAdapter(withdrawalAdapter = new mSK());
        // Taps on items with kE() below 1 are ignored. A valid tap passes the item's RA() to the
        // adapter, redraws the whole grid, and rechecks the button with tips shown.
        withdrawalAdapter.setOnItemClickListener((adapter, view, position) -> {
            CdY item = withdrawalAdapter.getItem(position);
            if (item.kE() >= 1) {
                selectedItem = item;
                withdrawalAdapter.xs(selectedItem.RA());
                withdrawalAdapter.notifyDataSetChanged();
                updateWithdrawButton(true);
            }
        });

        // 初始余额初始化
        balance = zIw.XR().iL();
        mTvBalance.setText(String.valueOf(balance));
        // A zero balance prints "0" directly. Any other value is divided by 10000 and formatted
        // with "#.0", so 25000 is formatted from 2.5.
        mTvMoney.setText(String.format("可提现金额:%s元", balance == 0 ? "0" : JAD.xs(balance / 10000.0, "#.0")));

        refreshLoginViews();
        initTextSwitcher();

        VpDZ.pR("WithdrawCashShow", "ifFirst", QGd.iL("WithdrawCashShow_ifFirst") ? "Firstin" : "UnFirstin", "entrance", entrance);

    }


    /**
     * Appends to marqueeTexts rather than replacing it. With no texts nothing is shown; one text
     * is shown at once with no timer; two or more show the first text after one second and start
     * the three-second rotation.
     */
    public final void loadMarqueeTexts() {
        marqueeTexts.addAll(gSj.xs());
        if (marqueeTexts.size() == 1) {
            mTextSwitcher.setText(marqueeTexts.get(0));
            switchIndex = 0;
        }

        if (marqueeTexts.size() > 1) {
            handler.postDelayed(() -> {
                mTextSwitcher.setText(marqueeTexts.get(0));
                switchIndex = 0;
            }, 1000L);
            mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.vertical_in));
            mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.vertical_out));
            startMarquee();
        }
    }


    public final Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {

            if (!switcherRunning) {
                return;
            }

            // 切换文字
            int showIndex = ++switchIndex % marqueeTexts.size();
            mTextSwitcher.setText(marqueeTexts.get(showIndex));

            if (switchIndex == marqueeTexts.size()) {
                switchIndex = 0;
            }


            // 循环调度
            startMarquee();
        }
    };

    /**
     * 停止轮询
     */
    public void stopMarquee() {
        // Only acts with more than one text, because only then is a switch ever posted.
        if (marqueeTexts.size() > 1) {
            switcherRunning = false;
            handler.removeCallbacks(switchRunnable);
        }
    }


    /**
     * Shows the banner icon even when there are fewer than two texts, but posts a switch only when
     * there are more.
     */
    public void startMarquee() {
        if (mIvSwitcher.getVisibility() != View.VISIBLE) {
            mIvSwitcher.setVisibility(View.VISIBLE);
        }
        if (marqueeTexts.size() > 1) {
            // 移除之前的回调防止重复
            handler.removeCallbacks(switchRunnable);
            switcherRunning = true;
            handler.postDelayed(switchRunnable,        // 执行的任务
                    3000L);  // 延迟时间（3秒）
        }
    }

    /**
     * TextSwitcher.setText fills the views made by the factory, so the factory is installed before
     * loadMarqueeTexts calls setText.
     */
    public final void initTextSwitcher() {
        // 设置动画
        mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.vertical_in));
        mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.vertical_out));

        // 设置工厂方法
        mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(AccountWithdrawalActivity.this);

                textView.setSingleLine();
                textView.setTextSize(12.0F);
                textView.setTextColor(Color.parseColor("#C8AE48"));
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setSingleLine();
                textView.setGravity(Gravity.CENTER);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                textView.setLayoutParams(layoutParams);
                textView.setPadding(5, 0, 25, 0); // 设置左右 padding
                return textView;
            }
        });
        loadMarqueeTexts();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopMarquee();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 恢复滚动
        if (mTextSwitcher != null) {
            startMarquee();
        }

        // Replays a withdrawal stored while the screen was away, converting the item's xs() to
        // fen; case 1 passes finish as true and case 2 as false.
        switch (pendingAction) {
            case 1:
                xs(selectedItem.xs() * 100.0, true);
                break;
            case 2:
                xs(selectedItem.xs() * 100.0, false);
                break;
        }

        pendingAction = -1;
    }


    /**
     * Loads the animation and its images from the login_lottie assets folder and loops it with no
     * end; the end listener does nothing.
     */
    public final void playLoginLottie() {
        mLottieAnimationView.setVisibility(View.VISIBLE);
        mLottieAnimationView.setAnimation("login_lottie/data.json");
        mLottieAnimationView.setImageAssetsFolder("login_lottie/");
        mLottieAnimationView.useHardwareAcceleration();
        mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        // 开始播放动画
        mLottieAnimationView.playAnimation();
        // 设置动画循环播放（可选）
        mLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
    }

    @Override
    public void onBackPressed() {
        PBka.xs("DLog", "onBackPressed-------");
        XZFW.iL().pR(new XCU());
        super.onBackPressed();
    }

    public void refreshLoginViews() {
        // The presenter's withdraw check is used as the login state for every toggle below.
        boolean isLogin = presenter.canWithdraw();
        PBka.pR("DLog", "isLogin:" + isLogin);
        mWithdrawalBtn.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        // Each visibility change is mirrored to VdsAgent.onSetViewVisibility with the same value.
        VdsAgent.onSetViewVisibility(mWithdrawalBtn, isLogin ? View.VISIBLE : View.GONE);
        mTvWithdrawText.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(mTvWithdrawText, isLogin ? View.VISIBLE : View.GONE);
        // The login row becomes INVISIBLE rather than GONE when logged in, so it keeps its space
        // in the layout.
        mRlWxLogin.setVisibility(isLogin ? View.INVISIBLE : View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRlWxLogin, isLogin ? View.INVISIBLE : View.VISIBLE);
        if (!isLogin) {
            playLoginLottie();
        } else {
            mLottieAnimationView.cancelAnimation();
        }
    }

    /**
     * Subscribed on the main thread, so finish() is called from the UI thread.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void onEventClose(MWJ closeEvent) {
        finish();
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent loginEvent) {
        refreshLoginViews();
        balance = zIw.XR().iL();
        updateWithdrawButton(false);
        mTvBalance.setText(String.valueOf(balance));
        mTvMoney.setText(String.format("可提现金额:%s元", balance == 0 ? "0" : JAD.xs(balance / 10000.0, "#.0")));
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent logoutEvent) {
        refreshLoginViews();
        balance = zIw.XR().iL();
        updateWithdrawButton(false);
        mTvBalance.setText(String.valueOf(balance));
        mTvMoney.setText(String.format("可提现金额:%s元", balance == 0 ? "0" : JAD.xs(balance / 10000.0, "#.0")));
    }

    @Override
    public void Us(int coin) {
        balance = coin;
        mTvBalance.setText(String.valueOf(coin));
        mTvMoney.setText(String.format("可提现金额:%s元", coin == 0 ? "0" : JAD.xs(coin / 10000.0, "#.0")));
        PKA.xs(this).xs(CoinRecordFromWhere.FROM_GET_MONEY.name, coin);
        XZFW.iL().pR(new tLB(8L, coin));
    }

    @Override
    public void xs(double cash, boolean finish) {
        String account = JAD.xs(cash / 100.0, "#.0");
        PBka.pR("TAGS", "show success dialog ----- account:" + account + " amount:" + cash);
        // Requires selectedItem to be non-null. The item's pR is set to 0 and its xs to 2 when
        // kE() is 0, otherwise 1; only that row is redrawn before the selection is dropped.
        selectedItem.pR(0);
        selectedItem.xs(selectedItem.kE() == 0 ? 2 : 1);
        int index = withdrawalAdapter.getData().indexOf(selectedItem);
        PBka.pR("TAGS", "show success dialog ----- mSelItem:" + selectedItem + " index:" + index);
        // Passes -1 where a tap passes the selected item's RA().
        withdrawalAdapter.xs(-1);
        withdrawalAdapter.notifyItemChanged(index);
        selectedItem = null;

        WithdrawalSuccessFragment.show(getSupportFragmentManager(), account, from, finish);

        HVU.vx().xs(8L);
    }

    @Override
    public void onAdClose() {

    }

    @Override
    public ViewGroup getAdContainerView() {
        return null;
    }

    @Override
    public void pZ(int code) {

    }

    @Override
    public ViewGroup No() {
        return null;
    }

    @Override
    public void xs(boolean success, String failMsg, String amount) {
        int withdrawCount = QGd.Vf();
        if (success) {
            VpDZ.pR("WithdrawCashResult", "withdrawcount", withdrawCount + "", "success", "true", "withdrawamount", amount);
        } else {
            VpDZ.pR("WithdrawCashResult", "withdrawcount", withdrawCount + "", "success", "false", "withdrawamount", TextUtils.isEmpty(amount) ? "0" : amount, "FalseReason", failMsg);
        }
    }

    @Override
    public void uA() {

    }

    @Override
    public void xs() {

    }

    @Override
    public void xs(boolean isLoad, boolean isAdClick, int typeC) {

    }

    @Override
    public int[] pR() {
        return new int[]{85, 0, 30, 0, 4};
    }


    /**
     * Enables the button first; each failing check below disables it and returns, so the first
     * failure decides the tip. showTip is true only after a grid tap.
     */
    public final void updateWithdrawButton(boolean showTip) {
        mWithdrawalBtn.setEnabled(true);


        boolean withdrawYellow = tTlg.Vf().Hr();
        int withdrawWay = tTlg.Vf().vx();
        // When withdrawWay is 0 or 1 and Hr() is false, it returns with the button left enabled;
        // the click handler then blocks the request.
        if ((withdrawWay == 1 || withdrawWay == 0) && !withdrawYellow) {
            return;
        }

        // 2. 无微信
        if (!presenter.canWithdraw()) {
            if (showTip) {
                fSO.xs("请先绑定微信");
            }
            mWithdrawalBtn.setEnabled(false);
            return;
        }

        // 3. 余额不足
        if (selectedItem != null && balance < selectedItem.xs() * 10000.0) {
            if (showTip) {
                fSO.xs("余额不足，快去赚钱吧！");
            }
            mWithdrawalBtn.setEnabled(false);
            return;
        }

        // 4. 未选择金额
        if (selectedItem == null) {
            if (showTip) {
                fSO.xs("请选择提现金额");
            }
            mWithdrawalBtn.setEnabled(false);
            return;
        }

        // Repeats the order rule from the click handler: the item before the selected one must
        // have kE() of 0.
        int index = withdrawalAdapter.getData().indexOf(selectedItem);
        if (index >= 1) {
            CdY item = withdrawalAdapter.getItem(index - 1);
            if (item != null && item.kE() != 0) {
                if (showTip) {
                    fSO.xs("千里之行，始于足下\n请按顺序提现哦");
                }
                mWithdrawalBtn.setEnabled(false);
                return;
            }
        }

    }


}
