/*
 * Reveals a growing prefix of the current answer for 80 score points per use. The hint button
 * always animates, and with fewer than 80 points only the warning animation plays. Each paid use
 * shows the answer's first revealedLetters characters, keeps them as revealedText and then
 * lengthens the prefix by one for the next use.
 */
package ir.rentavik.majoon;

import android.view.View;
import android.view.animation.AnimationUtils;

class LetterHintListener implements View.OnClickListener {
	final Gww activity;

	LetterHintListener(Gww activity) {
            this.activity = activity;
	}

	@Override
	public void onClick(View v) {
            
		activity.buttonAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.endanim);
                activity.warningAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.warning);
                activity.letterHintButton.startAnimation(activity.buttonAnimation);
                if (activity.score < 80)
                {
    	        activity.warning.startAnimation(activity.warningAnimation);
                }else{
                activity.answerDisplay.setText(Gww.answers[activity.level].substring(0, activity.revealedLetters));
                // Stored as revealedText so the revealed prefix reappears after a resume.
                activity.revealedText=activity.answerDisplay.getText().toString();
	// The prefix stops growing at the answer's length; for example, a five-letter answer shows 1,
	// 2, 3, 4 and then 5 letters, and all five on every later hint.
	if (activity.revealedLetters < Gww.answers[activity.level].length()) {
		activity.revealedLetters++;
	}
            activity.score -= 80;
        activity.progressBar.setProgress(activity.score);
        activity.scoreText.setText(String.valueOf(activity.score));
            	// saveState persists revealedLetters and revealedText for this level; the score
            	// itself waits for saveProgress when the activity pauses.
            	activity.saveState ();
		}
        }
}
