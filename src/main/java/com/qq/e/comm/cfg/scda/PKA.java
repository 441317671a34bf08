/*
 * Keeps a capped history of coin changes as one JSON array in the shared app-state
 * SharedPreferences. Every call reads the whole array back through Gson, so a writer appends to a
 * fresh copy and saves it whole; synchronized keeps two writers in this process from losing each
 * other's entries. The daily sum relies on record times starting with the same yyyy-MM-dd text
 * that QGd.today() produces.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The local coin record (xs(context) instance), in SharedPreferences: xs(reason, coins) adds a
 * record, pR() lists them oldest first, xs() is the coins earned today (withdrawals not counted).
 * At most MAX records are kept.
 */
public class PKA {
    public static final int MAX = 1000;
    private static final String KEY = "coin_records";
    private static final PKA INSTANCE = new PKA();
    private final Gson gson = new Gson();

    public static PKA xs(Context context) {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return QGd.sp();
    }

    public synchronized void xs(String reason, int coins) {
        List<QrJ> list = pR();
        list.add(new QrJ(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()), coins, reason));
        // Removes from the front, so the oldest go first: with 1000 stored, adding one gives 1001
        // and index 0 is dropped.
        while (list.size() > MAX) {
            list.remove(0);
        }
        sp().edit().putString(KEY, gson.toJson(list)).apply();
    }

    public synchronized List<QrJ> pR() {
        String json = sp().getString(KEY, null);
        List<QrJ> list = json == null ? null : gson.<List<QrJ>>fromJson(json, new TypeToken<List<QrJ>>() {
        }.getType());
        // A missing key or a JSON null gives an empty, modifiable list, so callers can add without
        // a null check.
        return list == null ? new ArrayList<QrJ>() : list;
    }

    /** Coins earned today. */
    public synchronized int xs() {
        String today = QGd.today();
        int sum = 0;
        for (QrJ r : pR()) {
            // Only positive amounts count, so records with zero or negative coins stay out of the
            // sum.
            if (r.time != null && r.time.startsWith(today) && r.coins > 0) {
                sum += r.coins;
            }
        }
        return sum;
    }
}
