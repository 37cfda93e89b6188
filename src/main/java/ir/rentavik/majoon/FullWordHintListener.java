/*
 * Reveals the whole answer of the current level in exchange for 300 score points. Both animations
 * are reloaded on every click, and the hint button always plays its animation. With fewer than 300
 * points only the warning animation plays and no state changes. Otherwise the answer is shown,
 * kept as revealedText, and the reduced score is pushed to the progress bar and score label.
 */
package ir.rentavik.majoon;

import android.view.View;
import android.view.animation.AnimationUtils;

class FullWordHintListener implements View.OnClickListener {
	final Gww activity;

	FullWordHintListener(Gww activity) {
            this.activity = activity;
	}

	@Override
	public void onClick(View v) {
			activity.buttonAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.endanim);
                        activity.warningAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.warning);
                        activity.fullHintButton.startAnimation(activity.buttonAnimation);
                        if (activity.score < 300)
                        {
                        activity.warning.startAnimation(activity.warningAnimation);
                        }else{
                        activity.answerDisplay.setText(Gww.answers[activity.level]);
                        // Stored as revealedText so the revealed word reappears after a resume.
                        activity.revealedText=activity.answerDisplay.getText().toString();
                        // The branch requires at least 300 points, so the score never drops below
                        // zero here; for example, 350 leaves 50.
                        activity.score -= 300;
                        activity.progressBar.setProgress(activity.score);
                        activity.scoreText.setText(String.valueOf(activity.score));
                        // saveState writes revealedText for this level; the reduced score itself
                        // is written later by saveProgress when the activity pauses.
                        activity.saveState ();
                        }
	}
}
