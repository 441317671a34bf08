/*
 * Connects MakeMoneyStrategyFragment's public view fields to views in an inflated layout, and
 * later detaches them. The constructor looks up each required id in source, checks its type and
 * stores it on the fragment. It also attaches a click listener to iv_back that forwards to
 * onViewClicked. unbind may succeed only once: it clears every field it set and removes the back
 * listener, so the binding no longer holds the views.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class MakeMoneyStrategyFragment_ViewBinding implements Unbinder {
    /**
     * This is null after unbind, and unbind uses that to detect a second call.
     */
    public MakeMoneyStrategyFragment target;

    /**
     * Kept so unbind can remove the click listener after target.ivBack has already been cleared.
     */
    public View backView;

    @UiThread
    public MakeMoneyStrategyFragment_ViewBinding(final MakeMoneyStrategyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with the given description if iv_back is
        // absent from source. A layout without it therefore fails at bind time rather than at the
        // first tap.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and throws with the field
        // description otherwise.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before doClick runs, so quick
        // successive taps do not each call onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Each remaining field is found and type-checked in one call. A missing id or a wrong
        // widget type throws and stops binding part way, with the earlier fields already assigned.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitleIcon = Utils.findRequiredViewAsType(source, R.id.rl_title_icon, "field 'rlTitleIcon'", RelativeLayout.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
        target.rlStep1Title = Utils.findRequiredViewAsType(source, R.id.rl_step1_title, "field 'rlStep1Title'", RelativeLayout.class);
        target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
        target.rlTitleIcon2 = Utils.findRequiredViewAsType(source, R.id.rl_title_icon2, "field 'rlTitleIcon2'", RelativeLayout.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.rlStep2Title = Utils.findRequiredViewAsType(source, R.id.rl_step2_title, "field 'rlStep2Title'", RelativeLayout.class);
        target.ivLittle1 = Utils.findRequiredViewAsType(source, R.id.iv_little1, "field 'ivLittle1'", ImageView.class);
        target.rlLittleTitle = Utils.findRequiredViewAsType(source, R.id.rl_little_title, "field 'rlLittleTitle'", RelativeLayout.class);
        target.ivItem1 = Utils.findRequiredViewAsType(source, R.id.iv_item1, "field 'ivItem1'", ImageView.class);
        target.rlLittleItem1 = Utils.findRequiredViewAsType(source, R.id.rl_little_item1, "field 'rlLittleItem1'", RelativeLayout.class);
        target.ivItem2 = Utils.findRequiredViewAsType(source, R.id.iv_item2, "field 'ivItem2'", ImageView.class);
        target.rlLittleItem2 = Utils.findRequiredViewAsType(source, R.id.rl_little_item2, "field 'rlLittleItem2'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MakeMoneyStrategyFragment target = this.target;
        // Clearing this.target first makes any later unbind throw instead of nulling the fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.rlTitleIcon = null;
        target.tvTitle1 = null;
        target.rlStep1Title = null;
        target.tvContent1 = null;
        target.rlTitleIcon2 = null;
        target.tvTitle2 = null;
        target.rlStep2Title = null;
        target.ivLittle1 = null;
        target.rlLittleTitle = null;
        target.ivItem1 = null;
        target.rlLittleItem1 = null;
        target.ivItem2 = null;
        target.rlLittleItem2 = null;

        // Removing the listener drops the anonymous listener's reference to target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
