/*
 * Shows a cancelable rules dialog built from fragment_card_rules, whose back_tv view closes it.
 * The static show method creates the fragment and displays it under the tag "rules". initView
 * wires the back click and calls grRR.Us().pR each time the view is set up.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.grRR;

public class CardRulesFragment extends BaseDialogFragment {

    public static void show(FragmentManager fragmentManager) {
        CardRulesFragment fragment = new CardRulesFragment();
        // A cancelable dialog can also be closed with the back key or by tapping outside it.
        fragment.setCancelable(true);
        fragment.show(fragmentManager, "rules");
        // VdsAgent.showDialogFragment receives the same fragment, manager and tag as the show call
        // above it.
        VdsAgent.showDialogFragment(fragment, fragmentManager, "rules");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_rules;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initView(View view) {
        // findViewById returns null if the layout has no back_tv, and setOnClickListener would
        // then throw NullPointerException.
        view.findViewById(R.id.back_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismissAllowingStateLoss();
            }
        });

        // Passes the name "page" and the array {"page", "page_scratch_card_rule"} to grRR.Us().pR.
        grRR.Us().pR("page", new String[]{"page", "page_scratch_card_rule"});
    }
}
