package ir.rentavik.majoon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Word puzzle screen for one level, played in two stages. First a five-letter word is spelled with
 * eleven letter buttons. Then a seven-letter word is spelled with the first seven buttons after
 * they are relabelled. levelNumber indexes every per-level table below, so it must stay within
 * 0..49 (50 rows each).
 */
public class Gw7 extends Activity {
	Typeface tf;
	TextView answerText, questionText, levelText, scoreBoard, helpText,
			hintWord, answerWord, dialogMessage, dialogScore;
	/**
	 * Eleven buttons. Indices 7..10 are hidden during the seven-letter stage, and indices 0..6 are
	 * reused with the seven-letter row.
	 */
	Button letterButton[] = new Button[11], hintButton, magicButton, leaveButton,
			nextButton, backButton, cancelButton;

	Dialog dialog;
	ImageView mainImage, hintImage;
	Animation AnimationLetter, AnimationImage, AnimationLayout, AnimationWin,
			AnimationHint, AnimationHelp, AnimationDialogImage;

	/**
	 * secondSeries is true once the five-letter word is solved. check is true once this level's
	 * reward has been paid, and it survives the level reset so a replay pays nothing. writeMessage
	 * marks that the mid-level message was shown; it is stored under one key for all levels and
	 * cleared only when a level is finished.
	 */
	boolean secondSeries, check, writeMessage;
	/**
	 * x is the loop index used in onCreate and ends at 11. LvlProgress is written only on a first
	 * completion, as levelNumber + 2.
	 */
	int score, x, LvlProgress = 1;
	/**
	 * Text revealed by hints in the current stage, stored per level so onResume can show it again.
	 */
	String save;
	Soundm sound = new Soundm();
	Class<?> res;
	Field field;

	int levelNumber, id;

	/**
	 * Letter taps in the current stage. It is reset to 0 when the stage switches, so attempt
	 * boundaries (every 5 or 7 taps) and the flash thresholds count from the stage start.
	 */
	int count = 0;
	// number of letters the next hint reveals
	int hintLength = 1;

