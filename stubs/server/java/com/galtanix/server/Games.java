// Stand-in for the app's server: fragment draws, fragment progress, scratch cards and the turntable
// exchange (web-service luck/prize/task, bbs/gcs). See EcoServer.
package com.galtanix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;

/** Games whose prize the server picks (from its seeded random or a prize a test queued). */
public class Games {
    public static int DRAWS_PER_DAY = 10;
    public static int CARDS_PER_DAY = 6;
    public static int EXCHANGES_PER_DAY = 3;
    /** Prize types a test queued for the next draws (10000 fragments, 10002 coins, 10003 nothing). */
    public static final Deque<Integer> NEXT_PRIZES = new ArrayDeque<>();

    static String dec(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    static void cards(EcoServer s, Users.User u, LocalDate today) {
        if (today.equals(u.cardsDay)) {
            return;
        }
        u.cardsDay = today;
        u.cards.clear();
        for (int i = 1; i <= CARDS_PER_DAY; i++) {
            boolean win = s.random.nextInt(100) < 50;
            JsonObject card = new JsonObject();
            card.addProperty("id", i);
            card.addProperty("title", "刮刮卡" + i);
            card.addProperty("subPageTitle", "刮出3个相同图案即中奖");
            card.addProperty("rewardType", 1);
            card.addProperty("rewardNum", 100 * (1 + s.random.nextInt(5)));
            card.addProperty("winningCardCount", win ? 3 : s.random.nextInt(3));
            card.addProperty("scratchCardCount", 9);
            card.addProperty("winning", win);
            card.addProperty("alreadyUsed", false);
            card.addProperty("refreshTime", "10,14,22");
            u.cards.add(card);
        }
    }

    static void register(EcoServer s) {
        s.route("/web-service/luck/luckFragment", c -> {
            Users.User u = c.user();
            LocalDate today = s.today();
            u.take(today, "draw", DRAWS_PER_DAY, "803", "今日抽奖次数已用完");
            if (c.num("type", 0) == 1) {
                u.bump(today, "video");
            }
            Integer queued = NEXT_PRIZES.poll();
            int roll = s.random.nextInt(100);
            int type = queued != null ? queued : roll < 60 ? 10000 : roll < 95 ? 10002 : 10003;
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            if (type == 10000) {
                // a video-watched draw (type 1) gives the privilege rate: twice the fragments
                double size = (1 + s.random.nextInt(5)) / 10.0 * (c.num("type", 0) == 1 ? 2 : 1);
                u.fragments = Math.min(100, u.fragments + size);
                o.addProperty("size", dec(size));
            } else if (type == 10002) {
                int coins = 50 * (1 + s.random.nextInt(4));
                u.award(coins, "碎片抽奖");
                o.addProperty("size", String.valueOf(coins));
            } else {
                o.addProperty("size", "0");
            }
            o.addProperty("total_size", dec(u.fragments));
            return o;
        });
        s.route("/web-service/prize/findFragment", c -> {
            Users.User u = c.user();
            JsonObject o = new JsonObject();
            o.addProperty("total_size", dec(u.fragments));
            o.addProperty("endDate", s.today().withDayOfMonth(1).plusMonths(1).minusDays(1).toString());
            return o;
        });
        s.route("/web-service/task/queryScrapingCardCfgByVCode7", c -> {
            Users.User u = c.user();
            cards(s, u, s.today());
            JsonArray list = new JsonArray();
            u.cards.forEach(list::add);
            JsonObject o = new JsonObject();
            o.addProperty("scratchNumThreshold", 3);
            o.addProperty("currentCoin", u.coins);
            o.add("cardList", list.deepCopy());
            return o;
        });
        s.route("/web-service/task/scrapingCardGameByVCode7", c -> {
            Users.User u = c.user();
            cards(s, u, s.today());
            int id = c.num("id", -1);
            JsonObject card = null;
            for (JsonObject k : u.cards) {
                if (k.get("id").getAsInt() == id) {
                    card = k;
                }
            }
            if (card == null) {
                throw new EcoServer.Fail("907", "刮刮卡不存在");
            }
            if (card.get("alreadyUsed").getAsBoolean()) {
                throw new EcoServer.Fail("803", "这张卡今天已经刮过了");
            }
            card.addProperty("alreadyUsed", true);
            boolean win = card.get("winning").getAsBoolean();
            int coins = win ? card.get("rewardNum").getAsInt() : 0;
            if (coins > 0) {
                u.award(coins, "刮刮卡");
            }
            JsonObject layout = new JsonObject();
            layout.addProperty("multiple", 2);
            layout.addProperty("displayIncentiveVideo", win);
            layout.addProperty("activeCoin", 0);
            layout.addProperty("activeCoinPage", 0);
            JsonObject o = new JsonObject();
            o.addProperty("obtainCoin", coins);
            o.addProperty("currentCoin", u.coins);
            o.addProperty("displayVideo", win);
            o.add("coinLayoutParam", layout);
            return o;
        });
        s.route("/web-service/bbs/gcs", c -> {
            Users.User u = c.user();
            LocalDate today = s.today();
            int done = u.take(today, "exchange", EXCHANGES_PER_DAY, "803", "今天奖励已满，请休息一下，明天再来~");
            // 1/10000 yuan, one of the wheel's and the grid's cells: 0.1, 0.2, 0.3 yuan for today's 1st, 2nd, 3rd
            int quota = 1000 * (1 + done);
            u.cash += quota;
            JsonObject o = new JsonObject();
            o.addProperty("current_ext_quota", quota);
            o.addProperty("ext_quota", u.cash);
            return o;
        });
    }
}
