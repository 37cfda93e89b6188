/*
 * Runs one level of a two-stage word puzzle: find a five-letter word from eleven letter buttons,
 * then a seven-letter word from seven. The level index arrives as the "checklvl" extra and picks
 * one row in each parallel table: eleven letters, seven letters, the two answers and a category
 * label. Each letter tap appends to answerText and then runs resetKeypadDelayed, checkAnswer,
 * blinkHintButtons and showLevelMessage, in that order. Progress is kept in the "prefkkk"
 * preferences: per-level keys end with the level index, while the score, the last reached level
 * and the message flag use shared keys. onResume rebuilds the stage from these values and onPause
 * saves the shared ones.
 */
package ir.rentavik.majoon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
 * Game state lives in instance fields. Only the values written by saveGlobalState and
 * saveLevelState survive the activity being recreated.
 */
public class Gw7 extends Activity {
	/**
	 * Loaded once in onCreate and applied to the main texts and to each dialog's texts.
	 */
	Typeface fontTypeface;
	TextView answerText, questionText, levelText, scoreBoard, helpText,
			hintWord, answerWord, dialogMessage, dialogScore;
	/**
	 * Eleven slots whose indexes 0 to 10 match layout ids btn_1 to btn_11. The seven-letter stage
	 * uses indexes 0 to 6 and hides 7 to 10.
	 */
	Button letterButtons[] = new Button[11], hintButton, magicButton, leaveButton,
			nextButton, revealButton, cancelButton;

	/**
	 * Each of the three show*Dialog methods replaces this field with a new Dialog, and their click
	 * listeners dismiss whatever the field holds when they run.
	 */
	Dialog dialog;
	ImageView mainImage, hintImage;
	/**
	 * AnimationHint and AnimationHelp are reloaded on every help click. checkAnswer tests
	 * AnimationHint and AnimationImage for null because neither is set until a help click or a
	 * stage change.
	 */
	Animation AnimationLetter, AnimationImage, AnimationLayout, AnimationWin,
			AnimationHint, AnimationHelp, AnimationDialogImage;

	/**
	 * secondSeries is true once the five-letter word is solved. levelWon is true once this level's
	 * reward has been paid, and it survives the level reset so a replay pays nothing. messageShown
	 * marks that the mid-level message was shown; it is stored under one key for all levels and
	 * cleared only when a level is finished.
	 */
	boolean secondSeries, levelWon, messageShown;
	/**
	 * buttonIndex is the loop index used in onCreate and ends at 11. lastLevel is written only on a
	 * first completion, as levelNumber + 2.
	 */
	int score, buttonIndex, lastLevel = 1;
	/**
	 * The help letters shown for the current stage, stored per level so onResume can show them
	 * again. Like any String field it starts as null until loadLevelState or a help click sets it.
	 */
	String revealedText;
	/**
	 * Sounds are loaded in onResume and released in onPause.
	 */
	Soundm sound = new Soundm();
	/**
	 * Used only by the setup loop in onCreate, which finds each button's id by its field name.
	 */
	Class<?> resourceIdClass;
	Field buttonIdField;

	/**
	 * levelNumber is the zero-based index into every table. buttonResId holds the last id found by
	 * reflection in onCreate.
	 */
	int levelNumber, buttonResId;

	/**
	 * Taps since the stage began. Only checkAnswer resets it, on solving the first word.
	 * blinkHintButtons and showLevelMessage test its exact value; resetKeypadDelayed tests its
	 * remainder.
	 */
	int count = 0;
	// number of letters the next hint reveals
	int hintLength = 1;

