package ir.rentavik.majoon;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

/** Taps a word's letters in order, as a player does: a shown, enabled key btn_N whose text is the letter. */
final class Keys {

	static void tap(Activity screen, String word) {
		for (int i = 0; i < word.length(); i++) {
			String letter = word.substring(i, i + 1);
			Button key = null;
			for (int n = 1; n <= 12; n++) {
				int id = screen.getResources().getIdentifier("btn_" + n, "id", screen.getPackageName());
				Button b = (Button) screen.findViewById(id);
				if (key == null && b != null && b.isEnabled() && b.getVisibility() == View.VISIBLE
						&& letter.equals(b.getText().toString()))
					key = b;
			}
			assertNotNull("no key for letter " + i + " of " + word, key);
			key.performClick();
		}
	}
}
