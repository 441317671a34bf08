/*
 * Computes the MD5 digest of the first signing certificate of an installed package, looked up
 * through IXaG.getContext()'s PackageManager, and formats it as hex.
 */
package com.qq.e.comm.cfg.scda;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/** xs(packageName): the MD5 of the package's signing certificate as 32 lower-case hex digits ("" if unknown). */
public class WmH {
    public static String xs(String packageName) {
        try {
            PackageInfo info = IXaG.getContext().getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            // Only the first signature is hashed; a package with no signatures gives an empty
            // string.
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0..255 so %02x prints exactly two
                // digits; for example, byte -1 prints as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
