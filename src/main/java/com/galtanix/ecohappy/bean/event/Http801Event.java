/*
 * An empty BaseEntity subclass carrying no data apart from its type.
 */
package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

public class Http801Event  extends BaseEntity {
}
