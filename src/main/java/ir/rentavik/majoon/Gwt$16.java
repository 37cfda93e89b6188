package ir.rentavik.majoon;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Tap handler for the tutorial dialog. It holds four pointer images. Each step shows one pointer
 * and moves it by changing its RelativeLayout rules and calling updateViewLayout.
 */
class Gwt$16 implements View.OnClickListener {
    final Gwt gwt;
    private final Animation topAnimation;
    private final Animation tileAlphaAnimation;
    private final ImageView first;
    private final Animation fadeAnimation;
    private final RelativeLayout.LayoutParams firstParams;
    private final RelativeLayout firstSecond;
    private final ImageView second;
    private final ImageView third;
    private final RelativeLayout.LayoutParams thirdParams;
    private final ImageView four;
    private final RelativeLayout.LayoutParams fourParams;

    /**
     * The caller creates every view, params object and animation; this listener only holds them.
     */
    Gwt$16(final Gwt gwt, final Animation topAnimation, final Animation tileAlphaAnimation, final ImageView first, final Animation fadeAnimation, final RelativeLayout.LayoutParams firstParams, final RelativeLayout firstSecond, final ImageView second, final ImageView third, final RelativeLayout.LayoutParams thirdParams, final ImageView four, final RelativeLayout.LayoutParams fourParams) {
        this.gwt = gwt;
        this.topAnimation = topAnimation;
        this.tileAlphaAnimation = tileAlphaAnimation;
        this.first = first;
        this.fadeAnimation = fadeAnimation;
        this.firstParams = firstParams;
        this.firstSecond = firstSecond;
        this.second = second;
        this.third = third;
        this.thirdParams = thirdParams;
        this.four = four;
        this.fourParams = fourParams;
    }

