/*
 * Event with one mutable preview flag; the constructor sets it and the accessor pair reads or
 * replaces it.
 */
package com.example.ui.fragment.callshow.callEvent;

public class CallShowPreviewEvent {
    public boolean mShowPreview;

    public CallShowPreviewEvent(boolean showPreview) {
        this.mShowPreview = showPreview;
    }

    public boolean isShowPreview() {
        return mShowPreview;
    }

    public void setShowPreview(boolean showPreview) {
        this.mShowPreview = showPreview;
    }
}
