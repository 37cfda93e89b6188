/*
 * Plays Gw2 levels under Robolectric, opened straight from a "checklvl" index or through
 * LevelSelect's pack_3 map, and types answers with Keys.tap. The first word moves the level to its
 * password stage, and the password wins. Tests check coins and win flags in "prefkkk", the buttons
 * of the win dialog, and that the reached stage and a half-typed password survive a reopen or a
 * pause. They also cover the buttons that open the shop, help, rating and previous-level screens.
 * The last test runs ratingp with and without the store package installed.
 */
package ir.rentavik.majoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.widget.Button;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Gw2Test {

	static Gw2 start(int index) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gw2.class);
		intent.putExtra("checklvl", index);
		return Robolectric.buildActivity(Gw2.class, intent).setup().get();
	}

	/** Opens LevelSelect, taps pack 3 and level k, and returns the Intent it starts. */
	static Intent fromLevelSelect(int k) {
		LevelSelect ls = Robolectric.buildActivity(LevelSelect.class).setup().get();
		ls.findViewById(R.id.pack_3).performClick();
		ls.findViewById(ls.getResources().getIdentifier("lvl_" + k, "id", ls.getPackageName())).performClick();
		// Returns the Intent the map started; the pack_3 map's lvl_1 starts index 0 and lvl_2
		// index 1.
		return next(ls);
	}


	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("prefkkk", 0);
	}

	static Intent next(Activity a) {
		// Removes the returned Intent from the queue, so a second call gives the next start or
		// null.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void aLevelFromTheMapSolvesWithItsTwoWordsAndTheWinDialogGoesOnOrRetries() {
		Intent first = fromLevelSelect(1);
		assertEquals(Gw2.class.getName(), first.getComponent().getClassName());
		Gw2 gw = Robolectric.buildActivity(Gw2.class, first).setup().get();
		// Index 0 shows level number "101".
		assertEquals("101", gw.level.getText().toString());
		Keys.tap(gw, gw.answers[0][0]);
		assertTrue(gw.passwordStage);
		// The seventh letter key is hidden once the password stage begins.
		assertFalse(gw.letterButtons[6].isShown());
		Keys.tap(gw, gw.answers[0][1]);
		// From no coins a first win shows 10 and sets winstor20; the key is winstor2 followed by
		// the index, as winstor27 and winstor249 below show.
		assertEquals("10", gw.scoreText.getText().toString());
		assertTrue(prefs().getBoolean("winstor20", false));
		Dialog win = ShadowDialog.getLatestDialog();
		// acceptButton2 leaves 10 in cstor and starts index 1; acceptButton starts index 0 again.
		win.findViewById(R.id.acceptButton2).performClick();
		assertEquals(10, prefs().getInt("cstor", 0));
		Intent on = next(gw);
		assertEquals(Gw2.class.getName(), on.getComponent().getClassName());
		assertEquals(1, on.getIntExtra("checklvl", -1));
		win.findViewById(R.id.acceptButton).performClick();
		assertEquals(0, next(gw).getIntExtra("checklvl", -1));
		// Winning index 0 unlocks the map's lvl_2.
		assertEquals(1, fromLevelSelect(2).getIntExtra("checklvl", -1));

		// A replay of the won level leaves the score at 10, and the dialog's scorenum text begins
		// with "0+".
		gw = start(0);
		Keys.tap(gw, gw.answers[0][0]);
		Keys.tap(gw, gw.answers[0][1]);
		assertEquals("10", gw.scoreText.getText().toString());
		TextView won = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.scorenum);
		assertTrue(won.getText().toString().startsWith("0+"));
	}

	@Test
	public void theStageReachedStaysWhenTheLevelIsOpenedAgain() {
		Gw2 gw = start(7);
		Keys.tap(gw, gw.answers[7][0]);
		// A new activity for the same index opens at the password stage, since the first word was
		// already solved.
		gw = start(7);
		assertTrue(gw.passwordStage);
		Keys.tap(gw, gw.answers[7][1]);
		assertTrue(prefs().getBoolean("winstor27", false));
	}

	@Test
	public void aPasswordPausedHalfwayCanBeFinished() {
		ActivityController<Gw2> c = Robolectric.buildActivity(Gw2.class, fromLevelSelect(1)).setup();
		Gw2 gw = c.get();
		String pass = gw.answers[0][1];
		Keys.tap(gw, gw.answers[0][0]);
		Keys.tap(gw, pass.substring(0, 3));
		// After pause and resume, typing only the rest of the password is enough to win.
		c.pause().resume();
		Keys.tap(gw, pass.substring(3));
		assertTrue(prefs().getBoolean("winstor20", false));
	}

	@Test
	public void theLastLevelsDialogOpensTheTrophyRoom() {
		Gw2 gw = start(49);
		Keys.tap(gw, gw.answers[49][0]);
		Keys.tap(gw, gw.answers[49][1]);
		// Winning the last index leaves lstore2 at 1 (read with a default of 1) and sets
		// winstor249.
		assertEquals(1, prefs().getInt("lstore2", 1));
		assertTrue(prefs().getBoolean("winstor249", false));
		// On the last level acceptButton2 opens the trophy screen Ach instead of a next level.
		ShadowDialog.getLatestDialog().findViewById(R.id.acceptButton2).performClick();
		assertEquals(Ach.class.getName(), next(gw).getComponent().getClassName());
	}

	@Test
	public void theStoryMessagesCancelGivesBackTheKeys() {
		Gw2 gw = start(5);
		for (int k = 0; k < 6; k++) {
			// Six letter taps at index 5 disable the keys and show a dialog; its cancelButton3
			// enables every key again.
			gw.letterButtons[k].performClick();
		}
		assertFalse(gw.letterButtons[0].isEnabled());
		ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton3).performClick();
		for (Button b : gw.letterButtons) {
			assertTrue(b.isEnabled());
		}
	}

	@Test
	public void coinsHintsRatingAndPreviousOpenTheirScreens() {
		Gw2 gw = start(8);
		// txtp opens Kharid, hints opens helpme and refresh opens ratingp, each checked from its
		// own fresh Gw2.
		gw.findViewById(R.id.txtp).performClick();
		assertEquals(Kharid.class.getName(), next(gw).getComponent().getClassName());
		gw = start(8);
		gw.findViewById(R.id.hints).performClick();
		assertEquals(helpme.class.getName(), next(gw).getComponent().getClassName());
		gw = start(8);
		gw.findViewById(R.id.refresh).performClick();
		assertEquals(ratingp.class.getName(), next(gw).getComponent().getClassName());
		gw = start(8);
		gw.findViewById(R.id.previousb).performClick();
		Intent first = next(gw);
		assertEquals(Gw2.class.getName(), first.getComponent().getClassName());
		// From index 8, previousb starts Gw2 at index 0.
		assertEquals(0, first.getIntExtra("checklvl", -1));

		helpme help = Robolectric.buildActivity(helpme.class).setup().get();
		// helpme's back button finishes it.
		help.findViewById(R.id.helpback).performClick();
		assertTrue(help.isFinishing());
	}

	@Test
	public void ratingGoesToTheStoreOrSaysItIsMissing() {
		ratingp rate = Robolectric.buildActivity(ratingp.class).setup().get();
		// With the store package absent, ratingp starts nothing, shows a toast and finishes.
		assertNull(next(rate));
		assertNotNull(ShadowToast.getLatestToast());
		assertTrue(rate.isFinishing());

		PackageInfo bazaar = new PackageInfo();
		bazaar.packageName = "com.farsitel.bazaar";
		// Registers a PackageInfo with the shadow package manager so the getPackageInfo lookup in
		// ratingp succeeds.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bazaar);
		rate = Robolectric.buildActivity(ratingp.class).setup().get();
		Intent store = next(rate);
		// The store Intent is pinned to that package, uses ACTION_EDIT and carries a details URI
		// built from the app's own package name.
		assertEquals("com.farsitel.bazaar", store.getPackage());
		assertEquals(Intent.ACTION_EDIT, store.getAction());
		assertEquals("bazaar://details?id=" + rate.getPackageName(), store.getDataString());
		assertTrue(rate.isFinishing());
	}
}
