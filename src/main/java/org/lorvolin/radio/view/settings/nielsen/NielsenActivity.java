/*
 * Shows the measurement SDK's opt-out page in a web view. When the page navigates to a URL that
 * starts with "nielsen", it passes that URL to the SDK to record the choice and then finishes. The
 * SDK comes from LogManager, so a logger that supplies one must already be registered.
 */
package org.lorvolin.radio.view.settings.nielsen;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.nielsen.app.sdk.AppSdk;

import org.lorvolin.radio.R;
import org.lorvolin.radio.utils.analytics.LogManager;

public class NielsenActivity extends Activity {
    Toolbar toolbar;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nielsen);
        // Must run before toolbar and webView are used, because both fields stay null until
        // ButterKnife fills them from the layout.
        ButterKnife.bind(this);
        toolbar.setTitle(getTitle());
        toolbar.setNavigationOnClickListener(v -> finish());
        AppSdk appSdk = LogManager.getInstance().getAppSdk();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("nielsen")) return false;
                appSdk.userOptOut(url);
                finish();
                return true;
            }
        });
        webView.loadUrl(appSdk.userOptOutURLString());
    }
}
