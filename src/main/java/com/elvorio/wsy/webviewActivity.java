/*
 * Builds a bare WebView as the whole content and loads the URL from getPageUrl, which subclasses
 * override to read another extra.
 */
package com.elvorio.wsy;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows the page whose URL it is handed in "page_url". */
public class webviewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getPageUrl());
	}

	protected String getPageUrl() {
		return getIntent().getStringExtra("page_url");
	}
}
