package com.qq.e.comm.cfg.scda;

/**
 * Bus event of AddWeightDialog's confirm, read by SportsDiaryFragment: the diary day's date, the
 * weight entered and the row's position in the list. Setters xs(long) date, xs(float) weight,
 * xs(int) position; getters xs() date, RA() weight, pR() position.
 */
public class ghZ {

    private long date;
    private float weight;
    private int position;

    public void xs(long date) {
        this.date = date;
    }

    public void xs(float weight) {
        this.weight = weight;
    }

    public void xs(int position) {
        this.position = position;
    }

    public Long xs() {
        return date;
    }

    public float RA() {
        return weight;
    }

    public int pR() {
        return position;
    }
}
