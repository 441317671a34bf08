/*
 * Animates count coin images from the centre of start to the centre of target inside parent. They
 * leave one after another, and each removes itself when it lands.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtanix.ecohappy.R;

/**
 * Coin-fly animation: count coins fly inside parent from the start view to the target text, and
 * are removed when they land.
 */
public class bCe {

    public static void xs(Context context, int count, final ViewGroup parent, View start, TextView target) {
        if (context == null || parent == null || start == null || target == null) {
            return;
        }
        // Window positions are made relative to parent's, because the coins are placed in parent's
        // coordinates.
        int[] origin = new int[2];
        int[] from = new int[2];
        int[] to = new int[2];
        parent.getLocationInWindow(origin);
        start.getLocationInWindow(from);
        target.getLocationInWindow(to);
        // 24 dp in pixels, at least 1; at density 3 that is 72 px.
        int size = Math.max(1, (int) (24 * context.getResources().getDisplayMetrics().density));
        for (int i = 0; i < count; i++) {
            final ImageView coin = new ImageView(context);
            coin.setImageResource(R.drawable.coin_frame_1);
            parent.addView(coin, new ViewGroup.LayoutParams(size, size));
            coin.setX(from[0] - origin[0] + start.getWidth() / 2f - size / 2f);
            coin.setY(from[1] - origin[1] + start.getHeight() / 2f - size / 2f);
            // Staggered by 80 ms with a 600 ms flight, so three coins land at 600, 680 and 760 ms.
            // A count of 0 or less adds no coins.
            coin.animate()
                    .x(to[0] - origin[0] + target.getWidth() / 2f - size / 2f)
                    .y(to[1] - origin[1] + target.getHeight() / 2f - size / 2f)
                    .setStartDelay(i * 80L)
                    .setDuration(600)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            parent.removeView(coin);
                        }
                    })
                    .start();
        }
    }
}
