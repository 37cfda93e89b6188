/*
 * Letter-hint handler. With at least 60 points it reveals one more leading letter of the current
 * stage's answer and deducts 60; otherwise it only plays the warning animation. The prefix length
 * comes from Gw8.revealCount, and the prefix is saved as revealedText so onResume can show it
 * again.
 */
package ir.rentavik.majoon;

import android.view.View;
import android.view.animation.AnimationUtils;

class HintLetterListener implements View.OnClickListener {
    final Gw8 owner;

    HintLetterListener(Gw8 owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.textAnimation = AnimationUtils.loadAnimation(owner.getApplicationContext(), R.anim.text_animation_second_stage);
        owner.warningAnimation = AnimationUtils.loadAnimation(owner.getApplicationContext(), R.anim.warning_animation);
        owner.hintLetterButton.startAnimation(owner.textAnimation);
        if (owner.score < 60) {
            owner.warningText.startAnimation(owner.warningAnimation);
        } else {
            if (!owner.secondStage) {
                // revealCount starts at 1, so the first tap shows one letter and raises it to 2.
                // Once it reaches 6 the whole word shows and the count stays at 6.
                owner.answerText.setText(owner.levelAnswers[owner.level][0].substring(0, owner.revealCount));
                owner.revealedText = owner.answerText.getText().toString();
                if (owner.revealCount < 6) {
                    owner.revealCount++;
                }
                owner.answerText.setBackgroundResource(R.drawable.answer_text_bg2);
            } else {
                owner.answerText2.setText(owner.levelAnswers[owner.level][1].substring(0, owner.revealCount));
                owner.revealedText = owner.answerText2.getText().toString();
                if (owner.revealCount < 8) {
                    owner.revealCount++;
                }
                owner.answerText2.setBackgroundResource(R.drawable.answer_text_bg2);
            }
            // The score is not persisted here; saveGlobalState stores it when the activity pauses.
            owner.score -= 60;
            owner.scoreView.setText(String.valueOf(owner.score));
            owner.saveLevelState();
        }
    }
}
