/*
 * Copies an asset into the databases directory under the same name, through a temporary file that
 * is renamed into place at the end.
 */
package com.galtanix.ecohappy;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a database shipped in assets into the app's databases directory, once: an existing file
 * is left as it is, so data written later survives.
 */
public final class AssetDatabaseCopier {

    private AssetDatabaseCopier() {
    }

    public static void copy(Context context, String name) {
        File target = context.getDatabasePath(name);
        // Any existing file counts as done, so a newer asset never replaces it.
        if (target.exists()) {
            return;
        }
        File dir = target.getParentFile();
        // The databases directory may not exist before any database has been opened.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        File partial = new File(target.getPath() + ".tmp");
        try (InputStream in = context.getAssets().open(name);
             OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // The partial file is removed and the failure is only logged; the caller is not told,
            // and the next call tries again.
            partial.delete();
            Logger.log("AssetDatabaseCopier", "copy " + name + " failed: " + e);
            return;
        }
        // Renamed only when complete, so a failed copy never leaves a half database behind.
        partial.renameTo(target);
    }
}
