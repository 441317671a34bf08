/*
 * The overloads share names, so the argument type picks the method: a boolean reaches xs(boolean)
 * and an int reaches xs(int). Changing an argument's type at a call site silently calls a
 * different method.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.request.FindFragmentRequest;
import com.galtanix.ecohappy.bean.request.LuckRequest;

/**
 * What DebrisCollectionPresenter offers its fragment: the chance count (pR()), a draw
 * (xs(LuckRequest)), the piece progress (xs(FindFragmentRequest)), the wheel's cells
 * (xs(boolean)) and adding chances (xs(int)).
 */
public interface lDW {

    int pR();

    void xs(LuckRequest request);

    void xs(FindFragmentRequest request);

    void xs(boolean allCompleted);

    void xs(int count);
}
