/*
 * Butter Knife binding for AnswerResultFragment. The constructor finds the two panels, the reward
 * text and the Lottie view in the inflated source and stores them in the fragment's fields. No
 * listeners are bound here, because the fragment sets its own in initView. unbind nulls those
 * fields once and throws IllegalStateException on a second call.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;

public class AnswerResultFragment_ViewBinding implements Unbinder {
    public AnswerResultFragment target;

    @UiThread
    public AnswerResultFragment_ViewBinding(AnswerResultFragment target, View source) {
        this.target = target;

        target.answerMain = Utils.findRequiredViewAsType(source, R.id.answer_main, "field 'answerMain'", ConstraintLayout.class);
        target.answerQuestion = Utils.findRequiredViewAsType(source, R.id.answer_question, "field 'answerQuestion'", ConstraintLayout.class);
        target.tv_red_bag_coin = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_coin, "field 'tv_red_bag_coin'", TextView.class);
        target.lottie_home_tixian = Utils.findRequiredViewAsType(source, R.id.lottie_home_tixian, "field 'lottie_home_tixian'", LottieAnimationView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AnswerResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so any later unbind hits the check above.
        this.target = null;

        target.answerMain = null;
        target.answerQuestion = null;
        target.tv_red_bag_coin = null;
        // Once this runs, the field is null, which is why showAnswerQuestionPanel's delayed task
        // checks it before use.
        target.lottie_home_tixian = null;
    }
}
