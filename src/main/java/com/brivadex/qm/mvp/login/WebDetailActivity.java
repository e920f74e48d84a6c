/*
 * Shows one web page in a WebView, with the title and address taken from the intent extras
 * "WebTitle" and "WebDetailUrl". onCreate sets the layout and then calls initView, which finds the
 * views, applies the WebView settings, installs the two clients and loads the address. Links
 * clicked in the page are caught and loaded back into the same WebView, while links with the js
 * scheme are handled in the app. The progress bar follows the page load, and the Back key walks
 * the WebView's history before it closes the screen.
 */
package com.brivadex.qm.mvp.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivadex.qm.R;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.util.string.StringUtil;

public class WebDetailActivity extends UI {
    WebView webView;
    Context mContext;
    FrameLayout frameLayout;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_web_uikit_detail);
        mContext = this;
        translucentStatus();
        initView();
    }

    /**
     * Needs setContentView to have run first, because it looks up the views. The title starts
     * empty and is replaced only by a non-empty "WebTitle" extra.
     */
    public void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_name);
        tvTitle.setText("");
        String url = "";
        //上方的栏目组织
        frameLayout = (FrameLayout) this.findViewById(R.id.web_frame);
        progressBar = (ProgressBar) this.findViewById(R.id.progressbar_web);
        webView = (WebView) this.findViewById(R.id.webView);

        findView(R.id.img_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (getIntent().hasExtra("WebTitle")) {
            String title = getIntent().getStringExtra("WebTitle");
            if (!StringUtil.isEmpty(title))
                tvTitle.setText(title);

        }
        if (getIntent().hasExtra("WebDetailUrl")) {
            url = getIntent().getStringExtra("WebDetailUrl");
        }

        //给WebView设置属性
        getWebSetting();

        // 拦截请求 用于和js交互
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("qm", "url: " + url);
                Uri uri = Uri.parse(url);
                // 如果url的协议 = 预先约定的 js 协议
                // 就解析往下解析参数
                if (uri.getScheme().equals("js")) {
                    Log.i("qm", "shouldOverrideUrlLoading-------调用Android方法");

                    // 如果 authority  = 预先约定协议里的 webview，即代表都符合约定的协议
                    // 所以拦截url,下面JS开始调用Android需要的方法
                    if ("webview".equals(uri.getAuthority())) {
                        ToastHelper.showToast(mContext, "js交互");
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown here and hidden in onPageFinished, so the bar is visible only while a page
                // loads.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

        });

        // WebView加载web资源
        if (!StringUtil.isEmpty(url)) {
            int cacheBuster = (int) (Math.random() * 1000);
            if (url.contains("?")) {
                url = url + "&a=" + cacheBuster;
            } else {
                url = url + "?a=" + cacheBuster;
            }
            Log.i("qm", "链接地址：" + url);
            webView.loadUrl(url);
        }

        webView.setVerticalScrollbarOverlay(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100, and the bar takes it as it is.
                if (newProgress <= 100) {
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's resume and pause to the WebView so that the page's work runs
        // only while the screen is in front.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    /**
     * Changes webView's own settings object, so it must run after webView is found. initView
     * ignores the return value. Of the two setCacheMode calls, the later one is the one in effect.
     */
    private WebSettings getWebSetting() {
        final WebSettings webSettings = webView.getSettings();
        // setMixedContentMode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存
        webSettings.setBlockNetworkImage(false);//显示图片
        webSettings.setCacheMode(
                WebSettings.LOAD_CACHE_ELSE_NETWORK);//缓存优先于网络
        webSettings.setDomStorageEnabled(true);//开启Dom存储功能
        webSettings.setSupportZoom(true);//显示大小
        webSettings.setBuiltInZoomControls(true);//显示放缩按钮
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);//不允许通过file文件协议访问本地文件(assets资源除外)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js弹出窗口
        // From KitKat on, images load automatically. Before that, they load together with the
        // page's scripts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);//图片自动加载

        } else {
            webSettings.setLoadsImagesAutomatically(false);//图片与js脚本一起加载
        }

        webSettings.setAppCacheEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置字符编码
        return webSettings;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first goes one page back in the WebView. Only when there is no history left does
        // the default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Before destroy is called, the WebView is cleared with an empty page and has its history
        // cleared. It is also detached from its parent. The field is then set to null.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8",
                    null);
            webView.setTag(null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
