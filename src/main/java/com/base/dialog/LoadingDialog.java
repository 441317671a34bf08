/*
 * Loading dialog whose initView starts the loading animation on a transparent window, with an
 * optional background and message; dismiss stops the animation.
 */
package com.base.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.base.BaseDialog;
import com.base.view.LoadingView;
import com.test.rommatch.R;

public class LoadingDialog extends BaseDialog {
    public LoadingView loadingView;

    public String message;
    /**
     * initView reads both message and hasBackground, so set them before the dialog is shown.
     */
    public boolean hasBackground = false;

    @Override
    public void onViewClick(int id) {

    }



    @Override
    public int getLayoutId() {
        return R.layout.dialog_video_loading;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // This view is not null-checked, so the layout must contain it.
        loadingView = findViewById(R.id.loading_view);
        if (hasBackground) {
            loadingView.setBackgroundResource(R.drawable.loading_bg);
        }

        TextView title = findViewById(R.id.dialog_video_loading_title);
        // An empty or null message leaves the layout's own title text in place.
        if (title != null && !TextUtils.isEmpty(message)) {
            title.setText(message);
        }

        setBackgroundColor(Color.TRANSPARENT);
        loadingView.startLoading();
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // This uses loadingView, which is set only after initView has run.
        loadingView.stopLoading();
    }
}
