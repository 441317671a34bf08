/*
 * Shows the user agreement from a bundled HTML asset in a WebView under a title bar. It records a
 * "page" event with page_user_protocol through grRR. There is no presenter, and the back icon
 * finishes the screen.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.grRR;

import java.util.List;

public class UserPrivacyActivity extends BaseMvpActivity {

    @Override
    public int getLayoutId() {
        return R.layout.text_activity_user_privacy;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {

    }

    /**
     * NEW_TASK is needed when the Context passed in is not an Activity. SINGLE_TOP avoids stacking
     * a second copy on top.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UserPrivacyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.user_agreement);
        // Unlike the rules screen, this chain does not call transparentNavigationBar, so the
        // navigation bar is left as it is.
        ImmersionBar.with(this)
                .statusBarView(R.id.view_title)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        WebView webView = findViewById(R.id.issues_web_view);
        webView.loadUrl("file:///android_asset/user_agreement.html");
        VdsAgent.loadUrl(webView, "file:///android_asset/user_agreement.html");
        webView.setWebViewClient(new WebViewClient() {
            //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        //设置编码
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Same grRR call shape as the privacy screen; only the second array element differs.
        grRR.Us().pR("page", new String[]{"page", "page_user_protocol"});
    }
}
