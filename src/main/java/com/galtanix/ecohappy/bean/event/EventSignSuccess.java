package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

//签到成功
public class EventSignSuccess extends BaseEntity {
}
