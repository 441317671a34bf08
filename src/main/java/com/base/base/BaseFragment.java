/*
 * Base fragment that inflates the subclass layout, binds ButterKnife views to it, then calls init
 * with the fragment's arguments once the view exists. Visibility, pause and resume changes are
 * forwarded to VdsAgent, and the binding is released in onDestroy.
 */
package com.base.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public abstract class BaseFragment extends Fragment {
    public View rootView;
    public Unbinder unbinder;

    public abstract int getLayoutId();
    public abstract void init(Bundle bundle);

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching, because the fragment manager adds the returned
        // view to container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null only if onCreateView never ran for this instance.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments returns null when no arguments were set, so init must handle a null bundle.
        init(getArguments());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint is reported before super stores it, while hidden, pause and resume changes are
        // reported after super runs.
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

}
