/*
 * Stores every value in the shared preferences from QGd.sp() under shake_ keys, so each method
 * reads fresh values and the singleton itself holds only a Random and a Gson. In order: iL() on
 * load, xs() per opened envelope, and dr() to fix the amount shown next. xs(kind, amount) then
 * records that amount and clears it, vo() fixes the cash amount until Ty() clears it, and pR()
 * wipes the run.
 */
package com.qq.e.comm.cfg.scda;

import android.content.SharedPreferences;

import com.galtanix.ecohappy.bean.AmountDetailsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * State of the shake red envelopes (QW() instance), in SharedPreferences. Each time slot of a day
 * (TimeSlotHelper: morning, afternoon, evening) has 15 envelopes; vx() is how many of them are open (-1 before
 * the first load), and opening the 15th makes the cash packet ready (Hr() > 0). The opened
 * amounts add up to pZ() and are listed by RA(). The cash expires three days after the first
 * shake: xs(now) counts the days gone (0, 1, 2).
 */
public class Xnd {
    public static final int ENVELOPES = 15;
    private static final String K_ID = "shake_id";
    private static final String K_PROGRESS = "shake_progress";
    private static final String K_SLOT = "shake_slot";
    private static final String K_AMOUNT = "shake_amount";
    private static final String K_START = "shake_start";
    private static final String K_RECORDS = "shake_records";
    private static final String K_NEXT = "shake_next_amount";
    private static final String K_CASH = "shake_cash_amount";
    private static final String K_SAVED = "shake_saved_time";

    private static final Xnd INSTANCE = new Xnd();
    private final Random random = new Random();
    private final Gson gson = new Gson();

    public static Xnd QW() {
        return INSTANCE;
    }

