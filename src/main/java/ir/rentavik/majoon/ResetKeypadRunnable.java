/*
 * Posted 150 ms after every sixth key press in stage one. It restores all twelve keys to their
 * normal, enabled look and empties the input for a new attempt.
 */
package ir.rentavik.majoon;

class ResetKeypadRunnable implements Runnable {
    final Gw8 owner;

    ResetKeypadRunnable(Gw8 owner) {
        this.owner = owner;
    }

    public void run() {
        for (int j = 0; j < owner.letterButtons.length; j++) {
            owner.letterButtons[j].setBackgroundResource(R.drawable.word_game_key_button);
            owner.letterButtons[j].setEnabled(true);
        }
        owner.inputText.setText("");
    }
}
