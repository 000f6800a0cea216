/*
 * Fills title and toUrl from a JSON object; optString turns a missing key into an empty string.
 */
package com.elvorio.wsy.items;

import org.json.JSONObject;

/** One entry of the server's "aboutUsList". */
public class UsDetailItem {

	public String title;
	public String toUrl;

	public void setPropertys(JSONObject obj) {
		title = obj.optString("title");
		toUrl = obj.optString("toUrl");
	}
}
