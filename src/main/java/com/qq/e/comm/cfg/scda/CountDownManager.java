/*
 * One shared instance times one page at a time; both methods are synchronized, so starts and stops
 * from different threads can't interleave on the page and start fields.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Times how long a page's countdown view stays on screen (getInstance()): startCountDown(page)
 * starts it (a running one for another page is stopped first), stopCountDown() adds the seconds
 * to the page's total in SharedPreferences ("page_stay_" + page).
 */
public class CountDownManager {
    private static final CountDownManager INSTANCE = new CountDownManager();
    private String page;
    private long start;

    public static CountDownManager getInstance() {
        return INSTANCE;
    }

    public synchronized void startCountDown(String page) {
        // A repeated start for the page already being timed keeps its first start time.
        if (page == null || page.equals(this.page)) {
            return;
        }
        stopCountDown();
        this.page = page;
        start = System.currentTimeMillis();
    }

    public synchronized void stopCountDown() {
        if (page == null) {
            return;
        }
        // Whole seconds, with the fraction dropped and never below 0 if the clock went back: a
        // stop 65.9 s after the start adds 65.
        long seconds = Math.max(0L, (System.currentTimeMillis() - start) / 1000);
        String key = "page_stay_" + page;
        QGd.sp().edit().putLong(key, QGd.sp().getLong(key, 0L) + seconds).apply();
        page = null;
    }
}
