/*
 * Both numbers are read again on every call from the top level of config item 120 through
 * DCM.number; a missing item, a missing key or unparseable text gives 3 and 1.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Ad loading numbers from config item 120 (see DCM): how many ad sources a load steps through
 * ("strategy_count", 3) and the timeout factor ("delay_factor", 1).
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public int getStrategyCount() {
        return DCM.RA().number(DCM.AD_DIALOG_ITEM, "strategy_count", 3);
    }

    public int getDelayFactor() {
        return DCM.RA().number(DCM.AD_DIALOG_ITEM, "delay_factor", 1);
    }
}
