/*
 * Pins NetConfiguration's URL builders against the chat-service resources address, including paths
 * with no usable extension.
 */
package org.selrivo.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.selrivo.MyUtil;

public class NetConfigurationTest {

	private static final String RES = "http://app.chatservice.example:80/YAChatManage/resources/";

	@Test
	public void portraitUrlsOfUsersAndGroups() {
		String ts = "?ts=" + MyUtil.getTodayTimestamp();
		// Without refresh the URL still ends in "?ts=" with nothing after it; with refresh today's
		// midnight follows.
		assertEquals(RES + "uploads/user/12345/photo.png?ts=", NetConfiguration.getPortraitURL(12345, 0, false, 0, 0));
		assertEquals(RES + "uploads/user/12345/photo.png" + ts, NetConfiguration.getPortraitURL(12345, 0, true, 0, 0));
		// Type 1 picks the group image, filed under group345 for index 12345.
		assertEquals(RES + "uploads/group345/group12345.png" + ts, NetConfiguration.getPortraitURL(12345, 1, true, 0, 0));
		assertEquals(RES + "uploads/user/12345/photo_raw.png?ts=", NetConfiguration.getLargePortraitURL(12345, 0, false, 0, 0));
		assertEquals(RES + "uploads/user/12345/photo_raw.png" + ts, NetConfiguration.getLargePortraitURL(12345, 0, true, 0, 0));
		assertEquals(RES + "uploads/group345/group12345.png?ts=", NetConfiguration.getLargePortraitURL(12345, 1, false, 0, 0));
	}

	@Test
	public void imageAndMediaUrls() {
		assertEquals(RES + "a/b.png", NetConfiguration.getImageURL("a/b.png"));
		// A last argument of 0 picks the raw image and 100 the plain one; a path without an
		// extension has no raw path, which leaves RES alone.
		assertEquals(RES + "a/b_raw.png", NetConfiguration.getPhotoURL("a/b.png", 0, 0));
		assertEquals(RES + "a/b.png", NetConfiguration.getPhotoURL("a/b.png", 0, 100));
		assertEquals(RES, NetConfiguration.getPhotoURL("a/b", 0, 0));
		assertEquals(RES + "v/clip.mp4", NetConfiguration.getMediaURL("v/clip.mp4"));
		assertEquals(RES + "v/clip.jpg", NetConfiguration.getVideoThumbnailURL("v/clip.mp4", 0, 0));
		// The thumbnail swaps the extension for .jpg; a path without one gives an empty string, as
		// does a blank local path.
		assertEquals("", NetConfiguration.getVideoThumbnailURL("v/clip", 0, 0));
		assertEquals("/sd/v/clip.jpg", NetConfiguration.getLocalVideoThumbnail("/sd/v/clip.mp4"));
		assertEquals("", NetConfiguration.getLocalVideoThumbnail(" "));
	}

	@Test
	public void rawImagePathNeedsANameBeforeItsExtension() {
		// "_raw" goes before the extension; null, a blank path, a bare extension and a name
		// without one all give an empty string.
		assertEquals("a/b_raw.png", NetConfiguration.getRawImagePath("a/b.png"));
		assertEquals("", NetConfiguration.getRawImagePath(null));
		assertEquals("", NetConfiguration.getRawImagePath(" "));
		assertEquals("", NetConfiguration.getRawImagePath(".png"));
		assertEquals("", NetConfiguration.getRawImagePath("a/b"));
	}

	@Test
	public void onlyApiType1HasAnAbsoluteUrl() {
		assertEquals("http://app.chatservice.example:80/YAChatManage/clientAPI/getAboutUsList", NetConfiguration.getAbsoluteUrl(1, "getAboutUsList"));
		// Any API type other than 1 has no base URL and yields an empty string.
		assertEquals("", NetConfiguration.getAbsoluteUrl(2, "getAboutUsList"));
	}
}
