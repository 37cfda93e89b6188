/*
 * Runs one level of a two-stage word game on a twelve-key letter pad. The checklvl extra picks a
 * row in each per-level table. In stage one the player spells the six-letter word, and after a
 * match stage two keeps only eight keys for the eight-letter word. Small listener classes read and
 * write this activity's package-private fields, and checkAnswer decides stage changes and the win.
 * Score and popupShown are saved on pause, while per-level keys in the prefkkk preferences are
 * written by saveLevelState and reloaded in onResume.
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

public class Gw8 extends Activity {
	/**
	 * Keys pressed since the current stage began; it is reset to 0 only when stage two starts. It
	 * drives the keypad reset, the hint blink at 22, 42, 67 and 82, and the level message at 8.
	 */
	int pressCount = 0;
	/**
	 * Points balance shown in scoreView. It is loaded from cstor on resume and written only by
	 * saveGlobalState. It rises by 12 on a first win and falls by hint purchases.
	 */
	int score;
	/**
	 * Zero-based level index from the checklvl extra. It must be 0..49 to index the per-level
	 * arrays, and it is displayed as level + 401.
	 */
	int level;
	Typeface fontTypeface;
	Dialog dialog;
	/**
	 * Length of the answer prefix the next letter hint reveals. It starts at 1, is capped at 6 in
	 * stage one and 8 in stage two, is reset to 1 on entering stage two, and is stored per level
	 * under clickstore8.
	 */
	int revealCount = 1;
	/**
	 * Value stored under lstore8. On a first win below level 49 it becomes level + 2, so winning
	 * level 3 stores 5.
	 */
	int lastLevel = 1;
	Soundm sound = new Soundm();
	/**
	 * Set when a level message dialog appears so the message does not repeat. It is stored
	 * globally under sabastore and cleared again when any level is won.
	 */
	boolean popupShown;
	// letters on the twelve keys for the six-letter word of each level
	String[][] gridLetters = {
			{ "س", "د", "ا", "م", "و", "ا", "ب", "ر", "ف", "ن", "گ", "ل" },//0
			{ "ر", "ا", "ت", "و", "ی", "ن", "ج", "ع", "ا", "م", "خ", "ش" },//1
			{ "چ", "ا", "ن", "م", "د", "ی", "ل", "و", "ب", "ک", "ر", "ل" },//2
			{ "ک", "ج", "و", "ی", "د", "ک", "ن", "ف", "ر", "ص", "ب", "ل" },//3
			{ "و", "خ", "ر", "ش", "ا", "د", "ق", "ه", "ر", "ک", "و", "ص" },//4
			{ "ر", "ب", "ه", "خ", "و", "ا", "ض", "د", "ک", "پ", "ش", "چ" },//5
			{ "ی", "ش", "م", "ن", "و", "ل", "ر", "ک", "ج", "ت", "ا", "ن" },//6
			{ "ف", "ر", "گ", "و", "ا", "ع", "ل", "م", "س", "ح", "ن", "ه" },//7
			{ "ه", "ر", "ج", "ل", "س", "ت", "ن", "گ", "ا", "ر", "و", "م" },//8
			{ "ن", "ش", "د", "ه", "خ", "و", "ر", "ل", "ت", "ی", "ا", "س" },//9
			{ "ا", "م", "ه", "ک", "س", "ل", "ر", "ض", "ح", "ی", "ت", "و" },//10
			{ "چ", "ص", "ی", "ن", "و", "ز", "د", "ا", "ر", "ل", "ب", "ن" },//11
			{ "ه", "ش", "و", "ا", "د", "ف", "ل", "ی", "ب", "ر", "ت", "ن" },//12
			{ "ا", "ط", "و", "د", "س", "ج", "ک", "ن", "ی", "ت", "ف", "ا" },//13
			{ "و", "خ", "د", "س", "گ", "ا", "ی", "ر", "ن", "س", "م", "ل" },//14
			{ "م", "ف", "ع", "ک", "س", "ا", "ی", "ج", "د", "ط", "ب", "ل" },//15
			{ "ن", "چ", "د", "ا", "ص", "ت", "ن", "ی", "ج", "و", "پ", "ه" },//16
			{ "س", "ب", "ی", "ا", "ک", "ت", "ل", "ز", "د", "ن", "گ", "م" },//17
			{ "ر", "ن", "ر", "ک", "ل", "و", "ا", "ه", "ب", "ق", "م", "ی" },//18
			{ "ز", "ا", "ه", "خ", "ب", "ا", "ک", "خ", "ر", "و", "پ", "ک" },//19
			{ "ا", "ر", "ه", "م", "ی", "ت", "ک", "ن", "ل", "س", "ج", "گ" },//20
			{ "ن", "خ", "ت", "ا", "ه", "ق", "ر", "ب", "ی", "چ", "گ", "ض" },//21
			{ "ف", "ن", "ک", "و", "ط", "ی", "س", "ا", "ز", "ل", "د", "ک" },//22
			{ "ا", "ک", "ر", "ت", "پ", "ن", "ر", "ل", "ی", "ف", "ه", "ل" },//23
			{ "ن", "ی", "ل", "ر", "ا", "م", "و", "ص", "ش", "د", "ب", "ی" },//24
			{ "غ", "ا", "ت", "ن", "ج", "ا", "ر", "ی", "ب", "د", "گ", "ه" },//25
			{ "ر", "غ", "ط", "ا", "چ", "ا", "د", "ک", "ف", "م", "ش", "ن" },//26
			{ "ک", "ز", "ن", "ا", "گ", "ش", "ر", "ه", "ی", "ق", "ب", "ی" },//27
			{ "س", "ا", "ی", "گ", "م", "ز", "ل", "ت", "ر", "ه", "ن", "و" },//28
			{ "ی", "ج", "ت", "ر", "ص", "ی", "ا", "و", "ن", "چ", "ز", "ع" },//29
			{ "ا", "ن", "ب", "ز", "ه", "ن", "ی", "ج", "ت", "گ", "م", "ظ" },//30
			{ "ب", "ی", "خ", "گ", "ط", "چ", "ا", "ل", "ق", "و", "د", "ن" },//31
			{ "ه", "ت", "ق", "م", "د", "ا", "ک", "ن", "ظ", "و", "ی", "ل" },//32
			{ "ن", "ل", "ی", "و", "ه", "ا", "ک", "چ", "ت", "ب", "م", "ع" },//33
			{ "غ", "و", "م", "ر", "ک", "ی", "ل", "ب", "د", "ش", "ا", "ن" },//34
			{ "گ", "و", "ر", "ق", "د", "س", "ا", "ب", "ر", "ی", "م", "ج" },//35
			{ "ه", "د", "ف", "چ", "س", "ر", "ت", "ی", "گ", "ن", "ا", "د" },//36
			{ "چ", "ا", "گ", "ی", "ا", "ه", "خ", "د", "ط", "ز", "م", "ن" },//37
			{ "گ", "و", "ا", "ت", "ن", "ش", "ج", "ب", "ض", "ی", "ه", "ل" },//38
			{ "ا", "ل", "ش", "چ", "ن", "ا", "ر", "ی", "و", "س", "پ", "ه" },//39
			{ "ه", "و", "ق", "ش", "ج", "ا", "ف", "ر", "ت", "ز", "ل", "ظ" },//40
			{ "ض", "ک", "ا", "ر", "ا", "ل", "ش", "د", "ب", "ن", "ث", "م" },//41
			{ "ی", "ک", "ا", "ن", "س", "ز", "خ", "ه", "ط", "ر", "ب", "ژ" },//42
			{ "د", "ا", "ی", "ه", "ل", "و", "ش", "چ", "ب", "ک", "ر", "ن" },//43
			{ "ل", "و", "ا", "ه", "ر", "م", "ا", "غ", "ت", "د", "ف", "ک" },//44
			{ "ک", "ش", "ن", "ا", "ی", "م", "ر", "و", "د", "ک", "ه", "پ" },//45
			{ "ن", "ل", "ر", "ا", "ن", "ژ", "ی", "د", "ا", "ف", "چ", "س" },//46
			{ "ی", "م", "خ", "ج", "گ", "ل", "ب", "ر", "ا", "ع", "و", "ب" },//47
			{ "ل", "ت", "س", "ا", "ی", "ع", "م", "ز", "و", "ه", "ر", "ک" },//48
			{ "د", "ن", "ز", "و", "ا", "گ", "ی", "و", "ه", "ا", "ف", "ک" } };//49

	// letters on the first eight keys for the eight-letter word of each level
	String[][] hiddenWordLetters = {
			{ "ا", "ر", "ت", "د", "س", "ن", "ا", "پ" },//0
			{ "ش", "ا", "ن", "گ", "ن", "ی", "ه", "م" },//1
			{ "ا", "ز", "ن", "پ", "ا", "خ", "ه", "ش" },//2
			{ "گ", "ی", "ا", "ا", "ش", "ا", "ه", "س" },//3
			{ "ع", "ض", "ی", "ه", "ر", "ا", "چ", "ل" },//4
			{ "ا", "ن", "ی", "ی", "ق", "ر", "ا", "ق" },//5
			{ "د", "ن", "گ", "د", "ی", "ا", "ر", "م" },//6
			{ "ت", "ا", "س", "ن", "ز", "ه", "ش", "ب" },//7
			{ "د", "ل", "ا", "ر", "ب", "و", "ا", "غ" },//8
			{ "ا", "پ", "ا", "ر", "و", "ر", "ت", "م" },//9
			{ "ع", "ی", "ر", "ه", "ا", "م", "گ", "ت" },//10
			{ "ن", "ش", "ی", "ت", "ن", "ا", "ش", "ا" },//11
			{ "ه", "و", "ا", "ز", "ا", "گ", "ش", "م" },//12
			{ "ی", "ا", "و", "ک", "ن", "ا", "ر", "م" },//13
			{ "ا", "س", "ی", "ا", "ت", "ا", "ر", "ل" },//14
			{ "ت", "ی", "ا", "پ", "ک", "ر", "م", "و" },//15
			{ "خ", "پ", "ر", "ا", "ی", "ا", "س", "ک" },//16
			{ "و", "ذ", "ه", "ی", "ا", "ر", "خ", "ع" },//17
			{ "ر", "ا", "پ", "چ", "ا", "ه", "ه", "ی" },//18
			{ "ی", "ت", "و", "و", "ن", "ی", "ز", "ل" },//19
			{ "و", "ی", "س", "ا", "ش", "ن", "ه", "ا" },//20
			{ "ن", "ا", "ح", "ا", "ب", "خ", "ه", "ص" },//21
			{ "ز", "ت", "ا", "د", "ر", "ن", "ا", "ی" },//22
			{ "ر", "ا", "ن", "ه", "ا", "ه", "چ", "ش" },//23
			{ "ا", "ی", "ف", "ا", "د", "گ", "ر", "ر" },//24
			{ "ر", "ق", "د", "ا", "ص", "و", "د", "ن" },//25
			{ "ر", "ی", "ا", "ب", "ر", "و", "ق", "ج" },//26
			{ "ا", "ف", "ه", "ن", "ل", "م", "م", "ی" },//27
			{ "ر", "ی", "د", "ک", "ن", "و", "ه", "و" },//28
			{ "د", "گ", "ب", "ه", "ا", "ا", "ت", "ع" },//29
			{ "ا", "ر", "د", "س", "د", "ی", "ت", "گ" },//30
			{ "گ", "ف", "ا", "و", "ا", "ر", "م", "ن" },//31
			{ "ک", "ا", "ا", "ز", "ت", "ن", "ب", "س" },//32
			{ "ه", "ا", "ن", "ز", "ش", "پ", "ا", "م" },//33
			{ "ر", "ک", "ن", "ا", "ی", "گ", "ز", "ی" },//34
			{ "ر", "ا", "پ", "د", "گ", "ر", "ر", "و" },//35
			{ "ا", "د", "ر", "ی", "د", "ش", "و", "ن" },//36
			{ "ت", "و", "ا", "ل", "س", "ب", "چ", "ن" },//37
			{ "ز", "گ", "د", "ا", "ر", "ر", "م", "ب" },//38
			{ "س", "ا", "و", "ت", "ک", "ن", "ک", "د" },//39
			{ "د", "گ", "ی", "ن", "ا", "و", "ه", "ن" },//40
			{ "ا", "ا", "م", "ن", "ت", "س", "ر", "ن" },//41
			{ "ا", "ل", "ن", "ا", "ب", "س", "و", "م" },//42
			{ "ن", "ک", "ا", "ا", "خ", "ت", "ه", "ب" },//43
			{ "ر", "ت", "د", "ن", "ا", "ب", "ی", "س" },//44
			{ "پ", "ل", "ت", "ک", "ه", "ر", "و", "ی" },//45
			{ "ا", "ی", "ا", "ا", "ه", "ش", "گ", "ر" },//46
			{ "ا", "ت", "ن", "م", "م", "و", "ی", "پ" },//47
			{ "ش", "پ", "ر", "م", "ی", "ت", "ی", "و" },//48
			{ "ی", "د", "ر", "س", "ن", "و", "ف", "ا" } };//49

	// per level: the six-letter word and the eight-letter word
	String[][] levelAnswers = { { "گوسفند", "پستاندار" }, // 0
			{ "خورجین", "نشیمنگاه" }, // 1
			{ "دارچین", "اشپزخانه" }, // 2
			{ "بجنورد", "اسایشگاه" }, // 3
			{ "خودکار", "چهارضلعی" }, // 4
			{ "دوچرخه", "قایقرانی" }, // 5
			{ "نارنجی", "مدادرنگی" }, // 6
			{ "گارسون", "بازنشسته" }, // 7
			{ "گرمسار", "غبارالود" }, // 8
			{ "ایرلند", "امپراتور" }, // 9
			{ "ارومیه", "تعمیرگاه" }, // 10
			{ "نردبان", "اتشنشانی" }, // 11
			{ "فوتبال", "اموزشگاه" }, // 12
			{ "اسفناج", "ماکارونی" }, // 13
			{ "سوسمار", "استرالیا" }, // 14
			{ "کلمبیا", "کامپیوتر" }, // 15
			{ "تپانچه", "خاکسپاری" }, // 16
			{ "دستمال", "عذرخواهی" }, // 17
			{ "برقکار", "چهارپایه" }, // 18
			{ "هزارپا", "تلویزیون" }, // 19
			{ "سیرجان", "هواشناسی" }, // 20
			{ "خاگینه", "صاحبخانه" }, // 21
			{ "فلسطین", "تیرانداز" }, // 22
			{ "پیراهن", "چهارشانه" }, // 23
			{ "ابریشم", "افریدگار" }, // 24
			{ "اهنربا", "صندوقدار" }, // 25
			{ "اردکان", "جاروبرقی" }, // 26
			{ "بازیگر", "فیلمنامه" }, // 27
			{ "ماسوله", "کوهنوردی" }, // 28
			{ "زیتونی", "عبادتگاه" }, // 29
			{ "نگهبان", "دادگستری" }, // 30
			{ "بولینگ", "گرامافون" }, // 31
			{ "تایلند", "ازبکستان" }, // 32
			{ "عنکبوت", "شامپانزه" }, // 33
			{ "کارمند", "کارگزینی" }, // 34
			{ "بروجرد", "پروردگار" }, // 35
			{ "دفترچه", "دوراندیش" }, // 36
			{ "زاهدان", "بلوچستان" }, // 37
			{ "ابگوشت", "مادربزرگ" }, // 38
			{ "پروانه", "کودکستان" }, // 39
			{ "شفتالو", "اندوهگین" }, // 40
			{ "کمربند", "ارمنستان" }, // 41
			{ "سرخابی", "امبولانس" }, // 42
			{ "دوربین", "کتابخانه" }, // 43
			{ "کاراته", "دبیرستان" }, // 44
			{ "مکانیک", "هلیکوپتر" }, // 45
			{ "فنلاند", "ارایشگاه" }, // 46
			{ "خرمالو", "پانتومیم" }, // 47
			{ "عسلویه", "پتروشیمی" }, // 48
			{ "کونگفو", "فدراسیون" } };// 49

	// category shown after the question label of each level
	String[] levelHints = { " جانور:", " اشیا:", " خوراکی:",
			" شهر:", " اشیا:", " اشیا:", " رنگ:", " شغل:", " شهر:",
			" کشور:", " شهر:", " اشیا:", " ورزش:", " خوراکی:", " جانور:",
			" کشور:", " اشیا:", " اشیا:", " شغل:", " جانور:",
			" شهر:", " خوراکی:", " کشور:", " اشیا:", " اشیا:", " اشیا:",
			" شهر:", " شغل:", " شهر:", " رنگ:", " شغل:",
			" ورزش:", " کشور:", " جاندار:", " شغل:", " شهر:",
			" اشیا:", " شهر:", " خوراکی:", " جانور:", " خوراکی:",
			" اشیا:", " رنگ:", " اشیا:", " ورزش:", " شغل:",
			" کشور:", " خوراکی:", " شهر:", " ورزش:" };

	/**
	 * Letters typed so far; its length filter is 6 in stage one and 8 in stage two.
	 */
	TextView inputText;
	/**
	 * Holds the layout text plus this level's category in stage one, and the stage-two prompt
	 * afterwards.
	 */
	TextView questionLabel;
	TextView scoreView;
	TextView levelLabel;
	Button hintLetterButton;
	Button hintWordButton;
	/**
	 * Animated when a hint is requested without enough points.
	 */
	TextView warningText;
	/**
	 * Both point into the current dialog and are reassigned by the dialog builders, so they always
	 * refer to the latest dialog's views.
	 */
	TextView dialogPointsLabel, dialogMessage;
	Button dialogExitButton, dialogNextButton, dialogDismissButton,
			dialogOkButton;
	/**
	 * Keys btn_1..btn_12 in order. Index i shows gridLetters[level][i] in stage one, and only
	 * indexes 0..7 stay visible in stage two.
	 */
	Button[] letterButtons = new Button[12];
	Animation keypadAnimation, imageAnimation, textAnimation,
			warningAnimation, dialogLayoutAnimation, dialogImageAnimation,
			dialogIconAnimation;
	/**
	 * answerText shows the six-letter word or its revealed prefix; answerText2 shows the
	 * eight-letter one.
	 */
	TextView answerText, answerText2;
	/**
	 * Text the hints have revealed in the current stage. It is stored per level under jastor8 and
	 * written back to answerText or answerText2 by onResume.
	 */
	String revealedText;
	ImageView statusImage, achievementsIcon;
	/**
	 * True once the six-letter word has matched. It is stored per level under first8, so a restart
	 * resumes in stage two.
	 */
	boolean secondStage;
	/**
	 * True once the eight-letter word has matched. It is stored under winstor8, which
	 * clearLevelState keeps, so winning a level again awards no points.
	 */
	boolean levelWon;
	/**
	 * Used only by the reflective key lookup in onCreate, together with the two fields below.
	 */
	Class<?> resourceIdClass;
	Field buttonIdField;
	int buttonIndex, buttonResId;

	/**
	 * Returns false only when getPackageInfo throws NameNotFoundException; a normal return counts
	 * as installed.
	 */
	final boolean isPackageInstalled(String packageName) {
		boolean found = true;
		PackageManager pm = getPackageManager();
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
		} catch (final PackageManager.NameNotFoundException e) {
			found = false;
		}
		return found;
	}

	/**
	 * Called after each key press. At press counts 22, 42, 67 and 82 it swaps both hint buttons to
	 * alternate backgrounds, blinks them and plays the click sound. It also schedules
	 * ResetHintButtonsRunnable to restore the backgrounds 3000 ms later.
	 */
	void blinkHintButtons() {
		if (pressCount == 22 || pressCount == 42 || pressCount == 67
				|| pressCount == 82) {
			Animation buttonBlink = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.hint_blink_animation);
			hintLetterButton.setBackgroundResource(R.drawable.hint_button4);
			hintWordButton.setBackgroundResource(R.drawable.hint_button3);
			new Handler().postDelayed(new ResetHintButtonsRunnable(this), 3000);
			hintLetterButton.startAnimation(buttonBlink);
			hintWordButton.startAnimation(buttonBlink);
			sound.playSound(sound.clickSound);
		}
	}

	/**
	 * Finishes this activity and starts the named one with currentLevel as checklvl.
	 * NextLevelListener uses it to reopen Gw8, whose onCreate reads that extra.
	 */
	void launchActivity(String className, int currentLevel) {
		Class<?> activityClass = null;
		if (className != null) {
			try {
				activityClass = Class.forName(className);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		Intent activityIntent = new Intent(this, activityClass);
		activityIntent.putExtra("checklvl", currentLevel);
		finish();
		startActivity(activityIntent);
	}

	/**
	 * On levels 5, 18, 30 and 45, the eighth key press of stage one opens the info dialog with a
	 * level-specific message and the tick sound. It does so only while popupShown is false.
	 */
	void showLevelMessage() {

		if ((level == 5 || level == 18 || level == 30 || level == 45)
				&& pressCount == 8 && !secondStage && !popupShown) {
			showInfoDialog();
			dialog.setCancelable(true);
			popupShown = true;
			if (level == 5) {
				dialogMessage
						.setText("تلاشتو بیشتر کن ..رقیب ها بسرعت دارن به اهداف میرسن");
			}
			if (level == 18) {
				dialogMessage
						.setText("ای فریدون ..رقبای دیگه تونستن کمی ازت جلو بزنند عجله کن");
			}
			if (level == 30) {
				dialogMessage
						.setText("سرعتتو بیشتر کن ..مردان زیادی سعی دارن با شاهزاده ازدواج کنن");
			}
			if (level == 45) {
				dialogMessage
						.setText("ای فریدون  با اراده ..داری به هدفت نزدیک میشی");
			}
			sound.playSound(sound.tickSound);
		}
	}

	/**
	 * Compares the typed text with the current stage's answer and does nothing when it differs. A
	 * stage-one match switches the pad to eight keys and saves the new stage. A stage-two match
	 * ends the level, shows a dialog, awards points on a first win and clears the per-level
	 * progress keys.
	 */
	public void checkAnswer() {
		if (!secondStage && levelAnswers[level][0].equals(inputText.getText()
				.toString())) {
			// Stage two needs eight letters, so the input filter is widened before the hidden-word
			// letters can be typed.
			inputText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					8) });
			questionLabel.setText("هشت حرفی رمز:");
			// Keys 8..11 have no letter in stage two, so they are hidden.
			letterButtons[8].setVisibility(View.INVISIBLE);
			letterButtons[9].setVisibility(View.INVISIBLE);
			letterButtons[10].setVisibility(View.INVISIBLE);
			letterButtons[11].setVisibility(View.INVISIBLE);
			// letterButtons.length - 4 is 8, the number of keys used in stage two.
			for (int j = 0; j < letterButtons.length - 4; j++) {
				letterButtons[j].setAnimation(keypadAnimation);
			}
			for (int j = 0; j < letterButtons.length - 4; j++) {
				letterButtons[j].setText(hiddenWordLetters[level][j]);
			}
			secondStage = true;
			inputText.setText("");
			// Stage-one progress is dropped: revealed text is emptied, the press count restarts,
			// and the next letter hint starts again at one letter.
			revealedText = "";
			answerText.setText(levelAnswers[level][0]);
			pressCount = 0;
			revealCount = 1;
			keypadAnimation.start();
			statusImage.setImageResource(R.drawable.boya);
			textAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.text_animation_second_stage);
			questionLabel.startAnimation(textAnimation);
			answerText.startAnimation(textAnimation);
			imageAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.image_animation);
			statusImage.startAnimation(imageAnimation);
			// Persists secondStage as true with an empty revealedText, so onResume rebuilds stage
			// two after a restart.
			saveLevelState();
		} else if (secondStage
						&& levelAnswers[level][1].equals(inputText.getText()
								.toString())) {
					// After a restart straight into stage two with no hint used, textAnimation is
					// still null, so the else branch loads it before answerText2 animates.
					if (imageAnimation != null) {
						statusImage.clearAnimation();
					}
					if (textAnimation != null) {
						answerText.clearAnimation();
						questionLabel.clearAnimation();
					} else {
						textAnimation = AnimationUtils
						.loadAnimation(getApplicationContext(),
								R.anim.text_animation_second_stage);
					}
					revealedText = "";
					answerText2.startAnimation(textAnimation);
					statusImage.setImageResource(R.drawable.boya_full);
					answerText2.setText(levelAnswers[level][1]);
					sound.playSound(sound.endSound);
					// All twelve keys are disabled and hidden, so no input follows the win.
					for (int j = 0; j < letterButtons.length; j++) {
						letterButtons[j].setEnabled(false);
						letterButtons[j].setVisibility(View.INVISIBLE);
					}
					// Row 49 is the last level in the tables, so it gets the success dialog
					// leading to Ach2; every other level gets the next-level dialog.
					if (level == 49) {
						showSuccessDialog();
					} else {
						showNextLevelDialog();
					}
					popupShown = false;
					// levelWon limits the 12-point award to one per level; a repeat win shows 0+
					// instead.
					if (!levelWon) {
						score += 12;
						scoreView.setText(String.valueOf(score));
						// dialogPointsLabel already points at the dialog just built above, which
						// is why a dialog is created before this label is set.
						dialogPointsLabel.setText("12+    عدد");
						levelWon = true;
						if (level != 49) {
							lastLevel = level + 1 + 1;
						}
						System.out.println("Gw8------" + lastLevel);
						// Writes lastLevel and winstor8 as true. clearLevelState below removes the
						// other per-level keys but leaves these two.
						saveLevelState();
					} else {
						dialogPointsLabel.setText("0+    عدد");
					}
					// Runs on every stage-two match, first win or not. Because first8 is removed,
					// a later visit to this level loads secondStage as false and starts from stage
					// one.
					clearLevelState();
		} else {
			return;
		}

	}

	/**
	 * After every sixth press in stage one or every eighth in stage two, schedules a reset of all
	 * keys and the input. For example, the sixth press gives 6 % 6 == 0. The 150 ms delay lets
	 * checkAnswer test the complete word before it is cleared.
	 */
	void resetKeypadDelayed() {
		if (!secondStage && pressCount % 6 == 0) {
			Handler mHandler = new Handler();
			mHandler.postDelayed(new ResetKeypadRunnable(this), 150);
		} else if (secondStage && pressCount % 8 == 0) {
			Handler mHandler = new Handler();
			mHandler.postDelayed(new ResetKeypadAltRunnable(this), 150);
		}
	}

	/**
	 * Builds the non-cancelable final win dialog without a dim background, and replaces the shared
	 * dialog and dialogPointsLabel that checkAnswer uses right after.
	 */
	void showSuccessDialog() {
		sound.playSound(sound.bonusSound);
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.win_dialog_gw8);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialogPointsLabel = (TextView) dialog.findViewById(R.id.pointsText);
		dialogPointsLabel.setTypeface(fontTypeface);
		RelativeLayout dialogBackLayout = (RelativeLayout) dialog.findViewById(R.id.backLayout);
		dialogLayoutAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
						R.anim.log_out_animation);
		dialogBackLayout.startAnimation(dialogLayoutAnimation);
		ImageView titleImage = (ImageView) dialog.findViewById(R.id.titleImage);
		ImageView tagImage = (ImageView) dialog.findViewById(R.id.tagImage);
		titleImage.setImageResource(R.drawable.win_level);
		tagImage.setImageResource(R.drawable.rasta);
		ImageView iconImage = (ImageView) dialog.findViewById(R.id.imageView2);
		iconImage.setVisibility(View.INVISIBLE);
		dialogIconAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.rotate_animation_no_repeat);
		titleImage.startAnimation(dialogIconAnimation);
		dialogNextButton = (Button) dialog.findViewById(R.id.cancelbutton);
		dialogNextButton.setOnClickListener(new ExitToAchievementsListener(this));
		dialog.show();
	}

	/**
	 * Builds the non-cancelable win dialog for levels below 49. okbutton exits the game,
	 * cancelbutton moves to the next level, and both listeners dismiss the dialog stored here.
	 */
	void showNextLevelDialog() {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.sukht_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialogPointsLabel = (TextView) dialog.findViewById(R.id.pointsText);
		dialogPointsLabel.setTypeface(fontTypeface);
		RelativeLayout dialogBackLayout = (RelativeLayout) dialog
				.findViewById(R.id.backLayout);
		dialogLayoutAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.log_out_animation);
		dialogBackLayout.startAnimation(dialogLayoutAnimation);
		ImageView iconImage = (ImageView) dialog.findViewById(R.id.imageView2);
		dialogImageAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.win_image_animation);
		iconImage.startAnimation(dialogImageAnimation);
		dialogExitButton = (Button) dialog.findViewById(R.id.okbutton);
		dialogNextButton = (Button) dialog.findViewById(R.id.cancelbutton);
		dialogExitButton.setOnClickListener(new ExitGameListener(this));
		dialogNextButton.setOnClickListener(new NextLevelListener(this));
		dialog.show();
	}

	/**
	 * Builds the help-layout dialog. The caller fills in its message through dialogMessage. Its
	 * cancel button dismisses it and its OK button does nothing.
	 */
	void showInfoDialog() {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.help_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		
		dialogMessage = (TextView) dialog.findViewById(R.id.helpMessageText);
		dialogMessage.setTypeface(fontTypeface);
		TextView tipMessage = (TextView) dialog.findViewById(R.id.helpTitleText);
		tipMessage.setTypeface(fontTypeface);
		dialogDismissButton = (Button) dialog.findViewById(R.id.helpCancelButton);
		dialogOkButton = (Button) dialog.findViewById(R.id.helpOkButton);
		dialogDismissButton.setOnClickListener(new DismissDialogListener(this));
		dialogOkButton.setOnClickListener(new NoOpListener(this));
		dialog.show();
	}

	/**
	 * Writes the two level-independent values. commit writes synchronously before onPause returns.
	 */
	void saveGlobalState() {
		SharedPreferences wordGameStore = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editor = wordGameStore.edit();
		editor.putInt("cstor", score);
		editor.putBoolean("sabastore", popupShown);
		editor.commit();
	}

	/**
	 * Writes lastLevel plus four keys suffixed with the level index, so each level keeps its own
	 * stage, hint count, revealed text and win flag. For example, level 5 uses first85.
	 */
	void saveLevelState() {
		SharedPreferences wordGameStore = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editor = wordGameStore.edit();
		editor.putInt("lstore8", lastLevel);
		editor.putInt("clickstore8" + level, revealCount);
		editor.putBoolean("winstor8" + level, levelWon);
		editor.putBoolean("first8" + level, secondStage);
		editor.putString("jastor8" + level, revealedText);
		editor.commit();
	}

	/**
	 * Each read falls back to the field's current value. A level never saved therefore keeps the
	 * construction defaults, such as revealCount 1 and secondStage false.
	 */
	void loadLevelState() {
		SharedPreferences wordGameStore = getSharedPreferences("prefkkk", MODE_PRIVATE);
		lastLevel = wordGameStore.getInt("lstore8", lastLevel);
		score = wordGameStore.getInt("cstor", score);
		revealCount = wordGameStore.getInt("clickstore8" + level, revealCount);
		popupShown = wordGameStore.getBoolean("sabastore", popupShown);
		levelWon = wordGameStore.getBoolean("winstor8" + level, levelWon);
		secondStage = wordGameStore.getBoolean("first8" + level, secondStage);
		revealedText = wordGameStore.getString("jastor8" + level, revealedText);

	}

	/**
	 * Removes the stage, hint-count and revealed-text keys of the current level, keeping winstor8
	 * and lstore8.
	 */
	void clearLevelState() {
		SharedPreferences wordGameStore = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editor = wordGameStore.edit();
		if (wordGameStore.contains("first8" + level)) {
			editor.remove("first8" + level);
		}
		if (wordGameStore.contains("jastor8" + level)) {
			editor.remove("jastor8" + level);
		}
		if (wordGameStore.contains("clickstore8" + level)) {
			editor.remove("clickstore8" + level);
		}
		editor.commit();
	}

	/**
	 * Reads checklvl from the intent extras, which must be present. It then binds views, the font,
	 * animations and listeners, and fills the twelve keys with this level's stage-one letters.
	 * Saved progress is applied afterwards in onResume.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.word_game_layout);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		level = getIntent().getExtras().getInt("checklvl");
		inputText = (TextView) findViewById(R.id.textView0);
		questionLabel = (TextView) findViewById(R.id.textView1);
		levelLabel = (TextView) findViewById(R.id.textView2);
		levelLabel.setText(String.valueOf(level + 401));
		// Appends this level's category to the label text from the layout.
		questionLabel.setText(questionLabel.getText() + levelHints[level]);
		scoreView = (TextView) findViewById(R.id.textView3);
		warningText = (TextView) findViewById(R.id.textView4);
		answerText = (TextView) findViewById(R.id.ansText);
		answerText2 = (TextView) findViewById(R.id.ansText2);
		inputText.setTypeface(fontTypeface);
		questionLabel.setTypeface(fontTypeface);
		levelLabel.setTypeface(fontTypeface);
		scoreView.setTypeface(fontTypeface);
		statusImage = (ImageView) findViewById(R.id.state);
		achievementsIcon = (ImageView) findViewById(R.id.achieve);
		keypadAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.keypad_scale_animation);
		scoreView.setOnClickListener(new BazaarCheckListener(this));
		achievementsIcon.setOnClickListener(new OpenAchievementsListener(this));
		hintLetterButton = (Button) findViewById(R.id.hint1);
		hintLetterButton.setOnClickListener(new HintLetterListener(this));
		hintWordButton = (Button) findViewById(R.id.hint2);
		hintWordButton.setOnClickListener(new HintWordListener(this));
		
		// The array is filled from R.id here. The loop below finds the same twelve ids again by
		// field name to set letters, font and listeners.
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
		letterButtons[11] = (Button) findViewById(R.id.btn_12);
		buttonIndex = 0;
		// key ids are looked up by name: btn_1 .. btn_12
		while (buttonIndex < 12) {
			try {
				resourceIdClass = R.id.class;
				buttonIdField = resourceIdClass.getField("btn_"
						+ (buttonIndex + 1));
				// the argument is ignored for a static field
				buttonResId = buttonIdField.getInt(2130837855);
				Button currentButton = (Button) findViewById(buttonResId);
				currentButton.setText(gridLetters[level][buttonIndex]);
				currentButton.setTypeface(fontTypeface);
				// Runs once per key during setup, before onResume has loaded secondStage from
				// preferences.
				checkAnswer();
				// Each key gets its own listener holding that button, so a press appends that
				// key's letter.
				currentButton.setOnClickListener(new LetterButtonListener(this, currentButton));
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			buttonIndex++;
		}

	}

	/**
	 * Saves score and popupShown, which saveLevelState never writes, and calls sound.release,
	 * paired with loadSounds in onResume.
	 */
	@Override
	public void onPause() {
		super.onPause();
		saveGlobalState();
		sound.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Must run before the branches below, which rebuild the screen from secondStage and
		// revealedText.
		loadLevelState();
		scoreView.setText(String.valueOf(score));
		// Rebuilds stage two the way checkAnswer sets it up, but without animations; keys 0..7 get
		// the hidden-word letters.
		if (secondStage) {
			inputText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					8) });
			letterButtons[8].setVisibility(View.INVISIBLE);
			letterButtons[9].setVisibility(View.INVISIBLE);
			letterButtons[10].setVisibility(View.INVISIBLE);
			letterButtons[11].setVisibility(View.INVISIBLE);
			questionLabel.setText("هشت حرفی رمز:");
			for (int i = 0; i < letterButtons.length - 4; i++) {
				letterButtons[i].setText(hiddenWordLetters[level][i]);
			}
			statusImage.setImageResource(R.drawable.boya);
			answerText.setText(levelAnswers[level][0]);
			// In the second stage, revealedText holds the revealed part of the eight-letter word.
			answerText2.setText(revealedText);
		} else {
			// Stage one keeps the letters set in onCreate and only restores the six-letter limit
			// and the revealed prefix.
			inputText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					6) });
			answerText.setText(revealedText);
		}
		sound.loadSounds(this);
	}
}
