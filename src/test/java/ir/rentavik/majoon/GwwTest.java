/*
 * Tests Gww, the single-answer question screen, opened through LevelSelect's tenth pack so that
 * its real intent is used. Progress lives in "prefkkk": "lstoreww" is the furthest question,
 * "mjstor" the score, "cstor" the coins, and "fahstoreww" whether the help dialog was confirmed.
 * typeAnswer taps an enabled key for each character of Gww.answers, and text reads a TextView by
 * id. The tests chain screens through started intents, and they read stored values only after the
 * activity is paused.
 */
package ir.rentavik.majoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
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
public class GwwTest {

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("prefkkk", 0);
	}

	/** LevelSelect, pack 10, level k: the Gww it starts. */
	static ActivityController<Gww> open(int k) {
		LevelSelect ls = Robolectric.buildActivity(LevelSelect.class).setup().get();
		ls.findViewById(R.id.pack_10).performClick();
		// Level buttons are looked up by name, so lvl_k is found for any k without a direct R.id
		// reference.
		ls.findViewById(ls.getResources().getIdentifier("lvl_" + k, "id", ls.getPackageName())).performClick();
		Intent next = shadowOf(ls).getNextStartedActivity();
		assertEquals(Gww.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(Gww.class, next).setup();
	}

	/** Taps, letter by letter, an enabled key whose text is that letter of the level's answer. */
	static void typeAnswer(Gww g) {
		for (char c : Gww.answers[g.level].toCharArray()) {
			Button key = null;
			for (Button b : g.letterButtons)
				if (key == null && b.isEnabled() && b.getText().toString().equals(String.valueOf(c)))
					key = b;
			// The failure message gives the character as its number, not as the letter itself.
			assertNotNull("key for letter " + (int) c + " of level " + g.level, key);
			key.performClick();
		}
	}

	static String text(Gww g, int id) {
		return ((TextView) g.findViewById(id)).getText().toString();
	}

	@Test
	public void answersAddScoreOpenTheNextQuestionAndPayCoinsAt400() {
		// Score 360 and 100 coins put the second answer right at 400, where the score pays out as
		// coins.
		prefs().edit().putInt("lstoreww", 2).putBoolean("fahstoreww", true).putInt("mjstor", 360)
				.putInt("cstor", 100).commit();
		ActivityController<Gww> c = open(2);
		Gww g = c.get();
		assertEquals(1, g.level);

		// A wrong try of the answer's length is cleared and the keys come back.
		int n = Gww.answers[1].length();
		// Tapping the first n keys in order fills the field to the answer's length with a wrong
		// word, and it disables the tapped keys until the 200 ms check clears the field and
		// enables them all again.
		for (int i = 0; i < n; i++)
			g.letterButtons[i].performClick();
		assertNotEquals(Gww.answers[1], text(g, R.id.inputtext));
		assertFalse(g.letterButtons[0].isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals("", text(g, R.id.inputtext));
		for (Button b : g.letterButtons)
			assertTrue(b.isEnabled());

		typeAnswer(g);
		// Each answer adds 20, so 360 becomes 380, and the progress bar matches the score.
		assertEquals("380", text(g, R.id.score));
		assertEquals(380, g.progressBar.getProgress());
		// Solving question 2, at level index 1, raises lstoreww to 3, and the positive button
		// opens level index 2.
		assertEquals(3, prefs().getInt("lstoreww", 0));
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		d.findViewById(R.id.exitdialogpositivebutton).performClick();
		Intent next = shadowOf(g).getNextStartedActivity();
		assertEquals(Gww.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("checklvl", -1));
		c.pause();

		ActivityController<Gww> c2 = Robolectric.buildActivity(Gww.class, next).setup();
		Gww g2 = c2.get();
		typeAnswer(g2);
		Dialog reward = ShadowDialog.getLatestDialog();
		assertNotNull(reward.findViewById(R.id.juchert));
		// 380 + 20 reaches 400: the score resets to 0, and after the pause coins read 100 + 200 =
		// 300 and mjstor 0.
		assertEquals("0", text(g2, R.id.score));
		c2.pause();
		assertEquals(300, prefs().getInt("cstor", 0));
		assertEquals(0, prefs().getInt("mjstor", -1));
		// On this reward dialog, the positive button finishes the screen instead of opening
		// another question.
		reward.findViewById(R.id.exitdialogpositivebutton).performClick();
		assertTrue(g2.isFinishing());
	}

	@Test
	public void hintsTakeScoreAndRevealOrOnlyWarn() {
		// With a score of 380, the letter hint costs 80 and the answer hint 300.
		prefs().edit().putBoolean("fahstoreww", true).putInt("mjstor", 380).commit();
		Gww g = open(1).get();
		String answer = Gww.answers[0];

		g.findViewById(R.id.fahmid).performClick();
		assertEquals("300", text(g, R.id.score));
		assertEquals(answer.substring(0, 1), text(g, R.id.answerdisplay));
		// The revealed prefix is saved under "jastorww" plus the level index.
		assertEquals(answer.substring(0, 1), prefs().getString("jastorww0", null));

		g.findViewById(R.id.javab).performClick();
		assertEquals("0", text(g, R.id.score));
		assertEquals(answer, text(g, R.id.answerdisplay));
		assertNull(g.warning.getAnimation());

		g.findViewById(R.id.fahmid).performClick();
		assertNotNull(g.warning.getAnimation());
		// The animation is cleared between the two failed hints, so the next assert checks javab's
		// own warning.
		g.warning.clearAnimation();
		g.findViewById(R.id.javab).performClick();
		assertNotNull(g.warning.getAnimation());
		assertEquals("0", text(g, R.id.score));
		assertEquals(answer, text(g, R.id.answerdisplay));
	}

	@Test
	public void shopLinkNeedsBazaarAndHelpShowsUntilConfirmed() {
		// fahstoreww isn't seeded, so the help dialog opens, and it has no negative button.
		ActivityController<Gww> c = open(1);
		Gww g = c.get();
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		assertNotEquals("", ((TextView) help.findViewById(R.id.techelp)).getText().toString());
		assertEquals(View.GONE, help.findViewById(R.id.exitdialognegativebutton).getVisibility());

		// The shop button opens Kharid only when the store package is installed. Otherwise it
		// shows a toast.
		g.findViewById(R.id.showbazaar).performClick();
		assertNull(shadowOf(g).getNextStartedActivity());
		assertNotNull(ShadowToast.getLatestToast());
		PackageInfo bazaar = new PackageInfo();
		bazaar.packageName = "com.farsitel.bazaar";
		shadowOf(g.getPackageManager()).installPackage(bazaar);
		g.findViewById(R.id.showbazaar).performClick();
		assertEquals(Kharid.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());

		// Not confirmed: a resume keeps the one dialog, and the next visit shows it again.
		c.pause().resume();
		assertSame(help, ShadowDialog.getLatestDialog());
		// Destroying and reopening while unconfirmed shows a new help dialog. After confirmation,
		// the next visit adds no dialog, so the latest one is still the confirmed one.
		c.pause().stop().destroy();
		open(1);
		Dialog again = ShadowDialog.getLatestDialog();
		assertNotEquals(help, again);
		again.findViewById(R.id.exitdialogconfirmebutton).performClick();
		assertFalse(again.isShowing());
		assertTrue(prefs().getBoolean("fahstoreww", false));
		open(1);
		assertSame(again, ShadowDialog.getLatestDialog());
	}

	@Test
	public void replayingAnEarlierQuestionKeepsLaterOnesOpen() {
		// Solving question 1 with lstoreww at 10 leaves it at 10, since only a higher question
		// number raises it.
		prefs().edit().putInt("lstoreww", 10).putBoolean("fahstoreww", true).commit();
		typeAnswer(open(1).get());
		assertEquals(10, prefs().getInt("lstoreww", 0));
	}

	@Test
	public void lastQuestionIsSolvableByItsLettersAndHasNoNext() {
		prefs().edit().putInt("lstoreww", 50).putBoolean("fahstoreww", true).commit();
		// Question 50, at level index 49, is the last. From a score of 0 its answer shows "20" and
		// hides the keys. Its positive button starts nothing and shows a toast.
		Gww g = open(50).get();
		assertEquals(49, g.level);
		typeAnswer(g);
		assertEquals("20", text(g, R.id.score));
		assertEquals(View.INVISIBLE, g.letterButtons[0].getVisibility());
		ShadowDialog.getLatestDialog().findViewById(R.id.exitdialogpositivebutton).performClick();
		assertNull(shadowOf(g).getNextStartedActivity());
		assertNotNull(ShadowToast.getLatestToast());
	}
}
