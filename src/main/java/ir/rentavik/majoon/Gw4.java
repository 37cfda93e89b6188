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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.Random;

/**
 * One level of the puzzle, played in two stages: a 4-letter word built from ten letter buttons,
 * then a 6-letter password built from six. Score, the story flag and per-level progress are kept
 * in the "prefkkk" preferences.
 */
public class Gw4 extends Activity {

	Typeface fontTypeface;

	TextView inputText;
	TextView hintText;//category hint of the level
	TextView scoreText;
	TextView dialogScoreText;//dialog score text
	TextView levelNumberText;
	TextView titleText;
	TextView answerText;
	TextView resultText;
	TextView dialogMessageText;

	ImageView mainImage;
	ImageView helpImage;

	Button leftButton; //left side button
	Button rightButton; //right side button
	Button dialogContinueButton;
	Button dialogExitButton;
	Button dialogFirstButton;
	Button dialogSecondButton;

	Animation imageAnimation; //image animation
	Animation buttonAnimation; //button animation
	Animation dialogLayoutAnimation; //dialog layout animation
	Animation dialogImageAnimation; //dialog image animation
	Animation textAnimation; //text animation
	Animation spareAnimation; //spare animation
	Animation dialogIconAnimation; //dialog icon animation

	Dialog currentDialog;
	Dialog shareDialog;

	Class<?> resourceIdClass; //used to find the buttons
	Field buttonIdField; //used to find the buttons
	int buttonResId; //used to find the buttons

	Soundm sound = new Soundm(); //create sound object from Soundm class to play the sounds

	Button[] letterButtons = new Button[10];

	int score;
	int tapCount = 0;
	int levelIndex;
	int clickCount = 1;
	int lastLevel = 1;
	int buttonIndex;

	boolean levelWon;
	boolean hintShown;
	boolean passwordStage; //first stage-> answer .... second stage-> password

	String typedAnswer = ""; //typedAnswer is the user's answer-to compare with correct answer and show it

	//list of all alphabets for game levels-used in the buttons
	String[][] letterGrid = {
			{ "ر", "م", "چ", "غ", "و", "ا", "س", "ر", "ت", "گ" },
			{ "س", "د", "ر", "و", "ی", "م", "ص", "ب", "ز", "ش" },
			{ "س", "ی", "ن", "م", "چ", "ر", "ل", "و", "ب", "ط" },
			{ "ا", "خ", "ه", "ی", "ز", "ک", "ت", "ق", "ج", "ص" },
			{ "و", "خ", "ر", "ش", "ا", "ک", "ف", "ب", "ع", "گ" },
			{ "ذ", "ب", "غ", "ت", "خ", "ا", "ض", "ک", "پ", "گ" },
			{ "ز", "س", "م", "ف", "و", "ی", "ر", "ک", "د", "پ" },
			{ "ش", "ر", "ی", "و", "ا", "ع", "ل", "ز", "د", "ص" },
			{ "و", "ذ", "ا", "ر", "ش", "ت", "د", "گ", "پ", "ظ" },
			{ "ژ", "ص", "ا", "ن", "خ", "و", "ر", "ذ", "ت", "ک" },
			{ "ا", "ش", "ه", "ک", "ت", "ل", "ر", "ص", "پ", "م" },
			{ "و", "ط", "ب", "ن", "ص", "ز", "د", "ا", "ژ", "پ" },
			{ "ز", "م", "ن", "ا", "س", "ک", "ل", "ی", "پ", "ظ" },
			{ "ا", "ظ", "و", "د", "ف", "خ", "م", "ن", "ک", "ق" },
			{ "و", "خ", "ل", "ت", "ش", "ا", "پ", "ر", "غ", "ف" },
			{ "د", "ف", "ع", "ب", "م", "ه", "ک", "ج", "ل", "چ" },
			{ "ق", "ب", "ض", "ا", "ی", "چ", "ک", "ی", "ج", "س" },
			{ "ف", "ه", "ی", "ا", "گ", "پ", "ش", "ژ", "د", "ن" },
			{ "گ", "ن", "د", "ت", "ل", "ا", "س", "غ", "ی", "م" },
			{ "د", "ا", "ب", "چ", "ز", "ی", "گ", "ه", "ر", "ش" },
			{ "ه", "ز", "ش", "س", "ت", "م", "ک", "ر", "ف", "ض" },
			{ "ل", "و", "گ", "ا", "ه", "ق", "ب", "ش", "ژ", "ج" },
			{ "ع", "ب", "ل", "و", "ت", "ی", "ض", "ا", "س", "ن" },
			{ "ا", "ک", "ط", "د", "و", "ن", "ض", "ف", "ی", "گ" },
			{ "ف", "ی", "ر", "ط", "ه", "د", "و", "ت", "ش", "س" },
			{ "ج", "م", "س", "ح", "ک", "و", "ر", "ی", "ت", "ن" },
			{ "ا", "ب", "ز", "ک", "چ", "پ", "ش", "ط", "ف", "د" },
			{ "ف", "ز", "د", "ی", "پ", "ش", "ک", "ه", "س", "ظ" },
			{ "ل", "ب", "و", "گ", "ن", "س", "ک", "ف", "م", "ث" },
			{ "گ", "ج", "ن", "ر", "ل", "ت", "ا", "و", "س", "ی" },
			{ "ژ", "ط", "ب", "ر", "م", "ش", "ی", "ج", "غ", "گ" },
			{ "س", "و", "ع", "گ", "ط", "ش", "ا", "ر", "ض", "ث" },
			{ "ه", "ی", "ق", "ن", "ز", "ا", "گ", "ت", "ظ", "ش" },
			{ "ز", "س", "ی", "د", "ب", "ا", "ق", "خ", "ر", "ع" },
			{ "ه", "چ", "م", "ا", "گ", "ب", "ر", "غ", "ک", "ف" },
			{ "چ", "ع", "ر", "ا", "د", "ض", "ق", "ل", "ت", "س" },
			{ "ه", "د", "و", "ز", "ع", "ر", "ط", "گ", "ی", "ق" },
			{ "س", "د", "ر", "م", "ف", "ب", "ص", "ی", "ط", "ش" },
			{ "ب", "و", "ه", "ط", "ن", "گ", "ج", "ل", "ض", "ش" },
			{ "ه", "ب", "د", "چ", "ر", "غ", "م", "ک", "خ", "ت" },
			{ "ی", "و", "گ", "س", "ج", "ا", "ث", "ر", "ن", "ز" },
			{ "ض", "گ", "و", "ر", "ف", "ن", "ک", "د", "س", "م" },
			{ "م", "د", "ه", "ر", "ت", "ن", "ل", "س", "ط", "پ" },
			{ "د", "ا", "ن", "ی", "ر", "و", "ل", "چ", "ط", "غ" },
			{ "م", "و", "ا", "ل", "خ", "س", "ف", "ش", "د", "ز" },
			{ "ط", "ز", "گ", "ا", "ی", "و", "ر", "پ", "خ", "چ" },
			{ "ن", "ل", "ر", "ی", "ه", "ژ", "چ", "د", "س", "ط" },
			{ "ی", "م", "خ", "ا", "ک", "ل", "ق", "ر", "ش", "و" },
			{ "م", "ط", "س", "ا", "ی", "ش", "ک", "و", "ض", "ف" },
			{ "ر", "ط", "ز", "ا", "م", "غ", "ی", "ش", "ه", "ک" } }; 

