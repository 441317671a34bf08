/*
 * Builds the settings screen. It creates two presenters, finds and wires its row views in
 * initView, and sends their clicks through one onClick switch to dialogs, other fragments,
 * activities or permission requests. IUserInfoPresenter.canSync() decides whether the log-out row
 * is enabled, and a cache size string from JAD.pR is shown and refreshed. The check-in reminder
 * icon is shown or hidden from the date string returned by QGd.ls(). setupCheckInRemind stores a
 * new date string once SoZ.xs reports success. Two handlers annotated with dzof react to
 * LogoutEvent and sMJ events.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.LogoutEvent;
import com.galtanix.ecohappy.mvp.presenter.ISettingPresenter;
import com.galtanix.ecohappy.mvp.presenter.IUserInfoPresenter;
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
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.fSO;
import com.qq.e.comm.cfg.scda.sMJ;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页面
 */
public class MineFragment extends BaseMvpFragment implements aPh,View.OnClickListener {

    /**
     * updateLoginState dereferences userInfoPresenter, so createPresenter must have run before
     * initView calls it.
     */
    public ISettingPresenter settingPresenter;
    public IUserInfoPresenter userInfoPresenter;
    /**
     * These views are found with findViewById in initView rather than through bindings, so they
     * stay null until initView has run.
     */
    public ImageView ivBack;
    public TextView tvTitle;
    public TextView tvCacheSize;
    public TextView tvVersion;
    public ImageView ivCheckInRemind;
    public RelativeLayout rlOutLogin;
    public RelativeLayout rlAboutUs;
    public RelativeLayout rlUserPrivacy;
    public RelativeLayout rlSecurityPrivacy;
    public RelativeLayout rlMenuItem;
    public RelativeLayout rlUpdate;
    public RelativeLayout rlCache;
    public TextView tvLoginState;
    public RelativeLayout rlMoneyStrategy;

    public MineFragment() {
        // Required empty public constructor
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        // Each presenter is built with the hosting activity and added to the list passed in by
        // BaseMvpFragment.
        settingPresenter = new ISettingPresenter(getActivity());
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        presenters.add(settingPresenter);
        presenters.add(userInfoPresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initView(View root) {
        // Most rows point at this fragment's onClick, which switches on the view id. A row whose
        // id has no case there does nothing when tapped.
        rlOutLogin = root.findViewById(R.id.rl_out_login);
        rlOutLogin.setOnClickListener(this);
        tvLoginState = root.findViewById(R.id.tv_login_state);
        rlMoneyStrategy = root.findViewById(R.id.rl_money_strategy);
        rlMoneyStrategy.setOnClickListener(this);
        ivCheckInRemind = root.findViewById(R.id.iv_checkin_remind);
        ivCheckInRemind.setOnClickListener(this);
        rlAboutUs = root.findViewById(R.id.rl_about_us);
        rlAboutUs.setOnClickListener(this);
        rlUserPrivacy = root.findViewById(R.id.rl_user_privacy);
        rlUserPrivacy.setOnClickListener(this);
        rlSecurityPrivacy = root.findViewById(R.id.rl_security_privacy);
        rlSecurityPrivacy.setOnClickListener(this);
        rlMenuItem = root.findViewById(R.id.rl_menu_item);
        rlMenuItem.setOnClickListener(this);
        rlUpdate = root.findViewById(R.id.rl_update);
        rlUpdate.setOnClickListener(this);
        rlCache = root.findViewById(R.id.rl_cache);
        rlCache.setOnClickListener(this);
        ivBack = root.findViewById(R.id.iv_back);
        // The back image is hidden on this screen, though it still gets the shared click listener.
        ivBack.setVisibility(View.GONE);
        ivBack.setOnClickListener(this);
        tvCacheSize = root.findViewById(R.id.tv_cache_size);
        tvVersion = root.findViewById(R.id.tv_version);
        tvVersion.setText("v1.01.2");
        tvTitle = root.findViewById(R.id.tv_title);
        tvTitle.setText("设置");
        // Both updates use views found above, so they must run after the lookups.
        updateLoginState();
        updateCacheSize();
        // This replaces the earlier listener on rlOutLogin, so taps go through this anonymous
        // listener rather than onClick. Both paths show the same dialog under the same tag.
        rlOutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                DialogFragment outLoginDialogFragment = OutLoginDialogFragment.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                outLoginDialogFragment.show(fragmentManager, "outLoginDialogFragment");
                VdsAgent.showDialogFragment(outLoginDialogFragment, fragmentManager, "outLoginDialogFragment");
            }
        });

