package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Body of the active-user report. Nothing in the app fills it, so it is sent as an empty object.
 */
public class ActiveUserRequest extends BaseEntity {
}
