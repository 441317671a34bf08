package com.evvemex.base.framework;

import java.io.Serializable;

/**
 * Base of every request body sent to the server. Each subclass holds its own fields; Gson writes
 * them as the JSON body.
 */
public class BaseEntity implements Serializable {
}
