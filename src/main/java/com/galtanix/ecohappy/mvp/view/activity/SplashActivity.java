/*
 * Runs the launch screen. It picks a normal start or a short path for launcher extras, then loads
 * data behind an 8-second fallback timer. It gates progress on the agreement dialog, tries a
 * splash ad, may open the system live wallpaper picker, and finally starts the main screen and
 * finishes. In the normal flow, initView starts the timer and the loader; the result reaches the
 * @dzof main-thread handlers, or the timer fires. routeAfterData or onAdDataReady then choose
 * between the dialog and setupContent, which leads through tryShowAdOrContinue and startAdFlow or
 * requestLiveWallpaper to launchNextScreen. Boolean fields make those steps run once per instance,
 * and the LcQ config is re-read through mPOR at each decision rather than kept.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import com.galtanix.ecohappy.MyApplication;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.response.UserInfo;
import com.galtanix.ecohappy.mvp.presenter.LoginPresenter;
import com.galtanix.ecohappy.mvp.view.fragment.UserAgreementPrivacyFragment;
import com.galtanix.ecohappy.wallpaper.LiveWallpaperService;
import com.example.ui.activity.CleanMainActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.sdk.CommercializeSDK;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.BLE;
import com.qq.e.comm.cfg.scda.Dao;
import com.qq.e.comm.cfg.scda.GzR;
import com.qq.e.comm.cfg.scda.HSc;
import com.qq.e.comm.cfg.scda.HjO;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.Kzx;
import com.qq.e.comm.cfg.scda.LcQ;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.RvB;
import com.qq.e.comm.cfg.scda.SMfB;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.WWX;
import com.qq.e.comm.cfg.scda.WmH;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.YLj;
import com.qq.e.comm.cfg.scda.bfqF;
import com.qq.e.comm.cfg.scda.crK;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.fmVV;
import com.qq.e.comm.cfg.scda.grRR;
import com.qq.e.comm.cfg.scda.jAkY;
import com.qq.e.comm.cfg.scda.jfb;
import com.qq.e.comm.cfg.scda.lgB;
import com.qq.e.comm.cfg.scda.mPOR;
import com.qq.e.comm.cfg.scda.pfs;
import com.qq.e.comm.cfg.scda.sUn;
import com.qq.e.comm.cfg.scda.tuV;
import com.qq.e.comm.cfg.scda.ySRp;
import com.qq.e.comm.cfg.scda.ypj;
import com.ui.BaseSplashAdActivity;
import com.ui.util.StatusBarFlag;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 开屏页
 */
public class SplashActivity extends BaseSplashAdActivity implements pfs, Kzx, lgB {


    /**
     * Page index forwarded to MainActivity as KEY_DEFAULT_PAGE; -1 means no extra is added,
     * because launchNextScreen only forwards values of 0 or more.
     */
    public int defaultPage = -1;
    /**
     * Set by startAdFlow so the ad presenter is started at most once per instance, even if several
     * paths reach it.
     */
    public boolean routeStarted = false;
    /**
     * Passed to splashAdPresenter in startAdFlow; its run method continues the flow after the ad
     * step.
     */
    public final OosC timeoutTask;
    public LoginPresenter presenter;
    /**
     * Counts routeAfterData calls; the config-missing retry stops once this passes 2.
     */
    public int retryCount;
    public boolean agreementDialogShown;
    public LcQ.xs splashConfig;
    public boolean initialized;
    /**
     * Start time of the current 8-second fallback timer, used for the elapsed time in the
     * LoadingTime events.
     */
    public long loadStartTime;
    public ObjectAnimator progressAnimator;
    public ProgressBar progressBar;
    public boolean paused;
    /**
     * Value of the extra_from intent extra; only values above 0 are reported and forwarded to
     * MainActivity.
     */
    public int notificationSource;
    public long loadingStartTime;
    public long launchTime;
    /**
     * Becomes true in onFullscreenAdShow; until then onBackPressed ignores the back key.
     */
    public boolean fullscreenAdShown;
    public boolean pageTracked;
    /**
     * True while the wallpaper picker is open; onActivityResult clears it so a later request can
     * run again.
     */
    public boolean wallpaperRequested;
    public WWX dataLoader;
    public Disposable loadTimeout;
    public boolean adClicked;
    public boolean returnedFromAd;
    public boolean firstLaunch;
    public boolean wallpaperStarted;
    public RvB splashAdPresenter;
    /**
     * Result of checkLaunchIntent. When false, that method has already called the base onCreate on
     * its short path, and initView must do nothing.
     */
    public boolean shouldCreate;

