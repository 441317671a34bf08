/*
 * Presenter base that holds its view weakly, collects Rx disposables so they can be cancelled
 * together, and keeps a context plus simple flags and fixed default answers for subclasses.
 */
package com.evvemex.base.framework;

import android.content.Context;

import com.qq.e.comm.cfg.scda.pfs;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class BasePresenter<V extends pfs> {

    /**
     * The weak reference lets the fragment be collected even if the presenter outlives it, so
     * getView can return null after a detach or a collection.
     */
    public WeakReference<V> mViewReference;

    public boolean mAddCountVideo = false;

    public CompositeDisposable mDisposables;

    public Context mContext;

    public String mFlag;

    public HashMap<String, String> mFlagMap;

    public BasePresenter(Context context) {
        mContext = context;
    }

    /**
     * 订阅的事件加入管理集合中，用于当页面销毁时集中取消该事件
     */
    public void addSubscription(Disposable subscription) {
        // Null subscriptions are ignored, and the composite is created lazily on the first add.
        if (subscription == null) {
            return;
        }
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(subscription);
    }

    public void attachView(V view) {
        mViewReference = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewReference != null) {
            mViewReference.clear();
            mViewReference = null;
        }
    }

    /**
     * 取消订阅某一个请求，一般在出现错误时调用
     * **/
    public void dispose(Disposable subscription){
        if (mDisposables !=null && subscription !=null){
            // delete removes the subscription without disposing it, so the explicit dispose
            // follows. If nothing was ever added, the call does nothing.
            mDisposables.delete(subscription);
            subscription.dispose();
        }
    }

    public void dispose() {
        if (mDisposables != null) {
            // clear disposes every tracked subscription but keeps the composite usable, so
            // addSubscription still works after a detach and reattach.
            mDisposables.clear();
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 通过内部的弱引用得到绑定的view
     */
    public V getView() {
        return mViewReference != null ? mViewReference.get() : null;
    }

    public void isAddIncentiveVideoCount(boolean mAddCountVideo) {
        this.mAddCountVideo = mAddCountVideo;
    }

    /**
     * Returns true whether we currently have a view attached,
     * false otherwise.
     */
    public boolean isViewAttached() {
        return mViewReference != null && mViewReference.get() != null;
    }

    public void setFlag(String flag) {
        this.mFlag = flag;
    }

    public void setFlagMap(HashMap<String, String> flagMap) {
        this.mFlagMap = flagMap;
    }

    /**
     * Fixed defaults: this setter ignores its argument, getGoldCoinNumber always returns 0 and
     * isVip always returns true.
     */
    public void setGoldCoinNumber(int goldCoinNumber) {
    }

    public int getGoldCoinNumber() {
        return 0;
    }

    public boolean isVip() {
        return true;
    }
}
