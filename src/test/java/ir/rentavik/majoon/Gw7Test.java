/*
 * Drives the Gw7 word activity from its views, in the same way as the Gw6 tests, and checks the
 * shown score and the stored progress. open passes the level as "checklvl", type taps keys with
 * Keys.tap and then runs 200 ms of queued main-looper work, and solve types the two answers of
 * levelNumber. State passes between the activity and the asserts only through the "prefkkk"
 * preferences, where "cstor" is the value scoreBoard shows.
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
public class Gw7Test {
	/**
	 * Each test gets a new Robolectric application, so these preferences start empty unless the
	 * test seeds them.
	 */
	SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("prefkkk", 0);

	static Gw7 open(int level) {
		return Robolectric.buildActivity(Gw7.class, new Intent().putExtra("checklvl", level)).setup().get();
	}

	static void type(Gw7 game, String word) {
		Keys.tap(game, word);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/**
	 * Reads levelNumber from the activity, so the answers always match the level it opened.
	 */
	static void solve(Gw7 game) {
		type(game, game.levelAnswers[game.levelNumber][0]);
		type(game, game.levelAnswers[game.levelNumber][1]);
	}

	@Test
	public void playALevelFromLevelSelect() {
		// From 5 coins, the scoreBoard value of "17" after the win means the first solve adds 12.
		pref.edit().putInt("cstor", 5).commit();
		LevelSelect map = Robolectric.buildActivity(LevelSelect.class).setup().get();
		// pack_8 opens Gw7, and lvl_1 becomes level index 0.
		map.findViewById(R.id.pack_8).performClick();
		map.findViewById(R.id.lvl_1).performClick();
		Gw7 game = Robolectric.buildActivity(Gw7.class, shadowOf(map).getNextStartedActivity()).setup().get();

		type(game, game.levelAnswers[0][0]);
		assertTrue(game.secondSeries);
		// The second series hides tile index 10.
		assertEquals(View.INVISIBLE, game.letterButtons[10].getVisibility());
		type(game, game.levelAnswers[0][1]);
		assertEquals("17", game.scoreBoard.getText().toString());
		// The stored keys join the digit 7 with the level index: "winstor70" marks level 0 won,
		// and "lstore7" moves to 2.
		assertTrue(pref.getBoolean("winstor70", false));
		assertEquals(2, pref.getInt("lstore7", 1));
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.nextButton).performClick();
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(Gw7.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("checklvl", -1));

		// Level index 49 ends the set, so its next button starts Ach2.
		game = open(49);
		solve(game);
		ShadowDialog.getLatestDialog().findViewById(R.id.nextButton).performClick();
		assertEquals(Ach2.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void replayPaysNothingAndAWrongTryIsCleared() {
		// Level 3 is preset as won and coins are 0, so the "0" after solving shows that a replay
		// adds nothing.
		pref.edit().putInt("cstor", 0).putBoolean("winstor73", true).commit();
		Gw7 game = open(3);
		String word = game.levelAnswers[3][0];
		// Reversing keeps the letters tappable while making the try wrong, so the field is empty
		// and secondSeries stays false after the delay.
		type(game, new StringBuilder(word).reverse().toString());
		assertEquals("", game.answerText.getText().toString());
		assertFalse(game.secondSeries);
		solve(game);
		assertEquals("0", game.scoreBoard.getText().toString());
	}

	@Test
	public void hintsTakeTheirCoinsOrOnlyWarn() {
		// 420 coins is exactly the cost of two hintButton clicks and one revealButton click.
		pref.edit().putInt("cstor", 420).commit();
		Gw7 game = open(2);
		String word = game.levelAnswers[2][0];
		game.hintButton.performClick();
		assertEquals(word.substring(0, 1), game.hintWord.getText().toString());
		game.hintButton.performClick();
		assertEquals(word.substring(0, 2), game.hintWord.getText().toString());
		game.revealButton.performClick();
		assertEquals(word, game.hintWord.getText().toString());
		assertEquals("0", game.scoreBoard.getText().toString());

		// Once the coins are gone, neither button changes the score or hintWord.
		game.revealButton.performClick();
		game.hintButton.performClick();
		assertEquals("0", game.scoreBoard.getText().toString());
		assertEquals(word, game.hintWord.getText().toString());
	}

	@Test
	public void pointsOpenTheShopOnlyWithTheStoreInstalled() {
		// Without the store package the click only toasts. Once installed, it starts Kharid.
		Gw7 game = open(0);
		game.scoreBoard.performClick();
		assertNull(shadowOf(game).getNextStartedActivity());
		assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);

		PackageInfo bazaar = new PackageInfo();
		bazaar.packageName = "com.farsitel.bazaar";
		shadowOf(game.getPackageManager()).installPackage(bazaar);
		game.scoreBoard.performClick();
		assertEquals(Kharid.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}
}
