package com.qq.e.comm.cfg.scda;

/**
 * View of ShakeRedEnvelopePresenter (the shake tab). The screen implements it as wPK.
 */
public interface ShakeRedEnvelopeView extends pfs {

    /** The slot's 15 envelopes are all open: the ceiling dialog. */
    void Hr();

    /** Shows the next envelope (its label) through the front animation. */
    void xs(String type, boolean toastTips, boolean redPacketClick);

    /** No time slot is running (night): the activity-end dialog after the tab's task. */
    void sI();

    /** In a time slot; true while the first envelope is still to be given. */
    void RA(boolean first);

    /** The envelope is opening behind an ad; true runs the tab's task, then checks again. */
    void vx(boolean loading);
}
