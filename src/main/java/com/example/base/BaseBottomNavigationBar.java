/*
 * Bottom bar of six tabs inflated from one layout, with a single selection tracked in selectedTab.
 * Tapping a tab layout, or calling setCurrentTab, which goes through the same onClick, maps the
 * view id to an index from 0 to 5. It then repaints every tab with updateTabs and tells the
 * listener. Choosing the tab that is already selected returns early, so the listener is not called
 * again for it. Constructors only inflate and wire the views, so no tab is highlighted until the
 * first selection.
 */
package com.example.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 【模块】 BaseBottomNavigationBar
 */
public class BaseBottomNavigationBar extends LinearLayout implements View.OnClickListener {
    public OnTabChangeListener tabChangeListener;
    public View tab1Layout;
    public ImageView tab1Icon;
    public TextView tab1Text;
    public View tab2Layout;
    public ImageView tab2Icon;
    public TextView tab2Text;
    public View tab3Layout;
    public ImageView tab3Icon;
    public TextView tab3Text;
    public View tab4Layout;
    public ImageView tab4Icon;
    public TextView tab4Text;
    public View tab5Layout;
    public ImageView tab5Icon;
    public TextView tab5Text;
    public View tab6Layout;
    public ImageView tab6Icon;
    public TextView tab6Text;


    /**
     * -1 means no tab has been chosen yet; updateTabs then leaves all six tabs in their off state.
     */
    public int         selectedTab = -1;

    public BaseBottomNavigationBar(Context context) {
        super(context);
        initViews(context, this);
    }

