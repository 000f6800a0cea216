/*
 * Reuses webviewActivity's page loading but reads the URL from GlobalConst.IT_KEY_2 instead of
 * "page_url".
 */
package com.elvorio.wsy;

/** Shows a shop page, whose URL it is handed in GlobalConst.IT_KEY_2. */
public class WebviewTabPageActivity extends webviewActivity {

	@Override
	protected String getPageUrl() {
		return getIntent().getStringExtra(GlobalConst.IT_KEY_2);
	}
}
