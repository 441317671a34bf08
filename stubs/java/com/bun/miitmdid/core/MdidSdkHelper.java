// Stand-in for MSA's com.bun.miitmdid.core.MdidSdkHelper. Called members only: InitSdk. On a phone
// the maker's id service gives the OAID: one id per device that stays until the user resets it.
// Here the device's OAID is made once (a random UUID), kept in this app's SharedPreferences
// "msa_oaid", and handed to the listener at once on the calling thread.
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {

    /** InitSdk's code when the ids were delivered. */
    private static final int INIT_RESULT_OK = 0;

    /**
     * @param isLogOn  log what the SDK does
     * @param listener gets OnSupport(true, ids) before this returns
     * @return INIT_RESULT_OK (0)
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        final String oaid = deviceOaid(context);
        if (isLogOn) {
            Log.d("MSA", "OAID ready");
        }
        if (listener != null) {
            // Support is always reported as true here, while MSA's SDK can report false, with no
            // ids, on a device that has no id service.
            listener.OnSupport(true, new IdSupplier() {
                @Override
                public String getOAID() {
                    return oaid;
                }
            });
        }
        return INIT_RESULT_OK;
    }

    private static synchronized String deviceOaid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("msa_oaid", Context.MODE_PRIVATE);
        String oaid = prefs.getString("oaid", null);
        if (oaid == null) {
            // The id is made per app and is lost when the app's data is cleared. A real OAID is
            // one id that all apps on the device share.
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", oaid).commit();
        }
        return oaid;
    }
}