	// letters of the first (five-letter) word, one row per level
	String[][] gridLetters = {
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
	String[][] hiddenWordLetters = {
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
	String[][] levelAnswers = {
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
	String[] levelHints = { " \u062c\u0627\u0646\u0648\u0631:", " \u0627\u0634\u06cc\u0627:",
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
	 * Reports whether a package is present by asking PackageManager for its info. A normal return
	 * means installed, and NameNotFoundException means not.
	 */
	final boolean isAppInstalled(String packageName) {
		PackageManager pm = getPackageManager();
		boolean installed = false;
		try {
			// The returned info is discarded; only whether this call throws matters.
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * At four fixed tap counts, gives both help buttons highlighted backgrounds, starts a scale
	 * animation on them and plays a click. The standard backgrounds come back after three seconds.
	 */
	void blinkHintButtons() {

		// The differences are 21, 42, 63 and 82. For example, the 21st tap since the stage began
		// triggers the highlight, and so does the 42nd.
		if (count == 49 - 28 || count == 97 - 55 || count == 147 - 84
				|| count == 178 - 96) {
			Animation buttonBlink = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.scalee);
			hintButton
					.setBackgroundResource(R.drawable.bluebuttontostandert7li);
			revealButton.setBackgroundResource(R.drawable.bluebutton7li);
			// The posted reset runs 3000 ms later on the main thread, however many taps happen in
			// between.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					hintButton
							.setBackgroundResource(R.drawable.standert_orangebutton);
					revealButton
							.setBackgroundResource(R.drawable.standert_bluebutton);
				}
			}, 3000);
			// One Animation object is started on both buttons, so they animate together.
			hintButton.startAnimation(buttonBlink);
			revealButton.startAnimation(buttonBlink);

			sound.playSound(sound.clickSound);

		}

	}

	/**
	 * Opens the activity named by className for the given level, passing it under the same
	 * "checklvl" extra that onCreate reads. This screen is finished first, so the previous level
	 * does not stay on the back stack.
	 */
	void startLevel(String className, int level) {

		// Resolves the fully qualified class name. showNextLevelDialog passes this class's own
		// name, so the next level opens a new instance of this activity.
		Class<?> target = null;
		if (className != null) {
			try {
				target = Class.forName(className);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		Intent intent = new Intent(this, target);
		intent.putExtra("checklvl", level);
		// finish and startActivity are both requests to the framework, so calling finish first
		// still lets the new activity start.
		Gw7.this.finish();
		startActivity(intent);

	}

	/**
	 * Shows a one-time dialog on four fixed levels. Because messageShown is one shared flag, once
	 * the message appears on any of these levels it stays off until some level is finished and
	 * checkAnswer clears the flag.
	 */
	void showLevelMessage() {

		// With secondSeries false, a count of 8 is the eighth tap of the first stage, which is the
		// third letter of the second five-tap attempt.
		if ((levelNumber == 8 || levelNumber == 18 || levelNumber == 33 || levelNumber == 47)
				&& (count == 8) && (secondSeries == false)) {
			if (messageShown == false) {
				// showMessageDialog creates dialogMessage, so the text below can only be set after
				// this call.
				showMessageDialog();
				dialog.setCancelable(true);
				// Set at once so that later taps cannot open a second dialog. saveGlobalState
				// stores the flag in onPause.
				messageShown = true;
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

				// Plays after the text is set, while the dialog is already showing.
				sound.playSound(sound.tickSound);
			}

		}

	}

	/**
	 * Runs after every tap, in the same click as resetKeypadDelayed, so it still sees the full
	 * attempt before the posted clear. It is also called once per button during setup in onCreate.
	 */
	public void checkAnswer() {
		// Compares the whole accumulated field text with this level's first answer. The first
		// branch switches to the seven-letter stage; the second finishes the level.
		if ((!secondSeries)
				&& (levelAnswers[levelNumber][0].equals(answerText.getText()
						.toString()))) {
			// Allows up to seven characters in the second stage. onResume sets five for the first
			// stage.
			answerText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					7) });
			questionText.setText("هفت حرفی رمز:");
			// Hides indexes 7 to 10, because each row of hiddenWordLetters fills only the first
			// seven buttons.
			letterButtons[8 - 1].setVisibility(View.INVISIBLE);
			letterButtons[9 - 1].setVisibility(View.INVISIBLE);
			letterButtons[10 - 1].setVisibility(View.INVISIBLE);
			letterButtons[11 - 1].setVisibility(View.INVISIBLE);

			// Both loops run over indexes 0 to 6 (eleven buttons minus four), matching the length
			// of a hiddenWordLetters row.
			for (int i = 0; i < letterButtons.length - 4; i++) {
				letterButtons[i].setAnimation(AnimationLetter);

			}

			for (int i = 0; i < letterButtons.length - 4; i++) {
				letterButtons[i].setText(hiddenWordLetters[levelNumber][i]);
			}

			// Persisted through saveLevelState below, so a restart resumes in the seven-letter
			// stage.
			secondSeries = true;
			answerText.setText("");
			revealedText = "";
			// The solved first word stays on screen in full above the second stage.
			hintWord.setText(levelAnswers[levelNumber][0]);
			// Resetting count makes the tap thresholds in resetKeypadDelayed and blinkHintButtons
			// start over. Resetting hintLength makes paid hints for the new word begin at one
			// letter.
			count = 0;
			hintLength = 1;
			// Starts the animation that setAnimation attached to the seven visible buttons above.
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
			saveLevelState();
		}

		else if ((secondSeries)
				&& (levelAnswers[levelNumber][1].equals(answerText.getText()
						.toString()))) {
			// AnimationImage is set only when the first word was solved in this session. If the
			// stage was restored by onResume, nothing was started on mainImage.
			if (AnimationImage != null) {
				mainImage.clearAnimation();
			}

			// If no help button was clicked after a restore, AnimationHint is still null. The else
			// branch loads it so answerWord.startAnimation below has an animation to run.
			if (AnimationHint != null) {
				hintWord.clearAnimation();
				questionText.clearAnimation();

			} else {
				AnimationHint = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.animation);
			}

			revealedText = "";
			answerWord.startAnimation(AnimationHint);
			mainImage.setImageResource(R.drawable.halfill2);

			// The full second answer replaces any hint prefix shown in answerWord.
			answerWord.setText(levelAnswers[levelNumber][1]);
			sound.playSound(sound.endSound);

			// All eleven buttons are disabled and hidden, so no further taps reach checkAnswer
			// after the level ends.
			for (int i = 0; i < letterButtons.length; i++) {
				letterButtons[i].setEnabled(false);
				letterButtons[i].setVisibility(View.INVISIBLE);
			}

			// Index 49 is treated as the last level. It gets the final dialog, which has no way
			// forward.
			if (levelNumber == 49) {
				showWinDialog();
			} else {
				showNextLevelDialog();
			}

			// Clearing the shared flag lets the four message levels show their message again. It
			// is written to storage in onPause.
			messageShown = false;

			// showWinDialog() and showNextLevelDialog() have just created dialogScore, so it must be
			// written after them.
			// The reward of 12 is paid only on the first finish: levelWon is persisted, and
			// clearLevelState does not remove it.
			if (levelWon == false) {

				score = score + 12;
				scoreBoard.setText(String.valueOf(score));
				dialogScore.setText("12+    عدد");

				levelWon = true;
				if (levelNumber != 49) {
					// Example: finishing level index 3 stores 5. The last level leaves lastLevel
					// unchanged.
					lastLevel = levelNumber + 2;
				}
				System.out.println("Gw6------" + lastLevel);
				saveLevelState();

			}

			else {
				dialogScore.setText("0+    عدد");
			}

			// Runs after saveLevelState, so the stage, help-text and hint-length keys just written
			// for this level are removed again. winstor7 and lstore7 remain, so a replay starts at
			// the five-letter stage with levelWon already true.
			clearLevelState();
		}

	}

