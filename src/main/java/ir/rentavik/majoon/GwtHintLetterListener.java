/*
 * Click handler for the letter-hint button. With at least 80 coins, it writes a prefix of
 * whichever word is targeted into that word's text view. It stores the prefix as the saved answer,
 * refreshes the score and persists state. With fewer coins it only pulses the coin panel. The
 * prefix length comes from clickStep or clickStep2, and each of these grows by one per paid hint.
 */
package ir.rentavik.majoon;

import android.view.View;
import android.view.animation.AnimationUtils;

class GwtHintLetterListener implements View.OnClickListener {
    final Gwt gwt;

    GwtHintLetterListener(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void onClick(final View view) {
        // Both animations are reloaded on every click, and the letter animation plays on
        // leftButton even when the hint is refused.
        gwt.letterAnimation = AnimationUtils.loadAnimation(gwt.getApplicationContext(), R.anim.scaletxt);
        gwt.noCoinsAnimation = AnimationUtils.loadAnimation(gwt.getApplicationContext(), R.anim.scaletoast);
        gwt.leftButton.startAnimation(gwt.letterAnimation);
        // Revealing one more letter costs 80 coins
        if (gwt.coins < 80) {
            gwt.coinsPanel.startAnimation(gwt.noCoinsAnimation);
        }
        else {
            if (!gwt.targetingSecondWord) {
                // Shows the current prefix before the length grows. For a 4-letter word with
                // clickStep 2, two letters show, the length becomes 3 and 80 coins go.
                gwt.firstWordText.setText(Gwt.wordPairs[gwt.levelIndex][0].substring(0, gwt.clickStep));
                gwt.savedFirstAnswer = gwt.firstWordText.getText().toString();
                // Once the step equals the word length, the whole word shows, and later clicks
                // charge nothing and leave the step unchanged.
                if (gwt.clickStep < Gwt.wordPairs[gwt.levelIndex][0].length()) {
                    gwt.clickStep++;
                    gwt.coins -= 80;
                }
                gwt.firstWordText.setBackgroundResource(R.drawable.txt_type2);
            }
            else {
                // Same as the first-word branch, using clickStep2.
                gwt.secondWordText.setText(Gwt.wordPairs[gwt.levelIndex][1].substring(0, gwt.clickStep2));
                gwt.savedSecondAnswer = gwt.secondWordText.getText().toString();
                if (gwt.clickStep2 < Gwt.wordPairs[gwt.levelIndex][1].length()) {
                    gwt.clickStep2++;
                    gwt.coins -= 80;
                }
                gwt.secondWordText.setBackgroundResource(R.drawable.txt_type2);
            }
            // The score view and saveState run on every funded click, including clicks that
            // charged nothing.
            gwt.scoreText.setText(String.valueOf(gwt.coins));
            gwt.saveState();
        }
    }
}
