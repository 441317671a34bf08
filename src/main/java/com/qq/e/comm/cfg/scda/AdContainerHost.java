package com.qq.e.comm.cfg.scda;

import android.view.ViewGroup;

public interface AdContainerHost extends Callback2 {

    void refresh();

    int[] getSizes();

    int getOrientation();

    void onAdClose();

    ViewGroup getAdContainerView();

    void setMuted(boolean z, boolean z2);

}
