/*
 * Plays Gw1 word levels under Robolectric. A level is opened either straight from a "checklvl"
 * index or through LevelSelect's pack_2 map, then solved by tapping the seven letter keys, first
 * the word and then its password. The tests read the coin counter and win flags from "prefkkk",
 * follow the win dialog's buttons, and check that wrong input restarts the level by starting Gw1
 * again. Preferences persist through a test, so an earlier solve changes what a later replay pays.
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
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Gw1Test {

	/**
	 * The seven letter keys, searched in this order when typing.
	 */
	static final int[] KEYS = { R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
			R.id.btn_7 };

	/**
	 * Kept so a test can drive the lifecycle of the last activity built, e.g. destroy it before
	 * opening a replay.
	 */
	ActivityController<Gw1> ctl;

	Gw1 start(Intent intent) {
		ctl = Robolectric.buildActivity(Gw1.class, intent).setup();
		return ctl.get();
	}

	Gw1 start(int index) {
		// checklvl is the zero-based level index Gw1 reads; the map's lvl_2 starts index 1.
		return start(new Intent(RuntimeEnvironment.getApplication(), Gw1.class).putExtra("checklvl", index));
	}

	SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("prefkkk", 0);
	}

	/** Taps, letter by letter, the first usable key whose text is that letter. */
	void type(Gw1 a, String word) {
		for (int i = 0; i < word.length(); i++) {
			// If no key matches, key stays null and performClick throws, failing the test at the
			// letter that could not be typed.
			Button key = null;
			// Takes the first match only, so a letter shown on several keys uses the earliest one
			// still enabled and visible.
			for (int id : KEYS) {
				Button b = (Button) a.findViewById(id);
				if (key == null && b.isEnabled() && b.getVisibility() == View.VISIBLE
						&& b.getText().toString().equals(word.substring(i, i + 1)))
					key = b;
			}
			key.performClick();
			// Runs work the tap posted to the main looper before the next letter, so a stage
			// change or restart lands in order.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	void solve(Gw1 a, int index) {
		type(a, a.words[index][0]);
		// btn_6 going invisible is the sign that the word was accepted and the password stage
		// began.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.btn_6).getVisibility());
		type(a, a.words[index][1]);
	}

	String started(Gw1 a) {
		// getNextStartedActivity removes the Intent it returns, so each call sees the next start,
		// not the same one twice.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	/** Opens LevelSelect, taps pack 2 and level k, and returns the Intent it starts. */
	Intent fromLevelSelect(int k) {
		LevelSelect ls = Robolectric.buildActivity(LevelSelect.class).setup().get();
		ls.findViewById(R.id.pack_2).performClick();
		ls.findViewById(ls.getResources().getIdentifier("lvl_" + k, "id", ls.getPackageName())).performClick();
		return shadowOf(ls).getNextStartedActivity();
	}

	@Test
	public void playLevelPaysOnceUnlocksNextAndWinDialogLeadsOn() {
		Gw1 a = start(fromLevelSelect(1));
		// Level index 0 shows "51" as its number.
		assertEquals("51", ((TextView) a.findViewById(R.id.textView3)).getText().toString());
		solve(a, 0);
		assertEquals(a.words[0][1], ((TextView) a.findViewById(R.id.textpic)).getText().toString());
		// From no coins, one first solve shows 10 in the counter, and the password appears in
		// textpic.
		assertEquals("10", ((TextView) a.findViewById(R.id.counter)).getText().toString());
		assertTrue(prefs().getBoolean("winstor10", false));
		// The first10 flag is gone after the win.
		assertFalse(prefs().contains("first10"));

		Dialog win = ShadowDialog.getLatestDialog();
		// bt2 goes to LevelSelect and closes the level; the map's lvl_2 is now open and starts
		// index 1.
		win.findViewById(R.id.bt2).performClick();
		assertEquals(LevelSelect.class.getName(), started(a));
		assertTrue(a.isFinishing());
		Intent next = fromLevelSelect(2);
		assertEquals(Gw1.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("checklvl", -1));

		// bt1 opens a further dialog whose puzzlepages1 leads to Intro, and the unlock stays.
		win.findViewById(R.id.bt1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.puzzlepages1).performClick();
		assertEquals(Intro.class.getName(), started(a));
		assertEquals(1, fromLevelSelect(2).getIntExtra("checklvl", -1));
		ctl.pause().stop().destroy();

		// A replay of the solved level pays nothing.
		Gw1 again = start(0);
		solve(again, 0);
		// Still 10: a replay of a level whose winstor10 flag is set pays nothing.
		assertEquals("10", ((TextView) again.findViewById(R.id.counter)).getText().toString());
	}

	@Test
	public void wrongFirstWordRestartsLevelWhichCanThenBeSolved() {
		Gw1 a = start(0);
		String w = a.words[0][0];
		// Three keys that are not the word, then five more taps: the eighth restarts.
		int taps = 0;
		for (int id : KEYS) {
			Button b = (Button) a.findViewById(id);
			// A key counts as wrong only if its letter is nowhere in the word; at most three are
			// tapped.
			if (taps < 3 && !w.contains(b.getText())) {
				b.performClick();
				taps++;
			}
		}
		// Three wrong letters do not yet finish the first word.
		assertFalse(a.firstWordSolved);
		// Each round taps the first still-enabled key after checking that no restart has started
		// yet, so a restart before the eighth tap fails the test.
		for (int i = 0; i < 5; i++) {
			for (int id : KEYS)
				if (a.findViewById(id).isEnabled()) {
					assertNull(shadowOf(a).getNextStartedActivity());
					a.findViewById(id).performClick();
					break;
				}
		}
		// Lets posted work run; the restart Intent is looked for only after this.
		shadowOf(Looper.getMainLooper()).idle();
		Intent restart = shadowOf(a).getNextStartedActivity();
		assertEquals(Gw1.class.getName(), restart.getComponent().getClassName());
		assertTrue(a.isFinishing());

		// The Intent Gw1 started for its restart opens a fresh copy of the same level, which can
		// still be solved and won.
		Gw1 b = start(restart);
		solve(b, 0);
		assertTrue(prefs().getBoolean("winstor10", false));
	}

	@Test
	public void wrongPasswordRestartsOnTheNextTap() {
		Gw1 a = start(0);
		type(a, a.words[0][0]);
		String pass = a.words[0][1];
		// Rotates the password left by one, e.g. "abcd" becomes "bcda", so the same letters are
		// typed in a wrong order.
		String wrong = pass.substring(1) + pass.substring(0, 1);
		type(a, wrong);
		// A whole wrong guess alone starts nothing.
		assertNull(shadowOf(a).getNextStartedActivity());
		// Typing on from the fifth letter of the guess is what starts Gw1 again.
		type(a, wrong.substring(4));
		assertEquals(Gw1.class.getName(), started(a));
	}

	@Test
	public void coinAndAboutDialogsOpenAndCloseTopBarLeadsToMenuAndMap() {
		Gw1 a = start(0);
		// Tapping the coin counter opens a dialog that closes2 dismisses.
		a.findViewById(R.id.counter).performClick();
		Dialog coin = ShadowDialog.getLatestDialog();
		assertTrue(coin.isShowing());
		coin.findViewById(R.id.closes2).performClick();
		assertFalse(coin.isShowing());

		a.findViewById(R.id.imgsol).performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		// The image in the about dialog starts an Intent whose data is a fixed web address, and
		// back closes the dialog.
		about.findViewById(R.id.my_img).performClick();
		assertEquals("http://studio.example/", shadowOf(a).getNextStartedActivity().getDataString());
		about.onBackPressed();
		assertFalse(about.isShowing());

		// lvl1 leads to Intro and finishes the level; lvl2 leads to the LevelSelect map.
		a.findViewById(R.id.lvl1).performClick();
		assertEquals(Intro.class.getName(), started(a));
		assertTrue(a.isFinishing());
		a.findViewById(R.id.lvl2).performClick();
		assertEquals(LevelSelect.class.getName(), started(a));
	}
}
