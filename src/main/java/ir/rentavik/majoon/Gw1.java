/*
 * Runs one level of a two-phase letter puzzle. onCreate reads the level index from the "checklvl"
 * extra, fills seven letter buttons from that level's row and wires each button's click handler,
 * which appends the tapped letter to inputText and calls checkAnswer. checkAnswer moves from the
 * three-letter word to the five-letter word; on the second word it awards coins, records progress
 * and opens the level or final dialog. Progress lives in the private SharedPreferences file
 * "prefkkk": keys suffixed with the level index hold the phase, click count, typed letters and win
 * flag, while global keys hold coins, the furthest level and the message flag. onResume restores
 * this state and rebuilds the current phase's layout, and onPause writes the coins and releases
 * the sound manager.
 */
package ir.rentavik.majoon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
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

/**
 * Level screen with two phases per level. With firstWordSolved false the player spells the
 * three-letter word from seven buttons. With firstWordSolved true the player spells the five-letter
 * word from buttons 0 to 4.
 */
public class Gw1 extends Activity {

	/**
	 * Asks the package manager for the package's info; a NameNotFoundException means the package
	 * is absent, so the result is true only when the lookup returns normally.
	 */
	private boolean isPackageInstalled(String packageName) {
		PackageManager pm = this.getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * Loaded once in onCreate and applied to the level views and to each dialog's text views as
	 * each dialog is built.
	 */
	Typeface typeface;

	Animation buttonAnimation;
	/**
	 * textAnimation and imageAnimation stay null until checkAnswer loads them at the phase switch;
	 * checkAnswer's second branch tests them for null before clearing.
	 */
	Animation textAnimation, imageAnimation, fadeInAnimation, dialogLayoutAnimation, dialogImageAnimation, anim10;

	TextView firstWordText, levelNumberText, inputText, hintText, tv5;
	TextView secondWordText, rewardText;
	TextView dialogMessageText;
	TextView coinText;

	ImageView aboutImage, levelImage;

	/**
	 * Index into the 50-row tables, from 0 to 49, read from the "checklvl" extra; the screen shows
	 * it plus 51.
	 */
	int level;
	/**
	 * Taps made in the current phase, plus one. It restarts at 1 at the phase switch and wraps to
	 * 1 after passing 8 in the three-letter phase or 6 in the five-letter phase; it is saved per
	 * level under "clickstore1" + level.
	 */
	int clickCount = 1;
	/**
	 * Furthest unlocked level, stored under the global key "lstore1"; a first win sets it to level
	 * + 2 unless level is 49.
	 */
	int lastLevel = 1;

	Button dialogOkButton, dialogMenuButton;
	Button btnMenu, btnNext;

	/**
	 * Shared by the message, level, final and about dialogs; each builder overwrites it, and the
	 * click handlers dismiss whichever dialog it holds at the moment of the tap.
	 */
	Dialog dialog;
	/**
	 * Only the most recent promo dialog is kept; its close listener dismisses whatever promo holds
	 * when tapped.
	 */
	Dialog promo;

	/**
	 * Taps since this activity instance started or since the five-letter phase began. It drives
	 * animateButtons at 17, 35, 55 and 70, showEndMessage at 7, and flashButtons on every third or
	 * fifth tap. It is not saved.
	 */
	int counter = 0;

	/**
	 * True once this level's five-letter word has been solved. It is kept under "winstor1" +
	 * level, which clearLevelState does not remove, so later wins of the same level add no coins.
	 */
	boolean win;

	/**
	 * Phase flag, saved under "first1" + level. It chooses which column of words is checked, which
	 * letters the buttons show, the length filter on inputText and the click limits.
	 */
	boolean firstWordSolved;

	/**
	 * Coin total, saved under the global key "cstor" and shown in coinText; each first win of a
	 * level adds 10.
	 */
	int sabt;
	Soundm soundManager = new Soundm();

	/**
	 * Stored under the global key "sabastore", so one flag is shared by all levels rather than
	 * kept per level.
	 */
	boolean messageShown;

	Button topMenuButton, topLevelsButton;
	/**
	 * Letters tapped in the five-letter phase, saved under "jastor1" + level and reset to an empty
	 * string at the phase switch and on each solve.
	 */
	String jawab;

	/**
	 * Reflection state for the button lookup loop in onCreate; buttonIndex is that loop's own
	 * variable, so after onCreate it holds 7.
	 */
	Class<?> idClass;
	Field idField;
	int buttonIndex;
	int buttonId;

	/**
	 * Fifty rows of seven letters, one row per level; onCreate puts letters[level][i] on button i
	 * for the three-letter phase.
	 */
	String letters[][] = new String[][] { { "ز", "د", "چ", "غ", "و", "ی", "ث" },
			{ "ج", "د", "ر", "و", "ک", "ل", "ص" },

			{ "س", "م", "ف", "غ", "خ", "ر", "ث" },
			{ "م", "ج", "ق", "ک", "د", "ل", "ظ" },
			{ "و", "ت", "ر", "خ", "س", "چ", "ص" },
			{ "ل", "م", "ب", "ت", "ج", "ز", "ر" },
			{ "ا", "ک", "ب", "د", "ر", "خ", "ز" },
			{ "ش", "م", "ت", "و", "گ", "ج", "ل" },
			{ "و", "ذ", "ا", "ر", "ه", "ت", "ل" },
			{ "د", "ص", "ا", "م", "خ", "ر", "ی" },
			{ "ب", "ش", "ر", "ک", "ت", "ل", "ذ" },

			{ "و", "د", "ب", "ی", "س", "ت", "ژ" },
			{ "س", "م", "ب", "ش", "گ", "چ", "ط" },

			{ "ع", "ظ", "و", "ل", "پ", "س", "ش" },
			{ "و", "ج", "ب", "غ", "ش", "ز", "ک" },
			{ "ی", "گ", "ف", "ن", "خ", "د", "ب" },
			{ "م", "چ", "ن", "ر", "ی", "ت", "ش" },
			{ "ت", "ل", "چ", "ی", "ا", "پ", "ث" },
			{ "گ", "ن", "ل", "ش", "ف", "ا", "پ" },
			{ "ب", "ا", "ق", "چ", "ی", "س", "گ" },
			{ "گ", "ر", "ج", "ش", "ت", "م", "ک" },
			{ "ل", "ت", "گ", "ف", "ش", "ق", "پ" },
			{ "ع", "ش", "ا", "و", "ت", "ض", "ص" },
			{ "ا", "ض", "ط", "ث", "ذ", "س", "ب" },
			{ "خ", "ک", "پ", "ش", "ه", "ض", "و" },
			{ "چ", "د", "و", "ه", "ک", "ر", "ق" },
			{ "ا", "پ", "ن", "ک", "ج", "و", "ذ" },
			{ "گ", "ف", "د", "ر", "ل", "ش", "ح" },
			{ "ه", "گ", "ت", "ر", "ط", "س", "ک" },
			{ "ر", "ج", "ت", "م", "ل", "ن", "خ" },
			{ "ژ", "ط", "س", "ق", "م", "ل", "ی" },
			{ "ب", "و", "س", "گ", "م", "ش", "ض" },
			{ "س", "ن", "ق", "گ", "ز", "ا", "چ" },
			{ "ض", "س", "ب", "ژ", "ق", "ک", "ی" },
			{ "ف", "س", "م", "ش", "ن", "ی", "ز" },
			{ "چ", "ب", "ر", "غ", "ت", "س", "ش" },
			{ "و", "د", "ش", "ن", "ک", "ا", "ط" },
			{ "ا", "د", "ر", "م", "ق", "ک", "ص" },
			{ "ف", "د", "ه", "ن", "خ", "ت", "ج" },
			{ "ک", "پ", "ز", "ت", "ا", "غ", "ث" },
			{ "ح", "و", "گ", "ه", "ج", "ا", "ب" },
			{ "ا", "د", "ب", "ج", "ف", "ن", "م" },
			{ "ع", "و", "ق", "ط", "ت", "ر", "پ" },
			{ "ل", "پ", "م", "ی", "ز", "و", "ق" },
			{ "م", "و", "ش", "پ", "چ", "ی", "ف" },
			{ "ق", "ل", "م", "ا", "ی", "و", "پ" },
			{ "م", "گ", "ب", "و", "ص", "ژ", "ل" },
			{ "ی", "ب", "ج", "ن", "ه", "ل", "ط" },
			{ "ر", "ط", "ن", "ا", "م", "د", "ک" },
			{ "ر", "ط", "ز", "و", "ث", "ق", "ب" } };

	/**
	 * Fifty rows of five letters; at the phase switch and on restore, button i for i from 0 to 4
	 * shows secondWordLetters[level][i].
	 */
	String secondWordLetters[][] = new String[][] { { "ه", "س", "ر", "ن", "گ" },
			{ "ن", "ل", "ی", "ق", "د" }, { "ت", "ر", "ک", "ب", "ی" },
			{ "ر", "خ", "ی", "ت", "ا" }, { "ه", "ا", "ی", "و", "ز" },
			{ "و", "د", "ر", "ا", "ی" }, { "ر", "ا", "و", "ه", "ج" },
			{ "د", "ن", "م", "ا", "ش" }, { "ک", "ی", "ن", "ا", "ه" },
			{ "ا", "ح", "ر", "ه", "س" }, { "ی", "ر", "ن", "ج", "خ" },
			{ "ا", "ع", "ت", "م", "ر" }, { "ج", "م", "ا", "ع", "ه" },
			{ "ز", "س", "گ", "ا", "ر" }, { "ا", "ظ", "ت", "ف", "ح" },
			{ "ا", "ه", "ر", "د", "ی" }, { "و", "ن", "ا", "ط", "ف" },
			{ "ن", "ق", "ر", "ت", "ا" }, { "ا", "د", "ز", "ب", "م" },
			{ "ت", "ر", "ح", "ف", "ی" }, { "ی", "ک", "ت", "ا", "ش" },
			{ "ط", "ت", "ل", "ی", "ع" }, { "ت", "س", "م", "ر", "ک" },
			{ "ت", "ه", "ل", "ا", "ی" }, { "و", "ز", "ا", "پ", "ر" },
			{ "ش", "ت", "ا", "ه", "غ" }, { "ن", "گ", "س", "ی", "ن" },
			{ "ط", "ن", "ل", "س", "ا" }, { "ش", "ا", "ه", "و", "ب" },
			{ "س", "ن", "ا", "ب", "ت" }, { "م", "ا", "ق", "ل", "ث" },
			{ "ر", "ث", "ت", "ا", "و" }, { "م", "ا", "د", "ن", "ه" },
			{ "غ", "ه", "ا", "م", "ز" }, { "چ", "م", "ق", "خ", "ا" },
			{ "م", "ت", "ر", "ع", "ی" }, { "و", "ک", "ا", "ت", "د" },
			{ "ه", "ب", "ا", "ل", "ز" }, { "ر", "ش", "ه", "م", "ک" },
			{ "م", "ت", "ط", "ا", "ل" }, { "ت", "س", "ر", "خ", "ا" },
			{ "ق", "م", "ا", "ی", "س" }, { "ز", "ن", "گ", "ش", "ی" },
			{ "ا", "ت", "م", "ح", "ی" }, { "ن", "ی", "گ", "ز", "د" },
			{ "ب", "ا", "ت", "س", "ن" }, { "ج", "ر", "ه", "ب", "ت" },
			{ "خ", "ا", "ذ", "ش", "ر" }, { "ذ", "ق", "ه", "ا", "و" },
			{ "پ", "س", "ل", "ک", "و" } };

	/**
	 * One category label per level, appended to hintText's text in onCreate.
	 */
	String categoryLabels[] = new String[] { " خوراکی:", " شهر:", " جانور:", " خوراکی:",
			" اشیا:", " اشیا:", " رنگ:", " جانور:", " خوراکی:", " کشور:",
			" اشیا:", " اشیا:", " شهر:", " خوراکی:", " جانور:", " اشیا:",
			" اشیا:", " اشیا:", " ورزش:", " جانور:", " شهر:", " اشیا:",
			" اشیا:", " اشیا:", " جانور:", " خوراکی:", " اشیا:", " اشیا:",
			" خوراکی:", " اشیا:", " رنگ:", " جانور:", " شهر:", " خوراکی:",
			" اشیا:", " اشیا:", " شهر:", " اشیا:", " کشور:", " اشیا:",
			" جانور:", " شغل:", " کشور:", " جانور:", " جانور:", " جانور:",
			" اشیا:", " خوراکی:", " جانور:", " اشیا:", };

	/**
	 * Indexes 0 to 4 serve both phases, while 5 and 6 are used only in the three-letter phase and
	 * are hidden afterwards.
	 */
	Button[] letterButtons = new Button[7];

	/**
	 * Fifty pairs: column 0 is the three-letter answer and column 1 the five-letter answer.
	 * checkAnswer compares inputText against them with equals, so the letters and their order must
	 * match exactly.
	 */
	String words[][] = new String[][] {
			{ "دوغ", "گرسنه" }, // 0
			{ "کرج", "قندیل" }, // 1
			{ "مرغ", "تبریک" }, // 2
			{ "کلم", "تاریخ" }, // 3
			{ "چرخ", "زاویه" }, // 4
			{ "تبر", "دیوار" }, // 5
			{ "زرد", "جواهر" }, // 6
			{ "موش", "دشنام" }, // 7
			
			{ "هلو", "کنایه" }, // 8
			{ "مصر", "ساحره" }, // 9
			{ "تشک", "خرجین" }, // 10
			{ "سبد", "عمارت" }, // 11
			{ "طبس", "جامعه" }, // 12
			{ "عسل", "زاگرس" }, // 13
			{ "وزغ", "حفاظت" }, // 14
			{ "دیگ", "دایره" }, // 15
			{ "چتر", "طوفان" }, // 16
			{ "پیچ", "تقارن" }, // 17
			{ "گلف", "بازدم" }, // 18
			{ "اسب", "تفریح" }, // 19
			
			{ "رشت", "شکایت" }, // 20
			{ "قفل", "تعطیل" }, // 21
			{ "عصا", "مترسک" }, // 22
			{ "ضبط", "اتلیه" }, // 23
			{ "پشه", "پرواز" }, // 24
			{ "کره", "اغشته" }, // 25
			{ "ناو", "سنگین" }, // 26
			{ "فرش", "سلطان" }, // 27
			{ "تره", "باهوش" }, // 28
			{ "رخت", "ابستن" }, // 29
			{ "مسی", "مثقال" }, // 30
			{ "مگس", "وراثت" }, // 31

			{ "سقز", "دامنه" }, // 32
			{ "سیب", "مغازه" }, // 33
			{ "سیم", "چخماق" }, // 34
			{ "چسب", "تعمیر" }, // 35
			{ "دنا", "کودتا" }, // 36
			{ "کمد", "زباله" }, // 37
			{ "هند", "کرشمه" }, // 38
			{ "پتک", "تلاطم" }, // 39
			
			{ "گاو", "استخر" }, // 40
			{ "بنا", "مقیاس" }, // 41
			{ "قطر", "گزینش" }, // 42
			{ "یوز", "حمایت" }, // 43
			{ "میش", "زندگی" }, // 44
			{ "وال", "تناسب" }, // 45
			{ "مبل", "تجربه" }, // 46
			{ "بنه", "اذرخش" }, // 47
			{ "کرم", "اذوقه" }, // 48
			{ "طوق", "کپسول" }, // 49

	};

	/**
	 * Called after each tap's counter increment. At counts 17, 35, 55 and 70 it swaps the two top
	 * buttons' backgrounds and pulses them, then posts a Runnable that sets the other pair of
	 * drawables 3000 ms later. Because Handler() binds to the looper of the creating thread, here
	 * the UI thread, the Runnable can touch the views.
	 */
	void animateButtons() {
		if (counter == 17 || counter == 35 || counter == 55 || counter == 70) {
			Animation animAlpha = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.alpha);
			topLevelsButton.setBackgroundResource(R.drawable.btn2);

			topMenuButton.setBackgroundResource(R.drawable.btn4);
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					topMenuButton.setBackgroundResource(R.drawable.btn3);
					topLevelsButton.setBackgroundResource(R.drawable.btn1);
				}
			}, 3000);
			topLevelsButton.startAnimation(animAlpha);
			topMenuButton.startAnimation(animAlpha);
			soundManager.playSound(soundManager.clickSound);
		}
	}

	/**
	 * Builds a cancelable promo dialog. variant 1 picks the first link and image, and any other
	 * value picks the second. Tapping the image starts an ACTION_VIEW intent for the chosen link,
	 * and the close button only dismisses.
	 */
	void showPromoDialog(int variant) {
		promo = new Dialog(Gw1.this);
		promo.requestWindowFeature(Window.FEATURE_NO_TITLE);
		promo.setContentView(R.layout.promo);
		promo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		promo.setCancelable(true);
		Button closeButton = (Button) promo.findViewById(R.id.buttonpromo);
		ImageView promoImage = (ImageView) promo.findViewById(R.id.imgpromo);
		String appUrl;
		if (variant == 1) {
			appUrl = "https://cafebazaar.ir/app/com.example.gameone/?l=fa";
			promoImage.setImageResource(R.drawable.hamsaye);
		} else {
			appUrl = "https://cafebazaar.ir/app/com.example.gametwo/?l=fa";
			promoImage.setImageResource(R.drawable.puzzleword2);
		}
		promoImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse(appUrl);
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(goToMarket);
			}
		});
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				promo.dismiss();
			}
		});
		promo.show();
	}

	/**
	 * Resolves className by reflection and starts it with the level passed as the "checklvl"
	 * extra; the calls shown open Intro with 1 and LevelSelect with 0. finish() only schedules
	 * this activity's end, so the startActivity after it still runs.
	 */
	void openLevelActivity(String className, int level) {
		Class<?> targetClass = null;
		if (className != null) {
			try {
				targetClass = Class.forName(className);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		Intent intent = new Intent(Gw1.this, targetClass);
		intent.putExtra("checklvl", level);

		finish();
		startActivity(intent);
	}

	void showEndMessage() {
		// Shown at most once per visit to one of these levels. messageShown is set here, saved in
		// onPause, and cleared only when a level is solved.
		if ((level == 5 || level == 20 || level == 37 || level == 48)
				&& counter == 7 && !firstWordSolved && !messageShown) {
			// Must run first because it assigns dialog and dialogMessageText, which are used below.
			showMessageDialog();
			// Unlike the level and final dialogs, this one can be closed with the back key.
			dialog.setCancelable(true);
			messageShown = true;
			if (level == 5)
				dialogMessageText.setText("زمستان سختی رو در پیش داریم امیدواریم سلامت از سفر برگردی");
			if (level == 20)
				dialogMessageText.setText("مردم دارند ناامید میشند ...زمان زیادی نداریم");
			if (level == 37)
				dialogMessageText.setText("حاکم بسیار سردر گم شده... با موفقیتت همه رو خوشحال کن");
			if (level == 48)
				dialogMessageText.setText("دشمنان سرزمین ما از ضعف مردم با خبر شدن و سعی میکنند به ما ضربه بزنند");

			soundManager.playSound(soundManager.tickSound);
		}
	}

	/**
	 * Runs after the level-complete dialog on a normal win: level 25 gets promo variant 1, level
	 * 40 gets variant 2, and other levels get none.
	 */
	void maybeShowPromo() {
		if (level == 25) {
			showPromoDialog(1);
		}
		if (level == 40) {
			showPromoDialog(2);
		}
	}

	/**
	 * Called after every appended letter and once per button during onCreate. In the three-letter
	 * phase it compares inputText with words[level][0], and in the five-letter phase with
	 * words[level][1]. A mismatch changes nothing, so a wrong entry stays on screen until a click
	 * limit restarts the level.
	 */
	public void checkAnswer() {

		if (!firstWordSolved && words[level][0].equals(inputText.getText().toString())) {
			// Switches to the five-letter phase. Buttons 0 to 4 get secondWordLetters[level] and
			// buttons 5 and 6 are hidden. letterButtons.length - 2 is 5, the length of each
			// secondWordLetters row.
			inputText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });

			hintText.setText("پنج حرفی رمز:");
			letterButtons[5].setVisibility(View.INVISIBLE);
			letterButtons[6].setVisibility(View.INVISIBLE);

			for (int i = 0; i < letterButtons.length - 2; i++) {
				letterButtons[i].setAnimation(buttonAnimation);
			}
			for (int i = 0; i < letterButtons.length - 2; i++) {
				letterButtons[i].setText(secondWordLetters[level][i]);
				letterButtons[i].setEnabled(true);
			}

			// Set only after the buttons are refilled; saveLevelState below then writes it under
			// "first1" + level.
			firstWordSolved = true;
			inputText.setText("");
			jawab = "";
			firstWordText.setText(words[level][0]);
			// Resetting counter restarts the tap schedule for animateButtons, showEndMessage and
			// flashButtons. Resetting clickCount to 1 makes the five-letter limit count from this
			// point, so the sixth tap triggers the restart.
			counter = 0;
			clickCount = 1;

			buttonAnimation.start();

			levelImage.setImageResource(R.drawable.poprhwn);

			textAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.animation_level_text);

			hintText.startAnimation(textAnimation);
			firstWordText.startAnimation(textAnimation);

			imageAnimation = AnimationUtils
					.loadAnimation(getApplicationContext(), R.anim.zarbe);

			levelImage.startAnimation(imageAnimation);

			// Persists firstWordSolved = true, so reopening the level resumes in the five-letter
			// phase.
			saveLevelState();

		} else if (firstWordSolved && words[level][1].equals(inputText.getText().toString())) {
			// textAnimation and imageAnimation are non-null only if the first word was solved in this
			// activity instance. After a restore from prefs textAnimation is still null, so it is
			// loaded here for secondWordText.
			if (imageAnimation != null) {
				levelImage.clearAnimation();
			}
			if (textAnimation != null) {
				firstWordText.clearAnimation();
				hintText.clearAnimation();
			} else {
				textAnimation = AnimationUtils
						.loadAnimation(getApplicationContext(),
								R.anim.animation_level_text);
			}
			jawab = "";
			secondWordText.startAnimation(textAnimation);

			levelImage.setImageResource(R.drawable.laremset);

			secondWordText.setText(words[level][1]);

			soundManager.playSound(soundManager.endSound);
			// All seven buttons are disabled and hidden, so no further tap can reach the click
			// handler after the solve.
			for (int i = 0; i < letterButtons.length; i++) {
				letterButtons[i].setEnabled(false);
				letterButtons[i].setVisibility(View.INVISIBLE);
			}

			// Level 49 is the last row of the tables, so it opens the final dialog instead of the
			// level dialog and gets no promo.
			if (level == 49) {

				showFinalDialog();
			} else {

				showLevelDialog();
				maybeShowPromo();
			}
			// Cleared so that showEndMessage can fire again on the next level that has a message;
			// saveCoins writes this global flag on pause.
			messageShown = false;

			// Only the first solve of a level pays. Example: with sabt at 30 on a first win of
			// level 7, coinText shows 40 and lastLevel becomes 9. rewardText here is the view
			// found in the dialog just opened, so this block has to run after showLevelDialog or
			// showFinalDialog.
			if (!win) {
				sabt = sabt + 10;
				coinText.setText(String.valueOf(sabt));
				rewardText.setText("10+    عدد");
				win = true;

				if (level != 49) {
					lastLevel = level + 2;
				}
				System.out.println("Gw0------" + lastLevel);
				saveLevelState();
			} else {
				rewardText.setText("0+    عدد");
			}
			// Runs on every solve, after saveLevelState when that runs. It drops the per-level
			// phase, typed letters and click count, so reopening the level starts in the
			// three-letter phase, while "winstor1" + level and "lstore1" remain.
			clearLevelState();
		}

	}

	/**
	 * Called after each tap's counter increment. In the three-letter phase every third tap, and in
	 * the five-letter phase every fifth tap, repaints buttons 0 to 4 150 ms later; for example,
	 * taps 3, 6 and 9 of the three-letter phase.
	 */
	void flashButtons() {
		if (!firstWordSolved && counter % 3 == 0) {
			Handler handlerColor = new Handler();
			handlerColor.postDelayed(new Runnable() {
				@Override
				public void run() {
					for (int i = 0; i < letterButtons.length - 2; i++) {
						letterButtons[i].setBackgroundResource(R.drawable.buttonshape2);
					}
				}
			}, 150);

		} else if (firstWordSolved && counter % 5 == 0) {
			Handler handlerColor = new Handler();
			handlerColor.postDelayed(new Runnable() {
				@Override
				public void run() {
					for (int i = 0; i < letterButtons.length - 2; i++) {
						letterButtons[i].setBackgroundResource(R.drawable.buttonshape3);
					}
				}
			}, 150);
		}
	}

	/**
	 * Final dialog for level 49. It is not cancelable and offers only the bt2 button, whose
	 * handler saves the coins and then ends the process.
	 */
	void showFinalDialog() {
		soundManager.playSound(soundManager.coinSound);
		dialog = new Dialog(Gw1.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.final1);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		rewardText = (TextView) dialog.findViewById(R.id.solvedpage10);
		rewardText.setTypeface(typeface);
		RelativeLayout relLayout = (RelativeLayout) dialog
				.findViewById(R.id.relaworld);
		dialogLayoutAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.animation2);
		relLayout.startAnimation(dialogLayoutAnimation);
		ImageView messageImage = (ImageView) dialog.findViewById(R.id.imgmessage);
		messageImage.setImageResource(R.drawable.speedometer2);
		ImageView sideImage = (ImageView) dialog.findViewById(R.id.side);
		
		sideImage.setVisibility(View.INVISIBLE);
		fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.animation_fade_in);
		messageImage.startAnimation(fadeInAnimation);
		btnNext = (Button) dialog.findViewById(R.id.bt2);
		btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Ends the whole process, not only this activity, so onPause does not run and the
				// coins are saved here first.
				saveCoins();
				System.exit(0);

			}
		});
		
		
		dialog.show();
	}

	/**
	 * Level-complete dialog, not cancelable. bt2 leaves for LevelSelect, and bt1 opens a second
	 * dialog that either returns to Intro or stays; staying dismisses only the menu dialog, so
	 * this dialog remains on screen.
	 */
	void showLevelDialog() {
		dialog = new Dialog(Gw1.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.final_level);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		rewardText = (TextView) dialog.findViewById(R.id.solvedpage10);

		rewardText.setTypeface(typeface);
		RelativeLayout relLayout = (RelativeLayout) dialog
				.findViewById(R.id.relaworld);
		dialogLayoutAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.animation2);
		relLayout.startAnimation(dialogLayoutAnimation);
		ImageView sideImage = (ImageView) dialog.findViewById(R.id.side);

		dialogImageAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.animation_level_image);
		sideImage.startAnimation(dialogImageAnimation);
		btnMenu = (Button) dialog.findViewById(R.id.bt1);
		btnNext = (Button) dialog.findViewById(R.id.bt2);
		btnMenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				soundManager.playSound(soundManager.clickSound);
				final Dialog menuDialog = new Dialog(Gw1.this);
				menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				menuDialog.setContentView(R.layout.dialog_gw1);

				menuDialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				menuDialog.setCancelable(false);
				Button btnMain = (Button) menuDialog.findViewById(R.id.puzzlepages1);
				Button btnStay = (Button) menuDialog.findViewById(R.id.exit1);

				tv5 = (TextView) menuDialog.findViewById(R.id.tvsol);

				tv5.setTypeface(typeface);

				btnMain.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						soundManager.playSound(soundManager.clickSound);
						// Going to the menu stores the progress as it stands. Staying stores
						// level + 2, as a win does.
						SharedPreferences.Editor editor = getSharedPreferences(
								"prefkkk", Context.MODE_PRIVATE).edit();
						// After a first win lastLevel already holds level + 2, so this writes the
						// same value saveLevelState stored; after a repeat win it writes the value
						// loadState read.
						editor.putInt("lstore1", lastLevel);
						editor.commit();
						menuDialog.dismiss();
						dialog.dismiss();
						openLevelActivity("ir.rentavik.majoon.Intro", 1);
					}
				});
				btnStay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						soundManager.playSound(soundManager.clickSound);
						menuDialog.dismiss();
						lastLevel = level + 2;
						SharedPreferences.Editor editor = getSharedPreferences(
								"prefkkk", Context.MODE_PRIVATE).edit();
						editor.putInt("lstore1", lastLevel);
						editor.commit();
					}
				});
				menuDialog.show();

			}
		});

		btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				soundManager.playSound(soundManager.clickSound);
				dialog.dismiss();
				openLevelActivity("ir.rentavik.majoon.LevelSelect", 0);
				finish();
			}
		});

		dialog.show();

	}

	/**
	 * Message dialog used by showEndMessage. It assigns the shared dialog field and
	 * dialogMessageText, which the caller then fills. Its menu button saves the level state before
	 * going to Intro, so the current phase and click count survive.
	 */
	void showMessageDialog() {
		dialog = new Dialog(Gw1.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialogcomment);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		dialogMessageText = (TextView) dialog.findViewById(R.id.message);
		dialogMessageText.setTypeface(typeface);
		TextView headerText = (TextView) dialog.findViewById(R.id.header);
		headerText.setTypeface(typeface);

		dialogOkButton = (Button) dialog.findViewById(R.id.button0);
		dialogMenuButton = (Button) dialog.findViewById(R.id.buttonr);
		dialogOkButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				soundManager.playSound(soundManager.clickSound);

				dialog.dismiss();

			}
		});
		dialogMenuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				soundManager.playSound(soundManager.clickSound);
				saveLevelState();
				dialog.dismiss();
				openLevelActivity("ir.rentavik.majoon.Intro", 1);
			}
		});
		dialog.show();

	}

	/**
	 * Writes the global furthest level plus four per-level keys, each suffixed with the level
	 * index; for level 12 the phase goes under "first112".
	 */
	void saveLevelState() {
		SharedPreferences preferences = getSharedPreferences("prefkkk",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("lstore1", lastLevel);

		editor.putInt("clickstore1" + level, clickCount);
		editor.putBoolean("winstor1" + level, win);
		editor.putBoolean("first1" + level, firstWordSolved);

		editor.putString("jastor1" + level, jawab);
		editor.commit();
	}

	/**
	 * Coins and the message flag are global keys, written from onPause and before the final
	 * dialog ends the process.
	 */
	void saveCoins() {
		SharedPreferences preferences = getSharedPreferences("prefkkk",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		editor.putInt("cstor", sabt);
		editor.putBoolean("sabastore", messageShown);
		editor.commit();
	}

	/**
	 * Reads both the global keys and this level's keys into the fields; onResume calls it and then
	 * rebuilds the views from the result.
	 */
	void loadState() {
		SharedPreferences prefs = getSharedPreferences("prefkkk",
				Context.MODE_PRIVATE);
		// Each current field value serves as the default, so unwritten keys keep the initial
		// values: lastLevel 1, clickCount 1, firstWordSolved false.
		lastLevel = prefs.getInt("lstore1", lastLevel);
		sabt = prefs.getInt("cstor", sabt);
		clickCount = prefs.getInt("clickstore1" + level, clickCount);
		messageShown = prefs.getBoolean("sabastore", messageShown);
		win = prefs.getBoolean("winstor1" + level, win);
		firstWordSolved = prefs.getBoolean("first1" + level, firstWordSolved);
		jawab = prefs.getString("jastor1" + level, jawab);
	}

	/**
	 * Removes only the per-level phase, typed letters and click count. The contains checks limit
	 * removal to keys that exist, and "winstor1" + level is kept.
	 */
	void clearLevelState() {
		SharedPreferences prefs = getSharedPreferences("prefkkk",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		if (prefs.contains("first1" + level))
			editor.remove("first1" + level);
		if (prefs.contains("jastor1" + level))
			editor.remove("jastor1" + level);
		if (prefs.contains("clickstore1" + level))
			editor.remove("clickstore1" + level);
		editor.commit();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levelpage_world51_);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		  
		  
		  // Sets the fullscreen flag on this window after setContentView, hiding the status bar
		  // while the level is shown.
		  getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		  
		  
		  
		typeface = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		Intent intent = getIntent();
		// Requires an int "checklvl" extra from 0 to 49, because it indexes the 50-row tables
		// letters, secondWordLetters, categoryLabels and words.
		level = intent.getExtras().getInt("checklvl");
		inputText = (TextView) findViewById(R.id.textView1);
		hintText = (TextView) findViewById(R.id.textView4);
		levelNumberText = (TextView) findViewById(R.id.textView3);
		// Example: level 0 shows 51 and level 49 shows 100.
		levelNumberText.setText(String.valueOf(level + 51));
		// Appends to the layout's own hint text; checkAnswer and onResume later replace the whole
		// hint in the five-letter phase.
		hintText.setText(hintText.getText() + categoryLabels[level]);
		coinText = (TextView) findViewById(R.id.counter);
		tv5 = (TextView) findViewById(R.id.parts);
		firstWordText = (TextView) findViewById(R.id.textView2);
		secondWordText = (TextView) findViewById(R.id.textpic);
		inputText.setTypeface(typeface);
		hintText.setTypeface(typeface);
		levelNumberText.setTypeface(typeface);
		coinText.setTypeface(typeface);
		levelImage = (ImageView) findViewById(R.id.levelimage);
		aboutImage = (ImageView) findViewById(R.id.imgsol);
		buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.btn_animation);
		// Tapping the coin counter opens a cancelable dialog whose close button only dismisses it.
		coinText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				soundManager.playSound(soundManager.clickSound);
				Dialog coinDialog = new Dialog(Gw1.this);
				coinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				coinDialog.setContentView(R.layout.sabt1);

				coinDialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				coinDialog.setCancelable(true);
				TextView coinLabel = (TextView) coinDialog.findViewById(R.id.sabtjazb);
				coinLabel.setTypeface(typeface);

				Button coinCloseButton = (Button) coinDialog.findViewById(R.id.closes2);
				coinCloseButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						soundManager.playSound(soundManager.clickSound);
						coinDialog.dismiss();

					}
				});

				coinDialog.show();
			}

		});

		// About dialog. It reuses the shared dialog field and rewardText, and checkAnswer later
		// reassigns both from the level dialog before writing the reward.
		aboutImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				soundManager.playSound(soundManager.clickSound);

				dialog = new Dialog(Gw1.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialogabout);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				dialog.getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_DIM_BEHIND);

				ImageView photoImage = (ImageView) dialog.findViewById(R.id.toime);
				ImageView studioImage = (ImageView) dialog.findViewById(R.id.my_img);

				studioImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String url = "http://studio.example/";
						Uri uri = Uri.parse(url);
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(goToMarket);
					}
				});
				rewardText = (TextView) dialog.findViewById(R.id.jazbs);
				rewardText.setTypeface(typeface);
				photoImage.setImageResource(R.drawable.me);

				dialog.show();
			}
		});

		// Returns to Intro with "checklvl" 1 without saving the level state here; onPause still
		// saves coins and the message flag when the activity finishes.
		topMenuButton = (Button) findViewById(R.id.lvl1);
		topMenuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundManager.playSound(soundManager.clickSound);

				openLevelActivity("ir.rentavik.majoon.Intro", 1);

			}
		});
		topLevelsButton = (Button) findViewById(R.id.lvl2);
		topLevelsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundManager.playSound(soundManager.clickSound);
				openLevelActivity("ir.rentavik.majoon.LevelSelect", 0);
				finish();

			}
		});

		// These direct lookups fill the array that checkAnswer, flashButtons and onResume index;
		// the loop below finds the same views again by field name.
		letterButtons[0] = (Button) findViewById(R.id.btn_1);
		letterButtons[1] = (Button) findViewById(R.id.btn_2);
		letterButtons[2] = (Button) findViewById(R.id.btn_3);
		letterButtons[3] = (Button) findViewById(R.id.btn_4);
		letterButtons[4] = (Button) findViewById(R.id.btn_5);
		letterButtons[5] = (Button) findViewById(R.id.btn_6);
		letterButtons[6] = (Button) findViewById(R.id.btn_7);

		// The letter buttons are also looked up by their R.id field names btn_1 .. btn_7.
		for (buttonIndex = 0; buttonIndex < letterButtons.length; buttonIndex++) {

			try {
				idClass = (R.id.class);
				// For index 0 this reads R.id.btn_1, the same id used for letterButtons[0], so
				// both lookups return one view.
				idField = idClass.getField("btn_" + (buttonIndex + 1));
				// Field.getInt ignores its argument for a static field such as an R.id constant,
				// so the value passed has no effect.
				buttonId = idField.getInt(R.drawable.ic_launcher);
				Button letterButton = (Button) findViewById(buttonId);
				letterButton.setText(letters[level][buttonIndex]);
				letterButton.setTypeface(typeface);
				// This runs before onResume calls loadState, so firstWordSolved, jawab and clickCount
				// still hold their initial values here, and the check can match only if inputText
				// already shows the three-letter word.
				checkAnswer();
				// Each iteration declares its own letterButton, so each listener keeps the button
				// it was made for; buttonIndex is a shared field and holds 7 by the time any tap
				// happens.
				letterButton.setOnClickListener(new View.OnClickListener() {

					Button tappedButton = letterButton;

					@Override
					public void onClick(View v) {

						soundManager.playSound(soundManager.clickSound);

						// clickCount starts at 1, so this fires on the eighth tap of the three-letter
						// phase, after seven letters. The restart reuses this intent and its
						// "checklvl" extra. clearLevelState has removed "first1" + level, so the
						// level reopens in the three-letter phase. The rest of this handler still
						// runs after startActivity returns.
						if (firstWordSolved == false && clickCount == 8) {
							clearLevelState();
							Gw1.this.finish();
							Gw1.this.startActivity(getIntent());
						}

						// Five-letter counterpart: clickCount restarts at 1 at the phase switch,
						// so the sixth tap, after five letters, reopens the level. clearLevelState
						// drops the saved phase, so the level returns to the three-letter word.
						if (firstWordSolved == true && clickCount == 6) {
							clearLevelState();
							Gw1.this.finish();
							Gw1.this.startActivity(getIntent());
						}

						// These length checks read inputText before this tap's letter is appended,
						// so they detect an entry that was already full: three letters in the
						// first phase, five in the second. A full entry gives buttons 0 to 4 btn2
						// after 120 ms; otherwise the phase picks btn3_1 for all seven buttons or
						// btn2_1 for buttons 0 to 4, after 80 ms.
						if (secondWordText.length() == 2
								|| (!firstWordSolved && inputText.length() == 3)
								|| (firstWordSolved && inputText.length() == 5)) {
							Handler handlerColor = new Handler();
							handlerColor.postDelayed(new Runnable() {
								@Override
								public void run() {

									for (int i = 0; i < letterButtons.length - 2; i++) {
										letterButtons[i].setBackgroundResource(R.drawable.btn2);
									}

								}
							}, 120);

						} else {

							if (firstWordSolved) {
								Handler handlerColor = new Handler();
								handlerColor.postDelayed(new Runnable() {
									@Override
									public void run() {
										for (int i = 0; i < letterButtons.length; i++) {
											letterButtons[i].setBackgroundResource(R.drawable.btn3_1);
										}

									}
								}, 80);
							} else {
								Handler handlerColor = new Handler();
								handlerColor.postDelayed(new Runnable() {
									@Override
									public void run() {
										for (int i = 0; i < letterButtons.length - 2; i++) {
											letterButtons[i].setBackgroundResource(R.drawable.btn2_1);
										}

									}
								}, 80);

							}
						}
						// Counted after the restart checks above. Trace in the three-letter phase:
						// taps one to seven raise clickCount from 1 to 8, the eighth tap sees 8
						// and restarts, and the wrap below takes 9 back to 1 in this instance.
						clickCount = clickCount + 1;

						if (firstWordSolved == false && clickCount > 8) {
							clickCount = 1;

						}

						if (firstWordSolved == true && clickCount > 6) {
							clickCount = 1;
						}

						// counter is raised before the three helpers, so they see a count that
						// includes this tap; for example, the seventh tap of the three-letter
						// phase is the one that can show a level's message.
						counter = counter + 1;
						animateButtons();
						showEndMessage();
						flashButtons();

						if (firstWordSolved && inputText.length() < 4
								|| !firstWordSolved && inputText.length() < 3) {
							// In the five-letter phase the key that completes the entry stays
							// usable, so a wrong entry can be restarted on the next tap.
							tappedButton.setEnabled(false);
						}
						// The length filter on inputText caps its text at three or five
						// characters, so appending to a full entry leaves the text unchanged and
						// checkAnswer sees the same string again.
						if (firstWordSolved && inputText.length() <= 5
								|| !firstWordSolved && inputText.length() <= 3) {

							String typedText;

							if (firstWordSolved) {
								typedText = inputText.getText().toString();
								// Only the five-letter phase tracks jawab. saveLevelState stores it
								// and onResume restores it into secondWordText.
								jawab = jawab + tappedButton.getText();

							} else {
								typedText = inputText.getText().toString();
							}

							inputText.setText((typedText + tappedButton.getText()).toString());
							// Checks after every append, so the answer is accepted as soon as the
							// last matching letter is added.
							checkAnswer();
						}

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
	 * Runs on every departure, including the finish calls in openLevelActivity and the restarts,
	 * so the coins and the message flag reach storage on each of those paths.
	 */
	@Override
	public void onPause() {
		super.onPause();
		saveCoins();
		// Sounds are released here and loaded again at the end of onResume, so playSound calls
		// fall between those two points.
		soundManager.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// loadState must run before the rebuild below, because the phase, typed letters and coins
		// shown all come from the stored keys.
		loadState();

		coinText.setText(String.valueOf(sabt));
		// The five-letter restore repeats the layout part of checkAnswer's phase switch without
		// the animations, and secondWordText shows the stored jawab.
		if (firstWordSolved) {
			inputText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
			letterButtons[5].setVisibility(View.INVISIBLE);
			letterButtons[6].setVisibility(View.INVISIBLE);

			hintText.setText("پنج حرفی رمز:");

			for (int i = 0; i < letterButtons.length - 2; i++) {
				letterButtons[i].setText(secondWordLetters[level][i]);
			}

			levelImage.setImageResource(R.drawable.poprhwn);
			firstWordText.setText(words[level][0]);
			secondWordText.setText(jawab);
		} else {
			// The three-letter phase caps inputText at three characters, the length of each
			// words[level][0].
			inputText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
			// In the three-letter phase the stored jawab is shown in firstWordText, not inputText.
			firstWordText.setText(jawab);
		}
		soundManager.loadSounds(this);
	}

}
