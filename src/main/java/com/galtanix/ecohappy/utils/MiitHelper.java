/*
 * Asks the miitmdid SDK for the device OAID and passes it to an OaidCallback. getDeviceIds calls
 * MdidSdkHelper.InitSdk with this object as the listener and returns the SDK's result code. When
 * the SDK calls OnSupport, the OAID is read from the IdSupplier and forwarded with the send flag
 * fixed at construction.
 */
package com.galtanix.ecohappy.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MiitHelper implements IIdentifierListener {
    public OaidCallback _listener;
    public boolean mSendEvent;

    public MiitHelper(OaidCallback callback,boolean send) {
        _listener = callback;
        this.mSendEvent = send;
    }

    @Override
    public void OnSupport(boolean z, IdSupplier idSupplier) {
        // With no supplier, the callback is never invoked.
        if (idSupplier == null) {
            return;
        }
        String OAID = idSupplier.getOAID();

        if(_listener != null) {
            _listener.onOaidReceived(OAID,mSendEvent);
        }
    }

    private int CallFromReflect(Context context) {
        // result code kept when the SDK call fails
        int result = 1008612;
        // Any Throwable from InitSdk is swallowed, so callers get the preset code instead of an
        // exception.
        try {
            result = MdidSdkHelper.InitSdk(context, true, this);

        } catch (Throwable throwable) {
        }

        return result;
    }

    public int getDeviceIds(Context context) {
        return CallFromReflect(context);
    }


    public interface OaidCallback {
        void onOaidReceived(@NonNull String oaid,boolean send);
    }
}
