// Stand-in for ImmersionBar's com.gyf.immersionbar.OnKeyboardListener. Called members only.
package com.gyf.immersionbar;

public interface OnKeyboardListener {
    /**
     * Called when the soft keyboard opens or closes (ImmersionBar.keyboardEnable(true) must be on).
     *
     * @param isPopup        true while the keyboard is shown
     * @param keyboardHeight its height in pixels, 0 when closed
     */
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
