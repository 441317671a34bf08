/*
 * Stores the app state as separate keys in one private SharedPreferences file, opened through sp()
 * on every access. Typed private getters and setters wrap the file, and three key schemes build on
 * them: per-day values that pair a key with a "_day" or "_flag_day" date string from today(),
 * one-shot flags under "first_" keys, and plain persistent values. Writes use apply(), so they
 * show in memory at once and reach disk asynchronously. Many names are overloaded across unrelated
 * keys, so the parameter list, not the name, decides which value a call touches.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtanix.ecohappy.bean.RetailStyleBean;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App state kept in the application's SharedPreferences, so every value survives a restart.
 * Member names are the obfuscated ones the callers use; a getter and its setter often carry
 * different names (e.g. the idiom streak is read by GW() and written by Vf(int)), so each member's
 * comment names the value it touches. Values marked "per day" read as 0/false on a new day.
 */
public class QGd {
    /**
     * Name of the preference file; PrefsStore opens it by this name too, so changing it splits the
     * two views of the state.
     */
    static final String FILE = "app_state";

    static SharedPreferences sp() {
        // Opened on each call rather than held in a field; Android caches SharedPreferences per
        // file name, so repeated calls return the same object.
        return IXaG.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The SharedPreferences all app-state holders share (also for the core package). */
    public static SharedPreferences store() {
        return sp();
    }

    static String today() {
        // Formatted in the device's default time zone, so the day boundary is local midnight; a
        // new SimpleDateFormat per call avoids sharing that non-thread-safe class. Every per-day
        // key compares against this exact text, so changing the pattern would make all stored day
        // markers read as another day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    private static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    private static boolean getBool(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    private static void putBool(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    private static long getLong(String key) {
        // A missing long reads as 0, which Jf() and Ay() treat as "not recorded".
        return sp().getLong(key, 0L);
    }

    private static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    private static String getString(String key) {
        return sp().getString(key, null);
    }

    private static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /** A counter that belongs to today: another day's value reads as 0. */
    static int dayInt(String key) {
        SharedPreferences p = sp();
        // The count lives under key and its date under key + "_day"; when the date differs or was
        // never written (default ""), the old count is ignored but not erased, and it is only
        // replaced by the next putDayInt.
        return today().equals(p.getString(key + "_day", "")) ? p.getInt(key, 0) : 0;
    }

    static void putDayInt(String key, int value) {
        // Writes the value and today's date in one editor so they apply together; any write
        // therefore dates the counter to today.
        sp().edit().putInt(key, value).putString(key + "_day", today()).apply();
    }

    static void addDayInt(String key) {
        // Reads through dayInt, so the first increment on a new day stores 1: a counter that
        // reached 5 yesterday becomes 1, not 6.
        putDayInt(key, dayInt(key) + 1);
    }

    /** A flag that belongs to today: set on another day reads as false. */
    private static boolean dayFlag(String key) {
        // The stored date string is compared with today(), so a flag set on an earlier day or
        // cleared to "" reads false.
        return today().equals(sp().getString(key + "_flag_day", ""));
    }

    private static void setDayFlag(String key, boolean on) {
        // Clearing writes an empty string instead of removing the key; either way dayFlag reads
        // false.
        sp().edit().putString(key + "_flag_day", on ? today() : "").apply();
    }

    /** True on the first call for the key, false ever after. */
    private static boolean once(String key) {
        // The "first_" prefix is shared by every caller, so one key passed through different
        // methods is consumed by whichever runs first.
        String k = "first_" + key;
        if (getBool(k, false)) {
            return false;
        }
        putBool(k, true);
        return true;
    }

    /** The analytics "ifFirst" label for a one-time key. */
    private static String firstLabel(String key) {
        // Calling it consumes the one-time flag: the first NN() returns "Firstin", every later one
        // "UnFirstin", so call it once per event and reuse the label.
        return once(key) ? "Firstin" : "UnFirstin";
    }

    // ---- first-time checks (true once per key) ----

    public static boolean iL(String key) {
        // iL(String), pR(String) and RA(String) behave identically and read the same key space.
        return once(key);
    }

    public static boolean pR(String key) {
        return once(key);
    }

    public static boolean RA(String key) {
        return once(key);
    }

    /** First open-ad click. */
    public static boolean Qi() {
        // Shares the "first_" namespace, so iL("OpenADBtn") would consume the same flag.
        return once("OpenADBtn");
    }

    /** First open-ad show. */
    public static boolean UO() {
        return once("OpenADShow");
    }

    /** First storage-permission result. */
    public static boolean YJ() {
        return once("RequestStoragePermissionResult");
    }

    public static String NN() {
        return firstLabel("TimeLimitRedPacketRecShow");
    }

    public static String OY() {
        return firstLabel("TimeLimitRedPacketADRecShow");
    }

    public static String hr() {
        return firstLabel("TimeLimitRedPacketPlusAnimation");
    }

    public static String kj() {
        return firstLabel("VedioGoldCoinResultPopup");
    }

    public static String tc() {
        return firstLabel("TimeLimitRedPacketClick");
    }

    public static String Tn() {
        return firstLabel("VedioGoldCoinClick");
    }

    // ---- launch, agreement, main screen ----

    /** True until the first launch has been recorded by Cp(). */
    public static boolean dB() {
        // Negated, so a fresh install with no "launched" key reads true until Cp() runs.
        return !getBool("launched", false);
    }

    /** Records the first launch and its time (read by Jf()). */
    public static void Cp() {
        // Flag and time go in one editor, so they are applied together.
        sp().edit().putBoolean("launched", true).putLong("first_launch_time", System.currentTimeMillis()).apply();
    }

    /** Time of the first launch; now when none is recorded yet. */
    public static long Jf() {
        long t = getLong("first_launch_time");
        // Falls back to the current moment, so a time-since-first-launch computed before Cp() has
        // run comes out near zero.
        return t > 0 ? t : System.currentTimeMillis();
    }

    /** The user has agreed to the user agreement and privacy policy. */
    public static boolean lf() {
        return getBool("privacy_agreed", false);
    }

    /** Agreement given. */
    public static void LN() {
        putBool("privacy_agreed", true);
    }

    /** Agreement withdrawn (disagree-and-exit, account deletion): the next start asks again. */
    public static void dr() {
        putBool("privacy_agreed", false);
    }

    /** Late init (keep-alive) started: time recorded. */
    public static void hX() {
        putLong("late_init_time", System.currentTimeMillis());
    }

    /** True until xA() marks the new home page as seen. */
    public static boolean qF() {
        return !getBool("home_seen", false);
    }

    public static void xA() {
        putBool("home_seen", true);
    }

    /** Main screen content set up: time recorded. */
    public static void Nz() {
        putLong("main_setup_time", System.currentTimeMillis());
    }

    /** Times the home screen finished its start (nS() counts them). */
    public static int Qk() {
        return getInt("home_start_count", 0);
    }

    public static void nS() {
        putInt("home_start_count", Qk() + 1);
    }

    /** Returns whether the one-time main init report already ran, and marks it as run. */
    public static boolean wA() {
        // Unlike once(), returns the previous state: false on the first call, meaning the report
        // should run, and true on every later call.
        boolean done = getBool("main_init_reported", false);
        if (!done) {
            putBool("main_init_reported", true);
        }
        return done;
    }

    /** Walk tab selections. */
    public static void iT() {
        putInt("walk_tab_clicks", getInt("walk_tab_clicks", 0) + 1);
    }

    /** Start came from the notification bar (read by Hz()). */
    public static void dr(boolean fromNotification) {
        putBool("from_notification", fromNotification);
    }

    public static boolean Hz() {
        return getBool("from_notification", false);
    }

    /** The notification was closed by the user. */
    public static void kE(boolean closed) {
        putBool("notification_closed", closed);
    }

    public static boolean isNotificationClosed() {
        return getBool("notification_closed", false);
    }

    /** The notification-permission dialog was answered. */
    public static void cP(boolean answered) {
        putBool("notification_prompt_done", answered);
    }

    /** Optional update prompt: allowed once per day (No(false) uses it up). */
    public static boolean Ae() {
        // Inverted: the day flag records that the prompt was used up, so Ae() stays true until
        // No(false) sets it today, and No(true) clears it to allow another prompt the same day.
        return !dayFlag("update_prompt_done");
    }

    public static void No(boolean allowed) {
        setDayFlag("update_prompt_done", !allowed);
    }

    /** The high-risk-user notice was shown. */
    public static void pR(boolean shown) {
        putBool("high_risk_notice", shown);
    }

    /** Money tab visit date, yyyy-MM-dd (written by vx(String)). */
    public static String Qp() {
        return getString("money_tab_day");
    }

    public static void vx(String day) {
        putString("money_tab_day", day);
    }

    /** The retain dialog's style and daily count. */
    public static RetailStyleBean kh() {
        String json = getString("retail_style");
        // A missing value gives null; the bean is deserialized anew on each call, so changes to
        // the returned object are not kept until xs(RetailStyleBean) writes it back.
        return json == null ? null : new Gson().fromJson(json, RetailStyleBean.class);
    }

    public static void xs(RetailStyleBean bean) {
        // Passing null stores a null string, which SharedPreferences treats as removing the key,
        // so kh() then returns null.
        putString("retail_style", bean == null ? null : new Gson().toJson(bean));
    }

    /** Wallpaper picker launches (written by Vv(int)). */
    public static int ms() {
        return getInt("wallpaper_picker_count", 0);
    }

    public static void Vv(int count) {
        putInt("wallpaper_picker_count", count);
    }

    // ---- steps (walk tab) ----

    /** Extra steps from the step bubble, and its flag. */
    public static void No(int steps) {
        putInt("bubble_steps", steps);
    }

    public static int pZ() {
        return getInt("bubble_steps", 0);
    }

    public static void Vf(boolean got) {
        putBool("bubble_flag", got);
    }

    public static boolean GP() {
        return getBool("bubble_flag", false);
    }

    /** Extra steps granted by the server, and its flag. */
    public static void GW(int steps) {
        putInt("servicer_steps", steps);
    }

    /**
     * The no-argument No() reads the server steps written by GW(int); No(int) writes the bubble
     * steps and No(boolean) the update prompt, both unrelated keys.
     */
    public static int No() {
        return getInt("servicer_steps", 0);
    }

    public static void Us(boolean got) {
        putBool("servicer_flag", got);
    }

    public static boolean uT() {
        return getBool("servicer_flag", false);
    }

    /** Third daily step value, reset with the others on a new day. */
    public static void nW(int value) {
        putInt("walk_day_extra", value);
    }

    // ---- walk-tab red bags (types 1..5) ----

    /** Day marker of the red bag counts (a uUH time string). */
    public static String zT() {
        // The red-bag counts below are plain ints, not per-day values; this marker is only stored
        // and returned, so a daily reset has to be made by writing the counts again.
        return getString("redbag_day");
    }

    public static void Ty(String marker) {
        putString("redbag_day", marker);
    }

    /** Type 1 red bag: last open time and count. */
    public static void Us(String time) {
        putString("redbag_time_1", time);
    }

    public static void Hz(int count) {
        putInt("redbag_count_1", count);
    }

    public static int JC() {
        return getInt("redbag_count_1", 0);
    }

    /** Types 2..4: last open time and count. */
    public static void xs(String time, int type) {
        // The key is built from the type, so xs(time, 1) writes the same "redbag_time_1" entry as
        // Us(String), and vo(5) reads what Vf(String) wrote; any int forms a key, e.g. type 9 uses
        // "redbag_time_9".
        putString("redbag_time_" + type, time);
    }

    public static String vo(int type) {
        return getString("redbag_time_" + type);
    }

    public static void xs(int type, int count) {
        // Likewise xs(1, n) equals Hz(n) and uA(5) equals uY(): all share the "redbag_count_" +
        // type keys.
        putInt("redbag_count_" + type, count);
    }

    public static int uA(int type) {
        return getInt("redbag_count_" + type, 0);
    }

    /** Type 5 (floating red bag): last open time and count. */
    public static void Vf(String time) {
        putString("redbag_time_5", time);
    }

    public static String EZ() {
        return getString("redbag_time_5");
    }

    public static void Xj(int count) {
        putInt("redbag_count_5", count);
    }

    public static int uY() {
        return getInt("redbag_count_5", 0);
    }

    /** Which red bag of panel 3 was opened: true lucky draw (type 6), false bottom (type 7). */
    public static void vo(boolean luckyDraw) {
        putBool("redbag_lucky_draw", luckyDraw);
    }

    public static boolean LP() {
        return getBool("redbag_lucky_draw", false);
    }

    // ---- new-user / surprise red bags ----

    /** The new-user red bag was handled (qR runs on every outcome of its request). */
    public static void qR() {
        putBool("new_user_redbag_done", true);
    }

    public static boolean pm() {
        return getBool("new_user_redbag_done", false);
    }

    /** The server refused the new-user red bag as already taken (code 016). */
    public static void vn() {
        // One editor sets both flags, so pm() reads true after a refusal as well as after qR().
        sp().edit().putBoolean("new_user_redbag_taken", true).putBoolean("new_user_redbag_done", true).apply();
    }

    /** The walk page passed the new-user step. */
    public static void ZG(boolean passed) {
        putBool("new_user_step_passed", passed);
    }

    public static boolean sc() {
        return getBool("new_user_step_passed", false);
    }

    /** A red-bag reward came back with ug == 1: the surprise red bag is unlocked. */
    public static void DF() {
        putBool("surprise_unlocked", true);
    }

    public static boolean Pj() {
        return getBool("surprise_unlocked", false);
    }

    /** Surprise red bag shown today. */
    public static void HV() {
        setDayFlag("surprise_shown", true);
    }

    public static boolean bG() {
        return dayFlag("surprise_shown");
    }

    /** The cash red bag opens with the first home start of a day: true once per day. */
    public static boolean Bb() {
        // Check-and-set on a day flag: the first call of a day marks it and returns true, later
        // calls that day return false, and a new day makes it true again.
        if (dayFlag("cash_redbag_shown")) {
            return false;
        }
        setDayFlag("cash_redbag_shown", true);
        return true;
    }

    /** The new-user withdraw-cash popup was shown. */
    public static void Yc() {
        putBool("withdraw_cash_popup_shown", true);
    }

    // ---- sign-in ----

    /** Sign-in red bag opened automatically today (Ra reads it). */
    public static void JG() {
        setDayFlag("sign_redbag_auto", true);
    }

    public static boolean Ra() {
        return dayFlag("sign_redbag_auto");
    }

    /** Sign-in red bag page opened (also counts as today's). */
    public static void UH() {
        putInt("sign_redbag_opens", getInt("sign_redbag_opens", 0) + 1);
        setDayFlag("sign_redbag_auto", true);
    }

    /** Sign-in red bag shown. */
    public static void Qx() {
        putInt("sign_redbag_shows", getInt("sign_redbag_shows", 0) + 1);
    }

    /** Sign reminder page shown: date recorded. */
    public static void AA() {
        // Uses a different key from ls() and dr(String), so it leaves the calendar reminder date
        // unchanged.
        putString("sign_remind_shown_day", today());
    }

    /** Date (yyyy-MM-dd) the calendar sign-in reminder was added; null if never. */
    public static String ls() {
        return getString("sign_remind_day");
    }

    public static void dr(String day) {
        putString("sign_remind_day", day);
    }

    // ---- idiom ----

    /** Answers since the last idiom reward (CU(int) writes). */
    public static int zH() {
        return getInt("idiom_answer_times", 0);
    }

    public static void CU(int times) {
        putInt("idiom_answer_times", times);
    }

    /** Idioms played today (per day). */
    public static int Xt() {
        return dayInt("idiom_today_count");
    }

    /**
     * Written through putDayInt, so the count is dated today and Xt() returns it until the day
     * changes.
     */
    public static void Hm(int count) {
        putDayInt("idiom_today_count", count);
    }

    /** Total right answers, shown as the counter in clean mode. */
    public static void aN(int total) {
        putInt("idiom_total_answers", total);
    }

    public static int zF() {
        return getInt("idiom_total_answers", 0);
    }

    /** Right answers in a row (Vf(int) writes). */
    public static int GW() {
        return getInt("idiom_right_streak", 0);
    }

    public static void Vf(int streak) {
        putInt("idiom_right_streak", streak);
    }

    /** Idiom reward stage reached; -1 when none. */
    public static void LP(int stage) {
        putInt("idiom_reward_stage", stage);
    }

    public static int vr() {
        // The default of -1 separates "no stage yet" from stage 0.
        return getInt("idiom_reward_stage", -1);
    }

    /** The idiom guide answer was tapped: the guide is done. */
    public static void zy() {
        putBool("idiom_guide_done", true);
    }

    public static boolean bI() {
        return getBool("idiom_guide_done", false);
    }

    /** One idiom answered: counts toward debris item 1004 (per day). */
    public static void kE() {
        // Same key that Xj() reads and xs() zeroes, so each idiom answer advances item 1004's
        // progress.
        addDayInt("debris_progress_1004");
    }

    // ---- quiz, scratch card ----

    /** Quiz answers today (per day). */
    public static int bH() {
        return dayInt("quiz_answer_count");
    }

    public static void bH(int count) {
        putDayInt("quiz_answer_count", count);
    }

    /** Scratch cards played today (per day). */
    public static int ir() {
        return dayInt("scratch_play_count");
    }

    // ---- shake tab ----

    /** Entrance of the shake tab (tabclick, homeclick, retainclick). */
    public static void Hr(String entrance) {
        putString("shake_entrance", entrance);
    }

    public static String fi() {
        return getString("shake_entrance");
    }

    /** Entrance of the turntable tab. */
    public static void GW(String entrance) {
        putString("turntable_entrance", entrance);
    }

    /** The turntable was opened from the walk-tab task list. */
    public static void GW(boolean fromTask) {
        putBool("turntable_from_task", fromTask);
    }

    /** Shaking is available (false once the slot limit is reached). */
    public static void CU(boolean available) {
        putBool("shake_available", available);
    }

    /** The shake limit was reached: the first-red-envelope dialog skips its guidance. */
    public static boolean pP() {
        // Negates the flag written by CU(boolean) with the same default true, so pP() stays false
        // until the limit is recorded.
        return !getBool("shake_available", true);
    }

    /** The shake red envelope is ready (false while an ad opens it). */
    public static void RA(boolean ready) {
        putBool("shake_envelope_ready", ready);
    }

    public static boolean cr() {
        return getBool("shake_envelope_ready", true);
    }

    /** The shake page refreshed after becoming visible. */
    public static void Hr(boolean refreshed) {
        putBool("shake_refreshed", refreshed);
    }

    /** The shake new-hand guide is pending (default true until tapped). */
    public static void pZ(boolean pending) {
        putBool("shake_guide_pending", pending);
    }

    public static boolean qJ() {
        // Defaults to true, so the guide shows on a fresh install until pZ(false) is written.
        return getBool("shake_guide_pending", true);
    }

    /** Same guide flag, read when the shake tab is selected. */
    public static boolean YV() {
        return qJ();
    }

    // ---- red-bag results, rewards ----

    /** A reward result (video coins, red bag, red rain, quiz, idiom, shake cash) was shown. */
    public static void iL() {
        // The no-argument iL() counts results per day; iL(String) is the one-time check.
        addDayInt("reward_results");
    }

    /** A result ad paid its reward. */
    public static void Mk() {
        putInt("result_ad_rewards", getInt("result_ad_rewards", 0) + 1);
    }

    /** A turntable/sudoku prize was exchanged: counts toward debris items 1002 and 1003 (per day). */
    public static void zM() {
        // One event advances two counters with separate writes; each goes through addDayInt, so
        // both restart from 1 on a new day.
        addDayInt("debris_progress_1002");
        addDayInt("debris_progress_1003");
    }

    /** A wheel launch is pending after a video (mo reads, Ty(false) clears). */
    public static void Ty(boolean pending) {
        putBool("turntable_pending", pending);
    }

    public static boolean mo() {
        return getBool("turntable_pending", false);
    }

    // ---- debris collection (items 1001..1004, per day) ----

    /** Item 1001: chances taken today. */
    public static int Qq() {
        // Each debris item pairs a progress counter (work done) with a claims counter (chances
        // taken), both per day, so all of them read 0 on a new day.
        return dayInt("debris_claims_1001");
    }

    public static void uA() {
        addDayInt("debris_claims_1001");
    }

    /** Item 1002: progress, chances taken; Hr() takes one, RA() spends the progress. */
    public static int JJ() {
        return dayInt("debris_progress_1002");
    }

    public static int xh() {
        return dayInt("debris_claims_1002");
    }

    public static void Hr() {
        addDayInt("debris_claims_1002");
    }

    public static void RA() {
        // Progress is set to 0 and dated today rather than removed, so JJ() reads 0 until the next
        // zM(). RA() here is unrelated to RA(String) and RA(boolean).
        putDayInt("debris_progress_1002", 0);
    }

    /** Item 1003: progress, chances taken; pR() takes one and spends the progress. */
    public static int Qv() {
        return dayInt("debris_progress_1003");
    }

    public static int sI() {
        return dayInt("debris_claims_1003");
    }

    /**
     * pR() here is item 1003's claim, unrelated to pR(String), pR(boolean) and pR(long).
     */
    public static void pR() {
        // Unlike item 1002, one call both counts the claim and spends the progress: progress 3
        // with claims 1 becomes progress 0 with claims 2.
        addDayInt("debris_claims_1003");
        putDayInt("debris_progress_1003", 0);
    }

    /** Item 1004: progress (idioms), chances taken; Rt() takes one, xs() spends the progress. */
    public static int Xj() {
        return dayInt("debris_progress_1004");
    }

    /**
     * Ty() reads item 1004's claims; Ty(String) is the red-bag day marker and Ty(boolean) the
     * pending wheel.
     */
    public static int Ty() {
        return dayInt("debris_claims_1004");
    }

    public static void Rt() {
        addDayInt("debris_claims_1004");
    }

    public static void xs() {
        // Spends item 1004's progress by writing 0 dated today, just as RA() does for item 1002.
        putDayInt("debris_progress_1004", 0);
    }

    /** The free chance of today was taken. */
    public static void cL() {
        setDayFlag("debris_free", true);
    }

    public static boolean pJ() {
        return dayFlag("debris_free");
    }

    // ---- cash beans and charging ----

    public static int ZG() {
        // Cash beans are a plain int, so unlike the debris counters they carry over across days.
        return getInt("cash_beans", 0);
    }

    public static void sI(int beans) {
        putInt("cash_beans", beans);
    }

    /** Charges counted toward cash beans. */
    public static int CU() {
        return getInt("charge_count", 0);
    }

    public static void QW(int count) {
        putInt("charge_count", count);
    }

    // ---- withdrawal ----

    /** Withdrawal attempts since the last success (Us(0) resets). */
    public static int Us() {
        return getInt("withdraw_attempts", 0);
    }

    public static void Us(int count) {
        putInt("withdraw_attempts", count);
    }

    /** Successful WeChat withdrawals (ot() counts them). */
    public static int Vf() {
        return getInt("withdraw_success_count", 0);
    }

    public static void ot() {
        // Increments from Vf(), so CJ() becomes true after the first call.
        putInt("withdraw_success_count", Vf() + 1);
    }

    /** Has withdrawn through WeChat. */
    public static boolean CJ() {
        return Vf() > 0;
    }

    /** The new-user withdrawal (tab 2) succeeded. */
    public static void xs(boolean done) {
        putBool("new_user_withdrawn", done);
    }

    public static boolean SK() {
        return getBool("new_user_withdrawn", false);
    }

    /** Videos counted since the last withdrawal (reset with xs(0L)). */
    public static void xs(long count) {
        // The overload is chosen by argument type: xs(0) with an int literal widens to this long
        // version, while xs(true) sets the new-user withdrawal flag.
        putLong("withdraw_video_count", count);
    }

    /** Time of the last withdrawal. */
    public static void pR(long time) {
        putLong("last_withdraw_time", time);
    }

    public static long SI() {
        // Returns 0 when no withdrawal time was stored.
        return getLong("last_withdraw_time");
    }

    // ---- random withdrawal ----

    /** Random task done; yt() reads it ("withdraw tomorrow"). */
    public static void uA(boolean done) {
        putBool("random_task_done", done);
    }

    public static boolean yt() {
        return getBool("random_task_done", false);
    }

    /** Next-day withdrawal scheduled; setting it also stamps the time aN() returns. */
    public static void vx(boolean scheduled) {
        // The time is stamped only when scheduling, so clearing with false keeps the old stamp;
        // vO() is what zeroes it.
        SharedPreferences.Editor e = sp().edit().putBoolean("next_day_withdraw", scheduled);
        if (scheduled) {
            e.putLong("next_day_click_time", System.currentTimeMillis());
        }
        e.apply();
    }

    public static boolean CA() {
        return getBool("next_day_withdraw", false);
    }

    /** When the next-day withdrawal was scheduled; 0 if never or cleared by vO(). */
    public static long aN() {
        return getLong("next_day_click_time");
    }

    public static void vO() {
        putLong("next_day_click_time", 0L);
    }

    /** Stored random amount: the one zIw holds (uA/iL). */
    public static void xh(int amount) {
        // The amount is kept by zIw.XR(), not in this preference file.
        zIw.XR().iL(amount);
    }

    public static int xW() {
        return zIw.XR().uA();
    }

    /** Random red packets opened. */
    public static void rR() {
        putInt("random_opens", getInt("random_opens", 0) + 1);
    }

    /** The random task was offered today (XR(true)). */
    public static void XR(boolean shown) {
        // Passing false writes an empty date, so Ke() reads false even on the same day.
        setDayFlag("random_task_offered", shown);
    }

    public static boolean Ke() {
        return dayFlag("random_task_offered");
    }

    /**
     * Step of the random-withdrawal progress: 0 do the task, 1 wait for the next day, 2 withdraw.
     */
    public static int Ay() {
        if (!yt() && !CA()) {
            return 0;
        }
        // aN() is the scheduling time: 0 (never stamped or cleared by vO()) gives step 1, as does
        // a stamp from today; a stamp from any other day gives 2. So a task marked done with no
        // schedule yet reads 1, and a schedule made yesterday evening reads 2 this morning.
        long t = aN();
        // Formats the stamp with the same pattern as today(), so the two strings compare by
        // calendar day in the device time zone.
        if (t <= 0 || today().equals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(t)))) {
            return 1;
        }
        return 2;
    }
}
