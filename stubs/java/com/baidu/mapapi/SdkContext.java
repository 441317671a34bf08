// Not a Baidu class: part of the Baidu map/location/search SDK stand-in. The real SDK gets the
// application context from SDKInitializer.initialize(context), which the app never calls; here
// MapView and LocationClient hand over theirs, and PoiSearch and BitmapDescriptorFactory (whose
// calls take no context) read it.
package com.baidu.mapapi;

import android.content.Context;

public final class SdkContext {
    private static volatile Context appContext;

    private SdkContext() {
    }

    public static void set(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** The application context, or null before any map view or location client was made. */
    public static Context get() {
        return appContext;
    }
}
