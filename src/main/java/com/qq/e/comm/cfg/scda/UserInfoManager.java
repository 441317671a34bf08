/*
 * A facade over the zIw user store and its SharedPreferences. User and coin calls go straight to
 * zIw, and the login flag lives under logged_in in that same preferences file. Several methods are
 * pairs with one meaning: saveGoldcoin/setCoinNumber, getCoinNumber/getCoins and
 * updateUser/updateUserInfo.
 */
package com.qq.e.comm.cfg.scda;

import android.text.TextUtils;

import com.evvemex.base.framework.BaseResponse;
import com.galtanix.ecohappy.bean.request.UpdateRequest;
import com.galtanix.ecohappy.bean.response.UserInfo;

import io.reactivex.Observable;

/**
 * Readable name of the user store zIw (same stored user and coins), plus the login state:
 * isLoggedIn() holds until clearLoginState() (a failed login) and is set again when a user is
 * saved; with no user stored (a new install, or after a logout) it holds, so the empty user logs
 * in by device; a guest is a device
 * account (roleId 2); canSync() is a signed-in non-guest. updateUser sends PUT /user/update
 * (EcoApi.update).
 */
public class UserInfoManager {
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_AUTO_LOGIN = "auto_login";
    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    /** The stored user; an empty one when none is stored (zIw.kE(), never null). */
    public UserInfo getUserInfo() {
        return zIw.XR().kE();
    }

    /**
     * Example: a fresh install has no flag, so isLoggedIn is true. A failed login then writes
     * false, and saving a user writes true. clearUserInfo removes the key, which reads as true
     * again.
     */
    public void saveUserInfo(UserInfo userInfo) {
        zIw.XR().xs(userInfo);
        // Without a user the store is a new install's again, so the next launch logs in by device.
        if (userInfo == null) {
            zIw.XR().sp().edit().remove(KEY_LOGGED_IN).apply();
        } else {
            zIw.XR().sp().edit().putBoolean(KEY_LOGGED_IN, true).apply();
        }
    }

    /**
     * This is a read-modify-write of the stored user. It relies on kE() returning an object even
     * when no user is stored.
     */
    public void setUserUuid(String uuid) {
        UserInfo user = zIw.XR().kE();
        user.userUuid = uuid;
        zIw.XR().xs(user);
    }

    /**
     * The default of true when the key is absent is what makes a removed flag count as logged in.
     */
    public boolean isLoggedIn() {
        return zIw.XR().sp().getBoolean(KEY_LOGGED_IN, true);
    }

    public boolean isGuest() {
        UserInfo user = getUserInfo();
        return user == null || user.getRoleId() == 2;
    }

    /**
     * All four conditions must hold. For example, a device account with roleId 2 never syncs even
     * when logged in, and an empty uuid blocks syncing too.
     */
    public boolean canSync() {
        UserInfo user = getUserInfo();
        return isLoggedIn() && user != null && !TextUtils.isEmpty(user.getUserUuid()) && user.getRoleId() != 2;
    }

    /**
     * No setter for this key is here, and an absent key reads as true.
     */
    public boolean isAutoLogin() {
        return zIw.XR().sp().getBoolean(KEY_AUTO_LOGIN, true);
    }

    /**
     * It writes false instead of removing the key, because a removed key would read back as true.
     */
    public void clearLoginState() {
        zIw.XR().sp().edit().putBoolean(KEY_LOGGED_IN, false).apply();
    }

    public void clearUserInfo() {
        saveUserInfo(null);
    }

    /**
     * saveGoldcoin and setCoinNumber write the same stored coin count through zIw.XR().RA.
     */
    public void saveGoldcoin(int coins) {
        zIw.XR().RA(coins);
    }

    public void setCoinNumber(int coins) {
        zIw.XR().RA(coins);
    }

    public int getCoinNumber() {
        return zIw.XR().iL();
    }

    public int getCoins() {
        return zIw.XR().iL();
    }

    /**
     * Builds the call on the shared Retrofit api; nothing here stores the user that comes back.
     */
    public Observable<BaseResponse<UserInfo>> updateUser(UpdateRequest request) {
        return RetrofitClient.getInstance().api().update(request);
    }

    public Observable<BaseResponse<UserInfo>> updateUserInfo(UpdateRequest request) {
        return updateUser(request);
    }
}
