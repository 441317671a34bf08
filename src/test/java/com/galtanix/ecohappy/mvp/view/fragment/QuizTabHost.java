/*
 * Hosts whatever fragment the static page field holds as the only item of a ViewPager. It gives
 * tests two static helpers: settle, which moves the paused main looper and real time forward
 * together, and nextStarted, which pops the application's next started intent. Tests must assign
 * page before building the activity, because getItem returns that field when the pager fills
 * itself during setup.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * A plain support activity that hosts one tab page the way MainActivity does (a ViewPager with a
 * FragmentPagerAdapter over the fragment's newInstance()), until MainActivity itself joins them.
 */
public class QuizTabHost extends FragmentActivity {
    /**
     * Set by each test and never cleared here, so a test that skips setting it gets the previous
     * test's fragment.
     */
    public static Fragment page;
    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        // FragmentPagerAdapter tags its fragments with the container id, so the pager needs a real
        // id; generateViewId supplies one that is unique in the app.
        pager.setId(View.generateViewId());
        setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return page;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }

    /**
     * Lets the given time pass on the main looper and on the clock, so that work on Rx's io and
     * computation threads (database copy, OkHttp, delays) finishes too.
     */
    public static void settle(long millis) {
        // Steps of 50 ms: settle(1600) makes 32 rounds, giving about 1.6 s of looper time and 1.6
        // s of real sleep.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of throwing, so callers need not declare
                // InterruptedException.
                Thread.currentThread().interrupt();
            }
        }
        // A final idle runs whatever the last round posted, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
