package com.nortazo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * Shows the web page of the "url" extra (an article, or the purchase page of a test), titled by
 * the "info_title" extra.
 */
public class WebArticle extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_article);
        ((TextView) findViewById(R.id.center_text2)).setText(getIntent().getStringExtra("info_title"));
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps followed links loading inside this WebView rather than an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back closes the page instead of stepping back through the WebView's history.
        finish();
        overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
    }
}
