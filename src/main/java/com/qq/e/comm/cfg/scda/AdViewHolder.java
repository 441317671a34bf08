/*
 * Inflates one container ad's view from a layout, sizes and pads it from values carried in an
 * Intent, and tags it with the ad's cache key. bind must run before createView, because createView
 * reads the key, height and style that bind stored. getAdCallback captures the key when it is
 * called, and taps go to AdManager.onAdClick with that key.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws one loaded container ad (types 1 and 4, list items) from an ad layout:
 * create(layout, parent), bind(intent from AdIntents), createView(...) the view to add to the
 * container; the loader then binds getAdLayout() with getAdCallback(), the tap handler. roqn is
 * its short name.
 */
public class AdViewHolder {

    private final int layoutId;
    private final ViewGroup parent;
    private String cacheKey;
    private int heightDp;
    private int[] style;
    private ViewGroup adLayout;

    AdViewHolder(int layoutId, ViewGroup parent) {
        this.layoutId = layoutId;
        this.parent = parent;
    }

    public static AdViewHolder create(int layoutId, ViewGroup parent) {
        return new AdViewHolder(layoutId, parent);
    }

    public void bind(Intent intent) {
        cacheKey = intent.getStringExtra(AdIntents.EXTRA_KEY);
        heightDp = intent.getIntExtra(AdIntents.EXTRA_HEIGHT, 0);
        // Null when the intent carries no style; createView then adds no padding.
        style = intent.getIntArrayExtra(AdIntents.EXTRA_STYLE);
    }

    /**
     * The ad's view: the ad layout, as wide as its parent when fullWidth, padded by the screen's
     * style ({top, left, bottom, right, ...} in dp) when styled, at least the bound height.
     */
    public View createView(boolean fullWidth, boolean styled) {
        // Without a parent, the application context inflates the layout. With attachToRoot false,
        // adding the view to the container is left to the caller.
        Context context = parent != null ? parent.getContext() : AppContextHolder.getContext();
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Null when the layout's root is a plain View, and getAdLayout then returns null.
        adLayout = view instanceof ViewGroup ? (ViewGroup) view : null;
        // The loader's bindView finds the ad by this tag.
        view.setTag(cacheKey);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        // A height of 0, which is what a missing extra gives, sets no minimum.
        if (heightDp > 0) {
            view.setMinimumHeight(dp(context, heightDp));
        }
        // The array is {top, left, bottom, right}, but setPadding takes left, top, right, bottom,
        // hence the reordering. For example, {8, 4, 8, 4} gives 4 dp at the sides and 8 dp above
        // and below. Arrays shorter than four are ignored.
        if (styled && style != null && style.length >= 4) {
            view.setPadding(dp(context, style[1]), dp(context, style[0]), dp(context, style[3]), dp(context, style[2]));
        }
        return view;
    }

    public ViewGroup getAdLayout() {
        return adLayout;
    }

    /** Reports a tap on the ad to its loader. */
    public View.OnClickListener getAdCallback() {
        // Copying the key now means a later bind does not retarget a listener that is already
        // attached.
        final String key = cacheKey;
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().onAdClick(key);
            }
        };
    }

    String getCacheKey() {
        return cacheKey;
    }

    private static int dp(Context context, int value) {
        // The int cast rounds down: 3 dp at density 1.5 is 4.5 px, which becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
