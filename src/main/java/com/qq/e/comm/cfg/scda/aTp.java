/*
 * Derives sign-in state from preferences written by wkP: the JSON history, the first signed day
 * and the run length. The parsed history is cached in the singleton, while RA() and vx() read
 * preferences directly.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Sign-in state read from the history wkP stores (uA() instance): RA() the sign-in entrance is
 * offered (a history is known), vx() today is signed (the run fsd + ds days reaches today),
 * kE() marks today signed after a successful sign-in, iL() reloads, xs() the history itself.
 */
public class aTp {
    private static final aTp INSTANCE = new aTp();
    private static final String KEY_SIGNED_DAY = "sign_done_day";
    /**
     * Cached parse of the history; null means not loaded or unreadable, which makes xs() try
     * again.
     */
    private SignInDetailedResponse detail;

    public static aTp uA() {
        return INSTANCE;
    }

    /** Reloads the stored history. */
    public synchronized void iL() {
        detail = null;
        String json = QGd.sp().getString(wkP.KEY_DETAIL, null);
        if (json != null) {
            try {
                detail = new Gson().fromJson(json, SignInDetailedResponse.class);
            } catch (Exception ignored) {
                detail = null;
            }
        }
    }

    /** The stored history; an empty one when none is known. */
    public synchronized SignInDetailedResponse xs() {
        if (detail == null) {
            iL();
        }
        // The empty fallback is a new object each time and is not cached, so a history stored
        // later is picked up by the next call.
        return detail == null ? new SignInDetailedResponse() : detail;
    }

    /** The sign-in entrance is offered. */
    public boolean RA() {
        // Reads preferences, not the cache, so a newly stored history counts without calling iL().
        return QGd.sp().getString(wkP.KEY_DETAIL, null) != null;
    }

    /** Today is signed. */
    public boolean vx() {
        String today = QGd.today();
        if (today.equals(QGd.sp().getString(KEY_SIGNED_DAY, ""))) {
            return true;
        }
        String fsd = QGd.sp().getString(wkP.KEY_FSD, null);
        int ds = QGd.sp().getInt(wkP.KEY_DS, 0);
        if (fsd == null || ds <= 0) {
            return false;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date first = format.parse(fsd);
            Calendar c = Calendar.getInstance();
            c.setTime(first);
            // The run covers ds days from fsd, so its last day is fsd + ds - 1: with ds 3 and fsd
            // day D, the last day is D + 2. Calendar carries the sum over month and year ends.
            c.add(Calendar.DAY_OF_YEAR, ds - 1);
            // Compared as text, so QGd.today() must use the same yyyy-MM-dd form.
            return today.equals(format.format(c.getTime()));
        } catch (ParseException e) {
            return false;
        }
    }

    /** A sign-in succeeded: today counts as signed. */
    public void kE() {
        QGd.sp().edit().putString(KEY_SIGNED_DAY, QGd.today()).apply();
    }
}
