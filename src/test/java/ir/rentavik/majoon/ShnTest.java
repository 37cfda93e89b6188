/*
 * Checks the spin wheel. A spin costs 30 coins unless the level counted by cntstor has been won,
 * and it runs as an animation. When the wheel stops, coins and score are credited from tables
 * indexed by prizeIndex: the lose tables for a paid spin and the win tables for a free one.
 */
package ir.rentavik.majoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The spin wheel, opened from the main menu's spin button. */
@RunWith(RobolectricTestRunner.class)
public class ShnTest {
	SharedPreferences prefs;

	@Before
	public void setUp() {
		// Gives every sound data source a 1000 ms duration and no preparation delay, so the
		// wheel's MediaPlayer can be prepared under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefkkk", Context.MODE_PRIVATE);
	}

	Shn spin() {
		Shn shn = AchTest.open(Shn.class, R.id.btn_spin);
		shn.findViewById(R.id.button1).performClick();
		return shn;
	}

	void stopWheel() {
		// Two seconds of main-looper time is enough for the spin to finish and pay out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
	}

	@Test
	public void paidSpinCostsThirtyAndPaysFromPaidTables() {
		Shn shn = spin();
		// The spin leaves 60 after taking 30, so the balance started at 90.
		assertEquals(60, prefs.getInt("cstor", -1));
		assertNotNull(shn.spinAnim);
		stopWheel();
		assertEquals(60 + shn.loseCoins[shn.prizeIndex], prefs.getInt("cstor", -1));
		assertEquals(shn.loseScore[shn.prizeIndex], prefs.getInt("mjstor", -1));
		assertEquals(0, prefs.getInt("cntstor", -1));
		assertTrue(shn.spinButton.isEnabled());
	}

	@Test
	public void withFewerThanThirtyCoinsOnlySaysSo() {
		prefs.edit().putInt("cstor", 29).commit();
		Shn shn = spin();
		assertNotNull(ShadowToast.getLatestToast());
		assertNull(shn.spinAnim);
		assertEquals(29, prefs.getInt("cstor", -1));
		assertTrue(shn.spinButton.isEnabled());
	}

	@Test
	public void freeSpinCostsNothingPaysFromFreeTablesAndMovesOn() {
		// cntstor 33 with winstor033 set makes this spin free: the 10 coins stay, cntstor returns
		// to 0 and packstor becomes 1.
		prefs.edit().putInt("cstor", 10).putInt("cntstor", 33).putBoolean("winstor033", true).commit();
		Shn shn = spin();
		assertEquals(10, prefs.getInt("cstor", -1));
		assertEquals(0, prefs.getInt("cntstor", -1));
		assertEquals(1, prefs.getInt("packstor", -1));
		stopWheel();
		assertEquals(10 + shn.winCoins[shn.prizeIndex], prefs.getInt("cstor", -1));
		assertEquals(shn.winScore[shn.prizeIndex], prefs.getInt("mjstor", -1));
		assertEquals(R.drawable.coinpic, shadowOf(shn.spinButton.getBackground()).getCreatedFromResId());
	}
}
