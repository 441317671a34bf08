package com.qq.e.comm.cfg.scda;

/**
 * The app-mode switch. GW() is the server's review switch: check_switch of config item 139
 * (the splash config the splash waits for before routing). True routes the splash to the
 * charging assistant (CleanMainActivity), hides red bags and coin offers and adds the settings
 * tab. Without item 139 the walk-to-earn face is used. Vf() is the face chosen at the last
 * splash (stored through YLj.xs), which later screens follow.
 */
public class crK {
    public static final int CONFIG_ID = 139;

    public static boolean GW() {
        LcQ.xs config = (LcQ.xs) mPOR.RA().RA(CONFIG_ID, LcQ.class);
        return config != null && config.isCheckSwitchOn();
    }

    public static boolean Vf() {
        return YLj.sI();
    }
}
