/*
 * A TextView that installs LinkMovementMethod so clickable spans in its text react to taps. It
 * sets the highlight colour to 0, which is transparent, so a tapped link shows no selection
 * background.
 */
package com.galtanix.ecohappy.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class ColorfulText extends TextView {

    /**
     * Each constructor leads to the three-argument form, so setupView runs once whichever
     * constructor is used.
     */
    public ColorfulText(Context context) {
        this(context, null);
    }

    public ColorfulText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorfulText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupView(context, attrs, defStyleAttr);
    }

    public final void setupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        setHighlightColor(0);
        setMovementMethod(LinkMovementMethod.getInstance());

    }


}
