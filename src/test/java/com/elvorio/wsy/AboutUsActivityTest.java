/*
 * Drives AboutUsActivity under Robolectric against a ChatServiceStub on loopback port 80, or
 * against no server, and checks what the screen shows for a good reply, a failed one and a silent
 * server. It also checks which page a tapped entry opens. Every test starts its screen through
 * start and waits through awaitReply, whose end is the waiting view going away; stopServer frees
 * the port afterwards.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import chatservice.ChatServiceStub;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The about-us screen as the launcher starts it, against the chat-service stand-in on port 80. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

	/**
	 * Relative to the working directory; the tests expect it to give two entries, the one linking
	 * SHOP_LINK first.
	 */
	private static final Path SHIPPED_DATA = Paths.get("stubs/chatservice/data");
	private static final String SHOP_LINK = "http://shop.tradehub.example/weixinpl/mshop/index.php";
	private static final String OTHER_LINK = "http://www.elvorio.example/about.html";

	private HttpServer server;

	@After
	public void stopServer() {
		if (server != null) server.stop(0);
	}

	/** Starts the screen, with the stand-in serving dataDir unless that is null. */
	private ActivityController<AboutUsActivity> start(Path dataDir) throws Exception {
		// Stopping the earlier server first frees port 80; with a null folder no server is
		// started, so the request has nothing of this class to reach.
		if (server != null) server.stop(0);
		server = dataDir == null ? null : ChatServiceStub.start(80, dataDir);
		return Robolectric.buildActivity(AboutUsActivity.class).setup();
	}

	private static void awaitReply(AboutUsActivity activity) throws InterruptedException {
		View waiting = activity.findViewById(R.id.section_progress);
		// Polls at most 200 times 25 ms, about five seconds, idling the main looper each round so
		// the reply's Handler message gets delivered; the assert fails if the view is still up.
		for (int i = 0; i < 200 && waiting.getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.GONE, waiting.getVisibility());
	}

	@Test
	public void opensWithTitleVersionAndEntries() throws Exception {
		AboutUsActivity activity = start(SHIPPED_DATA).get();
		assertEquals(activity.getString(R.string.label_about_us), ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("2.9.0", ((TextView) activity.findViewById(R.id.version_code_aboutus_tv)).getText().toString());
		awaitReply(activity);
		ListView list = activity.findViewById(R.id.detail_us_lv);
		assertEquals(2, list.getChildCount());
		assertEquals("商城首页", ((TextView) list.getChildAt(0).findViewById(R.id.name_aboutusdetail_tv)).getText().toString());
		assertEquals("公司简介", ((TextView) list.getChildAt(1).findViewById(R.id.name_aboutusdetail_tv)).getText().toString());
	}

	@Test
	public void failedLoadsToastTheirCause() throws Exception {
		// With no server the post can't connect, and the network-error text is toasted.
		AboutUsActivity activity = start(null).get();
		awaitReply(activity);
		assertEquals(activity.getString(R.string.error_msg_network), ShadowToast.getTextOfLatestToast());

		Path broken = Files.createTempDirectory("aboutus");
		// A truncated array makes the server wrap it into unparsable JSON, which must give the
		// content-error text.
		Files.writeString(broken.resolve("42.json"), "[{\"title\": \"cut off");
		activity = start(broken).get();
		awaitReply(activity);
		assertEquals(activity.getString(R.string.error_msg_content), ShadowToast.getTextOfLatestToast());

		// An empty folder has no 42.json, so the server answers result -1 with its own msg, which
		// the screen toasts word for word while showing no entries.
		activity = start(Files.createTempDirectory("aboutus")).get();
		awaitReply(activity);
		assertEquals("no about-us entries for platform 42", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) activity.findViewById(R.id.detail_us_lv)).getCount());
	}

	@Test
	public void waitsForASilentServerAndIgnoresReplyOnceClosed() throws Exception {
		ActivityController<AboutUsActivity> closed;
		// A socket that accepts a connection but never answers keeps the request pending.
		try (ServerSocket silent = new ServerSocket(80, 1, InetAddress.getLoopbackAddress())) {
			closed = start(null);
			Thread.sleep(200);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(View.VISIBLE, closed.get().findViewById(R.id.section_progress).getVisibility());
			// The screen is destroyed while its request still waits; closing the socket when the
			// try block ends then makes that request fail.
			closed.pause().stop().destroy();
		}
		int toasts = ShadowToast.shownToastCount();
		// the closed screen's request now fails too; only the open one may tell of it
		awaitReply(start(null).get());
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
	}

	@Test
	public void tappingAnEntryOpensItsPage() throws Exception {
		AboutUsActivity activity = start(SHIPPED_DATA).get();
		awaitReply(activity);
		ListView list = activity.findViewById(R.id.detail_us_lv);

		// Entry 0 must open WebviewTabPageActivity with SHOP_LINK under GlobalConst.IT_KEY_2, and
		// entry 1 must open webviewActivity with OTHER_LINK under page_url. Each page is then
		// built to check that its WebView really loads the link.
		shadowOf(list).performItemClick(0);
		Intent shop = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebviewTabPageActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals(SHOP_LINK, shop.getStringExtra(GlobalConst.IT_KEY_2));
		assertEquals(SHOP_LINK, loadedUrl(Robolectric.buildActivity(WebviewTabPageActivity.class, shop).setup().get()));

		shadowOf(list).performItemClick(1);
		Intent other = shadowOf(activity).getNextStartedActivity();
		assertEquals(webviewActivity.class.getName(), other.getComponent().getClassName());
		assertEquals(OTHER_LINK, other.getStringExtra("page_url"));
		assertEquals(OTHER_LINK, loadedUrl(Robolectric.buildActivity(webviewActivity.class, other).setup().get()));
	}

	private static String loadedUrl(webviewActivity page) {
		// webviewActivity sets the WebView as its whole content, so it is the first child of the
		// content frame.
		ViewGroup content = page.findViewById(android.R.id.content);
		return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
	}

	@Test
	public void backButtonClosesTheScreen() throws Exception {
		AboutUsActivity activity = start(null).get();
		activity.findViewById(R.id.btnBack).performClick();
		assertTrue(activity.isFinishing());
	}
}
