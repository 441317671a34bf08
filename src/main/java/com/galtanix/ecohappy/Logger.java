package com.galtanix.ecohappy;

/**
 * Readable name of the app's logger: com.qq.e.comm.cfg.scda.Logger (log = PBka.pR).
 */
public class Logger extends com.qq.e.comm.cfg.scda.Logger {
}
