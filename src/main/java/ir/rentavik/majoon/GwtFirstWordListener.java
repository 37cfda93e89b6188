/*
 * Click handler that makes the first word of the current pair the typing target. It resets the
 * typed count and caps the input at that word's length. It moves the pulsing hint to the first
 * word, then re-enables every letter button and empties the input.
 */
package ir.rentavik.majoon;

import android.text.InputFilter;
import android.view.View;

class GwtFirstWordListener implements View.OnClickListener {
    final Gwt gwt;

    GwtFirstWordListener(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void onClick(final View view) {
        gwt.targetingSecondWord = false;
        gwt.typedLetters = 0;
        // The cap follows the word, so for a 5-letter first word the field accepts at most 5
        // characters.
        gwt.inputField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Gwt.wordPairs[gwt.levelIndex][0].length()) });
        gwt.secondWordHint.clearAnimation();
        gwt.firstWordHint.startAnimation(gwt.fadeAnimation);
        for (int i = 0; i < gwt.letterButtons.length; ++i) {
            gwt.letterButtons[i].setBackgroundResource(R.drawable.btn_o2);
            gwt.letterButtons[i].setEnabled(true);
        }
        gwt.inputField.setText("");
    }
}
