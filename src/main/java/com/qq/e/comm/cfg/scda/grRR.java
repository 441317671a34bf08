package com.qq.e.comm.cfg.scda;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Page-view tracker, one instance (Us()). pR("page", {"page", "page_walk"}) records a page view with
 * its key/value properties. Views are held until Hr() says the analytics SDK is up (the splash calls
 * it after initialising the SDKs) and then sent in batches of the upload size the config gives
 * through xs(size) (1 when unset). With no analytics service joined, a batch goes to Logcat under
 * the tag "VpDZ", one line per view.
 *
 * AnalyticsManager and PageTracker are other names of this tracker.
 */
public class grRR {

    private static final grRR INSTANCE = new grRR();

    private final List<String> pending = new ArrayList<>();
    private int uploadSize = 1;
    private boolean started;

    public static grRR Us() {
        return INSTANCE;
    }

    /** Records a view of key with the key/value pairs in props. */
    public void pR(String key, String[] props) {
        synchronized (pending) {
            pending.add(VpDZ.format(key, props));
        }
        flush(false);
    }

    /** Upload batch size from the config; 0 or less means one view at a time. */
    public void xs(int size) {
        synchronized (pending) {
            uploadSize = size > 0 ? size : 1;
        }
        flush(false);
    }

    /** The analytics SDK is up: everything held so far is sent. */
    public void Hr() {
        synchronized (pending) {
            started = true;
        }
        flush(true);
    }

    private void flush(boolean all) {
        List<String> batch;
        synchronized (pending) {
            if (!started || pending.isEmpty() || (!all && pending.size() < uploadSize)) {
                return;
            }
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        for (String view : batch) {
            Log.i(VpDZ.TAG, view);
        }
    }
}
