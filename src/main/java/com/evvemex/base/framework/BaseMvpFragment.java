/*
 * Fragment base that ties presenter setup and teardown to the view lifecycle and adds back
 * navigation over the fragment manager's back stack. Before popping, popBackStack and backToHome
 * point the host BaseMvpActivity's mShowFragment at the fragment that will be showing, and they
 * swallow any failure of that lookup. It also supplies default view callbacks: a network check for
 * API errors, empty loading hooks, and toasts that are posted to the UI thread when called off the
 * main looper.
 */
package com.evvemex.base.framework;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.components.BaseMvpActivity;
import com.evvemex.base.R;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.eUq;
import com.qq.e.comm.cfg.scda.pfs;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 带业务逻辑的Fragment基类
 */
public abstract class BaseMvpFragment extends BaseFragment implements pfs {

    public List<BasePresenter> mPresenters;

    /**
     * Example: with two back stack entries this pops one. With zero entries, or when
     * getBackStackCount falls back to 0, it finishes the activity if there is one.
     */
    public void backTo() {
        int backStackCount = getBackStackCount();// 记录fragment栈中所有的fragment的数量
        if (backStackCount > 0) {// 当前fragment前面还有fragment
            popBackStack();// 找到它的“爹”-也就是前一个fragment
        } else {// 当前fragment前面没有fragment 就关闭当前Activity
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing())
                activity.finish();
        }
    }

    public void backToHome() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) return;

        //pop到首页前,更新Activity当前显示的fragment
        try {
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseMvpActivity) {
                List<Fragment> fragments = fragmentManager.getFragments();
                int size = fragments.size();
                if (size >= 1) {
                    // Index 0 is taken as the home fragment. An entry that is not a
                    // BaseMvpFragment makes the cast throw, the catch swallows it, and
                    // mShowFragment stays as it was.
                    BaseMvpFragment baseMvpFragment = (BaseMvpFragment) fragments.get(0);
                    ((BaseMvpActivity) activity).mShowFragment = baseMvpFragment;
                }
            }
        } catch (Exception e) {
        }

        // Uses the immediate variant so the count drops before the next check; the asynchronous
        // popBackStack would leave the count unchanged inside this loop.
        while (fragmentManager.getBackStackEntryCount() != 0) {
            fragmentManager.popBackStackImmediate();
        }
    }

    public int getBackStackCount() {
        try {
            FragmentManager fragmentManager = getFragmentManager();
            // Throws when the fragment manager is null because the fragment is detached; the catch
            // turns that into 0.
            return fragmentManager.getBackStackEntryCount(); // 获得fragment栈里面所有的fragment的数量
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * you should override this method for create you must use xxxpresenter
     */
    public abstract void createPresenter(List<BasePresenter> presenters);

    /**
     * 销毁主动与presenter进行解绑
     */
    private void detachPresenter() {
        if (mPresenters != null) {
            while (!mPresenters.isEmpty()) {
                BasePresenter basePresenter = mPresenters.get(0);
                basePresenter.dispose();
                basePresenter.detachView();
                mPresenters.remove(0);
            }
        }
    }

    /**
     * 初始化mPresenters
     */
    private void inintPresenter() {
        if (mPresenters == null) {
            mPresenters = new ArrayList<>();
        }
        createPresenter(mPresenters);
        if (mPresenters != null) {
            for (BasePresenter basePresenter : mPresenters) {
                basePresenter.attachView(this);
            }
        }

    }

    @dzof
    public void onEventMainThread(String tag) {
    }

    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Presenters are attached before the parent runs initView, initData and initListener.
        inintPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        detachPresenter();
        super.onDestroyView();
    }

    public void popBackStack() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null)
            return;

        //当对fragment弹栈时，需要动态替换Act中的fragment
        try {
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseMvpActivity) {
                List<Fragment> fragments = fragmentManager.getFragments();
                int size = fragments.size();
                if (size >= 2) {
                    // size - 2 is the fragment just below the top, e.g. [home, list, detail] gives
                    // index 1, list, which will be showing after the pop.
                    BaseMvpFragment baseMvpFragment = (BaseMvpFragment) fragments.get(size - 2);
                    ((BaseMvpActivity) activity).mShowFragment = baseMvpFragment;
                }
            }
        } catch (Exception e) {
        }

        fragmentManager.popBackStackImmediate();
    }

    @Override
    public void showServerApiError() {

        // getActivity() is dereferenced, so the fragment must be attached when an API error is
        // reported.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // When a manager is available, a toast appears only if there is no active or available
            // network; a working connection shows nothing.
            if (info == null || !info.isAvailable()) {
                showToast("当前无网络连接，请检查网络设置");
            }
        } else {
            // The generic API error string is used only when no ConnectivityManager is returned.
            showToast(getString(R.string.toast_api_error));
        }
    }

    @Override
    public void hideLoading() {
    }

    public void showLoading() {
    }

    @Override
    public void showToast(final String msg) {
        // On the main thread the toast is shown directly; from any other thread the call is
        // wrapped in an OosC(1) task and posted through ThreadPool.runUITask.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            eUq.xs(msg);
        } else {
            ThreadPool.runUITask(new OosC(1) {
                @Override
                public void run() {
                    eUq.xs(msg);
                }
            });
        }
    }

    public void showToastLong(final String msg) {
        // Same thread handling and the same eUq.xs call as showToast.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            eUq.xs(msg);
        } else {
            ThreadPool.runUITask(new OosC(1) {
                @Override
                public void run() {
                    eUq.xs(msg);
                }
            });
        }
    }
}
