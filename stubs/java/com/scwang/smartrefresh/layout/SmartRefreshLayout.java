// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.SmartRefreshLayout, in the
// shrunk form the app calls it (its listener types are scda.BHxf / scda.NBCr). Called members
// only: xs(BHxf) sets the refresh listener, xs(NBCr) the load-more listener, xs(boolean) turns the
// automatic load-more at the content's end on or off, iL() finishes a refresh, pR() a load-more.
// A real ViewGroup: it lays its content child out over its whole area. Pulling the content down
// while it is at its top (or up while it is at its end) drags it, and letting go past the trigger
// distance calls the refresh (load-more) listener and holds the content there until the matching
// finish call. Scrolling the content to its end also starts a load-more while the automatic
// load-more is on, as the library's auto-load-more does.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.qq.e.comm.cfg.scda.BHxf;
import com.qq.e.comm.cfg.scda.NBCr;

/**
 * Unlike the library, this stub draws no header or footer, so a pull only shifts the content by
 * translationY and leaves a blank gap. It handles raw touches only, while the library also takes
 * nested scrolling from its content as a NestedScrollingParent.
 */
public class SmartRefreshLayout extends ViewGroup {

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private static final float DRAG_RATE = 0.5f;

    private BHxf refreshListener;
    private NBCr loadMoreListener;
    private boolean enableAutoLoadMore = true;

    private int state = IDLE;
    private final int touchSlop;
    /** Distance the content must be dragged to trigger, and where it is held meanwhile. */
    private final int triggerDistance;
    private final int maxDragDistance;
    private float downY;
    private float lastY;
    private float offset;
    private ValueAnimator offsetAnimator;

    private View watchedContent;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            autoLoadMoreIfAtEnd();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Both pulls trigger at 64dp here. The library's default header is 100dp tall and its
        // footer 60dp, and those heights set where its pulls trigger.
        triggerDistance = Math.round(64 * density);
        maxDragDistance = Math.round(160 * density);
        setClipToPadding(false);
    }

    // ---- the calls the app makes ----------------------------------------------------------------

    /** Sets the pull-to-refresh listener. */
    public SmartRefreshLayout xs(BHxf listener) {
        this.refreshListener = listener;
        return this;
    }

    /** Sets the load-more listener. */
    public SmartRefreshLayout xs(NBCr listener) {
        this.loadMoreListener = listener;
        return this;
    }

    /** Turns the automatic load-more at the content's end on or off; pulling is not affected. */
    public SmartRefreshLayout xs(boolean enabled) {
        this.enableAutoLoadMore = enabled;
        return this;
    }

    /** Ends a refresh: the content slides back into place. Does nothing when none is running. */
    public SmartRefreshLayout iL() {
        if (state == REFRESHING || state == PULL_DOWN) {
            settle(0f, IDLE);
        }
        return this;
    }

    /** Ends a load-more: the content slides back into place. Does nothing when none is running. */
    public SmartRefreshLayout pR() {
        if (state == LOADING || state == PULL_UP) {
            settle(0f, IDLE);
        }
        return this;
    }

    // ---- layout -------------------------------------------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxChildWidth = 0;
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = maxChildWidth + getPaddingLeft() + getPaddingRight();
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = maxChildHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        watchContent(content());
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onDetachedFromWindow() {
        watchContent(null);
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    // ---- dragging -----------------------------------------------------------------------------

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || state == REFRESHING || state == LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown(content)) {
                    state = PULL_DOWN;
                    lastY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && canPullUp(content)) {
                    state = PULL_UP;
                    lastY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                // Take the gesture only while it can become a pull (e.g. touch on empty content).
                return content() != null && (canPullDown(content()) || canPullUp(content()));
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && canPullDown(content())) {
                        state = PULL_DOWN;
                    } else if (dy < -touchSlop && canPullUp(content())) {
                        state = PULL_UP;
                    } else {
                        return true;
                    }
                    lastY = ev.getY();
                }
                if (state == PULL_DOWN || state == PULL_UP) {
                    float next = offset + (ev.getY() - lastY) * DRAG_RATE;
                    lastY = ev.getY();
                    next = state == PULL_DOWN ? Math.max(0f, Math.min(maxDragDistance, next))
                            : Math.min(0f, Math.max(-maxDragDistance, next));
                    setOffset(next);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return true;
        }
    }

    private void release(boolean byUser) {
        if (state == PULL_DOWN) {
            if (byUser && offset >= triggerDistance) {
                startRefresh();
            } else {
                settle(0f, IDLE);
            }
        } else if (state == PULL_UP) {
            if (byUser && -offset >= triggerDistance) {
                startLoadMore(-triggerDistance);
            } else {
                settle(0f, IDLE);
            }
        }
    }

    private void startRefresh() {
        settle(triggerDistance, REFRESHING);
        if (refreshListener != null) {
            refreshListener.xs(this);
        }
    }

    private void startLoadMore(float holdAt) {
        settle(holdAt, LOADING);
        if (loadMoreListener != null) {
            loadMoreListener.xs(this);
        }
    }

    private boolean canPullDown(View content) {
        return refreshListener != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp(View content) {
        return loadMoreListener != null && !content.canScrollVertically(1);
    }

    /** Auto load-more: a content that scrolls and has been scrolled to its very end. */
    private void autoLoadMoreIfAtEnd() {
        View content = content();
        if (state == IDLE && content != null && enableAutoLoadMore && loadMoreListener != null
                && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            startLoadMore(0f);
        }
    }

    private void watchContent(View content) {
        if (watchedContent == content) {
            return;
        }
        if (watchedContent != null && watchedContent.getViewTreeObserver().isAlive()) {
            watchedContent.getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        }
        watchedContent = content;
        if (content != null) {
            content.getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void setOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
    }

    /** Animates the content to the given offset and enters the given state right away. */
    private void settle(float target, int newState) {
        state = newState;
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        if (offset == target) {
            return;
        }
        offsetAnimator = ValueAnimator.ofFloat(offset, target);
        // The library's default rebound lasts 300 ms.
        offsetAnimator.setDuration(250);
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        offsetAnimator.start();
    }
}
