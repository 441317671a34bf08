/*
 * Binds views from a RedBagResultFragment layout into the fragment's fields, wires two click
 * handlers, and undoes both in unbind. The constructor looks up each required view by id in the
 * source view and casts it to the field's type. It keeps the two clickable views in its own fields
 * so that unbind can detach their listeners after the fragment fields are nulled. unbind works
 * only once: it clears target first, so a second call throws IllegalStateException. It then nulls
 * every bound field and listener.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.widget.RollingView;

public class RedBagResultFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
     */
    public RedBagResultFragment target;

    /**
     * Kept only so unbind can remove the reward button's click listener once target.tvHappyGet has
     * been nulled.
     */
    public View tvHappyGetView;

    public View ivCloseView;

    @UiThread
    public RedBagResultFragment_ViewBinding(final RedBagResultFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted description names the field in that error.
        target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", RollingView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        target.tv_unit_1 = Utils.findRequiredViewAsType(source, R.id.tv_unit_1, "field 'tv_unit_1'", TextView.class);
        // The reward button is looked up as a plain View first, so one reference serves both the
        // typed field and the click listener. The description names both uses.
        view = Utils.findRequiredView(source, R.id.tv_get_reward, "field 'tvHappyGet' and method 'onViewClicked'");
        target.tvHappyGet = Utils.castView(view, R.id.tv_get_reward, "field 'tvHappyGet'", ImageButton.class);
        tvHappyGetView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the
        // main thread, so a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_ad_container = Utils.findRequiredViewAsType(source, R.id.ll_ad_container, "field 'll_ad_container'", ViewGroup.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        // The close button is routed to onIvClose, which takes no view argument, unlike the reward
        // button's handler.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onIvClose'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvClose();
            }
        });
        target.mLottieHand = Utils.findRequiredViewAsType(source, R.id.lottie_hand, "field 'mLottieHand'", LottieAnimationView.class);
        target.ll_red_bag_coin = Utils.findRequiredViewAsType(source, R.id.ll_red_bag_coin, "field 'll_red_bag_coin'", ConstraintLayout.class);
        target.iv_answer_main = Utils.findRequiredViewAsType(source, R.id.iv_answer_main, "field 'iv_answer_main'", ImageView.class);
        // The rv_red_bag_msg id is bound to a TextSwitcher, so the layout's view with that id must
        // be one or the cast fails.
        target.mTextSwitcher = Utils.findRequiredViewAsType(source, R.id.rv_red_bag_msg, "field 'mTextSwitcher'", TextSwitcher.class);
        target.tv_charge_number = Utils.findRequiredViewAsType(source, R.id.tv_charge_number, "field 'tv_charge_number'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedBagResultFragment target = this.target;
        // A second unbind finds target already null and throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlAdContainer = null;
        target.tvCoin = null;
        target.tv_unit = null;
        target.tv_unit_1 = null;
        target.tvHappyGet = null;
        target.ll_ad_container = null;
        target.tvTimer = null;
        target.ivClose = null;
        target.mLottieHand = null;
        target.ll_red_bag_coin = null;
        target.iv_answer_main = null;
        target.mTextSwitcher = null;
        target.tv_charge_number = null;

        // Listeners are removed through the separately held view references, because the matching
        // fragment fields were already nulled above.
        tvHappyGetView.setOnClickListener(null);
        tvHappyGetView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
