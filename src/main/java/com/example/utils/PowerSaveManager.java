/*
 * Helper that attaches to a fragment's lifecycle and dims the current activity's window.
 */
package com.example.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.view.WindowManager;

import com.example.bdmap.MyLifeCycleManager;
import com.qq.e.comm.cfg.scda.PaL;
import com.qq.e.comm.cfg.scda.oIe;

public class PowerSaveManager extends MyLifeCycleManager {
    public Fragment fragment;

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
        attachLifecycle(fragment);
    }


    public void setActivityBrightness(Activity activity){
        // Passes oIe.No to PaL.xs().xs before dimming; 50 maps to 50/255, about 0.196.
        PaL.xs().xs(oIe.No);
        //设置屏幕亮度为50(范围0-255)
        setScreenBrightness(activity,50);
    }

    /**
     * 实现屏幕的亮度设置
     *
     * @param brightness 传入的屏幕亮度(0-255), -1 表示跟随系统
     */
    public void setScreenBrightness(Context context, int brightness) {
        // The context must be an Activity or the cast throws. Brightness is a fraction of 255: 0
        // or below is raised to 1 (about 0.004), and values above 255 are not capped.
        Window window = ((Activity)context).getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (brightness == -1) {
            attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            brightness = brightness <= 0 ? 1 : brightness;
            attributes.screenBrightness = brightness / 255f;
        }
        // Writing the attributes back with setAttributes makes the change take effect, for this
        // window only.
        window.setAttributes(attributes);
    }
}
