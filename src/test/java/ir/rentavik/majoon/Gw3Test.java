/*
 * Plays Gw3 levels under Robolectric from a "checklvl" index or through LevelSelect's pack_4 map,
 * typing with Keys.tap and reading the typed line from account_tapan. Tests preset coins and level
 * state in "prefkkk", then check the coin counter jostejoo, the win and stage flags, and the
 * unlock of the next map level. They also check the win dialog's two forms and the left and right
 * buttons that reveal a letter and confirm a typed start.
 */
package ir.rentavik.majoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Gw3Test {

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("prefkkk", Context.MODE_PRIVATE);
	}

	static ActivityController<Gw3> start(int level) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), Gw3.class).putExtra("checklvl", level);
		return Robolectric.buildActivity(Gw3.class, i).setup();
	}

	/** Opens LevelSelect, taps pack 4 and level k, and returns the Intent it starts (null if locked). */
	static Intent fromLevelSelect(int k) {
		LevelSelect ls = Robolectric.buildActivity(LevelSelect.class).setup().get();
		ls.findViewById(R.id.pack_4).performClick();
		ls.findViewById(ls.getResources().getIdentifier("lvl_" + k, "id", ls.getPackageName())).performClick();
		return shadowOf(ls).getNextStartedActivity();
	}


	static String typed(Gw3 gw) {
		return ((TextView) gw.findViewById(R.id.account_tapan)).getText().toString();
	}

	@Test
	public void playLevelWordThenPasswordPaysUnlocksAndNextOpensNextLevel() {
		// Starts with 5 coins, so a first win should show 15.
		prefs().edit().putInt("cstor", 5).commit();
		// Level 2 is still locked, so the map starts nothing.
		assertNull(fromLevelSelect(2));
		ActivityController<Gw3> c = Robolectric.buildActivity(Gw3.class, fromLevelSelect(1)).setup();
		Gw3 gw = c.get();
		assertEquals("151", ((TextView) gw.findViewById(R.id.question)).getText().toString());

		Keys.tap(gw, gw.answers[0][0]);
		assertEquals(View.INVISIBLE, gw.letterButtons[6].getVisibility());
		// Accepting the word clears the typed line and sets first30, the flag that, as the next
		// test shows, lets a level reopen at the password stage.
		assertEquals("", typed(gw));
		assertTrue(prefs().getBoolean("first30", false));

		Keys.tap(gw, gw.answers[0][1]);
		assertEquals("15", ((TextView) gw.findViewById(R.id.jostejoo)).getText().toString());
		assertTrue(prefs().getBoolean("winstor30", false));
		// On the win first30 is removed and winstor30 set; the map's lvl_2 now starts index 1.
		assertFalse(prefs().contains("first30"));
		Intent second = fromLevelSelect(2);
		assertEquals(Gw3.class.getName(), second.getComponent().getClassName());
		assertEquals(1, second.getIntExtra("checklvl", -1));

		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		// A level other than the last shows a dialog without dialog_badge; its final_next starts
		// the next index and finishes this one.
		assertNull(d.findViewById(R.id.dialog_badge));
		d.findViewById(R.id.final_next).performClick();
		Intent next = shadowOf(gw).getNextStartedActivity();
		assertEquals(Gw3.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("checklvl", -1));
		assertTrue(gw.isFinishing());
		c.pause();
		// The coin count is read after pause: 5 + 10 = 15.
		assertEquals(15, prefs().getInt("cstor", 0));
	}

	@Test
	public void replayPaysNothingAndLastLevelShowsBadgeDialog() {
		// Presets the last level as already won: lstore3 at 50, winstor349 and first349 set, 5
		// coins.
		prefs().edit().putInt("cstor", 5).putInt("lstore3", 50).putBoolean("winstor349", true)
				.putBoolean("first349", true).commit();
		Gw3 gw = Robolectric.buildActivity(Gw3.class, fromLevelSelect(50)).setup().get();
		// first349 makes the level open at the password stage, with the seventh key hidden.
		assertEquals(View.INVISIBLE, gw.letterButtons[6].getVisibility());
		Keys.tap(gw, gw.answers[49][1]);
		// A replay pays nothing: the counter stays 5 and lstore3 stays 50.
		assertEquals("5", ((TextView) gw.findViewById(R.id.jostejoo)).getText().toString());
		assertEquals(50, prefs().getInt("lstore3", 0));

		Dialog d = ShadowDialog.getLatestDialog();
		// The last level's dialog has dialog_badge and no final_next, shows no added coins in
		// plus_add, and give finishes the activity.
		assertNotNull(d.findViewById(R.id.dialog_badge));
		assertNull(d.findViewById(R.id.final_next));
		assertEquals("0+    عدد", ((TextView) d.findViewById(R.id.plus_add)).getText().toString());
		d.findViewById(R.id.give).performClick();
		assertTrue(gw.isFinishing());
	}

	@Test
	public void revealPutsNextLetterAndConfirmAcceptsOnlyCorrectStart() {
		Gw3 gw = start(2).get();
		String w = gw.answers[2][0];
		View left = gw.findViewById(R.id.left), right = gw.findViewById(R.id.right);

		// left reveals the next letter of the word, one per tap.
		left.performClick();
		assertEquals(w.substring(0, 1), typed(gw));
		right.performClick();
		// right on the correct one-letter start brings clickstore32 to 2, and the next left then
		// shows two letters.
		assertEquals(2, prefs().getInt("clickstore32", 0));
		left.performClick();
		assertEquals(w.substring(0, 2), typed(gw));

		// a start that is wrong is not accepted
		((TextView) gw.findViewById(R.id.account_tapan)).setText(w.substring(0, 1) + w.charAt(3));
		right.performClick();
		assertEquals(2, prefs().getInt("clickstore32", 0));

		// second stage: the reveal takes letters of the password
		((TextView) gw.findViewById(R.id.account_tapan)).setText("");
		// Once the word is typed in full the level is at its password stage, where left shows the
		// password's first letter.
		Keys.tap(gw, w);
		left.performClick();
		assertEquals(gw.answers[2][1].substring(0, 1), typed(gw));
	}
}
