// Stand-in for the app's server: users, device/WeChat login, logout, profile, phone binding,
// behaviour reports (user-service, collector). See EcoServer.
package com.galtanix.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** The users the stand-in knows, by uuid, device code and WeChat openid. */
public class Users {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One user and the state the server keeps for it; fields are open so a test can set a case up. */
    public static class User {
        public final String uuid;
        public String deviceCode;
        public String openid;
        public String name;
        public String headimgurl;
        public String phone;
        /** 2 a guest (device) account, 1 a WeChat account. */
        public int roleId = 2;
        public int invitationCode;
        public int coins;
        /** Cash balance in 1/10000 of a yuan (answered as `sat`). */
        public int cash;
        public int targetSteps = 6000;
        public boolean newUserRewardTaken;
        public boolean loggedIn;
        /** Withdrawals answer 901 while set. */
        public boolean risky;
        public Integer gender;
        public Integer age;
        public Integer weight;
        public Integer height;
        public Integer gradeId;
        public Integer fatherInvitationCode;

        LocalDate firstSignDay;
        LocalDate lastSignDay;
        int signRun;
        LocalDate counterDay;
        final Map<String, Integer> todayCounts = new HashMap<>();
        int lastAward;
        boolean lastAwardDoubled = true;
        int lastBag;
        boolean lastBagDoubled = true;
        int pendingEnvelope;
        long floatReadyAt;
        double fragments;
        final Set<Integer> usedOptions = new HashSet<>();
        final List<JsonObject> coinRecord = new ArrayList<>();
        final List<JsonObject> withdrawals = new ArrayList<>();
        final Map<String, Integer> behaviours = new LinkedHashMap<>();
        String smsPhone;
        String smsCode;
        LocalDate cardsDay;
        final List<JsonObject> cards = new ArrayList<>();

        User(String uuid) {
            this.uuid = uuid;
        }

        public boolean isNew() {
            return !newUserRewardTaken;
        }

        /** Days signed in the current run (0 when the run broke before yesterday). */
        public int signDays(LocalDate today) {
            return lastSignDay != null && !lastSignDay.isBefore(today.minusDays(1)) ? signRun : 0;
        }

        /** Marks today in the sign-in run, once a day: the run goes on from yesterday or starts again. */
        void markSignDay(LocalDate today) {
            if (today.equals(lastSignDay)) {
                return;
            }
            if (lastSignDay != null && lastSignDay.equals(today.minusDays(1))) {
                signRun++;
            } else {
                signRun = 1;
                firstSignDay = today;
            }
            lastSignDay = today;
        }

        public int behaviourCount(String ub) {
            return behaviours.getOrDefault(ub, 0);
        }

        public int withdrawalCount() {
            return withdrawals.size();
        }

        public String smsCode() {
            return smsCode;
        }

        public int count(LocalDate today, String key) {
            if (!today.equals(counterDay)) {
                counterDay = today;
                todayCounts.clear();
            }
            return todayCounts.getOrDefault(key, 0);
        }

        int bump(LocalDate today, String key) {
            int n = count(today, key) + 1;
            todayCounts.put(key, n);
            return n;
        }

        /** Counts one more of today's key, refused with code/message once max are done; answers the count before. */
        int take(LocalDate today, String key, int max, String code, String message) throws EcoServer.Fail {
            int before = count(today, key);
            if (before >= max) {
                throw new EcoServer.Fail(code, message);
            }
            bump(today, key);
            return before;
        }

        /** Adds coins (may be negative), records them and returns the new total. */
        int award(int amount, String reason) {
            coins += amount;
            JsonObject r = new JsonObject();
            r.addProperty("createTime", LocalDateTime.now().format(TIME));
            r.addProperty("goldcoinNumberChange", amount);
            r.addProperty("reason", reason);
            coinRecord.add(0, r);
            if (amount > 0) {
                lastAward = amount;
                lastAwardDoubled = false;
            }
            return coins;
        }

        /** As the app's UserInfo bean. */
        JsonObject info() {
            JsonObject o = new JsonObject();
            o.addProperty("userUuid", uuid);
            o.addProperty("name", name);
            o.addProperty("headimgurl", headimgurl);
            o.addProperty("phone", phone);
            o.addProperty("weixinOpenid", openid);
            o.addProperty("roleId", roleId);
            o.addProperty("invatitionCode", invitationCode);
            o.addProperty("goldcoinNumber", coins);
            o.addProperty("targetStepNumber", targetSteps);
            o.addProperty("isNew", isNew() ? 1 : 0);
            return o;
        }
    }

    private final EcoServer server;
    private final Map<String, User> byUuid = new LinkedHashMap<>();
    private final Map<String, User> byDevice = new HashMap<>();
    private final Map<String, User> byOpenid = new HashMap<>();
    private User lastLogin;

    Users(EcoServer server) {
        this.server = server;
    }

    public synchronized User byUuid(String uuid) {
        return byUuid.get(uuid);
    }

