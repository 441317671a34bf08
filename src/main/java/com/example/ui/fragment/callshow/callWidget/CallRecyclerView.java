/*
 * A RecyclerView that turns vertical drags into header expand and collapse callbacks. Each
 * gesture's offset is measured from the raw Y recorded at ACTION_DOWN. While expanded, upward
 * moves past the touch slop report their offset through onScroll until the offset reaches
 * CallShowListFragment.sTabHalfHeight, and then the header collapses. On release, an upward drag
 * collapses the header and a downward drag of more than 8 pixels asks for expansion. Every event
 * still goes on to normal RecyclerView handling.
 */
package com.example.ui.fragment.callshow.callWidget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.example.ui.fragment.callshow.callFragment.CallShowListFragment;
import com.qq.e.comm.cfg.scda.PBka;

public class CallRecyclerView extends RecyclerView {

    //头部是否展开
    public boolean isExpand = true;

    public ScrollExpandListener mListener;
    public float mLastY;
    public boolean mMove;
    public int mTouchSlop;

    public CallRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CallRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CallRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The start point is recorded here, before children get the event, so mLastY is set even
        // when a child consumes ACTION_DOWN and onTouchEvent never sees it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLastY = event.getRawY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The slop is loaded on first touch and cached, with zero meaning not yet loaded.
        if (mTouchSlop == 0) {
            mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
        float currY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = currY;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = currY - mLastY;
                // mMove keeps the drag tracked once the slop has been exceeded, so later smaller
                // offsets still report. For example, with a slop of 16, a dy of -20 starts
                // tracking and a later dy of -10 still calls onScroll.
                if (isExpand && (mMove || Math.abs(dy) > mTouchSlop)) {
                    mMove = true;
                    // 1. 继续展开
                    if (dy < 0 && dy > - CallShowListFragment.sTabHalfHeight && mListener != null) {
                        mListener.onScroll(dy);
                    }
                    // 2. 折叠
                    else if (dy <= - CallShowListFragment.sTabHalfHeight) {
                        finishExpand();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // This reset makes the next gesture cross the slop again before it reports.
                mMove = false;
                float dy2 = currY - mLastY;
                PBka.xs("wsLog", "ACTION_UP" + dy2);
                // Any net upward drag while expanded collapses the header on release, even within
                // the slop. A downward release of more than 8 pixels requests expansion whatever
                // isExpand holds.
                if (isExpand && dy2 < 0) {
                    // 收缩起来
                    finishExpand();
                }else if(dy2 > 8) {
                    if (mListener != null) {
                        //展开列表头部
                        mListener.onExpand();
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void finishExpand() {
        // Clearing the flag first stops later MOVE events in the same gesture from collapsing the
        // header again.
        isExpand = false;
        if (mListener != null) {
            mListener.onFinishExpand();
        }
    }

    /**
     * Within this class, only this setter sets isExpand back to true, which re-enables drag
     * tracking.
     */
    public void setExpand(boolean hasExpand) {
        isExpand = hasExpand;
    }

    public void setListener(ScrollExpandListener listener) {
        mListener = listener;
    }

    // 依据滑动事件 控制拖拽展开动作
    public interface ScrollExpandListener {
        void onScroll(float dy);

        void onFinishExpand();

        void onExpand();
    }
}
