package ir.rentavik.majoon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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
import android.view.ViewGroup;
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

public class Gw2 extends Activity {

	Button hints;// hint button
	Button refresh;
	Button retryButton;
	Button okButton;
	Button acceptButton;
	Button cancelButton;
	Animation titledBackAnim;
	Animation showButtonAnim;
	Animation layoutAnim;// layout animation
	Animation imageAnim;// image animation
	Animation txtAnim;
	Animation anim;
	Animation winImageAnim;
	Class<?> resourcesIDClass;
	Field buttonField;
	int buttonIndex;
	int buttonID;
	int levelIndex;
	int counter = 0;
	int clickCount = 1;// number of clicks
	Dialog dialog, promoDialog;
	boolean winState;
	boolean passwordStage, messageShown;
	String typedAnswer;
	int lastLevel = 1;
	int score;// score
	TextView counterView;
	TextView inputText;
	TextView message;
	TextView scoreText;
	TextView level;
	TextView winCounter;
	TextView dialogMessageText;
	TextView questionText;
	TextView answerText;
	ImageView testResImage;
	ImageView previous;
	Typeface tfont;

	Soundm sound = new Soundm();
	Button[] letterButtons = new Button[8]; // letter buttons
	/**
	 * One row per level, indexed by levelIndex, holding the eight first-stage letters for letterButtons[0..7].
	 * letterGrid, passwordLetters, answers and levelHints each have 50 rows and must stay in step.
	 */
	String[][] letterGrid = { 
			{ "ر", "د", "چ", "ق", "و", "ی", "گ", "ث" },
			{ "س", "د", "ر", "و", "ی", "ل", "ص", "ا" },
			{ "س", "م", "ن", "ج", "خ", "ر", "ب", "ظ" },
			{ "ق", "خ","ه", "ا", "د", "ش", "ظ", "م" },

			{ "ت", "و", "ر", "ش", "ص", "ک", "ا", "ب" },
			{ "ل", "ت", "ق", "ا", "خ", "ژ", "ر", "ک" },
			{ "ا", "ک", "س", "د", "ی", "ه", "ز", "گ" },
			{ "ی", "م", "ش", "و", "ا", "خ", "ل", "ط" },
			{ "و", "ذ","ا", "ی", "س", "ت", "ل", "ک" },

			{ "پ", "ص", "ی", "ن", "خ", "ژ", "ا", "ذ" },
			{ "ا", "ش","ه", "ک", "ت", "ل", "ذ", "س" },
			{ "ا", "ر", "ب", "ی", "ص", "ک", "د", "و" },
			{ "ز", "م", "ب", "ظ", "س", "ا", "ل", "ی" },
			{ "ا", "ظ", "و", "ر", "پ", "خ", "م", "ن" },

			{ "و", "خ", "ب", "ع", "س", "ز", "و", "ر" },
			{ "گ", "ف", "ع", "ب", "خ", "د", "ه", "ج" },
			{ "ق", "چ", "ص", "ا", "ی", "ت", "ش", "ب" },
			{ "ت", "ه", "ی", "ا", "م", "پ", "س", "ژ" },
			{ "گ", "ن", "ف", "ی", "ل", "ا", "غ", "و" },
			{ "م", "ب", "ا", "چ", "ش", "ی", "گ", "ه" },
			{ "ه", "ز", "ج", "ش", "ت", "م","ک", "د" },
			{ "ا", "گ", "و", "ل", "ه", "ق", "پ", "ش" },
			{ "ع", "ک", "ف", "و", "ت", "س", "ض", "ر" },
			{ "ا", "گ", "م", "ث", "ذ", "ط", "ل", "ی" },
			{ "چ", "و", "پ", "ش", "ه", "ض", "ک", "م" },
			{ "چ", "م", "س", "ا", "ک", "ه", "ق", "ت" },
			{ "ا", "ب", "ن", "ک", "ج", "و", "ذ", "ر" },
			{ "گ", "ر", "د", "ز", "ل", "ش", "ی", "ه" },
			{ "ل", "پ", "ت", "گ", "ا", "س", "ک", "م" },
			{ "ر", "ج", "ت", "ف", "و", "ن", "م", "ل" },
			{ "ژ", "ط", "ش", "ف", "م", "ل", "ی", "ک" },
			{ "ا", "و", "ع", "گ", "ق", "ش", "ب", "ض" },
			{ "ک", "ی", "ق", "س", "ز", "ا", "و", "ت" },
			{ "ل", "س", "ی", "ک", "ب", "ژ", "ق", "و" },
			{ "ز", "ت", "م", "ش", "گ", "ن", "ف", "ک" },
			{ "چ", "ب", "ن", "ع", "س", "ی", "ش", "ک" },
			{ "و", "د", "س", "ن", "ه", "ا", "ط", "گ" },
			{ "ه", "د", "س", "م", "ق", "ک", "و", "ض" },
			{ "پ", "د", "ه", "ج", "ن", "ت", "س", "ض" },
			{ "ه", "پ", "و", "ج", "ا", "غ", "ث", "گ" },
			{ "ی", "ر", "گ", "ه", "ج", "ا", "ت", "ل" },
			{ "ش", "د", "ا", "ج", "ف", "ن", "ک", "ط" },
			{ "ع", "ا", "ل", "ظ", "ت", "ر", "ق", "پ" },
			{ "د", "ن", "م", "ی", "ز", "و", "ق", "خ" },
			{ "م", "و", "ا", "ل", "ج", "ی", "ف", "ش" },
			{ "ق", "ز", "گ", "ا", "ی", "پ", "ن", "و" },
			{ "ج", "خ", "ر", "و", "ن", "ژ", "م", "ل" },
			{ "ی", "ب", "چ", "ا", "ه", "ل", "ق", "ر" },
			{ "م", "ط", "ق", "ا", "ی", "د", "ک", "ن" },
			{ "د", "ط", "ز", "ا", "ث", "غ", "ب", "ش" }, };

