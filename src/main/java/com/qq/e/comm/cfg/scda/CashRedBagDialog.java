/*
 * Shows a cash red-bag dialog for a coin reward, picking one of two content layouts by a variant
 * read from the dialog state. After views are bound it fills in the coin count and its money
 * value, sets the title with the user's coin total 500 ms later, and loops a slide-and-fade
 * animation on an image across the close button's width. When an ad container arrives,
 * applyViewState styles the content frame and starts a path or alpha animation chosen by
 * viewState. releaseAnimations stops all three animations.
 */
package com.qq.e.comm.cfg.scda;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.facecm.xy.bean.CashRedBagBean;
import com.facecm.xy.bean.CoinResultAdBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zentetec.common.utils.thread.ThreadPool;
import com.ui.AdContainerView;
import com.ui.BackgroundAlphaView;
import com.ui.LinePathAnimLayout;

/**
 * 现金红包弹窗
 */
public class CashRedBagDialog extends BaseDialog<DialogModel.Params, DialogModel> {

    public final CashRedBagBean cashBean;
    public TextView amountHint;
    public BackgroundAlphaView alphaView;
    public TextView descText;
    public TextView titleText;
    public TextView closeButton;
    public LinePathAnimLayout rootLayout;
    /**
     * 2 selects the second layout and paddings; any other value the default ones. loadVariant
     * overwrites it when state is present.
     */
    public int variant = 1;
    public ImageView animImage;
    public AnimatorSet animatorSet;
    /**
     * Slide distance: close button width minus image width, known only after both views are
     * measured.
     */
    public int translationWidth;
    /**
     * Set only when the view chosen in applyViewState is a LinePathAnimLayout; while null,
     * updateView skips the path animation.
     */
    public LinePathAnimLayout animLayout;
    /*view动画的状态：11为路径动画，12为透明度动画*/
    public int viewState = 11;

    public CashRedBagDialog(CoinResultAdBean coinResultAdBean, DialogHost dialog) {
        super(coinResultAdBean, dialog);
        cashBean = (CashRedBagBean) coinResultAdBean;
    }

