/*
 * Holds one mutable static switch that starts true; any code may change it.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Switches of the ad layer: adEnabled off stops every ad load.
 */
public class FeatureFlags {
    public static boolean adEnabled = true;
}