	// letters of the first (five-letter) word, one row per level
	String[][] answerList = {
			{ "\u0633", "\u062f", "\u0627", "\u0645", "\u0648", "\u0627", "\u067e", "\u0631", "\u0641", "\u0646", "\u06af" },
			{ "\u0633", "\u0627", "\u062f", "\u0648", "\u06cc", "\u0646", "\u0686", "\u0639", "\u0627", "\u0645", "\u0634" },
			{ "\u06a9", "\u0627", "\u0646", "\u0645", "\u062c", "\u06cc", "\u0644", "\u0648", "\u0628", "\u06a9", "\u0646" },
			{ "\u06a9", "\u062c", "\u0633", "\u06cc", "\u0632", "\u06a9", "\u062a", "\u0641", "\u0631", "\u0635", "\u0635" },
			{ "\u0648", "\u062e", "\u0631", "\u0634", "\u0627", "\u067e", "\u0642", "\u0647", "\u0631", "\u06af", "\u0635" },
			{ "\u0631", "\u0628", "\u0647", "\u062a", "\u0648", "\u0627", "\u0636", "\u0644", "\u06a9", "\u067e", "\u0686" },
			{ "\u06cc", "\u0634", "\u0645", "\u0641", "\u0648", "\u0644", "\u0631", "\u06a9", "\u0628", "\u062a", "\u0627" },
			{ "\u0641", "\u0631", "\u06cc", "\u0648", "\u0627", "\u0639", "\u0644", "\u0645", "\u0634", "\u062d", "\u0647" },
			{ "\u0647", "\u0630", "\u062c", "\u0632", "\u0634", "\u062a", "\u0646", "\u06af", "\u0627", "\u0631", "\u0648" },
			{ "\u0646", "\u0633", "\u0627", "\u0647", "\u062e", "\u0648", "\u0631", "\u0644", "\u062a", "\u06cc", "\u0627" },
			{ "\u0627", "\u0645", "\u0647", "\u06a9", "\u0633", "\u0644", "\u0631", "\u0636", "\u062d", "\u06cc", "\u062a" },
			{ "\u0686", "\u0635", "\u06cc", "\u0646", "\u0648", "\u0632", "\u062f", "\u0627", "\u0698", "\u0644", "\u0628" },
			{ "\u0647", "\u0634", "\u0648", "\u0627", "\u062f", "\u0646", "\u0644", "\u06cc", "\u0628", "\u0631", "\u0646" },
			{ "\u0627", "\u0637", "\u0648", "\u062f", "\u0634", "\u062e", "\u06a9", "\u0646", "\u06cc", "\u062a", "\u0644" },
			{ "\u0648", "\u062e", "\u062f", "\u0628", "\u06af", "\u0627", "\u06cc", "\u0631", "\u0646", "\u0644", "\u0632" },
			{ "\u0646", "\u0641", "\u0639", "\u06af", "\u0633", "\u0627", "\u0644", "\u062c", "\u062f", "\u0646", "\u0628" },
			{ "\u0646", "\u0686", "\u062f", "\u0627", "\u0635", "\u062a", "\u0646", "\u06cc", "\u062c", "\u0648", "\u0641" },
			{ "\u0644", "\u0628", "\u06cc", "\u0627", "\u06a9", "\u062a", "\u0644", "\u0632", "\u062f", "\u0646", "\u06af" },
			{ "\u06af", "\u0646", "\u0631", "\u0628", "\u0644", "\u0648", "\u0627", "\u0647", "\u06cc", "\u0698", "\u0645" },
			{ "\u062f", "\u06a9", "\u062a", "\u062e", "\u0628", "\u0627", "\u06a9", "\u062d", "\u0631", "\u0648", "\u0686" },
			{ "\u0627", "\u0632", "\u0647", "\u0645", "\u06cc", "\u062a", "\u06a9", "\u0646", "\u0644", "\u0633", "\u0646" },
			{ "\u0645", "\u062e", "\u062a", "\u0627", "\u0647", "\u0642", "\u0631", "\u0628", "\u0632", "\u0686", "\u0636" },
			{ "\u0639", "\u0646", "\u06a9", "\u0648", "\u0631", "\u06cc", "\u0633", "\u0627", "\u0638", "\u0645", "\u062f" },
			{ "\u0627", "\u06a9", "\u0637", "\u062a", "\u0648", "\u0646", "\u0631", "\u0644", "\u06cc", "\u0641", "\u0647" },
			{ "\u0646", "\u06cc", "\u0644", "\u0637", "\u0627", "\u0646", "\u0648", "\u0635", "\u0634", "\u062f", "\u0642" },
			{ "\u063a", "\u0645", "\u062a", "\u0646", "\u062c", "\u0627", "\u0631", "\u06cc", "\u062b", "\u062f", "\u06af" },
			{ "\u0631", "\u0646", "\u0632", "\u0627", "\u0686", "\u0627", "\u062f", "\u06a9", "\u0641", "\u0645", "\u0634" },
			{ "\u06a9", "\u0632", "\u0646", "\u0627", "\u0647", "\u0634", "\u0648", "\u0647", "\u067e", "\u0642", "\u06cc" },
			{ "\u0633", "\u0627", "\u06cc", "\u06af", "\u0642", "\u0632", "\u06a9", "\u062a", "\u0631", "\u062b", "\u0646" },
			{ "\u06a9", "\u062c", "\u0628", "\u0631", "\u0635", "\u06cc", "\u0627", "\u0648", "\u0646", "\u0686", "\u0639" },
			{ "\u0627", "\u0648", "\u0634", "\u0632", "\u06a9", "\u0646", "\u06cc", "\u062c", "\u062a", "\u0644", "\u0645" },
			{ "\u0628", "\u06cc", "\u062e", "\u06af", "\u0637", "\u0686", "\u0627", "\u0644", "\u0642", "\u0646", "\u062f" },
			{ "\u0647", "\u0628", "\u0642", "\u0646", "\u0631", "\u0627", "\u06a9", "\u0646", "\u0638", "\u0648", "\u0644" },
			{ "\u0646", "\u0644", "\u06cc", "\u062f", "\u0647", "\u0627", "\u0642", "\u0686", "\u0648", "\u067e", "\u0645" },
			{ "\u063a", "\u0648", "\u0645", "\u0631", "\u06af", "\u06cc", "\u0644", "\u0628", "\u062f", "\u0634", "\u0627" },
			{ "\u062c", "\u0648", "\u0631", "\u0642", "\u062f", "\u0633", "\u0627", "\u0644", "\u0636", "\u06cc", "\u0645" },
			{ "\u0647", "\u062f", "\u0641", "\u062c", "\u0633", "\u0631", "\u062a", "\u06cc", "\u06af", "\u0646", "\u0627" },
			{ "\u0686", "\u0627", "\u06af", "\u06cc", "\u0641", "\u0647", "\u062e", "\u0646", "\u0637", "\u0631", "\u0645" },
			{ "\u06a9", "\u0648", "\u0627", "\u0637", "\u0646", "\u06af", "\u062c", "\u0644", "\u0636", "\u06cc", "\u0647" },
			{ "\u0627", "\u0644", "\u0634", "\u0686", "\u0628", "\u0627", "\u0631", "\u06cc", "\u0648", "\u0633", "\u062a" },
			{ "\u0647", "\u0648", "\u0642", "\u0634", "\u062c", "\u0627", "\u0641", "\u0631", "\u0645", "\u0632", "\u0644" },
			{ "\u0636", "\u06af", "\u0627", "\u0631", "\u0627", "\u0644", "\u0634", "\u062f", "\u0628", "\u0646", "\u067e" },
			{ "\u0648", "\u06a9", "\u0627", "\u0646", "\u062a", "\u0632", "\u0644", "\u0647", "\u0637", "\u0631", "\u0627" },
			{ "\u062f", "\u0627", "\u06cc", "\u0647", "\u0644", "\u0648", "\u0634", "\u0686", "\u062a", "\u06a9", "\u0631" },
			{ "\u0644", "\u0648", "\u0627", "\u0647", "\u0631", "\u0645", "\u06a9", "\u063a", "\u0633", "\u062f", "\u0641" },
			{ "\u0644", "\u0634", "\u062c", "\u0627", "\u06cc", "\u0645", "\u0631", "\u067e", "\u062f", "\u06a9", "\u0647" },
			{ "\u0646", "\u0644", "\u0631", "\u0627", "\u0645", "\u0698", "\u06cc", "\u062f", "\u0627", "\u0633", "\u0686" },
			{ "\u06cc", "\u0645", "\u062e", "\u0632", "\u06af", "\u0644", "\u0628", "\u0646", "\u0627", "\u0639", "\u0648" },
			{ "\u06a9", "\u062a", "\u0633", "\u0627", "\u063a", "\u0634", "\u0645", "\u0632", "\u0648", "\u06a9", "\u0631" },
			{ "\u062f", "\u0637", "\u0632", "\u0648", "\u0627", "\u06a9", "\u06cc", "\u0628", "\u0647", "\u0627", "\u0645" } };

