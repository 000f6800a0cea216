/*
 * Shows an About Us screen: it displays the app version name, posts request 68 with the platform
 * index, and fills a list from the aboutUsList array in the JSON reply. The reply arrives as a
 * Message on handler, which parses it into arrItems and tells MyAdapter to refresh. Tapping a row
 * opens that item's URL in one of two web view activities, chosen by whether the URL starts with
 * the shop host.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvorio.wsy.items.UsDetailItem;
import com.loopj.android.http.RequestParams;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.selrivo.ConfigInfo;
import org.selrivo.MyHttpConnection;
import org.selrivo.net.NetConfiguration;

public class AboutUsActivity extends UIBaseActivity {

	/**
	 * Shared by the adapter, the click listener and the handler. It is created in init before the
	 * adapter, so getCount never reads null, and only the handler appends to it.
	 */
	private List<UsDetailItem> arrItems;

	private TextView versionCodeTextView;
	private ListView listView;
	private MyAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, which looks up every view with findViewById.
		setContentView(R.layout.activity_about_us);
		init();
	}

	private void init() {

		waitingBox = findViewById(R.id.section_progress);
		waitingBox.bringToFront();
		waitingBox.setVisibility(View.GONE);
		arrItems = new ArrayList<UsDetailItem>();

		findViewById(R.id.btnBack).setOnClickListener(this);

		((TextView) findViewById(R.id.tvTitle)).setText(R.string.label_about_us);

		versionCodeTextView = findViewById(R.id.version_code_aboutus_tv);
		versionCodeTextView.setText("" + Utils.getVersionName(this));

		listView = findViewById(R.id.detail_us_lv);
		adapter = new MyAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String linkPath = arrItems.get(position).toUrl;
				String mmstoregetway = "http://shop.tradehub.example/weixinpl/mshop/";
				// scheme + "//" + host of the shop address
				String linkstart = mmstoregetway.split("/")[0] + "//" + mmstoregetway.split("/")[2];

				Intent it;
				if (linkPath.startsWith(linkstart)) {
					it = new Intent(mContext, WebviewTabPageActivity.class);
					it.putExtra(GlobalConst.IT_KEY_2, linkPath);
					it.putExtra("ifOther", true);
					it.putExtra("hideLoOption", true);
				} else {
					it = new Intent(mContext, webviewActivity.class);
					it.putExtra("page_url", linkPath);
					it.putExtra("hideLoOption", true);
				}
				startActivity(it);
			}
		});

		MyHttpConnection con = new MyHttpConnection();
		RequestParams rp = new RequestParams();
		rp.put("platformIdx", ConfigInfo.platformId);
		// The code 68 comes back as the type field of the reply message and must match the case in
		// handler; the waiting view shown next is hidden there.
		con.post(mContext, 68, rp, handler);
		showWaitingView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnBack:
				finish();
				break;
		}
	}

	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int req_code = msg.getData().getInt("type");
			int status = msg.getData().getInt("state");
			String content = msg.getData().getString("content");
			String showMsg = "";

			// Ignores the reply when mContext is null, since the toasts and list update below need
			// it.
			if (mContext == null) return;

			JSONObject jsContentObj = null;
			// Any status other than a server error is first reset to a content error and becomes
			// OK only if content parses as a JSON object. Null or malformed content falls into the
			// empty catch and stays a content error.
			if (status != NetConfiguration.NET_RESULT_ERROR_SERVER) {
				status = NetConfiguration.NET_RESULT_ERROR_CONTENT;
				try {
					jsContentObj = new JSONObject(content);
					if (jsContentObj != null) status = NetConfiguration.NET_RESULT_OK;
				} catch (Exception e) {
				}
			}

			switch (req_code) {
				case 68:
					// Runs before any branch, so the progress view is hidden on success and on
					// every failure alike.
					setThread_flag(false);

					hideWaitingView();

					if (status == NetConfiguration.NET_RESULT_ERROR_SERVER) {
						Toast.makeText(mContext, R.string.error_msg_network, Toast.LENGTH_SHORT).show();
					} else if (status == NetConfiguration.NET_RESULT_ERROR_CONTENT) {
						Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
					} else if (status == NetConfiguration.NET_RESULT_OK) {
						try {
							showMsg = jsContentObj.getString(GlobalConst._STATUS);
							// The status field is compared as a string with RESULT_OK. Items are
							// appended without clearing, so the list holds one copy only because
							// init sends one request. A missing key throws JSONException, which is
							// only logged and leaves the list as it was.
							if (showMsg != null && showMsg.equals(GlobalConst.RESULT_OK)) {
								JSONArray arr = jsContentObj.getJSONArray("aboutUsList");
								int size = arr.length();
								for (int i = 0; i < size; i++) {
									JSONObject obj = arr.getJSONObject(i);
									UsDetailItem item = new UsDetailItem();
									item.setPropertys(obj);
									arrItems.add(item);
								}
								adapter.notifyDataSetChanged();
							} else {
								showMsg = jsContentObj.getString(GlobalConst._MSG);
								Toast.makeText(mContext, showMsg, Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					break;

				default:
					break;
			}
		}
	};

	private class MyAdapter extends BaseAdapter {
		LayoutInflater mInflater;

		public MyAdapter() {
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return arrItems.size();
		}

		@Override
		public UsDetailItem getItem(int position) {
			return arrItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			UsDetailItem item = getItem(position);

			ViewHolder holder;
			if (convertView == null) {
				// Scaling by AutoUtils runs only on freshly inflated rows, because recycled rows
				// were already scaled when they were created.
				convertView = mInflater.inflate(R.layout.list_item_aboutusdetailes, null);
				holder = new ViewHolder();

				holder.name = convertView.findViewById(R.id.name_aboutusdetail_tv);

				convertView.setTag(holder);
				AutoUtils.autoSize(convertView);//进行自动适配
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Concatenating with "" turns the title into a String, so a null title shows as the
			// text null.
			holder.name.setText("" + item.title);

			return convertView;
		}
	}

	/**
	 * Stored as the row's tag so getView skips findViewById on recycled rows.
	 */
	private class ViewHolder {
		TextView name;
	}
}
