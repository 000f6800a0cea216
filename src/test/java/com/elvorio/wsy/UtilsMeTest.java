/*
 * Checks UtilsMe under Robolectric: settings in the "preference_wsy" file with their defaults and
 * per-user keys, the block-menu match, the user list stored as JSON text, profile labels, and URLs
 * built on the mall server's address. Robolectric gives every test a fresh application, so each
 * test starts from empty preferences.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selrivo.MyUtil;

@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest {

	private static final String RES = "http://app.mall.example:80/YAChatManage/resources/";
	private static final String CROP = "http://app.mall.example:80/YAChatManage/clientAPI/getCropImage";

	private final Context c = RuntimeEnvironment.getApplication();

	/**
	 * Opens the file UtilsMe writes, so a test can read a raw key or plant unparsable text under
	 * one.
	 */
	private SharedPreferences prefs() {
		return c.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
	}

	@Test
	public void settingsHaveDefaultsAndReadBackWhatWasSet() {
		assertEquals(0, UtilsMe.getScreenW(c));
		assertEquals(0, UtilsMe.getScreenH(c));
		assertFalse(UtilsMe.isLogin(c));
		assertEquals(0, UtilsMe.getPinTaiMsgCount(c, 15));
		assertEquals("", UtilsMe.getPinTaiMsgContent(c, 15));
		assertEquals(0, UtilsMe.getPingtaiAdminIdx(c));
		assertEquals(0, UtilsMe.getPingtaiOldAdminIdx(c));
		// The three JSON-text settings default to "{}", app data and the home page URL to an empty
		// string, and the language to "zh".
		assertEquals("{}", UtilsMe.getTabInfoJObj(c));
		assertEquals("{}", UtilsMe.getGonggaoInfoJArr(c));
		assertEquals("{}", UtilsMe.getBlockMenu(c));
		assertEquals("", UtilsMe.getAppData(c));
		assertEquals(0, UtilsMe.getXinpengyouBadge(c) + UtilsMe.getPengyouquanBadge(c) + UtilsMe.getFaxianBadge(c));
		assertEquals("zh", UtilsMe.getLanguage(c));
		assertEquals("", UtilsMe.getSouyePageUrl(c));

		UtilsMe.setScreenW(c, 720);
		UtilsMe.setScreenH(c, 1280);
		UtilsMe.setIsLogin(c, true);
		UtilsMe.setPinTaiMsgCount(c, 15, 3);
		UtilsMe.setPinTaiMsgContent(c, 15, "hi");
		UtilsMe.setPingtaiAdminIdx(c, 8L);
		UtilsMe.setPingtaiOldAdminIdx(c, 9L);
		UtilsMe.setTabInfoJObj(c, "{\"tab\":1}");
		UtilsMe.setGonggaoInfoJArr(c, "{\"g\":1}");
		UtilsMe.setBlockMenu(c, "a;b");
		UtilsMe.setAppData(c, "{\"d\":1}");
		UtilsMe.setXinpengyouBadge(c, 1);
		UtilsMe.setPengyouquanBadge(c, 2);
		UtilsMe.setFaxianBadge(c, 4);
		UtilsMe.setLanguage(c, "en");
		UtilsMe.setSouyePageUrl(c, "http://h/");

		// Shows that the width lands under this key in the preference file.
		assertEquals(720, prefs().getInt("my_screen_w_", 0));
		assertEquals(720, UtilsMe.getScreenW(c));
		assertEquals(1280, UtilsMe.getScreenH(c));
		assertTrue(UtilsMe.isLogin(c));
		assertEquals(3, UtilsMe.getPinTaiMsgCount(c, 15));
		assertEquals("hi", UtilsMe.getPinTaiMsgContent(c, 15));
		assertEquals(8L, UtilsMe.getPingtaiAdminIdx(c));
		assertEquals(9L, UtilsMe.getPingtaiOldAdminIdx(c));
		assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(c));
		assertEquals("{\"g\":1}", UtilsMe.getGonggaoInfoJArr(c));
		assertEquals("a;b", UtilsMe.getBlockMenu(c));
		assertEquals("{\"d\":1}", UtilsMe.getAppData(c));
		assertEquals(1, UtilsMe.getXinpengyouBadge(c));
		assertEquals(2, UtilsMe.getPengyouquanBadge(c));
		assertEquals(4, UtilsMe.getFaxianBadge(c));
		assertEquals("en", UtilsMe.getLanguage(c));
		assertEquals("http://h/", UtilsMe.getSouyePageUrl(c));
	}

	@Test
	public void perUserKeysKeepUsersApartAndNullTabInfoKeepsTheOld() {
		// Count and content are keyed by user index, so values set for 15 read back as defaults
		// for 16.
		UtilsMe.setPinTaiMsgCount(c, 15, 3);
		UtilsMe.setPinTaiMsgContent(c, 15, "hi");
		assertEquals(0, UtilsMe.getPinTaiMsgCount(c, 16));
		assertEquals("", UtilsMe.getPinTaiMsgContent(c, 16));

		UtilsMe.setTabInfoJObj(c, "{\"tab\":1}");
		// Setting null tab info is ignored, and the earlier value stays.
		UtilsMe.setTabInfoJObj(c, null);
		assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(c));
	}

	@Test
	public void blockMenuBlocksOnlyUrlsHoldingAListedPiece() {
		String shop = "http://shop.tradehub.example/weixinpl/mshop/index.php";
		String about = "http://www.elvorio.example/about.html";
		assertFalse(UtilsMe.isBlockUrl(c, about));

		UtilsMe.setBlockMenu(c, "mshop/index.php; game.example");
		assertTrue(UtilsMe.isBlockUrl(c, shop));
		assertTrue(UtilsMe.isBlockUrl(c, "http://game.example/"));
		assertFalse(UtilsMe.isBlockUrl(c, about));

		// An empty menu blocks nothing, so the empty piece that splitting "" yields must be
		// skipped, since every URL contains it.
		UtilsMe.setBlockMenu(c, "");
		assertFalse(UtilsMe.isBlockUrl(c, shop));
	}

	@Test
	public void miantiListAddsOnceRemovesAndLeavesUnparsableText() {
		UtilsMe.setMiantimoshiYonghu(c, 7, true);
		// Adding 7 twice stores it once; the list is JSON array text in insertion order, here
		// "[7,9]".
		UtilsMe.setMiantimoshiYonghu(c, 7, true);
		UtilsMe.setMiantimoshiYonghu(c, 9, true);
		assertEquals("[7,9]", prefs().getString("_miantiimoshi_user_list", null));
		assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(c, 7));
		assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(c, 8));

		UtilsMe.setMiantimoshiYonghu(c, 7, false);
		assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(c, 7));
		assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(c, 9));

		// Text that is not a JSON array is neither replaced nor extended, and every lookup against
		// it answers false.
		prefs().edit().putString("_miantiimoshi_user_list", "not a list").commit();
		UtilsMe.setMiantimoshiYonghu(c, 9, true);
		assertEquals("not a list", prefs().getString("_miantiimoshi_user_list", null));
		assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(c, 9));
	}

	@Test
	public void profileLabelsAndTheirFallbacks() {
		// getSex maps 0 and 1 and gives an empty string otherwise; getMarryState maps 1 and 2 and
		// falls back to label_baomi for 0 and any other value.
		assertEquals(c.getString(R.string.label_nv), UtilsMe.getSex(c, 0));
		assertEquals(c.getString(R.string.label_nan), UtilsMe.getSex(c, 1));
		assertEquals("", UtilsMe.getSex(c, 2));
		assertEquals(c.getString(R.string.label_baomi), UtilsMe.getMarryState(c, 0));
		assertEquals(c.getString(R.string.label_danshen), UtilsMe.getMarryState(c, 1));
		assertEquals(c.getString(R.string.label_yihun), UtilsMe.getMarryState(c, 2));
		assertEquals(c.getString(R.string.label_baomi), UtilsMe.getMarryState(c, 3));
	}

	@Test
	public void mallImageUrls() {
		// The refresh flag appends "?ts=" and today's midnight, so a refreshed URL stays the same
		// all day and changes the next day.
		String ts = "?ts=" + MyUtil.getTodayTimestamp();
		assertEquals(RES + "a/b.png", UtilsMe.getImgUrl("a/b.png"));
		// Paths that already carry a scheme pass through; others get RES in front.
		assertEquals("https://cdn.example/b.png", UtilsMe.getImgUrl("https://cdn.example/b.png"));
		assertEquals(RES + "uploads/user/7/photo.png", UtilsMe.getUserImg(7, false));
		assertEquals(RES + "uploads/user/7/photo.png" + ts, UtilsMe.getUserImg(7, true));
		assertEquals(RES + "uploads/manager/7/portrait.jpg", UtilsMe.getAdminImg(7, false));
		assertEquals(RES + "uploads/manager/7/portrait.jpg" + ts, UtilsMe.getAdminImg(7, true));
		assertEquals(RES + "uploads/user/7/photo_raw.png", UtilsMe.getUserImgRaw(7, false));
		assertEquals(RES + "uploads/user/7/photo_raw.png" + ts, UtilsMe.getUserImgRaw(7, true));
		assertEquals(RES + "uploads/user/7/photo_action.png", UtilsMe.getUserPengyouquanBannerUrl(7, false));
		assertEquals(RES + "uploads/user/7/photo_action.png" + ts, UtilsMe.getUserPengyouquanBannerUrl(7, true));
		// The folder is named after the second argument, 2, and the file after the first, 15.
		assertEquals(RES + "uploads/group2/group15.png", UtilsMe.getGroupImg(15, 2, false));
		assertEquals(RES + "uploads/group2/group15.png" + ts, UtilsMe.getGroupImg(15, 2, true));
		assertEquals(RES + "uploads/user/7/portrait/b.jpg", UtilsMe.getUserBannerURL(7, "b.jpg"));
		assertEquals("http://cdn.example/b.jpg", UtilsMe.getUserBannerURL(7, "http://cdn.example/b.jpg"));
		// Wraps the full banner URL in the crop API at a fixed 750 by 410.
		assertEquals(CROP + "?url=" + RES + "uploads/user/7/portrait/b.jpg&w=750&h=410", UtilsMe.getUserBannerCrop(7, "b.jpg"));
		assertEquals("http://app.mall.example:80/YAChatManage/clientAPI/checkQRCodeUrl?platformId=42&kind=3&idx=7", UtilsMe.getQrcodeUrl(3, 7));
	}

	@Test
	public void cropsOnlyNonZeroSizesAndTheFiveKnownTypes() {
		assertEquals(CROP + "?url=x.png&w=750&h=410", UtilsMe.getImgCrop("x.png", 750, 410));
		// A zero width or height skips cropping and returns the path unchanged.
		assertEquals("x.png", UtilsMe.getImgCrop("x.png", 0, 410));
		assertEquals("x.png", UtilsMe.getImgCrop("x.png", 750, 0));
		// The one-size overload crops square for these five sizes only; IMG_USER_BANNER falls back
		// to the bare path.
		for (int n : new int[] {50, 80, 100, 150, 200}) {
			assertEquals(CROP + "?url=x.png&w=" + n + "&h=" + n, UtilsMe.getImgCrop("x.png", n));
		}
		assertEquals("x.png", UtilsMe.getImgCrop("x.png", GlobalConst.IMG_USER_BANNER));
	}

	@Test
	public void announcementImageAndStorage() {
		assertEquals("", UtilsMe.getGonggaoImgUrl(c));
		// The image is the stored JSON's filePath under RES; a missing field or unparsable text
		// gives an empty string.
		UtilsMe.setGonggaoInfoJArr(c, "{\"filePath\":\"uploads/g.jpg\"}");
		assertEquals(RES + "uploads/g.jpg", UtilsMe.getGonggaoImgUrl(c));
		UtilsMe.setGonggaoInfoJArr(c, "{\"other\":1}");
		assertEquals("", UtilsMe.getGonggaoImgUrl(c));
		UtilsMe.setGonggaoInfoJArr(c, "{broken");
		assertEquals("", UtilsMe.getGonggaoImgUrl(c));

		// A separate file name is used for an image that is still loading.
		File temp = new File(Environment.getExternalStorageDirectory(), ".wsy/temp");
		assertEquals(temp.getPath() + "/gonggao_loading.jpg", UtilsMe.getGonggaoFilePath(true));
		assertEquals(temp.getPath() + "/gonggao.jpg", UtilsMe.getGonggaoFilePath(false));
		UtilsMe.initStorage();
		assertTrue(temp.isDirectory());
	}
}
