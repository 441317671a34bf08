/*
 * Places and plays the chest Lottie once it has a size. It removes itself, refreshes the
 * fragment's question-grid position array in place, and centers the view on the grid using half
 * its own size and the stored half-grid offsets. It then brings the view to the front and plays it
 * once, after which the fragment's Lottie end listener takes over.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.view.ViewTreeObserver;

public class ViewPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final ViewMoveListener moveListener;

    public ViewPositionListener(ViewMoveListener listener) {
        moveListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        moveListener.views[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Writes straight into the array returned by getQuestionLocation, so the fragment's
        // questionLocation ends up holding this view's translation.
        moveListener.fragment.rvIdiomQuestion.getLocationOnScreen(IdiomFragmentCk.getQuestionLocation(moveListener.fragment));
        int flyWidth = moveListener.views[0].getWidth() / 2;
        int flyHeight = moveListener.views[0].getHeight() / 2;
        IdiomFragmentCk.getQuestionLocation(moveListener.fragment)[0] = IdiomFragmentCk.getQuestionLocation(moveListener.fragment)[0] - flyWidth + moveListener.offsetX;
        IdiomFragmentCk.getQuestionLocation(moveListener.fragment)[1] = IdiomFragmentCk.getQuestionLocation(moveListener.fragment)[1] - flyHeight + moveListener.offsetY;

        moveListener.views[0].setTranslationX(IdiomFragmentCk.getQuestionLocation(moveListener.fragment)[0]);
        moveListener.views[0].setTranslationY(IdiomFragmentCk.getQuestionLocation(moveListener.fragment)[1]);
        moveListener.views[0].bringToFront();
        moveListener.views[0].playAnimation();
        moveListener.views[0].loop(false);
    }
}
