// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarEntry (one bar: an x position
// and a y value, or a stack of y values). Called members only: new BarEntry(x, y) (the step chart
// presenter) and getX/getY/getYVals/getNegativeSum (the app's copy of the bar buffer, scda.BarBuffer).
package com.github.mikephil.charting.data;

public class BarEntry {

    private final float x;
    private final float y;
    /** The stacked values, or null for a plain bar. */
    private final float[] yVals;
    private final float negativeSum;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
        this.yVals = null;
        // A negative plain bar gets -y here. MPAndroidChart's BarEntry(x, y) leaves the negative
        // sum at 0, since it sums only stacked values.
        this.negativeSum = y < 0f ? -y : 0f;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float[] getYVals() {
        return yVals;
    }

    /** The sum of the magnitudes of the negative values (a positive number or 0). */
    public float getNegativeSum() {
        return negativeSum;
    }

    @Override
    public String toString() {
        return "BarEntry, x: " + x + " y: " + y;
    }
}
