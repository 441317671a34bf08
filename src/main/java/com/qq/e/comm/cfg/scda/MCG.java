/*
 * Adapts a plain BDLocationListener into a BDAbstractLocationListener subclass and forwards every
 * received location unchanged.
 */
package com.qq.e.comm.cfg.scda;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Location listener that hands each fix to the wrapped listener.
 */
public class MCG extends BDAbstractLocationListener {
    private final BDLocationListener listener;

    public MCG(BDLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // With a null wrapped listener, each location is dropped instead of causing an error.
        if (listener != null) {
            listener.onReceiveLocation(location);
        }
    }
}
