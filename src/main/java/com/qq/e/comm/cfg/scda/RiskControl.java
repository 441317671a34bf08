/*
 * getInstance builds a new forwarder with no state on every call; markRisk passes its three
 * arguments unchanged to tTlg.Vf().mark.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Readable name of the risk store tTlg: markRisk(level, source, waived) records what the
 * server's answer codes say.
 */
public class RiskControl {
    public static RiskControl getInstance() {
        return new RiskControl();
    }

    public void markRisk(int level, String source, boolean waived) {
        tTlg.Vf().mark(level, source, waived);
    }
}
