/*
 * Each post builds a new AsyncHttpClient with the shared timeout and looks up the URL for the
 * request code. Both the success and the failure callback go through one send helper, so the
 * handler always gets the same three keys.
 */
package org.selrivo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.nio.charset.StandardCharsets;

import org.selrivo.net.NetConfiguration;

/**
 * Posts a request to the API that its request code names and hands the reply to a Handler as a
 * Message whose data holds "type" (the request code), "state" (NetConfiguration.NET_RESULT_*)
 * and "content" (the reply's body).
 */
public class MyHttpConnection {

	public void post(Context context, final int type, RequestParams params, final Handler handler) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout((int) NetConfiguration.TIMEOUT);
		client.post(context, getUrl(type), params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) {
				send(NetConfiguration.NET_RESULT_OK, body);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
				// Every failure, whether an error status or no reply at all, reports this one
				// state, so state alone can't tell them apart.
				send(NetConfiguration.NET_RESULT_ERROR_SERVER, body);
			}

			private void send(int state, byte[] body) {
				Bundle data = new Bundle();
				data.putInt("type", type);
				data.putInt("state", state);
				// A failure without a reply has a null body, which is sent as an empty content
				// rather than left out.
				data.putString("content", body == null ? "" : new String(body, StandardCharsets.UTF_8));
				Message msg = handler.obtainMessage();
				msg.setData(data);
				// The Message is obtained from and sent to the same handler, so it is handled on
				// that handler's own looper.
				handler.sendMessage(msg);
			}
		});
	}

	private static String getUrl(int type) {
		switch (type) {
			case 68:
				return NetConfiguration.getAbsoluteUrl(1, "getAboutUsList");
			default:
				return "";
		}
	}
}
