/*
 * Posted 150 ms after every eighth key press in stage two. It re-enables all twelve keys with
 * their normal background and clears the input; hidden keys stay invisible.
 */
package ir.rentavik.majoon;

class ResetKeypadAltRunnable implements Runnable {
    final Gw8 owner;

    ResetKeypadAltRunnable(Gw8 owner) {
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
