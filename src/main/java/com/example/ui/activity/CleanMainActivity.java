/*
 * Main screen: a six-page ViewPager driven by a bottom navigation bar, plus app startup work.
 * initView opens the welcome guide when eoM.sI() returns true, stores notification resources in
 * RechargeableModel, starts RechargeableService on API 26+, builds fragments and adapter, then
 * starts ReminderManager monitoring with this activity as context. onDestroy stops that
 * monitoring, and onDelAccountEvent closes the screen. Tab ids 0 to 5 map one-to-one to pager
 * positions.
 */
package com.example.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.components.BaseMvpActivity;
import com.components.ViewPagerSlideForbid;
import com.example.base.BaseBottomNavigationBar;
import com.example.libmarketui.R;
import com.example.manager.ReminderManager;
import com.example.model.RechargeableModel;
import com.example.service.RechargeableService;
import com.example.ui.fragment.ChargingTipsFragment;
import com.example.ui.fragment.NearbyChargeFragment;
import com.example.ui.fragment.OnePowerSavingFragment;
import com.example.ui.fragment.RechargeableWallpapersFragment;
import com.example.ui.fragment.ReminderFragment;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.eventcenter.bus.EventBus;
import com.qq.e.comm.cfg.scda.HSc;
import com.qq.e.comm.cfg.scda.SVW;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.eoM;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class CleanMainActivity extends BaseMvpActivity
{
    public BaseBottomNavigationBar bottomNavigation;

    public ViewPagerSlideForbid viewPager;

    public BaseMvpFragment currentFragment;

    public ScreenSlideViewPagerAdapter pagerAdapter;

    public ReminderFragment reminderFragment;

    public NearbyChargeFragment nearbyChargeFragment;

    public OnePowerSavingFragment powerSavingFragment;

    public ChargingTipsFragment chargingTipsFragment;

    public RechargeableWallpapersFragment wallpapersFragment;


    public final void openWelcomeGuide()
    {
        WelcomeGuideActivity.start(this);
    }
    /**
     * Each fragment is created only when its field is null, so repeat calls keep the existing
     * instances; the sixth page comes from HSc.pR().xs().
     */
    public final void initFragments()
    {
        if (null == nearbyChargeFragment)
        {
            nearbyChargeFragment = NearbyChargeFragment.newInstance();
        }
        if (reminderFragment == null)
        {
            reminderFragment = ReminderFragment.newInstance();
        }
        if (chargingTipsFragment == null)
        {
            chargingTipsFragment = ChargingTipsFragment.newInstance();
        }

        if (powerSavingFragment == null)
        {
            powerSavingFragment = OnePowerSavingFragment.newInstance();
        }
        if (wallpapersFragment == null)
        {
            wallpapersFragment = RechargeableWallpapersFragment.newInstance();
        }
        if (currentFragment == null)
        {
            currentFragment = HSc.pR().xs();
        }

    }
    /**
     * FragmentPagerAdapter asks getItem only the first time a position is needed and keeps the
     * fragment afterwards, so initFragments must run before setAdapter or null pages are returned.
     */
    public class ScreenSlideViewPagerAdapter extends FragmentPagerAdapter
    {
        public ScreenSlideViewPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            switch (position)
            {
                case 0:
                    return nearbyChargeFragment;
                case 1:
                    return reminderFragment;
                case 2:
                    return wallpapersFragment;
                case 3:
                    return powerSavingFragment;
                case 4:
                    return chargingTipsFragment;
                case 5:
                    return currentFragment;
                default:
                    // Positions outside 0 to 5 fall back to the first page.
                    return nearbyChargeFragment;
            }
        }

        @Override
        public int getCount()
        {
            // Must match the six cases in getItem and the tab ids handled below.
            return 6;
        }

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_main_clean;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters)
    {
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView()
    {

        // 首次安装打开
        if(eoM.sI()){
            openWelcomeGuide();
        }

        // 启动充电观察器服务
        RechargeableModel.getInstance(getApplicationContext()).setResources(R.mipmap.ic_launcher, R.string.app_name);
        // setResources runs first so the service's notification gets non-zero icon and title ids.
        Intent observerIntent = new Intent(getApplicationContext(), RechargeableService.class);
        // Below API 26 the service is not started here at all.
        if (Build.VERSION.SDK_INT >= 26) {
            startService(observerIntent);
        }

        viewPager = findViewById(R.id.v_pager);
        bottomNavigation = findViewById(R.id.v_bottom_navigation);
        initFragments();
        pagerAdapter = new ScreenSlideViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);
        // A limit of 6 covers every page, so none of the six fragments is torn down when switching
        // tabs.
        viewPager.setOffscreenPageLimit(6);
        // Tab 0 matches the pager's initial item 0.
        bottomNavigation.setCurrentTab(0);

        bottomNavigation.setTabChangeListener(new BaseBottomNavigationBar.OnTabChangeListener()
        {
            @Override
            public void onTabSelected(int id)
            {
                // Switches without animation; ids outside 0 to 5 change nothing.
                switch (id)
                {
                    case 0:
                        viewPager.setCurrentItem(0, false);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1, false);
                        break;
                    case 2:
                        viewPager.setCurrentItem(2, false);
                        break;
                    case 3:
                        viewPager.setCurrentItem(3, false);
                        break;
                    case 4:
                        viewPager.setCurrentItem(4, false);
                        break;
                    case 5:
                        viewPager.setCurrentItem(5, false);
                        break;
                    default:
                        break;
                }
            }
        });

        // 启动 ReminderManager监听
        ReminderManager.instance.startMonitoring(this);
    }



    /**
     * 注销通知
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void onDelAccountEvent(SVW event) {
        // finish leads to onDestroy, which also stops ReminderManager monitoring.
        finish();
    }

    @Override
    public void onDestroy() {
        // The isRegistered check lets onDestroy run whether or not this activity ever subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // ReminderManager.stopMonitoring follows and unregisters its receiver from this activity,
        // the same context startMonitoring registered it with.
        super.onDestroy();

        // 关闭 ReminderManager监听
        ReminderManager.instance.stopMonitoring(this);
    }


}
