/*
 * Walks the app with synthetic touches at real screen coordinates, using native graphics so views
 * get measured sizes. The splash screen's agreement dialog is swept, ticked and accepted, and
 * MainScreenRun opens MainActivity. Each bottom tab is tapped and its ViewPager page swept by
 * controlsTakeATouch, which recurses through visible views and, for each enabled one with a click
 * listener, asserts a size, scrolls it into view, checks its on-screen rectangle and presses its
 * centre. After the idiom rules dialog, the main screen is closed, the server's check switch set
 * to 1, and CleanMainActivity's six tabs walked the same way.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.example.ui.activity.CleanMainActivity;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.fragment.UserAgreementPrivacyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A walk from the start by touch on a phone of 360 by 740 dp: the agreement dialog, each of the
 * six tabs with the controls and lists on its page, the idiom rules dialog, and the six tabs of
 * the charging face that a later start opens when the server's switch is on. Every control on
 * the way has a size, lies on the screen (its page scrolled to it where the page scrolls) and takes
 * a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    @Test
    public void everyControlOnTheWayFromTheStartTakesATouch() throws Exception {
        MainScreenRun run = new MainScreenRun();
        run.start();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            // A one-element array lets the wait's lambda hand the dialog out. The fragment can
            // exist before its dialog, so both must be present to end the wait.
            Dialog[] agreement = new Dialog[1];
            MainScreenRun.waitFor(() -> {
                UserAgreementPrivacyFragment f = (UserAgreementPrivacyFragment) splash.getSupportFragmentManager()
                        .findFragmentByTag("showUserAgreementPrivacyFragment");
                agreement[0] = f == null ? null : f.getDialog();
                return agreement[0] != null;
            });
            View dialog = agreement[0].getWindow().getDecorView();
            controlsTakeATouch(dialog);
            // The box is ticked and its checked state confirmed before tv_agreement is tapped.
            // Only after that tap does MainScreenRun open MainActivity.
            tap(dialog, dialog.findViewById(R.id.cb_check));
            assertTrue(((CheckBox) dialog.findViewById(R.id.cb_check)).isChecked());
            tap(dialog, dialog.findViewById(R.id.tv_agreement));
            MainActivity main = run.open(run.next(() -> { }));
            run.started();

            View screen = main.getWindow().getDecorView();
            ViewGroup tabs = main.bottomNavigation;
            // Tabs are taken by child index 0 to 5 of bottomNavigation, and each index must equal
            // the pager's current item, so the bar's child order has to match the page order.
            for (int i = 0; i < 6; i++) {
                tap(screen, tabs.getChildAt(i));
                MainScreenRun.idle(1000);
                assertEquals(i, main.viewPager.getCurrentItem());
                if (i == 1) {
                    // The first visit's guide covers the candidates and points at the answer: the
                    // user follows it.
                    tap(screen, main.findViewById(R.id.tv_right_answer));
                    MainScreenRun.idle(1500);
                }
                // A pager's child index need not match the item index, so the page on show is
                // found by its position.
                controlsTakeATouch(main.viewPager.getChildAt(currentPage(main.viewPager)));
            }
            // The rules button lies on tab 1's page, so that tab is shown again after the loop has
            // left the last tab on screen.
            tap(screen, tabs.getChildAt(1));
            tap(screen, main.findViewById(R.id.iv_rules));
            // The most recently created dialog is taken to be the rules dialog the tap just
            // opened.
            Dialog rules = ShadowDialog.getLatestDialog();
            assertTrue(rules.isShowing());
            controlsTakeATouch(rules.getWindow().getDecorView());

            // With the server's switch on, the next start opens the charging face.
            run.close();
            run.server.config().setCheckSwitch(1);
            CleanMainActivity clean = Robolectric.buildActivity(CleanMainActivity.class, run.launch(new Intent()))
                    .setup().get();
            MainScreenRun.idle(1000);
            int[] tabIds = {R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3, R.id.rl_tab4, R.id.rl_tab5, R.id.rl_tab6};
            for (int i = 0; i < 6; i++) {
                tap(clean.getWindow().getDecorView(), clean.findViewById(tabIds[i]));
                MainScreenRun.idle(1000);
                assertEquals(i, clean.viewPager.getCurrentItem());
                controlsTakeATouch(clean.viewPager.getChildAt(currentPage(clean.viewPager)));
            }
        } finally {
            // Placed in finally so the server is stopped even when an assertion fails mid-walk.
            run.stop();
        }
    }

    private static int currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals the pager's scroll offset is the one filling the
            // view. For example, a 720 px wide pager showing item 2 has scrollX 1440, so the page
            // laid out at left 1440 is chosen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return i;
            }
        }
        throw new AssertionError("no page on show");
    }

    /** Each shown, enabled control under the root is scrolled into view and touched at its centre. */
    private static void controlsTakeATouch(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners() && view.isEnabled()) {
            // A view without an id is named by its toString and its parent, so a failure still
            // says which control it was.
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId())
                    : view + " in " + view.getParent();
            assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            // Passing true scrolls at once instead of smoothly, so the rectangle read next already
            // reflects the new position.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            Rect shown = new Rect();
            View root = view.getRootView();
            // getGlobalVisibleRect fails for a view that is clipped away entirely. intersect then
            // trims the rectangle to the root's bounds and fails if nothing is left, so the touch
            // point below always lies inside the window.
            assertTrue(name + " is off the screen", view.getGlobalVisibleRect(shown)
                    && shown.intersect(0, 0, root.getWidth(), root.getHeight()));
            assertTrue(name + " takes no touch", press(root, shown.exactCenterX(), shown.exactCenterY(), view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                controlsTakeATouch(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Puts a finger down at (x, y) and lifts it off without a click: whether the view (or a part of it) was pressed. */
    private static boolean press(View root, float x, float y, View view) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Inside a scrolling container a view is marked pressed only after the tap timeout, so the
        // looper runs 200 ms before the state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        boolean pressed = pressed(view);
        // CANCEL instead of UP clears the pressed state without firing the click listener, so the
        // sweep never navigates away from the page it is checking.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_CANCEL, x, y, 0));
        return pressed;
    }

    private static boolean pressed(View view) {
        if (view.isPressed()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pressed(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A finger taps the view's centre. */
    private static void tap(View root, View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Example: a view at (40, 1300) in its window that is 200 by 96 px is tapped at (140,
        // 1348).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        // Half a second on the looper lets the click and any transition it posts run before the
        // next step looks at the screen.
        MainScreenRun.idle(500);
    }
}
