/*
 * A test activity whose onCreate puts a two-page ViewPager on screen, a plain walk fragment at
 * index 0 and the shake fragment at index 1. Tests reach the tab through the public fields and
 * call selectShakeTab to switch to it. The static settle advances the paused main looper for every
 * test in the package.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

import com.qq.e.comm.cfg.scda.QGd;

import java.util.concurrent.TimeUnit;

/**
 * A plain support activity that holds the shake tab the way MainActivity does (ShakeRedEnvelopeFragment.newInstance()
 * in a FragmentPagerAdapter behind the walk page, all pages kept), until MainActivity itself joins it.
 */
public class ShakeTabHost extends FragmentActivity {
    public ViewPager pager;
    public ShakeRedEnvelopeFragment shake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        // FragmentPagerAdapter adds its pages into the container with the pager's id, so the pager
        // needs a real id before the adapter is set.
        pager.setId(View.generateViewId());
        setContentView(pager);
        // The same instance that getItem(1) returns, so tests can reach the tab through this
        // field.
        shake = ShakeRedEnvelopeFragment.newInstance();
        final Fragment walk = new Fragment();
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return i == 1 ? shake : walk;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // A limit of 5 exceeds the two pages, so both stay created and the shake tab's views exist
        // before it is ever selected.
        pager.setOffscreenPageLimit(5);
    }

    /** The shake tab's button in the bottom bar, as MainActivity's tab listener handles it. */
    public void selectShakeTab() {
        QGd.Hr("tabclick");
        // false jumps straight to the page, so no scroll animation has to be settled.
        pager.setCurrentItem(1, false);
    }

    /** Lets the main looper (and its clock) run for the given time. */
    public static void settle(long millis) {
        // Runs whole 100 ms turns, rounding up: 250 gives three turns or 300 ms of looper time,
        // and 0 runs none.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                // The short real sleep gives threads other than the main looper a chance to make
                // progress between turns.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        }
    }
}
