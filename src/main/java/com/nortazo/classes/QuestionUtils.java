package com.nortazo.classes;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Shows a question's or option's HTML: HTML holding an inline image (data:image) needs the web
 * view, any other HTML is shown as text.
 */
public class QuestionUtils {

    public static void setData(String html, TextView textView, WebView webView) {
        // html must not be null. After the call exactly one of the two views is visible, so a
        // reused pair never shows what the other branch left behind.
        if (html.contains("data:image")) {
            textView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            webView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(Utils.removeTrailingWhiteLines(Utils.fromHtml(html)));
        }
    }
}
