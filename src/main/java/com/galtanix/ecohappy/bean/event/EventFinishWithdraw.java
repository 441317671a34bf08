/*
 * An empty BaseEntity subclass; receivers can tell it apart only by its type.
 */
package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

public class EventFinishWithdraw  extends BaseEntity {
}
