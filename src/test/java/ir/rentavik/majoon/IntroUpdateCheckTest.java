/*
 * Runs Intro's startup status check against a local HTTP server and checks how each reply changes
 * the menu. The test sets body and code for the server's handler, which runs on the server's own
 * threads. open builds Intro and idles the main looper so the posted result is applied. An
 * AsyncTask override runs background work inline, so each check finishes inside setup. The proxy
 * properties send the banner download back to the same handler, which answers image paths with a
 * small PNG.
 */
package ir.rentavik.majoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs Intro's status check against a local server at the status_url setting's address
 * (localhost:8080); the banner download goes through the same server as a proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroUpdateCheckTest {
	HttpServer server;
	/**
	 * Both fields are volatile because the test thread writes them and the server's handler
	 * threads read them.
	 */
	volatile String body;
	volatile int code;

	@Before
	public void startServer() throws Exception {
		// Port 8080 is fixed because the status address Intro reads points there. If the port is
		// already in use, setup fails.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
		server.createContext("/", exchange -> {
			byte[] out = exchange.getRequestURI().getPath().endsWith("bannerad.jpg")
					? png() : body.getBytes("UTF-8");
			exchange.sendResponseHeaders(code, out.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(out);
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		// Runnable::run makes AsyncTask background work run on the calling thread, so the result
		// is ready once setup returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Reset before every test, so only failedChecksLeaveTheMenuAsItIs sees an error status.
		code = 200;
	}

	@After
	public void stopServer() {
		server.stop(0);
		// Clears the proxy so later tests in the same JVM make direct connections again.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	static byte[] png() {
		// A real 4×4 PNG, so the banner decodes into a bitmap with content.
		android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, bytes);
		return bytes.toByteArray();
	}

	Intro open(String answer) {
		body = answer;
		Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
		// Runs the main-looper work that the check posted, such as showing dialogs or the badge.
		shadowOf(Looper.getMainLooper()).idle();
		return intro;
	}

	@Test
	public void updateCodesShowTheUpdateDialog() {
		// "14" shows the update dialog as cancelable, and "16f" shows it as not cancelable.
		Intro intro = open("14");
		assertTrue(intro.updateDialog.isShowing());
		assertTrue(shadowOf(intro.updateDialog).isCancelable());

		intro = open("16f");
		assertTrue(intro.updateDialog.isShowing());
		assertFalse(shadowOf(intro.updateDialog).isCancelable());
	}

	@Test
	public void offShowsTheShopBadgeAndBannerIsShownAndLinked() {
		Intro intro = open("off");
		assertEquals(View.VISIBLE, intro.offBadge.getVisibility());

		intro = open("www.example.example/page");
		assertNotNull(((BitmapDrawable) intro.bannerView.getDrawable()).getBitmap());
		assertEquals("http://www.example.example/page", intro.bannerLink);
		intro.bannerView.performClick();
		assertEquals("http://www.example.example/page",
				shadowOf(intro).getNextStartedActivity().getData().toString());
	}

	@Test
	public void failedChecksLeaveTheMenuAsItIs() {
		// Three failures, each leaving the menu untouched: an HTTP 500 status, a stopped server so
		// the connection fails, and no active network.
		code = 500;
		body = "12";
		assertUntouched(open("12"));

		server.stop(0);
		assertUntouched(open("12"));

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertUntouched(open("off"));
	}

	void assertUntouched(Intro intro) {
		// updateDialog stays null, no dialog was ever shown, the badge stays GONE and no banner
		// link is set.
		assertNull(intro.updateDialog);
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(View.GONE, intro.offBadge.getVisibility());
		assertNull(intro.bannerLink);
	}
}
