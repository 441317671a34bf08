/*
 * Builds a ConfigData from a JSON config object. parse hands the object to ConfigData.fromJson,
 * which creates a new instance and fills it through readFrom. Keys that are absent fall back to a
 * default set per key. Integer flags become booleans by comparing them with 1.
 */
package com.qq.e.comm.cfg.scda;

import android.support.annotation.NonNull;

import org.json.JSONObject;

public class ConfigParser extends AbstractConfigParser<ConfigParser.ConfigData> {
	@Override
	public ConfigParser.ConfigData parse(@NonNull JSONObject obj) {
		// A new ConfigData is built on every call, so a result returned earlier is never changed
		// by a later parse.
		return ConfigData.fromJson(obj);
	}

	public static class ConfigData extends AbstractConfigParser.Config {
		/**
		 * Starts as true, so an instance that readFrom has not filled reports the switch as on;
		 * readFrom overwrites it with the parsed value.
		 */
		public boolean wallpaperSwitch = true;
		public boolean rateGuideOn;
		public boolean wallpaperSwitchOppo;
		public boolean wallpaperSwitchVivo;
		public boolean wallpaperSwitchHuawei;
		public boolean wallpaperSwitchMi;
		public boolean privacyDialogSwitch;
		public int checkSwitch;
		public int wallpaperShowTime;

		public int getGioUpSize() {
			return gioUpSize;
		}

		public int gioUpSize;
		public boolean keepAlive;
		public boolean rlqxSwitch;

		public static ConfigData fromJson(@NonNull JSONObject jsonObject) {
			ConfigData configData = new ConfigData();
			configData.readFrom(jsonObject);
			return configData;
		}

		@Override
		public void readFrom(@NonNull JSONObject jsonObject) {
			// Lets the base Config read its own keys from the same object before the keys below
			// are applied.
			super.readFrom(jsonObject);
			int ageGuideSex = jsonObject.optInt("age_guide_sex", 0);
			int kidGuideSex = jsonObject.optInt("kid_guide_sex", 0);
			String lockFunctions = jsonObject.optString("lock_functions");
			// Kept as an int rather than a boolean; isCheckSwitchOn turns it into a flag when
			// asked, and a missing key counts as 1.
			checkSwitch = jsonObject.optInt("check_switch", 1);
			String funGuide1 = jsonObject.optString("fun_guide1", "");
			String funGuide2 = jsonObject.optString("fun_guide2", "");
			String funGuide3 = jsonObject.optString("fun_guide3", "");
			int cufton = jsonObject.optInt("cufton", 0);
			// Only exactly 1 gives true: a missing key yields 0 and false, and a value such as 2
			// also gives false.
			rateGuideOn = jsonObject.optInt("rateguide_on", 0) == 1;
			int rateAfterCount = jsonObject.optInt("rate_after_count", 2);
			int funGuideCount = jsonObject.optInt("fun_guide_count", 2);
			int unlockFunEffect = jsonObject.optInt("unlock_fun_effect", 3);
			wallpaperSwitch = jsonObject.optInt("wallpaper_switch", 1) == 1;
			int resultRetainSwitch = jsonObject.optInt("result_retain_switch", 1);
			wallpaperSwitchHuawei = jsonObject.optInt("wallpaper_switch_huawei", 1) == 1;
			wallpaperSwitchOppo = jsonObject.optInt("wallpaper_switch_oppo", 0) == 1;
			wallpaperSwitchVivo = jsonObject.optInt("wallpaper_switch_vivo", 1) == 1;
			wallpaperSwitchMi = jsonObject.optInt("wallpaper_switch_mi", 1) == 1;
			int permissionReadPhone = jsonObject.optInt("permission_read_phone", 0);
			privacyDialogSwitch = jsonObject.optInt("privacy_dialog_switch", 1) == 1;
			keepAlive = jsonObject.optInt("keep_alive", 0) == 1;
			int wallpaperAdOrder = jsonObject.optInt("wallpaper_ad_order", 0);
			int clickNum = jsonObject.optInt("click_num", 2);
			int clickGap = jsonObject.optInt("click_gap", 300);
			int inClickNum = jsonObject.optInt("inclick_num", 5);
			wallpaperShowTime = jsonObject.optInt("wallpaper_show_time", 0);
			gioUpSize = jsonObject.optInt("gio_up_size", 0);
			int homePullBackSwitch = jsonObject.optInt("home_pull_back_switch", 0);
			// The JSON key is "rlqx_kg", not the field name; its default of 1 makes an absent key
			// read as on.
			rlqxSwitch = jsonObject.optInt("rlqx_kg", 1) == 1;
		}

		public boolean isPrivacyDialogSwitch() {
			return privacyDialogSwitch;
		}

		public boolean isRateGuideOn() {
			return rateGuideOn;
		}

		public boolean isWallpaperSwitchVivo() {
			return wallpaperSwitchVivo;
		}

		public boolean isWallpaperSwitchMi() {
			return wallpaperSwitchMi;
		}

		/**
		 * Any value other than 1, such as 0 or 2, reads as off; with the parse default of 1, a
		 * config without the key reads as on.
		 */
		public boolean isCheckSwitchOn() {
			return checkSwitch == 1;
		}

		public boolean isKeepAlive() {
			return keepAlive;
		}

		public boolean isWallpaperSwitch() {
			return wallpaperSwitch;
		}

		public boolean isRlqxSwitch() {
			return rlqxSwitch;
		}

		public int getWallpaperShowTime() {
			return wallpaperShowTime;
		}

		public boolean isWallpaperSwitchHuawei() {
			return wallpaperSwitchHuawei;
		}

		public boolean isWallpaperSwitchOppo() {
			return wallpaperSwitchOppo;
		}
	}
}
