package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

//签到完成
public class EventSignFinish extends BaseEntity {
}