    /** The user of a device, created (as the first device login would) when unknown. */
    public synchronized User byDevice(String deviceCode) {
        User u = byDevice.get(deviceCode);
        if (u == null) {
            u = new User(UUID.nameUUIDFromBytes(("device:" + deviceCode + ":" + byUuid.size()).getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
            u.deviceCode = deviceCode;
            u.invitationCode = 100000 + byUuid.size() + 1;
            u.name = "用户" + u.invitationCode;
            byUuid.put(u.uuid, u);
            byDevice.put(deviceCode, u);
        }
        return u;
    }

    public synchronized User lastLogin() {
        return lastLogin;
    }

    public synchronized int size() {
        return byUuid.size();
    }

    private User login(User u) {
        u.loggedIn = true;
        lastLogin = u;
        return u;
    }

    /** The openid WeChat would give for an auth code (one account per code). */
    static String openid(String code) {
        try {
            // WeChat gives one user the same openid across all the auth codes it issues, while
            // here each distinct code hashes to its own openid, so every new code logs in a new
            // account.
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("wx:" + code).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("o");
            for (int i = 0; i < 12; i++) {
                sb.append(String.format("%02x", d[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void register(EcoServer s) {
        Users us = s.users();
        s.route("/user-service/user/loginDevice", c -> {
            String device = c.str("deviceCode");
            if (device == null || device.isEmpty()) {
                throw new EcoServer.Fail("907", "缺少设备号");
            }
            return us.login(us.byDevice(device)).info();
        });
        s.route("/user-service/user/loginUser", c -> us.login(c.user()).info());
        s.route("/user-service/wx/loginWx", c -> {
            String code = c.str("code");
            if (code == null || code.isEmpty()) {
                throw new EcoServer.Fail("907", "微信授权失败");
            }
            String openid = openid(code);
            User u;
            synchronized (us) {
                u = us.byOpenid.get(openid);
                if (u == null) {
                    String device = c.str("deviceCode");
                    u = device != null ? us.byDevice(device) : us.byDevice("wx:" + openid);
                    if (u.openid != null) {
                        u = us.byDevice("wx:" + openid);
                    }
                    u.openid = openid;
                    u.roleId = 1;
                    u.name = "微信用户" + u.invitationCode;
                    u.headimgurl = "";
                    us.byOpenid.put(openid, u);
                }
            }
            return us.login(u).info();
        });
        s.route("/user-service/user/logout", c -> {
            User u = c.user();
            u.loggedIn = false;
            return "success";
        });
        s.route("/user-service/user/update", c -> {
            User u = c.user();
            JsonObject b = c.body;
            if (b.has("name") && !b.get("name").isJsonNull()) u.name = b.get("name").getAsString();
            if (b.has("gender") && !b.get("gender").isJsonNull()) u.gender = b.get("gender").getAsInt();
            if (b.has("gradeId") && !b.get("gradeId").isJsonNull()) u.gradeId = b.get("gradeId").getAsInt();
            if (b.has("age") && !b.get("age").isJsonNull()) u.age = b.get("age").getAsInt();
            if (b.has("weight") && !b.get("weight").isJsonNull()) u.weight = b.get("weight").getAsInt();
            if (b.has("height") && !b.get("height").isJsonNull()) u.height = b.get("height").getAsInt();
            if (b.has("targetStepNumber") && !b.get("targetStepNumber").isJsonNull()) u.targetSteps = b.get("targetStepNumber").getAsInt();
            if (b.has("fatherInvatitionCode") && !b.get("fatherInvatitionCode").isJsonNull()) {
                u.fatherInvitationCode = b.get("fatherInvatitionCode").getAsInt();
            }
            return u.info();
        });
        s.route("/user-service/phone/sendCode", c -> {
            User u = c.user();
            String phone = c.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new EcoServer.Fail("907", "手机号格式不正确");
            }
            u.smsPhone = phone;
            u.smsCode = String.format("%04d", s.random.nextInt(10000));
            return "验证码已发送";
        });
        s.route("/user-service/phone/boundPhone", c -> {
            User u = c.user();
            if (u.smsCode == null || !u.smsCode.equals(String.format("%04d", c.num("code", -1)))) {
                throw new EcoServer.Fail("907", "验证码错误");
            }
            u.phone = u.smsPhone;
            u.smsCode = null;
            return u.phone;
        });
        s.route("/user-service/risk/jurl/V2", c -> {
            JsonObject o = new JsonObject();
            User u = us.lastLogin();
            o.addProperty("level", u != null && u.risky ? 1 : 0);
            return o;
        });
        s.route("/collector/collector/activation/user/1/1", c -> null);
        s.route("/web-service/userBehavior/report", c -> {
            String ub = c.str("ub");
            User u = c.user();
            u.behaviours.merge(ub == null ? "" : ub, 1, Integer::sum);
            if (ub != null && ub.toLowerCase().contains("video")) {
                u.bump(s.today(), "video");
            }
            return ub;
        });
    }
}
