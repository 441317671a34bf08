/*
 * Walks a cash-bean withdrawal from a balance of 320000 down to 20000 under Robolectric. WeChatApp
 * is installed first so the auth request has a target and can be answered. The page is started
 * from the intent a bare host activity recorded. After choosing cl_select_2 and committing, the
 * test follows each started intent in turn: the auth intent to the WeChat package, the answer
 * through answerAuth, then every Nasa activity until another kind of activity, or none, is
 * started. It ends by checking the result dialog fragment, the stored balance and the label.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.components.Nasa;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.fragment.WithdrawResultDialogFragment;
import com.galtanix.ecohappy.utils.CashBeanManager;
import com.galtanix.ecohappy.wxapi.WeChatApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/**
 * Cash beans: pick 30 (300000 beans) → WeChat auth (the WeChat app answers) → the reward ad
 * stand-in → the result dialog, the beans deducted.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CashBeanWithdrawalActivityTest {

    @Test
    public void withdrawingBeansGoesThroughWeChatAndTheAdAndDeductsThem() {
        Application app = RuntimeEnvironment.getApplication();
        WeChatApp.install(app);
        // Starts at 320000 so that exactly 20000 remains after the 300000-bean withdrawal.
        CashBeanManager.INSTANCE.addCashBeans(320000);

        android.app.Activity settings = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CashBeanWithdrawalActivity.startActivity(settings);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        ActivityController<CashBeanWithdrawalActivity> controller = Robolectric.buildActivity(CashBeanWithdrawalActivity.class, intent).setup();
        CashBeanWithdrawalActivity page = controller.get();
        // The label shows the raw count, with no grouping or units.
        assertEquals("320000", page.tv_bean_number.getText().toString());

        page.findViewById(R.id.cl_select_2).performClick();
        page.findViewById(R.id.tv_commit).performClick();
        // One simulated second for the commit to send out the auth intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent toWeChat = shadowOf(page).getNextStartedActivity();
        assertNotNull("no auth request went to WeChat", toWeChat);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());

        // The activity that answers finishes itself once the code is delivered, as the assert
        // checks.
        assertTrue(WeChatApp.answerAuth(app, "auth-code-1").get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent ad = shadowOf(page).getNextStartedActivity();
        assertNotNull("no ad was shown", ad);
        assertEquals(Nasa.class.getName(), ad.getComponent().getClassName());
        // The video, then the full-screen ad it steps on to: each reports shown and closed at once.
        while (ad != null && Nasa.class.getName().equals(ad.getComponent().getClassName())) {
            Robolectric.buildActivity(Nasa.class, ad).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            ad = shadowOf(page).getNextStartedActivity();
        }

        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("WithdrawResultDialogFragment"));
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("WithdrawResultDialogFragment") instanceof WithdrawResultDialogFragment);
        // Both the manager's count and the label are checked, so the deduction reached storage and
        // the screen.
        assertEquals(20000, CashBeanManager.INSTANCE.getCashBeans());
        assertEquals("20000", page.tv_bean_number.getText().toString());

        // Leaving the page: its onDestroy still uses its bound views.
        controller.pause().stop().destroy();
    }
}
