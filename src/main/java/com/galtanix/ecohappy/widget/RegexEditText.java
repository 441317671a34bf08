/*
 * Adds nothing to AppCompatEditText: both constructors pass through unchanged, so no input filter
 * or check lives in this class.
 */
package com.galtanix.ecohappy.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The weight input of AddWeightDialog. The dialog checks the text against its own pattern on
 * confirm, so this is a plain edit text.
 */
public class RegexEditText extends AppCompatEditText {

    public RegexEditText(Context context) {
        super(context);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
