/*
 * Keeps a count of started activities. The count leaving zero means the app came to the
 * foreground; the count returning to zero means it went to the background.
 */
package com.galtanix.ecohappy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app between foreground and background by counting started activities, and logs
 * each change.
 */
public final class AppLifecycleHelper implements Application.ActivityLifecycleCallbacks {

    private int startedActivities;

    private AppLifecycleHelper() {
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new AppLifecycleHelper());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value: the first start, 0 to 1, logs, while a second
        // activity, 1 to 2, does not.
        if (startedActivities++ == 0) {
            Logger.log("AppLifecycle", "foreground: " + activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The > 0 guard keeps the count from going negative when a stop has no counted start, such
        // as for an activity started before register.
        if (startedActivities > 0 && --startedActivities == 0) {
            Logger.log("AppLifecycle", "background");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
