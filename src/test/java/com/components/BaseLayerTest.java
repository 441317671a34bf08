/*
 * Robolectric tests of the base layer under MyApplication, run with a paused main looper, so
 * posted work runs only when a test idles it. One test writes a step row through the application's
 * database session and queries it back. The others drive a small BaseMvpActivity subclass through
 * its lifecycle, checking presenter attach and detach, bus registration, closing on a BNh event,
 * lifecycle callbacks and background music. The @After hook clears the static application, so
 * later tests start without it.
 */
package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.Lifecycle;
import android.os.Looper;

import com.evvemex.base.framework.BasePresenter;
import com.galtanix.ecohappy.MyApplication;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.db.StepCountBeanDao;
import com.qq.e.comm.cfg.scda.BNh;
import com.qq.e.comm.cfg.scda.CA;
import com.qq.e.comm.cfg.scda.RQX;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.cSL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The base layer under the app's own MyApplication (the manifest's application): the step
 * database and a BaseMvpActivity with its presenter, bus registration and
 * lifecycle observer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BaseLayerTest {

    /**
     * A presenter with no behaviour of its own, used only to watch BasePresenter attach and detach
     * the view.
     */
    public static class ScreenPresenter extends BasePresenter<Screen> {
        public ScreenPresenter(android.content.Context context) {
            super(context);
        }
    }

    /**
     * The smallest concrete BaseMvpActivity: an existing layout, no view setup, and toasts
     * captured in a list instead of being shown.
     */
    public static class Screen extends BaseMvpActivity implements CA {
        public final List<String> toasts = new ArrayList<>();
        public ScreenPresenter presenter;

        @Override
        public int getLayoutId() {
            return R.layout.dialog_video_loading;
        }

        @Override
        public void initView() {
        }

        @Override
        public void createPresenter(List<BasePresenter> presenters) {
            // Kept in a field so the tests can check what the base activity did with it; adding it
            // to the given list is how it is handed to the base.
            presenter = new ScreenPresenter(this);
            presenters.add(presenter);
        }

        @Override
        public void showToast(String msg) {
            toasts.add(msg);
        }

        @Override
        public boolean isAutoPlayBgMusic() {
            // Off here so most tests never touch the media player; MusicScreen turns it on.
            return false;
        }
    }

    /**
     * MyApplication.instance is static and outlives this test's application; tests that run on a
     * plain Application afterwards must not reach it through IXaG.
     */
    @After
    public void forgetApplication() {
        MyApplication.instance = null;
    }

    @Test
    public void applicationOpensTheStepDatabase() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        // The application's iL() gives the database session; the step DAO comes from the session's
        // own iL().
        cSL session = app.iL();
        assertNotNull(session);

        RQX day = new RQX();
        // A fixed millisecond date, used as the lookup key in the query below.
        day.date = 1700000000000L;
        day.dayOfWeek = 3;
        day.xs(4321);
        day.xs(61.5f);
        session.iL().insert(day);

        RQX read = session.iL().queryBuilder()
                .where(StepCountBeanDao.Properties.Date.eq(1700000000000L))
                .build().unique();
        // unique() expects at most one row for that date; the int, the day of week and the float
        // read back unchanged.
        assertEquals(4321, read.xs());
        assertEquals(3, read.RA());
        assertEquals(61.5f, read.vx(), 0.001f);
        // Exactly one row shows the database started empty for this test.
        assertEquals(1, session.loadAll(RQX.class).size());
    }

    @Test
    public void mvpActivityAttachesPresenterAndClosesOnBnh() {
        // setup() takes the activity through create, start and resume; after that the presenter
        // must hold the screen and the screen must be on the bus.
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertSame(screen, screen.presenter.getView());
        assertTrue(XZFW.iL().xs(screen));

        // An observer on the activity's lifecycle hears resume, pause and destroy.
        final List<String> heard = new ArrayList<>();
        new ALifecycleObserver(screen, new ALifecycleObserver.LifecycleCallBack() {
            @Override
            public void onPause() {
                heard.add("pause");
            }

            @Override
            public void onDestroy() {
                heard.add("destroy");
            }
        });

        // Posting BNh only queues it; with the paused looper, the idle() call delivers it and lets
        // the screen finish.
        XZFW.iL().pR(new BNh());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        // The teardown has to reach destroy for the checks below: the screen is then off the bus
        // and the presenter's view is cleared.
        controller.pause().stop().destroy();
        assertEquals("pause", heard.get(0));
        assertEquals("destroy", heard.get(1));
        assertFalse(XZFW.iL().xs(screen));
        assertNull(screen.presenter.getView());
        assertEquals(Lifecycle.State.DESTROYED, screen.getLifecycle().getCurrentState());
    }

    public static class MusicScreen extends Screen {
        @Override
        public boolean isAutoPlayBgMusic() {
            return true;
        }
    }

    /**
     * Robolectric's media player needs a MediaInfo for each source; the provider gives every
     * source a length of 1000 ms and no preparation delay, so the background sound prepares at
     * once.
     */
    @Test
    public void focusStartsTheBackgroundMusic() {
        // The device's media player can open the app's background sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<MusicScreen> controller = Robolectric.buildActivity(MusicScreen.class).setup();
        // Music starts on window focus, not on resume, so focus is given explicitly after setup.
        controller.windowFocusChanged(true);
        assertTrue(controller.get().musicPlayerUtil.isBGPlaying());
        controller.pause().stop().destroy();
        // Destroying the screen releases the background player and leaves none behind.
        assertNull(controller.get().musicPlayerUtil.getBgPlayer());
    }
}
