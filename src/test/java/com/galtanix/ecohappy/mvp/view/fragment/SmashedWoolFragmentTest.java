/*
 * Hosts the coupons tab in QuizTabHost after a real config query has stored item 215 with two
 * links. The first link has ad 0 and its app installed, so a row tap must start the deep link. The
 * second has ad 1 and no app, so its receive button must play one ad and then open the page in a
 * browser package. The server is started inside the test, and tearDown drains RedBagRun's pending
 * work before stopping it.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.request.QueryConfigRequest;
import com.galtanix.ecohappy.mvp.presenter.IConfigPresenter;
import com.galtanix.ecohappy.mvp.view.activity.RedBagRun;
import com.galtanix.server.EcoServer;
import com.qq.e.comm.cfg.scda.ApiConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * The coupons tab, hosted as MainActivity's pager hosts it: the links of config item 215 (loaded
 * by the start's config query) are listed; a tap opens the deep link of the installed app, and a
 * link marked for an ad plays the ad first and, its app missing, opens a browser.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SmashedWoolFragmentTest {
    private final EcoServer server = new EcoServer();

    @After
    public void tearDown() {
        RedBagRun.idle();
        server.stop();
        ApiConfig.setBaseUrl(null);
    }

    @Test
    public void couponLinksOpenTheAppOrABrowser() throws Exception {
        ApiConfig.setBaseUrl(server.start(0));
        // The Meituan entry has ad 0 and its package is installed just below. The Ele.me entry has
        // ad 1 and its package is never installed.
        server.config().setItem(215, "["
                + "{\"id\":1,\"title\":\"美团外卖红包\",\"url\":\"https://example.invalid/mt\",\"desc\":\"每日可领\",\"status\":1,"
                + "\"name\":\"meit_waimai\",\"packageName\":\"com.sankuai.meituan\",\"scheme\":\"imeituan://www.meituan.com/web?url=\",\"ad\":0},"
                + "{\"id\":2,\"title\":\"饿了么红包\",\"url\":\"https://example.invalid/ele\",\"desc\":\"天天领\",\"status\":1,"
                + "\"name\":\"ele_waimai\",\"packageName\":\"me.ele\",\"scheme\":\"eleme://web?url=\",\"ad\":1}]");
        PackageInfo meituan = new PackageInfo();
        meituan.packageName = "com.sankuai.meituan";
        // Registers the package with the shadow package manager so that Meituan counts as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(meituan);

        // The start's config query stores the items.
        IConfigPresenter config = new IConfigPresenter(RuntimeEnvironment.getApplication());
        QueryConfigRequest request = new QueryConfigRequest();
        request.setAppname("ecohappy");
        config.queryConfig(request);
        // The query answers asynchronously, so the wait holds until the config is stored and
        // ready; only then is the tab built, and its list comes from item 215.
        RedBagRun.waitFor(() -> config.config != null && config.config.isConfigReady());

        // Counted before the tab exists, so the final check sees only ads played during this test.
        int impressions = com.qq.e.comm.cfg.scda.AdCounter.getImpressionCount();
        SmashedWoolFragment tab = SmashedWoolFragment.newInstance();
        // Set before the host is built, so the built host carries this tab as its page.
        QuizTabHost.page = tab;
        Robolectric.buildActivity(QuizTabHost.class).setup();
        QuizTabHost.settle(300);

        assertEquals(2, tab.adapter.getItemCount());
        View first = tab.mRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("美团外卖红包", ((TextView) first.findViewById(R.id.tv_wool_title)).getText().toString());

        // Meituan is installed: its deep link with the encoded page.
        first.performClick();
        RedBagRun.idle();
        Intent deepLink = QuizTabHost.nextStarted();
        assertNotNull(deepLink);
        assertEquals("imeituan://www.meituan.com/web?url=https%3A%2F%2Fexample.invalid%2Fmt", deepLink.getDataString());
        // The loading view is expected to stay visible after the deep link starts.
        assertEquals(View.VISIBLE, tab.mllLoading.getVisibility());

        // Ele.me is not installed: its "receive" button plays the ad first, then the system
        // browser opens the page.
        PackageInfo browserApp = new PackageInfo();
        browserApp.packageName = "com.android.browser";
        // Installed before the tap so a browser package exists for the fallback; the wait below
        // matches on this package name.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(browserApp);
        tab.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_receive).performClick();
        RedBagRun.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && "com.android.browser".equals(next.getComponent().getPackageName());
        });
        Intent browser = QuizTabHost.nextStarted();
        assertEquals("https://example.invalid/ele", browser.getDataString());
        // Exactly one impression over the run: the Ele.me tap's, none for the ad-0 Meituan link.
        assertEquals(1, com.qq.e.comm.cfg.scda.AdCounter.getImpressionCount() - impressions);
    }
}
