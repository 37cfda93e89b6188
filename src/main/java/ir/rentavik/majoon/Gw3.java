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
 * One level of the two-stage word puzzle. The level index comes in as the "checklvl" extra and
 * picks row `level` of letterGrid, secondStageLetters, answers and levelHints, which all hold 50 rows, so it must be 0..49.
 * secondStage false means the 4-letter word answers[level][0] is being solved; secondStage true means the
 * 6-letter word answers[level][1] is.
 */
public class Gw3 extends Activity {
	Typeface typeface;

	Button[] letterButtons = new Button[9];
	Dialog dialog, adDialog;
	TextView inputText, word, answer, levelNumberText, dialogScoreText, scoreText, questionLabel, level_text2, dialogMessageText;
	Button left, right, dialogNextButton, dialogExitButton, dialogFirstButton, dialogSecondButton;
	ImageView lockImage, backImage;
	int level;

	/**
	 * revealCount is how many leading letters the next check on the right button compares, starting at
	 * 1. It is capped at 4 in the first stage and 6 in the second, so revealCount - 1 always indexes
	 * inside the current word.
	 */
	int score, revealCount = 1, lastLevel = 1;

	Soundm sound = new Soundm();
	boolean secondStage, levelWon, popupShown;
	Class<?> resourceIdClass;
	Field buttonIdField;
	int buttonResId;
	int buttonIndex;
	Animation dialogleft, dialogLayoutAnimation, lockAnimation, textAnimation, buttonAnimation, scale, starAnimation;

	String typedAnswer;
	/**
	 * checkCount counts successful checks in the current stage. It is reset to 0 when the first word is
	 * solved and is not saved, so reopening the level starts it at 0 again.
	 */
	int checkCount = 0;

