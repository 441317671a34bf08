/*
 * Builds one equal-width text tab per entry in TITLES and keeps exactly one tab marked selected,
 * with red text, while the rest are dark grey. Every tap goes through the same setCurrentTab used
 * by callers and then reaches the listener, so both paths leave the same state. The constructor
 * selects tab 0 before any listener can be attached, so the starting selection notifies nobody. A
 * single shared red drawable is attached to or removed from tab 1 on demand.
 */
package com.galtanix.ecohappy.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtanix.ecohappy.R;

/**
 * The main screen's bottom bar: six tabs (walk, money, shake, answer, turntable, coupons). A tap
 * selects the tab and tells the listener; setCurrentTab selects without telling it. Tab 1 carries a
 * red dot.
 */
public class ViewBottomNavigationNew extends LinearLayout {

    public interface TabChangeListener {
        void onTabChange(int position);
    }

    private static final int[] TITLES = {R.string.tab_walk, R.string.tab_money, R.string.tab_shake,
            R.string.tab_answer, R.string.tab_turntable, R.string.tab_coupons};

    /**
     * One TextView per TITLES entry; an index here is the position given to setCurrentTab and to
     * the listener.
     */
    private final TextView[] tabs = new TextView[TITLES.length];
    private final GradientDrawable redDot = new GradientDrawable();
    private TabChangeListener listener;
    /**
     * -1 means nothing is selected yet; the constructor's setCurrentTab(0) replaces it.
     */
    private int current = -1;

    public ViewBottomNavigationNew(Context context) {
        this(context, null);
    }

    public ViewBottomNavigationNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            // A per-iteration copy is needed because the anonymous click listener can only capture
            // an effectively final local, not the loop counter.
            final int position = i;
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(16, 16, 16, 16);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated first, so the tab already looks selected when the
                    // listener runs.
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabChange(position);
                    }
                }
            });
            tabs[i] = tab;
            // Zero width with weight 1 makes the six tabs split the bar's width equally, whatever
            // their title lengths.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        redDot.setColor(Color.RED);
        // setCompoundDrawables draws a drawable at its existing bounds, so without this 12x12 px
        // box the dot would have no size.
        redDot.setBounds(0, 0, 12, 12);
        // This runs before setTabChangeListener can be called, so the initial selection triggers
        // no callback.
        setCurrentTab(0);
    }

    public void setTabChangeListener(TabChangeListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        // Out-of-range positions such as -1 or 6 are ignored and leave the current tab as it is.
        if (position < 0 || position >= tabs.length) {
            return;
        }
        current = position;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            tabs[i].setTextColor(i == position ? Color.RED : Color.DKGRAY);
        }
    }

    public void setDzzRedDotVisible(boolean visible) {
        // The dot stands at the right of tab 1's title.
        tabs[1].setCompoundDrawables(null, null, visible ? redDot : null, null);
    }
}