	//list of all alphabets for password levels-used in the buttons
	String[][] passwordLetters = {
			{ "ت", "د", "ز", "س", "ی", "و" },
			{ "ج", "ر", "ی", "غ", "ا", "ف" },
			{ "ر", "ا", "ه", "ز", "د", "پ" },
			{ "ل", "ا", "س", "ت", "ا", "ف" },
			{ "چ", "ا", "ک", "س", "ن", "ب" },
			{ "و", "ف", "ی", "د", "س", "ر" },
			{ "ج", "ز", "و", "ا", "ا", "د" },
			{ "ش", "ا", "ت", "ر", "ک", "پ" },
			{ "و", "ی", "ی", "پ", "ز", "ر" },
			{ "ف", "ی", "ا", "ر", "ن", "و" },
			{ "ا", "ی", "ن", "ب", "ا", "خ" },
			{ "ا", "ز", "م", "ت", "ج", "ا" },
			{ "ع", "ب", "ا", "ص", "ا", "ت" },
			{ "ش", "ت", "و", "ی", "ه", "ز" },
			{ "ا", "ا", "ج", "ق", "ن", "ب" },
			{ "ل", "ق", "ا", "خ", "ی", "ت" },
			{ "ت", "م", "ی", "ا", "ل", "ا" },
			{ "ر", "ز", "ا", "ه", "ب", "ک" },
			{ "ق", "ا", "ر", "ن", "م", "ه" },
			{ "ی", "ه", "و", "ر", "ک", "ش" },
			{ "ب", "ت", "ن", "ا", "و", "ا" },
			{ "ب", "ش", "ر", "ک", "ا", "خ" },
			{ "چ", "پ", "ل", "ا", "و", "س" },
			{ "م", "س", "د", "ن", "ا", "ج" },
			{ "ش", "ه", "ر", "ر", "ا", "ی" },
			{ "ر", "ن", "د", "س", "ت", "ت" },
			{ "ج", "ا", "ا", "ز", "ن", "ب" },
			{ "ط", "ت", "ل", "س", "ی", "م" },
			{ "ب", "ت", "ی", "ر", "ن", "و" },
			{ "ت", "و", "س", "و", "ا", "ب" },
			{ "ف", "ا", "خ", "ت", "ر", "ا" },
			{ "خ", "د", "ر", "ا", "ت", "پ" },
			{ "ت", "ا", "ب", "ص", "ا", "ع" },
			{ "ر", "ا", "د", "ک", "ه", "ب" },
			{ "ا", "ت", "ب", "و", "م", "ن" },
			{ "ج", "ر", "ل", "ا", "ک", "ن" },
			{ "ی", "و", "ه", "ز", "ر", "ف" },
			{ "ن", "ی", "ا", "ج", "ن", "ش" },
			{ "س", "ی", "ر", "ن", "م", "ز" },
			{ "ا", "ا", "د", "ت", "م", "ع" },
			{ "ن", "ا", "ج", "ب", "ا", "ت" },
			{ "گ", "ش", "ی", "م", "ر", "چ" },
			{ "ا", "م", "ه", "ح", "ص", "ر" },
			{ "ی", "و", "ا", "ن", "م", "ک" },
			{ "د", "غ", "ا", "و", "ه", "ر" },
			{ "م", "ا", "ک", "س", "ر", "ی" },
			{ "ش", "ی", "ی", "پ", "ر", "ا" },
			{ "ت", "ا", "د", "ل", "ع", "ا" },
			{ "ش", "ل", "ه", "ا", "و", "د" },
			{ "ش", "ا", "خ", "ل", "ح", "و" } };