    @Override
    public void onClick(final View vv) {
        // Each tap advances the tutorial by one step
        gwt.tutorialImage.startAnimation(topAnimation);
        gwt.dialogMessageText.startAnimation(tileAlphaAnimation);
        // These are separate ifs, but tutorialStep is compared before the single increment at the
        // end, so only one branch runs per tap.
        if (gwt.tutorialStep == 0) {
            first.startAnimation(fadeAnimation);
            gwt.dialogMessageText.setText("\u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0628\u0647 \u0628\u062e\u0634 \u0627\u0648\u0644 \u06a9\u0644\u0645\u0647 \u0627\u06cc \u06a9\u0647 \u0628\u0627\u06cc\u062f \u067e\u06cc\u062f\u0627 \u06a9\u0646\u06cc \u0627\u0634\u0627\u0631\u0647 \u0645\u06cc\u06a9\u0646\u0647 \u0648 \u0628\u0627 \u0644\u0645\u0633 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0645\u06cc\u062a\u0648\u0646\u06cc \u0627\u0628\u062a\u062f\u0627 \u0628\u062e\u0634 \u0627\u0648\u0644 \u0631\u0648 \u062c\u0648\u0627\u0628 \u0628\u062f\u06cc .\u062c\u0648\u0627\u0628 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0645\u06cc\u0634\u0647 \u00ab\u062e\u0637\u00bb");
            // Rule 3 is RelativeLayout.BELOW and rule 7 is ALIGN_RIGHT. The pointer sits under the
            // first word with right edges aligned.
            firstParams.addRule(3, gwt.firstWordText.getId());
            firstParams.addRule(7, gwt.firstWordText.getId());
            firstSecond.updateViewLayout(first, firstParams);
        }
        if (gwt.tutorialStep == 1) {
            // 4 is View.INVISIBLE.
            second.setVisibility(4);
            second.setVisibility(4);
            first.clearAnimation();
            first.startAnimation(fadeAnimation);
            gwt.dialogMessageText.setText("\u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0628\u0647 \u0628\u062e\u0634 \u062f\u0648\u0645 \u06a9\u0644\u0645\u0647 \u0627\u06cc \u06a9\u0647 \u0628\u0627\u06cc\u062f \u067e\u06cc\u062f\u0627 \u06a9\u0646\u06cc \u0627\u0634\u0627\u0631\u0647 \u0645\u06cc\u06a9\u0646\u0647 \u0648 \u0628\u0627 \u0644\u0645\u0633 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0645\u06cc\u062a\u0648\u0646\u06cc \u0627\u0628\u062a\u062f\u0627 \u0628\u062e\u0634 \u062f\u0648\u0645 \u0631\u0648 \u062c\u0648\u0627\u0628 \u0628\u062f\u06cc.\u062c\u0648\u0627\u0628 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0645\u06cc\u0634\u0647 \u00ab\u06a9\u0634\u00bb");
            // addRule on the same params replaces the earlier BELOW and ALIGN_RIGHT anchors,
            // moving this pointer under the second word.
            firstParams.addRule(3, gwt.secondWordText.getId());
            firstParams.addRule(7, gwt.secondWordText.getId());
            firstSecond.updateViewLayout(first, firstParams);
        }
        if (gwt.tutorialStep == 2) {
            // The first pointer is hidden before the time pointer appears.
            first.setVisibility(4);
            first.clearAnimation();
            third.startAnimation(fadeAnimation);
            gwt.dialogMessageText.setText("\u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0632\u0645\u0627\u0646 \u0631\u0648 \u0646\u0634\u0648\u0646 \u0645\u06cc\u062f\u0647.. \u0627\u06af\u0631 \u0642\u0628\u0644 \u0627\u0632 \u0627\u062a\u0645\u0627\u0645 \u0632\u0645\u0627\u0646 \u0647\u0631 \u06a9\u062f\u0627\u0645 \u0627\u0632 \u06a9\u0644\u0645\u0647 \u0647\u0627 \u0631\u0648 \u067e\u06cc\u062f\u0627 \u06a9\u0646\u06cc \u0633\u06a9\u0647 \u0627\u0645\u062a\u06cc\u0627\u0632 \u0632\u0645\u0627\u0646 \u0627\u0648\u0646 \u06a9\u0644\u0645\u0647 \u0631\u0648 \u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u06cc\u06a9\u0646\u06cc");
            // Rule 2 is RelativeLayout.ABOVE. The pointer sits over the time bar with right edges
            // aligned.
            thirdParams.addRule(2, gwt.timeProgressBar.getId());
            thirdParams.addRule(7, gwt.timeProgressBar.getId());
            firstSecond.updateViewLayout(third, thirdParams);
        }
        if (gwt.tutorialStep == 3) {
            third.setVisibility(4);
            third.clearAnimation();
            four.startAnimation(fadeAnimation);
            gwt.dialogMessageText.setText("\u0647\u062f\u0641 \u0634\u0645\u0627 \u062f\u0631 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u067e\u06cc\u062f\u0627 \u06a9\u0631\u062f\u0646 \u062f\u0633\u062a\u0648\u0631 \u0633\u0627\u062e\u062a \u0645\u0639\u062c\u0648\u0646 \u0647\u0633\u062a.. \u0648\u0642\u062a\u06cc \u067e\u06cc\u062f\u0627\u0634 \u06a9\u0631\u062f\u06cc\u062f  \u060c \u062a\u0648\u06cc \u00ab\u0645\u0639\u062c\u0648\u0646 \u062e\u0627\u0646\u0647\u00bb \u0646\u06af\u0647\u062f\u0627\u0631\u06cc \u0645\u06cc\u0634\u0647");
            // The fourth pointer goes above recipeView, right-aligned with it.
            fourParams.addRule(2, gwt.recipeView.getId());
            fourParams.addRule(7, gwt.recipeView.getId());
            firstSecond.updateViewLayout(four, fourParams);
        }
        if (gwt.tutorialStep == 4) {
            // Hides the earlier pointers again in case either is still visible.
            third.setVisibility(4);
            first.setVisibility(4);
            third.clearAnimation();
            first.clearAnimation();
            four.startAnimation(fadeAnimation);
            gwt.dialogMessageText.setText("\u0628\u0627 \u062c\u0648\u0627\u0628 \u0628\u0647 \u0647\u0631 \u0633\u0648\u0627\u0644 \u0645\u0642\u062f\u0627\u0631\u06cc \u0627\u0632 \u0627\u06cc\u0646 \u062f\u0627\u06cc\u0631\u0647 \u0646\u0627\u0631\u0646\u062c\u06cc \u0631\u0646\u06af \u0645\u06cc\u0634\u0647 .. \u0648\u0642\u062a\u06cc \u06a9\u0644 \u062f\u0627\u06cc\u0631\u0647 \u0646\u0627\u0631\u0646\u062c\u06cc \u0634\u062f \u062f\u0633\u062a\u0648\u0631 \u0633\u0627\u062e\u062a \u0645\u0639\u062c\u0648\u0646 \u0631\u0648 \u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u06cc\u06a9\u0646\u06cc\u062f");
            // The same params object is reused, so these rules replace the recipeView anchors and
            // the pointer moves above levelProgressBar.
            fourParams.addRule(2, gwt.levelProgressBar.getId());
            fourParams.addRule(7, gwt.levelProgressBar.getId());
            firstSecond.updateViewLayout(four, fourParams);
        }
        // Final tap. The dialog closes and introShown is set. The timer starts only now, so no
        // time passes during the tutorial, and saveState keeps the flag.
        if (gwt.tutorialStep == 5) {
            four.clearAnimation();
            four.setVisibility(4);
            gwt.dialogMessageText.clearAnimation();
            gwt.dialog.dismiss();
            gwt.introShown = true;
            gwt.startBackgroundTimer();
            gwt.saveState();
        }
        // After step 5, taps only increment the counter; no branch matches.
        gwt.tutorialStep++;
    }
}