	// letters of the second (seven-letter) word, one row per level
	String[][] answerArray = {
			{ "\u0627", "\u0634", "\u063a", "\u0646", "\u06cc", "\u0646", "\u0631" },
			{ "\u0632", "\u067e", "\u06af", "\u0631", "\u0631", "\u0628", "\u062f" },
			{ "\u0627", "\u06cc", "\u067e", "\u062f", "\u0627", "\u0633", "\u0646" },
			{ "\u06cc", "\u0636", "\u0627", "\u0631", "\u062d", "\u0627", "\u0647" },
			{ "\u0641", "\u0637", "\u0627", "\u0644", "\u0648", "\u0627", "\u0646" },
			{ "\u0647", "\u0638", "\u06cc", "\u0628", "\u0646", "\u0631", "\u0627" },
			{ "\u062f", "\u0648", "\u0631", "\u0631", "\u06cc", "\u0627", "\u0645" },
			{ "\u06cc", "\u0627", "\u0631", "\u0648", "\u0631", "\u062e", "\u0634" },
			{ "\u062f", "\u0634", "\u0627", "\u06cc", "\u06cc", "\u0646", "\u0645" },
			{ "\u0646", "\u0628", "\u0627", "\u0631", "\u06cc", "\u0632", "\u06af" },
			{ "\u0639", "\u06cc", "\u0631", "\u06af", "\u0627", "\u0646", "\u0637" },
			{ "\u0647", "\u0628", "\u062f", "\u062a", "\u06cc", "\u0627", "\u0634" },
			{ "\u0647", "\u0648", "\u062a", "\u0646", "\u0627", "\u062f", "\u0633" },
			{ "\u0634", "\u0647", "\u0648", "\u06af", "\u0641", "\u0627", "\u0631" },
			{ "\u0646", "\u062a", "\u062e", "\u0633", "\u0627", "\u0646", "\u0644" },
			{ "\u062a", "\u06cc", "\u0627", "\u06cc", "\u06af", "\u0633", "\u0634" },
			{ "\u0631", "\u062a", "\u0633", "\u0627", "\u062d", "\u0627", "\u062a" },
			{ "\u06a9", "\u062f", "\u062a", "\u06cc", "\u0633", "\u0631", "\u0627" },
			{ "\u0631", "\u0627", "\u0646", "\u062e", "\u0627", "\u0641", "\u0648" },
			{ "\u062f", "\u067e", "\u0647", "\u0634", "\u0646", "\u06cc", "\u0627" },
			{ "\u06a9", "\u0631", "\u0644", "\u0627", "\u0634", "\u0646", "\u0647" },
			{ "\u062f", "\u0644", "\u062e", "\u0627", "\u06a9", "\u0648", "\u0647" },
			{ "\u0644", "\u06af", "\u0627", "\u063a", "\u0631", "\u0634", "\u0627" },
			{ "\u0631", "\u0627", "\u0641", "\u0648", "\u062f", "\u0646", "\u0636" },
			{ "\u0631", "\u06cc", "\u0633", "\u0648", "\u062f", "\u06af", "\u0641" },
			{ "\u0627", "\u06cc", "\u0639", "\u0627", "\u0637", "\u0647", "\u0644" },
			{ "\u0631", "\u0638", "\u0627", "\u062f", "\u0639", "\u0645", "\u0635" },
			{ "\u0627", "\u0633", "\u0631", "\u0646", "\u06a9", "\u0634", "\u0627" },
			{ "\u0631", "\u0637", "\u0642", "\u0646", "\u0646", "\u06cc", "\u0647" },
			{ "\u0634", "\u0631", "\u0644", "\u0648", "\u0627", "\u0641", "\u0637" },
			{ "\u0646", "\u0645", "\u062f", "\u0646", "\u0632", "\u06cc", "\u0627" },
			{ "\u0637", "\u0639", "\u062a", "\u0627", "\u0627", "\u0644", "\u0627" },
			{ "\u06a9", "\u0627", "\u062f", "\u0632", "\u0647", "\u0648", "\u0644" },
			{ "\u0647", "\u0627", "\u062f", "\u062a", "\u0633", "\u067e", "\u0686" },
			{ "\u0631", "\u0645", "\u0646", "\u0627", "\u0634", "\u062f", "\u0632" },
			{ "\u0627", "\u0627", "\u0637", "\u06cc", "\u0646", "\u0646", "\u0645" },
			{ "\u0627", "\u0633", "\u0631", "\u06cc", "\u062f", "\u0641", "\u06af" },
			{ "\u0627", "\u0648", "\u0627", "\u0633", "\u0633", "\u0646", "\u0631" },
			{ "\u06a9", "\u06cc", "\u062f", "\u0627", "\u0631", "\u0641", "\u0627" },
			{ "\u0633", "\u0627", "\u0644", "\u062a", "\u06cc", "\u0646", "\u067e" },
			{ "\u06af", "\u0633", "\u0631", "\u0646", "\u0627", "\u0648", "\u0641" },
			{ "\u0627", "\u0627", "\u0641", "\u063a", "\u062a", "\u0633", "\u0631" },
			{ "\u0627", "\u062f", "\u06af", "\u0627", "\u0647", "\u0631", "\u0648" },
			{ "\u0646", "\u06a9", "\u0627", "\u0627", "\u062f", "\u067e", "\u0645" },
			{ "\u0627", "\u062a", "\u06a9", "\u0646", "\u0627", "\u067e", "\u06cc" },
			{ "\u0627", "\u0627", "\u0646", "\u06a9", "\u0647", "\u0631", "\u0645" },
			{ "\u0646", "\u062c", "\u0628", "\u0646", "\u0647", "\u0634", "\u067e" },
			{ "\u0627", "\u062c", "\u0646", "\u0631", "\u0634", "\u0648", "\u0647" },
			{ "\u0631", "\u0628", "\u0631", "\u06a9", "\u06cc", "\u0641", "\u0627" },
			{ "\u06cc", "\u062f", "\u0631", "\u06af", "\u0647", "\u0632", "\u0628" } };

