/*
 * Collects the dialog's settings in public fields through chained setters that each return this.
 * ResultDialog then reads those fields in apply, and reads them again live when the buttons are
 * clicked. The dialog keeps a reference to its KUw, so setters called after xs() change which
 * listener is used and how much is credited, but the texts stay as they are until apply runs
 * again. A double tap goes from watchVideoToDouble through RvB to OosC.run and then onVideoDone,
 * while the next button goes through close. iL() detaches the video presenter when the dialog is
 * released.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Builder of the game pages' result dialog (MamF): new KUw(activity, type) with type 100 the coin
 * result (coins, "watch a video to double", the next-step text) and 101 the game (gift) dialog
 * (another round); xs() builds it, update(dialog) applies the settings to one already built.
 * Closing tells the screen Ty(type); the double button plays a reward video (RvB) and then tells the
 * screen xs(multiple, coins, extra coins, true); a click on that video's ad tells adClickListener.
 */
public class KUw {
    /**
     * Ad space passed to RvB for the reward video behind the double button.
     */
    public static final long DOUBLE_AD_SPACE = 131072L;

    public Activity activity;
    public int type;
    public int coin;
    public boolean canDouble;
    /**
     * Used when iL(int) is never called: the button reads "x2" and onVideoDone multiplies the
     * coins by 2.
     */
    public int multiple = 2;
    public MamF.xs listener;
    public DialogHost.Listener adClickListener;
    public int nextTextRes;
    public int extraCoin;
    public int extraTimes;
    public int style;
    public double pieces;
    public double piecesProgress;
    public String adScene = "";
    public String adPage = "";
    public Map<String, String> eventParams = new HashMap<>();

    public KUw(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * The overloads are chosen by argument type: xs(50) sets coin, while xs(50.0) goes to
     * xs(double) and sets pieces instead.
     */
    public KUw xs(int coin) { this.coin = coin; return this; }

    public KUw xs(double pieces) { this.pieces = pieces; return this; }

    public KUw pR(double piecesProgress) { this.piecesProgress = piecesProgress; return this; }

    public KUw RA(boolean canDouble) { this.canDouble = canDouble; return this; }

    public KUw iL(int multiple) { this.multiple = multiple; return this; }

    public KUw xs(MamF.xs listener) { this.listener = listener; return this; }

    public KUw dr(int nextTextRes) { this.nextTextRes = nextTextRes; return this; }

    public KUw kE(int extraCoin) { this.extraCoin = extraCoin; return this; }

    public KUw vx(int extraTimes) { this.extraTimes = extraTimes; return this; }

    public KUw Hr(int style) { this.style = style; return this; }

    public KUw xs(String adScene, String adPage) { this.adScene = adScene; this.adPage = adPage; return this; }

    public KUw xs(Map<String, String> eventParams) {
        // A null argument keeps the current map, so this field never becomes null through this
        // setter.
        if (eventParams != null) {
            this.eventParams = eventParams;
        }
        return this;
    }

    /**
     * Each call builds a new dialog that holds this KUw object itself, not a snapshot of its
     * values.
     */
    public MamF xs() {
        ResultDialog dialog = new ResultDialog(activity);
        dialog.apply(this);
        return dialog;
    }

    /** Applies these settings (all but the screen, its ad-click listener and event params) to a dialog built before. */
    public MamF update(MamF dialog) {
        if (dialog instanceof ResultDialog) {
            ResultDialog d = (ResultDialog) dialog;
            // These three are taken over from the old dialog's config, so whatever this builder
            // held for them is overwritten. A dialog that is not a ResultDialog is returned
            // unchanged.
            listener = d.config.listener;
            adClickListener = d.config.adClickListener;
            eventParams = d.config.eventParams;
            d.apply(this);
        }
        return dialog;
    }

    /** The dialog itself. */
    public static class ResultDialog extends Dialog implements MamF, lgB {
        /**
         * Replaced on every apply; the button handlers read listener, multiple and coin from it at
         * click time.
         */
        public KUw config;
        public TextView title;
        public Button doubleButton;
        public Button nextButton;
        public RvB videoPresenter;
        /**
         * Cleared by apply and set by onVideoDone; it stops one video from crediting twice.
         */
        public boolean doubled;

        public ResultDialog(Activity activity) {
            super(activity);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            root.setBackgroundColor(Color.WHITE);
            // 16 dp converted to pixels; for example, at density 2.0 the padding is 32 px on each
            // side.
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            title = new TextView(activity);
            title.setTextSize(18);
            title.setGravity(Gravity.CENTER);
            doubleButton = new Button(activity);
            nextButton = new Button(activity);
            root.addView(title);
            root.addView(doubleButton);
            root.addView(nextButton);
            setContentView(root);
            // getWindow() can be null, so the transparent background is set only when a window
            // exists.
            if (getWindow() != null) {
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Back and outside taps do not dismiss, so apart from iL() the only way out is
            // close(), which also notifies Ty.
            setCancelable(false);
            doubleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    watchVideoToDouble();
                }
            });
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
        }

