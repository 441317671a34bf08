/*
 * The constructor first reads three top-level entries of the map. It then splits result on '&' and
 * '=' to pick out the result code, the auth code and the open id. Any field that is not found
 * stays null, so callers check for null before use.
 */
package com.galtanix.ecohappy.bean.response;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of an Alipay authorisation (the map AuthTask.authV2 returns). "resultStatus" 9000 means the
 * user agreed; "result" holds the answer as key=value pairs joined by '&', among them result_code
 * (200 on success), auth_code and user_id.
 */
public class AuthResult {

    public String resultStatus;
    public String result;
    public String memo;
    public String resultCode;
    public String authCode;
    public String alipayOpenId;

    /**
     * @param rawResult      the map of the auth task; null gives an empty result
     * @param removeBrackets strip the braces the SDK may put around each value ("{9000}")
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        // Keys other than these three are ignored, and TextUtils.equals keeps a null key from
        // throwing.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
        // With no result string there is nothing to split, so the three parsed fields stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Only the first '=' divides a pair. auth_code=a=b gives the key auth_code and the
            // value a=b, and a pair with no '=' is skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                // Quotes come off before braces, so "{x}" becomes {x} and then x, while {x} alone
                // just loses its braces.
                value = stripBraces(stripQuotes(value));
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("user_id".equals(key) || "alipay_open_id".equals(key)) {
                alipayOpenId = value;
            }
        }
    }

    private static String stripQuotes(String value) {
        // The length check stops a lone quote character from counting as both the start and the
        // end.
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    private static String stripBraces(String value) {
        if (value.length() >= 2 && value.startsWith("{") && value.endsWith("}")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        // Prints the raw status, memo and result, not the parsed fields.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
