/*
 * Process-wide holder of the notification icon and title resource ids, plus a flag telling whether
 * the charging animation is on screen. CleanMainActivity sets the resources before starting the
 * service that reads them, and RechargeableAnimActivity sets and clears the flag that the service
 * checks before launching it.
 */
package com.example.model;

import android.content.Context;

public class RechargeableModel {

    public static RechargeableModel instance;
    public boolean shown = false;
    public int titleRes;
    public int iconRes;

    public static RechargeableModel getInstance(Context context){
        if(instance == null){
            synchronized (RechargeableModel.class){
                if(instance == null){
                    instance = new RechargeableModel(context);
                }
            }
        }
        return instance;
    }

    public RechargeableModel(Context context){

    }

    public boolean isShown(){
        return shown;
    }

    public int getIconRes(){
        return iconRes;
    }

    public int getTitleRes(){
        return titleRes;
    }

    public void setShown(boolean shown){
        this.shown = shown;
    }

    public void setResources(int iconRes ,int titleRes ){
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
