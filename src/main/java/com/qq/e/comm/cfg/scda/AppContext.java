/*
 * The field is read once, when this class is initialised, so a context that was null then stays
 * null for good.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Application;

/**
 * Readable name of {@link IXaG} as a field: application is IXaG's application at the time this class
 * is first used (read only after the application's onCreate, as ReminderScheduler does).
 */
public class AppContext {
    public static final Application application = (Application) IXaG.getContext();
}