    public BaseBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, this);
    }

    public BaseBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, this);
    }

    @Instrumented
    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int i = view.getId();
        // Re-selecting the current tab exits before repainting or notifying; with selectedTab 2, a
        // tap on rl_tab3 does nothing.
        if (i == R.id.rl_tab1 && selectedTab == 0) {
            return;
        } else if (i == R.id.rl_tab2 && selectedTab == 1) {
            return;
        } else if (i == R.id.rl_tab3 && selectedTab == 2) {
            return;
        } else if (i == R.id.rl_tab4 && selectedTab == 3) {
            return;
        }else if (i == R.id.rl_tab5 && selectedTab == 4) {
            return;
        }else if (i == R.id.rl_tab6 && selectedTab == 5) {
            return;
        }
        // Ids are compared in turn against the six tab layouts; rl_tab4 sets index 3.
        if (view.getId() == R.id.rl_tab1) {
            selectedTab = 0;
        } else if (view.getId() == R.id.rl_tab2) {
            selectedTab = 1;
        } else if (view.getId() == R.id.rl_tab3) {
            selectedTab = 2;
        }else if (view.getId() == R.id.rl_tab4) {
            selectedTab = 3;
        }else if (view.getId() == R.id.rl_tab5) {
            selectedTab = 4;
        }else if (view.getId() == R.id.rl_tab6) {
            selectedTab = 5;
        }
        // Repainting comes before the callback, so the listener runs with the new highlight
        // already applied.
        updateTabs();
        if (null != tabChangeListener) {
            tabChangeListener.onTabSelected(selectedTab);
        }
    }

    public void setCurrentTab(int index) {
        // Only 0 to 5 are accepted, one per tab; 6 or -1 throws.
        if (index < 0 || index > 5) {
            throw new IllegalArgumentException("out of mIndex");
        }
        switch (index) {
            case 0:
                // Each case simulates a tap on the matching layout, so onClick's early return, its
                // listener call and its VdsAgent call all apply to programmatic selection too.
                onClick(tab1Layout);
                break;
            case 1:
                onClick(tab2Layout);
                break;
            case 2:
                onClick(tab3Layout);
                break;
            case 3:
                onClick(tab4Layout);
                break;
            case 4:
                onClick(tab5Layout);
                break;
            case 5:
                onClick(tab6Layout);
                break;
            default:
                break;
        }

    }

    /**
     * Replaces any earlier listener; passing null stops notifications, because onClick checks for
     * null.
     */
    public void setTabChangeListener(OnTabChangeListener listener) {
        tabChangeListener = listener;
    }

    public final void initViews(Context context, ViewGroup root) {
        // With this bar as root, the layout's children attach to the bar and the bar itself is
        // returned, so the lookups below search its own children. Constructors call this method,
        // so the tab fields are set before any other method can read them.
        View view = View.inflate(context, R.layout.view_bottom_navigation_clean, root);
        tab1Layout = view.findViewById(R.id.rl_tab1);
        tab1Icon = view.findViewById(R.id.iv_tab1_icon);
        tab1Text = view.findViewById(R.id.tv_tab1_text);
        tab2Layout = view.findViewById(R.id.rl_tab2);
        tab2Icon = view.findViewById(R.id.iv_tab2_icon);
        tab2Text = view.findViewById(R.id.tv_tab2_text);
        tab3Layout = view.findViewById(R.id.rl_tab3);
        tab3Icon = view.findViewById(R.id.iv_tab3_icon);
        tab3Text = view.findViewById(R.id.tv_tab3_text);
        tab4Layout = view.findViewById(R.id.rl_tab4);
        tab4Icon = view.findViewById(R.id.iv_tab4_icon);
        tab4Text = view.findViewById(R.id.tv_tab4_text);
        tab5Layout = view.findViewById(R.id.rl_tab5);
        tab5Icon = view.findViewById(R.id.iv_tab5_icon);
        tab5Text = view.findViewById(R.id.tv_tab5_text);
        tab6Layout = view.findViewById(R.id.rl_tab6);
        tab6Icon = view.findViewById(R.id.iv_tab6_icon);
        tab6Text = view.findViewById(R.id.tv_tab6_text);

        // All six tab layouts share this bar as their click listener, and onClick tells them apart
        // by id.
        tab1Layout.setOnClickListener(this);
        tab2Layout.setOnClickListener(this);
        tab3Layout.setOnClickListener(this);
        tab4Layout.setOnClickListener(this);
        tab5Layout.setOnClickListener(this);
        tab6Layout.setOnClickListener(this);
    }


    public final void updateTabs() {
        // Every tab is first reset to the inactive color and off icon, so the previously selected
        // tab loses its highlight without its index being stored.
        tab1Text.setTextColor(Color.parseColor("#999999"));
        tab2Text.setTextColor(Color.parseColor("#999999"));
        tab3Text.setTextColor(Color.parseColor("#999999"));
        tab4Text.setTextColor(Color.parseColor("#999999"));
        tab5Text.setTextColor(Color.parseColor("#999999"));
        tab6Text.setTextColor(Color.parseColor("#999999"));

        tab1Icon.setImageResource(R.drawable.icon_nearby_charge_off);
        tab2Icon.setImageResource(R.drawable.icon_reminder_off);
        tab3Icon.setImageResource(R.drawable.icon_rechargeable_anim_off);
        tab4Icon.setImageResource(R.drawable.icon_one_power_saving_off);
        tab5Icon.setImageResource(R.drawable.icon_charging_tips_off);
        tab6Icon.setImageResource(R.drawable.icon_me_off);

        // Only the tab at selectedTab then gets the active color and on icon; -1 or any value
        // outside 0 to 5 leaves every tab off.
        if (selectedTab == 0) {
            tab1Text.setTextColor(Color.parseColor("#35DEB7"));
            tab1Icon.setImageResource(R.drawable.icon_nearby_charge_on);
        } else if (selectedTab == 1) {
            tab2Text.setTextColor(Color.parseColor("#35DEB7"));
            tab2Icon.setImageResource(R.drawable.icon_reminder_on);
        } else if (selectedTab == 2) {
            tab3Text.setTextColor(Color.parseColor("#35DEB7"));
            tab3Icon.setImageResource(R.drawable.icon_rechargeable_anim_on);
        }else if (selectedTab == 3) {
            tab4Text.setTextColor(Color.parseColor("#35DEB7"));
            tab4Icon.setImageResource(R.drawable.icon_one_power_saving_on);
        }else if (selectedTab == 4) {
            tab5Text.setTextColor(Color.parseColor("#35DEB7"));
            tab5Icon.setImageResource(R.drawable.icon_charging_tips_on);
        }else if (selectedTab == 5) {
            tab6Text.setTextColor(Color.parseColor("#35DEB7"));
            tab6Icon.setImageResource(R.drawable.icon_me_on);
        }
    }


    public interface OnTabChangeListener {
        /**
         * Receives selectedTab after the bar has been repainted; taps on the six tabs give 0 to 5.
         */
        void onTabSelected(int position);
    }

}
