/*
 * Checks the rules link of the shake tab held by a ShakeTabHost. The click must start
 * RulesActivity, which is then built from that same intent. The test checks the activity's title,
 * the asset URL its WebView was given and the text of that page, then the back button finishing
 * it. setUp and tearDown point ApiConfig at a local EcoServer and clear it again.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.activity.RulesActivity;
import com.galtanix.server.EcoServer;
import com.qq.e.comm.cfg.scda.ApiConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.util.Scanner;

/** The shake tab's rules link: RulesActivity shows the local rules page from the app's assets. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShakeRulesTest {
    private final EcoServer server = new EcoServer();

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(server.start(0));
    }

    @After
    public void tearDown() {
        server.stop();
        ApiConfig.setBaseUrl(null);
    }

    @Test
    public void theRulesLinkShowsTheLocalRulesPage() throws Exception {
        ShakeTabHost host = Robolectric.buildActivity(ShakeTabHost.class).setup().get();
        // No tab selection is needed first: the host's offscreen page limit keeps the shake page's
        // views created from the start.
        host.shake.mRuleDescription.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RulesActivity.class.getName(), started.getComponent().getClassName());
        RulesActivity rules = Robolectric.buildActivity(RulesActivity.class, started).setup().get();

        assertEquals("活动规则", ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
        // The WebView shadow records the last URL it was asked to load; nothing is rendered.
        String url = shadowOf((WebView) rules.findViewById(R.id.issues_web_view)).getLastLoadedUrl();
        assertEquals("file:///android_asset/text_activity_rules.html", url);
        // Stripping the asset prefix leaves "text_activity_rules.html", the relative path
        // AssetManager.open expects; try-with-resources closes the stream.
        try (InputStream page = rules.getAssets().open(url.substring("file:///android_asset/".length()))) {
            // With "\\A", the start of input, as the delimiter, the Scanner returns the whole page
            // as a single token.
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("15"));
        }
        rules.findViewById(R.id.iv_back).performClick();
        assertTrue(rules.isFinishing());
    }
}