        public void apply(KUw config) {
            this.config = config;
            // Reset so that a dialog re-applied through update can be doubled again.
            doubled = false;
            Activity activity = config.activity;
            // Only 101 gives the game layout; every other type, 100 included, takes the
            // coin-result branch.
            if (config.type == 101) {
                title.setText("再来一局，赢取更多金币");
                doubleButton.setVisibility(View.GONE);
                nextButton.setText("好的");
            } else {
                title.setText("恭喜获得 " + config.coin + " 金币");
                // For example, canDouble true with coin 0 still hides the button; doubling needs
                // both conditions.
                boolean showDouble = config.canDouble && config.coin > 0;
                doubleButton.setVisibility(showDouble ? View.VISIBLE : View.GONE);
                doubleButton.setText("看视频金币翻" + config.multiple + "倍");
                // A nextTextRes of 0 means no resource was set, and the fixed fallback text is
                // used instead.
                nextButton.setText(config.nextTextRes != 0 ? activity.getString(config.nextTextRes) : "知道了");
            }
        }

        /** Plays a reward video; when it is done, the screen doubles the coins. */
        public void watchVideoToDouble() {
            // Without a listener there is nowhere to credit the coins, so the tap does nothing.
            if (doubled || config.listener == null) {
                return;
            }
            Activity activity = config.activity;
            // Created on the first tap and reused afterwards. A non-FragmentActivity host passes
            // null to RvB. Attaching this dialog routes the ad callbacks to onAdClick.
            if (videoPresenter == null) {
                videoPresenter = new RvB(activity instanceof FragmentActivity ? (FragmentActivity) activity : null,
                        DOUBLE_AD_SPACE, config.adScene, config.adPage);
                videoPresenter.attachView(this);
            }
            OosC reward = new OosC(1) {
                @Override
                public void run() {
                    // The reward callback only forwards to onVideoDone, which guards against
                    // repeat calls.
                    onVideoDone();
                }

                /** No video could play: nothing doubles and the button stays. */
                @Override
                void onFailed() {
                }
            };
            videoPresenter.xs(activity, reward);
        }

        public void onVideoDone() {
            if (doubled) {
                return;
            }
            doubled = true;
            doubleButton.setVisibility(View.GONE);
            // The screen gets the multiple, the base coins, the extra coins and true. The title
            // shows the product, for example 50 coins times 2 gives 100.
            config.listener.xs(config.multiple, config.coin, config.extraCoin, true);
            title.setText("恭喜获得 " + config.coin * config.multiple + " 金币");
        }

        public void close() {
            // The dialog is dismissed before the screen hears Ty(type), so the screen's handler
            // runs with the dialog already closed.
            dismiss();
            if (config.listener != null) {
                config.listener.Ty(config.type);
            }
        }

        @Override
        public void Hr() {
        }

        @Override
        public void iL() {
            // Detaching first stops the presenter from calling back into a dialog that is going
            // away; dismiss is only called while the dialog is showing.
            if (videoPresenter != null) {
                videoPresenter.detachView();
            }
            if (isShowing()) {
                dismiss();
            }
        }

        @Override
        public void onAdLoad(String sceneId) {
        }

        @Override
        public void onAdClick(String sceneId) {
            if (config.adClickListener != null) {
                // The listener always receives 0, whatever sceneId the click came with.
                config.adClickListener.onAdClicked(0);
            }
        }

        @Override
        public void onFullscreenAdShow(String sceneId) {
        }
    }
}
