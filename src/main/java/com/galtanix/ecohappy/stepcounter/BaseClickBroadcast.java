/*
 * Abstract receiver that adds nothing to BroadcastReceiver.
 */
package com.galtanix.ecohappy.stepcounter;

import android.content.BroadcastReceiver;

public abstract class BaseClickBroadcast extends BroadcastReceiver {

}
