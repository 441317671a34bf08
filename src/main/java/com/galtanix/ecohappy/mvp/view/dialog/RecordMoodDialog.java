/*
 * Shows a full-width dialog where the user picks one of five moods for a given position and date,
 * then confirms. showRecordMoodDialog packs position and date into the fragment arguments, and
 * initView reads them back and sets up the window. initData routes every tap to initListener. A
 * mood frame stores its code, 1 to 5, in mood, and updateSelection then shows only that frame's
 * check image. The confirm view sends recordDate, position and mood through XZFW.iL().pR and
 * dismisses the dialog.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.NgN;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.mTu;

import java.util.Date;
import java.util.List;

/**
 * @desc RecordMood
 */
public class RecordMoodDialog extends BaseMvpDialogFragment {

    @BindView(R.id.fl_ecstasy)
    public FrameLayout mFlEcstasy;
    @BindView(R.id.fl_feel_happy)
    public FrameLayout mFlFeelHappy;
    @BindView(R.id.fl_okay)
    public FrameLayout mFlOkay;
    @BindView(R.id.fl_accurate)
    public FrameLayout mFlAccurate;
    @BindView(R.id.fl_super_bad)
    public FrameLayout mFlSuperBad;
    @BindView(R.id.select_1)
    public ImageView mSelect1;
    @BindView(R.id.select_2)
    public ImageView mSelect2;
    @BindView(R.id.select_3)
    public ImageView mSelect3;
    @BindView(R.id.select_4)
    public ImageView mSelect4;
    @BindView(R.id.select_5)
    public ImageView mSelect5;
    @BindView(R.id.determine)
    public TextView mDetermine;
    @BindView(R.id.layout_date_title)
    public LinearLayout mLayoutDateTitle;

    /**
     * Filled from the "record_mood_date" argument in initView and used as epoch milliseconds.
     */
    public Long recordDate;
    /**
     * Stays -1 unless initView finds arguments to copy from.
     */
    public int position = -1;
    /**
     * 0 means no mood has been tapped yet; taps set it to 1 through 5.
     */
    public int mood = 0;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_record_mood;
    }

    public static void showRecordMoodDialog(FragmentActivity activity,int position,Long date) {
        // These keys must match the ones initView reads back.
        Bundle args = new Bundle();
        args.putInt("record_mood_position", position);
        args.putLong("record_mood_date", date);
        Fragment frag= new RecordMoodDialog();
        frag.setArguments(args);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // The add runs as the last argument of the VdsAgent call, so the fragment is added as a
        // plain transaction.add would add it, and VdsAgent also receives the transaction.
        VdsAgent.onFragmentTransactionAdd(transaction,frag,"recordMood",transaction.add(frag, "recordMood"));
        // Allowing state loss lets the commit go through even after the activity has saved its
        // state, but the dialog may then not be restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
    }


    /**
     * Needs getDialog() to be non-null, so it runs from initView. It makes the window full width
     * and as tall as its content, and lets a tap outside or the back key cancel the dialog.
     */
    public final void setupWindow() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Color 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        View decorView = window.getDecorView();
        decorView.setPadding(0,0,0,0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    @Override
    public void initData() {
        // All six views share one handler, which tells them apart by identity.
        mDetermine.setOnClickListener(this::initListener);
        mFlEcstasy.setOnClickListener(this::initListener);
        mFlFeelHappy.setOnClickListener(this::initListener);
        mFlOkay.setOnClickListener(this::initListener);
        mFlAccurate.setOnClickListener(this::initListener);
        mFlSuperBad.setOnClickListener(this::initListener);
    }

    @Override
    public void initListener(View v) {
        VdsAgent.lambdaOnClick(v);
        // If no mood frame was tapped, mood is still 0 when it is sent.
        if(v== mDetermine){
            // xs is called twice, first with the Long date and then with the int mood, so which
            // overload runs depends on the argument type.
            mTu recordMoodEvent = new mTu();
            recordMoodEvent.xs(recordDate);
            recordMoodEvent.pR(position);
            recordMoodEvent.xs(mood);
            XZFW.iL().pR(recordMoodEvent);
            getDialog().dismiss();
        }else if( v== mFlEcstasy){
            // Each frame maps to a fixed code, from mFlEcstasy as 1 down to mFlSuperBad as 5.
            mood = 1;
            updateSelection(mood);
        }else if(v== mFlFeelHappy){
            mood = 2;
            updateSelection(mood);
        }else if(v== mFlOkay){
            mood = 3;
            updateSelection(mood);
        }else if(v== mFlAccurate){
            mood = 4;
            updateSelection(mood);
        }else if(v== mFlSuperBad){
            mood = 5;
            updateSelection(mood);
        }
    }



    @Override
    public void initView(View view) {
        setupWindow();
        Bundle args = getArguments();
        // Without arguments, position stays -1 and recordDate keeps its previous value.
        if(null !=args){
            this.position = args.getInt("record_mood_position");
            this.recordDate = args.getLong("record_mood_date");
        }

        Date reportTime = new Date();
        reportTime.setTime(recordDate);
        // The date title row is hidden whenever NgN.pR returns false for this Date.
        if(!NgN.pR(reportTime)){
            mLayoutDateTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLayoutDateTitle, View.GONE);
        }
    }

    /**
     * For select 3, mSelect3 becomes visible and mSelect1, 2, 4 and 5 become gone; a value outside
     * 1 to 5 changes nothing.
     */
    public final void updateSelection(int select) {
        switch (select) {
            case 1:
                mSelect1.setVisibility(View.VISIBLE);
                hideImages(mSelect2, mSelect3, mSelect4, mSelect5);
                break;
            case 2:
                mSelect2.setVisibility(View.VISIBLE);
                hideImages(mSelect1, mSelect3, mSelect4, mSelect5);
                break;
            case 3:
                mSelect3.setVisibility(View.VISIBLE);
                hideImages(mSelect2, mSelect1, mSelect4, mSelect5);
                break;
            case 4:
                mSelect4.setVisibility(View.VISIBLE);
                hideImages(mSelect2, mSelect3, mSelect1, mSelect5);
                break;
            case 5:
                mSelect5.setVisibility(View.VISIBLE);
                hideImages(mSelect2, mSelect3, mSelect4, mSelect1);
                break;
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden images take no space in the layout.
     */
    public final void hideImages(ImageView... images) {
        for (ImageView image : images) {
            image.setVisibility(View.GONE);
        }
    }
}
