/*
 * One instance is created eagerly, and its init wires up Bugly in a fixed order. It sets the
 * static upgrade listener on Beta, reads the app id from the package meta-data, and calls
 * Bugly.init only if the id is non-empty, passing AppConfig.isDebug() as the debug flag.
 */
package com.galtanix.ecohappy;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.galtanix.ecohappy.update.CheckUpdateResultEvent;
import com.qq.e.comm.cfg.scda.XZFW;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;

/**
 * Starts Bugly's crash report and upgrade check. Each upgrade check result is posted on the bus as
 * a CheckUpdateResultEvent (upgrade type 2 is a forced update). Bugly starts only when the
 * manifest gives its app id as the meta-data "BUGLY_APPID".
 */
public final class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        Context context = MyApplication.getInstance();
        // The listener is assigned before Bugly.init, so it is already in place when Bugly starts.
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo info, boolean isManual, boolean isSilence) {
                // A null info counts as no upgrade, and the forced flag is then false as well, so
                // an event never says forced without an upgrade.
                XZFW.iL().pR(new CheckUpdateResultEvent(info != null, info != null && info.upgradeType == 2, isManual));
            }
        };
        String appId = null;
        // If the package is not found or has no meta-data, appId stays null and the check below
        // skips Bugly, so start-up does not fail.
        try {
            ApplicationInfo app = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (app.metaData != null) {
                appId = app.metaData.getString("BUGLY_APPID");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (!TextUtils.isEmpty(appId)) {
            Bugly.init(context, appId, AppConfig.isDebug());
        }
    }
}
