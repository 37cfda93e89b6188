/*
 * Checks that the splash screen opens Intro both when its skip view is tapped and when the video
 * finishes.
 */
package ir.rentavik.majoon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensIntroOnSkipAndOnVideoEnd() {
		Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
		splash.findViewById(R.id.skippy).performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intro.class.getName(), next.getComponent().getClassName());

		// The completion callback is called directly with a null player to act as the video
		// reaching its end.
		splash.onCompletion(null);
		assertEquals(Intro.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
