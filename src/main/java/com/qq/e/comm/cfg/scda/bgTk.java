/*
 * Wraps a runtime-permission request for a fragment's activity in a cold Observable: each
 * subscription asks Flm for the given permissions and turns its dcM answer into one Boolean
 * followed by completion.
 */
package com.qq.e.comm.cfg.scda;

import android.support.v4.app.Fragment;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Runtime permissions as an Observable: new bgTk(fragment).RA(perms...) asks for them (through
 * Flm) and emits once whether all were granted.
 */
public class bgTk {
    private final Fragment fragment;

    public bgTk(Fragment fragment) {
        this.fragment = fragment;
    }

    public Observable<Boolean> RA(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                // A detached fragment has no activity to ask through, so the subscriber gets false
                // at once and no request is made.
                if (fragment.getActivity() == null) {
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                }
                Flm.xs(fragment.getActivity()).xs(permissions).xs(new dcM() {
                    @Override
                    public void pR(List<String> granted, boolean all) {
                        // True is emitted only when Flm reports that every requested permission
                        // was granted; the denial callback emits false.
                        if (all) {
                            emitter.onNext(true);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void xs(List<String> denied, boolean never) {
                        emitter.onNext(false);
                        emitter.onComplete();
                    }
                });
            }
        });
    }
}
