/*
 * Single-method presenter contract that takes a QueryConfigRequest and returns nothing, so any
 * result comes back through the implementation.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.request.QueryConfigRequest;

/**
 * The config presenter: queryConfig asks the server for the app config and stores it.
 */
public interface snz {
    void queryConfig(QueryConfigRequest request);
}
