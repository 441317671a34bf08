/*
 * Keeps the data list and the selected index. onDraw centres the selected entry and paints up to
 * two neighbours on each side, in rows a fifth of the height. Drags and both setSelected overloads
 * change the selection through select(), the only place the listener is called.
 */
package com.galtanix.ecohappy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker of the step target: the selected entry in the middle, its neighbours
 * above and below; dragging moves the selection and reports it to the OnSelectListener.
 * setSelected(key) selects the entry whose key (Pickers.getShowId) matches.
 */
public class PickerScrollView extends View {

    public interface OnSelectListener {
        void onSelect(Pickers pickers);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Pickers> data = new ArrayList<>();
    private int selected;
    private float lastY;
    private float moved;
    private OnSelectListener listener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<Pickers> data) {
        this.data = data == null ? new ArrayList<Pickers>() : data;
        // Starts mid-list, e.g. 7 entries select index 3, without calling the listener.
        selected = this.data.size() / 2;
        invalidate();
    }

    /**
     * With no matching key, the selection stays as it was.
     */
    public void setSelected(String showId) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getShowId().equals(showId)) {
                select(i);
                return;
            }
        }
    }

    public void setSelected(int index) {
        select(index);
    }

    public Pickers getSelected() {
        return data.isEmpty() ? null : data.get(selected);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Out-of-range indices are ignored; a valid one notifies the listener even if it is already
     * selected.
     */
    private void select(int index) {
        if (index < 0 || index >= data.size()) {
            return;
        }
        selected = index;
        invalidate();
        if (listener != null) {
            listener.onSelect(data.get(index));
        }
    }

    private float rowHeight() {
        // max(1, ...) keeps rows above zero height before layout.
        return Math.max(1, getHeight()) / 5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                moved = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                moved += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down makes moved positive and selects earlier entries. The cast
                // truncates, so a part row stays in moved. Example: 40 px rows and moved 95 give 2
                // rows with 15 px left, and index 5 becomes 3, clamped to the list ends.
                int rows = (int) (moved / rowHeight());
                if (rows != 0) {
                    moved -= rows * rowHeight();
                    select(Math.max(0, Math.min(data.size() - 1, selected - rows)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        for (int i = Math.max(0, selected - 2); i <= Math.min(data.size() - 1, selected + 2); i++) {
            int distance = Math.abs(i - selected);
            // The selected text is 60% of a row high and its neighbours 45%.
            paint.setTextSize(row * (distance == 0 ? 0.6f : 0.45f));
            paint.setColor(distance == 0 ? Color.BLACK : Color.GRAY);
            float y = centerY + (i - selected) * row - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(String.valueOf(data.get(i).getShowConetnt()), getWidth() / 2f, y, paint);
        }
    }
}
