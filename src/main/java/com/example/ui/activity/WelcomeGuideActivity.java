/*
 * Runs a four-page introduction that can be left only through the button on the last page.
 * initView inflates four layouts into pageViews in display order. setupViewPager hands that list
 * to IntroductionAdapter with a depth page transformer. bindButtons then wires the first three
 * pages' next buttons to jump to the following page and the fourth page's button to finish.
 * bindButtons reads pageViews by indexes 0 to 3, so it must run after all four pages are added.
 */
package com.example.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.libmarketui.R;
import com.example.ui.adapter.IntroductionAdapter;
import com.example.ui.viewpager.DepthPageTransformer;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideActivity extends BaseMvpActivity {
    public ViewPager viewPager;
    public List<View> pageViews;
    public IntroductionAdapter adapter;
    public TextView nextButton1, nextButton2, nextButton3, tryButton;
    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, which Android requires when
     * starting an activity from them.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WelcomeGuideActivity.class);
        if (!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes both the down and up events of the back key, so back never
        // closes the guide; other keys take the default path.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_guide;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public void initView() {

        viewPager = findViewById(R.id.pager);
        pageViews = new ArrayList<>();

        // The order of these adds is the page order, and bindButtons relies on it by index.
        pageViews.add(inflatePage(R.layout.introduction_1));
        pageViews.add(inflatePage(R.layout.introduction_2));
        pageViews.add(inflatePage(R.layout.introduction_3));
        pageViews.add(inflatePage(R.layout.introduction_4));

        setupViewPager();

        bindButtons();
    }

    /**
     * Inflating with a null root returns the page unattached, so the adapter can add it to the
     * pager later.
     */
    public final View inflatePage(int layoutId) {
        return LayoutInflater.from(this).inflate(layoutId, null);
    }

    public final void setupViewPager() {
        adapter = new IntroductionAdapter(pageViews);
        viewPager.setAdapter(adapter);
        // Passing true asks ViewPager to draw pages in reverse order while DepthPageTransformer
        // animates swipes.
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public final void bindButtons() {
        // Every page uses the same tv_next_step id, so each lookup searches its own page view
        // instead of the whole activity.
        nextButton1 = pageViews.get(0).findViewById(R.id.tv_next_step);

        nextButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Passing false jumps straight to page 1 without a smooth scroll.
                viewPager.setCurrentItem(1, false);
            }
        });

        nextButton2 = pageViews.get(1).findViewById(R.id.tv_next_step);

        nextButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                viewPager.setCurrentItem(2, false);
            }
        });

        nextButton3 = pageViews.get(2).findViewById(R.id.tv_next_step);

        nextButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                viewPager.setCurrentItem(3, false);
            }
        });

        tryButton = pageViews.get(3).findViewById(R.id.tv_come_try);

        tryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Finishing here is the only way out of the guide, because the back key is
                // swallowed.
                WelcomeGuideActivity.this.finish();
            }
        });
    }
}
