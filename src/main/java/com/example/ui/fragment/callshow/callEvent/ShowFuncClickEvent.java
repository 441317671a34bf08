/*
 * BaseEntity event carrying an int function code and, optionally, the show-list item it applies
 * to. Both fields are public and can also be read or replaced through the getter and setter pairs.
 */
package com.example.ui.fragment.callshow.callEvent;

import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.evvemex.base.framework.BaseEntity;

public class ShowFuncClickEvent extends BaseEntity {

    public int function;
    public MainClassifyReviewResponse.ShowListBean mCallShowData;

    /**
     * Leaves mCallShowData null, so receivers calling getCallShowData on such events get null.
     */
    public ShowFuncClickEvent(int function) {
        this.function = function;
    }

    public ShowFuncClickEvent(int function, MainClassifyReviewResponse.ShowListBean showListBean) {
        this.function = function;
        this.mCallShowData = showListBean;
    }


    public MainClassifyReviewResponse.ShowListBean getCallShowData() {
        return mCallShowData;
    }

    public void setCallShowData(MainClassifyReviewResponse.ShowListBean callShowData) {
        this.mCallShowData = callShowData;
    }

    public int getFunction() {
        return function;
    }

    public void setFunction(int function) {
        this.function = function;
    }
}
