// Stand-in for the Alipay SDK's com.alipay.sdk.app.AuthTask. Called members only: the constructor
// and authV2. The real task hands the signed auth request to the Alipay app and blocks until the
// user decides; this one answers as the Alipay app does after the user agreed: resultStatus 9000
// and a result string with result_code 200, a fresh auth_code, and the app_id, scope and target_id
// taken from the request. The Alipay user is the same for every call on a device.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param authInfo      the signed auth request: key=value pairs joined by '&' (app_id,
     *                      target_id, scope, sign, ...), values URL-encoded
     * @param isShowLoading whether the SDK shows its loading view while waiting; nothing to show here
     * @return "resultStatus", "result" and "memo", as the SDK returns them
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        // isShowLoading is ignored, the sign is never checked, and nothing leaves the device. The
        // real authV2 waits on the Alipay app or page and can report a cancelled or failed
        // authorisation. This one returns at once and only ever answers 9000, or 4000 when app_id
        // is missing.
        Map<String, String> params = parse(authInfo);
        Map<String, String> answer = new HashMap<String, String>();
        String appId = params.get("app_id");
        if (TextUtils.isEmpty(appId)) {
            // The Alipay app refuses a request without the merchant's app id.
            answer.put("resultStatus", "4000");
            answer.put("memo", "auth info has no app_id");
            answer.put("result", "");
            return answer;
        }
        String userId = alipayUserId();
        StringBuilder result = new StringBuilder();
        result.append("success=true");
        result.append("&result_code=200");
        result.append("&app_id=").append(appId);
        result.append("&auth_code=").append(UUID.randomUUID().toString().replace("-", ""));
        result.append("&scope=").append(params.containsKey("scope") ? params.get("scope") : "kuaijie");
        result.append("&alipay_open_id=").append(userId);
        result.append("&user_id=").append(userId);
        if (params.containsKey("target_id")) {
            result.append("&target_id=").append(params.get("target_id"));
        }
        answer.put("resultStatus", "9000");
        answer.put("memo", "");
        answer.put("result", result.toString());
        return answer;
    }

    private static Map<String, String> parse(String authInfo) {
        Map<String, String> params = new HashMap<String, String>();
        if (authInfo == null) {
            return params;
        }
        for (String pair : authInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                params.put(pair.substring(0, eq), Uri.decode(value));
            }
        }
        return params;
    }

    /** An Alipay user id (16 digits starting 2088) fixed for this device. */
    private String alipayUserId() {
        String deviceId = activity == null ? null
                : Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        long hash = (deviceId == null ? "device" : deviceId).hashCode() & 0xffffffffL;
        return "2088" + String.format("%012d", hash % 1000000000000L);
    }
}
