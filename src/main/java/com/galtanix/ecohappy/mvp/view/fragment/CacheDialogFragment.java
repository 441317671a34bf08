/*
 * Shows a confirmation dialog for a cache action. onCreateView inflates its own layout, binds four
 * views with ButterKnife and attaches click handlers. Cancel only closes it; positive calls JAD.xs
 * with the context, posts a new sMJ through XZFW.iL().pR, then closes. onDestroyView undoes the
 * binding.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galtanix.ecohappy.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.JAD;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.sMJ;

import java.util.Objects;

public class CacheDialogFragment extends DialogFragment {

    @BindView(R.id.tv_cancel) public TextView tvCancel;
    @BindView(R.id.tv_positive) public TextView tvPositive;
    @BindView(R.id.ll_tv) public LinearLayout llTv;
    @BindView(R.id.tv_title) public TextView tvTitle;

    public Unbinder unbinder;

    /**
     * The dialog takes no parameters; its arguments are an empty Bundle.
     */
    public static CacheDialogFragment newInstance() {
        Bundle args = new Bundle();
        CacheDialogFragment fragment = new CacheDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cache, container, false);
        // Binding has to come before bindClickListeners, which uses the bound tvCancel and
        // tvPositive.
        unbinder = ButterKnife.bind(this, view);
        bindClickListeners();
        return view;
    }

    public final void bindClickListeners() {
        // Taps outside the dialog no longer close it, so the buttons become the way out.
        getDialog().setCanceledOnTouchOutside(false);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismissAllowingStateLoss();
            }
        });

        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // requireNonNull throws NullPointerException if the fragment is no longer attached
                // to a context when the button is tapped.
                JAD.xs(Objects.requireNonNull(getContext()));
                XZFW.iL().pR(new sMJ());
                // Dismissal comes after the event is posted; dismissAllowingStateLoss works even
                // after the activity has saved its state.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragment);
    }

    @Override
    public void onDestroyView() {
        // unbinder stays null if onCreateView never ran, and unbinding happens before the
        // superclass tears the view down.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