	// the two answer words of each level
	String[][] words2 = {
			{ "\u067e\u0627\u0646\u062f\u0627", "\u063a\u0627\u0631\u0646\u0634\u06cc\u0646" },
			{ "\u0686\u0645\u062f\u0627\u0646", "\u067e\u062f\u0631\u0628\u0632\u0631\u06af" },
			{ "\u06a9\u06cc\u0627\u0644\u06a9", "\u0627\u067e\u0627\u0646\u062f\u06cc\u0633" },
			{ "\u062c\u06cc\u0631\u0641\u062a", "\u0627\u062d\u0636\u0627\u0631\u06cc\u0647" },
			{ "\u067e\u0631\u06af\u0627\u0631", "\u0627\u0641\u0644\u0627\u0637\u0648\u0646" },
			{ "\u067e\u0627\u0644\u062a\u0648", "\u0638\u0627\u0647\u0631\u0628\u06cc\u0646" },
			{ "\u0634\u0631\u0627\u0628\u06cc", "\u0645\u0631\u0648\u0627\u0631\u06cc\u062f" },
			{ "\u0645\u0644\u062d\u0641\u0647", "\u0634\u06cc\u0631\u062e\u0648\u0627\u0631" },
			{ "\u0646\u0648\u0634\u0647\u0631", "\u0634\u06cc\u0645\u06cc\u062f\u0627\u0646" },
			{ "\u0627\u06cc\u0631\u0627\u0646", "\u0628\u0627\u0632\u0646\u06af\u0631\u06cc" },
			{ "\u0645\u062d\u0644\u0627\u062a", "\u0639\u0637\u0631\u0627\u06af\u06cc\u0646" },
			{ "\u0635\u0627\u0628\u0648\u0646", "\u0628\u0647\u062f\u0627\u0634\u062a\u06cc" },
			{ "\u0646\u062f\u0648\u0634\u0646", "\u062f\u0648\u0633\u062a\u0627\u0646\u0647" },
			{ "\u0634\u06a9\u0644\u0627\u062a", "\u0641\u0631\u0648\u0634\u06af\u0627\u0647" },
			{ "\u0632\u0646\u0628\u0648\u0631", "\u0646\u062e\u0644\u0633\u062a\u0627\u0646" },
			{ "\u0633\u0646\u0646\u062f\u062c", "\u0634\u0627\u06cc\u0633\u062a\u06af\u06cc" },
			{ "\u0641\u0646\u062c\u0627\u0646", "\u0627\u0633\u062a\u0631\u0627\u062d\u062a" },
			{ "\u0632\u0646\u0628\u06cc\u0644", "\u06a9\u0627\u0631\u062f\u0633\u062a\u06cc" },
			{ "\u0645\u06cc\u0646\u0627\u0628", "\u0641\u0631\u0627\u062e\u0648\u0627\u0646" },
			{ "\u0686\u06a9\u0627\u0648\u06a9", "\u067e\u06cc\u0634\u0646\u0647\u0627\u062f" },
			{ "\u0633\u0645\u0646\u0627\u0646", "\u06a9\u0644\u0627\u0646\u0634\u0647\u0631" },
			{ "\u062a\u0631\u0628\u0686\u0647", "\u06a9\u0644\u0627\u0647\u062e\u0648\u062f" },
			{ "\u0633\u0648\u062f\u0627\u0646", "\u0627\u0634\u063a\u0627\u0644\u06af\u0631" },
			{ "\u0641\u062a\u06cc\u0644\u0647", "\u0641\u0636\u0627\u0646\u0648\u0631\u062f" },
			{ "\u0642\u0646\u062f\u0627\u0646", "\u0641\u0631\u0633\u0648\u062f\u06af\u06cc" },
			{ "\u06af\u06cc\u062a\u0627\u0631", "\u0627\u0637\u0644\u0627\u0639\u06cc\u0647" },
			{ "\u06a9\u0627\u0634\u0627\u0646", "\u0635\u062f\u0631\u0627\u0639\u0638\u0645" },
			{ "\u067e\u06cc\u0627\u0646\u0648", "\u06a9\u0627\u0631\u0634\u0646\u0627\u0633" },
			{ "\u0632\u0631\u0642\u0627\u0646", "\u0642\u0631\u0646\u0637\u06cc\u0646\u0647" },
			{ "\u0639\u0646\u0627\u0628\u06cc", "\u0637\u0644\u0627\u0641\u0631\u0648\u0634" },
			{ "\u0645\u0627\u0646\u062a\u0648", "\u0646\u06cc\u0627\u0632\u0645\u0646\u062f" },
			{ "\u0627\u0642\u0644\u06cc\u062f", "\u0627\u0637\u0644\u0627\u0639\u0627\u062a" },
			{ "\u0644\u0628\u0646\u0627\u0646", "\u06a9\u0644\u0627\u0647\u062f\u0648\u0632" },
			{ "\u0645\u0648\u0686\u06cc\u0646", "\u062f\u0633\u062a\u067e\u0627\u0686\u0647" },
			{ "\u0627\u0644\u0628\u0648\u0645", "\u0627\u0631\u0632\u0634\u0645\u0646\u062f" },
			{ "\u0633\u0648\u0631\u0645\u0642", "\u0627\u0637\u0645\u06cc\u0646\u0627\u0646" },
			{ "\u0627\u0633\u0641\u0646\u062c", "\u0627\u0641\u0633\u0631\u062f\u06af\u06cc" },
			{ "\u0645\u06cc\u0627\u0646\u0647", "\u0627\u0633\u0627\u0646\u0633\u0648\u0631" },
			{ "\u06a9\u0647\u0646\u0648\u062c", "\u0641\u062f\u0627\u06a9\u0627\u0631\u06cc" },
			{ "\u0634\u0628\u0633\u062a\u0631", "\u067e\u062a\u0627\u0646\u0633\u06cc\u0644" },
			{ "\u0645\u0644\u0627\u0642\u0647", "\u0627\u0641\u0633\u0648\u0646\u06af\u0631" },
			{ "\u0627\u0628\u067e\u0627\u0634", "\u0627\u0633\u062a\u0641\u0631\u0627\u063a" },
			{ "\u0627\u0647\u0648\u0627\u0632", "\u0627\u0631\u062f\u0648\u06af\u0627\u0647" },
			{ "\u0634\u0644\u0648\u0627\u0631", "\u067e\u0627\u06a9\u062f\u0627\u0645\u0646" },
			{ "\u0641\u0644\u0627\u06a9\u0633", "\u06a9\u0627\u067e\u06cc\u062a\u0627\u0646" },
			{ "\u0644\u0627\u0645\u0631\u062f", "\u06a9\u0627\u0631\u0646\u0627\u0645\u0647" },
			{ "\u0627\u06cc\u0644\u0627\u0645", "\u067e\u0646\u062c\u0634\u0646\u0628\u0647" },
			{ "\u0627\u0628\u0639\u0644\u06cc", "\u062c\u0634\u0646\u0648\u0627\u0631\u0647" },
			{ "\u0633\u0634\u0648\u0627\u0631", "\u0641\u0631\u06cc\u0628\u06a9\u0627\u0631" },
			{ "\u0627\u0628\u0627\u062f\u0647", "\u0628\u0631\u06af\u0632\u06cc\u062f\u0647" } };

