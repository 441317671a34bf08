// Stand-in for the app's server: balances, coin records, sign-in, red envelopes, doubling, the
// floating packet and task rewards (web-service bbs/walk/floatLayer/task, deal-service records).
// See EcoServer.
package com.galtanix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/** Coin rules; every amount follows from the user's state (day, counts, run, last award, units). */
public class Coins {
    /** Red bags a user may open per day before 801. */
    public static int BAGS_PER_DAY = 30;
    /** The bag of the day that unlocks the surprise red bag (ug = 1). */
    public static int SURPRISE_BAG = 5;
    public static int NEW_USER_COINS = 3000;
    /** Times a task pays per day. */
    public static int TASK_LIMIT = 10;
    /** Wait after the floating packet is opened, in ms. */
    public static long FLOAT_INTERVAL = 10 * 60 * 1000L;
    /** Coins per task id (default 100). */
    public static final Map<Integer, Integer> TASK_REWARD = new HashMap<>();

    static int signCoins(int run, double units) {
        return 100 * ((run - 1) % 7 + 1) + (int) (units * 10);
    }

    static int bagCoins(int bagsBefore, double units) {
        return Math.max(10, 120 - 10 * bagsBefore) + (int) (units * 10);
    }

    static int floatCoins(Users.User u, LocalDate today) {
        return 50 + 10 * Math.min(5, u.count(today, "float"));
    }

    private static JsonObject bag(int no, int cno) {
        JsonObject o = new JsonObject();
        o.addProperty("no", no);
        o.addProperty("cno", cno);
        return o;
    }

