/*
 * Maps a moment to a shake-envelope slot by its hour of day in the device's default time zone, and
 * names the envelope kind for a slot.
 */
package com.qq.e.comm.cfg.scda;

import java.util.Calendar;

/**
 * The shake red envelopes' time slots: 0 morning (06-12), 1 afternoon (12-18), 2 evening (18-24),
 * -1 at night (00-06).
 */
public class TimeSlotHelper {
    private static final TimeSlotHelper INSTANCE = new TimeSlotHelper();

    public static TimeSlotHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Only the hour is read, so the bounds fall exactly on the hour. For example, 05:59 gives -1,
     * 17:59 gives hour 17 and so slot 1, and 18:00 gives 2.
     */
    public int getCurrentSlot(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        if (hour < 6) {
            return -1;
        }
        return hour < 12 ? 0 : hour < 18 ? 1 : 2;
    }

    /**
     * Kind of the next envelope of a slot after count opened ones, handed on as ShakeRedBagActivity's
     * type: each one is a cash red envelope ("redEnvelope"; "gold", the coin kind, no slot gives).
     */
    public String getSlotLabel(int count) {
        // count is never read, so every call gives the same kind.
        return "redEnvelope";
    }
}
