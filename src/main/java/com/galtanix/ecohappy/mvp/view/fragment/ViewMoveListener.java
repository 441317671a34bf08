/*
 * Finishes a chest flight. When the flight animator set ends, it adds the stage's Lottie view to
 * the fragment's rlContainer, registers a ViewPositionListener to place and play that view after
 * layout, and removes the chest image from mainLayout. offsetX and offsetY hold half the question
 * grid's width and height.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

public class ViewMoveListener extends AnimatorListenerAdapter {
    final LottieAnimationView[] views;
    final int offsetX;
    final int offsetY;
    final IdiomFragmentCk fragment;

    public ViewMoveListener(IdiomFragmentCk fragment, LottieAnimationView[] lottieAni, int pathWidth, int pathHeight) {
        this.fragment = fragment;
        this.views = lottieAni;
        this.offsetX = pathWidth;
        this.offsetY = pathHeight;

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Registered before addView, so the layout pass caused by attaching the view triggers
        // placement.
        views[0].getViewTreeObserver().addOnGlobalLayoutListener(new ViewPositionListener(this));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fragment.rlContainer.addView(views[0], params);
        fragment.mainLayout.removeView(fragment.flyingCoinView);
    }
}
