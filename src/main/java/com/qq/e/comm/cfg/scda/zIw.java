/*
 * Keeps the signed-in user and the account balances in one private SharedPreferences file, through
 * the single shared instance that XR() returns. The user is parsed from JSON once and then cached
 * in memory, so kE() and xs(UserInfo) have to be the only ways to it. Both are synchronized on the
 * instance, which keeps the cache and the stored JSON in step. The balances and the steps are not
 * cached: each getter reads the file, and each setter writes with apply(), so the next read sees a
 * new value at once.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.response.UserInfo;
import com.google.gson.Gson;

import java.text.DecimalFormat;

/**
 * The signed-in user and the account's balances, kept in SharedPreferences (XR() instance):
 * kE() the user (an empty one before login, never null), iL()/RA(int) the gold coins,
 * RA()/pR(int) the cash balance and uA()/iL(int) the random red-packet amount, all in 1/10000
 * yuan (Hr formats them in yuan), xs(int) today's step total.
 */
public class zIw {
    static final String FILE = "user_info";
    private static final String KEY_USER = "user";
    private static final String KEY_COINS = "coins";
    private static final String KEY_MONEY = "money";
    private static final String KEY_RANDOM = "random_money";
    private static final String KEY_STEPS = "steps";

    /** Yuan with up to two decimals, e.g. 1.2345 -> "1.23". */
    public static final DecimalFormat Hr = new DecimalFormat("0.##");

    private static final zIw INSTANCE = new zIw();
    private final Gson gson = new Gson();
    private UserInfo user;

    public static zIw XR() {
        return INSTANCE;
    }

    SharedPreferences sp() {
        return IXaG.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The stored user; an empty UserInfo when nobody is signed in. */
    public synchronized UserInfo kE() {
        // Loads lazily on the first call; after that the cached object is returned, even if the
        // file changes behind it.
        if (user == null) {
            String json = sp().getString(KEY_USER, null);
            if (json != null) {
                try {
                    user = gson.fromJson(json, UserInfo.class);
                } catch (Exception ignored) {
                    user = null;
                }
            }
            if (user == null) {
                user = new UserInfo();
            }
        }
        return user;
    }

    /** Saves the user; null signs out. */
    public synchronized void xs(UserInfo userInfo) {
        // A null argument caches an empty UserInfo, so kE() keeps its never-null rule after
        // sign-out while the stored JSON is removed.
        user = userInfo == null ? new UserInfo() : userInfo;
        if (userInfo == null) {
            sp().edit().remove(KEY_USER).apply();
        } else {
            sp().edit().putString(KEY_USER, gson.toJson(userInfo)).apply();
        }
    }

    /** A user is signed in. */
    public boolean GW() {
        // Signed-in is decided only by a non-empty user uuid.
        return !TextUtils.isEmpty(kE().getUserUuid());
    }

    /** The user has bound WeChat. */
    public boolean No() {
        return !TextUtils.isEmpty(kE().getWeixinOpenid());
    }

    /** Gold coins. */
    public int iL() {
        return sp().getInt(KEY_COINS, 0);
    }

    public void RA(int coins) {
        sp().edit().putInt(KEY_COINS, coins).apply();
    }

    /** Coins are waiting to be withdrawn. */
    public boolean Us() {
        // Only a count above zero counts; zero or a negative count gives false.
        return iL() > 0;
    }

    /** Gold coins in yuan, e.g. 12345 -> "1.23". */
    public String vx() {
        return Hr.format(iL() / 10000f);
    }

    /** Cash balance. */
    public int RA() {
        return sp().getInt(KEY_MONEY, 0);
    }

    public void pR(int money) {
        sp().edit().putInt(KEY_MONEY, money).apply();
    }

    /** Random red-packet amount. */
    public int uA() {
        return sp().getInt(KEY_RANDOM, 0);
    }

    public void iL(int amount) {
        sp().edit().putInt(KEY_RANDOM, amount).apply();
    }

    /** Today's step total. */
    public void xs(int steps) {
        sp().edit().putInt(KEY_STEPS, steps).apply();
    }
}