	// category label appended to the question of each level
	String[] info2 = { " \u062c\u0627\u0646\u0648\u0631:", " \u0627\u0634\u06cc\u0627:",
			" \u062e\u0648\u0631\u0627\u06a9\u06cc:", " \u0634\u0647\u0631:", " \u0627\u0634\u06cc\u0627:",
			" \u0627\u0634\u06cc\u0627:", " \u0631\u0646\u06af:", " \u0627\u0634\u06cc\u0627:", " \u0634\u0647\u0631:",
			" \u06a9\u0634\u0648\u0631:", " \u0634\u0647\u0631:", " \u0627\u0634\u06cc\u0627:", " \u0634\u0647\u0631:",
			" \u062e\u0648\u0631\u0627\u06a9\u06cc:", " \u062c\u0627\u0646\u0648\u0631:", " \u0634\u0647\u0631:",
			" \u0627\u0634\u06cc\u0627:", " \u0627\u0634\u06cc\u0627:", " \u0634\u0647\u0631:",
			" \u062c\u0627\u0646\u0648\u0631:", " \u0634\u0647\u0631:", " \u062e\u0648\u0631\u0627\u06a9\u06cc:",
			" \u06a9\u0634\u0648\u0631:", " \u0627\u0634\u06cc\u0627:", " \u0627\u0634\u06cc\u0627:",
			" \u0627\u0634\u06cc\u0627:", " \u0634\u0647\u0631:", " \u0627\u0634\u06cc\u0627:", " \u0634\u0647\u0631:",
			" \u0631\u0646\u06af:", " \u0627\u0634\u06cc\u0627:", " \u0634\u0647\u0631:", " \u06a9\u0634\u0648\u0631:",
			" \u0627\u0634\u06cc\u0627:", " \u0627\u0634\u06cc\u0627:", " \u0634\u0647\u0631:",
			" \u0627\u0634\u06cc\u0627:", " \u0634\u0647\u0631:", " \u0634\u0647\u0631:", " \u0634\u0647\u0631:",
			" \u0627\u0634\u06cc\u0627:", " \u0627\u0634\u06cc\u0627:", " \u0634\u0647\u0631:",
			" \u0627\u0634\u06cc\u0627:", " \u0627\u0634\u06cc\u0627:", " \u0634\u0647\u0631:", " \u0634\u0647\u0631:",
			" \u0634\u0647\u0631:", " \u0627\u0634\u06cc\u0627:", " \u0634\u0647\u0631:" };

