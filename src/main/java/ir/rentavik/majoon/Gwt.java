/*
 * Runs one level of a word game in which the player rebuilds a two-part compound from shuffled
 * letter tiles, solving the two parts in either order. onCreate reads the level index from the
 * launching intent and lays out one tile per letter of both parts, handing taps to listener
 * objects that share this activity's fields. checkAnswer compares the typed text with the part
 * being targeted, refills the tiles with the other part's letters, adds time-graded points, and
 * shows a reward dialog once both parts are done. Coins, points, elapsed time and per-level
 * progress live in one private SharedPreferences file: onPause writes the score keys, onResume
 * reads everything back and rebuilds a half-solved level, and clearTempPrefs drops the per-level
 * keys after a level ends. A Timer and a looping MediaPlayer run while the level is in play and
 * are stopped on pause or on completion.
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
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Gwt extends Activity {

	/**
	 * typedLetters counts tile taps since the last solve and drops back to 0 when a part is
	 * solved; delayLetterFeedback and showLevelTransition both key off it. levelIndex is
	 * zero-based, so the level shown to the player is levelIndex + 1, while lastLevel holds the
	 * one-based number of the next level to unlock.
	 */
	int typedLetters = 0, clickStep = 1, clickStep2 = 1, lastLevel = 1,
			levelIndex;
	/**
	 * coins and points go to the preferences through savePoints. elapsedTime grades each solve in
	 * checkAnswer: below 300 earns 30 points, 300 to 599 earns 10, and 600 or more earns nothing.
	 */
	int coins, points, elapsedTime, reserveCount;
	/**
	 * wordLength is the letter count of both parts together, which is how many tiles start out
	 * visible; buttonIndex and buttonId are scratch values for the tile setup loop in onCreate.
	 */
	int wordLength, buttonIndex, buttonId;
	int tutorialStep;

	/**
	 * Reflection handles reused by onCreate to turn a name such as btn_3 into a view id.
	 */
	Class<?> idClass;
	Field buttonIdField;

	/**
	 * The two saved answers are persisted under jastortt and jastortt2 and put back into the
	 * answer fields on resume; checkAnswer empties both when the level is complete.
	 * scrambledLetters holds the latest shuffle whose characters were copied onto the tiles.
	 */
	String savedFirstAnswer, savedSecondAnswer,
			scrambledLetters;

	/**
	 * targetingSecondWord decides which part the tiles and the input currently belong to, and the
	 * two solved flags record which parts are done. Each bonus flag marks a part solved under the
	 * time limit and is worth 5 coins when the level ends. When introShown is false, onResume
	 * shows the tutorial instead of starting the timer, and timerRunning guards every cancel of
	 * the timer.
	 */
	boolean firstWordSolved, secondWordSolved, hasNewScore, introShown, levelWon, timerRunning,
			firstWordBonus, secondWordBonus, targetingSecondWord;

	Soundm soundManager = new Soundm();

	MediaPlayer bgmPlayer;

	Dialog dialog;

	ProgressBar timeProgressBar, levelProgressBar;

	/**
	 * A new Timer is made by each startBackgroundTimer call, because a cancelled java.util.Timer
	 * cannot take new tasks.
	 */
	Timer timer;

	Typeface typeface;

	TextView dialogMessageText, inputField, levelNumberText, rewardText,
			firstWordBonusText, secondWordBonusText,
			subjectText, levelLabel, scoreText, firstWordText,
			secondWordText, firstWordHint, secondWordHint,
			extraText;

	ImageView hintImage, tutorialImage;

	View coinsPanel, timeView, recipeView;

	Button dialogLeftButton, closeButton, leftButton,
			rightButton, yesButton, noButton;

	/**
	 * Ten tiles, in the same order as btn_1 to btn_10. Both parts of a pair must together have at
	 * most 10 letters, since the tiles are indexed up to wordLength - 1.
	 */
	Button letterButtons[] = new Button[10];

	Animation shakeAnimation, fadeAnimation, dialogSlideAnimation,
			dialogImageAnimation, noCoinsAnimation, winImageAnimation,
			letterAnimation, extraAnimation2, timeUpAnimation;

	/**
	 * Indexed by levelIndex, with [0] as the first part and [1] as the second part. wordHints and
	 * subjectNames are read at the same index, so all three arrays must stay aligned entry by
	 * entry.
	 */
	static String wordPairs[][] = { { "خط", "کش" }, { "اسب", "ابی" },
			{ "لیمو", "ترش" }, { "مداد", "تراش" }, { "ماهی", "گلی" },
			{ "هفت", "سین" }, { "سیم", "خاردار" }, { "خود", "نویس" },
			{ "مهد", "کودک" }, { "اهن", "ربا" }, { "دب", "اکبر" },
			{ "کوله", "پشتی" }, { "جارو", "برقی" }, { "نمک", "دان" },
			{ "پشت", "بام" }, { "صنایع", "دستی" }, { "چوب", "پنبه" },
			{ "جوجه", "کباب" }, { "جا", "نماز" }, { "چغندر", "قند" },
			{ "چرخ", "گوشت" }, { "جوجه", "تیغی" }, { "پشه", "کش" },
			{ "خلیج", "فارس" }, { "تخم", "مرغ" }, { "سیم", "کارت" },
			{ "خیار", "شور" }, { "خلال", "دندان" }, { "چشم", "پزشک" },
			{ "سطل", "زباله" }, { "شتر", "مرغ" }, { "چرخ", "دنده" },
			{ "رییس", "جمهور" }, { "انبر", "دست" }, { "اش", "رشته" },
			{ "روان", "شناس" }, { "اتو", "بخار" }, { "زغال", "اخته" },
			{ "ساز", "دهنی" }, { "سفره", "ماهی" }, { "زود", "پز" },
			{ "شاه", "توت" }, { "ریش", "تراش" }, { "هشت", "پا" },
			{ "قاب", "عکس" }, { "کوزه", "گر" }, { "میز", "تحریر" },
			{ "شعبده", "باز" }, { "شیر", "برنج" }, { "کاروان", "سرا" },
			{ "کدو", "تنبل" }, { "کلاه", "خود" }, { "قرمه", "سبزی" },
			{ "زنبور", "عسل" }, { "صدر", "اعظم" }, { "زیر", "دریایی" },
			{ "شهاب", "سنگ" }, { "صندوق", "پستی" }, { "ساعت", "دیواری" },
			{ "رنگین", "کمان" }, { "مداد", "رنگی" }, { "ابله", "مرغان" },
			{ "چتر", "نجات" }, { "اره", "ماهی" }, { "تلفن", "همراه" },
			{ "چغاله", "بادام" }, { "چراغ", "قوه" }, { "خمیر", "دندان" },
			{ "باغ", "وحش" }, { "رنگ", "روغن" }, { "دفتر", "خاطرات" },
			{ "بادام", "زمینی" }, { "شهر", "بازی" }, { "کیک", "تولد" },
			{ "هفت", "تیر" }, { "عکس", "یادگاری" }, { "تخت", "جمشید" },
			{ "توت", "فرنگی" }, { "ناخن", "گیر" }, { "چهار", "پایه" },
			{ "ذره", "بین" }, { "ساعت", "مچی" }, { "مدیر", "کل" },
			{ "دما", "سنج" }, { "منظومه", "شمسی" }, { "عینک", "افتابی" },
			{ "اب", "پرتقال" }, { "اجاق", "گاز" }, { "کویر", "لوت" },
			{ "نخود", "فرنگی" }, { "جاده", "ابریشم" }, { "بازو", "بند" },
			{ "ماهی", "گیر" }, { "تخت", "خواب" }, { "غلط", "گیر" },
			{ "تخته", "سیاه" }, { "سفره", "خانه" }, { "جزیره", "خارک" },
			{ "جعبه", "ابزار" }, { "مدال", "طلا" }, { "کفش", "دوزک" },
			{ "سیم", "چین" }, { "کره", "جنوبی" }, { "موتور", "سیکلت" },
			{ "سر", "اشپز" }, { "روده", "بزرگ" }, { "کیف", "پول" },
			{ "چرخ", "خیاطی" }, { "گوجه", "سبز" }, { "ماشین", "اصلاح" },
			{ "پرده", "کرکره" }, { "گاو", "صندوق" }, { "لنز", "دوربین" },
			{ "مردمک", "چشم" }, { "انبر", "قفلی" }, { "فضا", "پیما" },
			{ "سنگ", "تراش" }, { "تب", "مالت" }, { "کرم", "خاکی" },
			{ "زمین", "شناس" }, { "جنون", "گاوی" }, { "اتش", "نشان" },
			{ "زنبور", "عسل" }, { "سکته", "مغزی" }, { "فیلم", "بردار" },
			{ "تمر", "هندی" }, { "سرطان", "خون" }, { "مرغ", "عشق" },
			{ "کمک", "فنر" }, { "زخم", "معده" } };

	/**
	 * Length labels shown above each part, read at the same index as wordPairs.
	 */
	String wordHints[][] = {
			{ "دو حرفی", "دو حرفی" }, { "سه حرفی", "سه حرفی" },
			{ "چهار حرفی", "سه حرفی" }, { "چهار حرفی", "چهار حرفی" },
			{ "چهار حرفی", "سه حرفی" }, { "سه حرفی", "سه حرفی" },
			{ "سه حرفی", "شش حرفی" }, { "سه حرفی", "چهار حرفی" },
			{ "سه حرفی", "چهار حرفی" }, { "سه حرفی", "سه حرفی" },
			{ "دو حرفی", "چهار حرفی" }, { " چهار حرفی", "چهار حرفی" },
			{ " چهار حرفی", "چهار حرفی" }, { " سه حرفی", "سه حرفی" },
			{ " سه حرفی", "سه حرفی" }, { " پنج حرفی", "چهار حرفی" },
			{ " سه حرفی", "چهار حرفی" }, { " چهار حرفی", "چهار حرفی" },
			{ " دو حرفی", "چهار حرفی" }, { " پنج حرفی", "سه حرفی" },
			{ " سه حرفی", "چهار حرفی" }, { " چهار حرفی", "چهار حرفی" },
			{ " سه حرفی", "دو حرفی" }, { " چهار حرفی", "چهار حرفی" },
			{ " سه حرفی", "سه حرفی" }, { " سه حرفی", "چهار حرفی" },
			{ " چهار حرفی", "سه حرفی" }, { "چهار حرفی", "پنج حرفی" },
			{ "سه حرفی", "چهار حرفی" }, { " سه حرفی", "چهر حرفی" },
			{ " سه حرفی", "سه حرفی" }, { " سه حرفی", "چهار حرفی" },
			{ " چهار حرفی", "پنج حرفی" }, { " چهار حرفی", "سه حرفی" },
			{ " دو حرفی", "چهار حرفی" }, { " چهار حرفی", "چهار حرفی" },
			{ " سه حرفی", "چهار حرفی" }, { " چهار حرفی", "چهار حرفی" },
			{ " سه حرفی", "چهار حرفی" }, { " چهار حرفی", "چهار حرفی" },
			{ " سه حرفی", "دو حرفی" }, { " سه حرفی", "سه حرفی" },
			{ " سه حرفی", "چهار حرفی" }, { " سه حرفی", "دو حرفی" },
			{ " سه حرفی", "سه حرفی" }, { " چهار حرفی", "دو حرفی" },
			{ " سه حرفی", "پنج حرفی" }, { " پنج حرفی", "سه حرفی" },
			{ " سه حرفی", "چهار حرفی" }, { " شش حرفی:", "سه حرفی:" },
			{ "سه حرفی", "چهار حرفی" }, { "چهار حرفی", "سه حرفی" },
			{ "چهار حرفی", "چهار حرفی" }, { "پنج حرفی", "سه حرفی" },
			{ "سه حرفی", "چهار حرفی" }, { "سه حرفی", "شش حرفی" },
			{ "چهار حرفی", "سه حرفی" }, { "پنج حرفی", "چهار حرفی" },
			{ "چهار حرفی", "شش حرفی" }, { "پنج حرفی", "چهار حرفی" },
			{ " چهار حرفی", "چهار حرفی" }, { " چهار حرفی", "پنج حرفی" },
			{ " سه حرفی", "چهار حرفی" }, { " سه حرفی", "چهار حرفی" },
			{ " چهار حرفی", "پنج حرفی" }, { " پنج حرفی", "پنج حرفی" },
			{ " چهار حرفی", "سه حرفی" }, { " چهار حرفی", "پنج حرفی" },
			{ " سه حرفی", "سه حرفی" }, { " سه حرفی", "چهار حرفی" },
			{ " چهار حرفی", "شش حرفی" }, { " پنج حرفی", "پنج حرفی" },
			{ " سه حرفی", "چهار حرفی" }, { " سه حرفی", "چهار حرفی" },
			{ " سه حرفی", "سه حرفی" }, { " سه حرفی", "هفت حرفی" },
			{ "سه حرفی", "پنج حرفی" }, { "سه حرفی", "پنج حرفی" },
			{ " چهار حرفی", "سه حرفی" }, { " چهار حرفی", "چهار حرفی" },
			{ " سه حرفی", "سه حرفی" }, { " چهار حرفی", "سه حرفی" },
			{ " چهار حرفی", "دو حرفی" }, { " سه حرفی", "سه حرفی" },
			{ " شش حرفی", "چهار حرفی" }, { " چهار حرفی", "شش حرفی" },
			{ " دو حرفی", "شش حرفی" }, { " چهار حرفی", "سه حرفی" },
			{ " چهار حرفی", "سه حرفی" }, { " چهار حرفی", "پنج حرفی" },
			{ " چهار حرفی", "شش حرفی" }, { " چهار حرفی", "سه حرفی" },
			{ " چهار حرفی", "سه حرفی" }, { " سه حرفی", "چهار حرفی" },
			{ " سه حرفی", "سه حرفی" }, { "چهار حرفی", "چهار حرفی" },
			{ " چهار حرفی", "چهار حرفی" }, { " پنج حرفی", "چهار حرفی" },
			{ " چهار حرفی", "پنج حرفی" }, { " چهار حرفی", "پنج حرفی" },
			{ " سه حرفی", "چهار حرفی" }, { " سه حرفی", "سه حرفی" },
			{ " سه حرفی", "پنج حرفی" }, { " پنج حرفی", "پنج حرفی" },
			{ " دو حرفی", "چهار حرفی" }, { " چهار حرفی", "چهار حرفی" },
			{ " سه حرفی", "سه حرفی" }, { " سه حرفی", "پنج حرفی" },
			{ " چهار حرفی", "سه حرفی" }, { " پنج حرفی", "پنج حرفی" },
			{ " چهار حرفی", "پنج حرفی" }, { " سه حرفی", "پنج حرفی" },
			{ " سه حرفی", "شش حرفی" }, { " پنج حرفی", "سه حرفی" },
			{ " چهار حرفی", "چهار حرفی" }, { " سه حرفی", "چهار حرفی" },
			{ " سه حرفی", "چهار حرفی" }, { " دو حرفی", "چهار حرفی" },
			{ " سه حرفی", "چهار حرفی" }, { " چهار حرفی", "چهار حرفی" },
			{ " چهار حرفی", "چهار حرفی" }, { " سه حرفی", "چهار حرفی" },
			{ " پنج حرفی", "سه حرفی" }, { " چهار حرفی", "چهار حرفی" },
			{ " چهار حرفی", "پنج حرفی" }, { " سه حرفی", "چهار حرفی" },
			{ " پنج حرفی", "سه حرفی" }, { " سه حرفی", "سه حرفی" },
			{ " سه حرفی", "سه حرفی" }, { " سه حرفی", "چهار حرفی" } };

	/**
	 * Subject line for the level, shown in subjectText and read at the same index as wordPairs.
	 */
	String[] subjectNames = { " موضوع : اشیا", " موضوع : جاندار",
			" موضوع : خوراکی", " موضوع :اشیا", " موضوع :جاندار",
			" موضوع :رسم و رسوم", " موضوع :اشیا", " موضوع :اشیا",
			" موضوع :مکان", " موضوع :اشیا", " موضوع :در آسمان",
			" موضوع :اشیا", " موضوع :اشیا", " موضوع :اشیا",
			" موضوع :مکان", " موضوع :اشیا", " موضوع :اشیا",
			" موضوع : خوراکی", " موضوع :اشیا", " موضوع : خوراکی",
			" موضوع :اشیا", " موضوع :جاندار", " موضوع :اشیا",
			" موضوع :مکان", " موضوع : خوراکی", " موضوع :اشیا",
			" موضوع : خوراکی", " موضوع :اشیا", " موضوع :مشاغل",
			" موضوع :اشیا", "موضوع :جاندار", " موضوع :اشیا",
			"موضوع :مشاغل", " موضوع :اشیا", "موضوع : خوراکی",
			" موضوع :مشاغل", "موضوع :اشیا", "موضوع : خوراکی",
			"موضوع :اشیا", "موضوع :جاندار", "موضوع :اشیا",
			"موضوع : خوراکی", "موضوع :اشیا", "موضوع :جاندار",
			"موضوع :اشیا", "موضوع :مشاغل", "موضوع :اشیا",
			"موضوع :مشاغل", "موضوع : خوراکی", "موضوع :مکان",
			"موضوع : خوراکی", " موضوع :اشیا", "موضوع : خوراکی",
			" موضوع :جاندار", "موضوع :مشاغل", " موضوع :وسیله نظامی",
			" موضوع :اشیا", " موضوع :اشیا", " موضوع :اشیا",
			" موضوع :در آسمان", " موضوع :اشیا", "موضوع :بیماری",
			" موضوع :اشیا", "موضوع :جاندار", " موضوع :اشیا",
			" موضوع : خوراکی", " موضوع :اشیا", " موضوع :اشیا",
			"موضوع :مکان", " موضوع :اشیا", " موضوع :اشیا",
			"موضوع : خوراکی", " موضوع :مکان", " موضوع : خوراکی",
			" موضوع :اشیا", " موضوع :اشیا", "موضوع :مکان",
			"موضوع : خوراکی", " موضوع :اشیا", " موضوع :اشیا",
			" موضوع :اشیا", " موضوع :اشیا", "موضوع :مشاغل",
			"موضوع :اشیا", "موضوع :در آسمان", "موضوع :اشیا",
			"موضوع : خوراکی", "موضوع :اشیا", "موضوع :مکان",
			"موضوع : خوراکی", "موضوع : مکان", "موضوع :اشیا",
			"موضوع :مشاغل", "موضوع :اشیا", "موضوع :اشیا",
			"موضوع :اشیا", "موضوع :مکان", "موضوع : مکان",
			"موضوع :اشیا", "موضوع :اشیا", "موضوع :جانور",
			"موضوع :اشیا", "موضوع :کشور", "موضوع :وسیله نقلیه",
			"موضوع :شغل", "موضوع :اعضای بدن", "موضوع :اشیا",
			"موضوع :اشیا", "موضوع :خوراکی", "موضوع :اشیا",
			"موضوع :وسایل منزل", "موضوع :اشیا", "موضوع :اشیا",
			"موضوع :در بدن", "موضوع :اشیا", "موضوع :وسایل نقلیه",
			"موضوع :شغل", "موضوع :بیماری", "موضوع :جانور",
			"موضوع :شغل", "موضوع :بیماری", "موضوع :شغل",
			"موضوع :جانور", "موضوع :بیماری", "موضوع :شغل",
			"موضوع :خوراکی", "موضوع :بیماری", "موضوع :جانور",
			"موضوع :اشیا", "موضوع :بیماری" };

	/**
	 * Asks the PackageManager for the package's info. A NameNotFoundException turns the result to
	 * false; any other return leaves it true.
	 */
	final boolean isPackageInstalled(String packageName) {
		boolean installed = true;
		PackageManager packageManager = getPackageManager();
		try {
			packageManager.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * Copies the characters into a list, then repeatedly removes one at a random position and
	 * appends it, so each character is used exactly once. Example: for "abc", picking index 1
	 * gives "b" and leaves [a, c]; picking 0 gives "ba" and leaves [c]; the last pick gives "bac".
	 * An empty string gives an empty result.
	 */
	public String shuffle(String s) {
		List<Character> characters = new ArrayList<Character>();

		for (char c : s.toCharArray()) {
			characters.add(c);
		}

		StringBuilder output = new StringBuilder(s.length());

		// Math.random() is below 1, so the cast index always lies in 0 to size - 1.
		while (characters.size() != 0) {
			int letter = (int) (Math.random() * characters.size());

			output.append(characters.remove(letter));
		}

		return output.toString();
	}

	/**
	 * Builds on showInfoDialog, makes the dialog impossible to cancel, and replaces the default
	 * "no" listener with a tutorial stepper. Its layout and the four clue icons are looked up on
	 * the activity's layout, not on the dialog; only tutorialImage comes from the dialog.
	 */
	void showIntroDialog() {
		showInfoDialog();
		dialog.setCancelable(false);
		dialogMessageText.setText("دراین قسمت کلمات ، ترکیبی هستند مثل کلمه «خط کش» و میتوانید ابتدا کلمه اول یا کلمه دوم را به انتخاب خودتون پیدا کنید ");
		final Animation introAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.extrayoyo2);
		final Animation clueAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.extrayoyo4);
		final Animation messageAnimation = AnimationUtils
				.loadAnimation(getApplicationContext(), R.anim.extrayoyo4);
		// Found with the activity's findViewById, so this is a view of the game screen, not of the
		// dialog.
		final RelativeLayout dialogLayout = (RelativeLayout) findViewById(R.id.dLayout);
		final ImageView firstWordIcon = (ImageView) findViewById(R.id.wordClue1);
		final ImageView secondWordIcon = (ImageView) findViewById(R.id.wordClue2);
		final ImageView thirdWordIcon = (ImageView) findViewById(R.id.wordClue3);
		final ImageView fourWordIcon = (ImageView) findViewById(R.id.wordClue4);
		tutorialImage = (ImageView) dialog
				.findViewById(R.id.infoIcon);

		// Only "no" is visible. Its sixth press closes the dialog and starts the timer.
		noButton.setVisibility(View.VISIBLE);
		yesButton.setVisibility(View.INVISIBLE);

		// The icons' layout params are passed, together with the views, to the tutorial listener.
		final RelativeLayout.LayoutParams firstWordIconParams = (RelativeLayout.LayoutParams) firstWordIcon
				.getLayoutParams();
		final RelativeLayout.LayoutParams secondWordIconParams = (RelativeLayout.LayoutParams) secondWordIcon
				.getLayoutParams();
		final RelativeLayout.LayoutParams thirdWordIconParams = (RelativeLayout.LayoutParams) thirdWordIcon
				.getLayoutParams();
		final RelativeLayout.LayoutParams fourWordIconParams = (RelativeLayout.LayoutParams) fourWordIcon
				.getLayoutParams();

		// Each press of the "no" button walks the tutorial one step
		noButton.setOnClickListener(new GwtTutorialListener(this, introAnimation, messageAnimation,
				firstWordIcon, clueAnimation, firstWordIconParams, dialogLayout, secondWordIcon,
				thirdWordIcon, thirdWordIconParams, fourWordIcon, fourWordIconParams));

	}

	/**
	 * Looks up a fully qualified class name by reflection and passes order under "checklvl2", the
	 * same extra onCreate reads as the level index. It finishes this activity before starting the
	 * new one, so this screen does not stay on the back stack.
	 */
	void startActivityByName(String name, int order) {
		Class<?> cls = null;
		if (name != null) {
			try {
				cls = Class.forName(name);
			} catch (ClassNotFoundException e) {

				e.printStackTrace();
			}
		}
		// If the name is null or the lookup failed, cls is still null when it reaches this line.
		Intent intent = new Intent(this, cls);
		intent.putExtra("checklvl2", order);
		finish();
		startActivity(intent);
	}

	/**
	 * Acts only at the exact tap counts 17, 35, 55 and 70 since the last reset; any other count
	 * does nothing. At those counts it restyles and zooms both hint buttons and plays a click.
	 */
	void showLevelTransition() {
		if (typedLetters == 17 || typedLetters == 35 || typedLetters == 55
				|| typedLetters == 70) {
			Animation levelUpAnimation = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.custom_zoomout);
			leftButton.setBackgroundResource(R.drawable.graybutton);
			rightButton.setBackgroundResource(R.drawable.circlebutton4b);

			// GwtResetHintButtonsRunnable is posted to run 3 seconds after the restyle.
			new Handler().postDelayed(new GwtResetHintButtonsRunnable(this), 3 * 1000);
			leftButton.startAnimation(levelUpAnimation);
			rightButton.startAnimation(levelUpAnimation);
			soundManager.playSound(soundManager.clickSound);
		}
	}
	/**
	 * Called after input changes. It handles at most one solve per call, then checks whether the
	 * level is complete.
	 */
	public void checkAnswer() {

		// This outer test is the negation of "first part still open, currently targeted, and typed
		// exactly". So the else branch handles a first-part solve, and this branch acts only when
		// the second part is targeted, still open and typed exactly. Any other text leaves the
		// state untouched.
		if (targetingSecondWord || firstWordSolved || !wordPairs[levelIndex][0].equals(inputField.getText().toString())) {
			if (targetingSecondWord && !secondWordSolved	&& wordPairs[levelIndex][1].equals(inputField.getText().toString())) {
				// Only the first part is left, so the input is capped at its length.
				inputField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						wordPairs[levelIndex][0].length()) });
				// Hides every tile past the first part's length. Example: with parts of 3 and 4
				// letters, wordLength is 7, and backIndex runs 6, 5, 4, 3, stopping at 2, so tiles
				// 0 to 2 stay.
				int backIndex = wordLength - 1;
				while (backIndex > wordPairs[levelIndex][0].length() - 1) {
					letterButtons[backIndex].setVisibility(View.INVISIBLE);
					backIndex--;
				}
				// The shake and the swap of hint highlight happen only while the first part is
				// still open; if it is already solved, the level ends below.
				if (!firstWordSolved) {
					for (int j = 0; j < wordPairs[levelIndex][0].length(); j++) {
						letterButtons[j].setAnimation(shakeAnimation);
					}
					shakeAnimation.start();
					secondWordText.setEnabled(false);
					secondWordHint.clearAnimation();
					firstWordHint.startAnimation(fadeAnimation);

				}
				// A fresh shuffle of the remaining part is written onto the first tiles.
				scrambledLetters = shuffle(wordPairs[levelIndex][0]);
				for (int i = 0; i < wordPairs[levelIndex][0].length(); i++) {
					char scrambledCharacter = scrambledLetters.charAt(i);
					letterButtons[i].setText(Character
							.toString(scrambledCharacter));
				}
				secondWordSolved = true;
				targetingSecondWord = false;

				// Time bonus example: an elapsedTime of 450 falls into the second band, so it sets
				// the flag and adds 10 points; 650 adds nothing and leaves the flag false.
				if (elapsedTime < 300) {
					secondWordBonus = true;
					points += 30;
				} else if (elapsedTime >= 300 && elapsedTime < 600) {
					secondWordBonus = true;
					points += 10;
				}
				inputField.setText("");
				secondWordText.setText(wordPairs[levelIndex][1]);
				typedLetters = 0;

				letterAnimation = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.custom_zoomin);
				secondWordText.startAnimation(letterAnimation);
				// Persists the new solved and bonus flags, so a pause right after this solve
				// restores it.
				saveState();
			}

		} else {
			// Mirror of the branch above. Now only the second part is left, so the input is capped
			// at its length.
			inputField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					wordPairs[levelIndex][1].length()) });
			// Example: with wordLength 7 and a second part of 4 letters, tiles 6, 5 and 4 are
			// hidden and tiles 0 to 3 stay.
			int backIndex = wordLength - 1;
			while (backIndex > wordPairs[levelIndex][1].length() - 1) {
				letterButtons[backIndex].setVisibility(View.INVISIBLE);
				backIndex--;
			}
			// The shake and the hint swap happen only while the second part is still open.
			if (!secondWordSolved) {
				for (int i = 0; i < wordPairs[levelIndex][1].length(); i++) {
					letterButtons[i].setAnimation(shakeAnimation);
				}
				shakeAnimation.start();
				firstWordText.setEnabled(false);
				firstWordHint.clearAnimation();
				secondWordHint.startAnimation(fadeAnimation);
			}
			// The tiles that are still visible get a fresh shuffle of the second part.
			scrambledLetters = shuffle(wordPairs[levelIndex][1]);
			for (int i = 0; i < wordPairs[levelIndex][1].length(); i++) {
				char scrambledCharacter = scrambledLetters.charAt(i);
				letterButtons[i].setText(Character
						.toString(scrambledCharacter));
			}
			// Setting targetingSecondWord here sends the next typed text to the second-part check.
			firstWordSolved = true;
			targetingSecondWord = true;
			if (elapsedTime < 300) {
				firstWordBonus = true;
				points += 30;
			} else if (elapsedTime >= 300 && elapsedTime < 600) {
				firstWordBonus = true;
				points += 10;
			}
			inputField.setText("");
			firstWordText.setText(wordPairs[levelIndex][0]);
			typedLetters = 0;
			letterAnimation = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.custom_zoomin);
			firstWordText.startAnimation(letterAnimation);
			saveState();
		}
		// Runs on the same call that solves the last open part, whichever order the parts were
		// solved in.
		if (firstWordSolved && secondWordSolved) {
			if (levelIndex == 25) {
				Toast.makeText(getApplicationContext(),
						"دوست داری بازی آپدیت شه نظر پنج ستاره یادت نره!! ",
						Toast.LENGTH_LONG).show();
			}
			// The timer and the music stop when the level ends; the player then waits on the
			// reward dialog.
			if (timerRunning) {
				timer.cancel();
				timerRunning = false;
			}
			if (bgmPlayer != null) {
				bgmPlayer.release();
				bgmPlayer = null;
			}
			// Cleared before saveState, so the saved answers are stored as empty.
			savedFirstAnswer = "";
			savedSecondAnswer = "";
			soundManager.playSound(soundManager.endSound);
			// Disables and hides all ten tiles, not only the ones in use.
			for (int i = 0; i < letterButtons.length; i++) {
				letterButtons[i].setEnabled(false);
				letterButtons[i].setVisibility(View.INVISIBLE);
			}
			// Index 99 ends the game with the win dialog. Both dialog methods must run before the
			// setText calls that follow, because they assign rewardText and the bonus text views
			// to the new dialog.
			if (levelIndex == 99) {
				showWinDialog();
				coins += 20;
				points += 10;
				rewardText.setText("20+    سکه");
				levelWon = true;
			} else {

				showLevelDialog();

				// Level reward: 10 base coins plus 5 for each time bonus. Example: both bonuses
				// give 20 coins, one gives 15 and none gives 10. On top of the per-part points,
				// the level adds another 10.
				if (firstWordBonus) {
					firstWordBonusText.setText("5+ سکه زمان کلمه اول");
					coins += 5;
				} else {
					firstWordBonusText.setText("0+ سکه زمان کلمه اول");
				}
				if (secondWordBonus) {
					secondWordBonusText.setText("5+ سکه زمان کلمه دوم");
					coins += 5;
				} else {
					secondWordBonusText.setText("0+ سکه زمان کلمه دوم");
				}
				points += 10;
				coins += 10;
				rewardText.setText("10+    سکه");
			}
			hasNewScore = false;
			scoreText.setText(String.valueOf(coins));
			// Example: finishing levelIndex 4, shown as level 5, sets lastLevel to 6, the
			// one-based number of the next level. On the last index of wordPairs, lastLevel is
			// left as it was.
			if (levelIndex != wordPairs.length - 1) {
				lastLevel = levelIndex + 2;
			}
			System.out.println("Gw0------" + lastLevel);
			// Order matters here. saveState writes lastLevel and this level's win flag, then
			// clearTempPrefs deletes the per-level keys, some of which saveState has just written.
			// This leaves only the level-independent ones.
			saveState();
			clearTempPrefs();
		}
	}

	/**
	 * Resets the tiles 150 ms after every full word's worth of taps. Example: for a
	 * 3-letter word it fires on the 3rd, 6th, and so on tap since the last solve.
	 */
	void delayLetterFeedback() {
		// A count of 0 also passes the modulo test, so the reset is posted whenever this runs
		// right after a solve.
		if (!targetingSecondWord
				&& typedLetters % wordPairs[levelIndex][0].length() == 0) {
			new Handler().postDelayed(new GwtResetLettersRunnable(this), 150);
		} else if (targetingSecondWord
				&& typedLetters % wordPairs[levelIndex][1].length() == 0) {
			new Handler().postDelayed(new GwtResetLettersAltRunnable(this), 150);
		}
	}

	/**
	 * Not cancelable. Closing it finishes this activity and opens Ach.
	 */
	void showWinDialog() {
		// Each call builds a new Dialog and points rewardText at it; checkAnswer fills the reward
		// text after this returns.
		soundManager.playSound(soundManager.coinSound);

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_layout);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		// With FLAG_DIM_BEHIND cleared, the game screen behind the dialog is not darkened.
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		rewardText = (TextView) dialog.findViewById(R.id.dialogReward);
		rewardText.setTypeface(typeface);
		RelativeLayout dialogLayout = (RelativeLayout) dialog
				.findViewById(R.id.dialogLayout);
		dialogSlideAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.dialog_slide);
		dialogLayout.startAnimation(dialogSlideAnimation);

		ImageView winImage = (ImageView) dialog.findViewById(R.id.winImage);
		winImage.setImageResource(R.drawable.star);
		ImageView dialogIcon = (ImageView) dialog.findViewById(R.id.dialogIcon);
		dialogIcon.setVisibility(View.INVISIBLE);
		winImageAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein);
		winImage.startAnimation(winImageAnimation);

		closeButton = (Button) dialog.findViewById(R.id.closeButton);

		closeButton.setOnClickListener(new GwtExitToAchievementsListener(this));
		dialog.show();
	}

	/**
	 * Builds the level-complete dialog. It cannot be cancelled, so the player leaves only through
	 * its two buttons. It assigns rewardText and both bonus text views, which checkAnswer fills in
	 * after this returns.
	 */
	void showLevelDialog() {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_layout2);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		// Each call rebinds these fields to the new dialog's views.
		rewardText = (TextView) dialog.findViewById(R.id.dialogReward);
		rewardText.setTypeface(typeface);
		firstWordBonusText = (TextView) dialog.findViewById(R.id.bonus1);
		firstWordBonusText.setTypeface(typeface);
		secondWordBonusText = (TextView) dialog.findViewById(R.id.bonus2);
		secondWordBonusText.setTypeface(typeface);

		RelativeLayout dialogLayout = (RelativeLayout) dialog
				.findViewById(R.id.dialogLayout);
		dialogSlideAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.dialog_slide);
		dialogLayout.startAnimation(dialogSlideAnimation);

		ImageView dialogIcon = (ImageView) dialog.findViewById(R.id.dialogIcon);
		dialogImageAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.rotate);
		dialogIcon.startAnimation(dialogImageAnimation);

		dialogLeftButton = (Button) dialog.findViewById(R.id.leftButton);
		closeButton = (Button) dialog.findViewById(R.id.closeButton);

		// The left button goes on through GwtNextLevelListener, and the close button goes through
		// GwtExitGameListener.
		dialogLeftButton.setOnClickListener(new GwtNextLevelListener(this));

		closeButton.setOnClickListener(new GwtExitGameListener(this));
		dialog.show();
	}

	/**
	 * By default "yes" only dismisses the dialog and "no" leaves for Intro. Callers may
	 * replace these listeners after this returns.
	 */
	void showInfoDialog() {
		// Each call makes a new Dialog and rebinds dialogMessageText, yesButton and noButton to
		// it, so these fields always refer to the latest info dialog. Unlike the reward dialogs,
		// this one stays cancelable unless the caller changes it.
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.infodialog_layout2);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		dialogMessageText = (TextView) dialog.findViewById(R.id.infoText);
		dialogMessageText.setTypeface(typeface);
		TextView messageTitle = (TextView) dialog.findViewById(R.id.infoTitle);
		messageTitle.setTypeface(typeface);
		yesButton = (Button) dialog.findViewById(R.id.yesButton);
		noButton = (Button) dialog.findViewById(R.id.noButton);

		// showIntroDialog replaces the "no" listener after this, but the "yes" listener keeps this
		// one.
		yesButton.setOnClickListener(new GwtDismissDialogListener(this));
		noButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				finish();
				startActivity(new Intent(getApplicationContext(),
						Intro.class));
			}
		});
		dialog.show();
	}

	/**
	 * Starts the looping music and a new Timer whose task first runs after 1000 ms, then every 100
	 * ms. onPause cancels the old timer first, so a call from onResume still leaves one timer
	 * running.
	 */
	void startBackgroundTimer() {
		timerRunning = true;
		// The player is created only when none exists; onPause and level completion release it and
		// set it to null, so the next call makes a new one.
		if (bgmPlayer == null) {
			bgmPlayer = MediaPlayer.create(this, R.raw.bkmusic);
			bgmPlayer.start();
			bgmPlayer.setLooping(true);
		}
		// A new Timer is needed, because a cancelled java.util.Timer throws if asked to schedule
		// again.
		timer = new Timer();
		timer.scheduleAtFixedRate(new GwtTimerTask(this), 1000, 100);

	}

	/**
	 * Writes the score and time keys on every pause. clearTempPrefs never removes these keys, so
	 * they carry over from level to level. commit writes synchronously before returning.
	 */
	void savePoints() {
		SharedPreferences.Editor pointsSaver = getSharedPreferences("prefkkk",
				MODE_PRIVATE).edit();
		pointsSaver.putInt("cstor", coins);
		pointsSaver.putInt("scstor", points);
		pointsSaver.putBoolean("sabastore", hasNewScore);
		pointsSaver.putInt("sanstorett", elapsedTime);
		pointsSaver.commit();
	}

	/**
	 * Writes per-level progress to the same preferences file that savePoints uses. checkAnswer
	 * calls it after each solve.
	 */
	void saveState() {
		SharedPreferences.Editor editor = getSharedPreferences("prefkkk",
				MODE_PRIVATE).edit();
		editor.putInt("lstorett", lastLevel);
		editor.putInt("clickstorett", clickStep);
		editor.putInt("clickstorett2", clickStep2);
		// The key carries levelIndex, so each level has its own win flag; for example, levelIndex
		// 4 writes "winstortt4".
		editor.putBoolean("winstortt" + levelIndex, levelWon);
		editor.putBoolean("fahmstorett", introShown);
		editor.putBoolean("firsttt", firstWordSolved);
		editor.putBoolean("firsttt2", secondWordSolved);
		editor.putBoolean("gettt", firstWordBonus);
		editor.putBoolean("gettt2", secondWordBonus);
		editor.putString("jastortt", savedFirstAnswer);
		editor.putString("jastortt2", savedSecondAnswer);
		editor.commit();
	}

	/**
	 * Each read falls back to the field's current value. On a first run the initializers therefore
	 * survive: lastLevel, clickStep and clickStep2 stay 1, numbers 0, flags false and strings
	 * null. hasNewScore and the win flags are written but not read back here.
	 */
	void restoreState() {
		SharedPreferences prefs = getSharedPreferences("prefkkk",
				MODE_PRIVATE);
		lastLevel = prefs.getInt("lstorett", lastLevel);
		elapsedTime = prefs.getInt("sanstorett", elapsedTime);
		coins = prefs.getInt("cstor", coins);
		points = prefs.getInt("scstor", points);
		introShown = prefs.getBoolean("fahmstorett", introShown);
		clickStep = prefs.getInt("clickstorett", clickStep);
		clickStep2 = prefs.getInt("clickstorett2", clickStep2);
		firstWordSolved = prefs.getBoolean("firsttt", firstWordSolved);
		secondWordSolved = prefs.getBoolean("firsttt2", secondWordSolved);
		firstWordBonus = prefs.getBoolean("gettt", firstWordBonus);
		secondWordBonus = prefs.getBoolean("gettt2", secondWordBonus);
		savedFirstAnswer = prefs.getString("jastortt", savedFirstAnswer);
		savedSecondAnswer = prefs.getString("jastortt2", savedSecondAnswer);
	}

	/**
	 * Removes the per-level keys, so the next level starts with both parts open, no bonuses and no
	 * saved answers. lstorett, fahmstorett, the win flags and the savePoints keys stay.
	 */
	void clearTempPrefs() {
		SharedPreferences prefs = getSharedPreferences("prefkkk",
				MODE_PRIVATE);
		SharedPreferences.Editor writer = prefs.edit();
		// Each removal is queued on one editor, and all of them are applied together by the single
		// commit at the end.
		if (prefs.contains("firsttt")) {
			writer.remove("firsttt");
		}
		if (prefs.contains("firsttt2")) {
			writer.remove("firsttt2");
		}
		if (prefs.contains("jastortt")) {
			writer.remove("jastortt");
		}
		if (prefs.contains("jastortt2")) {
			writer.remove("jastortt2");
		}
		if (prefs.contains("clickstorett")) {
			writer.remove("clickstorett");
		}
		if (prefs.contains("clickstorett2")) {
			writer.remove("clickstorett2");
		}
		if (prefs.contains("gettt")) {
			writer.remove("gettt");
		}
		if (prefs.contains("gettt2")) {
			writer.remove("gettt2");
		}
		writer.commit();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must hold the btn_1 to btn_10 ids, the hint buttons and the answer views
		// looked up below.
		setContentView(R.layout.activity_word_game2);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		typeface = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		timeProgressBar = (ProgressBar) findViewById(R.id.timeBar);
		levelProgressBar = (ProgressBar) findViewById(R.id.levelBar);
		// The launching intent must carry an int extra "checklvl2" with the zero-based level
		// index; startActivityByName supplies it under that key.
		levelIndex = getIntent().getExtras().getInt("checklvl2");
		// levelIndex also drives the level bar: index 0 sets it to 45.
		levelProgressBar.setProgress(levelIndex + 45);
		inputField = (TextView) findViewById(R.id.input);
		subjectText = (TextView) findViewById(R.id.levelTitle);
		levelNumberText = (TextView) findViewById(R.id.levelNum);
		levelNumberText.setText(String.valueOf(levelIndex + 1));
		subjectText.setText(subjectNames[levelIndex]);
		scoreText = (TextView) findViewById(R.id.scoreText);
		levelLabel = (TextView) findViewById(R.id.levelText);
		extraText = (TextView) findViewById(R.id.extraText);
		firstWordText = (TextView) findViewById(R.id.firstAnswer);
		secondWordText = (TextView) findViewById(R.id.secondAnswer);
		firstWordHint = (TextView) findViewById(R.id.hint1);
		secondWordHint = (TextView) findViewById(R.id.hint2);
		// The hints and the subject are read at levelIndex, so an index past the end of these
		// arrays throws here.
		firstWordHint.setText(wordHints[levelIndex][0]);
		secondWordHint.setText(wordHints[levelIndex][1]);
		inputField.setTypeface(typeface);
		subjectText.setTypeface(typeface);
		levelNumberText.setTypeface(typeface);
		scoreText.setTypeface(typeface);
		hintImage = (ImageView) findViewById(R.id.hintImage);
		coinsPanel = findViewById(R.id.coinsPanel);
		coinsPanel.setOnClickListener(new GwtShopListener(this));
		timeView = findViewById(R.id.timeView);
		recipeView = findViewById(R.id.recipeView);
		recipeView.setOnClickListener(new GwtOpenAchievementsListener(this));
		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.shake);
		fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade_out);

		// Tapping the coin count opens a share chooser with a plain-text message.
		scoreText.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				Intent shareIntent = new Intent(Intent.ACTION_SEND);

				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT,
						"بازی واگویه رو برو دانلود کن http://share.example/j  ");

				startActivity(Intent.createChooser(shareIntent, "با دوستات به اشتراک بذار   "));


			}
		});

		// Before the tutorial is marked done, this shows the first part as a hint made of its
		// first letter plus the rest, which together give the whole word. It also sets
		// targetingSecondWord. Afterwards it only fades the hint of the targeted part and sets a
		// message in the latest info dialog.
		hintImage.setOnClickListener(new OnClickListener() {

			public void onClick(View view) {
				// dialogMessageText refers to whatever info dialog was built last, and this branch
				// writes to it.
				if (!introShown) {
					firstWordHint.startAnimation(fadeAnimation);
					firstWordText
							.setHint(wordPairs[levelIndex][0].substring(0, 1)
									+ wordPairs[levelIndex][0].substring(1));

					dialogMessageText.setText("");
					soundManager.playSound(soundManager.hintSound);
					scoreText.setText("0");
					targetingSecondWord = true;
					secondWordHint.startAnimation(fadeAnimation);
				} else {

					// Any exception in this branch is caught and dropped, so a tap here never
					// stops the activity.
					try {
						if (!targetingSecondWord) {
							firstWordHint.startAnimation(fadeAnimation);
						} else {
							secondWordHint.startAnimation(fadeAnimation);
						}
						dialogMessageText.setText("لطفاً برای کلمه بعدی  فعال کنید ");
						soundManager.playSound(soundManager.hintSound);

					} catch (Exception ignored) {
					}
				}
			}
		});

		// showLevelTransition restyles these two hint buttons and zooms them at certain tap
		// counts.
		leftButton = (Button) findViewById(R.id.leftRed);

		leftButton.setOnClickListener(new GwtHintLetterListener(this));

		rightButton = (Button) findViewById(R.id.rightRed);

		rightButton.setOnClickListener(new GwtHintWordListener(this));

		// Filled in the same order as the btn_N names that the reflection loop below looks up, so
		// letterButtons[i] and btn_(i+1) are the same view.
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

		firstWordText.setOnClickListener(new GwtFirstWordListener(this));

		secondWordText.setOnClickListener(new GwtSecondWordListener(this));

		// Example: parts of 3 and 4 letters give wordLength 7, so btn_1 to btn_7 are set up and
		// shown.
		wordLength = wordPairs[levelIndex][0].length()
				+ wordPairs[levelIndex][1].length();
		// Shuffling the two parts together mixes both words' letters across the tiles at the
		// start.
		scrambledLetters = shuffle(wordPairs[levelIndex][0]
				+ wordPairs[levelIndex][1]);
		// Letter buttons are looked up by their resource names btn_1, btn_2, ...
		buttonIndex = 0;
		while (buttonIndex < wordLength) {
			try {
				// The id is found by field name, so a missing btn_N field throws
				// NoSuchFieldException, which is caught below.
				idClass = R.id.class;
				buttonIdField = idClass.getField("btn_"
						+ (buttonIndex + 1));
				// R.id fields are static, and Field.getInt ignores its object argument for static
				// fields, so the value passed has no effect.
				buttonId = buttonIdField.getInt(R.drawable.ladder);
				final Button cBtn = (Button) findViewById(buttonId);
				cBtn.setText(Character.toString(scrambledLetters.charAt(buttonIndex)));
				cBtn.setTypeface(typeface);
				cBtn.setVisibility(View.VISIBLE);
				checkAnswer();

				// Each tile appends its letter once and is used up until the tiles are reset. The
				// feedback and the answer check then run on the new text.
				cBtn.setOnClickListener(new GwtLetterButtonListener(this, cBtn));
			} catch (NoSuchFieldException nsfe) {
				nsfe.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			// The counter moves on outside the try, so a failed lookup still moves to the next
			// tile.
			buttonIndex++;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		savePoints();
		// Cancelling here stops the time count while the screen is away.
		if (timerRunning) {
			timer.cancel();
			timerRunning = false;
		}
		// The sound manager is released on every pause; loadSounds at the end of onResume loads it
		// again.
		soundManager.release();

		if (bgmPlayer != null) {
			bgmPlayer.release();
			bgmPlayer = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// restoreState must run first, because every branch below reads the restored flags and
		// answers.
		restoreState();
		// When the tutorial has not been shown, the timer is not started here.
		if (!introShown) {

			showIntroDialog();

		} else if (elapsedTime > 0) {
			// Time recorded from an earlier session is not reset: the bar is drawn at that value
			// and, while the level is still in play, the timer goes on counting from it.
			timeProgressBar.setProgress(elapsedTime);
			if (!(firstWordSolved && secondWordSolved))
				startBackgroundTimer();
		} else {
			startBackgroundTimer();
		}
		// The coin count shown is the restored one.
		scoreText.setText(String.valueOf(coins));
		// Rebuilds a level whose first part was already solved. The tiles get a fresh shuffle of
		// the second part and the extra tiles are hidden, as in checkAnswer's first-solve branch
		// but with no scoring.
		if (firstWordSolved) {
			inputField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					wordPairs[levelIndex][1].length()) });
			firstWordText.setText(wordPairs[levelIndex][0]);
			secondWordText.setText(savedSecondAnswer);
			firstWordText.setEnabled(false);
			secondWordHint.startAnimation(fadeAnimation);
			targetingSecondWord = true;
			// Example: with wordLength 7 and a second part of 4 letters, tiles 6, 5 and 4 are
			// hidden.
			int backIndex = wordLength - 1;
			while (backIndex > wordPairs[levelIndex][1].length() - 1) {
				letterButtons[backIndex].setVisibility(View.INVISIBLE);
				backIndex--;
			}
			scrambledLetters = shuffle(wordPairs[levelIndex][1]);
			for (int i = 0; i < wordPairs[levelIndex][1].length(); i++) {
				char scrambledCharacter = scrambledLetters.charAt(i);
				letterButtons[i].setText(Character
						.toString(scrambledCharacter));
			}
		} else if (secondWordSolved) {
			inputField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					wordPairs[levelIndex][0].length()) });
			firstWordText.setText(savedFirstAnswer);
			secondWordText.setText(wordPairs[levelIndex][1]);
			secondWordText.setEnabled(false);
			firstWordHint.startAnimation(fadeAnimation);
			targetingSecondWord = false;
			int backIndex = wordLength - 1;
			while (backIndex > wordPairs[levelIndex][0].length() - 1) {
				letterButtons[backIndex].setVisibility(View.INVISIBLE);
				backIndex--;
			}
			scrambledLetters = shuffle(wordPairs[levelIndex][0]);
			for (int i = 0; i < wordPairs[levelIndex][0].length(); i++) {
				char scrambledCharacter = scrambledLetters.charAt(i);
				letterButtons[i].setText(Character
						.toString(scrambledCharacter));
			}
		} else {
			firstWordHint.startAnimation(fadeAnimation);
			firstWordText.setText(savedFirstAnswer);
			secondWordText.setText(savedSecondAnswer);
		}
		// Sounds are loaded last, after onPause released them.
		soundManager.loadSounds(this);
	}
}