	/**
	 * Returns false only when the package manager reports no package with that name.
	 */
	private boolean isPackageInstalled(String packageName) {
		PackageManager pm = getPackageManager();
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	void blinkHintButtons() {
		// This triggers only at checkCount values 17, 35, 55 and 70. The animation on left and right is
		// cleared after 3000 ms.
		if (checkCount == 17 || checkCount == 35 || checkCount == 55 || checkCount == 70) {
			Animation blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_remind2);
			left.setBackgroundResource(R.drawable.btn_help4_2);
			right.setBackgroundResource(R.drawable.btn_help00_2);
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					left.clearAnimation();
					right.clearAnimation();
				}
			}, 3000);

			left.startAnimation(blinkAnimation);
			right.startAnimation(blinkAnimation);
			sound.playSound(sound.clickSound);
		}
	}

	void showAdDialog(int adNumber) {

		adDialog = new Dialog(this);
		adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		adDialog.setContentView(R.layout.dialog_poster);
		adDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		adDialog.setCancelable(true);
		ImageView ad=(ImageView)adDialog.findViewById(R.id.imagview_first);
		Button close=(Button)adDialog.findViewById(R.id.firstbutton_firstdialog);
		final String url;
		// adNumber == 1 picks the first link and image; any other value picks the second.
		if (adNumber==1){
			url="https://cafebazaar.ir/app/com.example.firstgame/?l=fa";
			ad.setImageResource(R.drawable.poster2);

		}else {
			url="https://cafebazaar.ir/app/com.example.secondgame/?l=fa";
			ad.setImageResource(R.drawable.poster1);
		}
		
		ad.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Tapping the image hands the link to whatever app handles ACTION_VIEW.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
				startActivity(browserIntent);
				
			}
			
		});
		close.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				adDialog.cancel();
				
			}
			
		});
		adDialog.show();
	}
	/**
	 * This finishes this screen and opens the named class with "checklvl" = targetLevel. A null or unknown
	 * name leaves myClass null.
	 */
	void launchActivity(String className, int targetLevel) {
		Class<?> myClass = null;
		try {
			if (className != null)
				myClass = Class.forName(className);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Intent intent = new Intent(this, myClass);
		intent.putExtra("checklvl", targetLevel);
		finish();
		startActivity(intent);
	}

	void showLevelMessage() {
		// This fires once per level only on levels 10, 16, 28 and 40, in the first stage, when checkCount
		// is exactly 5. popupShown is saved globally as "sabastore" and set back to false when
		// any level's second word is solved.
		if ((level == 10 || level == 16 || level == 28 || level == 40) && checkCount == 5 && !secondStage && !popupShown) {
			showInfoDialog();
			dialog.setCancelable(true);
			popupShown = true;
			if (level == 10)
				dialogMessageText.setText("مردم دارن ناامید میشن ...عجله کن");
			if (level == 16)
				dialogMessageText.setText("طبیب داره تمام تلاشش رو میکنه تا مردم بیشتری دچار بیماری نشوند");
			if (level == 28)
				dialogMessageText.setText("خیلی از بچه های کوچک دارن از بین میرن.. امید ما به تو هست");
			if (level == 40)
				dialogMessageText.setText(
						"زمان زیادی نداریم اگه زودتر خودتو نرسونی همه مردم بیمار میشن");

			sound.playSound(sound.tickSound);

		}
	}

	/**
	 * The extra dialog appears after solving level 5 (adNumber = 1) or level 30 (adNumber = 2).
	 */
	void showAdForLevel() {
		if (level == 5)
			showAdDialog(1);
		if (level == 30)
			showAdDialog(2);
	}

	public void checkAnswer() {
		String typedText = inputText.getText().toString();
		String firstWord = answers[level][0];
		if (!secondStage && typedText.equals(firstWord)) {

			// The first word is solved. Switch to the 6-letter stage: 6-character input, only
			// letterButtons[0..5] shown, refilled from secondStageLetters.
			inputText.setFilters(new InputFilter[] {
					new InputFilter.LengthFilter(6) });
			questionLabel.setText("شش حرفی رمز:");
			letterButtons[6].setVisibility(View.INVISIBLE);
			letterButtons[7].setVisibility(View.INVISIBLE);
			letterButtons[8].setVisibility(View.INVISIBLE);
			for (int i = 0; i < letterButtons.length - 3; i++) {
				letterButtons[i].setAnimation(buttonAnimation);
			}

			for (int i = 0; i < letterButtons.length - 3; i++) {
				letterButtons[i].setText(secondStageLetters[level][i]);
			}
			secondStage = true;
			inputText.setText("");
			typedAnswer = "";
			word.setText(answers[level][0]);
			checkCount = 0;
			revealCount = 1;
			buttonAnimation.start();
			lockImage.setImageResource(R.drawable.dar_lock);
			textAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.scaletxt);
			questionLabel.startAnimation(textAnimation);
			word.startAnimation(textAnimation);
			lockAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.anim_boxfull);
			lockImage.startAnimation(lockAnimation);
			// Persist secondStage = true at once so a pause or restart resumes in the second stage.
			storeData();
		} else if (secondStage && answers[level][1].equals(inputText.getText()
				.toString())) {
			if (lockAnimation != null)
				lockImage.clearAnimation();
			if (textAnimation != null) {
				word.clearAnimation();

				questionLabel.clearAnimation();
			} else {
				textAnimation = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.scaletxt);
			}
			typedAnswer = "";
			answer.startAnimation(textAnimation);
			lockImage.setImageResource(R.drawable.dar_open);
			answer.setText(answers[level][1]);
			sound.playSound(sound.endSound);
			for (int i = 0; i < letterButtons.length; i++) {
				letterButtons[i].setEnabled(false);
				letterButtons[i].setVisibility(View.INVISIBLE);
			}
			// Level 49 is the last row, so it gets the closing dialog instead of the one leading
			// to level + 1.
			if (level == 49) {
				showFinishDialog();
			} else {
				showLevel3End();
				showAdForLevel();
			}
			popupShown = false;

			// levelWon is saved per level under "winstor3"+level, and removeLevel leaves that
			// key in place. So the 10 reward and the lastLevel update happen only the first time
			// a level's second word is solved; replays show "0+".
			if (!levelWon) {
				score += 10;
				scoreText.setText(String.valueOf(score));
				dialogScoreText.setText("10+    عدد");
				levelWon = true;
				// lastLevel is stored as "lstore3", shared by all levels. Solving level 7 stores
				// 9. The last level, 49, leaves it unchanged.
				if (level != 49)
					lastLevel = level + 2;
				System.out.println("Gw0------" + lastLevel);
				storeData();
			} else {
				dialogScoreText.setText("0+    عدد");
			}
			// This must stay after storeData. It deletes the per-level stage, revealCount and text keys
			// that were just written, so reopening a solved level starts again at the first word.
			removeLevel();
		}
	}

	void animateLetterButtons() {
		if (!secondStage) {
			// The first stage reapplies buttonAnimation to the six buttons on every 4th successful check; the
			// second stage does it on every 6th, to all nine.
			if (checkCount % 4 == 0) {
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						// The stage may change during the 150 ms delay. The runnable skips the
						// work if it no longer matches the stage that scheduled it.
						if (secondStage)
							return;
						letterButtons[0].setAnimation(buttonAnimation);

						letterButtons[1].setAnimation(buttonAnimation);

						letterButtons[2].setAnimation(buttonAnimation);
						letterButtons[3].setAnimation(buttonAnimation);

						letterButtons[4].setAnimation(buttonAnimation);

						letterButtons[5].setAnimation(buttonAnimation);

					}
				}, 150);

			}
		} else if (checkCount % 6 == 0) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					if (!secondStage)
						return;
					letterButtons[0].setAnimation(buttonAnimation);

					letterButtons[1].setAnimation(buttonAnimation);

					letterButtons[2].setAnimation(buttonAnimation);
					letterButtons[3].setAnimation(buttonAnimation);

					letterButtons[4].setAnimation(buttonAnimation);

					letterButtons[5].setAnimation(buttonAnimation);

					letterButtons[6].setAnimation(buttonAnimation);

					letterButtons[7].setAnimation(buttonAnimation);

					letterButtons[8].setAnimation(buttonAnimation);

				}
			}, 150);

		}
	}

	/**
	 * This is the dialog after the final level. It is not cancelable, so its only button finishes
	 * the activity. The star view is hidden here, unlike showLevel3End.
	 */
	void showFinishDialog() {
		sound.playSound(sound.coinSound);
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_card);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialogScoreText = (TextView) dialog.findViewById(R.id.plus_add);
		dialogScoreText.setTypeface(typeface);
		RelativeLayout dialogLayout = (RelativeLayout) dialog
				.findViewById(R.id.dialog_rel);
		dialogLayoutAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fadein);
		dialogLayout.startAnimation(dialogLayoutAnimation);
		ImageView badgeImage = (ImageView) dialog.findViewById(R.id.dialog_badge);
		badgeImage.setImageResource(R.drawable.card4);
		ImageView starImage = (ImageView) dialog.findViewById(R.id.dialog_star);
		starImage.setVisibility(View.INVISIBLE);
		scale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_card);
		badgeImage.startAnimation(scale);
		dialogExitButton = (Button) dialog.findViewById(R.id.give);
		dialogExitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sound.playSound(sound.clickSound);
				finish();
			}
		});
		dialog.show();
	}

	/**
	 * This is the dialog after solving a level below 49. It is not cancelable, so the player must
	 * pick next level or the button that finishes.
	 */
	void showLevel3End() {

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_win);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialogScoreText = (TextView) dialog.findViewById(R.id.plus_add);
		dialogScoreText.setTypeface(typeface);
		RelativeLayout dialogLayout = (RelativeLayout) dialog
				.findViewById(R.id.dialog_rel);
		dialogLayoutAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fadein);
		dialogLayout.startAnimation(dialogLayoutAnimation);
		ImageView starImage = (ImageView) dialog.findViewById(R.id.dialog_star);
		starAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shineanim);
		starImage.startAnimation(starAnimation);
		dialogNextButton = (Button) dialog.findViewById(R.id.final_next);
		dialogExitButton = (Button) dialog.findViewById(R.id.give);

		dialogNextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sound.playSound(sound.clickSound);
				// Next moves on by restarting Gw3 with the following level index.
				launchActivity("ir.rentavik.majoon.Gw3", level + 1);
			}
		});
		dialogExitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sound.playSound(sound.clickSound);
				finish();
			}
		});

		dialog.show();

	}

	/**
	 * Both buttons only cancel the dialog; only the first plays a click. The caller sets
	 * dialogMessageText after this returns.
	 */
	void showInfoDialog() {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_saba);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialogMessageText = (TextView) dialog.findViewById(R.id.dtxt);
		dialogMessageText.setTypeface(typeface);
		((TextView) dialog.findViewById(R.id.dtitle)).setTypeface(typeface);
		dialogFirstButton = (Button) dialog.findViewById(R.id.dclose);
		dialogSecondButton = (Button) dialog.findViewById(R.id.dfahm);
		dialogFirstButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sound.playSound(sound.clickSound);
				dialog.cancel();
			}
		});
		dialogSecondButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		dialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gw3);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		typeface = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");

		Bundle extras = getIntent().getExtras();
		level = extras.getInt("checklvl");
		inputText = (TextView) findViewById(R.id.account_tapan);
		questionLabel = (TextView) findViewById(R.id.level_text);
		levelNumberText = (TextView) findViewById(R.id.question);
		// The displayed number is offset by 151, so level 0 shows 151.
		levelNumberText.setText(String.valueOf(level + 151));
		// levelHints[level] is appended to the text the layout already gives questionLabel.
		questionLabel.setText(questionLabel.getText() + levelHints[level]);
		scoreText = (TextView) findViewById(R.id.jostejoo);
		level_text2 = (TextView) findViewById(R.id.level_text2);
		word = (TextView) findViewById(R.id.word);
		answer = (TextView) findViewById(R.id.answer);
		inputText.setTypeface(typeface);
		questionLabel.setTypeface(typeface);
		levelNumberText.setTypeface(typeface);
		scoreText.setTypeface(typeface);

		lockImage = (ImageView) findViewById(R.id.next);
		backImage = (ImageView) findViewById(R.id.radif1);
		// buttonAnimation must be loaded before the letter buttons are set up, because checkAnswer() and animateLetterButtons() attach
		// it to them.
		buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btnbounce);
		scoreText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				sound.playSound(sound.clickSound);

			}
		});

		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sound.playSound(sound.clickSound);
				finish();
			}
		});

		left = (Button) findViewById(R.id.left);
		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				sound.playSound(sound.clickSound);

				// reveals the next letter of the current word
				if (!secondStage) {
					// revealCount - 1 is the first letter not yet confirmed. The letter is appended to
					// whatever is already typed.
					char r = answers[level][0].charAt(revealCount - 1);
					inputText.setText(inputText.getText().toString() + r + "");
				} else {
					char r = answers[level][1].charAt(revealCount - 1);
					inputText.setText(inputText.getText().toString() + r + "");
				}
			}
		});

		right = (Button) findViewById(R.id.right);
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				sound.playSound(sound.clickSound);
				int n = 0;
				String typedText = inputText.getText().toString();
				// Empty input returns early only in the first stage. In the second stage the
				// failed length check falls through to the shared steps below.
				if (!secondStage && typedText.equals("")) {
					return;
				}

				if (!secondStage) {
					// The length check keeps substring in range. A prefix shorter than revealCount, or
					// one that differs from the word, is not counted. n is always 0, so the whole
					// prefix is compared.
					if (typedText.length() >= n + revealCount && answers[level][0]
							.substring(n, n + revealCount)
							.equals(typedText.substring(n, n + revealCount))) {

						// The first stage stops counting at revealCount 4, the full 4-letter word. The
						// return also skips showLevelMessage, storeData and blinkHintButtons.
						if (revealCount == 4) {
							return;
						}
						revealCount++;
						checkCount++;
						animateLetterButtons();
					}
				} else {
					if (typedText.length() >= n + revealCount && answers[level][1]
							.substring(n, n + revealCount)
							.equals(typedText.substring(n, n + revealCount))) {

						if (revealCount == 6) {
							return;
						}
						revealCount++;
						checkCount++;
						animateLetterButtons();
					}
				}
				showLevelMessage();
				storeData();
				blinkHintButtons();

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

		// looks up btn_1 .. btn_9 by name and fills them with the level's letters
		for (buttonIndex = 0; buttonIndex < 9; buttonIndex++) {

			try {

				resourceIdClass = R.id.class;

				buttonIdField = resourceIdClass.getField("btn_" + (buttonIndex + 1));

				// R.id fields are static, so Field.getInt ignores its argument here. For buttonIndex = 0
				// this reads the id of btn_1.
				buttonResId = buttonIdField.getInt(2130837855);
				Button letterButton;
				letterButton = (Button) findViewById(buttonResId);
				letterButton.setText(letterGrid[level][buttonIndex]);
				letterButton.setTypeface(typeface);

				checkAnswer();
				letterButton.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						String letter = ((Button) v).getText().toString();
						String typedText = inputText.getText().toString();

						// A letter goes after the current text. With text "ab", tapping "c" gives
						// "abc".
						typedText = typedText + letter;

						inputText.setText(typedText);
						// typedAnswer mirrors the typed text so storeData can save it per level and
						// onResume can show it again.
						typedAnswer = typedText;
						sound.playSound(sound.clickSound);
						// Every tap re-checks the whole text against the current stage's word.
						checkAnswer();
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
		// score and popupShown are saved on every pause; per-level progress is saved by
		// storeData as it changes. The sound resources are released here and loaded again in
		// onResume.
		saveGlobalState();
		sound.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs after onCreate, so saved progress overrides the defaults set there.
		// The second-stage UI is rebuilt here when secondStage was saved as true.
		retrieveData();
		scoreText.setText(String.valueOf(score));
		if (secondStage) {
			inputText.setFilters(new InputFilter[] {
					new InputFilter.LengthFilter(6) });
			letterButtons[6].setVisibility(View.INVISIBLE);
			letterButtons[7].setVisibility(View.INVISIBLE);
			letterButtons[8].setVisibility(View.INVISIBLE);
			questionLabel.setText("شش حرفی رمز:");
			for (int i = 0; i < letterButtons.length - 3; i++) {
				letterButtons[i].setText(secondStageLetters[level][i]);
			}
			lockImage.setImageResource(R.drawable.dar_lock);
			word.setText(answers[level][0]);
			answer.setText(typedAnswer);
		} else {
			inputText.setFilters(new InputFilter[] {
					new InputFilter.LengthFilter(4) });
			// In the first stage the saved text goes back into word; in the second stage it goes
			// into answer, while word shows the solved first word.
			word.setText(typedAnswer);
		}
		sound.loadSounds(this);
	}

	private void saveGlobalState() {
		SharedPreferences s = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor ed = s.edit();
		ed.putInt("cstor", score);
		ed.putBoolean("sabastore", popupShown);
		ed.commit();
	}

	/**
	 * Per-level keys end with the level index, for example "clickstore3" + 12. "lstore3" is shared
	 * across levels.
	 */
	private void storeData() {
		SharedPreferences s = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor ed = s.edit();

		ed.putInt("lstore3", lastLevel);
		ed.putInt("clickstore3" + level, revealCount);
		ed.putBoolean("winstor3" + level, levelWon);
		ed.putBoolean("first3" + level, secondStage);
		ed.putString("jastor3" + level, typedAnswer);

		ed.commit();
	}

	private void retrieveData() {
		SharedPreferences s = getSharedPreferences("prefkkk", MODE_PRIVATE);

		// Each field's current value is the default, so a missing key leaves that field unchanged.
		lastLevel = s.getInt("lstore3", lastLevel);
		score = s.getInt("cstor", score);
		revealCount = s.getInt("clickstore3" + level, revealCount);
		popupShown = s.getBoolean("sabastore", popupShown);
		levelWon = s.getBoolean("winstor3" + level, levelWon);
		secondStage = s.getBoolean("first3" + level, secondStage);
		typedAnswer = s.getString("jastor3" + level, typedAnswer);

	}

	private void removeLevel() {

		SharedPreferences pre = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editor = pre.edit();

		if (pre.contains("first3" + level)) {
			editor.remove("first3" + level);
		}
		if (pre.contains("jastor3" + level)) {
			editor.remove("jastor3" + level);
		}
		if (pre.contains("clickstore3" + level)) {
			editor.remove("clickstore3" + level);
		}

		editor.commit();
	}

	String[][] letterGrid = {
			{ "\u0631", "\u0644", "\u0686", "\u063a", "\u0648", "\u0627", "\u06a9", "\u062b", "\u062a" },
			{ "\u0633", "\u062f", "\u0631", "\u0648", "\u06cc", "\u0645", "\u0635", "\u0647", "\u0632" },
			{ "\u0633", "\u06cc", "\u0646", "\u062c", "\u062e", "\u0631", "\u067e", "\u0638", "\u0628" },
			{ "\u0634", "\u062e", "\u0647", "\u06cc", "\u0631", "\u0645", "\u062a", "\u0642", "\u062c" },
			{ "\u0648", "\u0641", "\u0631", "\u0634", "\u0627", "\u06a9", "\u06cc", "\u0628", "\u0639" },
			{ "\u0644", "\u0628", "\u063a", "\u062a", "\u062e", "\u0632", "\u0627", "\u06a9", "\u06af" },
			{ "\u0632", "\u06a9", "\u0645", "\u0642", "\u0648", "\u0647", "\u0631", "\u0634", "\u0698" },
			{ "\u0634", "\u0628", "\u06cc", "\u0648", "\u0627", "\u062e", "\u0644", "\u0637", "\u062f" },
			{ "\u0648", "\u0630", "\u0627", "\u06cc", "\u0634", "\u062a", "\u0644", "\u06a9", "\u067e" },
			{ "\u0639", "\u0635", "\u0627", "\u0646", "\u062e", "\u0698", "\u0645", "\u0630", "\u062a" },
			{ "\u0627", "\u0634", "\u0647", "\u0648", "\u062a", "\u0644", "\u0631", "\u0635", "\u062c" },
			{ "\u0648", "\u0641", "\u0628", "\u06cc", "\u0635", "\u0632", "\u062f", "\u0627", "\u0698" },
			{ "\u0631", "\u0645", "\u0646", "\u0627", "\u0633", "\u062f", "\u0644", "\u06cc", "\u067e" },
			{ "\u0627", "\u0638", "\u0648", "\u0631", "\u0647", "\u062e", "\u0645", "\u0646", "\u06a9" },
			{ "\u0648", "\u062e", "\u06a9", "\u062a", "\u0633", "\u0632", "\u0637", "\u0631", "\u0647" },
			{ "\u062a", "\u0641", "\u0639", "\u0628", "\u0645", "\u062f", "\u06a9", "\u062c", "\u0634" },
			{ "\u0642", "\u0686", "\u0631", "\u0627", "\u06cc", "\u062a", "\u0645", "\u06cc", "\u062c" },
			{ "\u0628", "\u0647", "\u06cc", "\u0627", "\u0646", "\u067e", "\u0633", "\u0632", "\u062f" },
			{ "\u06af", "\u0646", "\u062f", "\u06a9", "\u0644", "\u0627", "\u0628", "\u063a", "\u06cc" },
			{ "\u062f", "\u0627", "\u0628", "\u0686", "\u0634", "\u06cc", "\u06a9", "\u0647", "\u0631" },
			{ "\u0647", "\u0632", "\u062c", "\u0633", "\u062a", "\u0645", "\u06a9", "\u0631", "\u0642" },
			{ "\u0644", "\u0648", "\u06af", "\u0627", "\u0647", "\u0642", "\u0628", "\u0634", "\u0631" },
			{ "\u0639", "\u0628", "\u0642", "\u0648", "\u062a", "\u0627", "\u0636", "\u0647", "\u0646" },
			{ "\u0627", "\u06a9", "\u0637", "\u062b", "\u0648", "\u0686", "\u0630", "\u0642", "\u06cc" },
			{ "\u0642", "\u06cc", "\u067e", "\u0637", "\u0647", "\u0636", "\u0648", "\u0637", "\u062f" },
			{ "\u062c", "\u0645", "\u0633", "\u0647", "\u06a9", "\u0648", "\u0642", "\u06cc", "\u062a" },
			{ "\u0627", "\u0628", "\u0644", "\u06a9", "\u0686", "\u0648", "\u062f", "\u0632", "\u0641" },
			{ "\u0641", "\u0632", "\u062f", "\u06cc", "\u067e", "\u0634", "\u06a9", "\u0647", "\u0644" },
			{ "\u0644", "\u0628", "\u062a", "\u06af", "\u0646", "\u0633", "\u06a9", "\u0641", "\u063a" },
			{ "\u06a9", "\u062c", "\u0646", "\u0628", "\u0644", "\u062a", "\u0645", "\u0648", "\u0633" },
			{ "\u0698", "\u0637", "\u0628", "\u0641", "\u0645", "\u0634", "\u06cc", "\u0646", "\u063a" },
			{ "\u0633", "\u0648", "\u0639", "\u06af", "\u0645", "\u0634", "\u0627", "\u0631", "\u0636" },
			{ "\u0633", "\u06cc", "\u0642", "\u0646", "\u0632", "\u0627", "\u0648", "\u062a", "\u0638" },
			{ "\u0645", "\u0633", "\u06cc", "\u062f", "\u0628", "\u06a9", "\u0642", "\u0648", "\u0631" },
			{ "\u0641", "\u062a", "\u0645", "\u0627", "\u06af", "\u0628", "\u0632", "\u0647", "\u06a9" },
			{ "\u0686", "\u067e", "\u0631", "\u063a", "\u062f", "\u062a", "\u0647", "\u0644", "\u0635" },
			{ "\u067e", "\u062f", "\u0648", "\u0646", "\u0647", "\u0627", "\u0637", "\u06af", "\u0641" },
			{ "\u0633", "\u062f", "\u0631", "\u0645", "\u0642", "\u0628", "\u0635", "\u0630", "\u06af" },
			{ "\u067e", "\u0648", "\u0647", "\u0645", "\u0646", "\u06af", "\u062c", "\u06cc", "\u0636" },
			{ "\u0647", "\u0628", "\u06cc", "\u0686", "\u0631", "\u063a", "\u0645", "\u06af", "\u062e" },
			{ "\u06cc", "\u063a", "\u06af", "\u0632", "\u062c", "\u0627", "\u062b", "\u0644", "\u0646" },
			{ "\u0635", "\u0632", "\u0648", "\u0631", "\u0641", "\u0646", "\u06a9", "\u062f", "\u0634" },
			{ "\u062f", "\u067e", "\u0647", "\u0644", "\u062a", "\u0646", "\u0644", "\u0633", "\u0637" },
			{ "\u062f", "\u0627", "\u0645", "\u06cc", "\u0631", "\u0648", "\u0642", "\u062e", "\u0637" },
			{ "\u0645", "\u0648", "\u0627", "\u0644", "\u062c", "\u0633", "\u0641", "\u0634", "\u0646" },
			{ "\u0634", "\u0632", "\u06af", "\u0627", "\u06cc", "\u0648", "\u0646", "\u067e", "\u062c" },
			{ "\u0645", "\u0644", "\u0631", "\u06cc", "\u0627", "\u0698", "\u0686", "\u062f", "\u0634" },
			{ "\u06cc", "\u0645", "\u062e", "\u0627", "\u0686", "\u0644", "\u0642", "\u0631", "\u0634" },
			{ "\u0645", "\u0637", "\u0642", "\u0627", "\u06cc", "\u0634", "\u06a9", "\u0646", "\u0636" },
			{ "\u0633", "\u0637", "\u0632", "\u0627", "\u0648", "\u063a", "\u0646", "\u0634", "\u0647" } };
	String[][] secondStageLetters = {
			{ "ا", "ع", "م", "ط", "ه", "ل" },
			{ "ش", "ه", "و", "ب", "د", "ن" },
			{ "ص", "ا", "ن", "ح", "ه", "ب" },
			{ "ن", "ک", "ی", "ت", "ا", "ب" },
			{ "ز", "ا", "م", "ه", "ر", "ب" },
			{ "ر", "ف", "ا", "گ", "ت", "ر" },
			{ "ت", "ن", "ک", "س", "ا", "ر" },
			{ "ر", "ا", "ت", "ا", "ق", "ح" },
			{ "خ", "س", "ا", "ت", "ل", "ا" },
			{ "ت", "ی", "ا", "خ", "پ", "ت" },
			{ "ر", "ل", "ک", "ط", "ا", "ب" },
			{ "ا", "ر", "ب", "ع", "ت", "ا" },
			{ "ر", "د", "ا", "ب", "ل", "گ" },
			{ "ا", "ه", "و", "ل", "پ", "ن" },
			{ "ا", "ژ", "ک", "ی", "ن", "س" },
			{ "ل", "ک", "ا", "پ", "ی", "م" },
			{ "ب", "ک", "ر", "ا", "ت", "ا" },
			{ "س", "ت", "ن", "د", "ب", "د" },
			{ "ت", "ا", "ل", "ح", "م", "ا" },
			{ "ی", "ف", "ن", "ب", "ت", "ا" },
			{ "چ", "ت", "ی", "ا", "ن", "س" },
			{ "ه", "ب", "ز", "چ", "ا", "ی" },
			{ "م", "ب", "ر", "ی", "و", "ک" },
			{ "خ", "و", "د", "ر", "ر", "ب" },
			{ "ط", "ح", "ا", "ت", "ا", "ی" },
			{ "م", "ب", "ا", "س", "ح", "ه" },
			{ "ن", "ا", "ا", "ت", "د", "س" },
			{ "ر", "ت", "ه", "س", "ج", "ب" },
			{ "ز", "م", "ی", "ا", "ن", "ا" },
			{ "ه", "ژ", "م", "پ", "ا", "ی" },
			{ "ا", "ی", "ه", "د", "ن", "و" },
			{ "ج", "د", "ن", "ا", "و", "ا" },
			{ "ر", "ا", "ک", "م", "ا", "و" },
			{ "ی", "و", "ی", "ر", "ز", "پ" },
			{ "د", "س", "ت", "گ", "ر", "ه" },
			{ "ا", "س", "ب", "ا", "ی", "ن" },
			{ "ن", "د", "ا", "ل", "م", "س" },
			{ "م", "ی", "ه", "و", "ن", "ش" },
			{ "ق", "و", "ه", "ن", "ذ", "ز" },
			{ "س", "ا", "د", "ت", "ن", "ب" },
			{ "ع", "ر", "ش", "م", "ا", "ت" },
			{ "ت", "س", "ف", "م", "ر", "ا" },
			{ "ا", "ق", "ب", "ل", "ت", "ا" },
			{ "م", "ه", "ا", "ر", "ص", "د" },
			{ "ا", "چ", "ا", "ی", "ل", "ق" },
			{ "گ", "ا", "ز", "س", "ر", "ا" },
			{ "س", "ا", "د", "ب", "و", "ا" },
			{ "ه", "ر", "د", "م", "ش", "ن" },
			{ "د", "ن", "م", "ا", "و", "د" },
			{ "ن", "ا", "د", "ا", "ژ", "ب" } };
	String[][] answers = {{  "کلاغ", "مطالعه"
		}, 
		{  "هرمز", "دوشنبه"
		}, { "پنیر", "صبحانه"
			}, 
			{  "ترشی", "کابینت"
			}, { "افعی", "مبارزه"
				}, 
				{  "زغال", "گرفتار"
				}, { "قرمز", "ترسناک"
					}, 
					{  "طباخ", "احتراق"
					}, { "کشتی", "اختلاس"
						}, 
						{  "عمان", "پایتخت"
						}, 
						{  "جارو", "طلبکار"
						}, 
						{  "فیوز", "اعتبار"
						}, 
						{  "اردن", "بالگرد"
						}, 
						{  "کاهو", "پهلوان"
						}, 
						{  "کوسه", "اکسیژن"
						}, 
						{  "تمشک", "المپیک"
						}, 
						{  "مجری", "ابتکار"
						}, 
						{  "نیزه", "دستبند"
						}, 
						{  "کبدی", "احتمال"
						}, 
						{  "اردک", "بافتنی"
						}, 
						{  "جهرم", "چیستان"
						}, 
						{  "ابهر", "بازیچه"
						}, 
						{  "انبه", "میکروب"
						}, 
						{  "چاقو", "برخورد"
						}, 
						{  "قوطی", "احتیاط"
						}, 
						{  "هویج", "محاسبه"
						}, 
						{  "دلاک", "داستان"
						}, 
						{  "کلید", "برجسته"
						}, 
						{  "تلفن", "زایمان"
						}, 
						{  "بوکس", "پیژامه"
						}, 
						{  "بنفش", "دیوانه"
						}, 
						{  "مسگر", "جاودان"
						}, 
						{  "تونس", "کامروا"
						}, 
						{  "مدیر", "پیروزی"
						}, 
						{  "تابه", "گسترده"
						}, 
						{  "پرده", "سایبان"
						}, 
						{  "پونه", "سالمند"
						}, 
						{  "قبرس", "شومینه"
						}, 
						{  "میگو", "ذوزنقه"
						}, 
						{  "مربی", "دبستان"
						}, 
						{  "غزال", "معاشرت"
						}, 
						{  "زرشک", "مسافرت"
						}, 
						{  "هلند", "باتلاق"
						}, 
						{  "خیار", "مصادره"
						}, 
						{  "نساج", "الاچیق"
						}, 
						{  "اشپز", "سازگار"
						}, 
						{  "مدال", "باسواد"
						}, 
						{  "چماق", "شرمنده"
						}, 
						{  "نقاش", "دماوند"
						}, 
						{  "سوزن", "بانداژ"
						}, };
	String[] levelHints = { " جانور:", " شهر:", " خوراکی:", " خوراکی:", " جانور:",
			" اشیا:", " رنگ:", " شغل:", " ورزش:", " کشور:", " اشیا:", " اشیا:",
			" کشور:", " خوراکی:", " جانور:", " خوراکی:", " شغل:", " اشیا:",
			" ورزش:", " جانور:", " شهر:", " شهر:", " خوراکی:", " اشیا:",
			" اشیا:", " خوراکی:", " شغل:", " اشیا:", " اشیا:", " ورزش:",
			" رنگ:", " شغل:", " کشور:", " شغل:", " اشیا:", " اشیا:",
			" خوراکی:", " کشور:", " خوراکی:", " شغل:", " جانور:", " خوراکی:",
			" کشور:", " خوراکی:", " شغل:", " شغل:", " اشیا:", " اشیا:",
			" شغل:", " اشیا:" };

}
