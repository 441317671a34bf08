/*
 * Plain holder: the setter stores the caller's lists themselves, and the getters return the live
 * lists, so changes on either side show through. Clearing swaps in new empty lists rather than
 * emptying the old ones, so lists handed out earlier keep their bars.
 */
package com.qq.e.comm.cfg.scda;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * A week of the walk charts, filled by WalkAroundPresenter: the average steps (RA()), the average
 * calories (pR()) and one bar per day for weight (vx()), steps (kE()) and calories (iL()).
 * xs() empties it for a new load.
 */
public class oPc {

    private int averageSteps;
    private float averageCalories;
    private List<BarEntry> weights = new ArrayList<>();
    private List<BarEntry> steps = new ArrayList<>();
    private List<BarEntry> calories = new ArrayList<>();

    public void xs() {
        averageSteps = 0;
        averageCalories = 0f;
        weights = new ArrayList<>();
        steps = new ArrayList<>();
        calories = new ArrayList<>();
    }

    public void xs(int averageSteps, float averageCalories, ArrayList<BarEntry> weights,
                   ArrayList<BarEntry> steps, ArrayList<BarEntry> calories) {
        this.averageSteps = averageSteps;
        this.averageCalories = averageCalories;
        // The lists are stored as given, so a null list is kept and read back as null.
        this.weights = weights;
        this.steps = steps;
        this.calories = calories;
    }

    public int RA() {
        return averageSteps;
    }

    public float pR() {
        return averageCalories;
    }

    public List<BarEntry> vx() {
        return weights;
    }

    public List<BarEntry> kE() {
        return steps;
    }

    public List<BarEntry> iL() {
        return calories;
    }

    /**
     * Prints every bar of all three lists, so the text grows with the week's data.
     */
    @Override
    public String toString() {
        return "oPc{averageSteps=" + averageSteps + ", averageCalories=" + averageCalories
                + ", weights=" + weights + ", steps=" + steps + ", calories=" + calories + '}';
    }
}
