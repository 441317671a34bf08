// Stand-in for ImmersionBar's com.gyf.immersionbar.ImmersionBar, the builder that sets up an
// activity's status and navigation bars. Called members only. init() applies the settings to the
// activity's window: content drawn under a transparent (or given) status bar, dark status-bar
// icons, hidden status bar, transparent navigation bar, a placeholder view sized to the status
// bar, fitsSystemWindows padding, and with keyboardEnable a layout watcher that pads the content
// above the soft keyboard and reports it to an OnKeyboardListener.
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public final class ImmersionBar {

    /** One keyboard watcher per window, so calling init() again does not stack listeners. */
    private static final Map<Window, KeyboardWatcher> KEYBOARD_WATCHERS = new WeakHashMap<Window, KeyboardWatcher>();

    private final Activity activity;
    private final Fragment fragment;

    private int statusBarColor = Color.TRANSPARENT;
    private boolean statusBarDarkFont;
    private float statusBarDarkAlpha;
    private View statusBarView;
    private boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private boolean transparentNavigationBar;
    private BarHide barHide;
    private OnKeyboardListener keyboardListener;

    private ImmersionBar(Activity activity, Fragment fragment) {
        if (activity == null) {
            throw new IllegalArgumentException("ImmersionBar needs an attached activity");
        }
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Each call here makes a fresh builder with default settings, unlike the library, which keeps
     * one ImmersionBar per activity, so settings from an earlier with() call carry over to the
     * next.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    /** For a support fragment (dialog fragments included); views are looked up in its view first. */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity(), fragment);
    }

    // ---- builder ------------------------------------------------------------------------------

    public ImmersionBar statusBarColor(@ColorRes int statusBarColorRes) {
        this.statusBarColor = ContextCompat.getColor(activity, statusBarColorRes);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        this.statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        this.transparentNavigationBar = true;
        return this;
    }

    /**
     * The library's one-argument form passes an alpha of 0.2; passing 0 here leaves the bar colour
     * as it is on devices below API 23.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /**
     * @param statusAlpha where the system cannot draw dark status-bar icons (before API 23), the
     *                    status bar colour is darkened by this much black instead, so light icons
     *                    stay readable
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        this.statusBarDarkFont = isDarkFont;
        this.statusBarDarkAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar statusBarView(@IdRes int viewId) {
        return statusBarView(findView(viewId, null));
    }

    public ImmersionBar statusBarView(@IdRes int viewId, View rootView) {
        return statusBarView(findView(viewId, rootView));
    }

    public ImmersionBar statusBarView(View view) {
        this.statusBarView = view;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener onKeyboardListener) {
        this.keyboardListener = onKeyboardListener;
        return this;
    }

    /** Applies every setting made on this builder to the activity's window. */
    public void init() {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();

        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        int color = statusBarColor;
        if (statusBarDarkFont) {
            // Below API 23 the library also tries the MIUI and Flyme vendor calls for dark
            // status-bar icons; this stub only darkens the bar colour there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                color = blendWithBlack(color, statusBarDarkAlpha);
            }
        }
        window.setStatusBarColor(color);

        if (transparentNavigationBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setNavigationBarColor(Color.TRANSPARENT);
            uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (barHide == BarHide.FLAG_HIDE_STATUS_BAR) {
            uiFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decorView.setSystemUiVisibility(uiFlags);

        int statusBarHeight = getStatusBarHeight(activity);
        if (statusBarView != null) {
            setHeight(statusBarView, statusBarHeight);
        }
        View contentRoot = contentRoot();
        if (fitsSystemWindows && contentRoot != null) {
            contentRoot.setPadding(contentRoot.getPaddingLeft(), statusBarHeight,
                    contentRoot.getPaddingRight(), contentRoot.getPaddingBottom());
        }

        synchronized (KEYBOARD_WATCHERS) {
            KeyboardWatcher old = KEYBOARD_WATCHERS.remove(window);
            if (old != null) {
                old.detach();
            }
            if (keyboardEnable) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                KeyboardWatcher watcher = new KeyboardWatcher(window, contentRoot, keyboardListener);
                KEYBOARD_WATCHERS.put(window, watcher);
                watcher.attach();
            }
        }
    }

    // ---- static helpers -----------------------------------------------------------------------

    /** Sizes each given placeholder view to the status bar's height. */
    public static void setStatusBarView(Fragment fragment, View... views) {
        if (fragment == null || fragment.getActivity() == null || views == null) {
            return;
        }
        int height = getStatusBarHeight(fragment.getActivity());
        for (View view : views) {
            if (view != null) {
                setHeight(view, height);
            }
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        return systemDimension(activity.getResources(), "status_bar_height");
    }

    /** 0 on a device whose navigation is done with hardware keys. */
    public static int getNavigationBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int showId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = showId != 0
                ? res.getBoolean(showId)
                : !ViewConfiguration.get(activity).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // The library reads navigation_bar_height_landscape in landscape; this stub always reads
        // the portrait dimension.
        return hasNavigationBar ? systemDimension(res, "navigation_bar_height") : 0;
    }

    // ---- internals ----------------------------------------------------------------------------

    private View findView(int viewId, View rootView) {
        View view = null;
        if (rootView != null) {
            view = rootView.findViewById(viewId);
        }
        if (view == null && fragment != null && fragment.getView() != null) {
            view = fragment.getView().findViewById(viewId);
        }
        if (view == null) {
            view = activity.findViewById(viewId);
        }
        return view;
    }

    private View contentRoot() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
    }

    private static int systemDimension(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }

    private static int blendWithBlack(int color, float alpha) {
        float keep = 1f - Math.max(0f, Math.min(1f, alpha));
        int a = Color.alpha(color);
        // A transparent bar darkened by alpha becomes black at that alpha.
        if (a == 0) {
            return Color.argb(Math.round(alpha * 255), 0, 0, 0);
        }
        return Color.argb(a, Math.round(Color.red(color) * keep), Math.round(Color.green(color) * keep),
                Math.round(Color.blue(color) * keep));
    }

    /**
     * Watches the window's visible frame. With the content laid out under the status bar,
     * adjustResize alone no longer shrinks it, so the keyboard's height is put as bottom padding on
     * the content root while the keyboard is up.
     */
    private static final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
        private final Window window;
        private final View contentRoot;
        private final OnKeyboardListener listener;
        private final int originalBottomPadding;
        private int lastKeyboardHeight;

        KeyboardWatcher(Window window, View contentRoot, OnKeyboardListener listener) {
            this.window = window;
            this.contentRoot = contentRoot;
            this.listener = listener;
            this.originalBottomPadding = contentRoot == null ? 0 : contentRoot.getPaddingBottom();
        }

        void attach() {
            window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        void detach() {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        @Override
        public void onGlobalLayout() {
            View decor = window.getDecorView();
            Rect visible = new Rect();
            decor.getWindowVisibleDisplayFrame(visible);
            int hidden = decor.getHeight() - visible.bottom;
            // Less than a fifth of the window hidden is taken as the navigation bar, not a keyboard.
            int keyboardHeight = hidden > decor.getHeight() / 5 ? hidden : 0;
            if (keyboardHeight == lastKeyboardHeight) {
                return;
            }
            lastKeyboardHeight = keyboardHeight;
            if (contentRoot != null) {
                contentRoot.setPadding(contentRoot.getPaddingLeft(), contentRoot.getPaddingTop(),
                        contentRoot.getPaddingRight(), originalBottomPadding + keyboardHeight);
            }
            if (listener != null) {
                listener.onKeyboardChange(keyboardHeight > 0, keyboardHeight);
            }
        }
    }
}
