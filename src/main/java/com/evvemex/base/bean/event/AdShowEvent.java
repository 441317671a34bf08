/*
 * Plain bus message; the poster fills both public fields directly, and both stay null until set.
 */
package com.evvemex.base.bean.event;

import java.util.HashMap;

/**
 * Posted on the bus after a full-screen ad is shown, carrying the flag and the map a presenter was
 * given before showing it, so the screen that asked can tell its own ad apart.
 */
public class AdShowEvent {

    public String mFlag;

    public HashMap<String, String> mMap;
}
