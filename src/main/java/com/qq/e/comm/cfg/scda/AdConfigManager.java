/*
 * A singleton that looks up an ad dialog's settings in DCM by item and scene.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Readable name of DCM's ad-dialog lookup: getAdConfig(item, scene).
 */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The item and scene are passed on unchanged; the result is whatever DCM.entry returns for
     * DialogModel.AdInfo.
     */
    public DialogModel.AdInfo getAdConfig(int item, long scene) {
        return DCM.RA().entry(item, scene, DialogModel.AdInfo.class);
    }
}
