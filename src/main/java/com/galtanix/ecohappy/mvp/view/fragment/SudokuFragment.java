/*
 * Runs a lucky draw dialog whose eight cells light up one at a time until they stop on the prize
 * cell. Opening it sends the scene to the presenter's reportUserBehavior and exchangeCoins. The
 * start button starts an endless spin while extQuota still holds -99, and otherwise asks
 * updatePrizeIndex for the prize at once. The exchange answer in xs stores extQuota and, when a
 * spin is running, sets resultPending and cancels it, so the spin's end handler calls
 * updatePrizeIndex. RA runs the eased final spin to the given cell and calls showCurrentPrize 800
 * ms after it ends; Vf closes the dialog and opens the result page.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.EventUpdateMoney;
import com.galtanix.ecohappy.bean.response.ExCsResponse;
import com.galtanix.ecohappy.mvp.presenter.LuckyTurntablePresenter;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.ixF;
import com.qq.e.comm.cfg.scda.zIw;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格抽奖
 */
public class SudokuFragment extends BaseMvpDialogFragment implements ixF {

    /**
     * Read from the 'ub' argument, and stays null when no arguments were set.
     */
    public String adScene; // 广告位
    /**
     * A value of -99 means no quota has been stored, and the start button spins while it remains.
     * xs stores 0 on failure, or the current quota floored at 0 for the ex_veo_cs scene.
     */
    public int extQuota = -99;
    /**
     * Index of the lit cell, -1 before the first highlight.
     */
    public int highlightedIndex = -1;
    public List<ImageView> cells = new ArrayList<>();
    /**
     * Index 0 is the normal cell image and index 1 the highlighted one.
     */
    public int[] highlightDrawables = {
            R.mipmap.ic_debug_sudoku_game_cell_normal,
            R.mipmap.ic_debug_sudoku_game_cell_highlight
    };
    public ImageView startButton;
    /**
     * Last value of the endless spin, -1 while none has run. RA starts its run from it.
     */
    public int rotation = -1;
    /**
     * Cell RA was asked for, plus the steps from the spin's cell back to 0 when a spin ran. Before
     * KitKat, onResume passes it to RA again.
     */
    public int targetIndex;
    /**
     * Set when xs gets a failed answer or cancels a running spin, so the spin's end handler knows
     * to call updatePrizeIndex.
     */
    public boolean resultPending;
    public ValueAnimator animator;
    public ImageView firstCell, secondCell, thirdCell, fourthCell, fifthCell, sixthCell, seventhCell, eighthCell;
    public LuckyTurntablePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sudoku_game;
    }

    @Override
    public void initView(View rootView) {
        Dialog dialog = getDialog();

        Window window = dialog.getWindow();
        // Fills the screen with a dim backdrop, and the layout params make the dialog window match
        // its parent in both directions.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B2000000")));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        // Touching outside, cancel and the back key are all blocked, so the dialog stays until Vf
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the back key press so it never reaches the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                return false;
            }
        });

        firstCell = rootView.findViewById(R.id.imgv_coin_game_0);
        secondCell = rootView.findViewById(R.id.imgv_coin_game_1);
        thirdCell = rootView.findViewById(R.id.imgv_coin_game_2);
        fourthCell = rootView.findViewById(R.id.imgv_coin_game_3);
        fifthCell = rootView.findViewById(R.id.imgv_coin_game_4);
        sixthCell = rootView.findViewById(R.id.imgv_coin_game_5);
        seventhCell = rootView.findViewById(R.id.imgv_coin_game_6);
        eighthCell = rootView.findViewById(R.id.imgv_coin_game_7);
        // List order matches imgv_coin_game_0 to _7, so a cell index from the animation maps
        // straight to its view.
        cells.add(firstCell);
        cells.add(secondCell);
        cells.add(thirdCell);
        cells.add(fourthCell);
        cells.add(fifthCell);
        cells.add(sixthCell);
        cells.add(seventhCell);
        cells.add(eighthCell);
        startButton = rootView.findViewById(R.id.imgv_coin_start);
        //处理参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            adScene = bundle.getString("ub", "");
        }
        // Both calls run on every open, with a null scene when no arguments were set.
        presenter.reportUserBehavior(adScene);
        presenter.exchangeCoins(adScene);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (animator != null && animator.isRunning()) {
                    // 如果在播放动画就不去执行其它操作了
                    return;
                }
                // While no quota is stored, spin and wait; otherwise ask for the prize at once
                // with the stored quota.
                if (extQuota == -99) {
                    startSpinAnimation();
                } else {
                    presenter.updatePrizeIndex(extQuota);
                }
                // The adScene value sent is randomtaskvideo for the rdm_cs scene and videocash for
                // any other.
                VpDZ.pR("cashluckybroadclick", "adScene", TextUtils.equals(
                        adScene, "rdm_cs") ? "randomtaskvideo" : "videocash");
            }
        });

        VpDZ.pR("cashluckybroadshow", "adScene", TextUtils.equals(adScene,
                "rdm_cs") ? "randomtaskvideo" : "videocash");

    }

    /**
     * 开奖结果返回前循环转动方格的动画
     */
    public void startSpinAnimation() {
        // 如果结果还没有返回，当结果返回后停止动画
        animator = ValueAnimator.ofInt(8);
        // Values run up to 8 over 6400 ms at constant speed and restart forever. The animator
        // never ends on its own, so it stops through cancel.
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(3200 * 2);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Kept in the field so RA can continue from the same cell; the value modulo 8
                // picks the lit cell.
                rotation = (int) animation.getAnimatedValue();
                showHighlight(rotation % 8);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator != null) {
                    animator.cancel();
                }
                // xs sets resultPending before it cancels, so ending that way leads on to
                // updatePrizeIndex. A cancel with no result pending just stops the spin.
                if (resultPending) {
                    presenter.updatePrizeIndex(extQuota);
                }
            }
        });
        animator.start();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {
        presenter = new LuckyTurntablePresenter(getContext());
        presenterList.add(presenter);
    }

    @Override
    public void onPause() {
        // From KitKat on, the spin is paused and later resumed in place. Earlier versions have no
        // pause, so the spin is cancelled here and onResume restarts it toward targetIndex through
        // RA.
        if (animator != null && animator.isRunning()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                animator.pause();
            } else {
                animator.cancel();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (animator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                animator.resume();
            } else {
                RA(targetIndex);
            }
        }
        super.onResume();
    }

    /**
     * 扩展次数兑换成功
     *
     * @param responseEx
     */
    @Override
    public void xs(ExCsResponse responseEx) {
        // A failed exchange stores quota 0 and marks the result as pending, returning before the
        // steps below.
        if (responseEx == null) {// 兑换失败
            extQuota = 0;
            resultPending = true;
            return;
        }
        QGd.zM();
        // Only the ex_veo_cs scene takes the quota from the answer. A negative current quota is
        // stored as 0, and other scenes leave extQuota unchanged.
        if (TextUtils.equals("ex_veo_cs", adScene)) {
            extQuota = responseEx.getCurrent_ext_quota() >= 0 ? responseEx.getCurrent_ext_quota() : 0;
            zIw.XR().pR(responseEx.getExt_quota());
        }
        // 给首页 钻石回显一个广播通讯
        XZFW.iL().pR(new EventUpdateMoney());

        // resultPending must be set before cancel, because cancel runs the spin's end handler at
        // once and that handler reads the flag to call updatePrizeIndex.
        if (animator != null && animator.isRunning()) {
            resultPending = true;
            animator.cancel();
        }
    }

    /**
     * 结果返回
     *
     * @param prize 奖品金额
     */
    @Override
    public void Vf(int prize) {
        // Dismissed with state loss allowed, so it works after the activity has saved its state. A
        // prize of 0 or less opens VeoCntProgFragment instead of the result page.
        dismissAllowingStateLoss();
        if (prize <= 0) {
            VeoCntProgFragment.show(getActivity());
        } else {
            LuckyCsResultFragment.show(getActivity(), adScene, prize);
        }
    }

    @Override
    public void Hr(int prize) {

    }

    public final void showHighlight(int index) {
        // Repeated values are skipped; otherwise the previous cell goes back to normal before the
        // new one lights.
        if (highlightedIndex == index) {
            return;
        }
        if (highlightedIndex >= 0) {
            cells.get(highlightedIndex).setImageResource(highlightDrawables[0]);
        }
        cells.get(index).setImageResource(highlightDrawables[1]);
        highlightedIndex = index;
    }

    /**
     * 转动到开奖结果对应的格子
     */
    @Override
    public void RA(int index) {
        // Stops whatever animation is running, including the endless spin, before the final run
        // starts.
        if (animator != null) {
            animator.cancel();
        }
        targetIndex = index;
        // Adds the steps from the spin's current cell back to cell 0, so the run ends on index.
        // Example: rotation 13 is cell 5, extra is 3 and index 2 becomes 5; the run goes from 13
        // to 13 + 5 + 48 = 66 and ends on 66 % 8 = 2.
        if (rotation >= 0) {
            int extra = 8 - rotation % 8;
            targetIndex += extra;
        }
        // Runs from the last spin value (or 0) up by targetIndex plus six full rounds. If no spin
        // ran, index 3 gives 0→51, which ends on cell 51 % 8 = 3.
        animator = ValueAnimator.ofInt(Math.max(rotation, 0), Math.max(rotation, 0) + targetIndex + 6 * 8);
        // Eases in and out over 5 s, so the highlight speeds up and then slows into the prize
        // cell.
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(5000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // This local value only drives the highlight, and the rotation field keeps the
                // spin's last value.
                int rotation = (int) animation.getAnimatedValue();

                showHighlight(rotation % 8);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared so the start button no longer sees a running animation. The winning cell
                // stays lit during the 800 ms wait before showCurrentPrize.
                animator = null;
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        presenter.showCurrentPrize();
                    }
                }, 800);
            }
        });
        animator.start();
    }

    public static void show(FragmentActivity activity, String scene) {
        // Does nothing without an activity. The scene goes in the 'ub' argument that initView
        // reads back.
        if (activity == null) return;
        SudokuFragment fragment = new SudokuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ub", scene);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // The add call is evaluated as the last argument, so the fragment is added under tag
        // SudokuFragment before VdsAgent gets the transaction. commitAllowingStateLoss avoids a
        // throw after state is saved.
        VdsAgent.onFragmentTransactionAdd(fragmentTransaction, fragment, "SudokuFragment", fragmentTransaction.add(fragment, "SudokuFragment"));
        fragmentTransaction.commitAllowingStateLoss();
    }
}
