/*
 * Click handler bound to one letter button. It appends that button's letter to the input field,
 * then greys and disables the button so each letter is used once. It counts the letter, then has
 * Gwt give delayed feedback, check the answer and show any level transition, in that order.
 */
package ir.rentavik.majoon;

import android.view.View;
import android.widget.Button;

class GwtLetterButtonListener implements View.OnClickListener {
    final Gwt gwt;
    private final Button button;

    GwtLetterButtonListener(final Gwt gwt, final Button button) {
        this.gwt = gwt;
        this.button = button;
    }

    @Override
    public void onClick(final View view) {
        gwt.inputField.setText(gwt.inputField.getText().toString() + (String)button.getText());
        button.setBackgroundResource(R.drawable.btn_o);
        button.setEnabled(false);
        gwt.typedLetters++;
        gwt.delayLetterFeedback();
        gwt.checkAnswer();
        gwt.showLevelTransition();
    }
}
