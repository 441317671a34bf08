/*
 * One shared instance whose canShowDialog both decides and shows. It returns false without showing
 * anything for a null or finishing activity or when no cards remain; otherwise it builds the
 * dialog with the count in its message, e.g. 3 cards left puts 3 in the text.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The retention dialog on leaving the card list while cards are left: "stay" closes it, "leave"
 * posts RetainDialogBackEvent.
 */
public class RetainDialogManager {
    private static final RetainDialogManager INSTANCE = new RetainDialogManager();

    public static RetainDialogManager getInstance() {
        return INSTANCE;
    }

    /** Shows the dialog and returns true, or false when it can't be shown. */
    public boolean canShowDialog(Activity activity, int cardsLeft) {
        if (activity == null || activity.isFinishing() || cardsLeft <= 0) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setMessage("还有" + cardsLeft + "张刮刮卡没刮，确定离开吗？")
                .setPositiveButton("继续刮卡", null)
                .setNegativeButton("离开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only this button posts the event; pressing back or tapping outside just
                        // closes the dialog.
                        XZFW.iL().pR(new RetainDialogBackEvent());
                    }
                })
                .show();
        return true;
    }
}
