/*
 * Shows a rule dialog whose two texts are filled in with an end date passed through the fragment
 * arguments. Callers create it through withEndDate, which stores the date under the key
 * debris_end_date. initView later reads that key and formats two string resources with it. The
 * dialog has no presenter and loads no data. Its only button dismisses it, and onResume sizes the
 * window and sets how the dialog can be cancelled.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.galtanix.ecohappy.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class DebrisRuleDialogFragment extends BaseMvpDialogFragment {
    /**
     * The date goes into the arguments Bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static DebrisRuleDialogFragment withEndDate(String str) {
        DebrisRuleDialogFragment debrisRuleDialogFragment = new DebrisRuleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("debris_end_date", str);
        debrisRuleDialogFragment.setArguments(bundle);
        return debrisRuleDialogFragment;
    }

    @Override
    public void createPresenter(List<BasePresenter> list) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_debris_rule;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener(View view) {
        view.findViewById(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view2) {
                VdsAgent.onClick(this, view2);
                // dismissAllowingStateLoss avoids an exception when the tap arrives after the host
                // has already saved its state.
                DebrisRuleDialogFragment.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initView(View view) {
        TextView textView = view.findViewById(R.id.tv_date_end);
        TextView textView2 = view.findViewById(R.id.tv_rule_end_date);
        Bundle arguments = getArguments();
        // If there are no arguments, both text views keep whatever text the layout gives them.
        if (arguments != null) {
            // The second getString argument is a fallback, used only when the key is absent from
            // the arguments.
            String string = arguments.getString("debris_end_date", "2022-01-01");
            textView.setText(getString(R.string.debris_rule_end_date, string));
            textView2.setText(getString(R.string.debris_rule_exchange, string));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window attributes are applied again on every resume, when the dialog and its window
        // already exist.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = -1;
            attributes.height = -1;
            attributes.gravity = 17;
            window.setAttributes(attributes);
        }
        // Touches outside the dialog do not close it, but setCancelable(true) still lets the back
        // key cancel it.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(true);
    }
}