    static void register(EcoServer s) {
        s.route("/web-service/bbs/quav2", c -> {
            Users.User u = c.user();
            JsonObject o = new JsonObject();
            o.addProperty("oat", u.coins);
            o.addProperty("sat", u.cash);
            return o;
        });
        s.route("/deal-service/goldcoinRecord/get/v2", c -> {
            Users.User u = c.user();
            String today = s.today().toString();
            int total = 0;
            int todayTotal = 0;
            JsonArray list = new JsonArray();
            for (JsonObject r : u.coinRecord) {
                int n = r.get("goldcoinNumberChange").getAsInt();
                if (n > 0) {
                    total += n;
                    if (r.get("createTime").getAsString().startsWith(today)) {
                        todayTotal += n;
                    }
                }
                list.add(r);
            }
            JsonObject o = new JsonObject();
            o.addProperty("accumulatedGoldcoinNumber", total);
            o.addProperty("currentGoldcoinNumber", u.coins);
            o.addProperty("todayGoldcoinNumber", todayTotal);
            o.add("record", list);
            return o;
        });
        s.route("/web-service/bbs/sign", c -> {
            Users.User u = c.user();
            LocalDate today = s.today();
            u.take(today, "sign", 1, "803", "今日已签到");
            u.markSignDay(today);
            int no = signCoins(u.signRun, c.units());
            int total = u.award(no, "签到");
            u.lastBag = no;
            u.lastBagDoubled = false;
            JsonObject o = bag(no, total);
            o.addProperty("hno", total);
            return o;
        });
        s.route("/web-service/bbs/qsn", c -> {
            Users.User u = c.user();
            int ds = u.signDays(s.today());
            JsonObject o = new JsonObject();
            o.addProperty("fsd", ds > 0 ? u.firstSignDay.toString() : "");
            o.addProperty("ds", ds);
            return o;
        });
        s.route("/web-service/bbs/mrd", c -> {
            Users.User u = c.user();
            LocalDate today = s.today();
            int before = u.take(today, "bag", BAGS_PER_DAY, "801", "今日红包已达上限");
            int no = bagCoins(before, c.units()) * (c.num("isDbc", 0) == 1 ? 2 : 1);
            int total = u.award(no, "红包:" + c.str("ub"));
            u.lastBag = no;
            u.lastBagDoubled = c.num("isDbc", 0) == 1;
            JsonObject o = bag(no, total);
            o.addProperty("ug", before + 1 == SURPRISE_BAG ? 1 : 0);
            return o;
        });
        s.route("/web-service/bbs/dbcv2", c -> {
            Users.User u = c.user();
            if (u.lastBagDoubled || u.lastBag <= 0) {
                throw new EcoServer.Fail("803", "该红包已翻倍");
            }
            u.lastBagDoubled = true;
            u.bump(s.today(), "video");
            int no = u.lastBag;
            JsonObject o = bag(no, u.award(no, "红包翻倍"));
            o.addProperty("ug", 0);
            return o;
        });
        s.route("/web-service/bbs/nurv2", c -> {
            Users.User u = c.user();
            if (u.newUserRewardTaken) {
                throw new EcoServer.Fail("803", "新人红包已领取");
            }
            u.newUserRewardTaken = true;
            u.lastBag = NEW_USER_COINS;
            u.lastBagDoubled = false;
            return bag(NEW_USER_COINS, u.award(NEW_USER_COINS, "新人红包"));
        });
        s.route("/web-service/walk/newUserReward/V2", c -> {
            Users.User u = c.user();
            if (u.newUserRewardTaken) {
                throw new EcoServer.Fail("803", "新人红包已领取");
            }
            u.newUserRewardTaken = true;
            JsonObject o = new JsonObject();
            o.addProperty("obtainCoin", NEW_USER_COINS);
            o.addProperty("currentCoinNum", u.award(NEW_USER_COINS, "新人奖励"));
            return o;
        });
        s.route("/web-service/bbs/rre", c -> {
            Users.User u = c.user();
            // hundredths of a yuan: 30..88 picked by the server, plus the units' worth
            u.pendingEnvelope = 30 + s.random.nextInt(59) + (int) (c.units() * 50);
            JsonObject o = new JsonObject();
            o.addProperty("rrv_red_pack", u.pendingEnvelope * 100); // the app reads 1/10000 yuan
            return o;
        });
        s.route("/web-service/floatLayer/queryFloatLayerCfgByVCode7", c -> {
            Users.User u = c.user();
            long left = Math.max(0, u.floatReadyAt - System.currentTimeMillis());
            JsonObject o = new JsonObject();
            o.addProperty("show", left == 0);
            o.addProperty("remainingTime", left);
            o.addProperty("obtainCoin", floatCoins(u, s.today()));
            o.addProperty("currentCoin", u.coins);
            return o;
        });
        s.route("/web-service/floatLayer/floatLayerToCoinByVCode7", c -> {
            Users.User u = c.user();
            long now = System.currentTimeMillis();
            JsonObject o = new JsonObject();
            o.addProperty("show", false);
            if (u.floatReadyAt > now) {
                o.addProperty("remainingTime", u.floatReadyAt - now);
                o.addProperty("obtainCoin", 0);
            } else {
                int coins = floatCoins(u, s.today());
                u.bump(s.today(), "float");
                u.award(coins, "浮层红包");
                u.floatReadyAt = now + FLOAT_INTERVAL;
                o.addProperty("remainingTime", FLOAT_INTERVAL);
                o.addProperty("obtainCoin", coins);
            }
            o.addProperty("currentCoin", u.coins);
            return o;
        });
        s.route("/web-service/task/appTaskByVCode7", c -> {
            Users.User u = c.user();
            LocalDate today = s.today();
            int total = 0;
            boolean limited = false;
            if (c.body.has("taskList") && c.body.get("taskList").isJsonArray()) {
                for (JsonElement e : c.body.getAsJsonArray("taskList")) {
                    JsonObject t = e.getAsJsonObject();
                    int id = t.has("taskId") ? t.get("taskId").getAsInt() : 0;
                    int count = t.has("count") ? t.get("count").getAsInt() : 1;
                    int done = u.count(today, "task" + id);
                    int paid = Math.max(0, Math.min(count, TASK_LIMIT - done));
                    limited |= paid < count;
                    for (int i = 0; i < paid; i++) {
                        u.bump(today, "task" + id);
                    }
                    total += paid * TASK_REWARD.getOrDefault(id, 100);
                }
            }
            if (total == 0 && limited) {
                throw new EcoServer.Fail("801", "今日任务奖励已达上限");
            }
            if (total > 0) {
                u.award(total, "任务奖励");
            }
            JsonObject o = new JsonObject();
            o.addProperty("obtainCoin", total);
            return o;
        });
        // videos watched today: the doublings and privilege draws they unlocked, and "video" reports
        s.route("/web-service/task/videoCount", c -> c.user().count(s.today(), "video"));
        s.route("/web-service/task/doubleCoinByVCode7", c -> {
            Users.User u = c.user();
            if (u.lastAwardDoubled || u.lastAward <= 0) {
                throw new EcoServer.Fail("803", "奖励已翻倍");
            }
            u.bump(s.today(), "video");
            int multiple = Math.max(2, c.num("multiple", 2));
            int extra = u.lastAward * (multiple - 1);
            u.award(extra, c.str("reason") == null ? "金币翻倍" : c.str("reason"));
            u.lastAwardDoubled = true;
            JsonObject o = new JsonObject();
            o.addProperty("obtainCoin", extra);
            o.addProperty("currentCoin", u.coins);
            return o;
        });
    }
}
