package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

//签到完成并展示提现
public class EventSignFinishAndShowCash extends BaseEntity {
}
