/*
 * Click handler that makes the second word of the current pair the typing target. It resets the
 * typed count and caps the input at that word's length. It moves the pulsing hint to the second
 * word, then re-enables every letter button and empties the input.
 */
package ir.rentavik.majoon;

import android.text.InputFilter;
import android.view.View;

class GwtSecondWordListener implements View.OnClickListener {
    final Gwt gwt;

    GwtSecondWordListener(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void onClick(final View view) {
        gwt.targetingSecondWord = true;
        gwt.typedLetters = 0;
        // The cap follows the second word, so for a 3-letter word the field accepts at most 3
        // characters.
        gwt.inputField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Gwt.wordPairs[gwt.levelIndex][1].length()) });
        gwt.firstWordHint.clearAnimation();
        gwt.secondWordHint.startAnimation(gwt.fadeAnimation);
        for (int i = 0; i < gwt.letterButtons.length; ++i) {
            gwt.letterButtons[i].setBackgroundResource(R.drawable.btn_o2);
            gwt.letterButtons[i].setEnabled(true);
        }
        gwt.inputField.setText("");
    }
}
