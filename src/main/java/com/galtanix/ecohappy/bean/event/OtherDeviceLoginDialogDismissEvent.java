package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

/**
 * 监听OtherDeviceLoginDialog的消失
 */
public class OtherDeviceLoginDialogDismissEvent extends BaseEntity {
}
