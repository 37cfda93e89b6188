/*
 * Plays Gw4 levels under Robolectric, opened by "checklvl" index or through LevelSelect's pack_5
 * map. It types with the level's letterButtons and reads its fields levelIndex, passwordStage,
 * score and typedAnswer. Tests check coins, win flags and the lstore4 unlock count in "prefkkk",
 * the win dialog's continue and exit, and which side button is lit after each full guess. They
 * also cover the 25-coin purchase in the score dialog and that the password stage and a half-typed
 * password survive a restart or a pause.
 */
package ir.rentavik.majoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Gw4Test {

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("prefkkk", 0);
	}

	private ActivityController<Gw4> start(Intent intent) {
		return Robolectric.buildActivity(Gw4.class, intent).setup();
	}

	private ActivityController<Gw4> start(int index) {
		return start(new Intent(RuntimeEnvironment.getApplication(), Gw4.class).putExtra("checklvl", index));
	}

	/** Taps, letter by letter, a visible key whose text is that letter. */
	private void type(Gw4 a, String word) {
		for (int i = 0; i < word.length(); i++) {
			String letter = word.substring(i, i + 1);
			boolean tapped = false;
			// Unlike the Gw1 tests it does not check isEnabled: the first visible key with the
			// letter is tapped, and a missing letter fails at the assertion naming its position.
			for (Button b : a.letterButtons) {
				if (!tapped && b.getVisibility() == View.VISIBLE && letter.equals(b.getText().toString())) {
					b.performClick();
					tapped = true;
				}
			}
			assertTrue("no key for letter " + i, tapped);
		}
	}

	private boolean lit(Gw4 a, int id) {
		// Two backgrounds match when they share a ConstantState, which is how a background loaded
		// from btn_lighton is recognised.
		return a.findViewById(id).getBackground().getConstantState()
				== a.getResources().getDrawable(R.drawable.btn_lighton).getConstantState();
	}

	private void solve(Gw4 a) {
		// Uses the activity's own levelIndex, so it works for any level however it was opened.
		type(a, a.answers[a.levelIndex][0]);
		assertTrue(a.passwordStage);
		type(a, a.answers[a.levelIndex][1]);
	}

	private void click(Dialog d, int id) {
		d.findViewById(id).performClick();
	}

	@Test
	public void playLevelFromLevelSelectPaysOpensNextAndExits() {
		// lstore4 at 5 lets the map's lvl_5 open; it starts index 4, shown as "205".
		prefs().edit().putInt("lstore4", 5).commit();
		LevelSelect ls = Robolectric.buildActivity(LevelSelect.class).setup().get();
		ls.findViewById(R.id.pack_5).performClick();
		ls.findViewById(R.id.lvl_5).performClick();
		ActivityController<Gw4> c = start(shadowOf(ls).getNextStartedActivity());
		Gw4 a = c.get();
		assertEquals("205", ((TextView) a.findViewById(R.id.level_no)).getText().toString());
		solve(a);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals(10, a.score);
		// First win: score 10, winstor44, and lstore4 goes from 5 to 6, i.e. to index + 2.
		assertTrue(prefs().getBoolean("winstor44", false));
		assertEquals(6, prefs().getInt("lstore4", 0));

		// dialog_continue starts index 5 and finishes this level.
		click(d, R.id.dialog_continue);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(Gw4.class.getName(), next.getComponent().getClassName());
		assertEquals(5, next.getIntExtra("checklvl", -1));
		assertTrue(a.isFinishing());
		c.pause().stop().destroy();

		ActivityController<Gw4> c2 = start(next);
		Gw4 b = c2.get();
		solve(b);
		click(ShadowDialog.getLatestDialog(), R.id.dialog_exit);
		assertTrue(b.isFinishing());
		c2.pause().stop().destroy();
		// Two first wins give 20 coins, and solving index 5 raises lstore4 to 7.
		assertEquals(20, prefs().getInt("cstor", 0));
		assertEquals(7, prefs().getInt("lstore4", 0));
	}

	@Test
	public void sideButtonsSwitchLitSide() {
		Gw4 a = start(0).get();
		// Left is lit at start, and tapping it keeps it lit.
		assertTrue(lit(a, R.id.left_btn));
		assertFalse(lit(a, R.id.right_btn));
		a.findViewById(R.id.left_btn).performClick();
		assertTrue(lit(a, R.id.left_btn));

		// letterGrid[0][1] typed four times is taken as a full wrong guess.
		String wrong = a.letterGrid[0][1];
		type(a, wrong + wrong + wrong + wrong); // one full guess flips the lit side
		// The flip happens in posted work, so 200 ms of main-looper time is run before checking.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertFalse(lit(a, R.id.left_btn));
		assertTrue(lit(a, R.id.right_btn));
		type(a, wrong + wrong + wrong + wrong);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(lit(a, R.id.left_btn));
		assertFalse(lit(a, R.id.right_btn));
	}

	@Test
	public void storyDialogPayTakes25OrSaysTooFew() {
		// With 30 coins the first dialog_first takes 25 and closes, leaving 5.
		prefs().edit().putInt("cstor", 30).commit();
		ActivityController<Gw4> c = start(0);
		Gw4 a = c.get();
		TextView score = (TextView) a.findViewById(R.id.score_text);
		score.performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		click(d, R.id.dialog_first);
		assertFalse(d.isShowing());
		assertEquals("5", score.getText().toString());

		score.performClick();
		d = ShadowDialog.getLatestDialog();
		// With 5 coins dialog_first keeps the dialog open and shows a toast; the count stays 5,
		// and dialog_second closes it.
		click(d, R.id.dialog_first);
		assertTrue(d.isShowing());
		assertNotNull(ShadowToast.getTextOfLatestToast());
		assertEquals("5", score.getText().toString());
		click(d, R.id.dialog_second);
		assertFalse(d.isShowing());
		c.pause();
		// The stored count after pause matches the 5 shown.
		assertEquals(5, prefs().getInt("cstor", 0));
	}

	@Test
	public void passwordStageSurvivesRestartAndReplayPaysNothing() {
		ActivityController<Gw4> c = start(7);
		Gw4 a = c.get();
		type(a, a.answers[7][0]);
		// With the word solved, the input line is cleared for the password.
		assertEquals("", ((TextView) a.findViewById(R.id.input_text)).getText().toString());
		c.pause().stop().destroy();

		c = start(7);
		a = c.get();
		// Reopening index 7 restores the password stage, shows the word in answer and hides btn_7.
		assertTrue(a.passwordStage);
		assertEquals(a.answers[7][0], ((TextView) a.findViewById(R.id.answer)).getText().toString());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.btn_7).getVisibility());
		type(a, a.answers[7][1]);
		// The first win of index 7 pays 10.
		assertEquals(10, a.score);
		c.pause().stop().destroy();

		c = start(7);
		a = c.get();
		assertFalse(a.passwordStage); // a solved level starts again at the word
		solve(a);
		// A replay of the solved level pays nothing more; lstore4 is 9, index 7 plus 2.
		assertEquals(10, a.score);
		assertEquals(9, prefs().getInt("lstore4", 0));
	}

	@Test
	public void aPasswordPausedHalfwayCanBeTypedAgain() {
		ActivityController<Gw4> c = start(3);
		Gw4 a = c.get();
		type(a, a.answers[3][0]);
		type(a, a.answers[3][1].substring(0, 3));
		c.pause().resume();
		// After pause and resume the input line shows typedAnswer again.
		assertEquals(a.typedAnswer, ((TextView) a.findViewById(R.id.input_text)).getText().toString());
		// Typing the whole password from its first letter still wins.
		type(a, a.answers[3][1]);
		assertTrue(prefs().getBoolean("winstor43", false));
	}

	@Test
	public void lastLevelShowsFinalDialogAndExitCloses() {
		// With lstore4 at 50 the last index is open; winning it keeps lstore4 at 50.
		prefs().edit().putInt("lstore4", 50).commit();
		ActivityController<Gw4> c = start(49);
		Gw4 a = c.get();
		solve(a);
		Dialog d = ShadowDialog.getLatestDialog();
		// The final dialog hides dialog_image; dialog_exit finishes the activity, with 10 coins
		// paid and winstor449 set.
		assertEquals(View.INVISIBLE, d.findViewById(R.id.dialog_image).getVisibility());
		click(d, R.id.dialog_exit);
		assertTrue(a.isFinishing());
		c.pause().stop().destroy();
		assertEquals(10, prefs().getInt("cstor", 0));
		assertEquals(50, prefs().getInt("lstore4", 0));
		assertTrue(prefs().getBoolean("winstor449", false));
	}
}
