/*
 * The overloads are split by argument type: xs(5) sets the mood, while xs(5L) sets the date, so a
 * date held in an int goes to the mood. Fields that were never set read as 0.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Bus event of RecordMoodDialog's confirm, read by SportsDiaryFragment: the diary day's date,
 * its position in the list and the mood picked (1..5). Setters xs(long) date, pR(int) position,
 * xs(int) mood; getters xs() date, RA() position, pR() mood.
 */
public class mTu {

    private long date;
    private int position;
    private int mood;

    public void xs(long date) {
        this.date = date;
    }

    public void pR(int position) {
        this.position = position;
    }

    public void xs(int mood) {
        this.mood = mood;
    }

    public Long xs() {
        return date;
    }

    public int RA() {
        return position;
    }

    public int pR() {
        return mood;
    }
}
