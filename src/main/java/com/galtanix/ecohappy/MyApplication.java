/*
 * In its main process, the application installs an Rx error handler, opens the step database, sets
 * a startup loader and may start modules and SDKs. initModules is the single start path: onCreate,
 * initSdk and lateInit all call it, and its initialized flag makes any later call return at once.
 * Once modules start, reportAppOpen waits two seconds on a background thread and sends a retention
 * report at most once per calendar day. The static instance and the screen flags are shared state
 * that the splash, main and login screens read and set.
 */
package com.galtanix.ecohappy;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.galtanix.echoappy.bean.db.DaoMaster;
import com.galtanix.echoappy.bean.db.DaoSession;
import com.galtanix.ecohappy.AppInitializer;
import com.galtanix.ecohappy.AppConfig;
import com.galtanix.ecohappy.AssetDatabaseCopier;
import com.galtanix.ecohappy.CrashHandler;
import com.galtanix.ecohappy.ErrorConsumer;
import com.galtanix.ecohappy.AppLifecycleHelper;
import com.galtanix.ecohappy.ChannelManager;
import com.galtanix.ecohappy.ChannelUtils;
import com.galtanix.ecohappy.Logger;
import com.galtanix.ecohappy.ModuleManager;
import com.galtanix.ecohappy.NotificationHelper;
import com.galtanix.ecohappy.RxErrorHelper;
import com.galtanix.ecohappy.SdkManager;
import com.galtanix.ecohappy.SpUtils;
import com.galtanix.ecohappy.StatisticsReporter;
import com.qq.e.comm.cfg.scda.cSL;
import com.zentetec.common.app.BaseApplication;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.R;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.mmkv.MMKV;
import com.ui.sdk.DebugSwitch;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyApplication extends BaseApplication {
    /**
     * Set in onCreate; it stays null in the leak-analysis process because onCreate returns before
     * this assignment.
     */
    public static MyApplication instance;
    public boolean initialized;
    /**
     * Only ever set to true here, never reset to false.
     */
    public static boolean isDebugMode;
    public DaoSession daoSession;

    /**
     * Passed to NotificationHelper.init; it stays 0 unless something sets it before modules start.
     */
    public int appIconRes = 0;

    public static MyApplication getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * The step database session under the name the step code uses (StepCountModel).
     */
    public cSL iL() {
        return daoSession;
    }

    // ---- members the splash, main and login screens use ----

    /** Set by the splash before it calls lateInit, so that runs once per process. */
    public static boolean lateInitStarted;
    /** True between a splash's start and its hand-over to the next screen. */
    public static boolean splashShowing;
    /** An outside page (wallpaper chooser, full-screen ad) is in front of the app. */
    public boolean externalPageShowing;
    /** The login screen has sent the user to set the live wallpaper. */
    public boolean settingWallpaper;
    /** The main screen has started and the network may be used. */
    public boolean networkReady;
    /**
     * Read and set by isFirstShow; after the first call it stays true for the rest of the process.
     */
    public boolean agreementShown;

    public static void onSplashStart() {
        splashShowing = true;
    }

    public void onSplashFinish() {
        splashShowing = false;
    }

    public void setExternalPageShowing(boolean showing) {
        externalPageShowing = showing;
    }

    public void setSettingWallpaper(boolean setting) {
        settingWallpaper = setting;
    }

    public void setNetworkReady(boolean ready) {
        networkReady = ready;
    }

    /**
     * True only the first time this process asks, so the agreement's first showing is reported
     * once.
     */
    public boolean isFirstShow() {
        // Example: the first call sees false, returns true and sets the flag; every later call
        // returns false.
        boolean first = !agreementShown;
        agreementShown = true;
        return first;
    }

    /**
     * The modules and SDKs start here once the user has agreed (the splash calls it); onCreate
     * starts them itself on later launches.
     */
    public void initSdk() {
        initModules();
    }

    public boolean isSdkInitialized() {
        return isInitialized();
    }

    /**
     * Deferred start the splash asks for after its data: the same module start, which runs once.
     */
    public void lateInit() {
        initModules();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The leak-analysis process skips all of the setup below.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        instance = this;
        AppInitializer.init(getApplicationContext());

        CrashHandler.setCallback(new CrashHandler.UncaughtExceptionCallback() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {

            }
        });
        // 初始化MMKV
        MMKV.initialize(this);

        if (AppConfig.isDebug()) {
            isDebugMode = true;
        }
        int processType = getProcessType();
        // Only process type 0 runs the main setup; types 2 and 6 get MMKV and the debug flag and
        // nothing more.
        if (processType !=0 && processType != 2 && processType !=6) {
            return;
        }
        if (processType==0) {
            setRxErrorHandler();
            initDatabase();
            com.qq.e.comm.cfg.scda.WWX.xs(this).setLoader(new StartupStrategyLoader());
            // When this is false, modules wait until initSdk or lateInit is called.
            if (AppConfig.shouldInitModules()) {
                initModules();
            }
        }
    }

    public final void setRxErrorHandler() {
        RxErrorHelper.setErrorHandler(new ErrorConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.log("setRxJavaErrorHandler:",  throwable.getMessage());
            }
        });
    }

    public boolean isInitialized() {
        return this.initialized;
    }


    public void initModules() {
        // The flag is set before the work begins, so a call made during startup itself also
        // returns at once.
        if (this.initialized) {
            return
                    ;
        } else {
            this.initialized = true;
            AppConfig.init();
            ModuleManager.getInstance().init();
            SdkManager.getInstance().init();

            Resources res = this.getResources();
            // The launcher icon from the mipmap resources becomes the drawable given to
            // notifications.
            Drawable background = res.getDrawable(R.mipmap.ic_launcher);
            NotificationHelper.init(this, this.getString(R.string.app_name), background, this.appIconRes);
            ChannelManager.getInstance().setChannel(ChannelUtils.getChannel(this.getApplicationContext()));
            AppLifecycleHelper.register(this);
            reportAppOpen();
        }
    }


    public final void reportAppOpen() {
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                AppConfig.initInBackground();
                // Defaults to 0 when nothing is stored, which is never today, so the first launch
                // always reports.
                long timeInMillis = SpUtils.getInstance().getLong("sp_last_into_app", 0L);
                // 每天首次进入应用时上报一次
                if (!DateUtils.isToday(timeInMillis)) {
                    // The date is sent as digits in yyyyMMdd order. The stored timestamp then
                    // makes later launches on the same day skip the report.
                    StatisticsReporter.report("retainStatistics", new String[]{"timeVar", (new SimpleDateFormat("yyyyMMdd")).format(new Date())});
                    SpUtils.getInstance().putLong("sp_last_into_app", System.currentTimeMillis());
                }

            }
        }, 2000L);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public void setDebugEnabled(boolean debugEnabled) {
        DebugSwitch.setEnabled(debugEnabled);
    }


    @Override
    public void dispatchActivityCreatedInner(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void dispatchActivityStartedInner(Activity activity) {
        super.dispatchActivityStartedInner(activity);
    }

    @Override
    public void dispatchActivityStoppedInner(Activity activity) {
        super.dispatchActivityStoppedInner(activity);
    }

    @Override
    public void dispatchActivityDestroyedInner(Activity activity) {
        super.dispatchActivityDestroyedInner(activity);
    }

    public int getProcessType() {
        // Returns 0 in every case, so onCreate always takes the main-process path unless a
        // subclass overrides this.
        return 0;
    }
    public final void initDatabase() {
        // 数据库
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "stepMoney.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        // questions.db is passed to AssetDatabaseCopier only after the session is ready.
        AssetDatabaseCopier.copy(this, "questions.db");

    }

}
