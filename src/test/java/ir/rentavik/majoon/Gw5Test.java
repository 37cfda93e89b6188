/*
 * Plays Gw5 levels under Robolectric, opened by "checklvl" index or through LevelSelect's pack_6
 * map. It types with Keys.tap and then runs 200 ms of main-looper time so delayed work finishes.
 * Tests check the password stage after the first word, and the coins, win flag and lstore5 unlock
 * count in "prefkkk". They also check the win dialog's next and menu buttons and the clear and
 * backspace buttons on the typed answer.
 */
package ir.rentavik.majoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Gw5Test {
	SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("prefkkk", 0);

	static Gw5 open(int level) {
		// The Intent carries no component; buildActivity targets it at Gw5.
		return Robolectric.buildActivity(Gw5.class, new Intent().putExtra("checklvl", level)).setup().get();
	}

	static void type(Gw5 game, String word) {
		Keys.tap(game, word);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	static LevelSelect pack6(int lvl) {
		LevelSelect map = Robolectric.buildActivity(LevelSelect.class).setup().get();
		map.findViewById(R.id.pack_6).performClick();
		// Returns the map itself so the caller can read the Intent it started.
		map.findViewById(map.getResources().getIdentifier("lvl_" + lvl, "id", map.getPackageName())).performClick();
		return map;
	}

	@Test
	public void playALevelFromLevelSelect() {
		LevelSelect map = pack6(1);
		ActivityController<Gw5> c = Robolectric.buildActivity(Gw5.class, shadowOf(map).getNextStartedActivity()).setup();
		Gw5 game = c.get();

		type(game, game.answerPairs[0][0]);
		assertTrue(game.passwordStage);
		// Accepting the word clears answerText and hides btn_1, btn_6 and btn_8.
		assertEquals("", game.answerText.getText().toString());
		for (int id : new int[] { R.id.btn_1, R.id.btn_6, R.id.btn_8 })
			assertEquals(View.INVISIBLE, game.findViewById(id).getVisibility());
		type(game, game.answerPairs[0][1]);
		assertEquals(game.answerPairs[0][1], game.secondWordText.getText().toString());
		assertEquals("10", game.scoreText.getText().toString());
		assertTrue(pref.getBoolean("winstor50", false));
		// First win: the password shows in secondWordText, 10 coins, winstor50, and lstore5 raised
		// to 2.
		assertEquals(2, pref.getInt("lstore5", 1));

		Dialog dialog = ShadowDialog.getLatestDialog();
		// yesbtn starts index 1 and menubtn starts LevelSelect; the 10 coins are stored by the
		// time of pause.
		dialog.findViewById(R.id.yesbtn).performClick();
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(Gw5.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("checklvl", -1));
		dialog.findViewById(R.id.menubtn).performClick();
		assertEquals(LevelSelect.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		c.pause();
		assertEquals(10, pref.getInt("cstor", 0));

		map = pack6(2);
		// The map's lvl_2 now starts index 1.
		assertEquals(1, shadowOf(map).getNextStartedActivity().getIntExtra("checklvl", -1));
	}

	@Test
	public void clearAndDeleteLastEditTheTypedAnswer() {
		Gw5 game = open(0);
		String word = game.answerPairs[0][0];
		type(game, word.substring(0, 3));
		// Backspace drops the last of three letters; clear empties the line, and backspace on an
		// empty line leaves it empty.
		game.backspaceButton.performClick();
		assertEquals(word.substring(0, 2), game.answerText.getText().toString());
		game.clearButton.performClick();
		assertEquals("", game.answerText.getText().toString());
		game.backspaceButton.performClick();
		assertEquals("", game.answerText.getText().toString());
		// Typing the whole word after the edits still reaches the password stage.
		type(game, word);
		assertTrue(game.passwordStage);
	}

	@Test
	public void aRestartKeepsTheCodeStageAndAReplayPaysNothing() {
		// Presets index 3 as won, with 0 coins and lstore5 at 9.
		pref.edit().putInt("cstor", 0).putBoolean("winstor53", true).putInt("lstore5", 9).commit();
		Gw5 game = open(3);
		type(game, game.answerPairs[3][0]);
		// Reopening keeps the password stage, with btn_8 hidden.
		game = open(3);
		assertTrue(game.passwordStage);
		assertEquals(View.INVISIBLE, game.findViewById(R.id.btn_8).getVisibility());
		type(game, game.answerPairs[3][1]);
		// The replay pays nothing, leaves lstore5 at 9 and leaves no first53 flag.
		assertEquals("0", game.scoreText.getText().toString());
		assertEquals(9, pref.getInt("lstore5", 1));
		assertFalse(pref.contains("first53"));
	}

	@Test
	public void theLastLevelsMenuOpensLevelSelect() {
		Gw5 game = open(49);
		type(game, game.answerPairs[49][0]);
		type(game, game.answerPairs[49][1]);
		// The last level pays 10 like any first win, and its menubtn leads to LevelSelect.
		assertEquals("10", game.scoreText.getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.menubtn).performClick();
		assertEquals(LevelSelect.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}
}
