package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

/**
 * 关闭app
 */
public class CloseAppEvent extends BaseEntity {
}
