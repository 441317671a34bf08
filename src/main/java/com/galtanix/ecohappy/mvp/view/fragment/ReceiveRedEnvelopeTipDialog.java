/*
 * Shows a full-screen tip dialog whose back-key press is consumed. The dialog dismisses itself
 * after a delay taken from its arguments, calling an optional timeout listener first. The Builder
 * writes the tip text and delay into the argument Bundle. initView reads them back and starts a
 * single delayed RxJava emission that is delivered on the main thread. onDestroyView disposes that
 * subscription if it is still active, so the callback cannot run for a destroyed view. onStart
 * stretches the window to fill its parent with no decor padding, and onViewCreated drops the title
 * bar before the base class continues.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.galtanix.ecohappy.R;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReceiveRedEnvelopeTipDialog extends BaseMvpDialogFragment {

    /**
     * Holds the subscription started in initView; it is disposed in onDestroyView when still
     * active.
     */
    public Disposable timerDisposable;
    /**
     * May stay null. When set, it is called once on the main thread when the delay ends, before
     * the dialog dismisses.
     */
    public OnTimeoutListener listener;
    /**
     * The field starts at 0, and initView replaces it from the arguments. With no arguments at all
     * it stays 0, and the timer fires at once.
     */
    public long delayMillis;
    public String tipText;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_receive_red_envelope_tip;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView(View view) {
        ImmersionBar.with(this).init();

        Bundle args = getArguments();
        if (args != null) {
            // The Builder stores k_delay only when it is positive, so a zero or negative builder
            // value falls back to 2000 ms here. For example, a builder delay of 0 gives a 2-second
            // dialog.
            delayMillis = args.getLong("k_delay", 2_000L);
            tipText = args.getString("k_tip", "");
        }

        if (!TextUtils.isEmpty(tipText)) {

        }

        // Returning true for the back key's ACTION_DOWN consumes that event. Every other key
        // event, including the back ACTION_UP, returns false and gets default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                return false;
            }
        });

        // just emits one placeholder item, and delay holds it for delayMillis on RxJava's
        // computation scheduler. observeOn moves delivery to the main thread, because the callback
        // calls the listener and dismisses the fragment.
        timerDisposable = Observable.just("")
                .delay(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (listener != null) {
                            listener.onTimeout();
                        }
                        // dismissAllowingStateLoss is used because the timer can fire after the
                        // host has saved its state, where a plain dismiss would throw.
                        dismissAllowingStateLoss();
                    }
                });
    }

    @Override
    public void createPresenter(List<BasePresenter> list) {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        // Disposing before super cancels a pending timer, so neither the listener nor the
        // dismissal runs after the view is torn down.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT in both dimensions plus zero decor padding makes the dialog window cover
        // its whole parent. This runs after super.onStart, when getDialog().getWindow() is
        // available.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content is added, so this call
        // comes before super.onViewCreated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置没有标题栏
        super.onViewCreated(view, savedInstanceState);
    }

    public void setListener(OnTimeoutListener listener) {
        this.listener = listener;
    }

    public interface OnTimeoutListener {
        void onTimeout();
    }

    public static class Builder {

        public String tipText;
        public long delayMillis;

        /**
         * Only non-empty text and positive delays are written. Missing keys let initView apply its
         * defaults of an empty tip and 2000 ms. The Bundle is always set, even when empty.
         */
        public ReceiveRedEnvelopeTipDialog build() {
            ReceiveRedEnvelopeTipDialog dialog = new ReceiveRedEnvelopeTipDialog();
            Bundle args = new Bundle();
            if (!TextUtils.isEmpty(tipText)) {
                args.putString("k_tip", tipText);
            }
            if (delayMillis > 0) {
                args.putLong("k_delay", delayMillis);
            }
            dialog.setArguments(args);
            return dialog;
        }
    }

}
