/*
 * Builds a custom toast view from layout_reward_toast, with its logo image taken from ZDf.pR and a
 * message TextView kept for later text. initTN reaches into the Toast's private mTN object by
 * reflection. It changes mTN's window flags and animation, fetches its show and hide methods, and
 * sets its mNextView from the toast's own view.
 */
package com.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentetec.xy.R;
import com.qq.e.comm.cfg.scda.ZDf;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class RewardToast {

    public Context mContext;
    public View mView;
    public TextView mTextView;
    public Toast toast;


    public boolean isShow = false;
    public Object mTN;
    public Method show;
    public Method hide;
    public WindowManager.LayoutParams params;

    public RewardToast(Context context) {
        this.mContext = context;
        // toast is always null at this point in construction, so every instance makes a new Toast.
        if (toast == null) {
            toast = new Toast(mContext);
        }
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_reward_toast, null);
        ImageView logo = mView.findViewById(R.id.iv_logo);
        logo.setImageDrawable(ZDf.pR);
        mTextView = mView.findViewById(R.id.tv_message);
    }


    public void show(String msg) {
    }


    public void hide() {
    }

    private void initTN() {
        // A missing field or method lands in the outer catch and leaves the later fields unset; a
        // missing show method alone is ignored.
        try {
            //获取mTN字段
            Field tnField = toast.getClass().getDeclaredField("mTN");
            tnField.setAccessible(true);
            mTN = tnField.get(toast);
            //获取mTN中的窗口参数
            Field paramsField = mTN.getClass().getDeclaredField("mParams");
            paramsField.setAccessible(true);
            params = (WindowManager.LayoutParams) paramsField.get(mTN);
            //窗口不获取焦点、不拦截窗口外的触摸
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            //通过反射获取mTN里面的show()和hide()方法
            try {
                show = mTN.getClass().getDeclaredMethod("show");
            } catch (Exception e) {
            }
            // hide is looked up with getMethod, which finds only public methods, unlike the
            // getDeclaredMethod used for show.
            hide = mTN.getClass().getMethod("hide");
            if (params != null) {
                //去掉窗口动画
                params.windowAnimations = -1;
            }
            //把toast的view设置到mNextView字段
            Field nextViewField = mTN.getClass().getDeclaredField("mNextView");
            nextViewField.setAccessible(true);
            nextViewField.set(mTN, toast.getView());
        } catch (Exception e) {

        }
    }


}
