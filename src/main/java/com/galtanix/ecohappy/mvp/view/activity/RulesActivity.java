/*
 * Shows the activity-rules page. The screen is a title bar set up in initView above a WebView that
 * loads a bundled HTML asset. It has no presenter, other code opens it through the static
 * startActivity helper, and the back icon simply finishes it.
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

import java.util.List;

public class RulesActivity extends BaseMvpActivity {

    @Override
    public int getLayoutId() {
        return R.layout.text_activity_rules;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller holding a non-activity Context, such as the application
     * context, start this screen. SINGLE_TOP reuses the instance already on top instead of
     * stacking a copy.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RulesActivity.class);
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
        ((TextView) findViewById(R.id.tv_title)).setText("活动规则");
        ImmersionBar.with(this)
                .statusBarView(R.id.view_title)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .transparentNavigationBar()
                .init();
        WebView webView = findViewById(R.id.issues_web_view);
        webView.loadUrl("file:///android_asset/text_activity_rules.html");
        // Hands the same asset URL to GrowingIO's VdsAgent right after the WebView load, as every
        // WebView screen in this package does.
        VdsAgent.loadUrl(webView, "file:///android_asset/text_activity_rules.html");
        webView.setWebViewClient(new WebViewClient() {
            //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        //设置编码
        webView.getSettings().setDefaultTextEncodingName("utf-8");

    }
}
