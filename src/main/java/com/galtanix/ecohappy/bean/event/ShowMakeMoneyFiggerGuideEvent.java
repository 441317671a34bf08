/*
 * Bundles an x and y position with a show flag, all set together by the constructor; each value
 * has a public field, a getter and a setter, so a receiver can change any of them after
 * construction.
 */
package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

/**
 * 显示赚钱手势引导
 */
public class ShowMakeMoneyFiggerGuideEvent extends BaseEntity {

    public int xPosition;

    public int yPosition;

    public boolean isShow;

    public ShowMakeMoneyFiggerGuideEvent(int xPosition, int yPosition, boolean isShow) {
        this.xPosition = xPosition;
        this.yPosition = yPosition;
        this.isShow = isShow;
    }

    public int getxPosition() {
        return xPosition;
    }

    public int getyPosition() {
        return yPosition;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Changes only the flag; the stored x and y positions keep their values.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    public void setxPosition(int xPosition) {
        this.xPosition = xPosition;
    }

    public void setyPosition(int yPosition) {
        this.yPosition = yPosition;
    }
}
