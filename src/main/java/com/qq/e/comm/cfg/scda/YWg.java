/*
 * Switches a TextView to the default bold typeface; a null view is ignored.
 */
package com.qq.e.comm.cfg.scda;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * View helpers: xs(textView) gives a reward figure its number face (bold).
 */
public class YWg {

    public static void xs(TextView textView) {
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
