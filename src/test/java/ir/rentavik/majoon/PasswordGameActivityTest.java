/*
 * Drives PasswordGameActivity through whole levels: the two answers taken from its answers table,
 * the win and final dialogs, the coins and win flags stored in prefkkk, hint prices and the coin
 * counter's menu. A level is reached either through LevelSelect as a new player, whose first level
 * opens with a welcome dialog, or directly by level(). Dialog checks read ShadowDialog's latest
 * dialog, so each check must come after the tap that should open it.
 */
package ir.rentavik.majoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PasswordGameActivityTest {
	static final int[] KEYS = { R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6 };

	SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("prefkkk", 0);
	}

	ActivityController<PasswordGameActivity> start(Intent intent) {
		return Robolectric.buildActivity(PasswordGameActivity.class, intent).setup();
	}

	/**
	 * Commits fahmstore=true before building the activity. It then passes the zero-based level
	 * index as checklvl, as LevelSelect does.
	 */
	ActivityController<PasswordGameActivity> level(int index) {
		prefs().edit().putBoolean("fahmstore", true).commit();
		Intent intent = new Intent().setClassName("ir.rentavik.majoon", PasswordGameActivity.class.getName());
		return start(intent.putExtra("checklvl", index));
	}


	static String text(PasswordGameActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Runs main-looper tasks due within the next 200 ms, so delayed work the activity posts has
	 * run before the asserts that follow.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/** Opens pack 1 in LevelSelect and taps lvl_K; returns the Intent it starts. */
	static Intent pick(ActivityController<LevelSelect> select, int k) {
		LevelSelect ls = select.get();
		ls.findViewById(R.id.pack_1).performClick();
		ls.findViewById(ls.getResources().getIdentifier("lvl_" + k, "id", ls.getPackageName())).performClick();
		return shadowOf(ls).getNextStartedActivity();
	}

	@Test
	public void playLevelFromLevelSelect() {
		ActivityController<LevelSelect> select = Robolectric.buildActivity(LevelSelect.class).setup();
		ActivityController<PasswordGameActivity> c = start(pick(select, 1));
		PasswordGameActivity a = c.get();
		// The welcome's button ends the tutorial, closes the dialog and is not shown again.
		Dialog welcome = ShadowDialog.getLatestDialog();
		welcome.findViewById(R.id.button_nextlevel).performClick();
		assertFalse(welcome.isShowing());

		Keys.tap(a, a.answers[0][0]);
		assertEquals(View.INVISIBLE, a.findViewById(R.id.btn_2).getVisibility());
		Keys.tap(a, a.answers[0][1]);
		Dialog win = ShadowDialog.getLatestDialog();
		assertTrue(win.isShowing());
		assertTrue(((TextView) win.findViewById(R.id.text_score_dialog)).getText().toString().startsWith("10+"));
		// Read after pausing, the first win has left 100 coins and set winstor00, which is
		// winstor0 followed by the level index. It has also stored 2 in lstore0, which lets level
		// 2 start with checklvl 1 once LevelSelect resumes.
		c.pause();
		SharedPreferences p = prefs();
		assertEquals(100, p.getInt("cstor", 0));
		assertTrue(p.getBoolean("winstor00", false));
		assertEquals(2, p.getInt("lstore0", 0));
		select.pause().resume();
		assertEquals(1, pick(select, 2).getIntExtra("checklvl", -1));

		// Replay: the win dialog restarts the level, which pays nothing the second time.
		win.findViewById(R.id.button_second).performClick();
		Intent replay = shadowOf(a).getNextStartedActivity();
		assertEquals(0, replay.getIntExtra("checklvl", -1));
		ActivityController<PasswordGameActivity> c2 = start(replay);
		assertSame(win, ShadowDialog.getLatestDialog()); // no welcome this time
		// The answers come from the first instance's table. The replay's win scores 0+ and leaves
		// the balance at 100.
		Keys.tap(c2.get(), a.answers[0][0]);
		Keys.tap(c2.get(), a.answers[0][1]);
		assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_score_dialog)).getText().toString().startsWith("0+"));
		c2.pause();
		assertEquals(100, prefs().getInt("cstor", 0));

		// Level 50 ends with the final dialog.
		prefs().edit().putInt("lstore0", 50).commit();
		// Storing 50 in lstore0 opens level 50; a new LevelSelect is built so that it reads this
		// value at setup.
		PasswordGameActivity last = start(pick(Robolectric.buildActivity(LevelSelect.class).setup(), 50)).get();
		Keys.tap(last, last.answers[49][0]);
		Keys.tap(last, last.answers[49][1]);
		// The final dialog is recognised by its image_dialog1 view, and winstor049 marks the last
		// level as won.
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.image_dialog1));
		assertTrue(prefs().getBoolean("winstor049", false));
	}

	@Test
	public void wrongFullEntryIsClearedAndLevelStillSolvable() {
		PasswordGameActivity a = level(12).get();
		String first = a.answers[12][0];
		// Swapping the first two characters gives a wrong entry of the same length, e.g. abc
		// becomes bac. When those two characters are equal the swap changes nothing, so the
		// fallback is the first character three times, e.g. aac becomes aaa.
		String wrong = first.substring(1, 2) + first.substring(0, 1) + first.substring(2);
		if (wrong.equals(first)) wrong = first.substring(0, 1) + first.substring(0, 1) + first.substring(0, 1);
		Keys.tap(a, wrong);
		idle();
		assertEquals("", text(a, R.id.textViewLetter));
		Keys.tap(a, first);
		String pass = a.answers[12][1];
		// Rotating the password by one, e.g. xyz to yzx, adds a second wrong entry before the
		// right one. The level still completes and sets winstor012.
		Keys.tap(a, pass.substring(1) + pass.substring(0, 1));
		Keys.tap(a, pass);
		idle();
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.button_win) != null);
		assertTrue(prefs().getBoolean("winstor012", false));
	}

	@Test
	public void hintsTakeCoinsOnlyWhenThereAreEnough() {
		prefs().edit().putInt("cstor", 20).commit();
		PasswordGameActivity a = level(5).get();
		// With 20 coins the first hint costs 5 (20 → 15) and the second costs 6 (15 → 9). The
		// second hint writes the first four entries of buttonTexts2 row 5 into textViewLevel.
		a.findViewById(R.id.btn_hint1).performClick();
		assertEquals(15, prefs().getInt("cstor", 0));
		assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_message)).getText().toString().endsWith("6"));
		a.findViewById(R.id.btn_hint2).performClick();
		assertEquals(9, prefs().getInt("cstor", 0));
		String[] row = a.buttonTexts2[5];
		assertTrue(text(a, R.id.textViewLevel).endsWith(row[0] + row[1] + row[2] + row[3]));

		prefs().edit().putInt("cstor", 5).commit();
		// With 5 coins the 6-coin hint does nothing. The 5-coin hint still goes through, bringing
		// the balance to 0 and opening a new dialog, and a further try at 0 takes nothing.
		PasswordGameActivity poor = level(5).get();
		poor.findViewById(R.id.btn_hint2).performClick();
		assertEquals(5, prefs().getInt("cstor", 0));
		assertEquals("", text(poor, R.id.textViewLevel));
		Dialog before = ShadowDialog.getLatestDialog();
		poor.findViewById(R.id.btn_hint1).performClick();
		assertEquals(0, prefs().getInt("cstor", 0));
		assertTrue(ShadowDialog.getLatestDialog() != before);
		poor.findViewById(R.id.btn_hint1).performClick();
		assertEquals(0, prefs().getInt("cstor", 0));
	}

	@Test
	public void coinCounterOpensMoreDialogWithShopAndFreeCoins() {
		PasswordGameActivity a = level(0).get();
		a.findViewById(R.id.textViewScore).performClick();
		Dialog more = ShadowDialog.getLatestDialog();
		assertTrue(more instanceof MoreDialog);
		more.findViewById(R.id.more_shop).performClick();
		assertEquals(Kharid.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The coin counter is tapped again to reopen the MoreDialog before the free-coins button
		// is tapped.
		a.findViewById(R.id.textViewScore).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.more_free_coins).performClick();
		assertEquals(PrepareAd.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
