/*
 * Fixes the app-wide night mode to off during start-up.
 */
package com.galtanix.ecohappy;

import android.content.Context;
import android.support.v7.app.AppCompatDelegate;

/**
 * The first step of the application's start, before any screen exists: the app draws light
 * screens only, so the day theme is fixed for every activity.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init(Context context) {
        // Set before any activity exists, so every AppCompat activity is created in day mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
