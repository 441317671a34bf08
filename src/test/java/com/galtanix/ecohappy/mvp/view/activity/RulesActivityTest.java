package com.galtanix.ecohappy.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.galtanix.ecohappy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

/** The shake tab's rules: RulesActivity shows the local rules page from the app's assets. */
@RunWith(RobolectricTestRunner.class)
public class RulesActivityTest {

    @Test
    public void showsTheLocalRulesPage() throws Exception {
        RulesActivity.startActivity(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RulesActivity rules = Robolectric.buildActivity(RulesActivity.class, started).setup().get();

        assertEquals("活动规则", ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) rules.findViewById(R.id.issues_web_view)).getLastLoadedUrl();
        assertEquals("file:///android_asset/text_activity_rules.html", url);
        try (InputStream page = rules.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("15"));
        }
        rules.findViewById(R.id.iv_back).performClick();
        assertTrue(rules.isFinishing());
    }
}
