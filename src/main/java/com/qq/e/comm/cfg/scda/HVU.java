/*
 * Tracks the ad units of one reward session in memory and daily per-scene counts on disk. The
 * session methods are synchronized on the singleton, so units added from ad callbacks and units
 * read by request code do not interleave. The count methods only delegate to QGd.
 */
package com.qq.e.comm.cfg.scda;

import com.facecm.xy.bean.UnitsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad units of the current reward session and the daily ad counts per ad scene (vx() instance).
 * pR(true) starts a session (a reward video is about to play), the ad layer adds the units it
 * shows with addUnit, and the reward request sends them (iL()/RA()); xs() and pR() clear them
 * once the request has ended. pR(long)/xs(long) are today's count of an ad scene (e.g. 256 the
 * video gold coin), kept in SharedPreferences.
 */
public class HVU {
    private static final HVU INSTANCE = new HVU();
    private final List<UnitsBean> units = new ArrayList<>();
    private boolean session;

    public static HVU vx() {
        return INSTANCE;
    }

    /** Starts (true) or ends (false) a reward session. */
    public synchronized boolean pR(boolean start) {
        session = start;
        if (start) {
            // Starting a session clears leftovers, so a new session never sends units from an
            // earlier one; ending keeps them until xs() or pR() runs.
            units.clear();
        }
        return session;
    }

    /** A reward session is running. */
    public synchronized boolean kE() {
        return session;
    }

    /** Records one unit shown during the session. */
    public synchronized void addUnit(UnitsBean unit) {
        if (unit != null) {
            units.add(unit);
        }
    }

    /** The session's units, for a reward request. */
    public synchronized List<UnitsBean> iL() {
        // Returns a copy, so the caller can send it while more units are being added.
        return new ArrayList<>(units);
    }

    /** Same units, for the random red envelope request. */
    public synchronized List<UnitsBean> RA() {
        return iL();
    }

    /** The request ended: units are spent. */
    public synchronized void xs() {
        units.clear();
    }

    /** The reward arrived: units are spent and the session ends. */
    public synchronized void pR() {
        units.clear();
        session = false;
    }

    /** Today's count of the ad scene. */
    public int pR(long scene) {
        // Each scene has its own key; for example scene 256 is counted under ad_scene_256.
        return QGd.dayInt("ad_scene_" + scene);
    }

    public void xs(long scene) {
        QGd.addDayInt("ad_scene_" + scene);
    }
}
