/*
 * Drives the two trophy screens through the main menu in Robolectric. Each test first writes win
 * flags into the "prefkkk" preferences, then opens Intro, taps a menu button and builds whichever
 * activity that tap started. The badge test checks which picture each badge shows and what its tap
 * dialog says. The other test counts shown dialogs to check that each screen's closing message
 * appears only on its first opening. Preferences and the shown-dialog list carry over between
 * openings within a test, which is what makes the once-only check possible.
 */
package ir.rentavik.majoon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The two trophy rooms, opened from the main menu's buttons. */
@RunWith(RobolectricTestRunner.class)
public class AchTest {

	@Before
	public void music() {
		// Every data source gets a 1000 ms, zero-delay media info, so any MediaPlayer the screens
		// prepare has something to play instead of the shadow player failing on an unknown source.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/**
	 * Uses commit() so the flags are written before the next activity is built and reads them.
	 */
	static void win(String... keys) {
		android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
				.getSharedPreferences("prefkkk", Context.MODE_PRIVATE).edit();
		for (String k : keys)
			e.putBoolean(k, true);
		e.commit();
	}

	/**
	 * Goes through the real menu path: the assertion fails if the button starts any other class,
	 * and the opened activity gets the very Intent that Intro produced.
	 */
	static <T extends Activity> T open(Class<T> cls, int button) {
		Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
		intro.findViewById(button).performClick();
		Intent next = shadowOf(intro).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	/**
	 * Returns the drawable resource id the badge's image was created from, so pictures compare as
	 * R.drawable ids.
	 */
	static int image(Activity a, int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Counts every dialog shown so far in the test, not only open ones, so a second opening that
	 * shows nothing leaves the number unchanged.
	 */
	static int dialogs() {
		return ShadowDialog.getShownDialogs().size();
	}

	@Test
	public void badgesShowWonPacksAndTapShowsNameAndDescription() {
		// pack 2 is won; pack 3 only up to its next-to-last level
		win("winstor249", "winstor348", "winstortt99", "winstor749");
		Ach ach = open(Ach.class, R.id.btn_ach);
		for (int i = 0; i < 7; i++) {
			// Only index 2 and 6 expect ach_won; any other index i expects the picture named "ach"
			// plus i + 1, e.g. index 4 looks for ach5.
			boolean won = i == 2 || i == 6;
			assertEquals("badge " + i, won ? R.drawable.ach_won
					: ach.getResources().getIdentifier("ach" + (i + 1), "drawable", ach.getPackageName()),
					image(ach, ach.badgeIds[i]));
		}
		// Tapping badge 4 opens a dialog whose title field is textView2 and whose description
		// field is textView1, filled from the same index of titles and descriptions.
		ach.findViewById(ach.badgeIds[4]).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(ach.titles[4], ((TextView) d.findViewById(R.id.textView2)).getText().toString());
		assertEquals(ach.descriptions[4], ((TextView) d.findViewById(R.id.textView1)).getText().toString());

		Ach2 ach2 = open(Ach2.class, R.id.btn_ach2);
		// Ach2's first three badges are checked against fixed drawable ids.
		assertEquals(R.drawable.achv1, image(ach2, ach2.badgeIds[0]));
		assertEquals(R.drawable.menu_level_1_pic4, image(ach2, ach2.badgeIds[1]));
		assertEquals(R.drawable.achv3, image(ach2, ach2.badgeIds[2]));
		ach2.findViewById(ach2.badgeIds[1]).performClick();
		d = ShadowDialog.getLatestDialog();
		assertEquals(ach2.titles[1], ((TextView) d.findViewById(R.id.textView2)).getText().toString());
		assertEquals(ach2.descriptions[1], ((TextView) d.findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void eachClosingStoryShowsOnce() {
		win("winstor549", "winstortt99", "winstor849");
		open(Ach.class, R.id.btn_ach);
		// The flags set above are enough for Ach to show one dialog on opening; a second opening
		// adds none.
		assertEquals(1, dialogs());
		open(Ach.class, R.id.btn_ach);
		assertEquals(1, dialogs());
		// Ach's story having been shown keeps nothing from Ach2's
		open(Ach2.class, R.id.btn_ach2);
		// The count rises to 2 only on Ach2's first opening.
		assertEquals(2, dialogs());
		open(Ach2.class, R.id.btn_ach2);
		assertEquals(2, dialogs());
	}
}
