/*
 * Two static steps stand in for the user's WeChat app. install registers a package under the
 * WeChat name whose metadata carries the OpenSDK version. answerAuth builds a successful SendAuth
 * response and delivers it to WXEntryActivity with the message envelope the SDK checks. A test
 * installs first, then answers once the app has sent its auth request.
 */
package com.galtanix.ecohappy.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the WeChat app in tests: it is "installed" (the package the served SDK looks for, with the
 * OpenSDK version it reads) and answers an auth request the way the app does, by starting the
 * caller's wxapi.WXEntryActivity with the extras a SendAuth.Resp fills plus the message envelope
 * (token, content, SDK version, package, checksum) the SDK checks.
 */
public final class WeChatApp {
    private static final String PACKAGE = "com.tencent.mm";

    /**
     * No instances; only the static methods are used.
     */
    private WeChatApp() {
    }

    public static void install(Context context) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.metaData = new Bundle();
        // The same Build.SDK_INT that answerAuth puts in the message, so both sides report one SDK
        // version.
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** The user agreed in WeChat: the auth code comes back to the app's WXEntryActivity. */
    public static ActivityController<WXEntryActivity> answerAuth(Context context, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle extras = new Bundle();
        // toBundle writes the response's own fields; the envelope keys below are added on top of
        // them.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + WXEntryActivity.appId;
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", Build.SDK_INT);
        extras.putString("_mmessage_appPackage", PACKAGE);
        // The checksum comes from the SDK's own routine over the same content, version and package
        // placed in the extras, so changing any of the three without recomputing it breaks the
        // match.
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, PACKAGE));
        Intent intent = new Intent(context, WXEntryActivity.class).putExtras(extras);
        // setup takes the activity through create, start and resume, so WXEntryActivity has
        // handled the intent before the controller is returned.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }
}
