/*
 * Shows a logout confirmation dialog from dialogfragment_outlogin_layout, with its four view
 * fields filled by OutLoginDialogFragment_ViewBinding. createPresenter builds a LoginPresenter for
 * the host activity and adds it to the supplied list. initView then wires the two buttons. Cancel
 * only closes the dialog, while positive calls presenter.logout() and then closes it. presenter is
 * dereferenced without a null check, so createPresenter must have run before the positive button
 * is tapped.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.presenter.LoginPresenter;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class OutLoginDialogFragment extends BaseMvpDialogFragment {
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_positive)
    public TextView tvPositive;
    @BindView(R.id.ll_tv)
    public LinearLayout llTv;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public LoginPresenter presenter;
    public Unbinder unbinder;

    /**
     * Attaches an empty Bundle, so getArguments() on the new fragment returns that Bundle rather
     * than null, even though nothing is passed in.
     */
    public static OutLoginDialogFragment newInstance() {
        Bundle args = new Bundle();
        OutLoginDialogFragment fragment = new OutLoginDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialogfragment_outlogin_layout;
    }

    @Override
    public void initView(View view) {


        // Outside taps are ignored, which leaves the two buttons below as the visible ways out;
        // setCancelable is not touched here.
        getDialog().setCanceledOnTouchOutside(false);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
                // would throw if the host had already saved its state.
                OutLoginDialogFragment.this.dismissAllowingStateLoss();
            }
        });
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // presenter is set only in createPresenter, so this line depends on that hook
                // having run first; logout is called before the dialog is dismissed.
                presenter.logout();
                OutLoginDialogFragment.this.dismissAllowingStateLoss();
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only affects the dialog if it is called before the dialog is created, which is
        // why it sits in onCreate right after super.
        setStyle(STYLE_NORMAL, R.style.DialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        // The same instance is stored in the field and added to presenters, so the click handler
        // and the owner of the list work on one presenter.
        presenter = new LoginPresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }
    @Override
    public void onDestroyView() {
        // The base class binds the views once; unbinder stays null here, so unbind is skipped.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
