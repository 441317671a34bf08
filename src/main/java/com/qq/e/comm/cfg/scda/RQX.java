/*
 * Mutable day record whose overloaded accessors differ only by parameter type: xs() and xs(int)
 * read and set steps, xs(float) sets weight and vx() reads it, RA(int) sets the picture and RA()
 * reads the weekday.
 */
package com.qq.e.comm.cfg.scda;

/**
 * One day of the step database (greenDAO entity StepCountBean, table STEP_COUNT_BEAN, DAO
 * StepCountBeanDao): the day (date, midnight in ms), its day of the week (Calendar.SUNDAY = 1),
 * the steps, the weight entered that day and the mood picture chosen in the sports diary.
 */
public class RQX {

    public Long id;
    public Long date;
    public int dayOfWeek;
    public int step;
    public float weight;
    public int imageId;

    /** Day of the week, Calendar.SUNDAY (1) to Calendar.SATURDAY (7). */
    public int RA() {
        return dayOfWeek;
    }

    /** Sets the mood picture of the day. */
    public void RA(int imageId) {
        this.imageId = imageId;
    }

    /** Steps of the day. */
    public int xs() {
        return step;
    }

    /**
     * The overload is picked by argument type, so an int such as 8000 sets steps here while a
     * float such as 60.5f sets weight.
     */
    public void xs(int step) {
        this.step = step;
    }

    /** Sets the weight entered for the day. */
    public void xs(float weight) {
        this.weight = weight;
    }

    public float vx() {
        return weight;
    }

    /** The day, midnight in ms. */
    public Long pR() {
        return date;
    }
}