    /**
     * Builds the continuation handed to the ad presenter. The anonymous task refers to the
     * activity and reads paused when it runs.
     */
    public SplashActivity() {
        new Handler();
        timeoutTask = new OosC(200L, 1) {

            @Override
            public void run() {
                // A paused activity skips the continuation entirely, so no next screen is opened
                // from the background.
                if (paused) return;
                if (!QGd.pm()) {
                    tuV.iL().xs(2L, "NewRewardResultPopup", "NewRewardResultPopup")
                            .xs(SplashActivity.this, 1);
                }
                // Continues with the base nW step, then QW, which goes to requestLiveWallpaper;
                // that either opens the picker or launches the next screen.
                SplashActivity.this.nW();
                SplashActivity.this.QW();
            }
        };
    }


    @Override
    public void QW() {
        requestLiveWallpaper();
    }
    /**
     * Decides whether to open the live wallpaper picker. A config with dr() == 1 vetoes it
     * outright; a missing config makes every flag false and so returns false. Otherwise it
     * requires all of the following: ySRp.xs() false, the XR() switch on, one of five jAkY checks
     * paired with its config flag (two of them also need Android Q), Android M or later, sUn.pR
     * false for the app context, and QGd.ms() below 3.
     */
    public final boolean shouldShowAd() {
        splashConfig = (LcQ.xs) mPOR.RA().RA(139, LcQ.class);
        if (splashConfig != null && splashConfig.dr() == 1) {
            return false;
        }
        boolean adSwitch = splashConfig != null && splashConfig.XR();
        boolean hw = splashConfig != null && splashConfig.pZ();
        boolean oppo = splashConfig != null && splashConfig.sI();
        boolean vivo = splashConfig != null && splashConfig.QW();
        boolean xiaomi = splashConfig != null && splashConfig.Ty();
        int wallpaper = QGd.ms();
        return !ySRp.xs() &&
                adSwitch &&
                ((jAkY.pR() && hw) ||
                        (jAkY.xs() && hw) ||
                        (jAkY.kE() && vivo) ||
                        (jAkY.iL() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && oppo) ||
                        (jAkY.RA() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && xiaomi)) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !sUn.pR(getApplicationContext()) && wallpaper < 3;
    }
    /**
     * Without a config it waits 2500 ms on the UI thread and then runs the same two steps, without
     * re-checking. Either way, the ad-or-continue decision comes before the strategy value is
     * applied.
     */
    public final void setupContent() {
        splashConfig = (LcQ.xs) mPOR.RA().RA(139, LcQ.class);
        if (splashConfig == null) {
            ThreadPool.runUITask(() -> {
                reportLoadingAndShow(true);
                applyConfigStrategy();
            }, 2500L);
        } else {
            reportLoadingAndShow(true);
            applyConfigStrategy();
        }
    }
    /**
     * Cancels any pending timer first, so only one fallback is ever live. If no data event arrives
     * within 8000 ms, the flow continues with whatever dataLoader.pR() holds, so the screen cannot
     * wait forever. The success and error handlers do the same thing.
     */
    public final void scheduleLoadTimeout() {
        cancelLoadTimeout();
        loadStartTime = System.currentTimeMillis();
        loadTimeout = Observable.just("")
                .delay(8000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // dataLoader is assigned in initView right after this timer is scheduled, so
                    // it is set by the time the delay ends.
                    onAdDataReady(new Dao(dataLoader.pR()));
                    VpDZ.pR("LoadingTime",
                            "timeMill", String.valueOf(System.currentTimeMillis() - loadStartTime),
                            "ifFirst", String.valueOf(firstLaunch));
                }, throwable -> {
                    onAdDataReady(new Dao(dataLoader.pR()));
                    VpDZ.pR("LoadingTime",
                            "timeMill", String.valueOf(System.currentTimeMillis() - loadStartTime),
                            "ifFirst", String.valueOf(firstLaunch));
                });
    }
    /**
     * Reads a notification-bar entry; extra_from defaults to 0 when the value is absent or not an
     * int, and 0 is ignored.
     */
    public final void checkEntryIntent() {
        if (getIntent().hasExtra("extra_from")) {
            notificationSource = getIntent().getIntExtra("extra_from", 0);
            if (notificationSource > 0) {
                VpDZ.pR("NotificationBar", "ifFirst", QGd.pR("NotificationBar") ? "Firstin" : "UnFirstin");
                QGd.dr(true);
                VpDZ.pR("HomePageSportShow", "ifFirst", QGd.pR("HomePageSportShow") ? "Firstin" : "UnFirstin",
                        "entrance", "NotificationBarclick");
            }
        }
    }
    /**
     * Logs LoadingTime only when a still-pending timer is disposed, so repeated calls after the
     * first do not log again.
     */
    public final void cancelLoadTimeout() {
        if (loadTimeout != null && !loadTimeout.isDisposed()) {
            loadTimeout.dispose();
            VpDZ.pR("LoadingTime",
                    "timeMill", String.valueOf(System.currentTimeMillis() - loadStartTime),
                    "ifFirst", String.valueOf(firstLaunch));
        }
    }
    /**
     * Runs the application's deferred init at most once per process, because the static
     * MyApplication.lateInitStarted flag is set before lateInit. It only runs when the config
     * exists and Vf() is true; a config fetched too late leaves it for a later caller.
     */
    public final void startAppInit() {
        splashConfig = (LcQ.xs) mPOR.RA().RA(139, LcQ.class);
        if (splashConfig != null && splashConfig.Vf() && !MyApplication.lateInitStarted) {
            QGd.hX();
            MyApplication.lateInitStarted = true;
            Application app = getApplication();
            MyApplication myApp = (app instanceof MyApplication) ? (MyApplication) app : null;
            if (myApp != null) {
                myApp.lateInit();
            }
        }
    }


    /**
     * Idempotent while an animator exists; cancelProgressAnimator clears the field so it could
     * start again.
     */
    public final void startProgressAnimation() {
        if (progressAnimator != null)

            return;
        if (progressBar == null)
            progressBar = findViewById(R.id.pb_splash_progress);
        // Example: a bar with max 100 animates from 50 to 95 over 30 seconds, and max 1000 targets
        // 950. The start value 50 is absolute, not scaled by the max.
        int targetProgress = (int) (progressBar.getMax() *
                0.95f );
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 50, targetProgress);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration(30000);
        progressAnimator.start();
    }
    /**
     * Shows the agreement dialog once per instance. It cannot be dismissed by back or an outside
     * touch, so the flow waits for the dialog's own result event.
     */
    public final void showAgreementDialog() {
        if (agreementDialogShown)
            return;
        agreementDialogShown = true;
        DialogFragment dialogFragment =
                UserAgreementPrivacyFragment
                        .newInstance(firstLaunch);
        dialogFragment.setCancelable(false);
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        // The add call is evaluated as an argument, so the fragment is added whether or not the
        // agent records it.
        VdsAgent.onFragmentTransactionAdd(transaction, dialogFragment, "showUserAgreementPrivacyFragment",
                transaction.add(dialogFragment, "showUserAgreementPrivacyFragment"));
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws after state
        // has been saved, for example when the data arrives while the activity is stopping.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Either opens the system live-wallpaper picker for LiveWallpaperService with request code 10,
     * or goes straight to launchNextScreen. The early returns drop a second call while the picker
     * is already open, or after destroy.
     */
    public final void requestLiveWallpaper() {
        if (wallpaperRequested)
            return;
        if (isDestroyed())
            return;
        if (shouldShowAd()) {
            hideStatusBarFlag();
            MyApplication.getInstance().setExternalPageShowing(true);
            boolean storage = BLE.xs(getApplicationContext());
            boolean imei = BLE.xs(Manifest.permission.READ_PHONE_STATE, getApplicationContext());
            sUn.Hr().xs(true);
            sUn.Hr().iL(1);
            sUn.Hr().pR(ImmersionBar.getNavigationBarHeight(this));
            sUn.Hr().xs(new HjO(null, ImmersionBar.getStatusBarHeight(this)));
            Intent wallpaper = new Intent();
            wallpaper.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            wallpaper.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(getPackageName(), LiveWallpaperService.class.getCanonicalName()));
            try {
                // On success, the flow resumes in onActivityResult with request code 10. If no
                // activity can handle the intent, the catch undoes the external-page flag and
                // moves on.
                startActivityForResult(wallpaper, 10);
                MyApplication.getInstance().setExternalPageShowing(true);
                grRR.Us()
                        .pR("page", new String[]{"page",
                                "page_wallpaper"});
                // Read before QGd.Vv is given QGd.ms() + 1 below, so the first-time label reflects
                // the value seen at this launch.
                firstWallpaperSetup = QGd.ms() == 0;
                VpDZ.pR("WallpaperShow", "ifFirst", firstWallpaperSetup ? "Firstin" : "UnFirstin", "storagePermission", String.valueOf(storage), "IMEIPermission", String.valueOf(imei), "SetWallpaperScene", "StartUpFirstOpenAD");
                QGd.Vv(QGd.ms() + 1);
                LiveWallpaperService.startedFromSplash = true;
                LiveWallpaperService.resetState();
                LiveWallpaperService.startCheck();
                wallpaperRequested = true;
                wallpaperStarted = true;
                SMfB.Hr().xs(20);
            } catch (Throwable e) {
                MyApplication.getInstance().setExternalPageShowing(false);
                launchNextScreen();
            }
        } else {
            launchNextScreen();
        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onUserAgreeEvent(jfb event) {
        if (isDestroyed())
            return;
        if (event.xs()) {
            if (dataLoader == null) {
                dataLoader = WWX.xs(IXaG.getContext());
            }
            dataLoader.xs(false, true);
        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onStrategyAfterActiveEvent(Dao data) {
        cancelLoadTimeout();
        if (isDestroyed())
            return;
        cancelLoadTimeout();
        if (data.xs) {
            applyAdConfig(data);
            routeAfterData(data);
        } else {
            onAdDataReady(data);
        }

        Application app = getApplication();
        if (app instanceof MyApplication) {
            MyApplication myApp = (MyApplication) app;
            // The login presenter is only created once the SDK is initialized. An uninitialized
            // MyApplication defers it to a later event; an application of another type skips this
            // check.
            if (!myApp.isSdkInitialized()) {
                return;
            }
        }
        if (presenter == null) {
            presenter = new LoginPresenter(this);
            presenter.attachView(this);
            presenter.requestAuthToken();
        }
    }

    @Override
    public String[] ZG() {
        return new String[] {
                "tt_splash", "887354505", "gdt_splash",
                "6001822198372880", "topon_splash", "1"
        };
    }

    @Override
    public void initView() {
        if (!shouldCreate) {
            return;
        }
        super.initView();
        if (splashAdPresenter == null) {
            splashAdPresenter = new RvB(this, 192,2L, bfqF.xs,bfqF.xs, "", "");
            splashAdPresenter.attachView(this);
        }
        // Registers with XZFW only if not already registered; onDestroy undoes this with the
        // matching check.
        if (!XZFW.iL().xs(this)) {

            XZFW.iL().iL(this);
        }
        initialized = true;
        MyApplication.onSplashStart();
        MyApplication.getInstance().setExternalPageShowing(false);
        VpDZ.pR("StartUpShow", "ifFirst", firstLaunch ? "Firstin" : "UnFirstin");

        if (firstLaunch) {
            QGd.Cp();
        }

        // The timer is armed before the loader call so the 8-second fallback covers the whole
        // load.
        scheduleLoadTimeout();



        // Always replaces the loader here, whereas onNewIntent and onUserAgreeEvent create one
        // only when the field is null.
        dataLoader = WWX.xs(IXaG.getContext());

        dataLoader.xs(false, true);
        startProgressAnimation();

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            wallpaperRequested = false;
            MyApplication.getInstance().setExternalPageShowing(false);
            launchNextScreen();
            SMfB.Hr().xs(22);
            if (resultCode == RESULT_OK || sUn.pR(this)) {
                SMfB.Hr().xs(23);
                VpDZ.pR("wallpaperResult", "success", "true", "ifFirst", firstWallpaperSetup ? "Firstin" : "UnFirstin", "SetWallpaperScene", "StartUpFirstOpenAD");
                CommercializeSDK.getInstance().setWallpaperSuccess(true);
            } else {
                VpDZ.pR("wallpaperResult", "success", "false", "ifFirst", firstWallpaperSetup ? "Firstin" : "UnFirstin", "SetWallpaperScene", "StartUpFirstOpenAD");
                CommercializeSDK.getInstance().setWallpaperSuccess(false);
            }
        }
    }

    @Override
    public void onAdClick(String s) {
        adClicked = true;
        VpDZ.pR("OpenADBtn", "ifFirst", QGd.Qi() ? "Firstin" : "UnFirstin");
        if (firstLaunch)
            VpDZ.pR("SplashAdClick");
    }

    @Override
    public void onBackPressed() {
        if (fullscreenAdShown) {
            nW();
            QW();
        }
    }
    /**
     * Set in requestLiveWallpaper and read in onActivityResult for the ifFirst label of the result
     * event.
     */
    public boolean firstWallpaperSetup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        firstLaunch = QGd.dB();
        shouldCreate = checkLaunchIntent(firstLaunch);
        if (shouldCreate) {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        if (splashAdPresenter != null) {
            splashAdPresenter.detachView();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (XZFW.iL().xs(this)) {
            XZFW.iL().kE(this);
        }
        cancelLoadTimeout();
        cancelProgressAnimator(false);
        MyApplication.getInstance().setExternalPageShowing(false);
        super.onDestroy();
    }

    @Override
    public void onFullscreenAdShow(String s) {
        long now;
        fullscreenAdShown = true;
        now = System.currentTimeMillis();
        VpDZ.pR("OpenADShow", "ifFirst", QGd.UO() ? "Firstin" : "UnFirstin", "timeMill", String.valueOf(now - launchTime));
    }



    @dzof(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GzR event) {
        PBka.xs("wsLog", "onHomePressed");
    }

    @Instrumented
    @Override
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        if (intent.hasExtra("frm_no")) {
            if (intent.getBooleanExtra("frm_no", false)) {
                VpDZ.xs("dskNIn");
            }
        }

        checkEntryIntent();
        handleDeepLink(intent);
        MyApplication.onSplashStart();
        if (dataLoader == null) {
            dataLoader = WWX.xs(IXaG.getContext());
        }

        dataLoader.xs(false, true);
        scheduleLoadTimeout();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        if (returnedFromAd || adClicked || wallpaperStarted) {
            returnedFromAd = false;
            adClicked = false;
            wallpaperStarted = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1000)
            return;
        if (permissions.length == 0 && grantResults.length == 0) {
            return;
        }
        tryShowAdOrContinue(true);
        boolean first = QGd.YJ();
        VpDZ.pR("RequestStoragePermissionResult",
                "ifFirst", first ? "Firstin" : "UnFirstin",
                "success", BLE.xs(Manifest.permission.READ_EXTERNAL_STORAGE, this) ? "true" : "false");
        VpDZ.pR("IMEIPermissionResult",
                "ifFirst", !first ? "UnFirstin" : "Firstin",
                "success", !BLE.xs(Manifest.permission.READ_PHONE_STATE, this) ? "false" : "true");
    }

    @Override
    public void onResume() {
        super.onResume();
        PBka.xs("wsLog", "onResume");
        paused = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        PBka.xs("wsLog", "onStart");
    }

    /**
     * Guarded by routeStarted, so the presenter is started at most once. launchTime marks the
     * start, which onFullscreenAdShow uses for its timing.
     */
    public final void startAdFlow() {
        if (routeStarted)
            return;
        routeStarted = true;
        hideStatusBarFlag();
        SMfB.Hr().xs(10);
        launchTime = System.currentTimeMillis();
        MyApplication.getInstance().setExternalPageShowing(true);
        splashAdPresenter.xs(this, timeoutTask);
    }


    public final void hideStatusBarFlag() {
        StatusBarFlag.setEnabled(false);
    }

    /**
     * Passes the config's Hr() value to grRR, or 0 when no config is available.
     */
    public final void applyConfigStrategy() {
        splashConfig = (LcQ.xs) mPOR.RA().RA(139, LcQ.class);
        grRR.Us()
                .xs(
                        splashConfig
                                == null ? 0 : splashConfig.Hr());
    }


    @Override
    public boolean cP() {
        return false;
    }


    @Override
    public void onAdLoad(String s) {

    }

    /**
     * Posts the hand-off 10 ms later on the UI thread. crK.GW() picks CleanMainActivity, which
     * gets no extras, or MainActivity, which gets defaultPage and notificationSource when they are
     * set. NEW_TASK with CLEAR_TOP reuses an existing instance of the target. The deferred init
     * and the splash-finish callback run before finish.
     */
    public void launchNextScreen() {
        ThreadPool.runUITask(new Runnable() {

            @Override
            public void run() {
                Intent intent;
                if (crK.GW()) {
                    YLj.xs(true);
                    HSc.pR().xs(new ypj());

                    intent = new Intent(SplashActivity.this, CleanMainActivity.class);
                } else {
                    YLj.xs(false);

                    intent = new Intent(SplashActivity.this, MainActivity.class);

                    if (defaultPage >= 0) {
                        intent.putExtra("KEY_DEFAULT_PAGE", defaultPage);
                    }
                    if (notificationSource > 0) {
                        intent.putExtra("extra_from", notificationSource);
                    }
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                startAppInit();
                Application app = getApplication();
                if (app instanceof MyApplication) {
                    ((MyApplication) app).onSplashFinish();
                }
                finish();
            }
        }, 10L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Returns true for a normal creation. With a non-empty key_sut_id or a dsk_sty extra and
     * preCreation false, it calls the base onCreate with null, shows the layout and progress,
     * posts a task 1000 ms later, and returns false. A key_sut_id that is present but empty falls
     * through to true without checking dsk_sty.
     */
    public final boolean checkLaunchIntent(boolean preCreation) {
        if (getIntent().hasExtra("frm_no")) {
            if (getIntent().getBooleanExtra("frm_no", false)) {
                VpDZ.xs("dskNIn");
            }
        }
        handleDeepLink(getIntent());
        checkEntryIntent();
        if (getIntent().hasExtra("key_sut_id")) {
            String sut_id = getIntent().getStringExtra("key_sut_id");
            if (!TextUtils.isEmpty(sut_id)) {
                if (preCreation) {
                    // On a first launch, the shortcut only presets the page that launchNextScreen
                    // forwards after the normal flow.
                    defaultPage = resolveLongPressAction(sut_id);
                    return true;
                }
                super.onCreate(null);
                setContentView(getLayoutId());
                startProgressAnimation();

                // SutIdLaunchTask resolves the page itself when its continuation runs, and does
                // not read defaultPage.
                ThreadPool.runUITask(new SutIdLaunchTask(this, sut_id), 1000L);
                return false;
            }
        } else if (getIntent().hasExtra("dsk_sty")) {
            if (preCreation)
                return true;
            super.onCreate(null);
            setContentView(getLayoutId());
            startProgressAnimation();
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    if (splashAdPresenter == null) {
                        splashAdPresenter = new RvB(SplashActivity.this, 192,2L, bfqF.xs,bfqF.xs, "", "");
                        splashAdPresenter.attachView(SplashActivity.this);
                    }
                    // The continuation passed here opens MainActivity without page extras and
                    // finishes, skipping the agreement, wallpaper and init steps.
                    splashAdPresenter.xs(SplashActivity.this, new OosC(1) {
                        @Override
                        public void run() {
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }, 1000L);
            return false;
        }
        return true;
    }

    /**
     * Compares the id against three fmVV constants, giving page 2, 5 or 999 and logging a click
     * event for each; any other id gives -1. The local variable shadows the field and does not
     * change it.
     */
    public final int resolveLongPressAction(String sut_id) {
        int defaultPage = -1;
        if (TextUtils.equals(sut_id, fmVV.pR)) {
            defaultPage = 2;
            VpDZ.xs("LongPressReceiveRedPacketsClick");
        } else if (TextUtils.equals(sut_id, fmVV.xs)) {
            defaultPage = 5;
            VpDZ.xs("LongPresstheIconClick");
        } else if (TextUtils.equals(sut_id, fmVV.RA)) {
            defaultPage = 999;
            VpDZ.xs("LongPressWithdrawCashClick");
        }
        return defaultPage;
    }

    @Override
    public long aN() {
        return 0;
    }

    public final void reportLoadingAndShow(boolean show) {
        VpDZ.pR("LoadingTime",
                "timeMill", String.valueOf(System.currentTimeMillis() - loadingStartTime),
                "ifFirst", firstLaunch ? "Firstin" : "UnFirstin");
        SMfB.Hr().xs(5);
        tryShowAdOrContinue(show);
    }

    public final void tryShowAdOrContinue(boolean showPermissionDialog) {

        if (splashAdPresenter != null &&
                splashAdPresenter.pR(this)) {
            startAdFlow();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (splashAdPresenter != null &&
                            splashAdPresenter.pR(SplashActivity.this)) {
                        startAdFlow();
                    } else {
                        requestLiveWallpaper();
                    }
                }
            }, 10L);

        }

    }

    public final void cancelProgressAnimator(boolean failed) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }

    /**
     * Only logs Calendarlinkclick when the URI scheme matches; it does not route anywhere. The
     * expected scheme is characters 8 to 23 (16 characters) of the WmH value for the package name.
     * A value shorter than 24 characters makes substring throw, which is swallowed, and a URI
     * without a scheme never matches.
     */
    public final void handleDeepLink(Intent intent) {
        if (intent == null)
            return;
        Uri uri = intent.getData();
        if (uri != null) {
            String signature = WmH.xs(getPackageName());
            String expectedScheme = "";
            boolean schemeMatches = false;

            if (!TextUtils.isEmpty(signature)) {

                try {
                    expectedScheme = signature.substring(8, 24);
                } catch (Throwable ignored) {
                }
            }
            String scheme = uri.getScheme();
            if (!TextUtils.isEmpty(scheme) && expectedScheme.equalsIgnoreCase(scheme)) {

                schemeMatches = true;
            }
            if (schemeMatches) {
                VpDZ.pR("Calendarlinkclick");
            }
        }
    }


    /**
     * Worked retry: the first call sets retryCount to 1; if the config is missing, it rechecks
     * after 1200 ms and, if still missing, calls again (count 2). The next 1200 ms check calls a
     * third time (count 3), which decides in the else branch. The delayed branch skips the
     * agreement dialog when the config has GW() false or QGd.lf() is true, regardless of
     * initialized.
     */
    public final void routeAfterData(Dao data) {
        splashConfig = (LcQ.xs) mPOR.RA().RA(139, LcQ.class);
        retryCount++;
        // while the config is missing, retry up to twice before deciding
        if (splashConfig == null && retryCount <= 2) {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    splashConfig = (LcQ.xs) mPOR.RA().RA(139, LcQ.class);
                    if (splashConfig == null && retryCount <= 2) {
                        routeAfterData(data);
                        return;
                    }
                    boolean supressPermission =
                            initialized && (splashConfig == null || splashConfig.Us());
                    CommercializeSDK.getInstance().setPermissionEnabled(!supressPermission);
                    if (
                            (splashConfig != null && !splashConfig.GW())
                                    ||
                                    QGd.lf()) {
                        QGd.LN();
                        applyAdConfig(data);
                        setupContent();
                        startAppInit();
                    } else {
                        showAgreementDialog();
                    }
                    hideStatusBarFlag();
                }
            }, 1200L);
        } else {
            // Permission use is switched off only after initView has run and the config is missing
            // or Us() is true.
            boolean suppressiCP = initialized
                    && (
                    splashConfig == null ||
                            splashConfig.Us());
            CommercializeSDK.getInstance().setPermissionEnabled(!suppressiCP);
            boolean needAgreement = initialized
                    && (
                    splashConfig == null ||
                            splashConfig.GW());
            // The dialog is needed only after initView, when the config is missing or GW() is
            // true, and QGd.lf() is false. Otherwise QGd.LN() runs and the SDK setup, content and
            // deferred init follow in that order.
            if (needAgreement && !QGd.lf()) {
                showAgreementDialog();
            } else {
                QGd.LN();
                applyAdConfig(data);
                setupContent();
                startAppInit();
            }


        }
    }

    /**
     * The SDK setup runs only while MyApplication reports it uninitialized: initSdk, then the
     * non-empty channel, sub-channel and source ids from data, the navigation bar height, and the
     * base Dk step. The page view is tracked once per instance through pageTracked. An application
     * of another type gets neither.
     */
    public final void applyAdConfig(Dao data) {
        Application app = getApplication();
        if (app instanceof MyApplication) {
            MyApplication myApp = (MyApplication) app;
            if (!myApp.isSdkInitialized()) {
                myApp.initSdk();
                if (!TextUtils.isEmpty(data.pR))
                    CommercializeSDK.getInstance().setChannelId(data.pR);
                if (!TextUtils.isEmpty(data.RA))
                    CommercializeSDK.getInstance().setSubChannelId(data.RA);
                if (!TextUtils.isEmpty(data.iL))
                    CommercializeSDK.getInstance().setSourceId(data.iL);
                grRR.Us()
                        .Hr();
                CommercializeSDK.getInstance().setNavigationBarHeight(ImmersionBar.getNavigationBarHeight(this));
                super.Dk();
            }
            if (!pageTracked) {
                pageTracked = true;
                grRR.Us()
                        .pR("page", new String[]{"page",
                                "page_splash"});
            }
        }
    }

    /**
     * The path used by the fallback timer and by data with xs false. It shows the agreement dialog
     * unless QGd.lf() is true; in that case it runs the same setup sequence as routeAfterData.
     */
    public final void onAdDataReady(Dao data) {

        if (!QGd.lf()) {
            showAgreementDialog();
        } else {
            QGd.LN();
            applyAdConfig(data);
            setupContent();
            startAppInit();
        }
    }

    @Override
    public void showServerApiError() {

    }

    @Override
    public void kE(boolean status) {

    }

    @Override
    public void Hm() {

    }

    @Override
    public void XR() {

    }

    @Override
    public void xs(UserInfo userInfo) {

    }

    @Override
    public void showToast(String msg) {

    }

}
