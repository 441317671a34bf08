/*
 * A BaseEntity subclass without fields, so the class itself is the message.
 */
package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

public class EventCheckRandom  extends BaseEntity {
}
