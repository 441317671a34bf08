/*
 * Keeps one process-wide JSON object that is read lazily from the QGd.sp() preferences and
 * replaced by save(), which also writes it back. Fetching is handed off: xs(force, notify) does
 * nothing until setLoader has installed a Loader, and that loader receives this instance so it can
 * store the answer. All state access goes through the instance monitor.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start-up strategy (xs(context) instance): what the activation answer says about this
 * install (routing ready, channel, sub-channel, source), kept as JSON in memory and in
 * SharedPreferences. xs(force, notify) asks for it through the loader the network layer
 * registers (setLoader), and pR() is the strategy known now (an empty object before any answer),
 * which the splash wraps in a Dao. The network layer stores each answer with save().
 */
public class WWX {
    private static final String KEY = "startup_strategy";
    private static WWX instance;
    private JSONObject data;
    private Loader loader;

    /** Fetches the strategy; force skips a cached answer, notify asks for the Dao event. */
    public interface Loader {
        void load(WWX target, boolean force, boolean notify);
    }

    /**
     * Creates the single instance on the first call under the class lock, so later calls always
     * get the same object.
     */
    public static synchronized WWX xs(Context context) {
        if (instance == null) {
            instance = new WWX();
        }
        return instance;
    }

    public void xs(boolean force, boolean notify) {
        // The loader is read under the lock but run outside it, so other threads calling pR() or
        // save() are not blocked while the loader works.
        Loader l;
        synchronized (this) {
            l = loader;
        }
        // With no loader registered, the request is dropped without any effect.
        if (l != null) {
            l.load(this, force, notify);
        }
    }

    /** The strategy known now. */
    public synchronized JSONObject pR() {
        // Storage is read only on first use; after that the cached object is returned, and every
        // caller gets that same mutable instance.
        if (data == null) {
            String json = QGd.sp().getString(KEY, null);
            try {
                // A missing or unparsable stored value both give an empty object, so pR() never
                // returns null.
                data = json == null ? new JSONObject() : new JSONObject(json);
            } catch (JSONException e) {
                data = new JSONObject();
            }
        }
        return data;
    }

    /** Stores an answer of the activation request. */
    public synchronized void save(JSONObject strategy) {
        // A null answer becomes an empty object; apply() makes the disk write asynchronous, while
        // the in-memory value changes at once.
        data = strategy == null ? new JSONObject() : strategy;
        QGd.sp().edit().putString(KEY, data.toString()).apply();
    }

    public synchronized void setLoader(Loader loader) {
        this.loader = loader;
    }
}
