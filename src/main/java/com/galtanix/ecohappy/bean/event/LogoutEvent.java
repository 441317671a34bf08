package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

/**
 * 退出登录
 */
public class LogoutEvent extends BaseEntity {
}
