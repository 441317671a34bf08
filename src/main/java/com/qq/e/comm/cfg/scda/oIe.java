/*
 * Built once when the class loads and then shared, so every reader gets the same object.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Preset power profiles: No is the saving profile the power-save screen applies.
 */
public class oIe {
    public static final AlarmConfig No = AlarmConfigFactory.create(AlarmConfigFactory.SAVING);
}
