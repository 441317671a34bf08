/*
 * Mutable holder for a chosen call-show item, a phone number and a system-sound flag.
 * SpDataManager writes it whole to JSON with Gson and reads it back, so the field names are also
 * the keys in the stored format.
 */
package com.example.ui.fragment.callshow;

import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;

public class CallSetData {

    public MainClassifyReviewResponse.ShowListBean info;
    public String phoneNumber;
    public boolean useSystemSound;

    public MainClassifyReviewResponse.ShowListBean getInfo() {
        return info;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isUseSystemSound() {
        return useSystemSound;
    }

    public void setInfo(MainClassifyReviewResponse.ShowListBean info) {
        this.info = info;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUseSystemSound(boolean useSystemSound) {
        this.useSystemSound = useSystemSound;
    }

}
