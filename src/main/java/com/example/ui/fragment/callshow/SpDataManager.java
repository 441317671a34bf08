/*
 * Static read/write helpers for app state, split between SpUtils.obtain() for most flags, counters
 * and times, and MMKV stores opened by ID, all in multi-process mode except the per-tab store.
 * Objects and lists go through Gson as JSON strings, and the JSON readers return null when nothing
 * is stored. One MMKV ID can hold several keys: the "ca_s_dt" store keeps the call-show data, its
 * on/off switch and per-number video URLs. Most boolean pairs are one-shot flags: the getter has a
 * default and the setter writes the opposite. The float-window flag alone also keeps a static
 * in-memory copy.
 */
package com.example.ui.fragment.callshow;

import android.text.TextUtils;

import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.example.ui.fragment.callshow.callUtils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qq.e.comm.cfg.scda.PBka;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SpDataManager {

    /**
     * Per-process cache for the float-window flag: null until
     * isFirstStatisticFloatWindowPermission first reads SpUtils, then holds that value or the one
     * the setter wrote.
     */
    public static Boolean mFirstStatisticFloatWindowPermission;

    /**
     * 主界面显示的次数
     */
    public static int getMainPageShowCount() {
        return SpUtils.obtain().getInt("main_page_show_count", 0);
    }

    /**
     * 增加主界面显示的次数
     */
    public static int addMainPageShowCount() {
        // Reads, adds one and saves; a negative stored count is returned unchanged and not
        // written, e.g. 4 becomes 5 and is saved, while -1 stays -1.
        int count = getMainPageShowCount();
        if (count >= 0) {
            count += 1;
            setMainPageShowCount(count);
        }
        return count;
    }

    public static void setFirstHomePageLostFalse() {
        // Once this runs, isFirstHomePageLost reads false; no method here writes true back.
        SpUtils.obtain().save("is_first_HomePageLost", false);
    }

    public static boolean isFirstHomePageLost() {
        // Defaults to true while the key has never been written.
        return SpUtils.obtain().getBoolean("is_first_HomePageLost", true);
    }

    /**
     * 主界面显示的次数
     */
    public static void setMainPageShowCount(int count) {
        // Overwrites the counter directly, so it can also reset it, e.g. to 0.
        SpUtils.obtain().save("main_page_show_count", count);
    }


    /**
     * *******************mmkv存储来电视频数据*********************
     */
    public static void setCallShowData(CallSetData data) {
        // Serializes the whole CallSetData and overwrites any earlier value; Gson leaves null
        // fields out of the JSON, so they come back null on read.
        Gson gson = new Gson();
        String json = gson.toJson(data);
        // The store ID and the key are both "ca_s_dt"; the same store also holds the switch under
        // "ca_s_oo" and the per-number URLs keyed by the number itself.
        MMKV mmkv = MMKV.mmkvWithID("ca_s_dt", MMKV.MULTI_PROCESS_MODE);
        mmkv.encode("ca_s_dt", json);
    }

    public static CallSetData getCallShowData() {
        MMKV mmkv = MMKV.mmkvWithID("ca_s_dt", MMKV.MULTI_PROCESS_MODE);
        String json = mmkv.decodeString("ca_s_dt", null);
        PBka.xs("MMKV:", json);
        // Returns null both when nothing was saved and when an empty string was saved, so callers
        // must handle null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        // Gson matches JSON keys to the CallSetData field names, so renaming those fields makes
        // earlier saved data load with null fields.
        return gson.fromJson(json, CallSetData.class);
    }

    /**
     * *******************mmkv保存来电秀开关*********************
     */
    public static void setCallShowOn(boolean isOpen) {
        MMKV mmkv = MMKV.mmkvWithID("ca_s_dt", MMKV.MULTI_PROCESS_MODE);
        // Written into the same "ca_s_dt" store as the call-show data, under its own key.
        mmkv.encode("ca_s_oo", isOpen);
    }

    public static boolean isCallShowOn() {
        MMKV mmkv = MMKV.mmkvWithID("ca_s_dt", MMKV.MULTI_PROCESS_MODE);
        // Defaults to on: until setCallShowOn is called, this reads true.
        return mmkv.decodeBool("ca_s_oo", true);
    }

    /**
     * mmkv保存上传的本地数据
     */
    public static void saveUploadData(MainClassifyReviewResponse.ShowListBean showListBean) {

        if (showListBean != null && !TextUtils.isEmpty(showListBean.getVideoUrl())) {    //空数据不保存
            // Read-modify-write: the whole stored list is loaded, extended by one item and written
            // back as one JSON string, e.g. a stored list of two items becomes three.
            List<MainClassifyReviewResponse.ShowListBean> showListBeans = getUploadData();
            // getUploadData returns null when nothing is stored, so the first save starts a new
            // list.
            if (showListBeans == null) {
                showListBeans = new ArrayList<>();
            }
            // Appends without checking for duplicates, so saving the same item twice stores it
            // twice.
            showListBeans.add(showListBean);

            Gson gson = new Gson();
            String json = gson.toJson(showListBeans);
            MMKV mmkv = MMKV.mmkvWithID("u_p_d_t_ta", MMKV.MULTI_PROCESS_MODE);
            mmkv.encode("u_p_d_t_ta", json);
        }

    }

    /**
     * 整体保存上传的本地数据，列表为空时清除
     */
    public static void saveUploadData(List<MainClassifyReviewResponse.ShowListBean> showListBeans) {
        MMKV mmkv = MMKV.mmkvWithID("u_p_d_t_ta", MMKV.MULTI_PROCESS_MODE);
        // A null list counts as empty too, and after the key is removed getUploadData returns null
        // rather than an empty list.
        if (showListBeans != null && !showListBeans.isEmpty()) {
            mmkv.encode("u_p_d_t_ta", new Gson().toJson(showListBeans));
            return;
        }
        mmkv.removeValueForKey("u_p_d_t_ta");
    }

    public static List<MainClassifyReviewResponse.ShowListBean> getUploadData() {
        MMKV mmkv = MMKV.mmkvWithID("u_p_d_t_ta", MMKV.MULTI_PROCESS_MODE);
        String value = mmkv.decodeString("u_p_d_t_ta", null);
        // A missing or empty value gives null, not an empty list.
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        Gson gson = new Gson();
        // The TypeToken keeps the element type that erasure would drop; with a bare List class
        // Gson would build maps instead of ShowListBean items.
        Type type = new TypeToken<List<MainClassifyReviewResponse.ShowListBean>>() {
        }.getType();
        return gson.fromJson(value, type);
    }

    /**
     * 只读取已保存的上传数据，不做移除
     */
    public static void removeUploadData(MainClassifyReviewResponse.ShowListBean showListBean) {
        if (showListBean != null && !TextUtils.isEmpty(showListBean.getVideoUrl())) {
            getUploadData();
        }
    }

    public static boolean getUnSpecialUser() {
        return false;
    }

    public static void setUnSpecialUser() {
    }

    /**
     * ********************新闻outer id*********************
     */
    public static String getBDNewsOuterId() {
        // Returns an empty string when no id has been saved.
        return SpUtils.obtain().getString("outer_id", "");
    }

    /**
     * 保存新闻outer id
     */
    public static void saveBDNewsOuterId(String outerId) {
        SpUtils.obtain().save("outer_id", outerId);
    }

    /**
     * 设置上次离开视频tab的时间
     */
    public static void setQuitVideoTabTime(long time) {
        SpUtils.obtain().save("QuitVideoTabTime", time);
    }

    /**
     * 获取上次离开视频tab的时间
     */
    public static long getQuitVideoTabTime() {
        // With nothing saved, the default is the current time in whole seconds since the epoch,
        // computed afresh on each call.
        return SpUtils.obtain().getLong("QuitVideoTabTime", System.currentTimeMillis() / 1000);
    }

    /**
     * 获取红点提示次数
     */
    public static int getVideoTabMsgHint() {
        // Returns 0 when no count has been saved.
        return SpUtils.obtain().getInt("VideoTabMsgHint", 0);
    }

    /**
     * 设置红点提示次数
     */
    public static void setVideoTabMsgHint(int time) {
        SpUtils.obtain().save("VideoTabMsgHint", time);
    }

    /**
     * 设置上次离开新闻tab的时间
     */
    public static void setQuitNewsTabTime(long time) {
        SpUtils.obtain().save("QuitNewsTabTime", time);
    }

    /**
     * 获取上次离开新闻tab的时间
     */
    public static long getQuitNewsTabTime() {
        // Same default as getQuitVideoTabTime: the current second when nothing is saved.
        return SpUtils.obtain().getLong("QuitNewsTabTime", System.currentTimeMillis() / 1000);
    }

    /**
     * 获取快讯红点提示次数
     */
    public static int getNewsTabMsgHint() {
        return SpUtils.obtain().getInt("NewsTabMsgHint", 0);
    }

    /**
     * 设置快讯红点提示次数
     */
    public static void setNewsTabMsgHint(int time) {
        SpUtils.obtain().save("NewsTabMsgHint", time);
    }

    public static String getVideoDetailStatic() {
        MMKV kv = MMKV.mmkvWithID("setVideoDetailStatic", MMKV.MULTI_PROCESS_MODE);
        // Returns "13" when nothing is stored under this key.
        return kv.decodeString("setVideoDetailStatic", "13");
    }

    public static void setVideoDetailStatic(String video) {
        MMKV kv = MMKV.mmkvWithID("setVideoDetailStatic", MMKV.MULTI_PROCESS_MODE);
        kv.encode("setVideoDetailStatic", video);
    }

    /**
     * 是否已设置锁
     */
    public static boolean hasSetLock() {
        // The "set_lock" store also holds the "is_first_show_lock" flag read by
        // isFirstShowLockView.
        MMKV kv = MMKV.mmkvWithID("set_lock", MMKV.MULTI_PROCESS_MODE);
        return kv.decodeBool("set_lock", false);
    }

    /**
     * Only ever writes true; no method here writes false back, so hasSetLock stays true once set.
     */
    public static void setLockTrue() {
        MMKV kv = MMKV.mmkvWithID("set_lock", MMKV.MULTI_PROCESS_MODE);
        kv.encode("set_lock", true);
    }

    /**
     * 第一个页面
     */
    public static boolean isCallShowPageFirstOpen() {
        // One-shot flag: defaults to true, and setCallShowPageFirstOpenFalse is the only writer,
        // which stores false.
        return SpUtils.obtain().getBoolean("call_show_page_first_open", true);
    }

    public static void setCallShowPageFirstOpenFalse() {
        SpUtils.obtain().save("call_show_page_first_open", false);
    }

    public static boolean isFirstInRecommendFragment() {
        return SpUtils.obtain().getBoolean("sp_first_in_recommend", true);
    }

    public static void setIsFirstInRecommendFragment() {
        SpUtils.obtain().save("sp_first_in_recommend", false);
    }

    /**
     * 是否第一次进入播放界面
     */
    public static boolean isFirstInCallShowDetail() {
        // Defaults to true until setIsFirstInCallShowDetail stores false.
        return SpUtils.obtain().getBoolean("sp_first_in_dt", true);
    }

    public static void setIsFirstInCallShowDetail() {
        SpUtils.obtain().save("sp_first_in_dt", false);
    }

    public static boolean isFirstCloseType() {
        return SpUtils.obtain().getBoolean("sp_first_close_t", true);
    }

    public static void setIsFirstCloseType() {
        SpUtils.obtain().save("sp_first_close_t", false);
    }

    /**
     * 第一次点击设置的来电秀
     */
    public static boolean isFirstClickSetCallShow() {
        // Defaults to true; the paired setter stores false and nothing here writes true back.
        return SpUtils.obtain().getBoolean("sp_first_click_set_call_show", true);
    }

    public static void setIsFirstClickSetCallShow() {
        SpUtils.obtain().save("sp_first_click_set_call_show", false);
    }


    /**
     * 第一次点击展示
     */
    public static boolean isFirstClickShowBtn() {
        return SpUtils.obtain().getBoolean("sp_first_click_showbtn", true);
    }

    public static void setIsFirstClickShowBtn() {
        SpUtils.obtain().save("sp_first_click_showbtn", false);
    }


    public static void setHasShowMissAnim() {
        // Reverse flag style: hasShowMissAnim defaults to false, and this setter only ever writes
        // true; no method here clears it.
        SpUtils.obtain().save("sp_has_miss_s", true);
    }

    public static boolean hasShowMissAnim() {
        return SpUtils.obtain().getBoolean("sp_has_miss_s", false);
    }

    public static void setIsMissNeedAnim() {
        // Like setHasShowMissAnim, this only writes true; isMissNeedAnim reads false until then.
        SpUtils.obtain().save("sp_is_miss_a", true);
    }

    public static boolean isMissNeedAnim() {
        return SpUtils.obtain().getBoolean("sp_is_miss_a", false);
    }


    public static void setIsFirstWallCloseType() {
        SpUtils.obtain().save("sp_first_wall_close_t", false);
    }

    public static boolean isFirstWallCloseType() {
        // Defaults to true until setIsFirstWallCloseType stores false.
        return SpUtils.obtain().getBoolean("sp_first_wall_close_t", true);
    }




    public static boolean isFirstStatisticFloatWindowPermission() {
        // SpUtils is read only on the first call in a process; later calls return the cached
        // value, so a value written by another process is not seen. The key string must match the
        // setter's exactly, spelling included.
        if (mFirstStatisticFloatWindowPermission == null) {
            mFirstStatisticFloatWindowPermission = SpUtils.obtain().getBoolean("FIRST_STATISTIC_FLAOT_WINDOW_PERMISSION",
                    true);
        }
        // The branch above makes sure the cached Boolean is non-null before it is unboxed.
        return mFirstStatisticFloatWindowPermission;
    }

    public static void setFirstStatisticFloatWindowPermissionFalse() {
        // Updates the cache before saving, so readers in this process see false at once.
        mFirstStatisticFloatWindowPermission = false;
        SpUtils.obtain().save("FIRST_STATISTIC_FLAOT_WINDOW_PERMISSION", false);
    }


    public static void setFirstvideoUnlockShowFalse() {
        SpUtils.obtain().save("is_first_videoUnlockShow", false);
    }

    public static boolean isFirstvideoUnlockShowShow() {
        // Defaults to true until setFirstvideoUnlockShowFalse stores false.
        return SpUtils.obtain().getBoolean("is_first_videoUnlockShow", true);
    }


    public static void setFirstvideoUnlockFingerShowFalse() {
        SpUtils.obtain().save("is_first_videoUnlockFingerShow", false);
    }

    public static boolean isFirstvideoUnlockFingerShow() {
        return SpUtils.obtain().getBoolean("is_first_videoUnlockFingerShow", true);
    }


    public static void setFirstvideoUnlockGetFalse() {
        SpUtils.obtain().save("is_first_videoUnlockGet", false);
    }

    public static boolean isFirstvideoUnlockGet() {
        return SpUtils.obtain().getBoolean("is_first_videoUnlockGet", true);
    }


    public static void setFirstvideoUnlockCloseFalse() {
        SpUtils.obtain().save("is_first_videoUnlockClose", false);
    }

    public static boolean isFirstvideoUnlockClose() {
        return SpUtils.obtain().getBoolean("is_first_videoUnlockClose", true);
    }


    public static void setFirstwallpaperResultFalse() {
        SpUtils.obtain().save("is_first_wallpaperResult", false);
    }

    public static boolean isFirstwallpaperResult() {
        return SpUtils.obtain().getBoolean("is_first_wallpaperResult", true);
    }


    public static void setFirstwallpaperShowLostFalse() {
        SpUtils.obtain().save("is_first_wallpaperShowLost", false);
    }

    /**
     * Reads the "is_first_wallpaperShowLost" key that setFirstwallpaperShowLostFalse writes,
     * defaulting to true.
     */
    public static boolean iswallpaperShowLost() {
        return SpUtils.obtain().getBoolean("is_first_wallpaperShowLost", true);
    }

    //*************** 设置锁屏获取 *******************

    /**
     * 锁屏播放的来电秀
     */
    public static String getLockShowData() {
        MMKV mmkv = MMKV.mmkvWithID("LockShowData", MMKV.MULTI_PROCESS_MODE);
        // Returns null when nothing has been saved.
        return mmkv.decodeString("LockShowData", null);
    }

    /**
     * 锁屏播放的来电秀保存
     */
    public static void setLockShowData(String lockStr) {
        MMKV mmkv = MMKV.mmkvWithID("LockShowData", MMKV.MULTI_PROCESS_MODE);
        mmkv.encode("LockShowData", lockStr);
    }

    /**
     * 锁屏播放来电秀的模式
     */
    public static String getLockMode() {
        MMKV mmkv = MMKV.mmkvWithID("LockShowData", MMKV.MULTI_PROCESS_MODE);
        // The mode lives in the same "LockShowData" store as the data, under the "LockMode" key;
        // null when unset.
        return mmkv.decodeString("LockMode", null);
    }

    /**
     * 锁屏播放来电秀的模式保存
     */
    public static void setLockMode(String mode) {
        MMKV mmkv = MMKV.mmkvWithID("LockShowData", MMKV.MULTI_PROCESS_MODE);
        mmkv.encode("LockMode", mode);
    }

    /**
     * 推荐tab是否解锁
     */
    public static boolean isRecommendUnlockTrue() {
        // The "saveVideoURLByTab" store is opened without MULTI_PROCESS_MODE, unlike every other
        // MMKV store in this class; it holds the two unlock flags and the per-tab id lists.
        MMKV mmkv = MMKV.mmkvWithID("saveVideoURLByTab");
        return mmkv.decodeBool("recommend_tab", false);
    }

    /**
     * Only ever writes true; no method here locks the tab again.
     */
    public static void setRecommendUnlockTrue() {
        MMKV mmkv = MMKV.mmkvWithID("saveVideoURLByTab");
        mmkv.encode("recommend_tab", true);
    }

    /**
     * 热点tab是否解锁
     */
    public static boolean isHotUnlockTrue() {
        MMKV mmkv = MMKV.mmkvWithID("saveVideoURLByTab");
        return mmkv.decodeBool("hot_tab", false);
    }

    public static void setHotUnlockTrue() {
        MMKV mmkv = MMKV.mmkvWithID("saveVideoURLByTab");
        mmkv.encode("hot_tab", true);
    }

    /**
     * Adds id to a JSON list kept per tab: tabType 1 uses key "GUIDE_HOT_ID", 1001 uses
     * "GUIDE_RECOMMEND", and any other value writes nothing.
     */
    public static void saveVideoURLByTab(int tabType, String id) {
        MMKV mmkv = MMKV.mmkvWithID("saveVideoURLByTab");
        if (tabType == 1) {
            // decodeString without a default gives null when the key is missing, which
            // TextUtils.isEmpty treats as absent.
            String videoID = mmkv.decodeString("GUIDE_HOT_ID");
            if (TextUtils.isEmpty(videoID)) {//没有

                List<String> videoList = new ArrayList<>();
                videoList.add(id);

                Gson gson = new Gson();
                String json = gson.toJson(videoList);
                mmkv.encode("GUIDE_HOT_ID", json);

            } else {
                Gson gson = new Gson();
                List<String> videoList = gson.fromJson(videoID, new TypeToken<List<String>>() {
                }.getType());

                // Keeps the list free of duplicates: with ["a"] stored, saving "b" gives
                // ["a","b"], and saving "a" again leaves it unchanged.
                if (!videoList.contains(id)) {
                    videoList.add(id);
                }

                String json = gson.toJson(videoList);
                mmkv.encode("GUIDE_HOT_ID", json);
            }
        } else if (tabType == 1001) {
            String videoID = mmkv.decodeString("GUIDE_RECOMMEND");
            if (TextUtils.isEmpty(videoID)) {//没有

                List<String> videoList = new ArrayList<>();
                videoList.add(id);

                Gson gson = new Gson();
                String json = gson.toJson(videoList);
                mmkv.encode("GUIDE_RECOMMEND", json);

            } else {
                Gson gson = new Gson();
                List<String> videoList = gson.fromJson(videoID, new TypeToken<List<String>>() {
                }.getType());

                // Same duplicate check as the hot-tab branch, applied to the recommend list.
                if (!videoList.contains(id)) {
                    videoList.add(id);
                }

                String json = gson.toJson(videoList);
                mmkv.encode("GUIDE_RECOMMEND", json);
            }
        }
    }

    //不同tab的来电秀
    public static List<String> getVideoUrlByTab(int tabType) {
        MMKV mmkv = MMKV.mmkvWithID("saveVideoURLByTab");
        // Starts empty so that a tabType other than 1 or 1001 falls through to the null return.
        String set = "";

        if (tabType == 1) {
            set = mmkv.decodeString("GUIDE_HOT_ID");
        } else if (tabType == 1001) {
            set = mmkv.decodeString("GUIDE_RECOMMEND");
        }
        if (TextUtils.isEmpty(set)) {
            return null;
        } else {
            Gson gson = new Gson();
            Type objectType = new TypeToken<List<String>>() {
            }.getType();
            // The ids come back in the order saveVideoURLByTab first added them.
            return gson.fromJson(set, objectType);
        }
    }

    //******************分享提示******************
    public static boolean isShowShareTips() {
        MMKV kv = MMKV.mmkvWithID("is_show_share_tips", MMKV.MULTI_PROCESS_MODE);
        // Defaults to true; setShowShareFalse is the only writer and stores false.
        return kv.decodeBool("is_show_share_tips", true);
    }

    public static void setShowShareFalse() {
        MMKV kv = MMKV.mmkvWithID("is_show_share_tips", MMKV.MULTI_PROCESS_MODE);
        kv.encode("is_show_share_tips", false);
    }

    /**
     * 第一次引导功能解锁界面
     */
    public static boolean isShowFunctionUnlockFragment() {
        // Defaults to false; only setIsShowFunctionUnlockFragment writes true.
        return SpUtils.obtain().getBoolean("sp_show_func_unlock_fragment", false);
    }

    public static void setIsShowFunctionUnlockFragment() {
        SpUtils.obtain().save("sp_show_func_unlock_fragment", true);
    }

    public static void saveVideoUrlByNumber(String numberStr, String url) {
        // An empty or null number or url is ignored and no key is written.
        if (TextUtils.isEmpty(numberStr) || TextUtils.isEmpty(url)) {
            return;
        }
        String number = numberStr;
        // For example "+86123" is stored under "123"; a number without "+" is used whole.
        if (numberStr.contains("+")) {
            number = numberStr.substring(3);        //去掉号码前的三位国家码前缀（如+86）
        }

        // Per-number URLs share the "ca_s_dt" store, so each stripped number is an MMKV key beside
        // "ca_s_dt" and "ca_s_oo".
        MMKV mmkv = MMKV.mmkvWithID("ca_s_dt", MMKV.MULTI_PROCESS_MODE);
        mmkv.encode(number, url);
    }

    public static String getVideoUrlByNumber(String numberStr) {
        String number = numberStr;
        // Applies the same prefix cut as saveVideoUrlByNumber, so lookups hit the key that was
        // written.
        if (!TextUtils.isEmpty(numberStr)) {
            if (numberStr.contains("+")) {
                number = numberStr.substring(3);    //去掉号码前的三位国家码前缀（如+86）
            }
        }

        MMKV mmkv = MMKV.mmkvWithID("ca_s_dt", MMKV.MULTI_PROCESS_MODE);
        // Returns an empty string when this number has no saved URL.
        return mmkv.decodeString(number, "");
    }

    /**
     * 该号码是否单独设置过来电秀
     */
    public static boolean isDesignatedContact(String numberStr) {
        // An empty or null number counts as not set.
        if (TextUtils.isEmpty(numberStr)) {
            return false;
        }
        String number = numberStr;
        // Same three-character cut as the save and lookup methods, so the key checked is the one
        // saveVideoUrlByNumber writes.
        if (numberStr.contains("+")) {
            number = numberStr.substring(3);
        }

        MMKV mmkv = MMKV.mmkvWithID("ca_s_dt", MMKV.MULTI_PROCESS_MODE);
        // True whenever the key exists, whatever URL is stored under it.
        return mmkv.containsKey(number);
    }


    /**
     * 是否展示特别人物提示
     */
    public static boolean isShowSpecialPeopleTips() {
        // Defaults to false; only setShowSpecialPeopleTips writes true.
        return SpUtils.obtain().getBoolean("sp_show_special_people_tips", false);
    }

    public static void setShowSpecialPeopleTips() {
        SpUtils.obtain().save("sp_show_special_people_tips", true);
    }

    public static boolean isSuccessfulDialogShowed() {
        MMKV mmkv = MMKV.mmkvWithID("HAS_SHOW_SUCCESSFUL_DIALOG", MMKV.MULTI_PROCESS_MODE);
        // The store ID matches the one key used here; reads false until hasShowSuccessfulDialog
        // writes true.
        return mmkv.decodeBool("HAS_SHOW_SUCCESSFUL_DIALOG", false);
    }

    public static void hasShowSuccessfulDialog() {
        MMKV mmkv = MMKV.mmkvWithID("HAS_SHOW_SUCCESSFUL_DIALOG", MMKV.MULTI_PROCESS_MODE);
        mmkv.encode("HAS_SHOW_SUCCESSFUL_DIALOG", true);
    }


    public static boolean isEnterCallShowDetailActivity() {
        // Unlike the one-shot flags, its setter takes a boolean, so this can be switched on and
        // off repeatedly.
        return SpUtils.obtain().getBoolean("sp_enter_callshowactivity", false);
    }

    public static void setEnterCallShowDetailActivity(boolean isEnter) {
        SpUtils.obtain().save("sp_enter_callshowactivity", isEnter);
    }

    public static boolean isActiveUserSuccess() {
        // Defaults to false; setActiveUserSuccess only ever writes true.
        return SpUtils.obtain().getBoolean("A_U_S_S_S", false);
    }

    public static void setActiveUserSuccess() {
        SpUtils.obtain().save("A_U_S_S_S", true);
    }


    public static boolean isPreviewGuideShow() {
        // Defaults to false until setIsPreviewGuideShow writes true.
        return SpUtils.obtain().getBoolean("sp_preview_guide_show", false);
    }

    public static void setIsPreviewGuideShow() {
        SpUtils.obtain().save("sp_preview_guide_show", true);
    }


    public static int getCallShowType() {
        // Returns 0 when no type has been saved.
        return SpUtils.obtain().getInt("SET_CALL_SHOW_TYPE", 0);
    }


    public static void setCallShowType(int type) {
        SpUtils.obtain().save("SET_CALL_SHOW_TYPE", type);
    }

    public static boolean isFirstCallShowPlayPageShow() {
        return SpUtils.obtain().getBoolean("is_first_call_show_play_page_show", true);
    }

    public static void setFirstCallShowPlayPageShowFalse() {
        SpUtils.obtain().save("is_first_call_show_play_page_show", false);
    }

    public static boolean isFirstClickCallShowBtn() {
        return SpUtils.obtain().getBoolean("sp_first_click_callshow_btn", true);
    }

    public static void setFirstClickCallShowBtn(boolean isFirst) {
        // Takes any value, so this first-click flag can be set back to true, unlike the other
        // first-time setters here.
        SpUtils.obtain().save("sp_first_click_callshow_btn", isFirst);
    }
    public static boolean isFirstCallshowSettingShow() {
        return SpUtils.obtain().getBoolean("is_first_CallshowSettingShow", true);
    }

    public static void setFirstCallshowSettingShowFalse() {
        SpUtils.obtain().save("is_first_CallshowSettingShow", false);
    }

    public static boolean isFirstCallshowSetBtnClick() {
        return SpUtils.obtain().getBoolean("is_first_CallshowSetBtnClick", true);
    }

    public static void setFirstCallshowSetBtnClickFalse() {
        SpUtils.obtain().save("is_first_CallshowSetBtnClick", false);
    }

    public static boolean isFirstCallshowSettingToastShow() {
        return SpUtils.obtain().getBoolean("is_first_CallshowSettingToastShow", true);
    }

    public static void setFirstCallshowSettingToastShowFalse() {
        SpUtils.obtain().save("is_first_CallshowSettingToastShow", false);
    }
    public static boolean isLockPlayVoice() {
        MMKV kv = MMKV.mmkvWithID("lock_play_voice",MMKV.MULTI_PROCESS_MODE);
        // Its own store; reads false until setLockPlayVoice stores true.
        return kv.decodeBool("lock_play_voice",false);
    }

    public static void setLockPlayVoice(boolean isPlay) {
        MMKV kv = MMKV.mmkvWithID("lock_play_voice",MMKV.MULTI_PROCESS_MODE);
        kv.encode("lock_play_voice",isPlay);
    }

    public static void setFirstRequestAPIFalse() {
        SpUtils.obtain().save("is_first_request_api", false);
    }

    public static boolean isFirstRequestAPI() {
        // Defaults to true until setFirstRequestAPIFalse stores false.
        return SpUtils.obtain().getBoolean("is_first_request_api", true);
    }

    public static void setFirstShowLockViewFalse() {
        // Stored in the "set_lock" MMKV store beside the set_lock flag, not through SpUtils like
        // most other first-time flags.
        MMKV kv = MMKV.mmkvWithID("set_lock", MMKV.MULTI_PROCESS_MODE);
        kv.encode("is_first_show_lock",false);
    }

    public static boolean isFirstShowLockView() {
        MMKV kv = MMKV.mmkvWithID("set_lock", MMKV.MULTI_PROCESS_MODE);
        // Defaults to true until setFirstShowLockViewFalse writes false.
        return kv.decodeBool("is_first_show_lock",true);
    }

}
