/*
 * Full-screen dialog that offers to add a calendar reminder. A tap on open requests calendar read
 * and write permission through bgTk. When the permission is granted, the dialog adds a reminder
 * for 08:00 today and dismisses; when it is denied, the dialog shows a toast and stays open. A tap
 * on close only dismisses. The permission subscription is kept in disposable and ended in
 * onDestroyView.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.NgN;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.SoZ;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.bgTk;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.List;

public class SignRemideFragment extends BaseMvpDialogFragment {


    @BindView(R.id.status_bar_view)
    public View statusBarView;


    /**
     * Holds only the latest permission request, since each tap on open replaces it. onDestroyView
     * disposes it if it is still active, so the result callback does not reach a destroyed view.
     */
    public Disposable disposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style with a light no-title theme. It is set in onCreate so that it applies
        // before the dialog is built.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where open was never tapped.
        if (null != disposable && !disposable.isDisposed()) disposable.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_sign_remide;
    }

    @Override
    public void initView(View view) {

        // Makes the status bar transparent and lets ImmersionBar size statusBarView to the status
        // bar's height.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarView(statusBarView)
                .init();
        VpDZ.pR("checkInRemindSHow");
    }

    @Override
    public void initData() {
        QGd.AA();
    }

    @Override
    public void initListener(View rootView) {

    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        VpDZ.pR("checkInRemindClick", "checkInRemindClickResult", "closecheckinremind");
        // dismissAllowingStateLoss avoids an exception when the fragment state has already been
        // saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_open)
    public void onTvOpenClicked() {
        VpDZ.pR("checkInRemindClick", "checkInRemindClickResult", "openCheckInRemind");
        disposable = new bgTk(this)
                .RA(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            addCalendarReminder();
                            dismissAllowingStateLoss();
                        } else {
                            showToast("签到提醒需要开启日历读写权限！");
                        }
                    }
                });
    }

    public final void addCalendarReminder() {
        Calendar calendar = Calendar.getInstance();
        // Keeps today's date and sets the time to 08:00:00.000 in the device's time zone. For
        // example, when called at 21:30, the value is still 08:00 of the same day. The start and
        // end passed below are the same instant.
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        boolean addResult = SoZ.xs(getActivity(),
                "【开心充电】签到啦，一大波金币在等你拿~",
                "每天签到打卡，连续金币领不停",
                calendar.getTimeInMillis(),
                calendar.getTimeInMillis()
        );
        if (addResult) {
            // Only on success is a date string, built by NgN.xs from the pattern yyyy-MM-dd,
            // passed to QGd.dr.
            QGd.dr(NgN.xs("yyyy-MM-dd"));
            showToast("签到提醒已开启！");
            VpDZ.pR("checkInRemindEntranceClick");
            VpDZ.pR("chickInRemingOpen", "remingOpen", "settingPage");
        } else {
            // A failed add only shows a toast, even though permission was granted before this
            // call.
            showToast("请在权限管理中开启日历读写权限");
        }
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }


}
