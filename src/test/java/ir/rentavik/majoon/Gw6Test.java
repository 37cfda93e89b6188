/*
 * Robolectric tests that play the Gw6 word activity through its own views and then check the views
 * and the stored values. open starts Gw6 with the "checklvl" extra. type taps a word's keys
 * through Keys.tap, then advances the main looper 200 ms so the delayed handling of a complete
 * word runs before the asserts. solve types both answers of the loaded level. Every test seeds and
 * reads the shared "prefkkk" preferences, whose "cstor" value is the number pointsView shows.
 */
package ir.rentavik.majoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Gw6Test {
	/**
	 * Robolectric builds a fresh application for each test, so entries written here never reach
	 * another test.
	 */
	SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("prefkkk", 0);

	static Gw6 open(int level) {
		return Robolectric.buildActivity(Gw6.class, new Intent().putExtra("checklvl", level)).setup().get();
	}

	static void type(Gw6 game, String word) {
		Keys.tap(game, word);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/**
	 * Indexes levelAnswers by the activity's own level field, so it solves whichever level was
	 * actually loaded.
	 */
	static void solve(Gw6 game) {
		type(game, game.levelAnswers[game.level][0]);
		type(game, game.levelAnswers[game.level][1]);
	}

	@Test
	public void playALevelFromLevelSelect() {
		// Starting from 5 coins, the "17" asserted below means a first win adds 12.
		pref.edit().putInt("cstor", 5).commit();
		LevelSelect map = Robolectric.buildActivity(LevelSelect.class).setup().get();
		// pack_7 leads to Gw6, and lvl_1 loads level index 0, whose answers are typed below.
		map.findViewById(R.id.pack_7).performClick();
		map.findViewById(R.id.lvl_1).performClick();
		Gw6 game = Robolectric.buildActivity(Gw6.class, shadowOf(map).getNextStartedActivity()).setup().get();

		type(game, game.levelAnswers[0][0]);
		assertTrue(game.inSecondStage);
		// Once the first word is found, the second stage hides tile index 9.
		assertEquals(View.INVISIBLE, game.letterButtons[9].getVisibility());
		type(game, game.levelAnswers[0][1]);
		assertEquals("17", game.pointsView.getText().toString());
		// The win flag key is "winstor6" followed by level index 0, and lstore6 then holds 2, one
		// past the 1-based level just won.
		assertTrue(pref.getBoolean("winstor60", false));
		assertEquals(2, pref.getInt("lstore6", 1));
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.button_next).performClick();
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(Gw6.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("checklvl", -1));

		// Index 49 is the last level, so its next button opens Ach2 instead of another Gw6.
		game = open(49);
		solve(game);
		ShadowDialog.getLatestDialog().findViewById(R.id.button_next).performClick();
		assertEquals(Ach2.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void replayPaysNothingAndAWrongTryIsCleared() {
		// Level 3 is already marked won and no coins are held, so a solve that still shows "0"
		// proves a replay pays nothing.
		pref.edit().putInt("cstor", 0).putBoolean("winstor63", true).commit();
		Gw6 game = open(3);
		String word = game.levelAnswers[3][0];
		// The reversed word has the same letters, so every tap finds a key, but it doesn't match
		// and is cleared after the delay.
		type(game, new StringBuilder(word).reverse().toString());
		assertEquals("", game.answerView.getText().toString());
		assertFalse(game.inSecondStage);
		solve(game);
		assertEquals("0", game.pointsView.getText().toString());
	}

	@Test
	public void hintsTakeTheirCoinsOrOnlyWarn() {
		// Two letter hints and one word hint together use up exactly these 420 coins.
		pref.edit().putInt("cstor", 420).commit();
		Gw6 game = open(2);
		String word = game.levelAnswers[2][0];
		game.revealLetterButton.performClick();
		assertEquals(word.substring(0, 1), game.firstPartView.getText().toString());
		game.revealLetterButton.performClick();
		assertEquals(word.substring(0, 2), game.firstPartView.getText().toString());
		game.revealWordButton.performClick();
		assertEquals(word, game.firstPartView.getText().toString());
		assertEquals("0", game.pointsView.getText().toString());

		// With 0 coins, both hints leave the coins and the shown word as they were.
		game.revealWordButton.performClick();
		game.revealLetterButton.performClick();
		assertEquals("0", game.pointsView.getText().toString());
		assertEquals(word, game.firstPartView.getText().toString());
	}

	@Test
	public void pointsOpenTheShopOnlyWithTheStoreInstalled() {
		// With no coins seeded and no store installed, the click only shows a toast. After
		// ShadowPackageManager installs the store package, the same click opens Kharid.
		Gw6 game = open(0);
		game.pointsView.performClick();
		assertNull(shadowOf(game).getNextStartedActivity());
		assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);

		PackageInfo bazaar = new PackageInfo();
		bazaar.packageName = "com.farsitel.bazaar";
		shadowOf(game.getPackageManager()).installPackage(bazaar);
		game.pointsView.performClick();
		assertEquals(Kharid.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}
}
