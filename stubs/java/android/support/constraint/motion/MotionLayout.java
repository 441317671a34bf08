// Stand-in for ConstraintLayout's android.support.constraint.motion.MotionLayout (constraint-layout
// 2.x; the served 1.1.3 has none). Called members only: transitionToStart(), transitionToEnd(),
// setTransitionListener(TransitionListener). It is the ConstraintLayout its layout declares and
// runs the transition's progress between start (0) and end (1), telling the listener as the real
// one does; there is no MotionScene here, so no constraints change with the progress.
package android.support.constraint.motion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

public class MotionLayout extends ConstraintLayout {

    /** MotionLayout's default transition duration. */
    private static final long DURATION_MS = 300;

    /** The state ids reported to the listener (there are no scene ids here). */
    private static final int START_STATE = View.NO_ID;
    /**
     * The real MotionLayout reports the ids of its scene's start and end constraint sets to the
     * listener. This stub always reports -1 for start and -2 for end, so these ids never equal a
     * layout resource id.
     */
    private static final int END_STATE = View.NO_ID - 1;

    private TransitionListener transitionListener;
    private float progress;
    private ValueAnimator animator;

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTransitionListener(TransitionListener listener) {
        this.transitionListener = listener;
    }

    /** Runs the transition back to its start state. */
    public void transitionToStart() {
        animateTo(0f);
    }

    /** Runs the transition to its end state. */
    public void transitionToEnd() {
        animateTo(1f);
    }

    private void animateTo(final float target) {
        if (animator != null) {
            animator.cancel();
        }
        if (progress == target) {
            return;
        }
        final int from = target == 1f ? START_STATE : END_STATE;
        final int to = target == 1f ? END_STATE : START_STATE;
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration((long) (DURATION_MS * Math.abs(target - progress)));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                if (transitionListener != null) {
                    transitionListener.onTransitionChange(MotionLayout.this, from, to, progress);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                if (transitionListener != null) {
                    transitionListener.onTransitionStarted(MotionLayout.this, from, to);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && transitionListener != null) {
                    transitionListener.onTransitionCompleted(MotionLayout.this, to);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /** Told when a transition starts, moves and completes. */
    public interface TransitionListener {
        void onTransitionStarted(MotionLayout motionLayout, int startId, int endId);

        void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress);

        void onTransitionCompleted(MotionLayout motionLayout, int currentId);
    }
}
