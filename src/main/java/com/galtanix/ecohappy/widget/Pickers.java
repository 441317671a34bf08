/*
 * Immutable: all four values are fixed in the constructor and read only through getters.
 * PickerScrollView draws getShowConetnt and compares getShowId with equals in setSelected.
 */
package com.galtanix.ecohappy.widget;

/**
 * One entry of the step-target picker: the step count shown (showConetnt), its key (showId, the
 * list position), and the charge and the most coins of that target.
 */
public class Pickers {

    private final int showConetnt;
    private final String showId;
    private final int charge;
    private final int maxCoin;

    public Pickers(int showConetnt, String showId, int charge, int maxCoin) {
        this.showConetnt = showConetnt;
        this.showId = showId;
        this.charge = charge;
        this.maxCoin = maxCoin;
    }

    public int getShowConetnt() {
        return showConetnt;
    }

    public String getShowId() {
        return showId;
    }

    public int getCharge() {
        return charge;
    }

    public int getMaxCoin() {
        return maxCoin;
    }
}
