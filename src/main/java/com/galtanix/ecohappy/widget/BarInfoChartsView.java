/*
 * setTitles and setData store their values and invalidate. onDraw then lays out the titles, seven
 * day slots and their labels from the view's current size each time, scaling bar heights to the
 * largest entry.
 */
package com.galtanix.ecohappy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * A week bar chart of the walk page: a title and a subtitle at the top, then one bar per day
 * (x = index into DAY_LABELS, Monday first), scaled to the largest value, in the given colour.
 */
public class BarInfoChartsView extends View {

    public static final String[] DAY_LABELS = {"一", "二", "三", "四", "五", "六", "日"};

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence title = "";
    private CharSequence subtitle = "";
    private List<BarEntry> entries = new ArrayList<>();

    public BarInfoChartsView(Context context) {
        this(context, null);
    }

    public BarInfoChartsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#3D3834"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTitles(String title, CharSequence subtitle) {
        // Nulls become empty strings, so onDraw can call toString without a check.
        this.title = title == null ? "" : title;
        this.subtitle = subtitle == null ? "" : subtitle;
        invalidate();
    }

    public void setData(List<BarEntry> entries, int color) {
        // The list is kept as given, not copied, so the caller's later changes show on the next
        // redraw.
        this.entries = entries == null ? new ArrayList<BarEntry>() : entries;
        barPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 160 dp by default; resolveSize lets an exact or smaller parent size win.
        int height = (int) (160 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getTextSize();
        canvas.drawText(title.toString(), 0, textHeight, textPaint);
        if (!TextUtils.isEmpty(subtitle)) {
            String sub = subtitle.toString();
            // Right-aligned on the same baseline as the title.
            canvas.drawText(sub, getWidth() - textPaint.measureText(sub), textHeight, textPaint);
        }
        // Bars fill the band from two text heights below the top to one and a half text heights
        // above the bottom, leaving room for the titles and day labels.
        float top = textHeight * 2;
        float bottom = getHeight() - textHeight * 1.5f;
        float slot = getWidth() / (float) DAY_LABELS.length;
        float max = 0f;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        for (BarEntry entry : entries) {
            int day = (int) entry.getX();
            // Skips x values outside 0-6. It also skips every bar when the largest value is 0 or
            // less, which would otherwise divide by zero.
            if (day < 0 || day >= DAY_LABELS.length || max <= 0f) {
                continue;
            }
            // Bars are half a slot wide and centred: with a slot of 100, day 2 gives left 225 and
            // right 275.
            float left = day * slot + slot / 4;
            // A value equal to max reaches top, and half of max reaches halfway between bottom and
            // top.
            float barTop = bottom - (bottom - top) * entry.getY() / max;
            canvas.drawRect(left, barTop, left + slot / 2, bottom, barPaint);
        }
        for (int i = 0; i < DAY_LABELS.length; i++) {
            // Each label is centred in its slot, with its baseline a third of a text height above
            // the bottom.
            float x = i * slot + (slot - textPaint.measureText(DAY_LABELS[i])) / 2;
            canvas.drawText(DAY_LABELS[i], x, getHeight() - textHeight / 3, textPaint);
        }
    }
}
