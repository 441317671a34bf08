/*
 * Process-wide singleton built from the application context. Network calls go straight to the API
 * client and return its observables. Counters and flags live in one private preferences file
 * written with apply(), which updates memory at once and the disk later, so a read right after a
 * write sees the new value. The wheel cells are built as new objects on every call.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvemex.base.framework.BaseResponse;
import com.galtanix.ecohappy.bean.request.FindFragmentRequest;
import com.galtanix.ecohappy.bean.request.LuckRequest;
import com.galtanix.ecohappy.bean.response.FindFragmentResponse;
import com.galtanix.ecohappy.bean.response.LuckResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The debris lottery's store: the draw and the piece progress from the app server (EcoApi), and
 * on the device the chances to draw (pR() count, xs(int) adds), the daily limit of item 1001
 * (pR(int)), whether every chance task is done today (xs(boolean)) and the wheel's nine cells
 * (xs(), the middle one is the start button).
 */
public class lBs {

    private static final String FILE = "debris_store";
    private static lBs instance;

    private final SharedPreferences prefs;

    /**
     * Only the application context is kept, so holding the singleton doesn't keep an activity
     * alive.
     */
    private lBs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized lBs xs(Context context) {
        if (instance == null) {
            instance = new lBs(context);
        }
        return instance;
    }

    public Observable<BaseResponse<LuckResponse>> xs(LuckRequest request) {
        return RetrofitClient.getInstance().api().luckFragment(request);
    }

    public Observable<BaseResponse<FindFragmentResponse>> xs(FindFragmentRequest request) {
        return RetrofitClient.getInstance().api().findFragment(request);
    }

    /** Chances to draw. */
    public int pR() {
        return prefs.getInt("chances", 0);
    }

    /** Adds (or, with a negative count, spends) chances; never below zero. */
    public void xs(int count) {
        // Reads the current count, adds, and clamps at zero: with 2 chances, xs(-5) stores 0 and
        // xs(3) stores 5.
        prefs.edit().putInt("chances", Math.max(0, pR() + count)).apply();
    }

    /** Daily limit of item 1001 (a chance for a video). */
    public void pR(int maxCount) {
        // Writes the lucky_draw_max key, which getLuckyDrawMax reads. pR() without an argument
        // reads the chances instead.
        prefs.edit().putInt("lucky_draw_max", maxCount).apply();
    }

    public int getLuckyDrawMax() {
        return prefs.getInt("lucky_draw_max", 0);
    }

    /**
     * Read back by isAllCompleted, which gives false until this is first written.
     */
    public void xs(boolean allCompleted) {
        prefs.edit().putBoolean("all_completed", allCompleted).apply();
    }

    public boolean isAllCompleted() {
        return prefs.getBoolean("all_completed", false);
    }

    /** The wheel's cells, row by row; index 4 is the start button. */
    public List<jSi> xs() {
        // Nine names in the row order of a 3x3 grid: indexes 0 to 2 are the top row, 3 to 5 the
        // middle row and 6 to 8 the bottom row.
        String[] names = {"谢谢参与", "碎片×1", "碎片×0.2", "神秘礼包", "抽奖", "金币", "碎片×0.5", "碎片×0.1", "惊喜礼包"};
        List<jSi> cells = new ArrayList<>();
        for (String name : names) {
            cells.add(new jSi(name));
        }
        return cells;
    }
}
