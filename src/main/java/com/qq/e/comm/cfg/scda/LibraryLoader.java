/*
 * Static entry points that hand native library loading to a new NativeLibraryLoader, plus the
 * callback, logging, environment and installer interfaces used around that loading. initLibrary is
 * initLibraryWithCallback with a null version and a null callback.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;

import java.io.File;

public class LibraryLoader {

    public static void initLibrary(Context context, String location) {
        initLibraryWithCallback(context, location, null, null);
    }

    public static void initLibraryWithCallback(Context context, String location, String version, LoadCallback callback) {
        // A new loader is created on each call, so this class keeps no loading state between
        // calls.
        new NativeLibraryLoader().load(context, location, version, callback);
    }


    public interface Logger {
        void log(String message);
    }

    public interface LoadCallback {
        void success();

        void onError(Throwable error);
    }

    public interface LoaderEnvironment {
        void onLoaded(String name);

        void loadLibrary(String name);

        String resolvePath(String name);

        String resolveName(String name);

        String[] getSearchPaths();
    }

    public interface LibraryInstaller {
        void install(Context context, String[] libPaths, String localPath, File dir, NativeLibraryLoader loader);
    }
}