	/**
	 * Six letters per level for letterButtons[0..5] in the second stage. Row 0 holds the letters of
	 * answers[0][1] in another order.
	 */
	String[][] passwordLetters = 
		{ 
				{ "ا", "س", "ن", "ت", "گ", "ل" },
				{ "ش", "ی", "خ", "گ", "م", "ن" },
				{ "ز", "ا", "ک", "پ", "ی", "ه" },
				{ "م", "ش", "گ", "ا", "ا", "ه" },

				{ "ر", "ا", "س", "پ", "ل", "ا" },
				{ "ر", "ش", "خ", "د", "ی", "و" },
				{ "ز", "ا", "ل", "ه", "ج", "غ" },
				{ "د", "ن", "و", "س", "د", "م" },
				{ "گ", "د", "گ", "ر", "ش", "ر" },

				{ "ر", "ز", "د", "ت", "ب", "س" },
				{ "ا", "ک", "ز", "ب", "ی", "ن" },
				{ "ا", "ه", "ب", "ر", "ز", "ک" },
				{ "ر", "ش", "ا", "پ", "ی", "ن" },
				{ "ت", "س", "و", "ن", "ب", "ا" },

				{ "ی", "ب", "گ", "ر", "د", "ا" },
				{ "ا", "ش", "ا", "ه", "ب", "گ" },
				{ "م", "ه", "چ", "ا", "ی", "ه" },
				{ "س", "ت", "ش", "ه", "ی", "ا" },
				{ "ن", "ب", "س", "ت", "ا", "ا" },
				{ "ه", "ر", "ا", "د", "ی", "چ" },
				{ "س", "ک", "م", "ا", "و", "ی" },
				{ "س", "ه", "ن", "ت", "ا", "د" },
				{ "د", "ر", "ل", "س", "ا", "خ" },
				{ "خ", "ت", "خ", "و", "ش", "ب" },
				{ "ب", "و", "س", "ل", "ا", "ک" },
				{ "ن", "ج", "ا", "و", "د", "ش" },
				{ "م", "ا", "ا", "ت", "ر", "ح" },
				{ "و", "ش", "ی", "ر", "ی", "ا" },
				{ "ب", "ت", "ی", "ر", "ک", "ا" },
				{ "س", "ق", "م", "ی", "و", "ی" },
				{ "ک", "ا", "ت", "ر", "س", "خ" },
				{ "ج", "ر", "گ", "ا", "و", "ن" },
				{ "م", "ل", "د", "ت", "ا", "و" },
				{ "ا", "ی", "ا", "م", "ز", "ش" },
				{ "ا", "ص", "ت", "ی", "ح", "ل" },
				{ "ا", "د", "ه", "ت", "ب", "ش" },
				{ "م", "ف", "ا", "و", "ر", "ش" },
				{ "س", "ا", "ن", "ژ", "ی", "ک" },
				{ "ن", "ش", "ه", "م", "و", "د" },
				{ "س", "ف", "د", "ه", "و", "ر" },
				{ "ک", "ر", "خ", "ن", "ا", "ط" },
				{ "ت", "ص", "د", "ا", "ر", "ا" },
				{ "چ", "ب", "خ", "ل", "ر", "ا" },
				{ "ه", "ر", "ا", "ن", "ب", "م" },
				{ "م", "ن", "ا", "ز", "ت", "س" },
				{ "و", "ه", "ت", "س", "م", "ر" },
				{ "س", "ا", "گ", "ی", "ر", "ه" },
				{ "م", "ا", "ز", "ب", "ن", "ی" },
				{ "ش", "پ", "ا", "ه", "ا", "د" },
				{ "گ", "ا", "د", "ی", "م", "ا" }
				 };

