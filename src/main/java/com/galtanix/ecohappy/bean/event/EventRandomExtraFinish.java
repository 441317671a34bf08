package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

//随机额外奖励领取成功
public class EventRandomExtraFinish extends BaseEntity {
}
