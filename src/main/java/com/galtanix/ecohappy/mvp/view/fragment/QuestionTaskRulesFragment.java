/*
 * Shows a rules dialog that the user cannot cancel, whose only exit is the tvKnow button.
 * showRulesDialog creates, shows and reports the dialog under the tag "rules", and initView wires
 * the button and sends a page event.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.evvemex.base.framework.BaseDialogFragment;
import com.galtanix.ecohappy.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.grRR;

/**
 * 答题赚金币规则
 */
public class QuestionTaskRulesFragment extends BaseDialogFragment {

    public static void showRulesDialog(FragmentManager fm) {
        QuestionTaskRulesFragment fragment = new QuestionTaskRulesFragment();
        // Not cancelable, so neither the back key nor outside taps close it.
        fragment.setCancelable(false);
        fragment.show(fm,"rules");
        // VdsAgent is given the same fragment, manager and tag right after show so its record
        // matches the dialog actually shown.
        VdsAgent.showDialogFragment(fragment, fm, "rules");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_task_rules;
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.tvKnow).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Allowing state loss keeps a tap that lands after the host saved its state from
                // throwing.
                dismissAllowingStateLoss();
            }
        });
        grRR.Us().pR("page",new String[] {"page", "page_idiom_rule"});
    }

    @Override
    public void initData() {

    }
}
