/*
 * Shows the privacy policy in a WebView, choosing between two bundled HTML files by the string
 * that msw.pR() returns. It also records a page event through grRR. When both crK.GW() and
 * QGd.lf() are true, it reveals an extra statement block whose button opens DisagreeFragment's
 * dialog. The back icon finishes the screen, and no presenter is created.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.fragment.DisagreeFragment;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.crK;
import com.qq.e.comm.cfg.scda.grRR;
import com.qq.e.comm.cfg.scda.msw;

import java.util.List;

public class SecurityPrivacyActivity extends BaseMvpActivity {

    @Override
    public int getLayoutId() {
        return R.layout.text_activity_security_privacy;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {

    }

    /**
     * NEW_TASK lets callers that hold only a non-activity Context launch it. SINGLE_TOP stops a
     * duplicate from stacking when this screen is already on top.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SecurityPrivacyActivity.class);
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
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.privacy_policy);
        ImmersionBar.with(this)
                .statusBarView(R.id.view_title)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        WebView webView = findViewById(R.id.issues_web_view);
        // TextUtils.equals accepts null, so a null result from msw.pR() falls through to the
        // default privacy.html instead of throwing.
        if (TextUtils.equals("oppo", msw.pR())) {
            webView.loadUrl("file:///android_asset/privacy_o.html");
            VdsAgent.loadUrl(webView, "file:///android_asset/privacy_o.html");
        } else {
            webView.loadUrl("file:///android_asset/privacy.html");
            VdsAgent.loadUrl(webView, "file:///android_asset/privacy.html");
        }

        webView.setWebViewClient(new WebViewClient() {
            //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        //设置编码
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Records this screen through grRR with the name "page" and the array {"page",
        // "page_privacy_protocol"}. The user-agreement screen makes the same call with its own
        // second element.
        grRR.Us().pR("page", new String[]{"page", "page_privacy_protocol"});

        // Both checks must pass. This code only ever turns the statement block on and never hides
        // it, so when it stays hidden its state comes from the layout.
        if (crK.GW() && QGd.lf()) {
            View statementView = findViewById(R.id.ll_privacy_statement);
            statementView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(statementView, View.VISIBLE);
        }

        // This button does not finish the screen. It shows DisagreeFragment's dialog on the
        // support fragment manager.
        findViewById(R.id.privacy_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                DisagreeFragment.showDialog(getSupportFragmentManager());
            }
        });
    }
}
