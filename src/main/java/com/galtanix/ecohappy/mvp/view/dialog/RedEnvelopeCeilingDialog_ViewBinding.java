/*
 * Binds the close image, the come-again-tomorrow text and the countdown text of
 * RedEnvelopeCeilingDialog by id, and unbind nulls them again. The dialog's timer checks
 * mCountdown for null, so it stops writing text once unbind has run.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class RedEnvelopeCeilingDialog_ViewBinding implements Unbinder {
    public RedEnvelopeCeilingDialog target;

    @UiThread
    public RedEnvelopeCeilingDialog_ViewBinding(RedEnvelopeCeilingDialog target, View source) {
        this.target = target;

        // Each lookup throws with the field name in its message if the id is missing or the view
        // has another class.
        target.mCloseDialog = Utils.findRequiredViewAsType(source, R.id.close_dialog, "field 'mCloseDialog'", ImageView.class);
        target.mComeAgainTomorrow = Utils.findRequiredViewAsType(source, R.id.come_again_tomorrow, "field 'mComeAgainTomorrow'", TextView.class);
        target.mCountdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'mCountdown'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedEnvelopeCeilingDialog target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCloseDialog = null;
        target.mComeAgainTomorrow = null;
        target.mCountdown = null;
    }
}
