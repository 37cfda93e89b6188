package ir.rentavik.majoon;

import android.view.View;
import android.widget.Button;

/**
 * Appends this button's letter and disables the button until the row is reset. count must be
 * incremented before scheduleLettersReset and animateSubmitButton read it. onAnswerCorrect then
 * checks the new text.
 */
class LetterButtonListener implements View.OnClickListener {
    private final Button button;
	final Gww activity;
    LetterButtonListener(Gww $activity,final Button button) {
            this.activity = $activity;
        this.button = button;
	}

	@Override
	public void onClick(View v) {
          activity.inputText.setText(activity.inputText.getText().toString() + (String) button.getText());
	  button.setBackgroundResource(R.drawable.wrong);
          button.setEnabled(false);
          activity.count++;
          activity.scheduleLettersReset();
          activity.onAnswerCorrect();
          activity.animateSubmitButton();
	}
}