	/**
	 * Per level, [0] is the four-letter first word and [1] the six-letter second word. Both are
	 * compared with the typed text by exact string equality.
	 */
	String[][] answers = 
			{ 
			{ "گردو", "گلستان" },
			{ "ساری", "خشمگین" },
			{ "برنج", "پاکیزه" },
			{ "خامه", "شامگاه" },

			{ "کتاب", "پارسال" },
			{ "ژاکت", "خورشید" },
			{ "سیاه", "جزغاله" },
			{ "خیاط", "سودمند" },
			{ "اسکی", "گردشگر" },

			{ "ژاپن", "زبردست" },
			{ "کلاه", "بازیکن" },
			{ "کارد", "بزهکار" },
			{ "زابل", "پریشان" },
			{ "خرما", "بوستان" },

			{ "خروس", "بادگیر" },
			{ "جعبه", "باشگاه" },
			{ "قصاب", "ماهیچه" },
			{ "تسمه", "شایسته" },
			{ "یوگا", "باستان" },
			{ "ماهی", "دریاچه" },
			{ "مشهد", "اسکیمو" },
			{ "پاوه", "دهستان" },
			{ "کرفس", "خردسال" },
			{ "گلیم", "خوشبخت" },
			{ "چکمه", "باسکول" },
			{ "ماست", "دانشجو" },
			{ "نجار", "احترام" },
			{ "گیره", "ویرایش" },
			{ "لامپ", "باکتری" },
			{ "فلوت", "موسیقی" } ,
			{ "مشکی", "خاکستر" } ,
			{ "عقاب", "جنگاور" } ,
			{ "کویت", "متداول" } ,
			{ "وکیل", "ازمایش" } ,
			{ "تفنگ", "صلاحیت" } ,
			{ "عینک", "بهداشت" } ,
			{ "ساوه", "فراموش" } ,
			{ "کوسه", "اکسیژن" } ,
			{ "پسته", "هوشمند" } ,
			{ "گوجه", "فرسوده" } ,
			{ "رتیل", "خطرناک" } ,
			{ "کفاش", "صادرات" } ,
			{ "عراق", "چرخبال" } ,
			{ "نخود", "برنامه" } ,
			{ "اجیل", "زمستان" } ,
			{ "گوزن", "سورتمه" } ,
			{ "خنجر", "سیاهرگ" } ,
			{ "قارچ", "میزبان" } ,
			{ "قناد", "پادشاه" } ,
			{ "دباغ", "امادگی" }};

			/**
			 * Label appended to the message text, one entry per level.
			 */
			String[] levelHints = { " خوراکی:", " شهر:", " خوراکی:", " خوراکی:",
			" اشیا:", " اشیا:", " رنگ:", " شغل:", " ورزش:", " کشور:",
			" اشیا:", " اشیا:", " شهر:", " خوراکی:", " جانور:",
			" اشیا:", " شغل:", " اشیا:", " ورزش:", " جانور:",
			" شهر:", " شهر:", " خوراکی:", " اشیا:", " اشیا:",
			" خوراکی:", " شغل:", " اشیا:", " اشیا:", " اشیا:",
			" رنگ:", " جانور:", " کشور:", " شغل:", " اشیا:",
			" اشیا:", " شهر:", " جانور:", " خوراکی:", " خوراکی:",
			" جانور:", " شغل:", " کشور:", " خوراکی:", " خوراکی:",
			" جانور:", " اشیا:", " خوراکی:", " شغل:", " شغل:" };

