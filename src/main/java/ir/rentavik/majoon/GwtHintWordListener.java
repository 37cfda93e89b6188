/*
 * Handles the whole-word hint button. Each tap animates the button; below 300 coins it only shakes
 * the coin panel. Otherwise it writes the full target word into whichever word is selected, stores
 * it as the saved answer, charges 300 unless that word already showed in full, then refreshes the
 * score label and saves state.
 */
package ir.rentavik.majoon;

import android.view.View;
import android.view.animation.AnimationUtils;

class GwtHintWordListener implements View.OnClickListener {
    final Gwt gwt;

    GwtHintWordListener(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void onClick(final View view) {
        // Both animations are reloaded on every tap and stored on gwt.
        gwt.letterAnimation = AnimationUtils.loadAnimation(gwt.getApplicationContext(), R.anim.scaletxt);
        gwt.noCoinsAnimation = AnimationUtils.loadAnimation(gwt.getApplicationContext(), R.anim.scaletoast);
        gwt.rightButton.startAnimation(gwt.letterAnimation);
        // Revealing the whole word costs 300 coins
        if (gwt.coins < 300) {
            gwt.coinsPanel.startAnimation(gwt.noCoinsAnimation);
        }
        else {
            // A word that already shows in full is not charged again.
            boolean shown = (gwt.targetingSecondWord ? gwt.secondWordText : gwt.firstWordText).getText().toString()
                    .equals(Gwt.wordPairs[gwt.levelIndex][gwt.targetingSecondWord ? 1 : 0]);
            // shown must be computed before these setText calls, since afterwards the text always
            // equals the word and nothing would ever be charged.
            if (!gwt.targetingSecondWord) {
                // Shows the whole word and stores it as the answer.
                gwt.firstWordText.setText(Gwt.wordPairs[gwt.levelIndex][0]);
                gwt.savedFirstAnswer = gwt.firstWordText.getText().toString();
                gwt.firstWordText.setBackgroundResource(R.drawable.txt_type2);
            }
            else {
                gwt.secondWordText.setText(Gwt.wordPairs[gwt.levelIndex][1]);
                gwt.savedSecondAnswer = gwt.secondWordText.getText().toString();
                gwt.secondWordText.setBackgroundResource(R.drawable.txt_type2);
            }
            // For example, 350 coins leaves 50.
            if (!shown)
                gwt.coins -= 300;
            // At exactly 300 coins the check passes and the label shows 0.
            gwt.scoreText.setText(String.valueOf(gwt.coins));
            gwt.saveState();
        }
    }
}
