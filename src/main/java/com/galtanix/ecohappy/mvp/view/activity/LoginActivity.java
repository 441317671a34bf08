/*
 * Shows a login screen whose main button sends a WeChat authorization request. The auth code comes
 * back as a WxAuthCode event and goes to LoginPresenter.loginWithWeixin. When kE is called, the
 * activity records the flag and runs setLiveWallpaper. That step either opens the system
 * live-wallpaper preview for LiveWallpaperService (request code 10) or finishes. onActivityResult
 * clears the request state, passes the outcome to CommercializeSDK and finishes. Each tap on the
 * WeChat button also starts a 5-second timer, which onPause and onDestroy cancel. If the timer
 * fires first, it passes "wxCallFailed" to VpDZ.pR.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.alllocation.R;
import com.galtanix.ecohappy.MyApplication;
import com.galtanix.ecohappy.bean.event.WxAuthCode;
import com.galtanix.ecohappy.bean.response.UserInfo;
import com.galtanix.ecohappy.mvp.presenter.LoginPresenter;
import com.galtanix.ecohappy.wallpaper.LiveWallpaperService;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.sdk.CommercializeSDK;
import com.qq.e.comm.cfg.scda.BLE;
import com.qq.e.comm.cfg.scda.HjO;
import com.qq.e.comm.cfg.scda.Kzx;
import com.qq.e.comm.cfg.scda.LcQ;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.SMfB;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.grRR;
import com.qq.e.comm.cfg.scda.jAkY;
import com.qq.e.comm.cfg.scda.mPOR;
import com.qq.e.comm.cfg.scda.sUn;
import com.qq.e.comm.cfg.scda.ySRp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity implements Kzx {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_user_privacy)
    public TextView tvUserPrivacy;
    @BindView(R.id.tv_security_privacy)
    public TextView tvSecurityPrivacy;
    @BindView(R.id.rl_wx_login)
    public RelativeLayout rlWxLogin;
    /**
     * Built in createPresenter and added to the base class list, so it exists before any click or
     * event reaches this activity.
     */
    public LoginPresenter presenter;
    /**
     * Null or disposed means no timer is pending. A new timer starts only in that state, so
     * several taps within 5 seconds share one timer.
     */
    public Disposable wxCallTimer;
    /**
     * True when QGd.ms() was still 0 when the picker opened. It picks the "Firstin" or "UnFirstin"
     * tag in both wallpaper events.
     */
    public boolean firstLaunch;
    /**
     * Holds the last value passed to kE. If it is still false at onDestroy, the "loginFailed" tags
     * are sent.
     */
    public boolean loginSucceeded;
    /**
     * Set once the picker has been launched and cleared in onActivityResult for request 10. While
     * set, setLiveWallpaper returns at once.
     */
    public boolean wallpaperRequested;

    /**
     * Adds no intent flags, unlike LuckyTurntableActivity.launch, which adds
     * FLAG_ACTIVITY_NEW_TASK for a non-activity context.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void createPresenter(List<BasePresenter> list) {
        presenter = new LoginPresenter(this);
        list.add(presenter);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
          .statusBarView(R.id.top_view)
          .keyboardEnable(true)
          .statusBarDarkFont(true, 0.2f)
          .transparentNavigationBar()
          .init();
        tvTitle.setText("用户登录");

        grRR.Us().pR("page", new String[]{"page", "page_login"});
    }

    @OnClick({R.id.rl_wx_login, R.id.iv_back, R.id.tv_user_privacy, R.id.tv_security_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx_login:
                // Each WeChat tap reaches this check, so an earlier pending timer is neither
                // restarted nor duplicated.
                if (wxCallTimer == null || wxCallTimer.isDisposed()) {
                    VpDZ.pR("wxCall");
                    // Emits once after 5000 ms on the main thread. Opening WeChat normally pauses
                    // this screen, and onPause disposes the timer. So the "wxCallFailed" tag is
                    // sent only if the screen stays in front for 5 seconds.
                    wxCallTimer = Observable.just("")
                            .delay(5000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    VpDZ.pR("wxCallFailed");
                                }
                            }, new Consumer<Throwable>() {
                                // Empty error consumer keeps RxJava from sending a delay error to
                                // its global error handler.
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                }
                // Any throwable here, from creating the API or sending the request, is only logged
                // through PBka.pR, so a failed WeChat call cannot crash the screen.
                try {
                    // The third argument false turns off the SDK's signature check for this API
                    // instance.
                    IWXAPI api = WXAPIFactory.createWXAPI(this, com.galtanix.ecohappy.wxapi.WXEntryActivity.appId, false);
                    // When the presenter reports WeChat as unavailable, no request is sent and the
                    // toast says WeChat is not installed.
                    boolean canCall = presenter.isWxAvailable(api);
                    if (canCall) {
                        // snsapi_userinfo asks for user-info authorization. The state string is
                        // echoed back unchanged in the SDK's response.
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        api.sendReq(req);
                    } else {
                        showToast("用户没有安装微信");
                    }
                } catch (Throwable e) {
                    PBka.pR("test", "====> wx login failed: " +e.getMessage());
                }
                break;
            // Leaving here skips the wallpaper step. onDestroy then sends "loginFailed" unless
            // kE(true) came first.
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_user_privacy:
                UserPrivacyActivity.startActivity(this);
                break;
            case R.id.tv_security_privacy:
                SecurityPrivacyActivity.startActivity(this);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void xs(UserInfo userInfo) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    /**
     * Runs setLiveWallpaper whatever the flag is, so a false value also leads to the prompt or to
     * finish.
     */
    @Override
    public void kE(boolean running) {
        loginSucceeded = running;
        setLiveWallpaper();
    }

    /**
     * Nulls the field after disposing, so the next tap's null check starts a fresh timer. With
     * nothing pending it does nothing.
     */
    public final void cancelWxCallTimer() {
        if (wxCallTimer != null && !wxCallTimer.isDisposed()) {
            wxCallTimer.dispose();
            wxCallTimer = null;
        }
    }

    // Config 139 decides per vendor whether the live wallpaper picker is offered; at most three times
    public final boolean shouldShowWallpaperPrompt() {
        // A null entry for key 139 skips this early return, but every switch below then reads
        // false, so the method still returns false. A non-null entry whose dr() is not 1 returns
        // false here.
        LcQ.xs configData = (LcQ.xs)
                mPOR.RA().RA(139, LcQ.class);

        if (configData != null && configData.dr() != 1) {
            return false;
        }

        boolean wallpaperSwitch = configData !=null && configData.XR();
        boolean wallpaperSwitchHuawei = configData !=null && configData.pZ();
        boolean wallpaperSwitchOppo = configData !=null && configData.sI();
        boolean wallpaperSwitchVivo = configData !=null && configData.QW();
        boolean wallpaperSwitchMi = configData !=null && configData.Ty();
        // Stored prompt count, raised by one each time the picker opens. With times 2 the prompt
        // may still show; afterwards the store holds 3 and this method returns false.
        int times = QGd.ms();

        // && binds tighter than ||, so each line inside the parentheses is its own case. jAkY.pR
        // and jAkY.xs both use the same switch. The iL and RA cases also need Android 10. Overall
        // it needs Android 6, ySRp.xs() false and sUn.pR false. onActivityResult treats sUn.pR as
        // success.
        return !ySRp.xs()
                && wallpaperSwitch && (
                        jAkY.pR() && wallpaperSwitchHuawei
                        || jAkY.xs() && wallpaperSwitchHuawei
                        || jAkY.kE() && wallpaperSwitchVivo
                        || jAkY.iL() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                && wallpaperSwitchOppo
                        || jAkY.RA() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                && wallpaperSwitchMi
                )
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !sUn.pR(getApplicationContext())
                && times < 3;
    }

    /**
     * Runs on the main thread. TextUtils.isEmpty covers both a null and an empty code, but the
     * event object itself must not be null.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void acceptWxAuthCode(WxAuthCode wxAuthCode) {
        if (!TextUtils.isEmpty(wxAuthCode.code)) {
            presenter.loginWithWeixin(wxAuthCode.code);
        }
    }

    @Override
    public void onPause() {
        // Cancelling here stops the 5-second timer once WeChat or any other screen comes to the
        // front.
        cancelWxCallTimer();
        super.onPause();
    }

    @Override
    public void onDestroy() {

        // Sent whenever the screen closes without kE(true), including back presses and the finish
        // calls in setLiveWallpaper.
        if (!loginSucceeded) {
            VpDZ.pR("loginFailed", "loginFailed", "loginPageClose");
        }
        cancelWxCallTimer();
        super.onDestroy();
    }

    public final void setLiveWallpaper() {
        // Stops a second kE from opening the picker again while it is already open. This return
        // does not finish the activity.
        if (wallpaperRequested) {
            return;
        }

        // Once destroyed, the activity can no longer start the picker or finish.
        if (isDestroyed()) {
            return;
        }

        if (shouldShowWallpaperPrompt()) {
            boolean isReadStorage;
            boolean isReadPhoneStorage;

            // Both permission results are used only as tags in the "WallpaperShow" event.
            isReadStorage = BLE.xs(getApplicationContext());
            isReadPhoneStorage = BLE.xs(Manifest
                    .permission.READ_PHONE_STATE, getApplicationContext());

            // Hand the bar heights over before the wallpaper picker opens
            sUn.Hr().xs(true);
            sUn.Hr().iL(1);
            sUn.Hr().pR(ImmersionBar.getNavigationBarHeight(this));

            HjO hjo = new HjO(null, ImmersionBar
                    .getStatusBarHeight(this));
            sUn.Hr().xs(hjo);
            // ACTION_CHANGE_LIVE_WALLPAPER with EXTRA_LIVE_WALLPAPER_COMPONENT opens the system
            // preview for that one component. The component is built from this package and
            // LiveWallpaperService's canonical name, so that service must be declared as a
            // wallpaper service in this package.
            Intent intent = new Intent();
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            ComponentName componentName = new ComponentName(
                    getPackageName(), LiveWallpaperService.class
                    .getCanonicalName());
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    componentName);
            try {
                // Request code 10 is the only code onActivityResult handles.
                startActivityForResult(intent, 10);
                grRR.Us().pR("page", new String[]{"page", "page_wallpaper"});
                // Read before the increment below. With a stored 0, the tag is "Firstin" and the
                // store becomes 1.
                firstLaunch = QGd.ms() == 0;
                VpDZ.pR("WallpaperShow",
                                                                "ifFirst",
                                                                (firstLaunch ?
                                                                        "Firstin" : "UnFirstin"),
                                                                "storagePermission",
                                                                String.valueOf(
                                                                        isReadStorage),
                                                                "IMEIPermission",
                                                                String.valueOf(
                                                                        isReadPhoneStorage),
                        "SetWallpaperScene", "WithdrawWechatLogin");
                // This is the count shouldShowWallpaperPrompt compares against 3.
                QGd.Vv(QGd.ms() + 1);
                LiveWallpaperService.notifyPickerOpened();
                LiveWallpaperService.prepareForPreview();

                // Stays true until onActivityResult for request 10 sets it back to false.
                MyApplication.getInstance().setSettingWallpaper(true);
                wallpaperRequested = true;
                SMfB.Hr().xs(20);
            } catch (Throwable throwable) {
                // If startActivityForResult throws, none of the later steps run. The count and
                // flags then stay unchanged and the screen closes.
                finish();
                return;
            }
        } else {
            // No prompt is allowed, so the login screen just closes.
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            // Reset before anything else, so a later setLiveWallpaper call is not blocked by a
            // finished request.
            wallpaperRequested = false;
            MyApplication.getInstance().setSettingWallpaper(false);
            SMfB.Hr().xs(22);
            // Either RESULT_OK or a true sUn.pR(this) counts as success. Both branches send the
            // same tags apart from "success".
            if (resultCode == Activity.RESULT_OK || sUn.pR(this)) {
                SMfB.Hr().xs(23);
                VpDZ.pR(
                        "wallpaperResult", "success", "true", "ifFirst", firstLaunch ?
                                "Firstin" : "UnFirstin", "SetWallpaperScene", "WithdrawWechatLogin");
                CommercializeSDK.getInstance().onWallpaperResult(true);
            } else {
                VpDZ.pR(
                        "wallpaperResult", "success", "false", "ifFirst", firstLaunch ?
                                "Firstin" : "UnFirstin", "SetWallpaperScene", "WithdrawWechatLogin");
                CommercializeSDK.getInstance().onWallpaperResult(false);
            }

            // Closes the screen after both success and failure.
            finish();
        }
    }
}
