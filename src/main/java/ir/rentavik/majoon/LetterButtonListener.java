/*
 * Handles one key press: it appends the key's letter to the input, then highlights and disables
 * that key so it cannot be pressed twice before the next reset.
 */
package ir.rentavik.majoon;

import android.view.View;
import android.widget.Button;

class LetterButtonListener implements View.OnClickListener {
    final Gw8 owner;
    private final Button clickedButton;

    LetterButtonListener(Gw8 owner, Button clickedButton) {
        this.owner = owner;
        this.clickedButton = clickedButton;
    }

    public void onClick(View v) {
        owner.inputText.setText(owner.inputText.getText().toString() + (String) clickedButton.getText());
        clickedButton.setBackgroundResource(R.drawable.word_game_key_button_highlighted);
        clickedButton.setEnabled(false);
        // Count the press first, because the reset, blink and message checks below all read
        // pressCount.
        owner.pressCount++;
        owner.resetKeypadDelayed();
        owner.checkAnswer();
        owner.blinkHintButtons();
        owner.showLevelMessage();
    }
}
