/*
 * Singleton hook that writes one debug line per launch. The line names the target class, or the
 * action when the intent has no explicit component; a null intent is ignored.
 */
package com.qq.e.comm.cfg.scda;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Sees every intent a BaseActivity starts, before the launch, and logs the screen it opens.
 */
public class IIHs {

    private static final IIHs INSTANCE = new IIHs();

    public static IIHs iL() {
        return INSTANCE;
    }

    public void xs(Intent intent) {
        if (intent == null) {
            return;
        }
        ComponentName component = intent.getComponent();
        PBka.pR("IIHs", "start " + (component != null ? component.getClassName() : intent.getAction()));
    }
}
