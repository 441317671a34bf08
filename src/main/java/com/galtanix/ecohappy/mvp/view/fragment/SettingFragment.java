/*
 * Drives the settings screen: cache size and clearing, the check-in calendar reminder, privacy and
 * about pages, logout, an update permission check, account deletion and a bottom ad. initView
 * looks up most rows with findViewById and routes their clicks to one onClick that dispatches by
 * view id. Other views are ButterKnife @BindView fields that initView also uses. Results that come
 * later, such as cache clearing and logout, arrive through two event-subscriber methods on the
 * main thread. The ad presenter is built with the other presenters and repositioned whenever the
 * fragment becomes visible.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.LogoutEvent;
import com.galtanix.ecohappy.mvp.presenter.ISettingPresenter;
import com.galtanix.ecohappy.mvp.presenter.IUserInfoPresenter;
import com.galtanix.ecohappy.mvp.presenter.LoginPresenter;
import com.galtanix.ecohappy.mvp.view.activity.CashBeanWithdrawalActivity;
import com.galtanix.ecohappy.mvp.view.activity.SecurityPrivacyActivity;
import com.galtanix.ecohappy.mvp.view.activity.UserPrivacyActivity;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.JAD;
import com.qq.e.comm.cfg.scda.NgN;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.SoZ;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.aPh;
import com.qq.e.comm.cfg.scda.bgTk;
import com.qq.e.comm.cfg.scda.crK;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.fSO;
import com.qq.e.comm.cfg.scda.gFp;
import com.qq.e.comm.cfg.scda.sMJ;
import com.qq.e.comm.cfg.scda.vTOL;
import com.qq.e.comm.cfg.scda.wyZ;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseMvpFragment implements aPh, View.OnClickListener, gFp {

    public ISettingPresenter settingPresenter;
    public RelativeLayout rlMenuItemTop;
    public RelativeLayout rlMenuItemTwo;
    public ImageView ivCheckInRemindSwitch;
    public RelativeLayout rlAboutUs;
    public RelativeLayout rlUserPrivacy;
    public RelativeLayout rlSecurityPrivacy;
    public RelativeLayout rlUpdate;
    public RelativeLayout rlClearCache;
    public RelativeLayout rlOutLogin;
    public ImageView ivBack;
    public TextView tvCacheSize;
    public TextView tvVersion;
    public TextView tvTitle;
    public IUserInfoPresenter userInfoPresenter;
    public wyZ adPresenter;
    public View btnDelAccount;

    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads arguments.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * requireNonNull throws when the fragment has no context; the catch swallows that and any
     * error from JAD.pR, leaving the previous text on screen.
     */
    public void updateCacheSize() {
        try {
            String cacheSize = JAD.pR(Objects.requireNonNull(getContext()));
            tvCacheSize.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshAdPosition() {
        // Without a view there is nothing to position against, so the ad is left as it is.
        if (getView() == null) {
            return;
        }
        int paddingBottom = 40;

        // The bottom offset is vTOL.RA() minus 40, and the second value is 8 less; if RA returns
        // 500, the presenter gets 460 and 452.
        int distanceFromBottom = vTOL.RA() - paddingBottom;
        adPresenter.xs(this.getActivity(), distanceFromBottom, distanceFromBottom - 8);
    }

    @Override
    public void createPresenter(List<BasePresenter> basePresenters) {
        settingPresenter = new ISettingPresenter(getActivity());
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        LoginPresenter loginPresenter = new LoginPresenter(getActivity());
        basePresenters.add(settingPresenter);
        basePresenters.add(userInfoPresenter);
        // The ad presenter is kept in a field as well as registered, because refreshAdPosition
        // calls it directly.
        adPresenter = new wyZ(getActivity(), 120, 2L, "wheelbottomad", "playWheel", "wheel", "pageBottom", "playWheel");
        basePresenters.add(adPresenter);
    }

    @Override
    public ViewGroup getAdContainerView() {
        // The container is filled by ButterKnife from fl_ad_container, not by initView.
        return mFlAdContainer;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // super runs first, then this screen's bar settings apply dark status-bar text.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }


    @Override
    public void initView(View view) {
        rlMenuItemTop = view.findViewById(R.id.rl_menu_item_top);
        rlMenuItemTop.setOnClickListener(this);
        TextView tvCheckInRemindLabel = view.findViewById(R.id.tv_check_in_remind_label);
        rlMenuItemTwo = view.findViewById(R.id.rl_menu_item_two);
        rlMenuItemTwo.setOnClickListener(this);
        ivCheckInRemindSwitch = view.findViewById(R.id.iv_check_in_remind_switch);
        ivCheckInRemindSwitch.setOnClickListener(this);
        rlAboutUs = view.findViewById(R.id.rl_about_us);
        rlAboutUs.setOnClickListener(this);
        rlUserPrivacy = view.findViewById(R.id.rl_user_privacy);
        rlUserPrivacy.setOnClickListener(this);
        rlSecurityPrivacy = view.findViewById(R.id.rl_security_privacy);
        rlSecurityPrivacy.setOnClickListener(this);
        rlOutLogin = view.findViewById(R.id.rl_out_login);
        rlOutLogin.setOnClickListener(this);
        rlUpdate = view.findViewById(R.id.rl_update);
        rlUpdate.setOnClickListener(this);
        rlClearCache = view.findViewById(R.id.rl_clear_cache);
        rlClearCache.setOnClickListener(this);
        ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvCacheSize = view.findViewById(R.id.tv_cache_size);
        tvVersion = view.findViewById(R.id.tv_version);
        tvVersion.setText("v1.01.2");
        tvTitle = view.findViewById(R.id.tv_title_common);
        tvTitle.setText("设置");

        btnDelAccount = view.findViewById(R.id.btn_del_account);
        // The delete-account button gets its listener only in this branch, so the btn_del_account
        // case in onClick can be reached only when crK.GW() is true; in that case the back arrow
        // is hidden.
        if (crK.GW()) {
            ivBack.setVisibility(View.INVISIBLE);
            btnDelAccount.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(btnDelAccount, View.VISIBLE);
            btnDelAccount.setOnClickListener(this);
        }

        initExtras();


        updateCacheSize();

        // The reminder switch starts from the date string that QGd.ls returns, and an empty string
        // means the off image.
        String regDate = QGd.ls();
        try {
            if (TextUtils.isEmpty(regDate)) {
                //尚未开启过
                ivCheckInRemindSwitch.setImageResource(R.drawable.ic_switch_off);
            } else {
                // The value from NgN.xs plus one is compared to 7: a result of 6 gives 7 and hides
                // the switch, and 7 gives 8 and shows it in the off state.
                if (NgN.xs(NgN.xs(regDate, "yyyy-MM-dd"), NgN.pR("yyyy-MM-dd")) + 1 <= 7) {
                    //开启提醒不足7天时隐藏开关
                    ivCheckInRemindSwitch.setVisibility(View.GONE);
                } else {
                    //已关闭提醒
                    ivCheckInRemindSwitch.setImageResource(R.drawable.ic_switch_off);
                    ivCheckInRemindSwitch.setVisibility(View.VISIBLE);
                }
            }
        } catch (IllegalArgumentException e) {
            // A failure is only logged, and the switch is left as the layout defines it.
            e.printStackTrace();
        }

        // The cash-bean editor row is hidden in both branches; only the withdrawal row depends on
        // crK.GW().
        rl_edt.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rl_edt, View.GONE);
        if (crK.GW()) {
            rl_wd.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_wd, View.GONE);
            rl_edt.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_edt, View.GONE);
        } else {
            rl_wd.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_wd, View.VISIBLE);
        }

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Empty text skips parsing and goes straight to the error toast; negative numbers
                // such as -5 parse and are accepted.
                String cashBean = edt_cash_bean.getText().toString();
                if (cashBean != null && !cashBean.isEmpty()) {
                    // Text that is not numeric or is outside int range makes Integer.valueOf throw
                    // NumberFormatException, which falls through to the error toast.
                    try {
                        QGd.sI(Integer.valueOf(cashBean).intValue());
                        fSO.xs("现金豆设置成功");
                        return;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                fSO.xs("请输入正确的现金豆大小");
            }
        });
        // rl_wd is looked up again here rather than through the bound field; both refer to the
        // same id.
        view.findViewById(R.id.rl_wd).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                CashBeanWithdrawalActivity.startActivity(getContext());
            }
        });

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener(View view) {

    }

    public void showCacheDialog() {
        // VdsAgent.showDialogFragment is called after show with the same manager and tag, as for
        // the logout dialog below.
        DialogFragment newFragment = CacheDialogFragment.newInstance();
        FragmentManager cacheFragmentManager = getFragmentManager();
        newFragment.show(cacheFragmentManager, "cacheDialogFragment");
        VdsAgent.showDialogFragment(newFragment, cacheFragmentManager, "cacheDialogFragment");
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rl_clear_cache:
                showCacheDialog();
                break;
            case R.id.rl_user_privacy:
                //用户隐私
                UserPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.rl_security_privacy:
                SecurityPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.iv_check_in_remind_switch:
                //打卡提醒
                bgTk rxPermissions2 = new bgTk(this);
                // The permission result arrives asynchronously. Only when the emitted value is
                // true is the reminder written; otherwise the switch goes back to the off image.
                rxPermissions2.RA(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).subscribe(granted -> {
                    if (granted) {
                        //已获取权限
                        enableCheckInReminder();
                        VpDZ.pR("checkInRemindClick", "checkInRemindClickResult", "openCheckInRemind");
                    } else {
                        //提醒用户
                        showToast("签到提醒需要开启日历读写权限！");
                        VpDZ.pR("checkInRemindClick", "checkInRemindClickResult", "closecheckinremind");

                        ivCheckInRemindSwitch.setImageResource(R.drawable.ic_switch_off);
                    }
                });
                break;
            case R.id.btn_del_account:
                // toggleDialog receives the activity's fragment manager, not this fragment's.
                DelAccountFragment.toggleDialog(getActivity().getSupportFragmentManager());
                break;
            // The host activity must be a BaseMvpActivity, or the cast below throws
            // ClassCastException.
            case R.id.rl_about_us:
                //关于我们
                ((BaseMvpActivity) getActivity()).goToNextFragment(this, AboutUsFragment.newInstance());
                break;
            // The logout confirmation dialog is opened from the logout row (rl_out_login and the
            // rl_menu_item_top inside it) and is shown under a fixed tag.
            case R.id.rl_out_login:
            case R.id.rl_menu_item_top:
                //退出登录
                DialogFragment dialogFragment = OutLoginDialogFragment.newInstance();
                // Both this dialog and the cache dialog use getFragmentManager, and their tags
                // tell them apart in that manager.
                FragmentManager fragmentManager = getFragmentManager();
                dialogFragment.show(fragmentManager, "outLoginDialogFragment");
                VdsAgent.showDialogFragment(dialogFragment, fragmentManager, "outLoginDialogFragment");
                break;
            case R.id.iv_back:
                //返回
                backTo();
                break;
            case R.id.rl_update:
                //检测更新
                bgTk rxPermissions = new bgTk(this);
                // A denial shows a toast saying that updating needs storage access.
                rxPermissions.RA(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (!granted) {
                        //提醒用户
                        showToast("不添加读写权限，不能进行更新");
                    }
                });
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs on the main thread for each sMJ event, so the views can be touched directly; it reloads
     * the cache text from JAD.pR and shows a completion toast.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void showToast(sMJ cacheClearEvent) {
        tvCacheSize.setText(JAD.pR(getActivity()));
        fSO.xs("清除完毕");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A LogoutEvent, delivered on the main thread, takes the screen back through backTo.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        backTo();
    }

    /**
     * 启用签到提醒
     */
    public final void enableCheckInReminder() {
        //提醒事件
        java.util.Calendar calendar = Calendar.getInstance();
        // The reminder time is today at 08:00:00.000 whatever the current time is, and the same
        // instant is passed as both start and end.
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        boolean ret = SoZ.xs(getActivity(), "【开心充电】签到啦，一大波金币在等你拿~", "每天签到打卡，连续金币领不停", calendar.getTimeInMillis(), calendar.getTimeInMillis());

        // Only when SoZ.xs returns true is today's date, formatted yyyy-MM-dd, passed to QGd.dr
        // and the switch hidden. Otherwise the switch shows the off image and the user is told to
        // grant calendar access.
        if (ret) {
            QGd.dr(NgN.xs("yyyy-MM-dd"));
            showToast("签到提醒已开启！");
            ivCheckInRemindSwitch.setVisibility(View.GONE);
            VpDZ.pR("chickInRemingOpen", "remingOpen", "settingPage");
        } else {
            showToast("请在权限管理中开启日历读写权限");
            ivCheckInRemindSwitch.setImageResource(R.drawable.ic_switch_off);
        }
    }

    @OnClick(R.id.content_send_mail)
    public void sendMail() {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email; the CC
        // extra is an empty string.
        Uri uri = Uri.parse("mailto:feedback@mail.example");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, "");// 抄送
        intent.putExtra(Intent.EXTRA_SUBJECT, "我要反馈");// 主题
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before the view exists, so the ad is repositioned only once
        // there is a view and the fragment is visible.
        if (getView() != null && isVisibleToUser) {
            refreshAdPosition();
        }
    }

    @Override
    public void xs() {

    }

    @Override
    public void xs(boolean muted, boolean fromExtra) {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public int[] pR() {
        return new int[]{85, 0, 30, 0, 4};
    }

    public void initExtras() {
    }

    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;
    @BindView(R.id.btn_ok)
    public View btn_ok;
    @BindView(R.id.edt_cash_bean)
    public EditText edt_cash_bean;

    @BindView(R.id.rl_edt)
    public View rl_edt;

    @BindView(R.id.rl_wd)
    public View rl_wd;

    @Override
    public int RA() {
        return R.layout.layout_ad_result;
    }

}
