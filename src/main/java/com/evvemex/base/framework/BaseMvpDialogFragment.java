/*
 * Dialog base that adds presenters. Before the parent builds the view, the subclass fills the
 * presenters list in createPresenter and each entry is attached to this fragment. Before the
 * parent unbinds in onDestroyView, every presenter is disposed, detached and removed.
 */
package com.evvemex.base.framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.cfg.scda.eUq;
import com.qq.e.comm.cfg.scda.pfs;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 带Presenter的DialogFragment基类
 */
public abstract class BaseMvpDialogFragment extends BaseDialogFragment implements pfs {

    public List<BasePresenter> presenters;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Presenters must be attached before super.onCreateView, because that call runs initView
        // and initData.
        inintPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        detachPresenter();
        super.onDestroyView();
    }

    /**
     * you should override this method for create you must use xxxpresenter
     */
    public abstract void createPresenter(List<BasePresenter> presenters);

    /**
     * 主动解绑
     */
    public final void detachPresenter() {
        if (presenters != null) {
            // Takes index 0 until the list is empty, so the next createPresenter call starts from
            // no entries.
            while (!presenters.isEmpty()) {
                BasePresenter basePresenter = presenters.get(0);
                basePresenter.dispose();
                basePresenter.detachView();
                presenters.remove(0);
            }
        }
    }

    /**
     * 初始化presenters
     */
    public final void inintPresenter() {
        if (presenters == null) {
            presenters = new ArrayList<>();
        }
        createPresenter(presenters);
        if (presenters != null) {
            for (BasePresenter basePresenter : presenters) {
                basePresenter.attachView(this);
            }
        }

    }

    @Override
    public void showServerApiError() {
    }

    @Override
    public void showToast(String msg) {
        // Passes the message straight to eUq.xs with no thread check, unlike BaseMvpFragment.
        eUq.xs(msg);
    }

}