	/**
	 * Returns true if a package with this name is installed. A lookup failure returns false.
	 */
	private boolean checkPackage(String name) {
		PackageManager pm = getPackageManager();
		try {
			pm.getPackageInfo(name, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	void stateButton() {
		// Highlights hints and refresh at these counter values, then restores their backgrounds
		// after 3000 ms.
		if (counter == 17 || counter == 35 || counter == 55 || counter == 70) {
			Animation animstate = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.buttonfootanim);
			hints.setBackgroundResource(R.drawable.red2);
			refresh.setBackgroundResource(R.drawable.background2);
			Handler handler = new Handler();
			Runnable myRunnable = new Runnable() {
				@SuppressWarnings("deprecation")
				public void run() {
					hints.setBackgroundResource(R.drawable.menu1);
					refresh.setBackgroundResource(R.drawable.box);
				}
			};
			handler.postDelayed(myRunnable, 3000);
			hints.startAnimation(animstate);
			refresh.startAnimation(animstate);
			sound.playSound(sound.clickSound);
		}
	}

	void showAppDialog(int choice) {
		promoDialog = new Dialog(this);
		promoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		promoDialog.setContentView(R.layout.prom);
		// Only the dialog layout's own drawing shows.
		promoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		promoDialog.setCancelable(true);

		ImageView img = (ImageView) promoDialog.findViewById(R.id.icscreen);
		Button button = (Button) promoDialog.findViewById(R.id.bouckdon);

		String bazaarLink = "";
		// choice 1 picks the first promo image and link; any other value picks the second.
		if (choice == 1) {
			bazaarLink = "https://cafebazaar.ir/app/ir.rentavik.hamsayeDivane/?l=fa";
			img.setImageResource(R.drawable.scren2);
		} else {
			bazaarLink = "https://cafebazaar.ir/app/ir.rentavik.puzzleword2/?l=fa";
			img.setImageResource(R.drawable.scren1);
		}

		final String finalBazaarLink = bazaarLink;
		img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse(finalBazaarLink);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				promoDialog.cancel();

			}
		});
		promoDialog.show();

	}

	/**
	 * Leaves this screen and opens the class named className, passing targetLevel as "checklvl". onCreate reads
	 * that extra as the level index.
	 */
	void openActivity(String className, int targetLevel) {

		Class<?> activityClass = null;
		if (className != null) {
			try {
				activityClass = Class.forName(className);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		Intent explicit = new Intent(Gw2.this, activityClass);
		explicit.putExtra("checklvl", targetLevel);
		finish();
		startActivity(explicit);
	}

	void showStoryMessage() {
		// Shown only on levels 5, 17, 28 and 45, once, on the sixth first-stage click. messageShown
		// blocks repeats until the level is solved or the cancel button is pressed. It is saved
		// globally under "sabastore", not per level.
		if (levelIndex == 5 || levelIndex == 17 || levelIndex == 28 || levelIndex == 45) {
			if (counter == 6 && passwordStage == false && messageShown == false) {
				// showMessageDialog() builds and shows the dialog and binds dialogMessageText, so the text is set
				// after it.
				showMessageDialog();
				dialog.setCancelable(true);
				messageShown = true;
				if (levelIndex == 5) {
					dialogMessageText.setText("طبیب پیر توانسته سرعت مرگ و میر مردم رو کاهش بده و زمان بیشتری فراهم کنه");
				}
				if (levelIndex == 17) {
					dialogMessageText.setText("حاکم بسیار نگران هست... زودتر خودت رو برسون");
				}
				if (levelIndex == 28) {
					dialogMessageText.setText("شهر در خطره ...عجله کن تعداد کشته ها داره بیشتر میشه");
				}
				if (levelIndex == 45) {
					dialogMessageText.setText("خیلی از مردم قادر به کار کردن نیستند و گرسنگی مردم رو به خطر انداخته");
				}
				sound.playSound(sound.tickSound);
			}
		}

	}

	void advertLevel() {
		if (levelIndex == 10) {
			// Promo dialogs follow solving levels 10 and 35. This runs after showRetryDialog(), so the
			// promo opens on top of the win dialog.
			showAppDialog(1);
		}
		if (levelIndex == 35) {
			showAppDialog(2);
		}
	}

	// check if the answer is correct to turn to next level
	public void checkAnswer() {
		// First stage: the typed text must exactly equal this level's four-letter word. On a match
		// the level switches to the second stage, with six letters on letterButtons[0..5].
		if (passwordStage == false && answers[levelIndex][0].equals(inputText.getText().toString())) {
			InputFilter[] f = { new InputFilter.LengthFilter(6) };
			inputText.setFilters(f);
			message.setText("شش حرفی رمز:");
			// The two spare buttons keep their space but are hidden, since
			// the second word uses six letters.
			letterButtons[6].setVisibility(View.INVISIBLE);
			letterButtons[7].setVisibility(View.INVISIBLE);
			for (int x = 0; x < letterButtons.length - 2; x++) {
				letterButtons[x].setAnimation(showButtonAnim);
			}
			for (int x = 0; x < letterButtons.length - 2; x++) {
				letterButtons[x].setText(passwordLetters[levelIndex][x]);
				letterButtons[x].setEnabled(true);
			}
			passwordStage = true;
			inputText.setText("");

			typedAnswer = "";
			questionText.setText(answers[levelIndex][0]);
			// counter restarts so animateLetterButtons's modulo counts from the stage switch.
			counter = 0;
			clickCount = 1;
			showButtonAnim.start();

			testResImage.setImageResource(R.drawable.cholobeh);
			txtAnim = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.text);
			message.startAnimation(txtAnim);
			questionText.startAnimation(txtAnim);
	 
			titledBackAnim = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.anim2);
			testResImage.startAnimation(titledBackAnim);
			// Saves passwordStage = true and the empty typedAnswer, so a restart reopens the second
			// stage.
			saveLevelState();
		} else if (passwordStage == true
				&& answers[levelIndex][1].equals(inputText.getText()
						.toString())) {
			// titledBackAnim and txtAnim are null when the second stage was restored in onResume
			// rather than reached in this session.
			if (titledBackAnim != null) {
				// stop prior to starting the answer animation
				testResImage.clearAnimation();
			}
			if (txtAnim != null) {
				questionText.clearAnimation();
				message.clearAnimation();
			} else {
				// if txtAnim is not loaded yet, load it
				txtAnim = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.text);
			}

			if (levelIndex==12||levelIndex==25) {
				Toast.makeText(getApplicationContext(), "اگه از بازی خوشت اومده نظر پنج ستاره یادت نره!! ", Toast.LENGTH_LONG).show();
			}
			typedAnswer = "";
			answerText.startAnimation(txtAnim);
			testResImage.setImageResource(R.drawable.cholortba);

			answerText.setText(answers[levelIndex][1]);

			sound.playSound(sound.endSound);

			for (int x = 0; x < letterButtons.length; x++) {
				letterButtons[x].setEnabled(false);
				letterButtons[x].setVisibility(View.INVISIBLE);
			}
			// Index 49 is the last row of every table, so it ends the game instead of offering a
			// next level.
			if(levelIndex==49) {
				showWinDialog();
			} else
			{
				showRetryDialog();
				advertLevel();
			}
			
			messageShown = false;

			// winState is saved per level, so only the first solve of a level adds 10 points.
			// Later solves of the same level show 0.
			if (winState == false) {
				score += 10;
				scoreText.setText(String.valueOf(score));

				// winCounter was just rebound to the view inside the dialog built by showRetryDialog() or
				// showWinDialog(), so those calls must come before this text is set.
				winCounter.setText("10+    عدد");
				winState = true;
				if(levelIndex!=49) {
				// Stores the one-based number of the next level: solving index 3 (level 4) stores
				// 5. The last index, 49, leaves it unchanged.
				lastLevel = levelIndex + 2;
				}
				System.out.println("Gw0------"+ lastLevel);
				saveLevelState();

			} else {
				winCounter.setText("0+    عدد");
			}
			// Runs after saveLevelState(), so the per-level first2, jastor2 and clickstore2 keys that saveLevelState()
			// just wrote are dropped, while winstor2 and lstore2 stay. Reopening a solved level
			// starts again from the first word but gives no points.
			clearLevelState();

		}
	}

	void animateLetterButtons() {

		 // In the first stage the letters animate on every fourth click, in the second on every
		 // sixth. Right after the switch to the second stage counter is 0, so the second-stage
		 // animation plays at once.
		 if (passwordStage == false && counter % 4 == 0) {
			Handler handler = new Handler();
			Runnable myRunnable = new Runnable() {
				@SuppressWarnings("deprecation")
				public void run() {
					for (int x = 0; x < letterButtons.length; x++) {
						Animation animback = AnimationUtils.loadAnimation(
								getApplicationContext(), R.anim.anim6);
						letterButtons[x].startAnimation(animback);
					}
				}
			};
			handler.postDelayed(myRunnable, 150);
		} else if (passwordStage == true && counter % 6 == 0) {
			Handler handler = new Handler();
			Runnable myRunnable = new Runnable() {
				@SuppressWarnings("deprecation")
				public void run() {
					for (int x = 0; x < letterButtons.length; x++) {
						Animation animback = AnimationUtils.loadAnimation(
								getApplicationContext(), R.anim.anim3);
						letterButtons[x].startAnimation(animback);
					}
				}
			};
			handler.postDelayed(myRunnable, 150);
		}

	}

	@SuppressLint("InlinedApi")
	void showWinDialog() {
		sound.playSound(sound.coinSound);

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alart2layout);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		winCounter = (TextView) dialog.findViewById(R.id.scorenum);
		winCounter.setTypeface(tfont);
		RelativeLayout alart2lay = (RelativeLayout) dialog
				.findViewById(R.id.alart2lay);
		layoutAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.anim4);
		alart2lay.startAnimation(layoutAnim);

		ImageView winImage = (ImageView) dialog.findViewById(R.id.alimg2);
		winImage.setImageResource(R.drawable.winanim);

		ImageView img = (ImageView) dialog.findViewById(R.id.alimg);
		img.setVisibility(View.INVISIBLE);
		winImageAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.imganim);
		winImage.startAnimation(winImageAnim);
		okButton = (Button) dialog.findViewById(R.id.acceptButton2);
		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				Intent explicit = new Intent();
				explicit.setClass(Gw2.this, Ach.class);
				startActivity(explicit);

			}
		});
		dialog.show();

	}

	// the level is displayed next
	@SuppressLint("InlinedApi")
	void showRetryDialog() {

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alart2);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Not cancelable, so the player must choose retry or next.
		dialog.setCancelable(false);
		// Leaves the game screen undimmed behind the dialog.
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		winCounter = (TextView) dialog.findViewById(R.id.scorenum);
		winCounter.setTypeface(tfont);
		RelativeLayout alart2lay = (RelativeLayout) dialog
				.findViewById(R.id.alart2lay);
		layoutAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.anim4);
		alart2lay.startAnimation(layoutAnim);

		ImageView img = (ImageView) dialog.findViewById(R.id.alimg);

		imageAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.imagrotate);
		img.startAnimation(imageAnim);

		retryButton = (Button) dialog.findViewById(R.id.acceptButton);
		okButton = (Button) dialog.findViewById(R.id.acceptButton2);

		retryButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Retry reopens the same level; the new activity starts with all eight buttons.
				int targetLevel = levelIndex;
				dialog.dismiss();
				openActivity("ir.rentavik.majoon.Gw2", targetLevel);
				saveScore();
			}
		});

		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Never reached for index 49, which goes to showWinDialog() instead, so targetLevel stays
				// within 0..49.
				int targetLevel = levelIndex + 1;
				dialog.dismiss();
				openActivity("ir.rentavik.majoon.Gw2", targetLevel);
				saveScore();
			}
		});

		dialog.show();
	}

	// show the puzzle and display warnings if users are wondering around whether to show the answer
	void showMessageDialog() {

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.message);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialogMessageText = (TextView) dialog.findViewById(R.id.mess);
		dialogMessageText.setTypeface(tfont);
		((TextView) dialog.findViewById(R.id.mess2)).setTypeface(tfont);
		acceptButton = (Button) dialog.findViewById(R.id.acceptButton3);
		cancelButton = (Button) dialog.findViewById(R.id.cancelButton3);

		acceptButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing messageShown lets the message appear again, and every letter button is
				// re-enabled.
				messageShown = false;
				for (int x = 0; x < letterButtons.length; x++) {
					letterButtons[x].setEnabled(true);
				}
				dialog.cancel();
			}
		});

		dialog.show();

	}

	/**
	 * Values shared by all levels: the score and the message flag.
	 */
	void saveScore() {
		SharedPreferences prefs = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("cstor", score);
		editor.putBoolean("sabastore", messageShown);
		editor.commit();
	}

	/**
	 * Per-level keys append levelIndex, e.g. "winstor2" + 7 gives "winstor27". lstore2 is one key
	 * shared by all levels.
	 */
	void saveLevelState() {
		SharedPreferences prefs = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("lstore2", lastLevel);
		editor.putInt("clickstore2" + levelIndex, clickCount);
		editor.putBoolean("winstor2" + levelIndex, winState);
		editor.putBoolean("first2" + levelIndex, passwordStage);
		editor.putString("jastor2" + levelIndex, typedAnswer);
		editor.commit();
	}

	/**
	 * Each default is the current field value, so a missing key leaves its field unchanged.
	 * typedAnswer stays null when it was never saved.
	 */
	void loadState() {
		SharedPreferences prefs = getSharedPreferences("prefkkk", MODE_PRIVATE);
		lastLevel = prefs.getInt("lstore2", lastLevel);
		score = prefs.getInt("cstor", score);
		clickCount = prefs.getInt("clickstore2" + levelIndex, clickCount);
		messageShown = prefs.getBoolean("sabastore", messageShown);
		winState = prefs.getBoolean("winstor2" + levelIndex, winState);
		passwordStage = prefs.getBoolean("first2" + levelIndex, passwordStage);
		typedAnswer = prefs.getString("jastor2" + levelIndex, typedAnswer);

	}

	void clearLevelState() {
		SharedPreferences prefs = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		if (prefs.contains("first2" + levelIndex))
			editor.remove("first2" + levelIndex);
		if (prefs.contains("jastor2" + levelIndex))
			editor.remove("jastor2" + levelIndex);
		if (prefs.contains("clickstore2" + levelIndex))
			editor.remove("clickstore2" + levelIndex);
		editor.commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.word_puzzle_activity_main2);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		tfont = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");

		// check level number
		Bundle extras = getIntent().getExtras();
		// Every caller shown passes "checklvl". getInt returns 0 when the key is absent.
		levelIndex = extras.getInt("checklvl");

		inputText = (TextView) findViewById(R.id.txt);// خانه ورودی
		message = (TextView) findViewById(R.id.txt2);// پیام
		level = (TextView) findViewById(R.id.txtl);//شماره لول
		// Index 0 is shown as 101.
		level.setText(String.valueOf(levelIndex + 101));
		message.setText(message.getText() + levelHints[levelIndex]);

		scoreText = (TextView) findViewById(R.id.txtp);// امتیاز
		counterView = (TextView) findViewById(R.id.counter);//شمارنده
		questionText = (TextView) findViewById(R.id.txtquest);//سوال
		answerText = (TextView) findViewById(R.id.jab);// پاسخ
		inputText.setTypeface(tfont);
		message.setTypeface(tfont);
		level.setTypeface(tfont);
		scoreText.setTypeface(tfont);
		testResImage = (ImageView) findViewById(R.id.resanswer);//عکس

		previous = (ImageView) findViewById(R.id.previousb);

		showButtonAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.buttonanim);

		scoreText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openShop();
			}

			private void openShop() {
				Intent explicit = new Intent(Gw2.this, Kharid.class);
				finish();
				startActivity(explicit);
				// Saves this level's progress before leaving.
				saveLevelState();
				layoutAnim = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.anim10);
				scoreText.startAnimation(layoutAnim);
			}
		});

		previous.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent explicit = new Intent(Gw2.this, Gw2.class);
				// Always restarts from level index 0.
				explicit.putExtra("checklvl", 0);
				finish();
				startActivity(explicit);
			}
		});
		
		hints = (Button) findViewById(R.id.hints);
		hints.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openHelp();
				layoutAnim = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.anim10);
				hints.startAnimation(layoutAnim);
			}

			private void openHelp() {
				Intent explicit = new Intent(Gw2.this, helpme.class);
				finish();
				startActivity(explicit);
			}
		});

		refresh = (Button) findViewById(R.id.refresh);
		refresh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openRating();
			}

			private void openRating() {

				Intent explicit = new Intent(Gw2.this, ratingp.class);
				finish();
				startActivity(explicit);
				layoutAnim = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.anim10);
				refresh.startAnimation(layoutAnim);
			}
		});

		letterButtons[0] = (Button) findViewById(R.id.btn_1);// first word app
		letterButtons[1] = (Button) findViewById(R.id.btn_2);// second word ap
		letterButtons[2] = (Button) findViewById(R.id.btn_3);// third word app
		letterButtons[3] = (Button) findViewById(R.id.btn_4);// fourth word app
		letterButtons[4] = (Button) findViewById(R.id.btn_5);// fifth word app
		letterButtons[5] = (Button) findViewById(R.id.btn_6);// sixth word app
		letterButtons[6] = (Button) findViewById(R.id.btn_7);// seventh word app
		letterButtons[7] = (Button) findViewById(R.id.btn_8);// eighth word app

		// look up each letter button by its resource name and give it its letter
		for (buttonIndex = 0; buttonIndex < 8; ++buttonIndex) {
			try {
				resourcesIDClass = R.id.class;
				buttonField = resourcesIDClass.getField("btn_"
						+ (buttonIndex + 1));
				// R.id fields are static, so the argument to getInt is ignored and only the field
				// name "btn_1".."btn_8" matters.
				buttonID = buttonField.getInt(R.drawable.backw);
				@SuppressWarnings("deprecation")
				final Button button = (Button) findViewById(buttonID);
				button.setText(letterGrid[levelIndex][buttonIndex]);
				button.setTypeface(tfont);
				checkAnswer();

				button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Each letter can be used only once: the pressed button is disabled until
						// the stage switch or the message's cancel enables it again.
						counter++;
						clickCount++;

						button.setEnabled(false);
						sound.playSound(sound.clickSound);

						// The first stage appends straight to the input view. The second builds
						// typedAnswer from what the input shows, so saveLevelState() and loadState() can save and restore it.
						if (passwordStage == false) {
							inputText.append(button.getText().toString());
						} else {
							typedAnswer = inputText.getText().toString() + button.getText().toString();
							inputText.setText(typedAnswer);
						}
						// checkAnswer runs after every click, and animateLetterButtons after it, so animateLetterButtons sees
						// the counter that a stage switch may have reset.
						showStoryMessage();
						checkAnswer();
						// Animation puzzle as the correct answer
						animateLetterButtons();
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
		// Saves the score and message flag, then frees sounds. onResume reloads them, so release
		// and load must stay paired.
		saveScore();
		sound.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// loadState() runs after onCreate, so the stage restored from preferences overrides the
		// first-stage setup from onCreate.
		loadState();
		scoreText.setText(String.valueOf(score));
		if (passwordStage == true) { // if it user found his answer
			// Rebuilds the second stage from saved state: six-character cap, two spare buttons
			// hidden, six letters from passwordLetters.
			InputFilter[] f = { new InputFilter.LengthFilter(6) };
			inputText.setFilters(f);
			letterButtons[6].setVisibility(View.INVISIBLE);
			letterButtons[7].setVisibility(View.INVISIBLE);

			message.setText("شش حرفی رمز:");
			for (int x = 0; x < letterButtons.length - 2; x++) {

				letterButtons[x].setText(passwordLetters[levelIndex][x]);
			}
			testResImage.setImageResource(R.drawable.cholobeh);
			questionText.setText(answers[levelIndex][0]);
			answerText.setText(typedAnswer);
		} else { // if it doesn't
			// First stage: input is capped at four characters.
			InputFilter[] f = { new InputFilter.LengthFilter(4) };
			inputText.setFilters(f);

			questionText.setText(typedAnswer);
		}

		sound.loadSounds(Gw2.this);

	}
}
