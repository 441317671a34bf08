/*
 * Plays the opening sequence of a coin reward dialog and shows the coin count passed in its
 * arguments. initView reads the count and measures the centre image to size the upward slide. It
 * then starts an endless light rotation and the open sequence. The open sequence chains steps
 * through listeners: the background grows and fades, and only when that fade ends does the
 * opened-packet image pop in and the content slide up; separately, the close image collapses and
 * the top image expands in its place. The rotation animator is kept in a field so onDestroyView
 * can cancel it, and any tap on the root dismisses the dialog.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class OpenRedPacketFragment extends BaseMvpDialogFragment implements View.OnClickListener {
    public RelativeLayout rlRoot;
    public ImageView ivRedPacketBg;
    public int coinNumber;
    public RelativeLayout rlContent;
    public ImageView ivPacketClose;
    public ImageView ivRotateLight;
    public TextView tvCoinCount;
    public ImageView ivPacketTop;
    public ImageView ivPacketCenter;
    public int translationDistance;
    public ImageView ivOpenedPacket;
    /**
     * Held only so onDestroyView can cancel the endless rotation; it is null before
     * startRotateAnimation runs and after teardown.
     */
    private ObjectAnimator rotateAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_openredpacket;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenter) {

    }

    @Override
    public void initView( View view) {

        // Falls back to 5000 when the arguments carry no coinNumber key.
        coinNumber = getArguments().getInt("coinNumber", 5000);

        // Taps outside the dialog window do not close it; closing goes through the root click
        // handler instead.
        getDialog().setCanceledOnTouchOutside(false);
        rlRoot = view.findViewById(R.id.rl_root);
        // The whole root area is the dismiss target, handled in onClick.
        rlRoot.setOnClickListener(this);
        ivPacketClose = view.findViewById(R.id.iv_open_red_packet);
        ivPacketTop = view.findViewById(R.id.iv_red_packet_top);
        ivPacketCenter = view.findViewById(R.id.iv_red_packet_center);
        ImageView ivOpenedPacketIcon = view.findViewById(R.id.iv_opened_packet);
        ivRedPacketBg = view.findViewById(R.id.iv_red_packet_bg);
        TextView tvPackDesc = view.findViewById(R.id.tv_packet_desc);
        rlContent = view.findViewById(R.id.rl_content);
        tvCoinCount = view.findViewById(R.id.tv_content);
        this.ivOpenedPacket = view.findViewById(R.id.iv_opened_packet_main);
        ivRotateLight = view.findViewById(R.id.iv_rotate_light);

        //这里要测量一下二元素的高度，做动画会用到
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The view has not been laid out yet, so it is measured with an UNSPECIFIED spec in both
        // directions to get its natural height.
        ivPacketCenter.measure(measureSpec, measureSpec);

        int measuredHeight = ivPacketCenter.getMeasuredHeight();
        // Integer division runs first, so a measured height of 100 gives 100 / 3 = 33 and then 66,
        // not 67; startOpenAnimation reads this value, so it must be set before that call.
        translationDistance = measuredHeight / 3 * 2;
        //开始旋转
        startRotateAnimation();
        //开始拆红包动画
        startOpenAnimation();
        //更新金币数量
        tvCoinCount.setText(String.valueOf(coinNumber));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }





    public final void startRotateAnimation() {

        // One full turn every 3600 ms at constant speed, restarting from 0 forever; it only stops
        // when onDestroyView cancels it.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(ivRotateLight, "rotation", 0f, 360f);
        rotation.setDuration(3600L);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatMode(ValueAnimator.RESTART);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator = rotation;
        rotation.start();
    }

    public final void startOpenAnimation() {

        // The background grows from 1x to 1.5x on both axes while fading from half to zero
        // opacity, all over 500 ms, so the three animators run side by side.
        final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(ivRedPacketBg,
                "ScaleX", 1, 1.5F).setDuration(500L);
        final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(ivRedPacketBg,
                "ScaleY", 1, 1.5F).setDuration(500L);
        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ivRedPacketBg,
                "Alpha", 0.5f, 0).setDuration(500L);
        // With a single value the animator starts from the content's current translation; for
        // translationDistance 66 the target is -66 + 20 = -46, a slide up of 46 px that overshoots
        // before settling within 600 ms.
        final ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(rlContent,
                "TranslationY", -translationDistance + 20).setDuration(600L);

        translationYAnimator.setInterpolator(new OvershootInterpolator());

        scaleXAnimator.start();
        scaleYAnimator.start();
        alphaAnimator.start();

        // The listener is added after start, which still works because the end callback fires on a
        // later frame; the opened image and the slide wait for the fade to end.
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ivOpenedPacket.setVisibility(View.VISIBLE);
                // Horizontal pop only: 0.5 to 1, down to 0.8, back to 1 over 400 ms, with the
                // vertical scale left untouched.
                ObjectAnimator coinNumberScaleX = ObjectAnimator.ofFloat(ivOpenedPacket,
                        "ScaleX", 0.5F, 1, 0.8F, 1).setDuration(400L);
                coinNumberScaleX.start();
                //位移动画
                translationYAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        //按钮缩小动画
        ScaleAnimation shrinkScaleAnimation = new ScaleAnimation(1, 1, 1, 0, 0.5f, 0);
        // The shrink above passes pivots in pixels, so with a Y pivot of 0 the close image
        // collapses to zero height toward its top edge over 200 ms, and fill-after keeps it
        // collapsed instead of snapping back.
        shrinkScaleAnimation.setDuration(200L);
        shrinkScaleAnimation.setFillAfter(true);

        // Reverse of the shrink: height grows from 0 to full, pivoted on the view's own bottom
        // edge, with fill-after keeping the final state.
        final ScaleAnimation expandScaleAnimation = new ScaleAnimation(1, 1, 0, 1, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_SELF, 1);
        expandScaleAnimation.setDuration(200L);
        expandScaleAnimation.setFillAfter(true);

        ivPacketClose.startAnimation(shrinkScaleAnimation);
        // getAnimation returns the shrink just started, so the top image is shown and expanded
        // only after the close image has fully collapsed.
        ivPacketClose.getAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivPacketTop.setVisibility(View.VISIBLE);
                ivPacketTop.startAnimation(expandScaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which happens after onCreate, so the
        // custom dialog theme is applied here.
        setStyle(STYLE_NORMAL, R.style.cust_dialog);
    }

    @Override
    public void onDestroyView() {
        // Cancelling the infinite rotation stops it from running on after the view is gone;
        // clearing the field makes a second teardown skip it.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Allowing state loss lets the tap dismiss the dialog even after the host state has been
        // saved, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
