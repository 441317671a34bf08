package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

/**
 * 被其他设备登录了
 */
public class OtherDeviceLoginEvent extends BaseEntity {
}
