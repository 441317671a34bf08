/*
 * Gives query access to the idiom table through a per-application singleton that opens
 * DatabaseHelper lazily. RA() draws a random idiom different from the previous draw, tracked in
 * lastId; xs(int) fetches one by id; xs(int[], String) picks distractor characters. Every query
 * goes through db(), which calls kE(), so a query after xs() reopens the database.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtanix.ecohappy.bean.response.Idiom;
import com.galtanix.ecohappy.utils.DatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * The idiom database: table i of the database d (DatabaseHelper), copied from the asset of the
 * same name. w is the four-character idiom, p the idioms crossing it ("p1:id2:p2,...").
 * xs(Context) gives the one instance (per application); kE() opens the database once the copy
 * is in place.
 */
public class bXH {
    private static bXH instance;

    public final Context context;
    public final Random random = new Random();
    public DatabaseHelper helper;
    public int lastId = -1;

    private bXH(Context context) {
        this.context = context;
    }

    public static synchronized bXH xs(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different application context, compared by reference, replaces the singleton and its
        // open helper state.
        if (instance == null || instance.context != app) {
            instance = new bXH(app);
        }
        return instance;
    }

    /** Opens the database (after the asset copy). */
    public synchronized void kE() {
        if (helper == null) {
            helper = new DatabaseHelper(context);
        }
    }

    /** Closes the database; the next query opens it again. */
    public synchronized void xs() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        // Reset so the next random draw may return any idiom.
        lastId = -1;
    }

    private SQLiteDatabase db() {
        kE();
        return helper.getReadableDatabase();
    }

    /** A random index in [0, bound). */
    public int RA(int bound) {
        // A bound of 0 or less gives 0 instead of the exception nextInt would throw.
        return bound <= 0 ? 0 : random.nextInt(bound);
    }

    /** A random idiom, not the one given last when there is another; null if the table is empty. */
    public synchronized Idiom RA() {
        Cursor c = db().rawQuery("SELECT _id, w, p FROM i WHERE _id != ? ORDER BY RANDOM() LIMIT 1",
                new String[]{String.valueOf(lastId)});
        Idiom idiom = read(c);
        // When the last idiom is the only row, the query finds nothing. lastId is cleared and the
        // draw repeats once, now excluding only -1, so null remains only for an empty table.
        if (idiom == null && lastId != -1) {
            lastId = -1;
            return RA();
        }
        if (idiom != null) {
            lastId = idiom._id;
        }
        return idiom;
    }

    /** The idiom with this id, or null. */
    public synchronized Idiom xs(int id) {
        Cursor c = db().rawQuery("SELECT _id, w, p FROM i WHERE _id = ?", new String[]{String.valueOf(id)});
        return read(c);
    }

    /**
     * Five distractor characters for a board: characters of other idioms than the ones on the
     * board, none equal to the answer, none twice. The caller inserts the answer among them.
     */
    public synchronized List<String> xs(int[] boardIds, String answer) {
        Set<Integer> excluded = new HashSet<>();
        for (int id : boardIds) {
            excluded.add(id);
        }
        Set<String> chars = new LinkedHashSet<>();
        // Scans the whole table in random order, so the picked characters change from call to
        // call.
        Cursor c = db().rawQuery("SELECT _id, w FROM i ORDER BY RANDOM()", null);
        try {
            // Other idioms first; the board's own idioms only if the others are too few.
            List<String> fallback = new ArrayList<>();
            while (c.moveToNext()) {
                String word = c.getString(1);
                if (word == null) {
                    continue;
                }
                // Characters of board idioms go to the fallback list; a null target lets the
                // character go straight into the result.
                List<String> target = excluded.contains(c.getInt(0)) ? fallback : null;
                for (int i = 0; i < word.length(); i++) {
                    String ch = word.substring(i, i + 1);
                    if (ch.equals(answer)) {
                        continue;
                    }
                    if (target != null) {
                        target.add(ch);
                    } else if (chars.size() < 5) {
                        chars.add(ch);
                    }
                }
            }
            // The fallback fills only the remaining places; with too few distinct characters
            // overall, the list has fewer than five.
            for (String ch : fallback) {
                if (chars.size() >= 5) {
                    break;
                }
                chars.add(ch);
            }
        } finally {
            c.close();
        }
        // The set kept first-seen order, so the result is shuffled with the shared random.
        List<String> result = new ArrayList<>(chars);
        Collections.shuffle(result, random);
        return result;
    }

    private Idiom read(Cursor c) {
        // The cursor is closed here in every case, so callers must not use it after read().
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            Idiom idiom = new Idiom();
            idiom._id = c.getInt(0);
            idiom.word = c.getString(1);
            idiom.pairIds = c.getString(2);
            return idiom;
        } finally {
            c.close();
        }
    }
}
