/*
 * Checks that the shop credits a coin pack only when the purchase comes back paid. The test
 * reaches Kharid through the intro's shop button and taps the pack button once unpaid and once
 * paid. After each tap it reads the coin balance from the prefkkk preferences.
 */
package ir.rentavik.majoon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KharidTest {

	/**
	 * The paid answer is a static flag, so it is set back to unpaid after each test for the tests
	 * that follow.
	 */
	@After
	public void unpaid() {
		StoreBilling.setPaid(false);
	}

	@Test
	public void buyingAddsThePackOnlyWhenPaid() {
		Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
		intro.findViewById(R.id.btn_shop).performClick();
		Intent shop = shadowOf(intro).getNextStartedActivity();
		Kharid kharid = Robolectric.buildActivity(Kharid.class, shop).setup().get();
		SharedPreferences pref = kharid.getSharedPreferences("prefkkk", 0);
		pref.edit().putInt("cstor", 40).commit();

		kharid.findViewById(R.id.buttonB2).performClick();
		assertEquals(40, pref.getInt("cstor", 0));

		StoreBilling.setPaid(true);
		kharid.findViewById(R.id.buttonB2).performClick();
		// The starting 40 plus the pack's 1200 coins gives 1240, which is both stored and shown in
		// the coins label.
		assertEquals(1240, pref.getInt("cstor", 0));
		assertEquals("1240", ((TextView) kharid.findViewById(R.id.coins)).getText().toString());
	}
}
