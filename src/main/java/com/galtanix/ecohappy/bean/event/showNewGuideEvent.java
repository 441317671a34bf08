/*
 * An empty BaseEntity subclass with no fields; only its type carries meaning.
 */
package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

public class showNewGuideEvent extends BaseEntity {
}
