/*
 * A single-method contract that a screen calls with a filled BoundPhoneRequest; xs returns
 * nothing.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.request.BoundPhoneRequest;

/**
 * What BindPhonePresenter offers its screen: xs(request) binds the phone with the code.
 */
public interface VBL {

    void xs(BoundPhoneRequest request);
}
