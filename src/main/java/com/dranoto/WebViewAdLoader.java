/*
 * Puts a loaded frame ad's page on screen: the page address goes through App.url into a new web
 * view, which fills MainActivity's frame, and the frame is made visible.
 */
package com.dranoto;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dranoto.entity.FrameAd;
import com.dranoto.network.LoadUrl;

/**
 * Shows the frame ad's page in a web view in MainActivity's ad frame; a failed load shows nothing.
 */
public final class WebViewAdLoader extends LoadUrl.OnLoadUrl {
    public final MainActivity activity;

    public WebViewAdLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(FrameAd result) {
        ViewGroup frame = activity.findViewById(R.id.frameAd);
        // A new web view is made on every load, so each call adds one more child to the frame.
        WebView webView = new WebView(activity);
        webView.setWebChromeClient(new EmptyWebChromeClient());
        // App.url lets the backend.url property redirect the page's host.
        webView.loadUrl(App.url(result.url));
        frame.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frame.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFail() {
        // The frame's visibility isn't touched, so it stays as it was.
        Log.e("FRAME AD", "not loaded");
    }
}
