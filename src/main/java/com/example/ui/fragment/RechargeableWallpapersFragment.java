/*
 * Hosts a tab bar over a ViewPager whose pages are built lazily. The first onPageShow call runs
 * initTabsAndPager, which sets up the video player via VideoUtils, creates the list page and a
 * detail fragment, attaches the adapter and styles tab 0. Selecting a tab restyles its custom
 * view, switches status-bar font darkness and posts a HideMainTabEvent through XZFW; deselecting
 * shrinks the tab and hides its indicator. Visibility hints go to the first child page, and
 * activity results go to detailFragment, which is never placed in the pager.
 */
package com.example.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.ViewPagerSlideForbid;
import com.example.libmarketui.R;
import com.example.ui.fragment.callshow.callEvent.CallShowImmersionBarChangeEvent;
import com.example.ui.fragment.callshow.callEvent.HideMainTabEvent;
import com.example.ui.fragment.callshow.callEvent.UpdateTabEvent;
import com.example.ui.fragment.callshow.callFragment.CallShowDetailFragment;
import com.example.ui.fragment.callshow.callFragment.CallShowListFragment;
import com.example.ui.fragment.callshow.callUtils.DisplayUtils;
import com.example.ui.fragment.callshow.callUtils.VideoUtils;
import com.evvemex.base.framework.BaseFragment;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.dzof;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class RechargeableWallpapersFragment extends BaseMvpFragment {


    /**
     * Null until initTabsAndPager fills it; the adapter holds the same list instance.
     */
    public List<BaseFragment> fragments;
    /**
     * Titles are indexed like fragments, and getPageTitle relies on both lists having the same
     * length.
     */
    public List<String> titles = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPagerSlideForbid viewPager;
    public ScreenSlidePagerAdapter pagerAdapter;
    /**
     * Set to 0 or 1 by onTabSelected.
     */
    public int currentTabPosition;
    public static boolean sLoadedFlag;
    public static boolean sVisibleFlag;
    public CallShowListFragment listFragment;
    public CallShowDetailFragment detailFragment;

    public static RechargeableWallpapersFragment newInstance() {
        Bundle args = new Bundle();
        RechargeableWallpapersFragment fragment = new RechargeableWallpapersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rechargeable_wallpapers;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {

    }

    @Override
    public void initView(View root) {
        tabLayout = root.findViewById(R.id.my_tablayout);
        viewPager = root.findViewById(R.id.pager);
    }

    @Override
    public void initListener(View root) {
    }

    @Override
    public void initData() {
    }

    /**
     * Must run after setupWithViewPager has created tab 0 and titles has an entry. The initial
     * selection happens before the listener is added, so this builds the selected look directly.
     */
    public final void setupFirstTabView() {
        View tabView = getLayoutInflater().inflate(R.layout.tab_custom, null, false);
        TextView tvTabName = tabView.findViewById(R.id.tv);
        // sp2px turns 20 sp into pixels, which is why the unit passed is COMPLEX_UNIT_PX.
        tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(getContext(), 20));
        tvTabName.setText(titles.get(0));
        tvTabName.setTextColor(getResources().getColor(R.color.black_tab_text_color_select));
        ImageView indicator = tabView.findViewById(R.id.iv_indicator);
        indicator.setImageResource(R.drawable.ic_indicator_gray);
        tabLayout.getTabAt(0).setCustomView(tabView);
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onUpdateTabEvent(UpdateTabEvent event) {
        // The boolean result is discarded.
        needsTabRefresh();
    }

    public final boolean needsTabRefresh() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 把可见状态传递给当前可见的子Fragment
        if (null == tabLayout || 0 != tabLayout.getSelectedTabPosition()) {
            return;
        }

        if (fragments != null) {
            // fragments stays null until initTabsAndPager runs; index 0 is the list fragment.
            fragments.get(0).setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // detailFragment exists only after initTabsAndPager, so earlier results are not forwarded.
        if (detailFragment != null) {
            detailFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Each tab must carry a custom view containing tv and iv_indicator, because both callbacks
     * read them without null checks.
     */
    public final TabLayout.BaseOnTabSelectedListener tabSelectedListener = new TabLayout.BaseOnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View customView = tab.getCustomView();
            TextView tvTab = customView.findViewById(R.id.tv);
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(IXaG.getContext(), 20));
            ImageView indicator = customView.findViewById(R.id.iv_indicator);
            indicator.setVisibility(View.VISIBLE);
            // Position 0 uses dark status-bar font, dark text and a gray indicator, and shows the
            // main tab. Any other position uses light font, white text and a white indicator, and
            // hides the main tab.
            if (tab.getPosition() == 0) {
                ImmersionBar.with(RechargeableWallpapersFragment.this)
                        .statusBarDarkFont(true)
                        .init();
                tvTab.setTextColor(getResources().getColor(R.color.black_tab_text_color_select));
                indicator.setImageResource(R.drawable.ic_indicator_gray);
                //发送事件,传递是否隐藏main_tab
                XZFW.iL().pR(new HideMainTabEvent(false));
                currentTabPosition = 0;
                // The static entrance tag on CallShowListFragment is reset each time tab 0 is
                // selected.
                CallShowListFragment.sPageEntrance = "recommBack";
            } else {
                ImmersionBar.with(RechargeableWallpapersFragment.this)
                        .statusBarDarkFont(false)
                        .init();
                tvTab.setTextColor(getResources().getColor(R.color.white_tab_text_color_select));
                indicator.setImageResource(R.drawable.ic_indicator_white);
                XZFW.iL().pR(new HideMainTabEvent(true));
                currentTabPosition = 1;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View customView = tab.getCustomView();
            TextView tvTab = customView.findViewById(R.id.tv);
            // Unselected tabs shrink to 16 sp, and INVISIBLE keeps the indicator's space so the
            // layout doesn't shift.
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(getContext(), 16));
            View indicator = customView.findViewById(R.id.iv_indicator);
            indicator.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(indicator, View.INVISIBLE);
            // Text colour on deselection depends on position: #333333 for position 1, the white
            // colour resource otherwise.
            if (tab.getPosition() == 1) {
                tvTab.setTextColor(Color.parseColor("#333333"));
            } else {
                tvTab.setTextColor(getResources().getColor(R.color.white_tab_text_color_select));
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    public void onPageShow() {
        super.onPageShow();
        initTabsAndPager();
    }

    public boolean initialized;

    public final void initTabsAndPager() {
        // The initialized flag makes repeated onPageShow calls skip setup, so titles, adapters and
        // the listener are added only once.
        if (initialized) {
            return;
        }

        initialized = true;

        VideoUtils.initIjkPlayer();
        //初始化viewpager
        if (null == fragments || fragments.isEmpty()) {
            fragments = new ArrayList<>();
            titles.add("分类");
            listFragment = CallShowListFragment.newInstance();
            fragments.add(listFragment);
            detailFragment = CallShowDetailFragment.newInstance(1, 1001, 1, 0);
        }

        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        pagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(true);
        viewPager.setCurrentItem(0);

        // setupWithViewPager creates the tabs from the adapter's titles, so it must follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        setupFirstTabView();
    }


    /**
     * Serves pages and titles straight from the lists it is given, so getCount follows the
     * fragment's list.
     */
    public static class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public List<BaseFragment> fragments;
        public List<String> titles;

        public ScreenSlidePagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes each notifyDataSetChanged rebuild every page instead of keeping
            // existing ones.
            return POSITION_NONE;
        }

    }

    /**
     * ************************ 状态栏 ***********************************
     */

    @dzof(threadMode = ThreadMode.MAIN)
    public void onCallShowImmersionBarChange(final CallShowImmersionBarChangeEvent event) {
        // Passes a task and 500 to ThreadPool.runUITask; the task applies the event's isDark()
        // value as the status-bar font darkness.
        ThreadPool.runUITask(() -> ImmersionBar.with(RechargeableWallpapersFragment.this)
                .statusBarDarkFont(event.isDark())
                .init(), 500);
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark font by default, matching tab 0, which is selected first.
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }


}
