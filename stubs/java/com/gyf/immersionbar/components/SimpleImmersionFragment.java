// Stand-in for ImmersionBar's com.gyf.immersionbar.components.SimpleImmersionFragment: a support
// Fragment that calls initImmersionBar() whenever it becomes the visible page. Called members only.
package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public abstract class SimpleImmersionFragment extends Fragment {

    /** Sets up the status bar for this page, typically with ImmersionBar.with(this)...init(). */
    public abstract void initImmersionBar();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        applyIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onActivityCreated there is no window to set up; onActivityCreated does it then.
        if (getActivity() != null && getView() != null) {
            applyIfShown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getActivity() != null) {
            applyIfShown();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getActivity() != null) {
            applyIfShown();
        }
    }

    /**
     * The library also asks immersionBarEnabled() first and skips pages that return false; this
     * stub has no such check.
     */
    private void applyIfShown() {
        if (getUserVisibleHint() && !isHidden()) {
            initImmersionBar();
        }
    }
}
