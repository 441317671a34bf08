/*
 * Keeps call-show data in one lazily created shared instance. It holds pages of feed responses in
 * an in-memory map keyed by classify id and page, the page to resume for each classify id in MMKV,
 * and a list of liked items. Liked items are held twice, as an ordered list and as a set of video
 * URLs, and adds and removes update both so the same URL is not added twice. The constructor opens
 * a disk cache and starts loading stored likes in the background. Like edits stay in memory until
 * saveLikeData2File writes the list back.
 */
package com.example.ui.fragment.callshow.callMvp.callManager;

import android.text.TextUtils;

import com.example.ui.fragment.callshow.callEvent.LikeRemoveEvent;
import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.evvemex.base.framework.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.DiskCache;
import com.qq.e.comm.cfg.scda.EventBus2;
import com.qq.e.comm.cfg.scda.ShowListTypeToken;
import com.qq.e.comm.cfg.scda.StringCipher;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CallShowDataManager {

    /**
     * Key under which the liked list is stored as JSON in mCacheDiskUtils.
     */
    public static final String LIKE_CACHE_FILE = StringCipher.decrypt("lkccflk");
    public DiskCache mCacheDiskUtils;
    public Gson mGson;

    /**
     * Set only by getInstance. The constructor is public, so a direct new builds a separate
     * manager with its own caches.
     */
    public static CallShowDataManager sInstance;

    /**
     * Page cache keyed by generateKey. It lives only in memory, so it is empty after a process
     * restart, and a later put for the same key replaces the earlier page.
     */
    public Map<String, MainClassifyReviewResponse> mDataMap;
    /**
     * Null until the background load finishes or a like is saved. saveLikeData creates it on
     * demand.
     */
    public List<MainClassifyReviewResponse.ShowListBean> mLikeData;
    /**
     * Video URLs of mLikeData, used for fast isLike checks and to reject duplicates.
     */
    public Set<String> mLikeVideoUrls;

    public CallShowDataManager() {
        // 256 MB, at most 10000 entries
        mCacheDiskUtils = DiskCache.create(StringCipher.decrypt("callsdm"), 268435456L, 10000);
        mDataMap = new HashMap<>();
        mGson = new GsonBuilder().create();
        // Loading starts here, so likes may not be ready when getInstance returns, and isLike
        // answers false until then.
        loadLikeData();
    }

    public static CallShowDataManager getInstance() {
        // Double-checked locking. The outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (sInstance == null) {
            synchronized (CallShowDataManager.class) {
                if (sInstance == null) {
                    sInstance = new CallShowDataManager();
                }
            }
        }
        return sInstance;
    }


    @SuppressWarnings("unchecked")
    private void loadLikeData() {
        // The disk read and JSON parse run as a ThreadPool task with a 1000L argument instead of
        // on the caller's thread.
        ThreadPool.runOnNonUIThread(() -> {
            try {
                String jsonStr = mCacheDiskUtils.get(LIKE_CACHE_FILE);
                Type likeListType = new ShowListTypeToken(this).getType();
                // If fromJson yields null, as it does for a null string, both fields are left as
                // they are. Cache or parse errors are swallowed by the catch below.
                List<MainClassifyReviewResponse.ShowListBean> loaded = (List<MainClassifyReviewResponse.ShowListBean>) mGson.fromJson(jsonStr, likeListType);
                if (loaded != null) {
                    List<MainClassifyReviewResponse.ShowListBean> merged = new ArrayList<>();
                    Set<String> urls = new HashSet<>();
                    // drop duplicates by video url, keeping likes added before the load
                    for (MainClassifyReviewResponse.ShowListBean bean : loaded) {
                        if (urls.add(bean.getVideoUrl())) {
                            merged.add(bean);
                        }
                    }
                    // Likes saved in memory while the load was pending are appended after the
                    // stored ones. A pending like whose URL is already stored is dropped. Example:
                    // stored [a, b] and pending [b, c] give [a, b, c].
                    if (mLikeData != null) {
                        for (MainClassifyReviewResponse.ShowListBean bean : mLikeData) {
                            if (urls.add(bean.getVideoUrl())) {
                                merged.add(bean);
                            }
                        }
                    }
                    // Both fields are replaced together, so the list and the URL set describe the
                    // same items.
                    mLikeData = merged;
                    mLikeVideoUrls = urls;
                }
            } catch (Exception ignored) {
            }
        }, 1000L);
    }


    public void saveLikeData2File() {
        // Writes a JSON snapshot of the whole list. Nothing is written while mLikeData is null,
        // and write failures are ignored.
        ThreadPool.runOnNonUIThread(() -> {
            try {
                if (mLikeData != null) {
                    mCacheDiskUtils.put(LIKE_CACHE_FILE, mGson.toJson(mLikeData));
                }
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * The id and page are joined with an underscore, e.g. classifyId 3 and page 2 give "tppg3_2".
     */
    private String generateKey(int classifyId, int page) {
        return "tppg" + classifyId + "_" + page;
    }

    /**
     * Returns a copy of the cached page's items, so callers can change it without touching the
     * cache. Returns null when that classify id and page were never put or were put as null.
     */
    public List<MainClassifyReviewResponse.ShowListBean> getCallShowData(int classifyId, int page) {
        String key = generateKey(classifyId, page);
        MainClassifyReviewResponse response = null;
        if (mDataMap.containsKey(key)) {
            response = mDataMap.get(key);
            if (response != null) {
                return new ArrayList<>(response.getShowList());
            }
        }
        return null;
    }

    public Observable<BaseResponse<MainClassifyReviewResponse>> getCallShowDataWithRx(final int tab, final int page) {
        // Observable.create defers the lookup until subscription, so it sees the map as it is
        // then, not when this method was called.
        return Observable.create(new ObservableOnSubscribe<BaseResponse<MainClassifyReviewResponse>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<MainClassifyReviewResponse>> emitter) throws Exception {
                String key = generateKey(tab, page);
                MainClassifyReviewResponse response;
                // On a hit, the cached page is wrapped in a new BaseResponse with code "200" and
                // emitted once. On a miss, the stream completes with no item.
                if (mDataMap.containsKey(key)) {
                    response = mDataMap.get(key);
                    if (response != null) {
                        BaseResponse<MainClassifyReviewResponse> baseResponse = new BaseResponse<MainClassifyReviewResponse>();
                        baseResponse.setData(response);
                        baseResponse.setCode("200");
                        emitter.onNext(baseResponse);
                    }
                }

                emitter.onComplete();
            }
        });
    }

    public void putCallShowData(int classifyId, int page, MainClassifyReviewResponse data) {
        String key = generateKey(classifyId, page);
        // Replaces any page already stored under the same key.
        mDataMap.put(key, data);
    }

    public void recordCallShowPage(int classifyId, int page) {
        // Stores the page in the MMKV instance "c_s_p_r" under a per-classify key; for example,
        // classifyId 3 writes "c_s_p_r_3".
        MMKV.mmkvWithID("c_s_p_r").encode("c_s_p_r_" + classifyId, page);
    }

    public int getRecordCallShowPage(int classifyId) {
        // Falls back to page 1 when nothing was recorded for that classify id.
        return MMKV.mmkvWithID("c_s_p_r").decodeInt("c_s_p_r_" + classifyId, 1);
    }


    public boolean isLike(String videoUrl) {

        if (mLikeVideoUrls != null) {
            return mLikeVideoUrls.contains(videoUrl);
        }
        return false;
    }

    public List<MainClassifyReviewResponse.ShowListBean> getLikeData() {
        if (mLikeData != null) {
            // Returns a copy, so callers can't change the list held here, and an empty list rather
            // than null when there are no likes.
            return new ArrayList<>(mLikeData);
        }
        return new ArrayList<>();
    }

    public void saveLikeData(MainClassifyReviewResponse.ShowListBean data) {
        if (data == null) {
            return;
        }
        if (mLikeData == null) {
            mLikeData = new ArrayList<>();
        }
        if (mLikeVideoUrls == null) {
            mLikeVideoUrls = new HashSet<>();
        }
        // A duplicate URL fails the set add, so the item is not appended twice.
        if (mLikeVideoUrls.add(data.getVideoUrl())) {
            mLikeData.add(data);
        }
    }

    public void removeLikeData(MainClassifyReviewResponse.ShowListBean data) {

        // Does nothing for a null item or before any likes exist. mLikeData is non-null whenever
        // the URL set is, since both are set together.
        if (mLikeVideoUrls != null && data != null) {
            if (mLikeVideoUrls.remove(data.getVideoUrl())) {
                Iterator<MainClassifyReviewResponse.ShowListBean> iterator = mLikeData.iterator();
                while (iterator.hasNext()) {
                    // Removes every list entry with the matching URL and posts one LikeRemoveEvent
                    // per removed entry. Like saveLikeData, this does not persist.
                    if (TextUtils.equals(iterator.next().getVideoUrl(), data.getVideoUrl())) {
                        iterator.remove();
                        EventBus2.getDefault().post(new LikeRemoveEvent(data.getVideoUrl()));
                    }
                }
            }
        }
    }

}
