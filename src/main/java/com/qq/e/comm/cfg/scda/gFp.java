package com.qq.e.comm.cfg.scda;

/**
 * The name screens implement for {@link AdContainerHost}, with its short method names.
 */
public interface gFp extends AdContainerHost {

    void xs();

    int[] pR();

    int RA();

    void xs(boolean muted, boolean videoMuted);

    @Override
    default void refresh() {
        xs();
    }

    @Override
    default int[] getSizes() {
        return pR();
    }

    @Override
    default int getOrientation() {
        return RA();
    }

    @Override
    default void setMuted(boolean muted, boolean videoMuted) {
        xs(muted, videoMuted);
    }
}
