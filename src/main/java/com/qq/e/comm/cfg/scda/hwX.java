package com.qq.e.comm.cfg.scda;

import java.util.List;

/**
 * The default handling of a refused Flm request, which a dcM's xs(denied, never) calls first:
 * nothing beyond what the callback does itself.
 */
public class hwX {
    public static void xs(dcM callback, List<String> denied, boolean never) {
    }
}
