/*
 * Checks the level grid of LevelSelect. A pack button fills the 50 level buttons: those up to the
 * count stored for that pack in prefkkk are marked open and the rest locked. An open level starts
 * the pack's game activity with its zero-based index. Helpers write that count before the activity
 * is built and find level buttons by their lvl_k resource name.
 */
package ir.rentavik.majoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {

	static void store(String key, int value) {
		RuntimeEnvironment.getApplication().getSharedPreferences("prefkkk", 0).edit().putInt(key, value).commit();
	}

	static Button lvl(LevelSelect ls, int k) {
		return (Button) ls.findViewById(ls.getResources().getIdentifier("lvl_" + k, "id", ls.getPackageName()));
	}

	/** Levels 1..open show the open drawable, the rest the locked one. */
	static void assertOpen(LevelSelect ls, int open) {
		// getCreatedFromResId gives the drawable resource each background was inflated from, so
		// open and locked buttons can be told apart.
		for (int k = 1; k <= 50; k++)
			assertEquals("lvl_" + k, k <= open ? R.drawable.lvlopen : R.drawable.lvllock,
					shadowOf(lvl(ls, k).getBackground()).getCreatedFromResId());
	}

	@Test
	public void openLevelsStartThePackAtTheirIndexAndLockedOnesStartNothing() {
		// Pack 4 reads its count from lstore3, so a value of 4 opens levels 1 to 4.
		store("lstore3", 4);
		LevelSelect ls = Robolectric.buildActivity(LevelSelect.class).setup().get();
		ls.findViewById(R.id.pack_4).performClick();
		assertOpen(ls, 4);
		// The label 151 matches 50 levels in each earlier pack: (4 − 1) × 50 + 1 = 151.
		assertEquals("151", lvl(ls, 1).getText().toString());

		// Level 4 starts Gw3 with checklvl 3, one less than the button number.
		lvl(ls, 4).performClick();
		Intent next = shadowOf(ls).getNextStartedActivity();
		assertEquals("ir.rentavik.majoon.Gw3", next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("checklvl", -1));

		// Level 5 is locked, so no activity is started.
		lvl(ls, 5).performClick();
		assertNull(shadowOf(ls).getNextStartedActivity());
	}

	@Test
	public void questionPackNumbersFromOneAndWinsAreReadOnReturn() {
		store("lstoreww", 2);
		ActivityController<LevelSelect> c = Robolectric.buildActivity(LevelSelect.class).setup();
		LevelSelect ls = c.get();
		ls.findViewById(R.id.pack_10).performClick();
		assertOpen(ls, 2);
		assertEquals("1", lvl(ls, 1).getText().toString());

		// Winning the last level stores 51: all 50 open, none beyond.
		c.pause();
		// Writing between pause and resume shows that the grid rereads the stored count when the
		// activity comes back. A stored 51 still opens only the 50 buttons there are.
		store("lstoreww", 51);
		c.resume();
		assertOpen(ls, 50);
		lvl(ls, 50).performClick();
		Intent next = shadowOf(ls).getNextStartedActivity();
		assertEquals("ir.rentavik.majoon.Gww", next.getComponent().getClassName());
		assertEquals(49, next.getIntExtra("checklvl", -1));
	}

	@Test
	public void introLevelButtonOpensLevelSelect() {
		Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
		intro.findViewById(R.id.btn_levels).performClick();
		assertEquals(LevelSelect.class.getName(),
				shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
	}
}
