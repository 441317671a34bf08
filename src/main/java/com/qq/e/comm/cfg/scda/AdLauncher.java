/*
 * Opens the ad page for a loaded ad. A builder collects the page settings and then starts the page
 * in one step, or reports to statistics why it could not.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;
import android.content.Intent;

import com.zentetec.common.util.SceneStatistics;

/**
 * Opens the full-screen ad page for a loaded ad.
 */
public class AdLauncher {

    /**
     * Collects what the ad page needs (cache key, ad layout, ad height, source type, full screen)
     * and opens it with show(ad): new AdActivityBuilder(activity, Nasa.class)...show(ad).
     */
    public static class AdActivityBuilder {
        /**
         * Every intent is started from this activity, which is checked as live at show time.
         */
        private final Activity activity;
        private final Class<? extends Activity> pageClass;
        private String cacheKey;
        /**
         * These settings are sent as extras; ones never set go out as 0 or false.
         */
        private int adSourceType;
        private int layoutId;
        private int adHeight;
        private boolean fullScreen;
        /**
         * Optional; when it is null, failures are only signalled by the return value.
         */
        private SceneStatistics statistics;

        public AdActivityBuilder(Activity activity, Class<? extends Activity> pageClass) {
            this.activity = activity;
            this.pageClass = pageClass;
        }

        public AdActivityBuilder setCacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }

        public AdActivityBuilder setAdSourceType(int adSourceType) {
            this.adSourceType = adSourceType;
            return this;
        }

        public AdActivityBuilder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public AdActivityBuilder setAdHeight(int adHeight) {
            this.adHeight = adHeight;
            return this;
        }

        public AdActivityBuilder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public AdActivityBuilder setStatistics(SceneStatistics statistics) {
            this.statistics = statistics;
            return this;
        }

        /** Opens the ad page for the ad; false when there is no ad or no live activity to open it from. */
        public boolean show(Object ad) {
            // No page is opened for a missing ad or an activity that is null or finishing.
            if (ad == null || activity == null || activity.isFinishing()) {
                if (statistics != null) {
                    // A null ad is reported before the activity state, so "show_ad_null" wins when
                    // both fail.
                    statistics.addFail(ad == null ? "show_ad_null" : "activity_finishing").statistic(SceneStatistics.FAILED);
                }
                return false;
            }
            Intent intent = AdIntents.create(cacheKey, ad);
            // Makes the intent explicit, aimed at the page class given to the constructor.
            intent.setClass(activity, pageClass);
            intent.putExtra(AdIntents.EXTRA_LAYOUT, layoutId);
            intent.putExtra(AdIntents.EXTRA_HEIGHT, adHeight);
            intent.putExtra(AdIntents.EXTRA_FLAG, fullScreen);
            intent.putExtra(AdIntents.EXTRA_SOURCE_TYPE, adSourceType);
            // The page starts asynchronously; true only means the start was requested.
            activity.startActivity(intent);
            return true;
        }
    }
}