    /** The day of the time, yyyy-MM-dd. */
    public static String RA(long time) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe; the day follows
        // the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    private static SharedPreferences sp() {
        return QGd.sp();
    }

    /**
     * Combines the day with the slot number, so the same slot on another day also counts as a new
     * slot.
     */
    private static String slot(long time) {
        return RA(time) + "#" + TimeSlotHelper.getInstance().getCurrentSlot(time);
    }

    /** Envelopes opened in this slot; -1 before the first load. */
    public int vx() {
        return sp().getInt(K_ID, -1);
    }

    /** Above 0 when the cash packet is ready; -1 before the first load. */
    public int Hr() {
        return sp().getInt(K_PROGRESS, -1);
    }

    /** Notes the first shake's time (start of the three days). */
    public void pR(long time) {
        // Written only once; later calls keep the first time until pR() removes it.
        if (sp().getLong(K_START, 0L) == 0L) {
            sp().edit().putLong(K_START, time).apply();
        }
    }

    /** Loads the state: a new time slot brings 15 new envelopes. */
    public void iL() {
        String now = slot(System.currentTimeMillis());
        SharedPreferences.Editor e = sp().edit();
        // Resets the open count on first use or when the day or slot changed; progress is kept
        // across slots, so a ready cash packet stays ready.
        if (vx() == -1 || !now.equals(sp().getString(K_SLOT, ""))) {
            e.putInt(K_ID, 0);
        }
        if (Hr() == -1) {
            e.putInt(K_PROGRESS, 0);
        }
        // The slot is always rewritten, so the next call compares against the current one.
        e.putString(K_SLOT, now).apply();
    }

    /** One envelope opened (also counted per slot for today); the 15th makes the cash packet ready. */
    public void xs() {
        // A negative slot is not counted per day, but the envelope still counts toward the 15.
        int slot = TimeSlotHelper.getInstance().getCurrentSlot(System.currentTimeMillis());
        if (slot >= 0) {
            QGd.addDayInt("shake_count_" + slot);
        }
        // max turns -1 into 0, so the first envelope counts as 1 even before iL() ran.
        int id = Math.max(vx(), 0) + 1;
        // The stored count caps at 15; at 14, one more open gives 15 and sets progress to 1, and
        // further opens keep 15 and 1.
        SharedPreferences.Editor e = sp().edit().putInt(K_ID, Math.min(id, ENVELOPES));
        if (id >= ENVELOPES) {
            e.putInt(K_PROGRESS, 1);
        }
        e.apply();
    }

    /** The cash packet was taken: a new round of envelopes starts. */
    public void Ty() {
        // Recorded amounts and the total are kept; only the round's count, the flag and the cash
        // amount reset.
        sp().edit().putInt(K_PROGRESS, 0).putInt(K_ID, 0).remove(K_CASH).apply();
    }

    /** The activity ended: everything starts over. */
    public void pR() {
        // K_SLOT and K_SAVED survive, so the next iL() still compares against the last stored
        // slot.
        sp().edit().putInt(K_ID, 0).putInt(K_PROGRESS, 0).remove(K_AMOUNT).remove(K_START)
                .remove(K_RECORDS).remove(K_NEXT).remove(K_CASH).apply();
    }

    /** Marks the state as saved after a reward. */
    public void sI() {
        sp().edit().putLong(K_SAVED, System.currentTimeMillis()).apply();
    }

    /** Amount of the next envelope (kept until it is recorded). */
    public BigDecimal dr() {
        String next = sp().getString(K_NEXT, null);
        if (next == null) {
            // A random 1..30 cents at scale 2, so 0.01 to 0.30, stored so the same amount comes
            // back until xs(kind, amount) removes it.
            next = BigDecimal.valueOf(1 + random.nextInt(30), 2).toString();
            sp().edit().putString(K_NEXT, next).apply();
        }
        return new BigDecimal(next);
    }

    /** Amount of the cash packet (kept until it is taken). */
    public BigDecimal vo() {
        String cash = sp().getString(K_CASH, null);
        if (cash == null) {
            // 50..200 cents at scale 2, so 0.50 to 2.00, fixed until Ty() or pR() removes it.
            cash = BigDecimal.valueOf(50 + random.nextInt(151), 2).toString();
            sp().edit().putString(K_CASH, cash).apply();
        }
        return new BigDecimal(cash);
    }

    /** Total cash from the envelopes. */
    public BigDecimal pZ() {
        // Stored as a string to keep BigDecimal exact, then set to two places; a stored 0.1 gives
        // 0.10.
        return new BigDecimal(sp().getString(K_AMOUNT, "0")).setScale(2, RoundingMode.HALF_UP);
    }

    /** Records an amount of the given kind (redEnvelope, bigRedEnvelope, progressRedEnvelope). */
    public void xs(String kind, String amount) {
        BigDecimal value;
        try {
            // A null or non-numeric amount is ignored and nothing is written.
            value = new BigDecimal(amount);
        } catch (RuntimeException e) {
            return;
        }
        AmountDetailsBean bean = new AmountDetailsBean();
        // Any unrecognised kind gets the same name as a plain shake envelope.
        bean.setRedEnvelopeName("progressRedEnvelope".equals(kind) ? "现金红包"
                : "bigRedEnvelope".equals(kind) ? "大红包" : "摇一摇红包");
        bean.setRedEnvelopeAmount(value.toString());
        bean.setRedEnvelopeTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        List<AmountDetailsBean> list = RA();
        // Inserted at the head so the list stays newest first.
        list.add(0, bean);
        // The new total, the list and the removal of the pending next amount go in one edit so
        // they apply together; the next dr() draws a fresh amount.
        sp().edit().putString(K_AMOUNT, pZ().add(value).toString())
                .putString(K_RECORDS, gson.toJson(list)).remove(K_NEXT).apply();
    }

    /** The recorded amounts, newest first. */
    public List<AmountDetailsBean> RA() {
        String json = sp().getString(K_RECORDS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<AmountDetailsBean> list = gson.fromJson(json, new TypeToken<List<AmountDetailsBean>>() {
        }.getType());
        // A stored JSON null parses to null, which becomes an empty list.
        return list == null ? new ArrayList<AmountDetailsBean>() : list;
    }

    /** Whole days since the first shake (0 when none). */
    public int xs(long now) {
        long start = sp().getLong(K_START, 0L);
        if (start <= 0) {
            return 0;
        }
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(start);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(now);
        int days = 0;
        // Counts calendar days, not 24-hour spans: a start late one evening and a now early next
        // morning give 1, and a now before start gives 0.
        while (a.get(Calendar.YEAR) < b.get(Calendar.YEAR)
                || (a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR))) {
            a.add(Calendar.DAY_OF_YEAR, 1);
            days++;
        }
        return days;
    }
}
