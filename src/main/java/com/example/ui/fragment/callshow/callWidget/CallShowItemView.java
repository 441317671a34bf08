/*
 * Renders one call-show item: a cover mask, title, author, like count, battery reading and a row
 * of action buttons whose taps become event objects handed to XZFW.iL().pR. setData binds a
 * ShowListBean and the CallShowDetailAdapter, and updateBtnText compares the item's video URL with
 * the adapter's current one to decide whether the set buttons still act. setVideoPlayerView then
 * attaches a VideoPlayerView whose progress callbacks count finished plays and, on the second
 * play, can reveal the special-people tip. onFinishInflate must run before setData or
 * setVideoPlayerView, because both use the views it looks up; attach and detach refresh labels and
 * stop animations.
 */
package com.example.ui.fragment.callshow.callWidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.manager.ReminderManager;
import com.example.ui.fragment.callshow.SpDataManager;
import com.example.ui.fragment.callshow.callAdapter.CallShowDetailAdapter;
import com.example.ui.fragment.callshow.callEvent.SetCallAnimEvent;
import com.example.ui.fragment.callshow.callEvent.SetCallShowEvent;
import com.example.ui.fragment.callshow.callEvent.ShowFuncClickEvent;
import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.example.ui.fragment.callshow.callMvp.callManager.CallShowDataManager;
import com.example.ui.fragment.callshow.callUtils.ScreenUtils;
import com.example.ui.fragment.callshow.callUtils.SpUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.Wbin;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.gimN;

import java.text.NumberFormat;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 来电秀定制 ------单个View
 */
public class CallShowItemView extends ConstraintLayout implements IMediaPlayer.OnInfoListener, View.OnClickListener {
    /**
     * Supplied by setVideoPlayerView and added into mVideoParent; stays null until then, which
     * showLockAdView tolerates because getViewBlurBitmap returns null for a null view.
     */
    public VideoPlayerView mVideoPlayerView;
    public ImageView mIvMask;
    public View mVideoPreviewGroup;
    public TextView mTvLike;
    public ImageView mIvLike;
    public View mViewAnswer;
    public TextView mTvTitle;
    public TextView mTvAuthor;
    public TextView mBtnSet;
    /**
     * Current like state; set from CallShowDataManager in setData, flipped per tap in onClick, and
     * read later by mLikeRunnable and the like animation callbacks.
     */
    public boolean mLike;
    public View mProgressBar;
    /**
     * Created in onFinishInflate with at most two fraction digits and used only for the like count
     * label.
     */
    public NumberFormat mNumberInstance;
    public MainClassifyReviewResponse.ShowListBean mCallShowData;
    public TranslateAnimation mTranslateAnimation;
    public CallShowDetailAdapter mAdapter;
    public FrameLayout mVideoParent;
    /**
     * True when this item's video URL equals the adapter's current call-show URL; makes the set
     * buttons return before posting an event and keeps the special-people tip from showing.
     */
    public boolean isCurrentCallShow;
    /**
     * Blocks further like taps while the two-stage like animation runs, so mLike cannot flip
     * mid-animation.
     */
    public boolean mIsLikeAnim;
    public ImageView mIvShareTips;
    public View mUnLockAdView;
    public ImageView blurBackground;
    public TextView mBtnSetLock, mBtnSetWallpaper, mBtnSetPre;
    public Context mContext;
    /**
     * Number of times playback passed 99 percent since the last hideSpecialPeopleTips; mPlayFinish
     * latches so each pass counts once, and mShowTips makes the tip fire at most once per count
     * cycle.
     */
    public int mPlayCount;
    public boolean mPlayFinish, mShowTips, mBtnAnim;
    /**
     * Kept so playZoomAnimation and stopZoomAnimation can cancel the running loop; a new set
     * replaces it on each play call.
     */
    public AnimatorSet mZoomAnimationSet;
    /**
     * Writes the final like state after taps settle: onClick removes any pending copy before
     * queuing it again with 500, so rapid toggles leave one queued save or remove that reads mLike
     * when it runs.
     */
    public Runnable mLikeRunnable = () -> {
        if (mLike) {
            CallShowDataManager.getInstance().saveLikeData(mCallShowData);
        } else {
            CallShowDataManager.getInstance().removeLikeData(mCallShowData);
        }
    };
    public LinearLayout ll_reminder_layout;
    public TextView tv_power_value;

