/*
 * Shows a web page whose title and address arrive as the "title" and "url" intent extras.
 * intentMethod handles both the launch intent and any later intent delivered to onNewIntent. It
 * sets the title, shows a loading dialog, enables JavaScript and loads the URL. The WebViewClient
 * keeps followed links inside this WebView and hides the loading dialog when a page finishes.
 */
package com.lin.xiahsfasttool.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.LogUtil;
import com.brabevel.yyviewsdklibrary.LoadingDialog;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class ActionH5Activity extends AppCompatActivity {


    TitleBarView mIdTitleBar;
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_h5);
        initView();
        intentMethod(getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intentMethod(intent);
    }

    /**
     * Holds the URL from the latest intent; each run of intentMethod replaces it.
     */
    private String mUrl;

    private void intentMethod(Intent intent) {
        String title = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");
        LogUtil.d("ActionH5Activity", mUrl);

        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
        // The dialog stays up until onPageFinished calls LoadingDialog.hidden.
        LoadingDialog.show(ActionH5Activity.this, LoadingDialog.DialogType.CENTER, true, "");

        //设置可以支持js脚本
        mWebView.getSettings().setJavaScriptEnabled(true);
        //设置打开页面方式，此处代表使用android webview组件打开页面
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadingDialog.hidden();

            }
        });

//设置并打开页面
        mWebView.loadUrl(mUrl);
    }


    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mWebView = (WebView) findViewById(R.id.webView);
    }
}
