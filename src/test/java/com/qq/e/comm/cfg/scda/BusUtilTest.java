/*
 * Robolectric tests, run with a paused main looper so that work queued for the main thread waits
 * until a test idles the looper. They drive the event bus reached through XZFW, three other bus
 * entry points, the OosC and DelayedTask tasks, and several toast helpers. Base and Screen record
 * each delivery in a synchronized list, and their off-main handlers note the thread they ran on
 * and count down a shared latch. Every subscriber goes through register(), which also remembers it
 * so tearDown can take it off the shared bus again. Otherwise a subscriber from one test would
 * still receive the next test's events.
 */
package com.qq.e.comm.cfg.scda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Toast;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The bus XZFW with its other names, DelayedTask/OosC, the toasts and the loggers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BusUtilTest {

    /**
     * Only ChildEvent implements Marked, so onMarked can be reached only through an interface of
     * the posted event's class, not through its superclass chain.
     */
    interface Marked {
    }

    static class BaseEvent {
    }

    static class ChildEvent extends BaseEvent implements Marked {
    }

    public static class Base {
        /**
         * Synchronized because handlers may add to it from a poster thread or the main thread
         * while the test thread reads it.
         */
        final List<String> got = Collections.synchronizedList(new ArrayList<String>());
        /**
         * Written on a bus worker thread and read afterwards by the test thread.
         */
        volatile Thread backgroundThread;
        volatile Thread asyncThread;
        /**
         * One count each for onBackground and onAsync, so await() returns true only after both
         * off-main handlers have run for a ChildEvent.
         */
        final CountDownLatch offMain = new CountDownLatch(2);

        @dzof
        public void onBase(BaseEvent e) {
            // Records the runtime class, so a ChildEvent delivered here as a BaseEvent shows up as
            // "base:ChildEvent".
            got.add("base:" + e.getClass().getSimpleName());
        }

        @dzof(threadMode = ThreadMode.BACKGROUND)
        public void onBackground(ChildEvent e) {
            backgroundThread = Thread.currentThread();
            offMain.countDown();
        }

        @dzof(threadMode = ThreadMode.ASYNC)
        public void onAsync(ChildEvent e) {
            asyncThread = Thread.currentThread();
            offMain.countDown();
        }
    }

    public static class Screen extends Base {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMarked(Marked e) {
            // Records whether it ran on the main looper's thread; the tests look for
            // "marked:true".
            got.add("marked:" + (Looper.myLooper() == Looper.getMainLooper()));
        }

        /**
         * Screen's handlers carry three different annotations (dzof, Subscribe, Subscriber), and
         * the tests expect deliveries to every one of them.
         */
        @Subscriber(threadMode = ThreadMode.MAIN_ORDERED)
        public void onOrdered(String s) {
            got.add("ordered:" + s);
        }

        @dzof
        public void onNested(Integer i) {
            got.add("int:" + i);
            // Posted from inside a subscriber: delivered after this one returns.
            XZFW.iL().pR("from-" + i);
            // The test expects "int-done" at index 1, straight after "int:7". That order shows the
            // nested post did not deliver inside this call.
            got.add("int-done");
        }
    }

    private final List<Object> registered = new ArrayList<>();

    @After
    public void tearDown() {
        for (Object o : registered) {
            if (XZFW.iL().xs(o)) {
                XZFW.iL().kE(o);
            }
        }
    }

    private <T> T register(T o) {
        XZFW.iL().iL(o);
        registered.add(o);
        return o;
    }

    @Test
    public void registerFindsInheritedMethodsAndSupertypes() throws Exception {
        Screen screen = new Screen();
        assertFalse(XZFW.iL().xs(screen));
        register(screen);
        assertTrue(XZFW.iL().xs(screen));

        // A ChildEvent must reach onBase through its superclass, onMarked through Marked, and both
        // off-main handlers that Screen inherits from Base.
        XZFW.iL().pR(new ChildEvent());
        // POSTING and MAIN (posted from the main thread) ran at once.
        assertTrue(screen.got.contains("base:ChildEvent"));
        assertTrue(screen.got.contains("marked:true"));
        // The five-second wait is for the BACKGROUND and ASYNC handlers, which run on other
        // threads and are not driven by idling the looper.
        assertTrue(screen.offMain.await(5, TimeUnit.SECONDS));
        assertNotNull(screen.backgroundThread);
        // The event was posted from the main thread, yet the BACKGROUND handler must still run
        // elsewhere, so its thread differs from the main looper's.
        assertNotEquals(Looper.getMainLooper().getThread(), screen.backgroundThread);
        assertNotEquals(Looper.getMainLooper().getThread(), screen.asyncThread);

        XZFW.iL().kE(screen);
        assertFalse(XZFW.iL().xs(screen));
        screen.got.clear();
        // After removal, even a plain BaseEvent, which only onBase would take, must leave the list
        // empty.
        XZFW.iL().pR(new BaseEvent());
        assertTrue(screen.got.isEmpty());
    }

    @Test
    public void mainOrderedIsQueuedAndNestedPostsWait() {
        Screen screen = register(new Screen());
        // An Integer matches only onNested, whose nested post of "from-7" is meant for the
        // MAIN_ORDERED onOrdered.
        XZFW.iL().pR(7);
        // onNested finished before the nested String was delivered; MAIN_ORDERED waits for the loop.
        assertEquals("int:7", screen.got.get(0));
        assertEquals("int-done", screen.got.get(1));
        assertFalse(screen.got.contains("ordered:from-7"));
        // Idling runs the MAIN_ORDERED delivery that the paused looper was holding.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.got.contains("ordered:from-7"));
    }

    @Test
    public void mainModeFromBackgroundRunsOnMain() throws Exception {
        final Screen screen = register(new Screen());
        // Posting from another thread turns the MAIN delivery into a queued one instead of a
        // direct call.
        Thread poster = new Thread(new Runnable() {
            @Override
            public void run() {
                XZFW.iL().pR(new ChildEvent());
            }
        });
        poster.start();
        poster.join();
        // The POSTING onBase ran on the poster thread before join() returned. The MAIN onMarked is
        // still waiting in the main queue.
        assertTrue(screen.got.contains("base:ChildEvent"));
        assertFalse(screen.got.contains("marked:true"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.got.contains("marked:true"));
    }

    @Test
    public void otherNamesPostToTheSameBus() {
        Screen screen = register(new Screen());
        // Each entry point posts one BaseEvent, and only onBase records it. So a size of three
        // shows that all three reach the subscribers registered through XZFW.
        EventBus2.getDefault().post(new BaseEvent());
        AppEventBus.getInstance().post(new BaseEvent());
        com.qq.e.comm.cfg.core.EventBus2.getInstance().post(new BaseEvent());
        assertEquals(3, screen.got.size());
    }

    @Test
    public void delayedTaskRunsOnceThroughItsSignals() {
        // An array so that the anonymous run() can change the count.
        final int[] runs = {0};
        OosC task = new OosC(200L, 1) {
            @Override
            public void run() {
                runs[0]++;
            }
        };
        assertEquals(200L, task.getDelay());
        // With a 200 ms delay the run must only be scheduled on the main looper. The count stays 0
        // until the clock moves 200 ms forward.
        task.onFinish(task.getDelay());
        assertEquals(0, runs[0]);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(1, runs[0]);
        // Once the task has run, neither finish() nor onFailed() may run it again.
        task.finish();
        task.onFailed();
        assertEquals(1, runs[0]);

        DelayedTask failed = new DelayedTask(1) {
            @Override
            public void run() {
                runs[0] += 10;
            }
        };
        // A task that has not run yet runs at once on onFailed(), without idling: 1 from before
        // plus 10 gives 11.
        failed.onFailed();
        assertEquals(11, runs[0]);
    }

    @Test
    public void toastsShowOnTheMainThread() throws Exception {
        // The test itself runs on the main thread, so these toasts appear without idling.
        fSO.xs("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        eUq.xs("long one", Toast.LENGTH_LONG);
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                MessageToast.show("from background");
            }
        });
        t.start();
        t.join();
        // MessageToast.show from a background thread only queues the toast, so the main looper
        // must be idled before it becomes the latest toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("from background", ShadowToast.getTextOfLatestToast());
        ToastUtil.cancel();
    }
}
