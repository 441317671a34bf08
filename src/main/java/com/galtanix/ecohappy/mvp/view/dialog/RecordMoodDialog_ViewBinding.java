/*
 * Binds the five mood frames, the five check images, the confirm view and the date title row of
 * RecordMoodDialog by id, and clears them on unbind. No listeners are set here, because
 * RecordMoodDialog.initData attaches its own; unbind therefore only nulls fields.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class RecordMoodDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind sees null and throws.
     */
    public RecordMoodDialog target;

    @UiThread
    public RecordMoodDialog_ViewBinding(RecordMoodDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different class, naming the
        // field in the message, so a mismatch between layout and dialog fails at bind time.
        target.mFlEcstasy = Utils.findRequiredViewAsType(source, R.id.fl_ecstasy, "field 'mFlEcstasy'", FrameLayout.class);
        target.mFlFeelHappy = Utils.findRequiredViewAsType(source, R.id.fl_feel_happy, "field 'mFlFeelHappy'", FrameLayout.class);
        target.mFlOkay = Utils.findRequiredViewAsType(source, R.id.fl_okay, "field 'mFlOkay'", FrameLayout.class);
        target.mFlAccurate = Utils.findRequiredViewAsType(source, R.id.fl_accurate, "field 'mFlAccurate'", FrameLayout.class);
        target.mFlSuperBad = Utils.findRequiredViewAsType(source, R.id.fl_super_bad, "field 'mFlSuperBad'", FrameLayout.class);
        target.mSelect1 = Utils.findRequiredViewAsType(source, R.id.select_1, "field 'mSelect1'", ImageView.class);
        target.mSelect2 = Utils.findRequiredViewAsType(source, R.id.select_2, "field 'mSelect2'", ImageView.class);
        target.mSelect3 = Utils.findRequiredViewAsType(source, R.id.select_3, "field 'mSelect3'", ImageView.class);
        target.mSelect4 = Utils.findRequiredViewAsType(source, R.id.select_4, "field 'mSelect4'", ImageView.class);
        target.mSelect5 = Utils.findRequiredViewAsType(source, R.id.select_5, "field 'mSelect5'", ImageView.class);
        target.mDetermine = Utils.findRequiredViewAsType(source, R.id.determine, "field 'mDetermine'", TextView.class);
        target.mLayoutDateTitle = Utils.findRequiredViewAsType(source, R.id.layout_date_title, "field 'mLayoutDateTitle'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordMoodDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding object no longer references the dialog.
        this.target = null;

        // Nulling every field drops the dialog's references to the view tree; code that reads
        // these fields after unbind gets null.
        target.mFlEcstasy = null;
        target.mFlFeelHappy = null;
        target.mFlOkay = null;
        target.mFlAccurate = null;
        target.mFlSuperBad = null;
        target.mSelect1 = null;
        target.mSelect2 = null;
        target.mSelect3 = null;
        target.mSelect4 = null;
        target.mSelect5 = null;
        target.mDetermine = null;
        target.mLayoutDateTitle = null;
    }
}
