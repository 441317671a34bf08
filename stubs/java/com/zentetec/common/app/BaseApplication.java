// Stand-in for the maker's SDK class com.zentetec.common.app.BaseApplication (commercialize SDK).
// Called members only: the activity-lifecycle hooks that MyApplication overrides.
package com.zentetec.common.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Application base of the maker's SDK. It registers one ActivityLifecycleCallbacks in onCreate
 * and hands the created, started, stopped and destroyed events to the dispatchActivity*Inner
 * hooks, which subclasses override.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                dispatchActivityCreatedInner(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                dispatchActivityStartedInner(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                dispatchActivityStoppedInner(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                dispatchActivityDestroyedInner(activity);
            }
        });
    }

    public void dispatchActivityCreatedInner(Activity activity, Bundle savedInstanceState) {
    }

    public void dispatchActivityStartedInner(Activity activity) {
    }

    public void dispatchActivityStoppedInner(Activity activity) {
    }

    public void dispatchActivityDestroyedInner(Activity activity) {
    }
}
