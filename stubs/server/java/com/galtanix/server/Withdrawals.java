// Stand-in for the app's server: withdrawal options, withdrawals and their records, the Alipay
// sign (deal-service withdraw/uniform, walk/withdraw). See EcoServer.
package com.galtanix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * Withdrawals deduct the balance and refuse with the codes the app handles: 907 bad option, 910 the
 * one-time option again, 801 the day's count reached ("今日次数达到限制"), 905 not enough coins/cash
 * ("金币不足"), 911 the operator's pool empty ("余额不足"), 901 a risky user.
 */
public class Withdrawals {
    /** Coins per hundredth of a yuan (amount 30 costs 3000 coins). */
    public static int COINS_PER_CENT = 100;
    public static int WITHDRAWALS_PER_DAY = 3;
    /** The options (hundredths of a yuan); the first is the new user's one-time option. */
    public static int[] OPTIONS = {30, 100, 500, 1000, 2000, 5000};

    static int optionId(int amount) {
        for (int i = 0; i < OPTIONS.length; i++) {
            if (OPTIONS[i] == amount) {
                return i + 1;
            }
        }
        return -1;
    }

    /** Checks the day's count, the user's risk and the pool, then records the payout. */
    static void pay(EcoServer s, Users.User u, int amount, String way) throws EcoServer.Fail {
        if (amount <= 0) {
            throw new EcoServer.Fail("907", "提现金额有误");
        }
        if (u.risky) {
            throw new EcoServer.Fail("901", "提现失败");
        }
        LocalDate today = s.today();
        if (u.count(today, "withdraw") >= WITHDRAWALS_PER_DAY) {
            throw new EcoServer.Fail("801", "今日次数达到限制");
        }
        if (s.pool < amount) {
            throw new EcoServer.Fail("911", "余额不足，请稍后再试");
        }
        s.pool -= amount;
        u.bump(today, "withdraw");
        JsonObject r = new JsonObject();
        r.addProperty("amount", amount);
        r.addProperty("paymentTime", LocalDateTime.now().format(Users.TIME));
        r.addProperty("way", way);
        u.withdrawals.add(0, r);
    }

    /** A withdrawal paid in coins (options of the list): returns the coins left. */
    static int payCoins(EcoServer s, Users.User u, int amount) throws EcoServer.Fail {
        int id = optionId(amount);
        if (id < 0) {
            throw new EcoServer.Fail("907", "提现档位不存在");
        }
        if (id == 1 && u.usedOptions.contains(1)) {
            throw new EcoServer.Fail("910", "新人专享只能提现一次");
        }
        int price = amount * COINS_PER_CENT;
        if (u.coins < price) {
            throw new EcoServer.Fail("905", "金币不足");
        }
        pay(s, u, amount, "wechat");
        u.usedOptions.add(id);
        return u.award(-price, "提现");
    }

    static void register(EcoServer s) {
        s.route("/deal-service/withdraw/list/v2", c -> {
            Users.User u = c.user();
            JsonArray list = new JsonArray();
            for (int i = 0; i < OPTIONS.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", i + 1);
                o.addProperty("amount", OPTIONS[i]);
                o.addProperty("price", OPTIONS[i] * COINS_PER_CENT);
                o.addProperty("status", i == 0 && u.usedOptions.contains(1) ? 0 : 1);
                o.addProperty("isNew", i == 0 ? 1 : 0);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("havaApplyWithDraw", u.count(s.today(), "withdraw"));
            o.add("withdrawLists", list);
            return o;
        });
        s.route("/deal-service/withdraw/pay/v3", c -> payCoins(s, c.user(), c.num("amount", 0)));
        s.route("/deal-service/walk/withdraw/pay/v2", c -> payCoins(s, c.user(), c.num("amount", 0)));
        s.route("/deal-service/withdraw/get", c -> {
            JsonArray list = new JsonArray();
            c.user().withdrawals.forEach(list::add);
            return list.deepCopy();
        });
        // cash withdrawal from the account's cash balance (sat, 1/10000 yuan; the amount comes in
        // hundredths, converted as /bbs/rre does); answers the amount paid
        s.route("/deal-service/uniform/uw", c -> {
            Users.User u = c.user();
            int amount = c.num("amount", 0);
            if (amount > 0 && u.cash < amount * 100) {
                throw new EcoServer.Fail("905", "账户余额不足");
            }
            pay(s, u, amount, c.str("type"));
            u.cash -= amount * 100;
            return amount;
        });
        // random red-envelope withdrawal: pays the value the last /bbs/rre picked
        s.route("/deal-service/uniform/wbr", c -> {
            Users.User u = c.user();
            if (u.pendingEnvelope <= 0) {
                throw new EcoServer.Fail("907", "没有可提现的红包");
            }
            int amount = u.pendingEnvelope;
            pay(s, u, amount, c.str("type"));
            u.pendingEnvelope = 0;
            return amount;
        });
        // sign-in withdrawal from the sign-in grid: once a day, marking the day signed; half the
        // units' worth, or 10 hundredths per day of the run
        s.route("/deal-service/uniform/wbs", c -> {
            Users.User u = c.user();
            LocalDate today = s.today();
            if (u.count(today, "wbs") > 0) {
                throw new EcoServer.Fail("910", "今日已打卡提现");
            }
            u.markSignDay(today);
            int amount = c.units() > 0 ? Math.max(1, (int) (c.units() * 0.5 * 100)) : 10 * u.signRun;
            pay(s, u, amount, c.str("type"));
            u.bump(today, "wbs");
            return amount * 100; // the app reads 1/10000 yuan
        });
        s.route("/deal-service/uniform/get-sign", c -> {
            String pkg = c.query.getOrDefault("pkg", "");
            // An Alipay auth string is signed with RSA2 using the app's private key, while here
            // app_id, pid and sign are fixed text and no signature is ever computed; only
            // target_id varies, taken from the pkg query parameter.
            return "apiname=com.alipay.account.auth&app_id=stand-in&pid=stand-in&target_id=" + pkg
                    + "&scope=kuaijie&sign_type=RSA2&sign=stand-in";
        });
    }
}