    public TextView tv_back, tv_setting_anim;

    public CallShowItemView(Context context) {
        this(context, null);
    }

    public CallShowItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here with null attrs and style 0; the context is kept
     * because the zoom loop only restarts while mContext is non-null.
     */
    public CallShowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public void onFinishInflate() {
        // All lookups below assume the inflated layout holds these ids; a missing btn_share,
        // btn_set_voice, btn_preview, iv_like or tv_unlock would fail at setOnClickListener.
        super.onFinishInflate();

        tv_back = findViewById(R.id.tv_back);
        tv_setting_anim = findViewById(R.id.tv_setting_anim);
        tv_back.setOnClickListener(this);
        tv_setting_anim.setOnClickListener(this);

        ll_reminder_layout = findViewById(R.id.ll_reminder_layout);


        tv_power_value = findViewById(R.id.tv_power_value);
        // Read once at inflate, so the label keeps the level from that moment; for 57 it shows
        // "57%".
        int power = ReminderManager.instance.getBatteryLevel(); //电量
        tv_power_value.setText(String.format("%d", power) + "%");


        mVideoParent = findViewById(R.id.fl_video_parent);
        mIvMask = findViewById(R.id.iv_mask);
        mVideoPreviewGroup = findViewById(R.id.group_video_preview);
        mTvLike = findViewById(R.id.btn_like);
        mIvLike = findViewById(R.id.iv_like);
        mViewAnswer = findViewById(R.id.iv_answer);
        mTvTitle = findViewById(R.id.tv_title);
        mTvAuthor = findViewById(R.id.tv_author);
        mProgressBar = findViewById(R.id.progressBar);
        mBtnSet = findViewById(R.id.btn_set);
        mBtnSetPre = findViewById(R.id.btn_preview_set);
        mBtnSetWallpaper = findViewById(R.id.btn_wallpaper);
        mBtnSetLock = findViewById(R.id.btn_lock);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.btn_set_voice).setOnClickListener(this);
        mBtnSetLock.setOnClickListener(this);
        mBtnSetWallpaper.setOnClickListener(this);
        mBtnSet.setOnClickListener(this);
        mBtnSetPre.setOnClickListener(this);
        findViewById(R.id.btn_preview).setOnClickListener(this);
        findViewById(R.id.iv_like).setOnClickListener(this);
        mIvShareTips = findViewById(R.id.iv_share_tips);
        mTvLike.setOnClickListener(this);
        // The root view also listens, so taps on empty space reach onClick, where the
        // call_show_item branch does nothing.
        setOnClickListener(this);
        mUnLockAdView = findViewById(R.id.rl_unlock_ad_view);
        findViewById(R.id.tv_unlock).setOnClickListener(this);
        blurBackground = findViewById(R.id.blur_background);
        // The default-locale formatter decides decimal and grouping symbols in the like label.
        mNumberInstance = NumberFormat.getNumberInstance();
        mNumberInstance.setMaximumFractionDigits(2);
    }

    public void setVideoPlayerView(VideoPlayerView videoPlayerView) {
        mVideoPlayerView = videoPlayerView;
        // The player fills the parent frame; the share tip is hidden for each newly attached
        // player.
        mVideoParent.addView(mVideoPlayerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (mIvShareTips != null) {
            mIvShareTips.setVisibility(GONE);
        }
        mVideoPlayerView.setOnVideoProgressUpdateListener(new VideoPlayerView.OnVideoProgressListener() {
            @Override
            public void onProgress(float progress, long currentPosition) {
                // While the first-click flag is set, neither the play counter nor the tip
                // advances.
                if (SpDataManager.isFirstClickSetCallShow())
                    return;
                // Example: the first play crosses 0.99 and mPlayCount becomes 1; on the replay,
                // once currentPosition reaches 3000, the tip is requested once because mShowTips
                // latches.
                if (mPlayCount == 1 && currentPosition >= 3000 && !mShowTips) {
                    mShowTips = true;
                    showSpecialPeopleTips();
                }
                // mPlayFinish stays true while progress is above 0.99 and resets when progress
                // drops on the next loop, so each completed play adds exactly one to mPlayCount.
                if (progress > 0.99) {
                    if (!mPlayFinish) {
                        mPlayFinish = true;
                        mPlayCount++;
                    }
                } else {
                    mPlayFinish = false;
                }
            }
        });
        // Restores the set button background and clears the tip, which also zeroes mPlayCount for
        // the new player.
        btnSetShowPlayAnim();
        hideSpecialPeopleTips();
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        switch (what) {
            // The mask stays over the video until the first frame renders; returning false leaves
            // the info unconsumed.
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                showMaskView(false);
                break;
        }
        return false;
    }

    public void setData(boolean showPreview, MainClassifyReviewResponse.ShowListBean showListBean, CallShowDetailAdapter adapter) {
        mCallShowData = showListBean;
        mAdapter = adapter;
        // Passes this view, the cover URL and mIvMask through the gimN chain before any text is
        // bound.
        gimN
                .xs(this)
                .pR()
                .xs(mCallShowData.getCoverUrl())
                .pR_3()
                .xs(mIvMask);


        // Must follow the two assignments above, because updateBtnText returns early without
        // mAdapter and reads mCallShowData's video URL.
        updateBtnText();


        mTvTitle.setText(showListBean.getTitle());
        mTvAuthor.setText(showListBean.getAuthor());


        // Shown in units of ten thousand: 123456 likes gives 12.3456, formatted as "12.35" with
        // the two-digit limit.
        float likeCount = ((float) showListBean.getLikeCount()) / 10000;
        String formatStr = mNumberInstance.format(likeCount);
        // Above 1000 (more than ten million likes) the fraction is dropped: 12345678 gives
        // 1234.5678, cast to 1234, shown with the locale's grouping.
        if (likeCount > 1000) {
            formatStr = mNumberInstance.format((int) likeCount);
        }


        mTvLike.setText(formatStr + "万");
        mLike = CallShowDataManager.getInstance().isLike(showListBean.getVideoUrl());
        // false skips the animation and sets the icon, alpha and scale directly from mLike.
        setLike(false);


        setCallPreviewGroupVisible(showPreview);
    }

    //设置铃声播放时的动画效果
    public void btnSetShowPlayAnim() {
        // Applies the background only when the "sp_show_guide_up" preference is false (it defaults
        // to true) and the first-click flag is clear.
        if (!SpUtils.obtain().getBoolean("sp_show_guide_up", true)
                && !SpDataManager.isFirstClickSetCallShow()) {
            mBtnSet.setBackgroundResource(R.drawable.icon_call_show_btn_bg);
        }
    }

    /**
     * Same two conditions as btnSetShowPlayAnim, applied to the preview set button.
     */
    public void btnPreviewShowPlayAnim() {
        if (!SpUtils.obtain().getBoolean("sp_show_guide_up", true)
                && !SpDataManager.isFirstClickSetCallShow()) {
            mBtnSetPre.setBackgroundResource(R.drawable.bg_btn_set_call_show);
        }
    }

    private void btnPreviewShowStopAnim() {
        mBtnSetPre.setBackgroundResource(R.drawable.bg_btn_set_call_show);
    }

     ////设置取消设置铃声播放时的动画效果
    public void btnSetShowStopAnim() {
        mBtnSet.setBackgroundResource(R.drawable.icon_call_show_btn_bg);
    }

    //空实现
    public void setCallPreviewGroupVisible(boolean show) {
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports every click to VdsAgent before the id dispatch below.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.btn_like || v.getId() == R.id.iv_like) {
            // Taps during the like animation are ignored so the icon and mLike stay in step.
            if (mIsLikeAnim) return;;
            mLike = !mLike;
            setLike(true);
            // Clears the first-like preference on the first tap; later taps find it already false.
            if (SpUtils.obtain().getBoolean("sp_first_like", true)) {
                SpUtils.obtain().save("sp_first_like", false);
            }
            ThreadPool.removeUITaskCallbacks(mLikeRunnable);
            ThreadPool.runUITask(mLikeRunnable, 500);
        } else if (v.getId() == R.id.btn_set || v.getId() == R.id.btn_preview_set) {
            // mBtnAnim is not set anywhere in this class, so this tag depends on outside code
            // setting the public field.
            if (mBtnAnim) {
                VpDZ.xs("CallshowBtnBrClick");
            }
            // The tag is sent when the special-people tip is on screen at the moment of the tap.
            if (findViewById(R.id.tv_special_people_tips).getVisibility() == VISIBLE) {
                VpDZ.xs("ContactIconClick");
            }
            // The first tap clears the first-click flag and resets both button backgrounds, even
            // when the item is already the current call show.
            if (SpDataManager.isFirstClickSetCallShow()) {
                SpDataManager.setIsFirstClickSetCallShow();
                btnSetShowStopAnim();
                btnPreviewShowStopAnim();
            }

            // An item that is already current sends no SetCallShowEvent.
            if (isCurrentCallShow) {
                return;
            }
            // The last argument records whether the tap came from the preview set button rather
            // than btn_set.
            XZFW.iL().pR(new SetCallShowEvent(mCallShowData, true, true, v.getId() == R.id.btn_preview_set));
            hideSpecialPeopleTips();

        } else if (v.getId() == R.id.btn_preview || v.getId() == R.id.call_show_item) {
            //不做处理
        } else if (v.getId() == R.id.btn_wallpaper) {
            // Each action button sends a ShowFuncClickEvent with its own code: wallpaper 0, lock
            // 1, share 2, voice 3, unlock or guide 4.
            XZFW.iL().pR(new ShowFuncClickEvent(0, mCallShowData));
        } else if (v.getId() == R.id.btn_lock) {
            XZFW.iL().pR(new ShowFuncClickEvent(1, mCallShowData));
        } else if (v.getId() == R.id.btn_share) {
            // Sharing also hides the share tip and clears its SpDataManager flag.
            mIvShareTips.setVisibility(GONE);
            SpDataManager.setShowShareFalse();
            XZFW.iL().pR(new ShowFuncClickEvent(2, mCallShowData));
        }else if (v.getId() == R.id.btn_set_voice) {
            XZFW.iL().pR(new ShowFuncClickEvent(3, mCallShowData));
        } else if (v.getId() == R.id.tv_unlock || v.getId() == R.id.iv_guide) {
            XZFW.iL().pR(new ShowFuncClickEvent(4, mCallShowData));
        } else if (v.getId() == R.id.tv_back) {
            // tv_back sends SetCallAnimEvent with true, tv_setting_anim with false.
            XZFW.iL().pR(new SetCallAnimEvent(mCallShowData, true));
        } else if (v.getId() == R.id.tv_setting_anim) {
            XZFW.iL().pR(new SetCallAnimEvent(mCallShowData, false));
        }
    }

    private void setLike(boolean anim) {
        // Only a tap that turns the like on animates: the icon shrinks to zero at half alpha over
        // 300 ms, then swaps to the selected image and overshoots back to full size over 600 ms.
        if (anim && mLike) {
            mIsLikeAnim = true;
            mIvLike.animate().alpha(0.5f).scaleX(0).scaleY(0).setInterpolator(new AccelerateInterpolator()).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    if (mIvLike != null) {
                        // ViewPropertyAnimator keeps its listener across later animate() calls, so
                        // it is cleared before the next stage to avoid this callback firing again.
                        mIvLike.animate().setListener(null);
                        if (mLike) {
                            mIvLike.setImageResource(R.drawable.ic_collect_select);
                            mIvLike.setAlpha(1f);
                            mIvLike.animate().scaleX(1).scaleY(1).setInterpolator(new OvershootInterpolator(4)).setDuration(600).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    if (mIvLike != null) {
                                        // mIsLikeAnim is cleared only here, at the end of the
                                        // second stage, so taps stay blocked for about 900 ms.
                                        mIsLikeAnim = false;
                                        mIvLike.animate().setListener(null);
                                    }
                                }
                            }).start();
                        }
                    }

                }
            }).start();
        } else {
            // Unliking, and binding in setData, reset scale and alpha at once, which also undoes
            // any half-finished animation state.
            mIsLikeAnim = false;
            mIvLike.setAlpha(1f);
            mIvLike.setScaleX(1);
            mIvLike.setScaleY(1);
            mIvLike.setImageResource(mLike ?
                    R.drawable.ic_collect_select : R.drawable.ic_collect_unselcet);
        }
    }

    /**
     * Builds the animation once: a 100-pixel upward move over 200 ms that reverses without end, so
     * the answer icon bobs until stopAnswerAnim cancels it.
     */
    private void startAnswerAnim() {
        if (mViewAnswer == null) return;
        if (mTranslateAnimation == null) {
            mTranslateAnimation = new TranslateAnimation(0, 0, 0, -100);
            mTranslateAnimation.setInterpolator(new AccelerateInterpolator());
            mTranslateAnimation.setDuration(200);
            mTranslateAnimation.setRepeatCount(Animation.INFINITE);
            mTranslateAnimation.setRepeatMode(Animation.REVERSE);
        }
        mViewAnswer.startAnimation(mTranslateAnimation);

        btnPreviewShowPlayAnim();
        btnSetShowStopAnim();
    }

    private void stopAnswerAnim() {
        // Acts only if startAnswerAnim has created the animation; otherwise the button backgrounds
        // are left as they are.
        if (mTranslateAnimation != null) {
            mTranslateAnimation.cancel();
            mViewAnswer.clearAnimation();
            btnPreviewShowStopAnim();
            btnSetShowPlayAnim();
        }
    }

    public MainClassifyReviewResponse.ShowListBean getCallShowData() {
        return mCallShowData;
    }

    public void showMaskView(boolean show) {
        // Waits 200 ms before acting; showing sets full alpha at once, hiding fades the mask out
        // over 100 ms and hides the progress bar.
        postDelayed(() -> {
            if (mIvMask == null) return;
            if (show) {
                mProgressBar.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mProgressBar, VISIBLE);
                mIvMask.setAlpha(1);
            } else {
                mProgressBar.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mProgressBar, GONE);
                mIvMask.animate().alpha(0).setDuration(100).start();
            }
        }, 200);
    }


    public void updateBtnText() {
        // The buttons are looked up again only when both are null.
        if (mBtnSet == null && mBtnSetPre == null) {
            mBtnSet = findViewById(R.id.btn_set);
            mBtnSetPre = findViewById(R.id.btn_preview_set);
        }
        if (mAdapter == null) {
            return;
        }
        // An empty current URL never matches, so with no call show set every item offers the set
        // label.
        if (!TextUtils.isEmpty(mAdapter.getCurrentCallShowUrl()) && TextUtils.equals(mCallShowData.getVideoUrl(), mAdapter.getCurrentCallShowUrl())) {
            mBtnSet.setText(R.string.current_call_show);
            mBtnSetPre.setText(R.string.current_call_show);
            isCurrentCallShow = true;
            btnSetShowStopAnim();
            // A current item also clears the first-click flag and hides the tip, so its set button
            // shows no first-time state.
            SpDataManager.setIsFirstClickSetCallShow();
            hideSpecialPeopleTips();
        } else {
            mBtnSet.setText(R.string.set_call_show);
            mBtnSetPre.setText(R.string.set_call_show);
            isCurrentCallShow = false;
        }
    }

    /**
     * Changes only the state and icon; it neither schedules mLikeRunnable nor calls
     * CallShowDataManager.
     */
    public void unlike() {
        mLike = false;
        mIvLike.setImageResource(R.drawable.ic_collect_unselcet);
    }

    private void showSpecialPeopleTips() {
        // Once the SpDataManager flag is set, later calls return early, so the tip appears at most
        // once while that flag holds.
        if (isCurrentCallShow || SpDataManager.isShowSpecialPeopleTips())
            return;
        SpDataManager.setShowSpecialPeopleTips();
        // Each view is made visible before fading to full alpha over 300 ms.
        findViewById(R.id.iv_special_people_tips_bg).setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(findViewById(R.id.iv_special_people_tips_bg), View.VISIBLE);
        findViewById(R.id.iv_special_people_tips_bg).animate().alpha(1f).setDuration(300).start();
        findViewById(R.id.tv_special_people_tips).setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(findViewById(R.id.tv_special_people_tips), View.VISIBLE);
        findViewById(R.id.tv_special_people_tips).animate().alpha(1f).setDuration(300).start();
        VpDZ.xs("ContactIconShow");
    }

    private void hideSpecialPeopleTips() {
        // Besides hiding both tip views, this restarts play counting, so the tip can again become
        // due after the next replay.
        mPlayCount = 0;
        mShowTips = false;
        mShowTips = false;
        findViewById(R.id.iv_special_people_tips_bg).setVisibility(GONE);
        VdsAgent.onSetViewVisibility(findViewById(R.id.iv_special_people_tips_bg), GONE);
        findViewById(R.id.iv_special_people_tips_bg).animate().alpha(0f);
        findViewById(R.id.tv_special_people_tips).setVisibility(GONE);
        VdsAgent.onSetViewVisibility(findViewById(R.id.tv_special_people_tips), GONE);
        findViewById(R.id.tv_special_people_tips).animate().alpha(0f);

    }
    public Bitmap getViewBlurBitmap(View v, int dstWidth, int dstHeight) {
        if (v == null) return null;
        // Returns null for a null view, a non-positive target size or a missing drawing cache; the
        // sizes are otherwise not used here.
        if (dstWidth <= 0 || dstHeight <= 0) return null;
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bmp = v.getDrawingCache();
        if (bmp == null) return null;
        // The cache bitmap is copied before destroyDrawingCache so the result outlives the view's
        // cache.
        Bitmap bitmap = Bitmap.createBitmap(bmp);
        v.destroyDrawingCache();
        v.setDrawingCacheEnabled(false);
        // The copy is passed to Wbin.xs with the app context and 25, and that call's result is
        // returned.
        bitmap = Wbin.xs(IXaG.getContext(), bitmap, 25);
        return bitmap;
    }
    public void showLockAdView() {

        if (mUnLockAdView == null) return;
        mUnLockAdView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mUnLockAdView, VISIBLE);
        // The video player's current frame is captured as the overlay background; with no player
        // attached, the background is cleared to null.
        Bitmap bitmap = getViewBlurBitmap(mVideoPlayerView,ScreenUtils.getRealScreenSize(IXaG.getContext())[0],ScreenUtils.getRealScreenSize(IXaG.getContext())[1]);
        blurBackground.setImageBitmap(bitmap);
        // The listener consumes every touch, so views under the overlay receive none while it is
        // shown.
        mUnLockAdView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public void hideLockAdView() {
        // Removes the touch consumer so views underneath take touches again.
        if (mUnLockAdView == null) return;
        mUnLockAdView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mUnLockAdView, GONE);
        mUnLockAdView.setOnTouchListener(null);
    }

    public boolean isUnLockAdViewVisible() {
        return mUnLockAdView != null && mUnLockAdView.getVisibility() == VISIBLE;
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the answer animation and clears the tip before the view leaves the window, which
        // also resets the play counter.
        stopAnswerAnim();
        hideSpecialPeopleTips();
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshes labels and the current-item flag on reattach, since the adapter's current call
        // show may have changed while detached.
        updateBtnText();
        if (mAdapter != null) {
            setCallPreviewGroupVisible(mAdapter.isShowPreview());
        }
    }
    public void hideAllPreview() {
        // Hides the preview group and resets both set button backgrounds.
        mVideoPreviewGroup.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mVideoPreviewGroup, GONE);
        btnSetShowStopAnim();
        btnPreviewShowStopAnim();
    }
    public void playZoomAnimation() {
        // Cancelling the previous set first keeps a single zoom loop running on mBtnSet.
        if (mZoomAnimationSet != null) {
            mZoomAnimationSet.cancel();
        }
        mZoomAnimationSet = null;
        // Looks up the button if this runs before onFinishInflate has set it.
        if (mBtnSet==null){
            mBtnSet=(TextView)this.findViewById(R.id.btn_set);
        }

        ObjectAnimator go1 = ObjectAnimator.ofPropertyValuesHolder(mBtnSet,
                PropertyValuesHolder.ofFloat("scaleX", 1F, 1.15F),
                PropertyValuesHolder.ofFloat("scaleY", 1F, 1.15F));
        go1.setDuration(300);
        ObjectAnimator go2 = ObjectAnimator.ofPropertyValuesHolder(mBtnSet,
                PropertyValuesHolder.ofFloat("scaleX", 1.15F, 1F),
                PropertyValuesHolder.ofFloat("scaleY", 1.15F, 1F));
        go2.setDuration(300);
        mZoomAnimationSet = new AnimatorSet();
        // Scales mBtnSet from 1 to 1.15 and back, 600 ms per cycle. The end listener restarts it
        // while mContext is non-null, unless the set was cancelled.
        mZoomAnimationSet.play(go1).before(go2);


        mZoomAnimationSet.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Cleared on each start so a cancel from an earlier cycle cannot block the
                // restart.
                mCanceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // AnimatorSet calls onAnimationCancel before onAnimationEnd, so the end callback
                // sees this flag and does not restart.
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mContext != null && !mCanceled) {
                    animation.start();
                }
            }
        });
        mZoomAnimationSet.start();
    }

    public void stopZoomAnimation() {
        // Cancelling marks the listener's flag, ending the loop after the current run; with no set
        // created this does nothing.
        if (mZoomAnimationSet != null) {
            mZoomAnimationSet.cancel();
        }
    }
}
