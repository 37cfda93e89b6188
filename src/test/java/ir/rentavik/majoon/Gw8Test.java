/*
 * Plays Gw8 through its keys and hint buttons, and checks the two answer fields, the score and the
 * progress written to "prefkkk". open passes "checklvl", type taps with Keys.tap and then idles
 * the main looper 200 ms so the delayed check of a finished word runs, solve enters both answers
 * of level, and started names the next activity the screen launched. Unlike the other pack tests,
 * Gw8 restores a half-solved level when it is reopened, and a dialog's cancelbutton leads onward.
 */
package ir.rentavik.majoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
public class Gw8Test {
	/**
	 * Robolectric resets the application between tests, so nothing seeded here leaks from one test
	 * into the next.
	 */
	SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("prefkkk", 0);

	static Gw8 open(int level) {
		return Robolectric.buildActivity(Gw8.class, new Intent().putExtra("checklvl", level)).setup().get();
	}

	static void type(Gw8 game, String word) {
		Keys.tap(game, word);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	static void solve(Gw8 game) {
		type(game, game.levelAnswers[game.level][0]);
		type(game, game.levelAnswers[game.level][1]);
	}

	/**
	 * Pops the launched intent off the shadow and fails with a null pointer if nothing was
	 * started.
	 */
	static String started(Gw8 game) {
		return shadowOf(game).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void playALevelFromLevelSelect() {
		// Five starting coins plus a first win gives the "17" checked below, so the win adds 12.
		pref.edit().putInt("cstor", 5).commit();
		LevelSelect map = Robolectric.buildActivity(LevelSelect.class).setup().get();
		// pack_9 starts Gw8, and lvl_1 is level index 0.
		map.findViewById(R.id.pack_9).performClick();
		map.findViewById(R.id.lvl_1).performClick();
		Gw8 game = Robolectric.buildActivity(Gw8.class, shadowOf(map).getNextStartedActivity()).setup().get();

		type(game, game.levelAnswers[0][0]);
		assertTrue(game.secondStage);
		// The first answer lands in answerText and the second in answerText2, and the second stage
		// hides tile index 8.
		assertEquals(game.levelAnswers[0][0], game.answerText.getText().toString());
		assertEquals(View.INVISIBLE, game.letterButtons[8].getVisibility());
		type(game, game.levelAnswers[0][1]);
		assertEquals(game.levelAnswers[0][1], game.answerText2.getText().toString());
		assertEquals("17", game.scoreView.getText().toString());
		// "winstor8" plus level index 0 is the win flag, and "lstore8" becomes 2, the next 1-based
		// level.
		assertTrue(pref.getBoolean("winstor80", false));
		assertEquals(2, pref.getInt("lstore8", 1));
		// In Gw8 the dialog's cancelbutton starts the next level, and after the last index, 49, it
		// starts Ach2.
		ShadowDialog.getLatestDialog().findViewById(R.id.cancelbutton).performClick();
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(Gw8.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("checklvl", -1));

		game = open(49);
		solve(game);
		ShadowDialog.getLatestDialog().findViewById(R.id.cancelbutton).performClick();
		assertEquals(Ach2.class.getName(), started(game));
	}

	@Test
	public void replayPaysNothingAndAWrongTryIsCleared() {
		// With level 3 already won and 0 coins, solving again keeps the score at "0" and writes no
		// "first83" entry.
		pref.edit().putInt("cstor", 0).putBoolean("winstor83", true).commit();
		Gw8 game = open(3);
		// The reversed answer uses the right letters in the wrong order, so the try is rejected
		// and inputText is cleared.
		type(game, new StringBuilder(game.levelAnswers[3][0]).reverse().toString());
		assertFalse(game.secondStage);
		assertEquals("", game.inputText.getText().toString());
		solve(game);
		assertEquals("0", game.scoreView.getText().toString());
		assertFalse(pref.contains("first83"));
	}

	@Test
	public void aReopenedLevelGoesOnAtTheSecondWord() {
		// Solving only the first word and opening level 7 again shows that this progress survives
		// a new activity: it starts in the second stage with tile index 11 hidden.
		Gw8 game = open(7);
		type(game, game.levelAnswers[7][0]);
		game = open(7);
		assertTrue(game.secondStage);
		assertEquals(View.INVISIBLE, game.letterButtons[11].getVisibility());
		type(game, game.levelAnswers[7][1]);
		assertTrue(pref.getBoolean("winstor87", false));
	}

	@Test
	public void hintsTakeTheirCoinsOrOnlyWarn() {
		// 420 coins cover exactly two letter hints and one word hint.
		pref.edit().putInt("cstor", 420).commit();
		Gw8 game = open(2);
		String word = game.levelAnswers[2][0];
		game.hintLetterButton.performClick();
		assertEquals(word.substring(0, 1), game.answerText.getText().toString());
		game.hintLetterButton.performClick();
		assertEquals(word.substring(0, 2), game.answerText.getText().toString());
		game.hintWordButton.performClick();
		assertEquals(word, game.answerText.getText().toString());
		assertEquals("0", game.scoreView.getText().toString());

		// Typing the revealed word moves the level to its second word. With 0 coins left, both
		// hints then fail and answerText2 stays empty.
		type(game, word);
		game.hintWordButton.performClick();
		game.hintLetterButton.performClick();
		assertEquals("0", game.scoreView.getText().toString());
		assertEquals("", game.answerText2.getText().toString());
	}

	@Test
	public void scoreOpensTheShopOnlyWithTheStoreInstalled() {
		// The score click needs the store package installed: without it, only a toast.
		// achievementsIcon opens Ach2 whatever the coins.
		Gw8 game = open(0);
		game.scoreView.performClick();
		assertNull(shadowOf(game).getNextStartedActivity());
		assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);

		PackageInfo bazaar = new PackageInfo();
		bazaar.packageName = "com.farsitel.bazaar";
		shadowOf(game.getPackageManager()).installPackage(bazaar);
		game.scoreView.performClick();
		assertEquals(Kharid.class.getName(), started(game));

		game.achievementsIcon.performClick();
		assertEquals(Ach2.class.getName(), started(game));
	}
}