    @Override
    public int getLayoutVariantId() {
        if (variant == 2) {
            return R.layout.dialog_cash_red_bag_variant_2;
        } else {
            return R.layout.dialog_cash_red_bag_variant;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_red_bag;
    }

    @Override
    public void loadVariant() {
        super.loadVariant();
        // With no state, variant keeps its initial 1 and the default layout is used.
        if (state != null) {
            variant = ((DialogModel.Params) state).getVariant();
        }
    }

    @Override
    public Class<DialogModel> getBeanClass() {
        return DialogModel.class;
    }

    @Override
    public void populateViews() {
        super.populateViews();
        descText.setText(String.format(dialog.getActivity().getString(R.string.cash_red_bag_desc), cashBean.getCoin()));
        //积分换算为金额
        double money = CoinConverter.convert(cashBean.getCoin());
        //已经得到多少钱：x元
        amountHint.setText(Html.fromHtml("（≈ " + money + "<b>元</b>）"));
        //延迟500毫秒更新标题
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread half a second later and reads the coin total at that
                // moment, not at populate time.
                titleText.setText(String.format(dialog.getActivity().getString(R.string.get_red_bag_title), UserInfoManager.getInstance().getCoins()));
            }
        }, 500);
        startAnimations();
    }

    /**
     * 实现向右侧划入动画
     */
    public final void startAnimations() {
        // Widths are read inside post so that layout has run; read directly they would still be 0.
        closeButton.post(new Runnable() {
            @Override
            public void run() {
                translationWidth = closeButton.getMeasuredWidth();
                // The nested post measures the image after the button so both widths exist before
                // subtracting. Example: a 300 px button and a 60 px image give a 240 px slide.
                animImage.post(new Runnable() {
                    @Override
                    public void run() {
                        int measuredWidth = animImage.getMeasuredWidth();
                        translationWidth -= measuredWidth;
                        //实现动画，从自己位置，向右侧移动translationWidth距离
                        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(animImage, "translationX", 0, translationWidth);
                        // -1 is ValueAnimator.INFINITE, so the set loops until releaseAnimations
                        // cancels it.
                        translationXAnim.setRepeatCount(-1);
                        translationXAnim.setRepeatMode(ValueAnimator.RESTART);
                        translationXAnim.setDuration(1000);
                        translationXAnim.setInterpolator(new AccelerateInterpolator());

                        // Fades in and out over the same second as the slide, so the image is
                        // brightest mid-way and gone at the end of each pass.
                        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(animImage, "alpha", 0, 1, 0);
                        alphaAnim.setRepeatCount(-1);
                        alphaAnim.setRepeatMode(ValueAnimator.RESTART);
                        alphaAnim.setDuration(1000);
                        alphaAnim.setInterpolator(new AccelerateInterpolator());

                        animatorSet = new AnimatorSet();
                        animatorSet.playTogether(translationXAnim, alphaAnim);
                        animatorSet.start();
                    }
                });
            }
        });
    }

    @Override
    public int[] getPaddings() {
        if (variant == 2) {
            // Five values per variant for the base class; variant 2 differs only in the third and
            // fifth entries.
            return new int[]{85, 0, 59, 0, 9};
        } else {
            return new int[]{85, 0, 30, 0, 4};
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.tv_close) {
            dialog.dismiss();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int getContentWidth() {
        return DisplayUtils.getScreenWidth() - 40;
    }

    @Override
    public int getContentHeight() {
        // 8 less than the content width, so the content is slightly wider than tall.
        return DisplayUtils.getScreenWidth() - 40 - 8;
    }

    @Override
    public void applyViewState(Object statusCode, AdContainerView ad) {
        super.applyViewState(statusCode, ad);
        if (ad != null) {
            // An empty ad container gets a lock background; a filled one is made transparent with
            // color 0.
            boolean empty = ad.isEmpty();
            if (empty) {
                /*显示额外的背景*/
                ad.setBackgroundResource(R.drawable.commercialize_ad_lock_bg);
            } else {
                ad.setBackgroundColor(0);
            }
            //设置广告样式
            ViewGroup targetView;
            // Only variant 2 with a filled ad animates the ad's own inner layout, with
            // rootLayout's padding and radius cleared; every other case animates rootLayout padded
            // by 4 dp with 12 dp corners.
            if (variant == 2) {
                if (empty) {
                    targetView = rootLayout;
                    int px4 = DisplayUtils.dp(4f);
                    rootLayout.setContentPadding(px4, px4, px4, px4);
                    rootLayout.setRadius(DisplayUtils.dp(12f));
                } else {
                    targetView = ad.findViewById(R.id.dlg_ad_page_linear_custom);
                    rootLayout.setContentPadding(0, 0, 0, 0);
                    rootLayout.setRadius(0);
                }
            } else {
                targetView = rootLayout;
                int px4 = DisplayUtils.dp(4f);
                rootLayout.setContentPadding(px4, px4, px4, px4);
                rootLayout.setRadius(DisplayUtils.dp(12f));
            }
            // If the chosen view is another type or null, animLayout keeps its previous value.
            if (targetView instanceof LinePathAnimLayout) {
                animLayout = (LinePathAnimLayout) targetView;
            }
            //动画执行
            updateView();
        }
    }

    @Override
    public void bindViews(ViewGroup rootViewGroup) {
        super.bindViews(rootViewGroup);
        rootLayout = rootViewGroup.findViewById(R.id.linear_content);
        alphaView = rootViewGroup.findViewById(R.id.tv_content_bg);
        descText = rootViewGroup.findViewById(R.id.tv_desc);
        amountHint = rootViewGroup.findViewById(R.id.tv_amount_hint);
        titleText = rootViewGroup.findViewById(R.id.tv_title);
        animImage = rootViewGroup.findViewById(R.id.iv_anim);
        closeButton = rootViewGroup.findViewById(R.id.tv_close);
        // Only the close button is wired here; onClick dismisses for tv_close and hands other ids
        // to the base class.
        closeButton.setOnClickListener(this);
    }

    /**
     * 更新view状态
     */
    public final void updateView() {
        // viewState starts at 11 and this class never changes it, so by default only the path
        // animation runs.
        if (viewState == 11 && animLayout != null) {
            //资源view，使用动画
            animLayout.startPathAnimation();

        }

        //纯自定义view，使用透明度动画背景
        if (viewState == 12) {
            alphaView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(alphaView, View.VISIBLE);
            alphaView.startAlphaAnimation();
        }
    }

    @Override
    public void releaseAnimations() {
        super.releaseAnimations();
        //释放全部动画进程
        if (alphaView != null) {
            // Each reference is null-checked because release can run before views are bound or
            // before the posted code has built animatorSet.
            alphaView.stopAlphaAnimation();
        }
        if (animLayout != null) {
            animLayout.stopPathAnimation();
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
