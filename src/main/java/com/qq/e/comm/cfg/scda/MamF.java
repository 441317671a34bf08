/*
 * The interface KUw returns, so pages hold the dialog without depending on the Dialog subclass;
 * the nested xs is the callback each page implements.
 */
package com.qq.e.comm.cfg.scda;

/**
 * The coin-result / game dialog that KUw builds: show, isShowing, dismiss, Hr() resume (the page came
 * back), iL() release (the page is gone).
 */
public interface MamF {

    void show();

    boolean isShowing();

    void dismiss();

    void Hr();

    void iL();

    /** The screen behind the dialog. */
    interface xs {

        /** The video was watched: double the coins (multiple, coins shown, extra coins, a video was seen). */
        void xs(int multiple, int coin, int extraCoin, boolean video);

        /** The dialog of this type (100 coin result, 101 game) closed; true keeps the screen from acting. */
        default boolean Ty(int type) {
            // Defaults to false, so screens that do not handle closing need only implement xs.
            return false;
        }
    }
}
