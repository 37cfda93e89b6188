/*
 * Posted 3000 ms after blinkHintButtons swaps the hint backgrounds; it restores both buttons'
 * normal backgrounds.
 */
package ir.rentavik.majoon;

class ResetHintButtonsRunnable implements Runnable {
    final Gw8 owner;

    ResetHintButtonsRunnable(Gw8 owner) {
        this.owner = owner;
    }

    public void run() {
        owner.hintLetterButton.setBackgroundResource(R.drawable.hint_button2);
        owner.hintWordButton.setBackgroundResource(R.drawable.hint_button1);
    }
}
