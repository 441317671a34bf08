package com.qq.e.comm.cfg.scda;

import java.util.List;

/**
 * Answer to a Flm permission request: pR(granted, all) with the permissions granted and whether
 * all asked for were; xs(denied, never) with those refused and whether any is refused for good.
 */
public interface dcM {
    void pR(List<String> granted, boolean all);

    void xs(List<String> denied, boolean never);
}
