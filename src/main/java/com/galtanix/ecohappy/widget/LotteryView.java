/*
 * Paints only through draw(), which locks the SurfaceHolder's canvas, so nothing shows before
 * surfaceCreated, and setPrizes and setLotteryTime redraw at once. startFlags is the shared lock:
 * a centre tap sets it before calling onStartClick, startLottery sets it, and the advance runnable
 * clears it on the last step. startLottery expects setLottery to have named the cell. It then
 * posts advance on the main looper every STEP_MS until the light reaches that cell, and passes the
 * index to onTransferWinning.
 */
package com.galtanix.ecohappy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.jSi;
import com.qq.e.comm.cfg.scda.lBs;

import java.util.ArrayList;
import java.util.List;

/**
 * The debris lottery: a 3x3 grid of cells (index row by row), the middle one the start button
 * with the chances left. A tap on it reports onStartClick unless a draw is running; startLottery()
 * runs the light round the ring and stops on the cell set by setLottery, then reports
 * onTransferWinning. getState() tells the page what the button does now: 1 draw (chances left),
 * 0 a chance for a video (item 1001 below its daily limit), 2 do tasks, 3 all done today.
 */
public class LotteryView extends SurfaceView implements SurfaceHolder.Callback {

    public interface OnStartClickListener {
        void onStartClick();
    }

    public interface OnTransferWinningListener {
        void onTransferWinning(int winIndex);
    }

    /**
     * Border cells in clockwise order from the top-left, so the light circles the ring and never
     * lands on CENTER.
     */
    private static final int[] RING = {0, 1, 2, 5, 8, 7, 6, 3};
    private static final int CENTER = 4;
    private static final long STEP_MS = 80;
    private static final int MIN_STEPS = RING.length * 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();
    private List<jSi> prizes = new ArrayList<>();
    private OnStartClickListener startClickListener;
    private OnTransferWinningListener winningListener;
    private boolean surfaceReady;
    private boolean startFlags;
    private int lotteryTime;
    private int target = -1;
    private int lit = -1;
    private int step;
    private int stopStep;

    /**
     * step counts moves and indexes RING modulo its length, so the light wraps lap after lap.
     * startFlags is cleared before the listener runs, so the centre accepts taps again by then.
     */
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            step++;
            lit = RING[step % RING.length];
            draw();
            if (step < stopStep) {
                handler.postDelayed(this, STEP_MS);
            } else {
                startFlags = false;
                if (winningListener != null) {
                    winningListener.onTransferWinning(target);
                }
            }
        }
    };

    public LotteryView(Context context) {
        this(context, null);
    }

    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        textPaint.setColor(Color.parseColor("#3D3834"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnStartClickListener(OnStartClickListener listener) {
        startClickListener = listener;
    }

    public void setOnTransferWinningListener(OnTransferWinningListener listener) {
        winningListener = listener;
    }

    public void setPrizes(List<jSi> prizes) {
        // A null list becomes empty. The list index equals the cell index, so entry 4 labels the
        // centre button.
        this.prizes = prizes == null ? new ArrayList<jSi>() : prizes;
        draw();
    }

    public void setLotteryTime(int time) {
        lotteryTime = time;
        draw();
    }

    public void updateLotteryTime(int time) {
        setLotteryTime(time);
    }

    public void setStartFlags(boolean started) {
        startFlags = started;
    }

    /**
     * Remaining chances are checked first, so lBs.xs(getContext()) is only consulted when
     * lotteryTime is 0 or less.
     */
    public int getState() {
        if (lotteryTime > 0) {
            return 1;
        }
        lBs store = lBs.xs(getContext());
        if (QGd.Qq() < store.getLuckyDrawMax()) {
            return 0;
        }
        return store.isAllCompleted() ? 3 : 2;
    }

    /** The cell the next draw stops on. */
    public void setLottery(int index) {
        target = index;
    }

    /**
     * stopStep ends the chain on target, since RING[stopStep % 8] is RING[targetStep]. Example:
     * target 5 sits at ring position 3, so stopStep is 16 + 3 = 19, and the light makes 20 moves
     * over about 1.5 s. A target not on the ring leaves targetStep at 0.
     */
    public void startLottery() {
        int targetStep = 0;
        for (int i = 0; i < RING.length; i++) {
            if (RING[i] == target) {
                targetStep = i;
            }
        }
        step = -1;
        stopStep = MIN_STEPS + targetStep;
        startFlags = true;
        // Clearing pending posts first keeps two chains from advancing the same step counter.
        handler.removeCallbacks(advance);
        handler.post(advance);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The grid starts at the top-left with squares a third of the shorter side, so the
            // centre cell spans [size, 2 * size) on both axes. startFlags is set before the
            // callback so that repeated taps are ignored.
            float size = Math.min(getWidth(), getHeight()) / 3f;
            boolean inCenter = event.getX() >= size && event.getX() < size * 2
                    && event.getY() >= size && event.getY() < size * 2;
            if (inCenter && !startFlags && startClickListener != null) {
                startFlags = true;
                startClickListener.onStartClick();
            }
        }
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        draw();
        // Resumes a round interrupted by surfaceDestroyed from its kept step and stopStep.
        if (startFlags && step < stopStep) {
            handler.removeCallbacks(advance);
            handler.post(advance);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        draw();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        handler.removeCallbacks(advance);
    }

    private void draw() {
        // Does nothing before the surface exists or the view is laid out. The finally block posts
        // the canvas even if drawing throws, so the holder is never left locked.
        if (!surfaceReady || getWidth() == 0) {
            return;
        }
        Canvas canvas = getHolder().lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            drawGrid(canvas);
        } finally {
            getHolder().unlockCanvasAndPost(canvas);
        }
    }

    private void drawGrid(Canvas canvas) {
        canvas.drawColor(Color.parseColor("#FFB74D"));
        float size = Math.min(getWidth(), getHeight()) / 3f;
        float gap = size / 20f;
        for (int i = 0; i < 9; i++) {
            float left = (i % 3) * size;
            float top = (i / 3) * size;
            cell.set(left + gap, top + gap, left + size - gap, top + size - gap);
            if (i == CENTER) {
                cellPaint.setColor(Color.parseColor("#F44336"));
            } else {
                cellPaint.setColor(i == lit ? Color.parseColor("#FFEB3B") : Color.WHITE);
            }
            canvas.drawRoundRect(cell, gap * 2, gap * 2, cellPaint);
            String text = i < prizes.size() ? prizes.get(i).xs() : "";
            // ascent is negative, so this centres the text's height on the cell. The centre cell
            // moves its prize text up half a line and writes the chances one line below.
            float y = cell.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, cell.centerX(), i == CENTER ? y - textPaint.getTextSize() / 2 : y, textPaint);
            if (i == CENTER) {
                canvas.drawText("×" + lotteryTime, cell.centerX(), y + textPaint.getTextSize(), textPaint);
            }
        }
    }
}
