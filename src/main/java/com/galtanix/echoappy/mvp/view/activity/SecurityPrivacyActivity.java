/*
 * Shows the privacy policy screen, with everything wired up in initView. A back arrow closes the
 * screen and the title and status bar are styled. A WebView loads a bundled HTML page, picked by
 * the distribution channel. A disagree view is made visible only when two config checks both pass,
 * and the bottom close control opens DisagreeFragment.
 */
package com.galtanix.echoappy.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galtanix.echoappy.mvp.view.fragment.DisagreeFragment;
import com.galtanix.ecohappy.ChannelHelper;
import com.galtanix.ecohappy.FeatureSwitch;
import com.galtanix.ecohappy.AppConfig;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class SecurityPrivacyActivity extends BaseMvpActivity {

    /**
     * NEW_TASK lets a non-activity context start this screen, and SINGLE_TOP reuses the instance
     * already at the top of the task instead of stacking another.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SecurityPrivacyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * No presenters are registered, because the page has no presenter-backed logic.
     */
    @Override
    public void addPresenters(List<BasePresenter> presenterList) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_privacy;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.str_security_privacy);

        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();

        WebView webView = findViewById(R.id.web_view);
        // TextUtils.equals is null-safe, so a null channel falls through to the default
        // privacy.html.
        if(TextUtils.equals("oppo", ChannelHelper.getChannel())) {
            webView.loadUrl("file:///android_asset/privacy_o.html");
            VdsAgent.loadUrl(webView, "file:///android_asset/privacy_o.html");
        } else {
            webView.loadUrl("file:///android_asset/privacy.html");
            VdsAgent.loadUrl(webView, "file:///android_asset/privacy.html");
        }
        // Delegating to the default client returns false, so links tapped in the page load inside
        // this WebView rather than in an external app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        // Both checks must pass; otherwise tv_disagree keeps whatever visibility the layout gives
        // it.
        if(FeatureSwitch.isEnabled() && AppConfig.isShowDisagree()) {
            View vDisagree = findViewById(R.id.tv_disagree);
            vDisagree.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vDisagree, View.VISIBLE);
        }
        // This listener is attached whatever the outcome of the check above.
        findViewById(R.id.bottom_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                DisagreeFragment.show(getSupportFragmentManager());
            }
        });
    }
}
