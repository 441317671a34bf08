/*
 * Plain data holder: showCount and showTime are public fields with setters, and both read 0 until
 * they are set.
 */
package com.galtanix.ecohappy.bean;

import com.evvemex.base.framework.BaseEntity;

/**
 * How often and when the retention dialog was last shown (time in milliseconds).
 */
public class RetailStyleBean extends BaseEntity {

    public int showCount;
    public long showTime;

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }
}
