/*
 * One shared instance whose reportVideo logs an analytics event with the placement and YLj.Ty(),
 * makes no network request, and hands back an already-disposed Disposable, so disposing it changes
 * nothing.
 */
package com.qq.e.comm.cfg.scda;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Reports a watched reward video of a placement. The app's server has no call for it (it keeps
 * the count that VideoCountModel reads), so the report goes to analytics; the local count is
 * AdRecord's. The returned Disposable is the presenter's to hold; nothing stays pending.
 * SubscriptionManager is another name of it.
 */
public class RewardApi {
    private static final RewardApi INSTANCE = new RewardApi();

    public static RewardApi getInstance() {
        return INSTANCE;
    }

    public Disposable reportVideo(String placementId) {
        VpDZ.pR("ad_video_watched", "placement", placementId, "count", YLj.Ty());
        return Disposables.disposed();
    }
}
