/*
 * Tests Gwt, the two-word timed level opened from Intro's words button, covering the tutorial,
 * solving, hints, rewards and the clock. open seeds "lstorett", "fahmstorett" and "cstor", goes
 * through Intro so the real "checklvl2" intent is used, and keeps the controller and activity in
 * fields that the helpers and the cleanup share. type taps visible, enabled tiles letter by
 * letter, then idles 200 ms so the delayed word check runs. Because Gwt runs a timer, every test
 * must end with it cancelled, which stopTimer does.
 */
package ir.rentavik.majoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GwtTest {
	Gwt gwt;
	ActivityController<Gwt> controller;

	@Before
	public void media() {
		// Gives every MediaPlayer data source a 1000 ms length so Robolectric's player can prepare
		// the background music instead of failing.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void stopTimer() {
		// The timer lives outside the activity lifecycle, so it is cancelled here so that it
		// doesn't run into the next test.
		if (gwt != null && gwt.timer != null)
			gwt.timer.cancel();
	}

	SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("prefkkk", 0);
	}

	/** Opens Gwt from Intro's compound-word button, as the player does. */
	Gwt open(int lstorett, boolean tutorialDone, int coins) {
		prefs().edit().putInt("lstorett", lstorett).putBoolean("fahmstorett", tutorialDone)
				.putInt("cstor", coins).commit();
		Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
		intro.findViewById(R.id.btn_words).performClick();
		Intent intent = shadowOf(intro).getNextStartedActivity();
		// Intro turns the stored 1-based level into a 0-based index, so an lstorett of 1 opens
		// index 0.
		assertEquals(lstorett - 1, intent.getIntExtra("checklvl2", -1));
		controller = Robolectric.buildActivity(Gwt.class, intent).setup();
		gwt = controller.get();
		return gwt;
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/** Taps, letter by letter, a usable tile whose text is that letter. */
	void type(String word) {
		for (int k = 0; k < word.length(); k++) {
			String letter = word.substring(k, k + 1);
			Button tile = null;
			for (Button b : gwt.letterButtons)
				if (tile == null && b.isEnabled() && b.getVisibility() == View.VISIBLE
						&& letter.equals(b.getText().toString()))
					tile = b;
			// If no usable tile shows the letter, tile stays null and the test fails here.
			tile.performClick();
		}
		idle();
	}

	String word(int i) {
		// Reads the answers straight from the static table at the level Gwt actually loaded.
		return Gwt.wordPairs[gwt.levelIndex][i];
	}

	@Test
	public void tutorialThenSolvingPaysAndOpensTheNextLevel() {
		open(1, false, 0);
		Dialog tutorial = ShadowDialog.getLatestDialog();
		// The tutorial has six pages. Five noButton clicks leave it open with the clock stopped,
		// and the sixth closes it, starts the timer and music, and stores fahmstorett.
		for (int i = 0; i < 5; i++)
			tutorial.findViewById(R.id.noButton).performClick();
		assertTrue(tutorial.isShowing());
		assertFalse(gwt.timerRunning);
		tutorial.findViewById(R.id.noButton).performClick();
		assertFalse(tutorial.isShowing());
		assertTrue(gwt.introShown && gwt.timerRunning);
		assertNotNull(gwt.bgmPlayer);
		assertTrue(prefs().getBoolean("fahmstorett", false));

		type(word(0));
		assertEquals(word(0), gwt.firstWordText.getText().toString());
		type(word(1));
		// 10 coins for the level and 5 per word found in under 30 s.
		assertEquals(20, gwt.coins);
		// The rule above gives 10 + 5 + 5 = 20 when both words are found fast, and the score view
		// shows the same 20.
		assertEquals(70, gwt.points);
		assertEquals("20", gwt.scoreText.getText().toString());
		assertEquals(2, prefs().getInt("lstorett", 0));
		assertFalse(gwt.timerRunning);

		// leftButton in the win dialog opens index 1, and elapsedTime goes back to 0 for it.
		ShadowDialog.getLatestDialog().findViewById(R.id.leftButton).performClick();
		Intent next = shadowOf(gwt).getNextStartedActivity();
		assertEquals(Gwt.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("checklvl2", -1));
		assertEquals(0, gwt.elapsedTime);
	}

	@Test
	public void finalLevelWinOpensAchAndSetsItsFlag() {
		// An lstorett of 100 opens index 99, whose win sets "winstortt99" and whose closeButton
		// starts Ach and finishes Gwt.
		open(100, true, 0);
		assertEquals(99, gwt.levelIndex);
		type(word(0));
		type(word(1));
		assertEquals(20, gwt.coins);
		assertTrue(prefs().getBoolean("winstortt99", false));
		ShadowDialog.getLatestDialog().findViewById(R.id.closeButton).performClick();
		assertEquals(Ach.class.getName(),
				shadowOf(gwt).getNextStartedActivity().getComponent().getClassName());
		assertTrue(gwt.isFinishing());
	}

	@Test
	public void theLastRowSolvedStillOpensFromTheMenu() {
		// Solves the last row, then reopens with whatever lstorett the win stored. Intro must
		// still land on the last index, not past the end of wordPairs.
		open(Gwt.wordPairs.length, true, 0);
		type(word(0));
		type(word(1));
		// The old activity's timer is cancelled here because open replaces gwt, and stopTimer only
		// reaches the newest one.
		gwt.timer.cancel();
		open(prefs().getInt("lstorett", 0), true, 0);
		assertEquals(Gwt.wordPairs.length - 1, gwt.levelIndex);
	}

	@Test
	public void wrongTryResetsTilesAndTheFieldPicksTheWord() {
		open(1, true, 0);
		String first = word(0);
		// A reversed word has all the needed tiles but is wrong, so every tile is enabled again
		// and inputField is emptied.
		type(new StringBuilder(first).reverse().toString());
		for (Button b : gwt.letterButtons)
			assertTrue(b.isEnabled());
		assertEquals("", gwt.inputField.getText().toString());
		assertFalse(gwt.firstWordSolved);

		// Tapping the second word's text aims input at it, so the second word can be solved before
		// the first.
		gwt.secondWordText.performClick();
		assertTrue(gwt.targetingSecondWord);
		type(word(1));
		assertTrue(gwt.secondWordSolved);
		assertEquals(word(1), gwt.secondWordText.getText().toString());
	}

	@Test
	public void hintsRevealForCoinsAndTooFewOnlyShakeThePanel() {
		// 380 coins: the letter hint costs 80, leaving 300, and the word hint costs exactly those
		// 300, so neither shakes coinsPanel.
		open(1, true, 380);
		gwt.leftButton.performClick();
		assertEquals(word(0).substring(0, 1), gwt.firstWordText.getText().toString());
		assertEquals(300, gwt.coins);
		gwt.rightButton.performClick();
		assertEquals(word(0), gwt.firstWordText.getText().toString());
		assertEquals(0, gwt.coins);
		assertEquals("0", gwt.scoreText.getText().toString());
		assertTrue(shadowOf(gwt.coinsPanel).getAnimations().isEmpty());

		// With 0 coins neither hint charges anything, and the shortfall only starts an animation
		// on coinsPanel.
		gwt.leftButton.performClick();
		gwt.rightButton.performClick();
		assertEquals(0, gwt.coins);
		assertFalse(shadowOf(gwt.coinsPanel).getAnimations().isEmpty());
	}

	@Test
	public void timeGoesOnAfterAPauseAndRunsOutAfter600Ticks() throws Exception {
		open(1, true, 0);
		assertTrue(gwt.timerRunning);
		// A pause and resume keeps the elapsed count and restarts the clock.
		gwt.elapsedTime = 50;
		controller.pause().resume();
		assertTrue(gwt.timerRunning);
		assertEquals(50, gwt.elapsedTime);
		// One tick past 599 reaches the limit. The sleep lets real time pass for the timer, and
		// idling the main looper then runs what it posted: the clock stops, the music player is
		// released to null, and timeView animates.
		gwt.elapsedTime = 599;
		Thread.sleep(1300);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(gwt.timerRunning);
		assertNull(gwt.bgmPlayer);
		assertFalse(shadowOf(gwt.timeView).getAnimations().isEmpty());
	}
}
