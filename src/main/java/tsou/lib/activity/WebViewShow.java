/*
 * Displays one page in a full-screen WebView. The URL comes from the ExtraWebUrl extra that
 * Skip.showPage builds, and the title is set by BaseActivity.
 */
package tsou.lib.activity;

import android.os.Bundle;
import android.webkit.WebView;

import tsou.lib.base.BaseActivity;

/**
 * Shows the page at the Extra "ExtraWebUrl".
 */
public class WebViewShow extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("ExtraWebUrl"));
    }
}
