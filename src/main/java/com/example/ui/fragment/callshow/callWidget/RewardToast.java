/*
 * Shows a toast with a logo and a message near the top of the screen, one at a time. show sets the
 * text, attaches the inflated view, and uses reflection to reach the toast's internal TN object
 * and change its window parameters. It then calls TN's own show when that method was found, or the
 * ordinary Toast.show otherwise. isShow blocks further show calls until hide runs.
 */
package com.example.ui.fragment.callshow.callWidget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.xy.R;
import com.qq.e.comm.cfg.scda.ZDf;
import com.qq.e.comm.cfg.scda.crK;
import com.qq.e.comm.cfg.scda.vTOL;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class RewardToast {

    public Toast toast;

    public View mView;

    public Object mTN;

    public WindowManager.LayoutParams params;

    public Method show;

    public Method hide;

    public TextView mTextView;

    public Context mContext;

    /**
     * Set true after every show attempt, even one that threw, and cleared only by hide.
     */
    public boolean isShow = false;

    public RewardToast(Context context) {
        this.mContext = context;
        if (this.toast == null) {
            this.toast = new Toast(mContext);
        }
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.layout_reward_toast, null);
        ImageView logoImg = mView.findViewById(R.id.iv_logo);
        logoImg.setImageDrawable(ZDf.pR);
        mTextView = mView.findViewById(R.id.tv_message);
    }

    /**
     * 反射字段mTN
     */
    private void initTN() {
        // Any reflective failure is swallowed, leaving params, show and hide as far as they got. A
        // missing no-argument show is caught on its own, so later steps still run and show() can
        // fall back to Toast.show.
        try {
            Field tnField = toast.getClass().getDeclaredField("mTN");
            tnField.setAccessible(true);
            // 获得TN实例
            mTN = tnField.get(toast);
            //获得WindowManager.LayoutParams类型字段mParams
            Field paramsField = mTN.getClass().getDeclaredField("mParams");
            paramsField.setAccessible(true);
            params = (WindowManager.LayoutParams) paramsField.get(mTN);
            // Plain assignment replaces all of TN's existing window flags with these two. The
            // window cannot take focus, and touches outside it go to the windows behind.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            try {
                show = mTN.getClass().getDeclaredMethod("show");
            } catch (Exception e) {
            }
            hide = mTN.getClass().getMethod("hide");

            // 消除显示隐藏的动画
            if (params != null) {
                params.windowAnimations = -1;
            }
            Field nextViewField = mTN.getClass().getDeclaredField("mNextView");
            nextViewField.setAccessible(true);
            // TN displays the view held in mNextView, so it is pointed at the view that show()
            // attached just before.
            nextViewField.set(mTN, toast.getView());
        } catch (Exception e) {
        }
    }

    public void hide() {
        try {
            // If initTN never ran, hide is null and the resulting exception is printed here, yet
            // isShow is still reset.
            hide.invoke(mTN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isShow = false;
    }

    public void show(String desc) {
        if (isShow || crK.Vf()) {
            return;
        }
        // Only the first occurrence of the two-character word is coloured; for "你好美女" start is 2,
        // and the span covers indices 2 to 4.
        if (desc.contains("美女")) {
            int start = desc.indexOf("美女");
            SpannableString spannableString = new SpannableString(desc);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#C712E3"));
            spannableString.setSpan(foregroundColorSpan, start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTextView.setText(spannableString);
        } else {
            mTextView.setText(desc);
        }
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(mView);

        //修改toast位置（默认位置在页面底部）
        initTN();
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, vTOL.xs(140.0F));

        try {
            if (show != null) {
                show.invoke(mTN);
            } else {
                toast.show();
                VdsAgent.showToast(toast);
            }
        } catch (Exception e) {
        }
        isShow = true;
    }
}
