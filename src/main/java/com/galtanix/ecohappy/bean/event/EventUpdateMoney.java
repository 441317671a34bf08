/*
 * A BaseEntity subclass with no state; only its type carries meaning.
 */
package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

public class EventUpdateMoney extends BaseEntity {
}