	// answers of each level: the word and the password
	String[][] answers = {
			{ "سمور", "دوزیست" }, { "دبیر", "جغرافی" }, { "لیمو", "پادزهر" },
			{ "هاکی", "اسفالت" }, { "خفاش", "چسبناک" }, { "کاغذ", "فردوسی" },
			{ "سفید", "ازدواج" }, { "زارع", "پشتکار" }, { "دارت", "پیروزی" },
			{ "نروژ", "فناوری" }, { "پلاک", "خیابان" }, { "طناب", "مجازات" },
			{ "کنیا", "اعتصاب" }, { "فندق", "تیزهوش" }, { "شغال", "باجناق" },
			{ "دلمه", "خلاقیت" }, { "کاسب", "مالیات" }, { "فشنگ", "بزهکار" },
			{ "تنیس", "قهرمان" }, { "گراز", "شیرکوه" }, { "تفرش", "اتوبان" },
			{ "بقال", "خشکبار" }, { "عسلی", "چاپلوس" }, { "فندک", "دماسنج" },
			{ "دفتر", "شهریار" }, { "ترنج", "تندرست" }, { "پزشک", "جانباز" },
			{ "کیسه", "مستطیل" }, { "فومن", "توربین" }, { "رالی", "اتوبوس" },
			{ "جگری", "خرافات" }, { "عطار", "پرداخت" }, { "گینه", "اعتصاب" },
			{ "خباز", "بدهکار" }, { "چراغ", "متناوب" }, { "ساعت", "کلنجار" },
			{ "زیره", "فیروزه" }, { "مدیر", "جانشین" }, { "بلوط", "سرزمین" },
			{ "دکتر", "اعتماد" }, { "راسو", "اجتناب" }, { "سمنو", "چشمگیر" },
			{ "مرند", "محاصره" }, { "روغن", "کامیون" }, { "سلاخ", "داروغه" },
			{ "خراط", "سرامیک" }, { "رنده", "پیرایش" }, { "کولر", "اعتدال" },
			{ "طوسی", "شالوده" }, { "کرمی", "خوشحال" } };

	// category hint shown for each level
	String[] levelHints = { " جانور:", " شغل:", " خوراکی:", " ورزش:",
			" جانور:", " اشیا:", " رنگ:", " شغل:", " ورزش:", " کشور:",
			" اشیا:", " اشیا:", " کشور:", " خوراکی:", " جانور:", " خوراکی:",
			" شغل:", " اشیا:", " ورزش:", " جانور:", " شهر:", " شغل:",
			" رنگ:", " اشیا:", " اشیا:", " خوراکی:", " شغل:", " اشیا:",
			" شهر:", " ورزش:", " رنگ:", " شغل:", " کشور:", " شغل:",
			" اشیا:", " اشیا:", " خوراکی:", " شغل:", " خوراکی:", " شغل:",
			" جانور:", " خوراکی:", " شهر:", " خوراکی:", " شغل:", " شغل:",
			" اشیا:", " اشیا:", " رنگ:", " رنگ:" };

