/*
 * Supplies a reusable RxJava transformer that subscribes upstream on the io scheduler and observes
 * on the Android main thread. Applying it with compose() moves both the work and the result
 * delivery in one step.
 */
package com.qq.e.comm.cfg.scda;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler transformer (iL() instance; also SchedulerTransformer, core.SchedulerTransformer,
 * RxSchedulers): xs() runs the call on the io scheduler pR() and delivers on the main thread RA().
 */
public class WpE {
    /**
     * Created eagerly; iL() always returns this same instance.
     */
    private static final WpE INSTANCE = new WpE();

    public static WpE iL() {
        return INSTANCE;
    }

    public <T> ObservableTransformer<T, T> xs() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn chooses where the source runs and observeOn where downstream
                // callbacks run, both taken from pR() and RA().
                return upstream.subscribeOn(pR()).observeOn(RA());
            }
        };
    }

    /** Background work. */
    public Scheduler pR() {
        return Schedulers.io();
    }

    /** The main thread. */
    public Scheduler RA() {
        return AndroidSchedulers.mainThread();
    }
}