	/**
	 * Returns true only if the package manager knows packageName; an absent package surfaces as
	 * NameNotFoundException.
	 */
	final boolean isAppInstalled(String packageName) {
		PackageManager pm = getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * After 21, 42, 63 or 82 taps in a stage (the differences below), flashes the hint and reveal
	 * buttons, then restores their backgrounds after 3000 ms.
	 */
	void letter_animationseihx() {

		if (count == 49 - 28 || count == 97 - 55 || count == 147 - 84
				|| count == 178 - 96) {
			Animation hinty = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.scalee);
			hintButton
					.setBackgroundResource(R.drawable.bluebuttontostandert7li);
			backButton.setBackgroundResource(R.drawable.bluebutton7li);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					hintButton
							.setBackgroundResource(R.drawable.standert_orangebutton);
					backButton
							.setBackgroundResource(R.drawable.standert_bluebutton);
				}
			}, 3000);
			hintButton.startAnimation(hinty);
			backButton.startAnimation(hinty);

			sound.playSound(sound.clickSound);

		}

	}

	/**
	 * Opens the activity named by className for level lvlcount, passing it under the same
	 * "checklvl" extra that onCreate reads. This screen is finished first, so the previous level
	 * does not stay on the back stack.
	 */
	void start_level(String className, int lvlcount) {

		Class<?> target = null;
		if (className != null) {
			try {
				target = Class.forName(className);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		Intent intent = new Intent(this, target);
		intent.putExtra("checklvl", lvlcount);
		Gw7.this.finish();
		startActivity(intent);

	}

	/**
	 * Shows the message dialog once on levels 8, 18, 33 and 47, on the eighth tap of the
	 * five-letter stage. Since attempts reset every 5 taps, that is the third letter of the second
	 * attempt.
	 */
	void writeMessage() {

		if ((levelNumber == 8 || levelNumber == 18 || levelNumber == 33 || levelNumber == 47)
				&& (count == 8) && (secondSeries == false)) {
			if (writeMessage == false) {
				// landing_message creates dialogMessage, so the text below can only be set after
				// this call.
				landing_message();
				dialog.setCancelable(true);
				writeMessage = true;
				if (levelNumber == 8) {
					dialogMessage.setText("عجله کن ..رقیب های زیادی سعی دارن همسر شاهزاده بشن");
				}
				if (levelNumber == 18) {
					dialogMessage.setText("ای فریدون ..رقبای دیگه تونستن تعدادی از چیزهای نادر رو پیدا کنن");
				}
				if (levelNumber == 33) {
					dialogMessage.setText("سرعتتو بیشتر کن ..مردان زیادی سعی دارن با شاهزاده ازدواج کنن");
				}
				if (levelNumber == 47) {
					dialogMessage.setText("عجله کن ..رقیب های زیادی سعی دارن همسر شاهزاده بشن");
				}

				sound.playSound(sound.tickSound);
			}

		}

	}

	/**
	 * Runs after every tap, in the same click as answerButtonsAffects, so it still sees the full
	 * attempt before the posted clear. It is also called once per button during setup in onCreate.
	 */
	public void writeAnswer() {
		if ((!secondSeries)
				&& (words2[levelNumber][0].equals(answerText.getText()
						.toString()))) {
			// From here on the answer field holds at most seven characters.
			answerText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					7) });
			questionText.setText("هفت حرفی رمز:");
			// Buttons 8..11 (indices 7..10) carry no letter in the seven-letter stage.
			letterButton[8 - 1].setVisibility(View.INVISIBLE);
			letterButton[9 - 1].setVisibility(View.INVISIBLE);
			letterButton[10 - 1].setVisibility(View.INVISIBLE);
			letterButton[11 - 1].setVisibility(View.INVISIBLE);

			for (int i = 0; i < letterButton.length - 4; i++) {
				letterButton[i].setAnimation(AnimationLetter);

			}

			for (int i = 0; i < letterButton.length - 4; i++) {
				letterButton[i].setText(answerArray[levelNumber][i]);
			}

			// Persisted through saveProgress below, so a restart resumes in the seven-letter
			// stage.
			secondSeries = true;
			answerText.setText("");
			save = "";
			hintWord.setText(words2[levelNumber][0]);
			// Tap count and hint progress start over for the new word. hintLength 1 means the next
			// hint shows one letter.
			count = 0;
			hintLength = 1;
			AnimationLetter.start();
			mainImage.setImageResource(R.drawable.halfill);

			AnimationHint = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.animation);
			questionText.startAnimation(AnimationHint);
			hintWord.startAnimation(AnimationHint);

			// animation for door.........
			AnimationImage = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.newanim);

			mainImage.startAnimation(AnimationImage);
			saveProgress();
		}

		else if ((secondSeries)
				&& (words2[levelNumber][1].equals(answerText.getText()
						.toString()))) {
			// After a restart, AnimationHint may not have been loaded in this run, so it is loaded
			// here for answerWord.
			if (AnimationImage != null) {
				mainImage.clearAnimation();
			}

			if (AnimationHint != null) {
				hintWord.clearAnimation();
				questionText.clearAnimation();

			} else {
				AnimationHint = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.animation);
			}

			save = "";
			answerWord.startAnimation(AnimationHint);
			mainImage.setImageResource(R.drawable.halfill2);

			answerWord.setText(words2[levelNumber][1]);
			sound.playSound(sound.endSound);

			// Every button is disabled and hidden so later taps cannot change count or the answer
			// field.
			for (int i = 0; i < letterButton.length; i++) {
				letterButton[i].setEnabled(false);
				letterButton[i].setVisibility(View.INVISIBLE);
			}

			// Index 49 is the last row of the tables, so it gets the final dialog. Every other
			// level gets the dialog that offers the next level.
			if (levelNumber == 49) {
				win();
			} else {
				lose();
			}

			// Lets the mid-level message appear again on a later level.
			writeMessage = false;

			// win() and lose() have just created dialogScore, so it must be written after them.
			// The reward of 12 is paid only on the first finish: check is persisted, and
			// clearSpaceSaved does not remove it.
			if (check == false) {

				score = score + 12;
				scoreBoard.setText(String.valueOf(score));
				dialogScore.setText("12+    عدد");

				check = true;
				if (levelNumber != 49) {
					// Example: finishing level index 3 stores 5. The last level leaves LvlProgress
					// unchanged.
					LvlProgress = levelNumber + 2;
				}
				System.out.println("Gw6------" + LvlProgress);
				saveProgress();

			}

			else {
				dialogScore.setText("0+    عدد");
			}

			// Drops this level's resume state (stage, revealed text, hint length) so a replay
			// starts at the five-letter word. The reward flag and score remain.
			clearSpaceSaved();
		}

	}

	/**
	 * At the end of each attempt, every 5th tap in the first stage and every 7th in the second,
	 * re-enables all buttons and clears the answer field after 150 ms. Example: taps 5, 10 and 15
	 * close first-stage attempts. Because the clear is posted, writeAnswer in the same click
	 * compares the full attempt.
	 */
	void answerButtonsAffects() {

		if (!secondSeries && count % (5) == 0) {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					// Hidden buttons are re-enabled too, but they stay invisible.
					for (int i = 0; i < letterButton.length; i++) {
						letterButton[i]
								.setBackgroundResource(R.drawable.standert_button);
						letterButton[i].setEnabled(true);

					}
					answerText.setText("");
				}
			}, 150);
		} else if (secondSeries && count % (7) == 0) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					for (int i = 0; i < letterButton.length; i++) {
						letterButton[i]
								.setBackgroundResource(R.drawable.standert_button);
						letterButton[i].setEnabled(true);
					}
					answerText.setText("");
				}
			}, 150);
		}

	}

	/**
	 * Final-level dialog. It is not cancelable, so its only exit is the next button, which
	 * finishes this screen and opens Ach2.
	 */
	void win() {
		sound.playSound(sound.bonusSound);
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_gw7);
		// Transparent window background so only the layout shows; dimming behind the dialog is
		// turned off as well.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setCancelable(false);

		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialogScore = (TextView) dialog.findViewById(R.id.score_field);
		dialogScore.setTypeface(tf);
		RelativeLayout layout = (RelativeLayout) dialog
				.findViewById(R.id.dialogLayout);
		AnimationLayout = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadmid);
		layout.startAnimation(AnimationLayout);

		ImageView hammer = (ImageView) dialog
				.findViewById(R.id.hammer_img);
		ImageView jewel = (ImageView) dialog.findViewById(R.id.jewel_img);

		hammer.setImageResource(R.drawable.cup);
		jewel.setImageResource(R.drawable.stars);

		ImageView imageView = (ImageView) dialog
				.findViewById(R.id.image);
		imageView.setVisibility(View.INVISIBLE);

		AnimationWin = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.gg);
		hammer.startAnimation(AnimationWin);

		nextButton = (Button) dialog.findViewById(R.id.nextButton);
		nextButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Gw7.this.finish();
				dialog.dismiss();
				Intent intent2 = new Intent(Gw7.this, Ach2.class);
				startActivity(intent2);
			}
		});

		dialog.show();

	}

	/**
	 * Dialog after any level but the last. Leave finishes this screen; next opens the following
	 * level in a fresh Gw7.
	 */
	void lose() {

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.lose);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setCancelable(false);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialogScore = (TextView) dialog.findViewById(R.id.score_field);
		dialogScore.setTypeface(tf);

		RelativeLayout layout = (RelativeLayout) dialog
				.findViewById(R.id.dialogLayout);
		AnimationLayout = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadmid);
		layout.startAnimation(AnimationLayout);

		ImageView imageView = (ImageView) dialog.findViewById(R.id.image);
		AnimationDialogImage = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.drum_animation);
		imageView.startAnimation(AnimationDialogImage);

		leaveButton = (Button) dialog.findViewById(R.id.backButton);
		nextButton = (Button) dialog.findViewById(R.id.nextButton);

		leaveButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Gw7.this.finish();
				dialog.dismiss();
			}
		});
		nextButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Only writeAnswer calls lose(), and only when levelNumber is not 49. This check
				// keeps start_level from receiving index 50, which is outside the tables.
				if (levelNumber == 49) {
					Gw7.this.finish();
				} else
					start_level("ir.rentavik.majoon.Gw7", levelNumber + 1);
			}
		});
		dialog.show();

	}

	/**
	 * Builds the in-level message dialog and sets dialogMessage; the caller fills in the text
	 * afterwards.
	 */
	void landing_message() {

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialoginfo);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialogMessage = (TextView) dialog.findViewById(R.id.upmessage);
		dialogMessage.setTypeface(tf);
		TextView signature = (TextView) dialog.findViewById(R.id.signature);
		signature.setTypeface(tf);

		cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
		magicButton = (Button) dialog.findViewById(R.id.magicButton);
		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		magicButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		dialog.show();

	}

	/**
	 * Values shared by all levels: score and the message flag. Mode 0 is MODE_PRIVATE, and commit
	 * writes synchronously.
	 */
	void saveMp() {
		SharedPreferences cat = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor ab = cat.edit();
		ab.putInt("cstor", score);
		ab.putBoolean("sabastore", writeMessage);
		ab.commit();
	}

	/**
	 * Per-level keys end in levelNumber; for example, level 3 stores its hint length under
	 * "clickstore73". lstore7 is a single key for all levels.
	 */
	void saveProgress() {
		SharedPreferences cat = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor ab = cat.edit();
		ab.putInt("lstore7", LvlProgress);
		ab.putInt("clickstore7" + levelNumber, hintLength);
		ab.putBoolean("winstor7" + levelNumber, check);
		ab.putBoolean("first7" + levelNumber, secondSeries);

		ab.putString("jastor7" + levelNumber, save);
		ab.commit();
	}

	/**
	 * Each read falls back to the field's current value, so a missing key leaves in-memory state
	 * unchanged. levelNumber must already be set, as onCreate does, or the per-level keys select
	 * another level.
	 */
	void getPreferences() {
		SharedPreferences cat = getSharedPreferences("prefkkk", MODE_PRIVATE);
		LvlProgress = cat.getInt("lstore7", LvlProgress);
		score = cat.getInt("cstor", score);
		hintLength = cat.getInt("clickstore7" + levelNumber, hintLength);
		writeMessage = cat.getBoolean("sabastore", writeMessage);
		check = cat.getBoolean("winstor7" + levelNumber, check);
		secondSeries = cat.getBoolean("first7" + levelNumber, secondSeries);
		save = cat.getString("jastor7" + levelNumber, save);
	}

	/**
	 * Removes only the per-level resume keys. winstor7 stays, so the level's reward is not paid
	 * twice.
	 */
	void clearSpaceSaved() {
		SharedPreferences cat = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor ccp = cat.edit();
		if (cat.contains("first7" + levelNumber))
			ccp.remove("first7" + levelNumber);
		if (cat.contains("jastor7" + levelNumber))
			ccp.remove("jastor7" + levelNumber);
		if (cat.contains("clickstore7" + levelNumber))
			ccp.remove("clickstore7" + levelNumber);
		ccp.commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.words_puzzle);

		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);

		tf = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		Bundle b = getIntent().getExtras();
		// The launching intent must carry "checklvl"; its value selects the row in every level
		// table.
		levelNumber = b.getInt("checklvl");

		answerText = (TextView) findViewById(R.id.answer_field);
		questionText = (TextView) findViewById(R.id.question);
		levelText = (TextView) findViewById(R.id.level);
		// The displayed level is offset by 351: index 0 shows 351, and index 49 shows 400.
		levelText.setText(String.valueOf(levelNumber + 351));
		// Appends this level's category label to the question text from the layout.
		questionText.setText(questionText.getText() + info2[levelNumber]);
		scoreBoard = (TextView) findViewById(R.id.coins);
		helpText = (TextView) findViewById(R.id.noband);
		hintWord = (TextView) findViewById(R.id.word1);
		answerWord = (TextView) findViewById(R.id.word2);

		answerText.setTypeface(tf);
		questionText.setTypeface(tf);
		levelText.setTypeface(tf);
		scoreBoard.setTypeface(tf);

		mainImage = (ImageView) findViewById(R.id.door);
		hintImage = (ImageView) findViewById(R.id.person);

		AnimationLetter = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.drum_animation1);

		scoreBoard.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent5;
				// Kharid opens only when the package named here is installed; otherwise a toast is
				// shown.
				if (isAppInstalled("com.farsitel.bazaar")) {
					intent5 = new Intent(Gw7.this, Kharid.class);
					startActivity(intent5);
				} else {
					Toast.makeText(getBaseContext(),
							"لطفا ابتدا اپ استور « بازار » را نصب نمایید", Toast.LENGTH_LONG)
							.show();
				}

			}
		});

		hintImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent2 = new Intent(Gw7.this, Ach2.class);
				startActivity(intent2);
			}
		});
		hintButton = (Button) findViewById(R.id.hint);
		hintButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AnimationHint = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.animation);
				AnimationHelp = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.watermelon);
				hintButton.startAnimation(AnimationHint);
				// A hint costs 60. With less, only the help text is animated and nothing is
				// charged.
				if (score < 60) {
					helpText.startAnimation(AnimationHelp);
				} else {
					if (!secondSeries) {
						// Reveals the first hintLength letters. hintLength is capped at 5 here and
						// 7 below so substring stays in range; taps past the cap still cost 60 and
						// show the whole word. Example: hintLength 3 shows three letters and
						// becomes 4.
						hintWord.setText(words2[levelNumber][0]
								.substring(0, hintLength));
						save = hintWord.getText().toString();
						if (hintLength < 5) {
							hintLength = hintLength + 1;
						}
						hintWord.setBackgroundResource(R.drawable.sliderboxygreen);
					} else {
						answerWord.setText(words2[levelNumber][1]
								.substring(0, hintLength));
						save = answerWord.getText().toString();
						if (hintLength < 7) {
							hintLength = hintLength + 1;
						}
						answerWord.setBackgroundResource(R.drawable.sliderboxygreen);
					}
					score = score - 60;
					scoreBoard.setText(String.valueOf(score));
					// Saved immediately so the revealed prefix and hint length survive a restart;
					// score itself is stored only in onPause.
					saveProgress();
				}
			}
		});

		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				AnimationHint = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.animation);
				AnimationHelp = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.watermelon);
				backButton.startAnimation(AnimationHint);
				// Reveals the whole current word for 300. With less, nothing is charged.
				if (score < 300) {
					helpText.startAnimation(AnimationHelp);
				} else {

					if (!secondSeries) {
						hintWord.setText(words2[levelNumber][0]);
						save = hintWord.getText().toString();
						hintWord.setBackgroundResource(R.drawable.sliderboxygreen);
					} else {
						answerWord.setText(words2[levelNumber][1]);
						save = answerWord.getText().toString();
						answerWord
								.setBackgroundResource(R.drawable.sliderboxygreen);
					}
					score = score - 300;
					scoreBoard.setText(String.valueOf(score));
					saveProgress();
				}

			}
		});

		letterButton[0] = (Button) findViewById(R.id.btn_1);
		letterButton[1] = (Button) findViewById(R.id.btn_2);
		letterButton[2] = (Button) findViewById(R.id.btn_3);
		letterButton[3] = (Button) findViewById(R.id.btn_4);
		letterButton[4] = (Button) findViewById(R.id.btn_5);
		letterButton[5] = (Button) findViewById(R.id.btn_6);
		letterButton[6] = (Button) findViewById(R.id.btn_7);
		letterButton[7] = (Button) findViewById(R.id.btn_8);
		letterButton[8] = (Button) findViewById(R.id.btn_9);
		letterButton[9] = (Button) findViewById(R.id.btn_10);
		letterButton[10] = (Button) findViewById(R.id.btn_11);

		// Looks the same buttons up again through R.id reflection by the names "btn_1".."btn_11",
		// so the ids must exist under exactly these names.
		for (x = 0; x < letterButton.length; x++) {

			try {
				res = R.id.class;
				field = res.getField("btn_" + (x + 1));
				// R.id fields are static, so the argument passed to getInt is ignored.
				id = field.getInt(R.drawable.drum);
				final Button button = ((Button) findViewById(id));

				button.setText(answerList[levelNumber][x]);
				button.setTypeface(tf);
				writeAnswer();
				// The listener uses the captured button, not x, which has moved on by the time it
				// runs.
				button.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// The order matters. count is incremented before answerButtonsAffects and
						// writeAnswer read it. writeAnswer may reset it to 0 before
						// letter_animationseihx and writeMessage see it.
						answerText.setText(answerText.getText().toString()
								+ (String) button.getText());
						button.setBackgroundResource(R.drawable.darkgray);
						button.setEnabled(false);
						count++;

						answerButtonsAffects();
						writeAnswer();
						letter_animationseihx();
						writeMessage();

					}
				});

			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Score and the message flag are stored only here. sound.release() is paired with
	 * sound.loadSounds in onResume.
	 */
	@Override
	public void onPause() {
		super.onPause();
		saveMp();
		sound.release();

	}

	/**
	 * Rebuilds the stage from stored state, since onCreate always lays out the five-letter stage.
	 * In the seven-letter stage, save is the revealed part of the second word; otherwise it is the
	 * revealed part of the first.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		getPreferences();
		scoreBoard.setText(String.valueOf(score));
		if (secondSeries) {

			answerText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					7) });
			letterButton[8 - 1].setVisibility(View.INVISIBLE);
			letterButton[9 - 1].setVisibility(View.INVISIBLE);
			letterButton[10 - 1].setVisibility(View.INVISIBLE);
			letterButton[11 - 1].setVisibility(View.INVISIBLE);
			questionText.setText("هفت حرفی رمز:");
			for (int i = 0; i < letterButton.length - 4; i++) {
				letterButton[i].setText(answerArray[levelNumber][i]);
			}
			mainImage.setImageResource(R.drawable.halfill);
			hintWord.setText(words2[levelNumber][0]);
			answerWord.setText(save);
		} else {
			answerText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					5) });
			hintWord.setText(save);
		}

		// Loaded on every resume to match the release in onPause.
		sound.loadSounds(this);

	}
}