        // TextUtils.isEmpty treats both null and "" as empty. In that case the icon gets ic_on and
        // keeps the visibility the layout gave it.
        String lastCheckInDate = QGd.ls();
        try {
            if(TextUtils.isEmpty(lastCheckInDate)) {
                ivCheckInRemind.setImageResource(R.drawable.ic_on);
            }else {
                // The stored string is parsed with the yyyy-MM-dd pattern and passed through
                // NgN.xs together with NgN.pR("yyyy-MM-dd") to give days. The icon hides while
                // days + 1 is at most 7. For example, days 6 gives 7 and the icon hides; days 7
                // gives 8 and the icon shows ic_on.
                long days = NgN.xs(NgN.xs(lastCheckInDate, "yyyy-MM-dd"), NgN.pR("yyyy-MM-dd"));
                if((days + 1) <= 7) {
                    ivCheckInRemind.setVisibility(View.GONE);
                }else {
                    ivCheckInRemind.setImageResource(R.drawable.ic_on);
                    ivCheckInRemind.setVisibility(View.VISIBLE);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * When canSync() is true, the log-out row is enabled and its label turns blue; otherwise the
     * row is disabled and greyed. A disabled row delivers no clicks to either of its listeners.
     */
    public void updateLoginState() {
        if(userInfoPresenter.canSync()) {
            rlOutLogin.setEnabled(true);
            tvLoginState.setTextColor(getResources().getColor(R.color.bule_2178FF));
        }else {
            rlOutLogin.setEnabled(false);
            tvLoginState.setTextColor(getResources().getColor(R.color.gray_eaeaeb));
        }
    }

    /**
     * getContext() is null while the fragment is detached. requireNonNull then throws, the broad
     * catch swallows the exception, and the old text stays.
     */
    public void updateCacheSize() {
        try {
            String cacheSize = JAD.pR(Objects.requireNonNull(getContext()));
            tvCacheSize.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method does not refresh the size label itself; the sMJ handler at the end of the class
     * rewrites it.
     */
    public void showCacheDialog() {
        DialogFragment cacheDialogFragment = CacheDialogFragment.newInstance();
        FragmentManager fragmentManager = getFragmentManager();
        cacheDialogFragment.show(fragmentManager, "cacheDialogFragment");
        VdsAgent.showDialogFragment(cacheDialogFragment, fragmentManager, "cacheDialogFragment");
    }

    @Override
    public void initListener(View root) {


    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Dispatches every click routed to this fragment by view id. Ids without a case fall through
     * the switch with no effect.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_checkin_remind:
                // Both calendar permissions are requested together, and the lambda receives a
                // single boolean. setupCheckInRemind runs only when that boolean is true;
                // otherwise a toast explains the requirement and the icon is reset to ic_on.
                new bgTk(this)
                        .RA(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                        .subscribe(hasPermission -> {
                            if(hasPermission) {
                                setupCheckInRemind();
                                VpDZ.pR("checkInRemindClick", "checkInRemindClickResult", "openCheckInRemind");
                            }else {
                                showToast("签到提醒需要开启日历读写权限！");
                                VpDZ.pR("checkInRemindClick", "checkInRemindClickResult", "closecheckinremind");
                                ivCheckInRemind.setImageResource(R.drawable.ic_on);
                            }
                        });
                break;
            case R.id.rl_cache:
                showCacheDialog();
                break;
            case R.id.rl_about_us:
                ((BaseMvpActivity) getActivity()).goToNextFragment(MineFragment.this, AboutUsFragment.newInstance());
                break;
            case R.id.rl_out_login:
                DialogFragment outLoginDialogFragment = OutLoginDialogFragment.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                outLoginDialogFragment.show(fragmentManager, "outLoginDialogFragment");
                VdsAgent.showDialogFragment(outLoginDialogFragment, fragmentManager, "outLoginDialogFragment");
                break;
            case R.id.iv_back:
                backTo();
                break;
            case R.id.rl_user_privacy:
                UserPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.rl_security_privacy:
                SecurityPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.rl_update:
                // Both storage permissions are requested together, and the lambda shows a toast
                // when it receives false.
                new bgTk(this)
                        .RA(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(hasPermission -> {
                            if(!hasPermission) {
                                showToast("不添加读写权限，不能进行更新");
                            }
                        });
                break;
        }
    }

    /**
     * Keeps today's date, sets the time to 08:00:00.000, and passes that instant as both time
     * arguments to SoZ.xs. The time can therefore be earlier than now: at 15:30 the instant is
     * still 08:00 of the same day.
     */
    public final void setupCheckInRemind() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        boolean setupResult = SoZ.xs(getActivity(), "【开心充电】签到啦，一大波金币在等你拿~", "每天签到打卡，连续金币领不停", calendar.getTimeInMillis(), calendar.getTimeInMillis());
        // On success, QGd.dr stores NgN.xs("yyyy-MM-dd"), which uses the same pattern that
        // initView parses the stored date with.
        if(setupResult) {
            QGd.dr(NgN.xs("yyyy-MM-dd"));
            showToast("签到提醒已开启！");
            ivCheckInRemind.setVisibility(View.GONE);
            VpDZ.pR("chickInRemingOpen", "remingOpen", "settingPage");
        }else {
            showToast("请在权限管理中开启日历读写权限");
            ivCheckInRemind.setImageResource(R.drawable.ic_on);
        }
    }

    /**
     * Marked with greenrobot ThreadMode.MAIN. When a LogoutEvent arrives, it leaves this screen
     * through backTo().
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        backTo();
    }

    /**
     * 意见和反馈
     */
    @OnClick(R.id.rl_feedback)
    public void sendMail() {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle that scheme. The
        // CC extra is an empty string.
        Uri uri = Uri.parse("mailto:support@app.example");
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra(Intent.EXTRA_CC, ""); // 抄送人
        it.putExtra(Intent.EXTRA_SUBJECT, "我要反馈"); // 主题
        startActivity(Intent.createChooser(it, "请选择邮件类应用"));
    }



    /**
     * Despite the name, this is an event handler rather than a toast helper. On an sMJ event it
     * rereads the cache size with JAD.pR(getActivity()) into the label and then calls fSO.xs with
     * a message.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void showToast(sMJ event) {
        tvCacheSize.setText(JAD.pR(getActivity()));
        fSO.xs("清除完毕");
    }

}
