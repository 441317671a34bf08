/*
 * A remote RMI listener that receives a FreeMarker debugger's environment-suspended event.
 */
package com.qq.e.comm.cfg.scda;

import freemarker.debug.EnvironmentSuspendedEvent;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.EventListener;

public interface EnvironmentSuspendedListener extends Remote, EventListener {
    void onEnvironmentSuspended(EnvironmentSuspendedEvent event) throws RemoteException;
}
