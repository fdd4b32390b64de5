package com.yo.sdk.code;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Shows ad pages in a WebView added to the given container. The page's script reports back through the
 * JavaScript interface "YoSdk".
 */
public class AdLoader {

    private final WebView webView;
    private final AdLoadListener listener;

    public AdLoader(Context context, ViewGroup container, AdLoadListener listener) {
        this.listener = listener;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(), "YoSdk");
        container.addView(webView);
    }

    public void load(String url) {
        webView.loadUrl(url);
    }

    public interface AdLoadListener {
        void onJsAdResult(boolean success, String advice);

        void onJsClose();
    }

    /**
     * What the ad page's script calls.
     */
    public class JsBridge {

        @JavascriptInterface
        public void adResult(boolean success, String advice) {
            if (listener != null) {
                listener.onJsAdResult(success, advice);
            }
        }

        @JavascriptInterface
        public void close() {
            if (listener != null) {
                listener.onJsClose();
            }
        }
    }
}