	/**
	 * At the end of each attempt, every 5th tap in the first stage and every 7th in the second,
	 * re-enables all buttons and clears the answer field after 150 ms. Example: taps 5, 10 and 15
	 * close first-stage attempts. Because the clear is posted, checkAnswer in the same click
	 * compares the full attempt.
	 */
	void resetKeypadDelayed() {

		// The two branches differ only in the modulus. Each restores the background and enabled
		// state of all eleven buttons, including the four hidden in the second stage.
		if (!secondSeries && count % (5) == 0) {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					for (int i = 0; i < letterButtons.length; i++) {
						letterButtons[i]
								.setBackgroundResource(R.drawable.standert_button);
						letterButtons[i].setEnabled(true);

					}
					// If checkAnswer has just accepted a five-letter attempt, the field is already
					// empty and the new stage's buttons are re-enabled here as well.
					answerText.setText("");
				}
			}, 150);
		} else if (secondSeries && count % (7) == 0) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					for (int i = 0; i < letterButtons.length; i++) {
						letterButtons[i]
								.setBackgroundResource(R.drawable.standert_button);
						letterButtons[i].setEnabled(true);
					}
					answerText.setText("");
				}
			}, 150);
		}

	}

	/**
	 * Builds the dialog for the final level. It cannot be cancelled, and its only button finishes
	 * this activity and opens Ach2.
	 */
	void showWinDialog() {
		sound.playSound(sound.bonusSound);
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_gw7);
		// The transparent window background and the cleared dim flag mean only the layout's own
		// views are drawn, with no darkening of the game screen behind.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);

		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Stored in a field so that checkAnswer can write the reward text after this method
		// returns.
		dialogScore = (TextView) dialog.findViewById(R.id.score_field);
		dialogScore.setTypeface(fontTypeface);
		RelativeLayout layout = (RelativeLayout) dialog
				.findViewById(R.id.dialogLayout);
		AnimationLayout = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadmid);
		layout.startAnimation(AnimationLayout);

		ImageView hammer = (ImageView) dialog
				.findViewById(R.id.hammer_img);
		ImageView jewel = (ImageView) dialog.findViewById(R.id.jewel_img);

		// The final dialog reuses these two image views with different drawables and hides the
		// third one below.
		hammer.setImageResource(R.drawable.cup);
		jewel.setImageResource(R.drawable.stars);

		ImageView imageView = (ImageView) dialog
				.findViewById(R.id.image);
		imageView.setVisibility(View.INVISIBLE);

		AnimationWin = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.gg);
		hammer.startAnimation(AnimationWin);

		// nextButton is rebound to this dialog's button. The same field is also set by
		// showNextLevelDialog.
		nextButton = (Button) dialog.findViewById(R.id.nextButton);
		nextButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Gw7.this.finish();
				dialog.dismiss();
				Intent achievementsIntent = new Intent(Gw7.this, Ach2.class);
				startActivity(achievementsIntent);
			}
		});

		dialog.show();

	}

	/**
	 * Builds the between-levels dialog, which cannot be cancelled. Leave finishes the activity;
	 * next dismisses the dialog and starts the following level.
	 */
	void showNextLevelDialog() {

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.lose);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Uses the same score_field id as the final dialog, so checkAnswer writes the reward the
		// same way whichever dialog is shown.
		dialogScore = (TextView) dialog.findViewById(R.id.score_field);
		dialogScore.setTypeface(fontTypeface);

		RelativeLayout layout = (RelativeLayout) dialog
				.findViewById(R.id.dialogLayout);
		AnimationLayout = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadmid);
		layout.startAnimation(AnimationLayout);

		ImageView imageView = (ImageView) dialog.findViewById(R.id.image);
		AnimationDialogImage = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.drum_animation);
		imageView.startAnimation(AnimationDialogImage);

		// The layout's backButton id is bound to leaveButton.
		leaveButton = (Button) dialog.findViewById(R.id.backButton);
		nextButton = (Button) dialog.findViewById(R.id.nextButton);

		leaveButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishing without starting anything returns to whatever screen opened this
				// level.
				Gw7.this.finish();
				dialog.dismiss();
			}
		});
		nextButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Only checkAnswer calls showNextLevelDialog(), and only when levelNumber is not 49.
				// This check keeps startLevel from receiving index 50, which is outside the tables.
				if (levelNumber == 49) {
					Gw7.this.finish();
				} else
					startLevel("ir.rentavik.majoon.Gw7", levelNumber + 1);
			}
		});
		dialog.show();

	}

	/**
	 * Creates the message dialog and its text view. Unlike the other two dialogs, this one stays
	 * cancelable, and its cancel button only dismisses it.
	 */
	void showMessageDialog() {

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialoginfo);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialogMessage = (TextView) dialog.findViewById(R.id.upmessage);
		dialogMessage.setTypeface(fontTypeface);
		TextView signature = (TextView) dialog.findViewById(R.id.signature);
		signature.setTypeface(fontTypeface);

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
		// Shown before the caller sets the message text. The text is set on the same main-thread
		// pass, before the dialog is drawn.
		dialog.show();

	}

	/**
	 * Values shared by all levels: score and the message flag. Commit writes
	 * synchronously.
	 */
	void saveGlobalState() {
		// Every save and load method uses the "prefkkk" file, so the key names here must match
		// those in loadLevelState.
		SharedPreferences prefs = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// The score is written to storage only here, so coins earned or spent reach storage when
		// onPause runs.
		editor.putInt("cstor", score);
		editor.putBoolean("sabastore", messageShown);
		editor.commit();
	}

	/**
	 * Per-level keys get levelNumber appended. For example, index 3 writes "clickstore73",
	 * "winstor73", "first73" and "jastor73". lstore7 has no suffix and is shared by all levels.
	 */
	void saveLevelState() {
		SharedPreferences prefs = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("lstore7", lastLevel);
		// Storing hintLength lets the next paid hint continue the same prefix after a restart.
		editor.putInt("clickstore7" + levelNumber, hintLength);
		editor.putBoolean("winstor7" + levelNumber, levelWon);
		editor.putBoolean("first7" + levelNumber, secondSeries);

		editor.putString("jastor7" + levelNumber, revealedText);
		editor.commit();
	}

	/**
	 * Each getter defaults to the field's current value, so a missing key leaves the field as
	 * initialised: lastLevel 1, hintLength 1, score 0, flags false and revealedText null.
	 */
	void loadLevelState() {
		SharedPreferences prefs = getSharedPreferences("prefkkk", MODE_PRIVATE);
		lastLevel = prefs.getInt("lstore7", lastLevel);
		// Read here although only saveGlobalState writes it.
		score = prefs.getInt("cstor", score);
		hintLength = prefs.getInt("clickstore7" + levelNumber, hintLength);
		messageShown = prefs.getBoolean("sabastore", messageShown);
		levelWon = prefs.getBoolean("winstor7" + levelNumber, levelWon);
		secondSeries = prefs.getBoolean("first7" + levelNumber, secondSeries);
		revealedText = prefs.getString("jastor7" + levelNumber, revealedText);
	}

	/**
	 * Removes the three keys that describe progress within the level and keeps winstor7 and
	 * lstore7. Commit writes synchronously.
	 */
	void clearLevelState() {
		SharedPreferences prefs = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		if (prefs.contains("first7" + levelNumber))
			editor.remove("first7" + levelNumber);
		if (prefs.contains("jastor7" + levelNumber))
			editor.remove("jastor7" + levelNumber);
		if (prefs.contains("clickstore7" + levelNumber))
			editor.remove("clickstore7" + levelNumber);
		editor.commit();
	}

	/**
	 * Reads the level index, fills the labels and sets up the eleven-button keypad for the
	 * five-letter stage. onResume runs afterwards and switches to the seven-letter stage if the
	 * stored state says so.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.words_puzzle);

		// While this activity is in front, the hardware volume keys control the music stream.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);

		fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		Bundle extras = getIntent().getExtras();
		// The activity needs the "checklvl" extra, which startLevel supplies. The value indexes
		// every table directly.
		levelNumber = extras.getInt("checklvl");

		answerText = (TextView) findViewById(R.id.answer_field);
		questionText = (TextView) findViewById(R.id.question);
		levelText = (TextView) findViewById(R.id.level);
		// The shown number is the index plus 351. For example, index 0 shows 351 and index 49
		// shows 400.
		levelText.setText(String.valueOf(levelNumber + 351));
		// Appends this level's category label to the question text from the layout.
		questionText.setText(questionText.getText() + levelHints[levelNumber]);
		scoreBoard = (TextView) findViewById(R.id.coins);
		helpText = (TextView) findViewById(R.id.noband);
		hintWord = (TextView) findViewById(R.id.word1);
		answerWord = (TextView) findViewById(R.id.word2);

		answerText.setTypeface(fontTypeface);
		questionText.setTypeface(fontTypeface);
		levelText.setTypeface(fontTypeface);
		scoreBoard.setTypeface(fontTypeface);

		mainImage = (ImageView) findViewById(R.id.door);
		hintImage = (ImageView) findViewById(R.id.person);

		AnimationLetter = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.drum_animation1);

		// Tapping the score opens Kharid, but only when a fixed package is installed. Otherwise a
		// long toast is shown.
		scoreBoard.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent shopIntent;
				// isAppInstalled checks for that package on every tap, so installing it while the
				// screen is open takes effect on the next tap.
				if (isAppInstalled("com.farsitel.bazaar")) {
					shopIntent = new Intent(Gw7.this, Kharid.class);
					startActivity(shopIntent);
				} else {
					Toast.makeText(getBaseContext(),
							"لطفا ابتدا اپ استور « بازار » را نصب نمایید", Toast.LENGTH_LONG)
							.show();
				}

			}
		});

		// Tapping the image opens Ach2 on top of this level without finishing it.
		hintImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent achievementsIntent = new Intent(Gw7.this, Ach2.class);
				startActivity(achievementsIntent);
			}
		});
		hintButton = (Button) findViewById(R.id.hint);
		// A paid hint costs 60. It shows the first hintLength letters of the current stage's
		// answer and then lengthens the prefix for the next click. For example, hintLength 1 shows
		// one letter and becomes 2.
		hintButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AnimationHint = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.animation);
				AnimationHelp = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.watermelon);
				hintButton.startAnimation(AnimationHint);
				// With less than 60, the only effect is the animation on helpText, and nothing is
				// charged or saved.
				if (score < 60) {
					helpText.startAnimation(AnimationHelp);
				} else {
					if (!secondSeries) {
						hintWord.setText(levelAnswers[levelNumber][0]
								.substring(0, hintLength));
						revealedText = hintWord.getText().toString();
						// hintLength stops growing at 5 in the first stage. Further clicks show
						// the same prefix and still cost 60.
						if (hintLength < 5) {
							hintLength = hintLength + 1;
						}
						hintWord.setBackgroundResource(R.drawable.sliderboxygreen);
					} else {
						answerWord.setText(levelAnswers[levelNumber][1]
								.substring(0, hintLength));
						revealedText = answerWord.getText().toString();
						// In the second stage the cap is 7, matching the length of the
						// seven-letter word.
						if (hintLength < 7) {
							hintLength = hintLength + 1;
						}
						answerWord.setBackgroundResource(R.drawable.sliderboxygreen);
					}
					// saveLevelState stores the new prefix and hintLength at once. The reduced
					// score reaches storage only when saveGlobalState runs in onPause.
					score = score - 60;
					scoreBoard.setText(String.valueOf(score));
					saveLevelState();
				}
			}
		});

		revealButton = (Button) findViewById(R.id.back);
		// A full reveal costs 300 and displays the whole answer of the current stage. It does not
		// fill answerText, so the word must still be tapped in, and hintLength is left unchanged.
		revealButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				AnimationHint = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.animation);
				AnimationHelp = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.watermelon);
				revealButton.startAnimation(AnimationHint);
				// With less than 300, helpText animates and nothing changes.
				if (score < 300) {
					helpText.startAnimation(AnimationHelp);
				} else {

					if (!secondSeries) {
						hintWord.setText(levelAnswers[levelNumber][0]);
						revealedText = hintWord.getText().toString();
						hintWord.setBackgroundResource(R.drawable.sliderboxygreen);
					} else {
						answerWord.setText(levelAnswers[levelNumber][1]);
						revealedText = answerWord.getText().toString();
						answerWord
								.setBackgroundResource(R.drawable.sliderboxygreen);
					}
					// For example, a score of 350 becomes 50 after a reveal, which then also rules
					// out a hint until more is earned.
					score = score - 300;
					scoreBoard.setText(String.valueOf(score));
					saveLevelState();
				}

			}
		});

		// These lookups fill the array used by resetKeypadDelayed, checkAnswer and onResume. The
		// loop below finds the same views again by name.
		letterButtons[0] = (Button) findViewById(R.id.btn_1);
		letterButtons[1] = (Button) findViewById(R.id.btn_2);
		letterButtons[2] = (Button) findViewById(R.id.btn_3);
		letterButtons[3] = (Button) findViewById(R.id.btn_4);
		letterButtons[4] = (Button) findViewById(R.id.btn_5);
		letterButtons[5] = (Button) findViewById(R.id.btn_6);
		letterButtons[6] = (Button) findViewById(R.id.btn_7);
		letterButtons[7] = (Button) findViewById(R.id.btn_8);
		letterButtons[8] = (Button) findViewById(R.id.btn_9);
		letterButtons[9] = (Button) findViewById(R.id.btn_10);
		letterButtons[10] = (Button) findViewById(R.id.btn_11);

		// buttonIndex is a field, so the click listeners must not read it. Each listener uses its
		// own captured button.
		for (buttonIndex = 0; buttonIndex < letterButtons.length; buttonIndex++) {

			try {
				resourceIdClass = R.id.class;
				// Builds the field name btn_1 to btn_11 from the index and looks it up in R.id.
				buttonIdField = resourceIdClass.getField("btn_" + (buttonIndex + 1));
				// R.id fields are static, and Field.getInt ignores its argument for a static
				// field, so any object can be passed.
				buttonResId = buttonIdField.getInt(R.drawable.drum);
				final Button button = ((Button) findViewById(buttonResId));

				// Fills the keypad with the first-stage row. onResume overwrites the first seven
				// labels when it restores the second stage.
				button.setText(gridLetters[levelNumber][buttonIndex]);
				button.setTypeface(fontTypeface);
				checkAnswer();
				// The listener uses the captured button, not buttonIndex, which has moved on by the time
				// it runs.
				button.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// The order matters. count is incremented before resetKeypadDelayed and
						// checkAnswer read it. checkAnswer may reset it to 0 before
						// blinkHintButtons and showLevelMessage see it.
						answerText.setText(answerText.getText().toString()
								+ (String) button.getText());
						// The dark background marks a used letter. Disabling the button stops it
						// from being tapped twice in one attempt, until resetKeypadDelayed enables
						// it again.
						button.setBackgroundResource(R.drawable.darkgray);
						button.setEnabled(false);
						count++;

						resetKeypadDelayed();
						checkAnswer();
						blinkHintButtons();
						showLevelMessage();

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
	 * Saves the shared values and frees the sound resources whenever the activity leaves the
	 * foreground.
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Per-level state was already written each time it changed. Only the score and the message
		// flag wait until now.
		saveGlobalState();
		// Released here and loaded again at the end of onResume, so the two calls always come in
		// pairs.
		sound.release();

	}

	/**
	 * Rebuilds the stage from stored state, since onCreate always lays out the five-letter stage.
	 * In the seven-letter stage, revealedText is the revealed part of the second word; otherwise it
	 * is the revealed part of the first.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Runs first because every step below depends on the restored secondSeries, revealedText
		// and score.
		loadLevelState();
		scoreBoard.setText(String.valueOf(score));
		// Rebuilds the same layout that checkAnswer creates when the first word is solved, but
		// without its animations or sound.
		if (secondSeries) {

			answerText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					7) });
			letterButtons[8 - 1].setVisibility(View.INVISIBLE);
			letterButtons[9 - 1].setVisibility(View.INVISIBLE);
			letterButtons[10 - 1].setVisibility(View.INVISIBLE);
			letterButtons[11 - 1].setVisibility(View.INVISIBLE);
			questionText.setText("هفت حرفی رمز:");
			for (int i = 0; i < letterButtons.length - 4; i++) {
				letterButtons[i].setText(hiddenWordLetters[levelNumber][i]);
			}
			mainImage.setImageResource(R.drawable.halfill);
			hintWord.setText(levelAnswers[levelNumber][0]);
			// In the second stage, revealedText holds the revealed part of the seven-letter word,
			// so it goes to answerWord.
			answerWord.setText(revealedText);
		} else {
			answerText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					5) });
			// In the first stage, the stored help letters go back into hintWord and the field is
			// capped at five characters.
			hintWord.setText(revealedText);
		}

		// Sounds are loaded last, after the screen has been rebuilt. This pairs with the release
		// in onPause.
		sound.loadSounds(this);

	}
}
