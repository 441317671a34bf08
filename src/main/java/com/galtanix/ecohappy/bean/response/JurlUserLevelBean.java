package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Answer of the user-level check. Nothing in the app reads it.
 */
public class JurlUserLevelBean extends BaseEntity {
}
