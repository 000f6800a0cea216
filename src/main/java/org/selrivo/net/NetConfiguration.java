/*
 * Builds server addresses for avatars, images, media and API calls by joining relative paths onto
 * chained base URLs, and holds shared network constants such as result codes, message codes, key
 * names and a timeout. Path helpers derive variant filenames by rewriting the text after the last
 * dot. Portrait builders add today's timestamp as a query value only when asked to refresh.
 */
package org.selrivo.net;

import org.selrivo.MyUtil;

public class NetConfiguration {

	public static final int NET_RESULT_OK = 0;
	public static final int NET_RESULT_ERROR_SERVER = 1;
	public static final int NET_RESULT_ERROR_CONTENT = 2;

	public static final int PasteRefresh = 500;
	public static final int ShowActionMenu = 501;
	public static final int CloseChatWindow = 502;
	public static final int UploadChatVideo = 14;
	public static final int UploadChatVideoStart = 600;
	public static final int UploadChatVideoProgress = 601;
	public static final int UploadChatVideoCancel = 602;

	/**
	 * Not final, so it reads 0 until some caller assigns it.
	 */
	public static int VERSION_VALUE;

	public static final String YA_SIGN = "ya_sign";
	public static final String VERSION_NAME = "version";
	public static final String YA_LOCK_KEY = "ya_lock_key";
	public static final long TIMEOUT = 10000;
	public static final String EMOJI_PATH="images/large/";
	/**
	 * The Debug log.
	 */
	public static boolean DEBUGLOG = true;

	// 获取图片的地址
	public static String getPortraitURL(long targetIdx, int isGroup, boolean refresh, int width, int height) {
		String url;
		String sign = "";
		// The timestamp is computed even when unused; without refresh the URL still ends in an
		// empty "?ts=".
		long timestamp = MyUtil.getTodayTimestamp();
		if (refresh)
			sign = String.valueOf(timestamp);

		if (isGroup == 0) {
			url = server_resource_url + "uploads/user/" + targetIdx + "/photo.png" + "?ts=" + sign;
		} else {
			// Group images are bucketed by id modulo 1000, so 123456 gives
			// "uploads/group456/group123456.png".
			url = server_resource_url + "uploads/group" + (targetIdx % 1000) + "/group" + targetIdx + ".png" + "?ts=" + sign;
		}

		return url;
	}

	public static String getImageURL(String img_path) {
		return server_resource_url + img_path;
	}

	public static String getPhotoURL(String img_path, int width, int height) {

		String the_url = "";
		// Only when both sizes are 0 is the "_raw" original requested; if the path has no usable
		// dot, the raw path is empty and only the base URL is returned.
		if (width == 0 && height == 0) {
			the_url = server_resource_url + getRawImagePath(img_path);
		} else {
			the_url = server_resource_url + img_path;
		}
		return the_url;
	}

	public static String getRawImagePath(String img_path) {
		String raw_path = "";
		if (img_path != null && img_path.trim().length() != 0) {
			// A dot at index 0 or no dot yields "". Dots in folder names also count, so "a/b.png"
			// becomes "a/b_raw.png" but "d.v/f" becomes "d_raw.v/f".
			int pos = img_path.lastIndexOf(".");
			if (pos < 1) {
				raw_path = "";
			} else {
				raw_path = img_path.substring(0, pos) + "_raw" + img_path.substring(pos);
			}
		}
		return raw_path;
	}

	public static String getMediaURL(String folder_filename) {
		return server_resource_url + folder_filename;
	}

	public static String getVideoThumbnailURL(String folder_filename, int width, int height) {
		String url = "";
		if (folder_filename != null && folder_filename.trim().length() != 0) {
			int pos = folder_filename.lastIndexOf(".");
			if (pos < 1) {
				url = "";
			} else {
				// "video/clip.mp4" becomes "video/clip.jpg"; the width and height are not used.
				String img_path = folder_filename.substring(0, pos) + ".jpg";

				url = server_resource_url + img_path;

			}
		}
		return url;
	}

	public static String getLocalVideoThumbnail(String folder_filename) {
		String url = "";
		if (folder_filename != null && folder_filename.trim().length() != 0) {
			int pos = folder_filename.lastIndexOf(".");
			if (pos < 1) {
				url = "";
			} else {
				// Same rewrite as the server thumbnail, but the result is a bare path with no base
				// URL.
				url = folder_filename.substring(0, pos) + ".jpg";

			}
		}

		return url;
	}

	public static String getAbsoluteUrl(int type, String url) {
		String full_url = "";
		// Only type 1 gives an API URL; any other type returns "".
		if (type == 1) {
			full_url = server_api_url + url;
		}
		return full_url;
	}

	/**
	 * host system information.
	 */

	// main server for service
	public static final String server_url = "http://app.chatservice.example:80/";
	/**
	 * Each base URL extends the one above it, so changing server_url moves every API and resource
	 * address.
	 */
	public static final String server_base_url = server_url + "YAChatManage/";

	public static final String server_api_baseurl = server_base_url + "clientAPI/";
	public static final String server_resource = server_base_url + "resources/";
	/**
	 * web API interface URL.
	 */
	public static final String server_api_url = server_api_baseurl;
	public static final String server_resource_url = server_resource;

	public static String getLargePortraitURL(long targetIdx, int isGroup, boolean refresh, int width, int height) {
		String url;
		String sign = "";
		long timestamp = MyUtil.getTodayTimestamp();
		if (refresh)
			sign = String.valueOf(timestamp);
		if (isGroup == 0) {
			// Users get the "photo_raw.png" variant here; group URLs match getPortraitURL.
			url = server_resource_url + "uploads/user/" + targetIdx + "/photo_raw.png" + "?ts=" + sign;
		} else {
			url = server_resource_url + "uploads/group" + (targetIdx % 1000) + "/group" + targetIdx + ".png" + "?ts=" + sign;
		}

		return url;

	}

	/*
	 * the virtual shop url
	 */

	// 虚拟商铺host
	public static final String link_url = "https://shop.storefront.example/weixinpl/mshop/";
	/**
	 * Ends with the parameter name, so the target address is appended directly.
	 */
	public static final String redirect_url = "https://shop.storefront.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
}
