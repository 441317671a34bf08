/*
 * Binds the user-agreement fragment's views from an inflated layout. The constructor looks up four
 * required text views and a checkbox and stores them in the fragment's fields. Clicks on all four
 * text views go to the single target.onViewClicked(View), which has to tell them apart by the view
 * passed in. The clicked views are also kept here so unbind can detach their listeners. unbind may
 * run only once, and afterwards the fragment's view fields are null.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class UserAgreementPrivacyFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    public UserAgreementPrivacyFragment target;
    /**
     * Kept so unbind can remove the click listener even after the fragment's own field has been
     * nulled.
     */
    public View userAgreementView;
    public View privacyView;
    public View disAgreementView;
    public View agreementView;

    @UiThread
    public UserAgreementPrivacyFragment_ViewBinding(final UserAgreementPrivacyFragment target,
            View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from source, and the description string
        // names the field and method in that error.
        View view = Utils
                .findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
        target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
        userAgreementView = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // dispatched, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dis_agreement, "field 'tvDisAgreement' and method 'onViewClicked'");
        target.tvDisAgreement = Utils.castView(view, R.id.tv_dis_agreement, "field 'tvDisAgreement'", TextView.class);
        disAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The checkbox gets no listener, so it is not held in a field here and unbind only clears
        // the fragment's reference to it.
        target.mCbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAgreementPrivacyFragment target = this.target;
        // A second unbind fails here instead of dereferencing listener views that were already
        // nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvUserAgreement = null;
        target.tvPrivacy = null;
        target.tvDisAgreement = null;
        target.tvAgreement = null;
        target.mCbCheck = null;
        // Detaching each listener drops the anonymous class's hold on the fragment, which it
        // captures as target.
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        disAgreementView.setOnClickListener(null);
        disAgreementView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
    }
}
