/*
 * Word-hint handler. With at least 300 points it shows the current stage's whole answer, saves it
 * as revealedText and deducts 300; below 300 it only plays the warning animation.
 */
package ir.rentavik.majoon;

import android.view.View;
import android.view.animation.AnimationUtils;

class HintWordListener implements View.OnClickListener {
    final Gw8 owner;

    HintWordListener(Gw8 owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.textAnimation = AnimationUtils.loadAnimation(owner.getApplicationContext(), R.anim.text_animation_second_stage);
        owner.warningAnimation = AnimationUtils.loadAnimation(owner.getApplicationContext(), R.anim.warning_animation);
        owner.hintWordButton.startAnimation(owner.textAnimation);
        if (owner.score < 300) {
            owner.warningText.startAnimation(owner.warningAnimation);
        } else {
            // Stage one writes to answerText and stage two to answerText2, the same views onResume
            // refills from revealedText.
            if (!owner.secondStage) {
                owner.answerText.setText(owner.levelAnswers[owner.level][0]);
                // The revealed word is kept as revealedText, so saveLevelState restores it after a
                // restart.
                owner.revealedText = owner.answerText.getText().toString();
                owner.answerText.setBackgroundResource(R.drawable.answer_text_bg2);
            } else {
                owner.answerText2.setText(owner.levelAnswers[owner.level][1]);
                owner.revealedText = owner.answerText2.getText().toString();
                owner.answerText2.setBackgroundResource(R.drawable.answer_text_bg2);
            }
            // Because of the 300 check above, this can bring the score to zero but never below it.
            // The score is persisted later by saveGlobalState in onPause.
            owner.score -= 300;
            owner.scoreView.setText(String.valueOf(owner.score));
            owner.saveLevelState();
        }
    }
}
