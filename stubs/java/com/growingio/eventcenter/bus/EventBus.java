// Stand-in for GrowingIO's own event bus, com.growingio.eventcenter.bus.EventBus (a bus inside the
// GrowingIO SDK, apart from the app's bus XZFW and from greenrobot's). Called members only:
// getDefault(), isRegistered(Object), unregister(Object), post(Object).
// The app registers nothing on this bus (it has no register call), so isRegistered/unregister work
// on an empty registry and a post reaches no app subscriber; it is logged as dropped.
package com.growingio.eventcenter.bus;

import android.util.Log;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class EventBus {

    private static volatile EventBus defaultInstance;

    /**
     * Never filled, as this stub has no register method, so isRegistered always gives false and
     * unregister does nothing; the real bus fills its registry by register.
     */
    private final Set<Object> subscribers =
            Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * Hands the event to this bus. Subscribers of this bus would have to register on it, which the
     * app never does (its subscribers live on XZFW), so the post is logged with the number of
     * subscribers here and goes no further.
     */
    public void post(Object event) {
        if (event == null) {
            return;
        }
        Log.d("GrowingIO", "event " + event.getClass().getName() + " posted to " + subscribers.size()
                + " subscriber(s) of the GrowingIO bus");
    }
}
