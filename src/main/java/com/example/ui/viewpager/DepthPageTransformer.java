package com.example.ui.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer{

    @Override
    public void transformPage(View view, float position) {

        int pageWidth = view.getWidth();

        // pageWidth is used only in the (0,1] branch, to cancel the page's normal slide.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            // Use the default slide transition when moving to the left page
            view.setAlpha(1);
            // Pages are reused, so reset the translation and scale the (0,1] branch may have left
            // on this view.
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);

        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            view.setAlpha(1 - position);

            // Counteract the default slide transition
            view.setTranslationX(pageWidth * -position);

            // Scale the page down (between 0.5 and 1)
            float scaleFactor = 0.5f + (1 - 0.5f) * (1 - Math.abs(position));
            // Example: position 0.5 gives a scale of 0.5 + 0.5 * 0.5 = 0.75 and an alpha of 0.5.
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
