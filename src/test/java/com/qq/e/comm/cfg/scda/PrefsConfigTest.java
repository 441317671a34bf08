/*
 * Robolectric tests for values kept in SharedPreferences by QGd, xyb, zIw, Xnd and PKA, and for
 * config items saved through mPOR and read back parsed through LcQ, crK and DCM. Robolectric gives
 * each test fresh preference files, so once-only checks and counters start from nothing in every
 * test. raw() reads a key straight from a file, bypassing the holders.
 * valuesSurviveANewApplication builds a second MyApplication on the first one's base context, so
 * the stored values must outlive the object that wrote them.
 */
package com.qq.e.comm.cfg.scda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.galtanix.ecohappy.MyApplication;
import com.galtanix.ecohappy.bean.response.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The SharedPreferences holders (QGd, xyb, zIw, Xnd, PKA, ...) and the config items (mPOR, LcQ, crK, DCM). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsConfigTest {

    /**
     * Returns the stored value as text, whatever type it was saved as, or null when the key is
     * absent; an int 5 comes back as "5".
     */
    private static String raw(String file, String key) {
        Object v = RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getAll().get(key);
        return v == null ? null : String.valueOf(v);
    }

    @Test
    public void firstTimeChecksAnswerTrueOncePerKey() {
        // Each key answers true the first time and false after that. So the first query itself
        // must leave a mark in storage.
        assertTrue(QGd.iL("WithdrawCashClick_ifFirst"));
        assertFalse(QGd.iL("WithdrawCashClick_ifFirst"));
        assertTrue(QGd.pR("ShakeRedPacketShow"));
        assertFalse(QGd.pR("ShakeRedPacketShow"));
        assertEquals("Firstin", QGd.NN());
        assertEquals("UnFirstin", QGd.NN());
    }

    @Test
    @Config(application = MyApplication.class)
    public void valuesSurviveANewApplication() {
        try {
            MyApplication first = (MyApplication) RuntimeEnvironment.getApplication();
            // Raised by one from what is stored, so in a fresh test the value read after the
            // restart must be 1.
            QGd.Vv(QGd.ms() + 1);
            QGd.LN();

            // The process starts again: a new MyApplication on the same device storage.
            MyApplication second = new MyApplication();
            // attachBaseContext is protected in ContextWrapper, so it is called by reflection.
            // Passing the first app's base context keeps the same preference storage.
            ReflectionHelpers.callInstanceMethod(second, "attachBaseContext",
                    ReflectionHelpers.ClassParameter.from(Context.class, first.getBaseContext()));
            second.onCreate();
            // onCreate must point MyApplication's static instance at the new object, so later
            // reads go through it.
            assertSame(second, MyApplication.getInstance());
            assertEquals(1, QGd.ms());
            assertTrue(QGd.lf());
        } finally {
            // Cleared in finally so a failed assertion cannot leave this MyApplication visible to
            // later tests.
            MyApplication.instance = null;
        }
    }

    @Test
    public void idiomStreakIsReadByGwAndWrittenByVf() {
        // Two read-plus-one steps from a fresh file give 2, and writing 0 must bring the value
        // back to 0.
        QGd.Vf(QGd.GW() + 1);
        QGd.Vf(QGd.GW() + 1);
        assertEquals(2, QGd.GW());
        QGd.Vf(0);
        assertEquals(0, QGd.GW());
    }

    @Test
    public void dayCountersReadZeroOnAnotherDay() {
        QGd.zM();
        QGd.zM();
        assertEquals(2, QGd.JJ());
        // apply() updates the in-memory map at once, so the next read already sees the back-dated
        // day. The untouched count must then read as 0.
        RuntimeEnvironment.getApplication().getSharedPreferences(QGd.FILE, Context.MODE_PRIVATE).edit()
                .putString("debris_progress_1002_day", "2000-01-01").apply();
        assertEquals(0, QGd.JJ());
    }

    @Test
    public void keyValueFlagsAndUser() {
        // With nothing stored the default true comes back. Once false is stored, the default no
        // longer decides.
        assertTrue(xyb.pR().xs("btn_1", true));
        xyb.pR().pR("btn_1", false);
        assertFalse(xyb.pR().xs("btn_1", true));

        // A user object is expected even before any user has been stored.
        assertNotNull(zIw.XR().kE());
        UserInfo user = new UserInfo();
        user.userUuid = "u-1";
        zIw.XR().xs(user);
        // 12345 in units of 1/10000 is 1.2345, and it is expected back as the two-decimal text
        // "1.23".
        zIw.XR().RA(12345);
        assertEquals("u-1", zIw.XR().kE().getUserUuid());
        assertEquals("1.23", zIw.XR().vx());
        assertTrue(zIw.XR().GW());
    }

    @Test
    public void shakeEnvelopesAndCoinRecords() {
        // After this first call the count must read 0, whatever an earlier step left.
        Xnd.QW().iL();
        assertEquals(0, Xnd.QW().vx());
        // The amount is stored as the text "0.25" and must come back as a value whose toString
        // gives the same text.
        Xnd.QW().xs("redEnvelope", "0.25");
        Xnd.QW().xs();
        assertEquals(1, Xnd.QW().vx());
        assertEquals("0.25", Xnd.QW().pZ().toString());
        assertEquals(1, Xnd.QW().RA().size());

        // Two records, +300 and -100, are kept. Yet the expected figure is 300, not 200, so the
        // negative record is left out of it.
        PKA.xs(RuntimeEnvironment.getApplication()).xs("test", 300);
        PKA.xs(RuntimeEnvironment.getApplication()).xs("withdraw", -100);
        List<QrJ> records = PKA.xs(RuntimeEnvironment.getApplication()).pR();
        assertEquals(2, records.size());
        assertEquals(300, PKA.xs(RuntimeEnvironment.getApplication()).xs());
    }

    @Test
    public void configItemsAreStoredParsedAndSwitchTheFace() {
        // Before item 139 is saved, parsing it gives null and the switch reads false.
        assertNull(mPOR.RA().RA(139, LcQ.class));
        assertFalse(crK.GW());
        // Saving item 139 must both write it under "item_139" in mPOR.FILE and turn the switch on,
        // as the asserts below check.
        mPOR.RA().saveItem(139, "{\"check_switch\":1,\"wallpaper_switch\":1,\"wallpaper_switch_oppo\":1,\"gio_up_size\":20,\"keep_alive\":1}");
        LcQ.xs config = (LcQ.xs) mPOR.RA().RA(139, LcQ.class);
        assertNotNull(config);
        assertEquals(1, config.dr());
        assertTrue(config.XR());
        assertTrue(config.sI());
        assertTrue(config.Vf());
        assertEquals(20, config.Hr());
        assertTrue(crK.GW());
        assertNotNull(raw(mPOR.FILE, "item_139"));

        mPOR.RA().saveItem(199, "{\"32\":{\"key\":\"hand\",\"minutes\":6.5,\"limit\":4},"
                + "\"32768\":{\"tasks\":[{\"slot\":\"2\",\"task\":\"watch_video \"}]}}");
        // 1 << 5 is 32, the key of the first object in item 199. Its minutes 6.5 and limit 4 come
        // back through the entry.
        cDJ.xs entry = DCM.RA().xs(1 << 5);
        assertEquals(6.5, entry.QW(), 0.0);
        assertEquals(4, entry.sI());
        assertEquals("hand", DCM.RA().xs(199, 1 << 5));
        // The stored task name has a trailing space, so it is trimmed before comparing.
        assertEquals("watch_video", DCM.RA().pR(32768L).get(0).Us().trim());
        // Saving item 139 again with check_switch 0 replaces the earlier JSON and turns the switch
        // off.
        mPOR.RA().saveItem(139, "{\"check_switch\":0}");
        assertFalse(crK.GW());
    }
}
