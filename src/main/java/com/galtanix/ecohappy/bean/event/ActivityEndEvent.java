package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

/**
 * 活动结束
 */
public class ActivityEndEvent extends BaseEntity {
}
