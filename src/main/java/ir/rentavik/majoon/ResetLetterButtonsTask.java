/*
 * Posted by scheduleLettersReset: it restores the default background of all ten letter buttons,
 * enables them again and clears the typed input so a new attempt can start.
 */
package ir.rentavik.majoon;

class ResetLetterButtonsTask implements Runnable {
	final Gww activity;

	ResetLetterButtonsTask(Gww activity) {
            this.activity = activity;
	}

	@Override
	public void run() {
		for (int i = 0; i < activity.letterButtons.length; i++) {
                 activity.letterButtons[i].setBackgroundResource(R.drawable.wrdel);
	activity.letterButtons[i].setEnabled(true);
                                      }
		activity.inputText.setText("");
	}
}
