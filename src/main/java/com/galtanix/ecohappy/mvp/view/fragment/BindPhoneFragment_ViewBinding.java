/*
 * Connects BindPhoneFragment's view fields and its click handler to an inflated layout. The
 * constructor looks up each id and stores it on the fragment. For iv_back, tv_send and tv_bind it
 * also keeps the view and installs a listener that forwards to onViewClicked, which branches on
 * the view id. unbind reverses all of this: it nulls the fragment's fields, removes the three
 * listeners and drops its own view references, and may run only once.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class BindPhoneFragment_ViewBinding implements Unbinder {

    public BindPhoneFragment target;

    /**
     * Held only so unbind can later remove the listeners these views were given.
     */
    public View ivBackView;
    public View tvSendView;
    public View tvBindView;

    @UiThread
    public BindPhoneFragment_ViewBinding(final BindPhoneFragment fragment, View source) {
        this.target = fragment;

        View view;

        // The view is fetched as a plain View and then cast, since it serves as both a field and a
        // click target; each step throws IllegalStateException naming the field or method if the
        // id is absent or the type is wrong.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        fragment.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores repeat clicks that come in quick succession, and its
        // guard is shared by every such listener, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the final fragment parameter rather than this.target, so
                // clearing target in unbind does not affect it; only removing the listener stops
                // the forwarding.
                fragment.onViewClicked(v);
            }
        });

        fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        fragment.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // bottomNameLine and bottomCodeLine are plain Views, so no type check is needed.
        fragment.bottomNameLine = Utils.findRequiredView(source, R.id.bottom_name_line, "field 'bottomNameLine'");
        fragment.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        fragment.bottomCodeLine = Utils.findRequiredView(source, R.id.bottom_code_line, "field 'bottomCodeLine'");

        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        fragment.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        fragment.rlSendCode = Utils.findRequiredViewAsType(source, R.id.rl_send_code, "field 'rlSendCode'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
        fragment.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        tvBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so a later call hits the null check above and throws.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.etPhone = null;
        target.bottomNameLine = null;
        target.etCode = null;
        target.bottomCodeLine = null;
        target.tvSend = null;
        target.rlSendCode = null;
        target.tvBind = null;

        // The stored views still exist after the fragment's fields are nulled; removing their
        // listeners stops them from forwarding clicks to the fragment.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        tvBindView.setOnClickListener(null);
        tvBindView = null;
    }
}
