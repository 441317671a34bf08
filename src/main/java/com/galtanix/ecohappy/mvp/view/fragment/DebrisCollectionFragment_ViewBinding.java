/*
 * Connects a DebrisCollectionFragment to its inflated layout. The constructor looks up six
 * required child views and stores them in the fragment's fields, then routes clicks on two more
 * views to the fragment's onClick. Every lookup goes through Utils.findRequiredView, so a missing
 * id or a wrong view type fails during construction rather than later when the field is used. The
 * binding keeps the target and both clickable views so that unbind can detach their listeners and
 * null the fields. unbind may run only once.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.widget.LotteryView;
import com.mbridge.msdk.reward.R;

public class DebrisCollectionFragment_ViewBinding implements Unbinder {
    public DebrisCollectionFragment target;
    /**
     * Holds the view with id tv_address, whatever the field name says. It is kept only so unbind
     * can clear its click listener.
     */
    public View inviteFriendView;
    /**
     * Holds the view with id iv_debris_rule, kept for the same reason as inviteFriendView.
     */
    public View taskView;

    @UiThread
    public DebrisCollectionFragment_ViewBinding(final DebrisCollectionFragment debrisCollectionFragment, View view) {
        this.target = debrisCollectionFragment;
        debrisCollectionFragment.mLotteryView = Utils.findRequiredViewAsType(view, R.id.lottery_view, "field 'mLotteryView'", LotteryView.class);
        debrisCollectionFragment.mIvCenterTop = Utils.findRequiredViewAsType(view, R.id.iv_center_top, "field 'mIvCenterTop'", ImageView.class);
        debrisCollectionFragment.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        debrisCollectionFragment.mTvProgress = Utils.findRequiredViewAsType(view, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        debrisCollectionFragment.mRecyclerTimes = Utils.findRequiredViewAsType(view, R.id.recycler_times, "field 'mRecyclerTimes'", RecyclerView.class);
        debrisCollectionFragment.mNestedScrollVew = Utils.findRequiredViewAsType(view, R.id.nested_scroll_view, "field 'mNestedScrollVew'", NestedScrollView.class);
        // Both clickable views route to the same onClick, which has to tell them apart by the
        // clicked view's id.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_address, "method 'onClick'");
        this.inviteFriendView = findRequiredView;
        // DebouncingOnClickListener suppresses a rapid repeat click, so a quick double tap reaches
        // onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                debrisCollectionFragment.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_debris_rule, "method 'onClick'");
        this.taskView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                debrisCollectionFragment.onClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DebrisCollectionFragment debrisCollectionFragment = this.target;
        // A null target means unbind already ran. In that case the method throws instead of
        // touching fields it has already nulled.
        if (debrisCollectionFragment != null) {
            this.target = null;
            debrisCollectionFragment.mLotteryView = null;
            debrisCollectionFragment.mIvCenterTop = null;
            debrisCollectionFragment.mProgressBar = null;
            debrisCollectionFragment.mTvProgress = null;
            debrisCollectionFragment.mRecyclerTimes = null;
            debrisCollectionFragment.mNestedScrollVew = null;
            // Each listener is removed before its reference is dropped, because the anonymous
            // listeners capture the fragment and would otherwise stay attached to the views.
            this.inviteFriendView.setOnClickListener(null);
            this.inviteFriendView = null;
            this.taskView.setOnClickListener(null);
            this.taskView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
