package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

/**
 * 登录或注册成功
 */
public class LoginEvent extends BaseEntity {
}