	/**
	 * Returns whether a package with this name is installed. The lookup throws
	 * NameNotFoundException when it is not.
	 */
	private boolean isPackageInstalled(String packagename) {
		PackageManager pm = getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	

	void showTransition() {
		// These are fixed tap counts at which both side buttons blink. The left one is lit first,
		// and after 3 seconds the right one is lit. tapCount restarts at 0 when the password
		// stage begins.
		if (tapCount == 17 || tapCount == 35 || tapCount == 55
				|| tapCount == 70) {
			Animation blinkAnimation = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.blink_effect); // left and
																	// right
																	// buttons
																	// blink
			leftButton.setBackgroundResource(R.drawable.btn_lighton); // light
																		// on
																		// left
																		// button
			rightButton.setBackgroundResource(R.drawable.btn_dark); // dark
																	// right
																	// button
			new Handler().postDelayed(new Runnable() {
						public void run() {
							leftButton
									.setBackgroundResource(R.drawable.btn_dark);
							rightButton
									.setBackgroundResource(R.drawable.btn_lighton);
						}
					}, 3000);
			leftButton.startAnimation(blinkAnimation);
			rightButton.startAnimation(blinkAnimation);
			sound.playSound(sound.clickSound); // play click sound
		}
	}

	void showAppDialog(int appNumber) {
		shareDialog = new Dialog(this);
		shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // hide dialog
																	// title
		shareDialog.setContentView(R.layout.share_layout); // show dialog
		shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		shareDialog.setCancelable(true); // cancel dialog when press back button
		ImageView appImage = (ImageView) shareDialog
				.findViewById(R.id.share_image);
		Button appButton = (Button) shareDialog.findViewById(R.id.share_button);
		String appURL = "";
		// Any value other than 1 selects the second app.
		if (appNumber == 1) {
			appURL = "https://cafebazaar.ir/app/com.example.sidegame1/?l=fa";
			appImage.setImageResource(R.drawable.share_image1);
		} else {
			appURL = "https://cafebazaar.ir/app/com.example.sidegame2/?l=fa";
			appImage.setImageResource(R.drawable.share_image2);
		}
		final String url = appURL;
		appImage.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				// If that package is installed, the intent is pinned to it; otherwise any app that
				// handles the link opens it.
				if (isPackageInstalled("com.farsitel.bazaar")) {
					intent.setPackage("com.farsitel.bazaar");
				}
				startActivity(intent);
			}
		});
		appButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				shareDialog.cancel();
			}
		});
		shareDialog.show();
	}

	void openActivity(String className, int level) {
		Class<?> activityClass = null;
		if (className != null) {
			try {
				activityClass = Class.forName(className);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		Intent intent = new Intent(Gw4.this, activityClass);
		intent.putExtra("checklvl", level);
		// This instance is finished, so pressing back in the opened activity does not return to
		// this level. The index is passed in the same "checklvl" extra that onCreate reads.
		finish();
		startActivity(intent);
	}

	void showStoryMessage() {
		// Story messages appear only on indexes 2, 15, 30 and 45, at the sixth tap of the word
		// stage. hintShown is one global flag stored by saveScore, not per level, so each message
		// shows at most once while it stays true.
		if ((levelIndex == 2 || levelIndex == 15 || levelIndex == 30
				|| levelIndex == 45) && tapCount == 6 && !passwordStage
				&& !hintShown) {
			showHintDialog();
			currentDialog.setCancelable(true); // cancel dialog when press
												// back button
			hintShown = true;
			if (levelIndex == 2) {
				String storyMessage = "بیماری به سرعت داره در شهر پخش میشه .. "
						+ "امیدواریم به سلامت برگردی";
				dialogMessageText.setText(storyMessage);
			}
			if (levelIndex == 15) {
				String storyMessage = "طبیب پیر توانسته سرعت مرگ و میر مردم رو کاهش بده و زمان بیشتری فراهم کنه";
				dialogMessageText.setText(storyMessage);
			}
			if (levelIndex == 30) {
				String storyMessage = "حاکم قصد داره چند سوارکار برای کمک به تو بفرسته تا زودتر ماموریتت رو تموم کنی";
				dialogMessageText.setText(storyMessage);
			}
			if (levelIndex == 45) {
				String storyMessage = "حاکم بسیار نگران عاقبت شهر و مردم هست... امید ما به تو هست";
				dialogMessageText.setText(storyMessage);
			}
			sound.playSound(sound.tickSound); // play tick sound
		}
	}

	void openSideGame() {
		// After solving index 12 or 40 (levels 213 and 241), an app dialog opens on top of the
		// level-complete dialog.
		if (levelIndex == 12) {
			showAppDialog(1);
		}
		if (levelIndex == 40) {
			showAppDialog(2);
		}
	}

	@SuppressWarnings("deprecation")
	public void checkAnswer() {
		// Both stages compare the text of inputText with the stored answer. The first branch also
		// requires the word stage, so a correct word typed again during the password stage is
		// ignored.
		if (!passwordStage
				&& answers[levelIndex][0].equals(inputText.getText().toString())) {
			inputText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					6) }); // 6 Letters of Password
			hintText.setText("شش حرفی رمز:"); // change hint to the password hint
			letterButtons[6].setVisibility(View.INVISIBLE); //hide the extra buttons
			letterButtons[7].setVisibility(View.INVISIBLE); //hide the extra buttons
			letterButtons[8].setVisibility(View.INVISIBLE); //hide the extra buttons
			letterButtons[9].setVisibility(View.INVISIBLE); //hide the extra buttons
			// letterButtons.length - 4 is 6, the number of password letters, so every
			// passwordLetters row must hold at least 6 entries.
			for (int i = 0; i < letterButtons.length - 4; i++) {
				letterButtons[i].setAnimation(buttonAnimation); //the remaining buttons get animated
			}
			for (int i = 0; i < letterButtons.length - 4; i++) { //to 6
				letterButtons[i].setText(passwordLetters[levelIndex][i]);                                   
			}
			passwordStage = true; // this get true to the next conditions
			inputText.setText("");
			typedAnswer = "";
			answerText.setText(answers[levelIndex][0]); // show the answer
			// The tap count and blink phase restart so the 6-letter blink cycle lines up with the
			// start of the password.
			tapCount = 0; // used for showing blink animation
			clickCount = 1; // used for showing blink animation
			buttonAnimation.start(); // start the animation
			mainImage.setImageResource(R.drawable.lvl_dissatisfied);
			textAnimation = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.scale_effect); // result
																	// text
																	// animation
			hintText.startAnimation(textAnimation); //text animation - "... : ..."
			answerText.startAnimation(textAnimation); //text animation - level answer
			imageAnimation = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.sparkle_effect); // image
																	// animation
			mainImage.startAnimation(imageAnimation);
			// Stores the switch to the password stage so onResume can rebuild that layout.
			saveLevelState();
		} else if (passwordStage
				&& answers[levelIndex][1].equals(inputText.getText().toString())) {
			if (imageAnimation != null) {
				mainImage.clearAnimation();
			} // sparkle animation going to stop
			if (textAnimation != null) {
				answerText.clearAnimation();
				hintText.clearAnimation();
			} else {
				textAnimation = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.scale_effect); // scale
																		// text
																		// animation
			}
			// Index 25 is level 226.
			if (levelIndex == 25) {
				Toast toast = Toast
						.makeText(
								getApplicationContext(),
								"دوست داری بازی آپدیت شه نظر پنج ستاره یادت نره!! ",
								Toast.LENGTH_LONG);
				toast.show();
			}
			typedAnswer = ""; //clear the typed answer
			resultText.startAnimation(textAnimation); //use the animation for the user answer (resultText)
			mainImage.setImageResource(R.drawable.lvl_satisfied); //change image that show the next level state
			resultText.setText(answers[levelIndex][1]);
			sound.playSound(sound.endSound); //play ending sound
			for (int i = 0; i < letterButtons.length; i++) {
				letterButtons[i].setEnabled(false);
				letterButtons[i].setVisibility(View.INVISIBLE);
			}
			// Index 49 is the last row of every level table, so solving it ends the game instead
			// of offering a next level.
			if (levelIndex == 49) { // it is for the end game
				showWinDialog();
			} else {
				showLevelCompleteDialog(); //level complete dialog
				openSideGame();
			}
			// Reset so the story dialog can appear again on the next story level.
			hintShown = !true;
			// levelWon is stored per level, so points are granted only on the first solve of each
			// level; replays show "0+".
			if (!levelWon) {
				score += 10; //accept the score
				scoreText.setText(String.valueOf(score)); //show the score
				dialogScoreText.setText("10+" + "    عدد"); //show the score on the dialog
				levelWon = true;                                
				if (levelIndex != 49) {
					// levelIndex is zero-based, but lastLevel is one-based and points past the
					// solved level. Solving index 4 stores 6, and the continue button later opens
					// index 6 - 1 = 5. Index 49 has no next level, so lastLevel is left unchanged
					// there.
					lastLevel = levelIndex + 2;
				}
				System.out.println("Gw0------" + lastLevel);
				saveLevelState(); //save state for the next levels
			} else { //the state of when score not added
				dialogScoreText.setText("0+" + "    عدد");
			}
			// This runs after saveLevelState, so the stage, typed text and tap counter just
			// written are removed again, and reopening a solved level starts at the word stage.
			// The "winstor4" key is kept, which is what stops the 10 points from being awarded
			// twice.
			clearLevelState(); //clear the saved state of this level
		}
	}

	// blink the side buttons whenever the typed letters fill a word
	void blinkButtons() {
		// The side buttons flip each time a full guess length has been typed: every 4 taps in the
		// word stage and every 6 in the password stage. This method is only called right after
		// tapCount is incremented.
		if (!passwordStage && tapCount % 4 == 0) {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					// The parity of clickCount picks the lit side. At 1 the right button lights
					// and the count becomes 2, so the next flip lights the left. The change is
					// applied 150 ms after the tap.
					if (clickCount % 2 == 0) {
						leftButton
								.setBackgroundResource(R.drawable.btn_lighton); //left button goes bright - right button goes dark
						rightButton
								.setBackgroundResource(R.drawable.btn_dark);
					} else {
						leftButton.setBackgroundResource(R.drawable.btn_dark); //left button goes dark - right button goes bright
						rightButton
								.setBackgroundResource(R.drawable.btn_lighton);
					}
					clickCount++;
				}
			}, 150);
		} else if (passwordStage && tapCount % 6 == 0) {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					if (clickCount % 2 == 0) {
						leftButton
								.setBackgroundResource(R.drawable.btn_lighton); //left button goes bright
						rightButton
								.setBackgroundResource(R.drawable.btn_dark); //right button goes dark
					} else {
						leftButton.setBackgroundResource(R.drawable.btn_dark); //left button goes dark
						rightButton.setBackgroundResource(R.drawable.btn_lighton); //right button goes bright
					}
					clickCount++;
				}
			}, 150);
		}
	}

	
	void showWinDialog() {
		sound.playSound(sound.coinSound); //play coin sound
		currentDialog = new Dialog(this);
		currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //hide title of the dialog
		currentDialog.setContentView(R.layout.win_layout); //for show the dialog
		currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Back cannot dismiss the final dialog; the exit button is the only way out.
		currentDialog.setCancelable(false); //dialog Cancelable-not-able to cancel the dialog by back button
		currentDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //don't dim behind the dialog
		dialogScoreText = (TextView) currentDialog.findViewById(R.id.dialog_score); //declare the win layout dialog-id for the score
		dialogScoreText.setTypeface(fontTypeface); //update the layout for showing current score
		RelativeLayout dialogLayout = (RelativeLayout) currentDialog.findViewById(R.id.dialog_layout); //declare the dialog layout from the layout id
		dialogLayoutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotation_effect); //define the animation - load and rotation
		dialogLayout.startAnimation(dialogLayoutAnimation); //start the layout for animation 
		ImageView dialogIcon = (ImageView) currentDialog.findViewById(R.id.dialog_icon); //declare the dialog icon-id for showing the icon
		dialogIcon.setImageResource(R.drawable.icon_win); //change the icon for the win levels and parts
		ImageView dialogImage = (ImageView) currentDialog.findViewById(R.id.dialog_image); //declare the dialog image for showing the image
		dialogImage.setVisibility(View.INVISIBLE); //the time of levels completed- there are not any images - so the image layout disappears
		dialogIconAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tada_effect);//define the icon animation - tada
		dialogIcon.startAnimation(dialogIconAnimation); //start the icon animation
		dialogExitButton = (Button) currentDialog.findViewById(R.id.dialog_exit); //declare the button - for the exit of the game
		dialogExitButton.setOnClickListener(new OnClickListener() { //save the score, release the sounds and close
			public void onClick(View v) {
				saveScore();
				finish();
			}
		});
		currentDialog.show();
	}

	void showLevelCompleteDialog() {
		currentDialog = new Dialog(this); //declare the current dialog  
		currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //hide title of the dialog
		currentDialog.setContentView(R.layout.dialog_layout_gw4); //for show the dialog
		currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Back cannot dismiss this dialog, so the player must choose continue or exit.
		currentDialog.setCancelable(false); //press back button - will not cancel the dialog
		currentDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //don't dim behind the dialog
		dialogScoreText = (TextView) currentDialog.findViewById(R.id.dialog_score); //update the layout for showing current score
		dialogScoreText.setTypeface(fontTypeface); //update the layout for showing current score
		RelativeLayout dialogLayout = (RelativeLayout) currentDialog.findViewById(R.id.dialog_layout); //get the layout dialog from the id
		dialogLayoutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotation_effect); //define the animation - load and rotation
		dialogLayout.startAnimation(dialogLayoutAnimation); //start the layout for animation 
		ImageView dialogImage = (ImageView) currentDialog.findViewById(R.id.dialog_image); //get the image dialog from the Id
		dialogImageAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.pulse_effect); //define the animation - with pulse effect
		dialogImage.startAnimation(dialogImageAnimation); //start the animation of the image for pulse effect
		dialogContinueButton = (Button) currentDialog
				.findViewById(R.id.dialog_continue); //declare the continue button of the dialog
		dialogExitButton = (Button) currentDialog.findViewById(R.id.dialog_exit); //declare the exit button of the dialog
		dialogContinueButton.setOnClickListener(new OnClickListener() { //set on click listener for opening the next level

			public void onClick(View v) {
				// lastLevel - 1 turns the stored one-based value back into an index. On a replayed
				// level, lastLevel comes from preferences rather than from this win, so continue
				// opens the furthest level reached, which is not always the one after this.
				openActivity("ir.rentavik.majoon.Gw4", lastLevel - 1);
			}
		});
		dialogExitButton.setOnClickListener(new OnClickListener() { //save the score, release the sounds and close

			public void onClick(View v) {
				saveScore();
				finish();
			}
		});
		currentDialog.show(); //show the dialog
	}

	void showHintDialog() {
		currentDialog = new Dialog(this); // declare the current dialog 
		currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // hide dialog title
		currentDialog.setContentView(R.layout.hint_layout); // show dialog
		currentDialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		currentDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // don't dim behind the dialog
		dialogMessageText = (TextView) currentDialog
				.findViewById(R.id.dialog_message); //get the message text view of the dialog layout
		dialogMessageText.setTypeface(fontTypeface);
		TextView dialogIapTextView = (TextView) currentDialog
				.findViewById(R.id.dialog_iap); // buy hint text view
		dialogIapTextView.setTypeface(fontTypeface);
		dialogFirstButton = (Button) currentDialog
				.findViewById(R.id.dialog_first); //declare the first button of the dialog
		dialogSecondButton = (Button) currentDialog
				.findViewById(R.id.dialog_second); //declare the second button of the dialog
		dialogFirstButton.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						// Spending requires at least 25 points, so this path never makes the score
						// negative. The lowered score is stored only through saveScore, on pause
						// or exit.
						if (score >= 25) {
							score -= 25; // 25 score dec for the story
							scoreText.setText(String.valueOf(score));
							currentDialog.cancel();
						} else {
							Toast toast = Toast
									.makeText(
											getApplicationContext(),
											"ببخشید! اسکور شما برای بازی به اندازه کافی نیست.",
											Toast.LENGTH_LONG);
							toast.show();
						}
					}
				});
		dialogSecondButton.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						currentDialog.cancel();
					}
				});
		currentDialog.show(); // show dialog
	}

	void saveScore() {
		SharedPreferences pref = getSharedPreferences("prefkkk",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("cstor", score); // store score of the player
		editor.putBoolean("sabastore", hintShown); // store whether the story dialog was shown
		// commit writes synchronously, so the score is stored before finish or the pause
		// completes.
		editor.commit(); // save changes
  }

	void saveLevelState() {
		SharedPreferences pref = getSharedPreferences("prefkkk",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("lstore4", lastLevel); // store last level
		// Per-level keys end in levelIndex so each level keeps its own stage, typed text, tap
		// counter and win flag. "lstore4" is shared by all levels.
		editor.putInt("clickstore4" + levelIndex, clickCount); // store counter
		editor.putBoolean("winstor4" + levelIndex, levelWon);// store winning
																		// state
		editor.putBoolean("first4" + levelIndex, passwordStage); // store first
																	// stage
		editor.putString("jastor4" + levelIndex, typedAnswer); // store user
																	// input
		editor.commit(); // save changes
    }

	void loadState() { // load the state of the user
		SharedPreferences pref = getSharedPreferences("prefkkk",Context.MODE_PRIVATE);
		// Each default is the field's current value, so a missing key leaves that field unchanged,
		// for example lastLevel 1 and clickCount 1 on a first visit.
		lastLevel = pref.getInt("lstore4", lastLevel); // get last completed level number
		score = pref.getInt("cstor", score); // get score
		clickCount = pref.getInt("clickstore4" + levelIndex, clickCount); // get the click store
		hintShown = pref.getBoolean("sabastore", hintShown);
		levelWon = pref.getBoolean("winstor4" + levelIndex, levelWon); // check if the user won
		passwordStage = pref.getBoolean("first4" + levelIndex, passwordStage); // get first part password
																				// checklevel
		typedAnswer = pref.getString("jastor4" + levelIndex, typedAnswer); //user input default as empty
	}

	void clearLevelState() { // clear the saved level state for first4, jastor4 and clickstore4
		SharedPreferences pref = getSharedPreferences("prefkkk",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		if (pref.contains("first4" + levelIndex)) {
			editor.remove("first4" + levelIndex);
		}
		if (pref.contains("jastor4" + levelIndex)) {
			editor.remove("jastor4" + levelIndex);
		}
		if (pref.contains("clickstore4" + levelIndex)) {
			editor.remove("clickstore4" + levelIndex);
		}
		editor.commit();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_puzzle); // display the layout
		// Makes the hardware volume keys adjust the media stream while this activity is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC); // to use phone volume keys for game
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf"); // font file
		// The activity must be started with a "checklvl" int extra from 0 to 49. It indexes
		// letterGrid, passwordLetters, answers and levelHints, which each have 50 rows.
		levelIndex = getIntent().getExtras().getInt("checklvl");
		inputText = (TextView) findViewById(R.id.input_text);
		hintText = (TextView) findViewById(R.id.hint_text);
		levelNumberText = (TextView) findViewById(R.id.level_no);
		// Index 0 shows 201 and index 49 shows 250.
		levelNumberText.setText(String.valueOf(levelIndex + 201)); // level
																		// numbers start from 201
		hintText.setText(hintText.getText() + levelHints[levelIndex]);
		scoreText = (TextView) findViewById(R.id.score_text);
		titleText = (TextView) findViewById(R.id.title1);
		answerText = (TextView) findViewById(R.id.answer); // correct answer
		resultText = (TextView) findViewById(R.id.result); // user input
		inputText.setTypeface(fontTypeface);
		hintText.setTypeface(fontTypeface);
		levelNumberText.setTypeface(fontTypeface);
		scoreText.setTypeface(fontTypeface);
		mainImage = (ImageView) findViewById(R.id.main_image);
		helpImage = (ImageView) findViewById(R.id.help);

		buttonAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.tilt_effect); // load the
																// button animation
		scoreText.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showHintDialog(); // show hint dialog when touch the score
			}
		});
		helpImage.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// nextInt(2) + 1 gives 1 or 2, matching the two branches of showAppDialog.
				showAppDialog(new Random().nextInt(2) + 1); // show one of the two app dialogs
			}
		});
		leftButton = (Button) findViewById(R.id.left_btn);
		leftButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// This acts only while the right button is dark, and afterwards the left is lit
				// and the right is dark, so exactly one side stays lit.
				if (rightButton.getBackground().getConstantState() == getResources()
						.getDrawable(R.drawable.btn_dark)
						.getConstantState()) {
					leftButton.setBackgroundResource(R.drawable.btn_lighton);
					rightButton.setBackgroundResource(R.drawable.btn_dark); // change
																			// button
																			// state
																			// (dark
																			// button)
					leftButton.startAnimation(buttonAnimation);
					sound.playSound(sound.clickSound); // play sound
				}
			}
		});
		rightButton = (Button) findViewById(R.id.right_btn);
		rightButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// This mirrors the left handler: it acts only while the left button is dark.
				if (leftButton.getBackground().getConstantState() == getResources()
						.getDrawable(R.drawable.btn_dark)
						.getConstantState()) {
					leftButton.setBackgroundResource(R.drawable.btn_dark);
					rightButton.setBackgroundResource(R.drawable.btn_lighton);
					rightButton.startAnimation(buttonAnimation);
					sound.playSound(sound.clickSound);
				}
			}
		});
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
		for (buttonIndex = 0; buttonIndex < letterButtons.length; buttonIndex++) {
			try {
				// Looks up R.id.btn_1 to R.id.btn_10 by name. getInt reads a static field, so the
				// object passed to it is ignored. Each button gets the letter in the same column
				// of this level's letterGrid row.
				resourceIdClass = R.id.class;
				buttonIdField = resourceIdClass
						.getField("btn_" + (buttonIndex + 1)); // find button id
								buttonResId = buttonIdField.getInt(buttonIdField);
				final Button button = (Button) findViewById(buttonResId);
				button.setText(letterGrid[levelIndex][buttonIndex]);
				button.setTypeface(fontTypeface);
				// This runs before onResume has loaded the saved state, while passwordStage still
				// has its initial value of false.
				checkAnswer();
				button.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// In the word stage, letters are accepted only while one side button is
						// lit; in the password stage they are always accepted. Comparing constant
						// states works because drawables loaded from the same resource share one
						// constant state.
						if (leftButton.getBackground().getConstantState() == getResources()
								.getDrawable(R.drawable.btn_lighton)
								.getConstantState()
								|| rightButton.getBackground().getConstantState() == getResources()
										.getDrawable(
												R.drawable.btn_lighton)
										.getConstantState()
								|| passwordStage) {
							// typedAnswer grows by one letter for each accepted tap and is
							// mirrored in inputText.
							typedAnswer += button.getText().toString();
							inputText.setText(typedAnswer);
							tapCount++;
							showTransition();
							blinkButtons();
							checkAnswer();
							sound.playSound(sound.clickSound);
							showStoryMessage();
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

	@Override
	public void onPause() {
		super.onPause();
		// Only the score and the story flag are written on pause. Per-level progress is written
		// only when a stage is solved, so letters typed toward an unsolved guess are not kept.
		saveScore();
		// Released here and loaded again at the end of onResume, which keeps the two calls paired
		// across the lifecycle.
		sound.release();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();
		loadState();
		scoreText.setText(String.valueOf(score));
		// The layout always starts in word-stage form, so the password-stage changes made in
		// checkAnswer are reapplied here from the saved flag.
		if (passwordStage) {
			inputText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					6) }); // 6 Letters of Password
			letterButtons[6].setVisibility(View.INVISIBLE);
			letterButtons[7].setVisibility(View.INVISIBLE);
			letterButtons[8].setVisibility(View.INVISIBLE);
			letterButtons[9].setVisibility(View.INVISIBLE);
			hintText.setText("شش حرفی رمز:"); // change to the password hint
			for (int i = 0; i < letterButtons.length - 4; i++) {
				letterButtons[i].setText(passwordLetters[levelIndex][i]);
			}
			mainImage.setImageResource(R.drawable.lvl_dissatisfied);
			answerText.setText(answers[levelIndex][0]); // show the answer
			inputText.setText(typedAnswer);
		} else {
			// 4 Letters of 1st Part
			inputText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					4) });
			inputText.setText(typedAnswer);
		}
		sound.loadSounds(this);
	}
}
