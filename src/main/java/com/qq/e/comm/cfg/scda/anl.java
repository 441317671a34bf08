/*
 * Runs a timed red-packet rain on an overlay FrameLayout added to the activity's content view.
 * xs(delay, items, listener) first stops any earlier rain, then posts one drop per item and a
 * final end callback on a main-looper Handler; each drop adds an ImageView and animates it down.
 * The overlay, the packet and animator lists and the tap count are shared state that xs() resets.
 */
package com.qq.e.comm.cfg.scda;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galtanix.ecohappy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The red-packet rain over a page: xs(delay, packets, listener) lets the packets fall one after
 * another over RAIN_MILLIS (each falls for FALL_MILLIS from above the screen to below it, at a
 * random column); a tapped packet disappears and is reported to the listener; when the last one
 * has fallen the listener hears the number tapped. xs() stops the rain and removes its packets.
 */
public class anl {

    /** What the rain reports. */
    public interface xs {
        /** A packet was tapped. */
        void xs(XMh item);

        /** The rain is over; collected packets were tapped. */
        void xs(int collected);
    }

    public static final long RAIN_MILLIS = 10000L;
    public static final long FALL_MILLIS = 2000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> packets = new ArrayList<>();
    private final List<ObjectAnimator> animators = new ArrayList<>();
    private final Random random = new Random();
    private FrameLayout layer;
    private int collected;

    public anl(Activity activity) {
        this.activity = activity;
    }

    public void xs() {
        // Dropping every pending drop and end callback means a stopped rain never reports to its
        // listener.
        handler.removeCallbacksAndMessages(null);
        for (ObjectAnimator animator : new ArrayList<>(animators)) {
            // Listeners are removed first, so cancel() does not run each packet's end callback;
            // the overlay is removed as a whole below.
            animator.removeAllListeners();
            animator.cancel();
        }
        animators.clear();
        packets.clear();
        if (layer != null && layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = null;
        collected = 0;
    }

    public void xs(int delayMillis, List<XMh> items, final xs listener) {
        xs();
        // Nothing is shown for a null or empty list or a finishing activity; the earlier rain has
        // already been stopped.
        if (activity.isFinishing() || items == null || items.isEmpty()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        layer = new FrameLayout(activity);
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Spreads drops so the last packet lands as the rain ends. With 5 items the step is (10000
        // - 2000) / 4 = 2000 ms, so drops come at delay + 0 to 8000 ms and the last falls until
        // delay + 10000. The floor of 1 covers a single item.
        long step = (RAIN_MILLIS - FALL_MILLIS) / Math.max(1, items.size() - 1);
        for (int i = 0; i < items.size(); i++) {
            final XMh item = items.get(i);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drop(item, listener);
                }
            }, delayMillis + i * step);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The count is read before xs() resets it to 0.
                int tapped = collected;
                xs();
                listener.xs(tapped);
            }
        }, delayMillis + RAIN_MILLIS);
    }

    private void drop(final XMh item, final xs listener) {
        // A drop that runs after the rain has stopped finds no overlay and does nothing.
        if (layer == null) {
            return;
        }
        int size = (int) vTOL.xs(56.0F);
        // Before the overlay is laid out its size is 0, so the display size is used instead.
        int width = layer.getWidth() > 0 ? layer.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int height = layer.getHeight() > 0 ? layer.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
        final ImageView packet = new ImageView(activity);
        packet.setImageResource(R.drawable.ic_red_packet);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        // Random left edge in [0, width - size), which keeps the packet inside the overlay; the
        // floor of 1 keeps nextInt valid on very narrow overlays.
        params.leftMargin = random.nextInt(Math.max(1, width - size));
        layer.addView(packet, params);
        packets.add(packet);
        packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility check and the cleared listener let each packet count only once.
                if (packet.getVisibility() != View.VISIBLE) {
                    return;
                }
                packet.setVisibility(View.INVISIBLE);
                packet.setOnClickListener(null);
                collected++;
                listener.xs(item);
            }
        });
        // Starts one packet height above the top edge and ends at the bottom edge, falling
        // linearly over FALL_MILLIS.
        final ObjectAnimator fall = ObjectAnimator.ofFloat(packet, "translationY", -size, height);
        fall.setDuration(FALL_MILLIS);
        fall.setInterpolator(new LinearInterpolator());
        fall.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A packet that finishes falling is forgotten and removed, whether it was tapped
                // or not.
                animators.remove(fall);
                packets.remove(packet);
                if (layer != null) {
                    layer.removeView(packet);
                }
            }
        });
        animators.add(fall);
        fall.start();
    }
}
