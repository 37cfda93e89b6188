/*
 * Tutorial handler that walks a new player through the game screen one tap at a time. The
 * tutorialStep counter on Gwt picks the stage. Stages 0 to 4 each set a message, pulse one pointer
 * icon and anchor it beside a screen element through RelativeLayout params. Stage 5 hides the last
 * pointer, closes the dialog and starts play. The constructor supplies the icons, params and
 * animations, so every tap works on the same objects.
 */
package ir.rentavik.majoon;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class GwtTutorialListener implements View.OnClickListener {
    final Gwt gwt;
    private final Animation introAnimation;
    private final Animation messageAnimation;
    /**
     * Pointer for both word stages; it moves from the first word to the second instead of a second
     * icon being shown.
     */
    private final ImageView firstWordIcon;
    private final Animation clueAnimation;
    /**
     * Stages 0 and 1 add rules to this one object, so the anchors from stage 1 replace those from
     * stage 0.
     */
    private final RelativeLayout.LayoutParams firstWordIconParams;
    private final RelativeLayout dialogLayout;
    /**
     * This icon is only hidden here, at stage 1; this class never animates or positions it.
     */
    private final ImageView secondWordIcon;
    /**
     * Pointer for the time-bar stage; stages 3 and 4 hide it again.
     */
    private final ImageView thirdWordIcon;
    private final RelativeLayout.LayoutParams thirdWordIconParams;
    /**
     * Pointer shared by stages 3 and 4, moved from recipeView to levelProgressBar through
     * fourWordIconParams.
     */
    private final ImageView fourWordIcon;
    private final RelativeLayout.LayoutParams fourWordIconParams;

    /**
     * Stores references only. Nothing is shown or positioned until the first tap, which runs
     * whichever stage tutorialStep holds.
     */
    GwtTutorialListener(final Gwt gwt, final Animation introAnimation, final Animation messageAnimation, final ImageView firstWordIcon, final Animation clueAnimation, final RelativeLayout.LayoutParams firstWordIconParams, final RelativeLayout dialogLayout, final ImageView secondWordIcon, final ImageView thirdWordIcon, final RelativeLayout.LayoutParams thirdWordIconParams, final ImageView fourWordIcon, final RelativeLayout.LayoutParams fourWordIconParams) {
        this.gwt = gwt;
        this.introAnimation = introAnimation;
        this.messageAnimation = messageAnimation;
        this.firstWordIcon = firstWordIcon;
        this.clueAnimation = clueAnimation;
        this.firstWordIconParams = firstWordIconParams;
        this.dialogLayout = dialogLayout;
        this.secondWordIcon = secondWordIcon;
        this.thirdWordIcon = thirdWordIcon;
        this.thirdWordIconParams = thirdWordIconParams;
        this.fourWordIcon = fourWordIcon;
        this.fourWordIconParams = fourWordIconParams;
    }

    @Override
    public void onClick(final View view) {
        // Each tap advances the tutorial by one step
        gwt.tutorialImage.startAnimation(introAnimation);
        // Both shared animations restart on every tap before the stage checks; stage 5 then clears
        // the message animation before closing.
        gwt.dialogMessageText.startAnimation(messageAnimation);
        // These are separate ifs, not else-ifs. At most one matches, because tutorialStep changes
        // only in the increment at the end.
        if (gwt.tutorialStep == 0) {
            firstWordIcon.startAnimation(clueAnimation);
            gwt.dialogMessageText.setText("\u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0628\u0647 \u0628\u062e\u0634 \u0627\u0648\u0644 \u06a9\u0644\u0645\u0647 \u0627\u06cc \u06a9\u0647 \u0628\u0627\u06cc\u062f \u067e\u06cc\u062f\u0627 \u06a9\u0646\u06cc \u0627\u0634\u0627\u0631\u0647 \u0645\u06cc\u06a9\u0646\u0647 \u0648 \u0628\u0627 \u0644\u0645\u0633 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0645\u06cc\u062a\u0648\u0646\u06cc \u0627\u0628\u062a\u062f\u0627 \u0628\u062e\u0634 \u0627\u0648\u0644 \u0631\u0648 \u062c\u0648\u0627\u0628 \u0628\u062f\u06cc .\u062c\u0648\u0627\u0628 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0645\u06cc\u0634\u0647 \u00ab\u062e\u0637\u00bb");
            // The pointer sits under the first word with right edges aligned.
            firstWordIconParams.addRule(RelativeLayout.BELOW, gwt.firstWordText.getId());
            firstWordIconParams.addRule(RelativeLayout.ALIGN_RIGHT, gwt.firstWordText.getId());
            // updateViewLayout applies the changed params to the view, so the icon moves to its
            // new anchor.
            dialogLayout.updateViewLayout(firstWordIcon, firstWordIconParams);
        }
        if (gwt.tutorialStep == 1) {
            // Stage 1 reuses firstWordIcon instead of showing secondWordIcon. It restarts the
            // icon's animation so the pulse begins again at the new spot.
            secondWordIcon.setVisibility(View.INVISIBLE);
            firstWordIcon.clearAnimation();
            firstWordIcon.startAnimation(clueAnimation);
            gwt.dialogMessageText.setText("\u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0628\u0647 \u0628\u062e\u0634 \u062f\u0648\u0645 \u06a9\u0644\u0645\u0647 \u0627\u06cc \u06a9\u0647 \u0628\u0627\u06cc\u062f \u067e\u06cc\u062f\u0627 \u06a9\u0646\u06cc \u0627\u0634\u0627\u0631\u0647 \u0645\u06cc\u06a9\u0646\u0647 \u0648 \u0628\u0627 \u0644\u0645\u0633 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0645\u06cc\u062a\u0648\u0646\u06cc \u0627\u0628\u062a\u062f\u0627 \u0628\u062e\u0634 \u062f\u0648\u0645 \u0631\u0648 \u062c\u0648\u0627\u0628 \u0628\u062f\u06cc.\u062c\u0648\u0627\u0628 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0645\u06cc\u0634\u0647 \u00ab\u06a9\u0634\u00bb");
            // These use the same BELOW and ALIGN_RIGHT verbs as stage 0, so they overwrite the
            // first-word anchors on the shared params.
            firstWordIconParams.addRule(RelativeLayout.BELOW, gwt.secondWordText.getId());
            firstWordIconParams.addRule(RelativeLayout.ALIGN_RIGHT, gwt.secondWordText.getId());
            dialogLayout.updateViewLayout(firstWordIcon, firstWordIconParams);
        }
        if (gwt.tutorialStep == 2) {
            // Stage 2 hides the word pointer and switches to thirdWordIcon for the time bar.
            firstWordIcon.setVisibility(View.INVISIBLE);
            firstWordIcon.clearAnimation();
            thirdWordIcon.startAnimation(clueAnimation);
            gwt.dialogMessageText.setText("\u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0632\u0645\u0627\u0646 \u0631\u0648 \u0646\u0634\u0648\u0646 \u0645\u06cc\u062f\u0647.. \u0627\u06af\u0631 \u0642\u0628\u0644 \u0627\u0632 \u0627\u062a\u0645\u0627\u0645 \u0632\u0645\u0627\u0646 \u0647\u0631 \u06a9\u062f\u0627\u0645 \u0627\u0632 \u06a9\u0644\u0645\u0647 \u0647\u0627 \u0631\u0648 \u067e\u06cc\u062f\u0627 \u06a9\u0646\u06cc \u0633\u06a9\u0647 \u0627\u0645\u062a\u06cc\u0627\u0632 \u0632\u0645\u0627\u0646 \u0627\u0648\u0646 \u06a9\u0644\u0645\u0647 \u0631\u0648 \u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u06cc\u06a9\u0646\u06cc");
            // The pointer sits over the time bar with right edges aligned.
            thirdWordIconParams.addRule(RelativeLayout.ABOVE, gwt.timeProgressBar.getId());
            thirdWordIconParams.addRule(RelativeLayout.ALIGN_RIGHT, gwt.timeProgressBar.getId());
            dialogLayout.updateViewLayout(thirdWordIcon, thirdWordIconParams);
        }
        if (gwt.tutorialStep == 3) {
            // Stage 3 hides the time pointer and starts fourWordIcon, anchored above recipeView at
            // first.
            thirdWordIcon.setVisibility(View.INVISIBLE);
            thirdWordIcon.clearAnimation();
            fourWordIcon.startAnimation(clueAnimation);
            gwt.dialogMessageText.setText("\u0647\u062f\u0641 \u0634\u0645\u0627 \u062f\u0631 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u067e\u06cc\u062f\u0627 \u06a9\u0631\u062f\u0646 \u062f\u0633\u062a\u0648\u0631 \u0633\u0627\u062e\u062a \u0645\u0639\u062c\u0648\u0646 \u0647\u0633\u062a.. \u0648\u0642\u062a\u06cc \u067e\u06cc\u062f\u0627\u0634 \u06a9\u0631\u062f\u06cc\u062f  \u060c \u062a\u0648\u06cc \u00ab\u0645\u0639\u062c\u0648\u0646 \u062e\u0627\u0646\u0647\u00bb \u0646\u06af\u0647\u062f\u0627\u0631\u06cc \u0645\u06cc\u0634\u0647");
            fourWordIconParams.addRule(RelativeLayout.ABOVE, gwt.recipeView.getId());
            fourWordIconParams.addRule(RelativeLayout.ALIGN_RIGHT, gwt.recipeView.getId());
            dialogLayout.updateViewLayout(fourWordIcon, fourWordIconParams);
        }
        if (gwt.tutorialStep == 4) {
            // Stages 3 and 2 already hid these two icons; hiding and clearing them again leaves
            // them hidden whichever path led here.
            thirdWordIcon.setVisibility(View.INVISIBLE);
            firstWordIcon.setVisibility(View.INVISIBLE);
            thirdWordIcon.clearAnimation();
            firstWordIcon.clearAnimation();
            fourWordIcon.startAnimation(clueAnimation);
            gwt.dialogMessageText.setText("\u0628\u0627 \u062c\u0648\u0627\u0628 \u0628\u0647 \u0647\u0631 \u0633\u0648\u0627\u0644 \u0645\u0642\u062f\u0627\u0631\u06cc \u0627\u0632 \u0627\u06cc\u0646 \u062f\u0627\u06cc\u0631\u0647 \u0646\u0627\u0631\u0646\u062c\u06cc \u0631\u0646\u06af \u0645\u06cc\u0634\u0647 .. \u0648\u0642\u062a\u06cc \u06a9\u0644 \u062f\u0627\u06cc\u0631\u0647 \u0646\u0627\u0631\u0646\u062c\u06cc \u0634\u062f \u062f\u0633\u062a\u0648\u0631 \u0633\u0627\u062e\u062a \u0645\u0639\u062c\u0648\u0646 \u0631\u0648 \u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u06cc\u06a9\u0646\u06cc\u062f");
            // The same params object is reused, so these rules replace the recipeView anchors and
            // the pointer moves above levelProgressBar.
            fourWordIconParams.addRule(RelativeLayout.ABOVE, gwt.levelProgressBar.getId());
            fourWordIconParams.addRule(RelativeLayout.ALIGN_RIGHT, gwt.levelProgressBar.getId());
            dialogLayout.updateViewLayout(fourWordIcon, fourWordIconParams);
        }
        // Final tap. The dialog closes and introShown is set. The timer starts only now, so no
        // time passes during the tutorial, and saveState keeps the flag.
        if (gwt.tutorialStep == 5) {
            fourWordIcon.clearAnimation();
            fourWordIcon.setVisibility(View.INVISIBLE);
            gwt.dialogMessageText.clearAnimation();
            gwt.dialog.dismiss();
            gwt.introShown = true;
            gwt.startBackgroundTimer();
            gwt.saveState();
        }
        // The increment follows the checks, so each tap acts on the stage it found. Starting from
        // 0, the sixth tap runs stage 5 and closes the dialog.
        gwt.tutorialStep++;
    }
}
