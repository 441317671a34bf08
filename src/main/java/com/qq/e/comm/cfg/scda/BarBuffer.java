/*
 * Turns the entries of a BarDataSet into rectangles, each stored as four consecutive floats (left,
 * top, right, bottom) in the inherited buffer. Set barWidth and inverted first, then call feed.
 * feed walks the entries, computes one rectangle per plain bar or per stack segment, and passes
 * each to addBar, which advances bufferIndex by four. feed finishes by calling reset() from the
 * superclass.
 */
package com.qq.e.comm.cfg.scda;

import com.github.mikephil.charting.data.BarEntry;

public class BarBuffer extends DataBuffer<BarDataSet> {
    public boolean inverted = false;
    public float barWidth = 1.0F;
    public boolean stacked = false;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size);
        this.stacked = containsStacks;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    /**
     * Each call writes four floats starting at bufferIndex, so the buffer must have room for four
     * more values.
     */
    public void addBar(float left, float top, float right, float bottom) {
        float[] fArr = this.buffer;
        int i = this.bufferIndex;
        this.bufferIndex = i+1;
        fArr[i] = left;
        fArr = this.buffer;
        i = this.bufferIndex;
        this.bufferIndex = i+1;
        fArr[i] = top;
        float[] fArr2 = this.buffer;
        i = this.bufferIndex;
        this.bufferIndex = i+1;
        fArr2[i] = right;
        fArr2 = this.buffer;
        i = this.bufferIndex;
        this.bufferIndex = i+1;
        fArr2[i] = bottom;
    }

    public void feed(BarDataSet data) {
        // Only the first entry count times phaseX entries are fed; with 10 entries and phaseX 0.5,
        // indices 0 to 4 are used.
        float size = data.getEntryCount() * this.phaseX;
        float barWidthHalf = this.barWidth / 2.0f;
        for (int j = 0; ((float) j) < size; j++) {
            BarEntry e = data.getEntryForIndex(j);
            if (e != null) {
                float left;
                float right;
                float x = e.getX();
                float y = e.getY();
                float[] vals = e.getYVals();
                if (!this.stacked || vals == null) {
                    left = x - barWidthHalf;
                    right = x + barWidthHalf;
                    float bottom = 0.0f;
                    float top = 0.0f;
                    // Inverted swaps the side the value lands on: y = 5 gives bottom 5 and top 0
                    // instead of top 5 and bottom 0.
                    if (this.inverted) {
                        bottom = y >= 0.0f ? y : 0.0f;
                        top = y <= 0.0f ? y : 0.0f;
                    } else {
                        if (y >= 0.0f) {
                            top = y;
                        }
                        if (y <= 0.0f) {
                            bottom = y;
                        }
                    }
                    // Only the non-zero edge is scaled by phaseY; in the inverted y = 5 case top
                    // is 0, so bottom becomes 5 times phaseY.
                    if (top > 0.0f) {
                        top *= this.phaseY;
                    } else {
                        bottom *= this.phaseY;
                    }
                    addBar(left, top, right, bottom);
                } else {
                    // Positive values stack up from zero and negative ones up from minus the
                    // negative sum; for vals {2, -1, 3} with a negative sum of 1, the segments are
                    // 0..2, -1..0 and 2..5.
                    float posY = 0.0f;
                    float negY = -e.getNegativeSum();
                    float yStart = 0.0f;
                    for (float aVals : vals) {
                        float stackY;
                        if (aVals == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                            // a zero value overlapping a non-zero bar
                            stackY = aVals;
                            yStart = aVals;
                        } else if (aVals >= 0.0f) {
                            stackY = posY;
                            yStart = posY + aVals;
                            posY = yStart;
                        } else {
                            stackY = negY;
                            yStart = negY + Math.abs(aVals);
                            negY += Math.abs(aVals);
                        }
                        left = x - barWidthHalf;
                        right = x + barWidthHalf;
                        // The larger of stackY and yStart becomes the top and the smaller the
                        // bottom, reversed when inverted.
                        float top2 = this.inverted ? stackY <= yStart ? stackY : yStart : stackY >= yStart ? stackY : yStart;
                        float bottom2 = this.inverted ? stackY >= yStart ? stackY : yStart : stackY <= yStart ? stackY : yStart;
                        addBar(left, top2 * this.phaseY, right, bottom2 * this.phaseY);
                    }
                }
            }
        }
        reset();
    }

    public void setDataSetIndex(int index) {
    }
}
