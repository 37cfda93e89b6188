/*
 * Checks the free-coins screen opened from the main menu. It requests a rewarded video, and a
 * video watched to the end pays coins and sets zaribstor before a dialog offers the shop. With no
 * active network, the dialog shows only the no-network title and its OK button, and nothing is
 * paid.
 */
package ir.rentavik.majoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Free coins for a watched video, opened from the main menu's free-coins button. */
@RunWith(RobolectricTestRunner.class)
public class PrepareAdTest {

	@Test
	public void watchedVideoPaysAndShopButtonOpensKharidWithoutNetworkOkCloses() {
		Context app = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = app.getSharedPreferences("prefkkk", Context.MODE_PRIVATE);
		PrepareAd ad = AchTest.open(PrepareAd.class, R.id.btn_free_coins);
		// The ad request's answer and the reward both arrive as posted main-looper tasks, so idle
		// runs them before the prefs are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(200, prefs.getInt("cstor", -1));
		assertEquals(90, prefs.getInt("zaribstor", -1));
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.action).performClick();
		assertEquals(Kharid.class.getName(),
				shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
		assertTrue(ad.isFinishing());

		// Clearing the active network makes the next ad request answer "no network".
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		ad = AchTest.open(PrepareAd.class, R.id.btn_free_coins);
		shadowOf(Looper.getMainLooper()).idle();
		d = ShadowDialog.getLatestDialog();
		assertEquals("لطفا اینترنت را چک کنید و دوباره امتحان کنید",
				((TextView) d.findViewById(R.id.title)).getText().toString());
		assertEquals(View.GONE, d.findViewById(R.id.action).getVisibility());
		d.findViewById(R.id.ok).performClick();
		assertTrue(ad.isFinishing());
		// The balance is still the 200 from the first run.
		assertEquals(200, prefs.getInt("cstor", -1));
	}
}
