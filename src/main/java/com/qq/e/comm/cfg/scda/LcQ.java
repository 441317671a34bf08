/*
 * Parses a JSON object into a ConfigParser.ConfigData subclass. The subclass adds one field and
 * exposes the inherited switches through short getters. parse creates the data object and lets
 * readFrom fill both the inherited fields and permissionReadPhone.
 */
package com.qq.e.comm.cfg.scda;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/**
 * Parser of config item 139 (splash/app switches) under the name the callers use. The body is
 * ConfigParser; xs adds the obfuscated getters over ConfigParser.ConfigData.
 */
public class LcQ extends ConfigParser {
    @Override
    public xs parse(@NonNull JSONObject obj) {
        xs data = new xs();
        data.readFrom(obj);
        return data;
    }

    public static class xs extends ConfigParser.ConfigData {
        /** "permission_read_phone": 1 lets the SDK ask for permissions at start. */
        public int permissionReadPhone;

        @Override
        public void readFrom(@NonNull JSONObject jsonObject) {
            // The superclass reads first, so the inherited switches are set before the extra
            // field.
            super.readFrom(jsonObject);
            // A missing key defaults to 0, which Us() reads as holding permission requests back.
            permissionReadPhone = jsonObject.optInt("permission_read_phone", 0);
        }

        /** check_switch (1 = review). */
        public int dr() {
            return checkSwitch;
        }

        public boolean XR() {
            return isWallpaperSwitch();
        }

        public boolean pZ() {
            return isWallpaperSwitchHuawei();
        }

        public boolean sI() {
            return isWallpaperSwitchOppo();
        }

        public boolean QW() {
            return isWallpaperSwitchVivo();
        }

        public boolean Ty() {
            return isWallpaperSwitchMi();
        }

        public boolean cP() {
            return isRlqxSwitch();
        }

        /** The privacy agreement dialog is required. */
        public boolean GW() {
            return isPrivacyDialogSwitch();
        }

        /** Late init (keep-alive) may run. */
        public boolean Vf() {
            return isKeepAlive();
        }

        /** Permission requests are held back at start. */
        public boolean Us() {
            // Only the exact value 1 lets the requests go ahead; 0, 2 or a missing key keep them
            // held.
            return permissionReadPhone != 1;
        }

        /** Analytics upload batch size. */
        public int Hr() {
            return getGioUpSize();
        }
    }
}
