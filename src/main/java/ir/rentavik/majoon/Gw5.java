/*
 * Runs one level of a two-phase letter puzzle, picked by the "checklvl" extra. Each letter tap
 * appends that button's label to answerText, then runs checkAnswer, animateLetters,
 * showRewardButtons and showStoryText in that order. In phase one the player spells
 * answerPairs[levelIndex][0] from ten letters. A match relabels seven buttons from passwordLetters
 * for answerPairs[levelIndex][1], and a second match disables the buttons, awards coins once and
 * opens a finish or win dialog. Progress lives in the "prefkkk" SharedPreferences: coins and the
 * story flag under shared keys, and the phase, click counter, won flag and typed text under keys
 * ending in levelIndex. onCreate always builds phase one, onResume reloads state and reapplies
 * phase two, and onPause saves coins and releases sounds.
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

public class Gw5 extends Activity {
	/**
	 * letterIndex is only the loop counter of the reflection loop in onCreate, and buttonResId is
	 * the id that loop reads. levelIndex is the zero-based row used in every table. coinCount is
	 * the running coin total, stored under the shared "cstor" key.
	 */
	int letterIndex, buttonResId, levelIndex, coinCount;
	TextView answerText, questionLabel, levelNumberText, scoreText,
			headerText, dialogMessageText, dialogScoreText, wordText,
			secondWordText;
	Button clearButton, backspaceButton, continueButton, menuButton,
			dialogYesButton, dialogNoButton;
	ImageView mascotImage, nextImage;
	/**
	 * levelWon turns true the first time this level's phase two answer matches and is stored per
	 * level. hintShown turns true once a story dialog appears, is stored under one shared key and
	 * is reset only when a level is won. passwordStage is true while phase two is active.
	 */
	boolean levelWon, hintShown, passwordStage;
	Typeface fontTypeface;
	Animation buttonAnimation, imageAnimation, textAnimation,
			layoutAnimation, winAnimation, dialogImageAnimation,
			fadeAnimation;
	/**
	 * Set to "" at each phase change, written per level by saveLevelState and shown again by
	 * onResume.
	 */
	String typedText;
	/**
	 * stepCount counts taps in the current phase, drives the animation, reward and story
	 * thresholds, and is reset to 0 on the switch to phase two without being saved. clickCount is
	 * the next letterButtons index to rotate and cycles from 1 to 6. lastLevel is stored under
	 * "lstore5".
	 */
	int stepCount = 0, clickCount = 1, lastLevel = 1;
	/**
	 * Scratch values for the reflection lookup of the btn_1 to btn_10 ids in onCreate.
	 */
	Class<?> idClass;
	Field buttonIdField;
	/**
	 * mainDialog holds whichever story, finish or win dialog was built last, so the listeners and
	 * text fields tied to it change each time one is built. adDialog holds the ad dialog.
	 */
	Dialog mainDialog, adDialog;

	/**
	 * Returns false only when getPackageInfo throws NameNotFoundException for the name. Any
	 * package the manager can resolve gives true.
	 */
	private boolean isAppInstalled(String packageName) {
		PackageManager pm = getPackageManager();
		boolean installed = true;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * At taps 17, 35, 55 and 70 of the current phase, clearButton and backspaceButton take highlight
	 * backgrounds and shake, and their usual backgrounds return after 3000 ms. stepCount is not
	 * saved, so the count restarts whenever the activity is recreated.
	 */
	void showRewardButtons() {
		if (stepCount == 17 || stepCount == 35 || stepCount == 55
				|| stepCount == 70) {
			// Loaded fresh for each trigger. A single instance then drives both buttons, so they
			// shake in step.
			Animation shakeAnimation = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.shake);
			clearButton
					.setBackgroundResource(R.drawable.changecolor);
			backspaceButton
					.setBackgroundResource(R.drawable.grow);
			// This Handler is created inside a tap listener on the UI thread, so the delayed
			// Runnable resets the backgrounds on that thread. The trigger taps are at least 15
			// apart.
			new Handler().postDelayed(new Runnable() {

				public void run() {
					clearButton.setBackgroundResource(R.drawable.redbuttonbg);
					backspaceButton.setBackgroundResource(R.drawable.bluebuttonbg);
				}
			}, 3000);
			clearButton.startAnimation(shakeAnimation);
			backspaceButton.startAnimation(shakeAnimation);
			// soundPlayer has its sounds only between loadSounds in onResume and release in
			// onPause.
			soundPlayer.playSound(soundPlayer.clickSound);
		}
	}

	/**
	 * adNumber 1 selects the first image. Any other value selects the second. The dialog is
	 * cancelable, so tapping outside closes it as well.
	 */
	void showAdDialog(final int adNumber) {
		// A new Dialog is built on each call and replaces the field, so earlier ad dialogs are no
		// longer referenced here.
		adDialog = new Dialog(Gw5.this);
		adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		adDialog.setContentView(R.layout.activity_dialog_ad);
		adDialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		adDialog.setCancelable(true);
		ImageView adImageView = (ImageView) adDialog
				.findViewById(R.id.adImageView);
		String cafeBazaarLink;
		Button installButton = (Button) adDialog.findViewById(R.id.installbut);
		if (adNumber == 1) {
			cafeBazaarLink = "https://cafebazaar.ir/app/YOUR_FIRST_APP_ID/?l=fa";
			adImageView.setImageResource(R.drawable.hamsayedivaneadd);
		} else {
			cafeBazaarLink = "https://cafebazaar.ir/app/YOUR_SECOND_APP_ID/?l=fa";
			adImageView.setImageResource(R.drawable.puzzleword2add);
		}
		adImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		// The listener reads the adDialog field when tapped, so it cancels the most recently built
		// ad dialog.
		installButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				adDialog.cancel();

			}
		});
		adDialog.show();
	}

	/**
	 * Resolves the activity class from its name by reflection. A null name or an unknown class
	 * leaves cls null and only prints the stack trace. The level goes in the "checklvl" extra that
	 * onCreate reads. finish() only schedules this activity's end, so it can still start the next
	 * one right after.
	 */
	void openLevel(String className, int level) {
		Class<?> cls = null;
		if (className != null)
			try {
				cls = Class.forName(className);

			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		Intent intent = new Intent(Gw5.this, cls);
		intent.putExtra("checklvl", level);
		finish();
		startActivity(intent);
	}

	void showStoryText() {
		// Fires on the eighth tap of phase one at levelIndex 8, 18, 33 or 47, and only while
		// hintShown is false. Because hintShown is saved under one shared key, a story seen in one
		// level suppresses the others until some level is won.
		if ((levelIndex == 8 || levelIndex == 18 || levelIndex == 33 || levelIndex == 47)
				&& stepCount == 8 && !passwordStage && !hintShown) {
			// Must run before the texts are set, because dialogMessageText is the view of the
			// dialog this call builds.
			showStoryDialog();
			// Marks the story dialog as cancelable, so the back key can dismiss it as well as its
			// own buttons.
			mainDialog.setCancelable(true);
			hintShown = true;
			if (levelIndex == 8)
				dialogMessageText.setText("\u0634\u0647\u0631 \u062f\u0631 \u062e\u0637\u0631\u0647 ..\u0631\u0627\u0647\u0632\u0646\u0627\u0646 \u0633\u0639\u06cc \u0645\u06cc\u06a9\u0646\u0646 \u0634\u0647\u0631 \u0631\u0648 \u063a\u0627\u0631\u062a \u06a9\u0646\u0646");
			if (levelIndex == 18)
				dialogMessageText.setText("\u0632\u0645\u0627\u0646 \u0632\u06cc\u0627\u062f\u06cc \u0646\u062f\u0627\u0631\u06cc\u0645 \u0627\u06af\u0647 \u0632\u0648\u062f\u062a\u0631 \u062e\u0648\u062f\u062a\u0648 \u0646\u0631\u0633\u0648\u0646\u06cc \u0647\u0645\u0647 \u0645\u0631\u062f\u0645 \u0627\u0632 \u0628\u06cc\u0645\u0627\u0631\u06cc \u0645\u06cc\u0645\u06cc\u0631\u0646\u062f");
			if (levelIndex == 33)
				dialogMessageText.setText("\u0628\u0639\u0636\u06cc \u0627\u0632 \u0645\u0631\u062f\u0645 \u062f\u0627\u0631\u0646 \u0627\u0632 \u062a\u0648 \u0646\u0627 \u0627\u0645\u06cc\u062f \u0645\u06cc\u0634\u0646 \u0648 \u0645\u06cc\u06af\u0646 \u0641\u0631\u06cc\u062f\u0648\u0646 \u0627\u0632 \u067e\u0633 \u0627\u06cc\u0646 \u0645\u0627\u0645\u0648\u0631\u06cc\u062a \u0628\u0631 \u0646\u0645\u06cc\u0627\u062f");
			if (levelIndex == 47)
				dialogMessageText.setText("\u0628\u06cc\u0634 \u0627\u0632 \u0646\u06cc\u0645\u06cc \u0627\u0632 \u062c\u0645\u0639\u06cc\u062a \u0634\u0647\u0631 \u0627\u0632 \u0628\u06cc\u0645\u0627\u0631\u06cc \u0645\u0631\u062f\u0646\u062f.. \u0628\u0627 \u062a\u0645\u0627\u0645 \u0633\u0631\u0639\u062a \u0628\u0647 \u0634\u0647\u0631 \u0628\u0631\u06af\u0631\u062f");
			soundPlayer.playSound(soundPlayer.tickSound);
		}
	}

	/**
	 * Called right after showFinishDialog, so at levelIndex 20 or 42 the ad dialog opens on top of
	 * the finish dialog.
	 */
	void showAdForLevel() {
		if (levelIndex == 20)
			showAdDialog(1);
		if (levelIndex == 42)
			showAdDialog(2);
	}

	/**
	 * Runs after every letter tap and compares the whole typed text, not a prefix. Phase one
	 * (passwordStage false) expects answerPairs[levelIndex][0]. A match switches to phase two,
	 * which expects answerPairs[levelIndex][1] typed from the seven passwordLetters. Text that matches
	 * neither answer changes nothing.
	 */
	public void checkAnswer() {
		if (!passwordStage
				&& answerPairs[levelIndex][0].equals(answerText.getText()
						.toString())) {
			// Phase two answers are typed from seven buttons, so the cap rises from the five set
			// for phase one in onResume.
			answerText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					7) });
			questionLabel.setText("\u0647\u0641\u062a \u062d\u0631\u0641\u06cc \u0631\u0645\u0632:");
			// Indexes 7 to 9 are btn_1, btn_6 and btn_8. Hiding them leaves exactly the seven
			// buttons that receive passwordLetters below.
			letterButtons[7].setVisibility(View.INVISIBLE);
			letterButtons[8].setVisibility(View.INVISIBLE);
			letterButtons[9].setVisibility(View.INVISIBLE);
			// setAnimation only attaches buttonAnimation. The single start() further down runs it
			// on all seven buttons together. Both loops stop at length minus 3, that is at index
			// 7.
			for (int i = 0; i < letterButtons.length - 3; i++)
				letterButtons[i].setAnimation(buttonAnimation);
			for (int i = 0; i < letterButtons.length - 3; i++)
				letterButtons[i].setText(passwordLetters[levelIndex][i]);
			passwordStage = true;
			answerText.setText("");
			typedText = "";
			wordText.setText(answerPairs[levelIndex][0]);
			// Restarting the counters makes the animation, reward and story thresholds count from
			// the first tap of phase two. clickCount goes back to the first rotatable button.
			stepCount = 0;
			clickCount = 1;
			buttonAnimation.start();
			mascotImage
					.setImageResource(R.drawable.mainpiccorrect);
			textAnimation = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.text_fade_in);
			questionLabel.startAnimation(textAnimation);
			wordText.startAnimation(textAnimation);
			imageAnimation = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.mascot_appearance_anim);
			mascotImage.startAnimation(imageAnimation);
			// Persists passwordStage as true and the emptied typedText, so a restart resumes in
			// phase two.
			saveLevelState();
		} else if (passwordStage
				&& answerPairs[levelIndex][1].equals(answerText.getText()
						.toString())) {
			// Stops the phase one animations if they may still be running. When phase one matched
			// in an earlier instance and onResume restored phase two, textAnimation is still null
			// here, so it is loaded instead, letting secondWordText fade in.
			if (imageAnimation != null)
				mascotImage.clearAnimation();
			if (textAnimation != null) {
				wordText.clearAnimation();
				questionLabel.clearAnimation();
			} else
				textAnimation = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.text_fade_in);
			typedText = "";
			secondWordText.startAnimation(textAnimation);
			mascotImage.setImageResource(R.drawable.mainpic);
			secondWordText.setText(answerPairs[levelIndex][1]);
			soundPlayer.playSound(soundPlayer.endSound);

			// Every button is disabled and hidden, so no further tap can append text or rerun
			// these checks after the level is solved.
			for (int i = 0; i < letterButtons.length; i++) {
				letterButtons[i].setEnabled(false);
				letterButtons[i].setVisibility(View.INVISIBLE);
			}
			// 49 is the last row of each 50-row table, so that level gets the end dialog with only
			// a menu exit. Every other level gets the finish dialog with a continue button.
			if (levelIndex == 49)
				showWinDialog();
			else {
				showFinishDialog();
				showAdForLevel();
			}
			// Re-enables the story dialogs for the next level. onPause later stores this value
			// under the shared key.
			hintShown = false;
			// levelWon is restored per level, so replaying an already won level adds no coins and
			// shows the zero message. dialogScoreText was just bound by the dialog built above,
			// which is why the dialog comes first.
			if (!levelWon) {
				// Coins only grow here and in no other method. The new total is saved with the
				// other shared values in onPause.
				coinCount += 10;
				scoreText.setText(String.valueOf(coinCount));
				dialogScoreText.setText("10+    \u0639\u062f\u062f");
				levelWon = true;
				// For example, finishing levelIndex 7 stores 9 under "lstore5". Finishing
				// levelIndex 49 leaves lastLevel as loaded.
				if (levelIndex != 49)
					lastLevel = levelIndex + 2;
				System.out.println("Gw0------" + lastLevel);
				saveLevelState();
			} else
				dialogScoreText.setText("0+    \u0639\u062f\u062f");
			// Runs after saveLevelState, so the phase, typed text and click keys just written are
			// removed and a replay starts in phase one. The won flag and lastLevel remain stored.
			clearLevelState();
		}
	}

	/**
	 * Rotates one letter button every few taps, walking clickCount through indexes 1 to 6. Index 0
	 * and the three phase-one-only buttons never rotate.
	 */
	void animateLetters() {
		// Called only after stepCount was incremented, so the count is at least 1. Phase one
		// rotates on taps 5, 10, 15 and so on; phase two on taps 7, 14 and so on. For example,
		// with clickCount 6 the Runnable rotates letterButtons[6], raises clickCount to 7 and
		// wraps it back to 1.
		if (!passwordStage && stepCount % 5 == 0)
			new Handler().postDelayed(new Runnable() {

				public void run() {
					Animation rotateAnimation = AnimationUtils.loadAnimation(
							getApplicationContext(),
							R.anim.rotate_180_degrees_anim);
					letterButtons[clickCount].startAnimation(rotateAnimation);
					clickCount++;
					if (clickCount >= 7)
						clickCount = 1;
				}
			}, 150);
		else if (passwordStage && stepCount % 7 == 0)
			new Handler().postDelayed(new Runnable() {

				public void run() {
					Animation rotateAnimation = AnimationUtils.loadAnimation(
							getApplicationContext(),
							R.anim.rotate_180_degrees_anim);
					letterButtons[clickCount].startAnimation(rotateAnimation);
					clickCount++;
					if (clickCount >= 7)
						clickCount = 1;
				}
			}, 150);
	}

	/**
	 * Filled in onCreate. Indexes 0 to 6 are the buttons relabelled from passwordLetters in phase
	 * two. Indexes 7 to 9 are the buttons hidden then.
	 */
	Button[] letterButtons = new Button[10];

	/**
	 * Shown only after the last level is solved, with a bonus sound and bounce and fade animations
	 * on the board and picture.
	 */
	void showWinDialog() {
		soundPlayer.playSound(soundPlayer.bonusSound);
		mainDialog = new Dialog(Gw5.this);
		mainDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mainDialog.setContentView(R.layout.win_dialog_gw5);
		mainDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		// Not cancelable, so the only way out is the menu button, which opens LevelSelect and ends
		// this activity.
		mainDialog.setCancelable(false);
		mainDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialogScoreText = (TextView) mainDialog
				.findViewById(R.id.scoreTextDialog);
		dialogScoreText.setTypeface(fontTypeface);
		RelativeLayout goodJobBoard = (RelativeLayout) mainDialog
				.findViewById(R.id.relativelayout);
		layoutAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.bounce_layout_anim);
		goodJobBoard.startAnimation(layoutAnimation);
		ImageView dialogPicture = (ImageView) mainDialog
				.findViewById(R.id.pictureImageView);
		ImageView coinDropping = (ImageView) mainDialog
				.findViewById(R.id.coinDropImageview);
		dialogPicture.setImageResource(R.drawable.endpic);
		coinDropping.setImageResource(R.drawable.cointoptopanimBitmap);
		ImageView mascot = (ImageView) mainDialog
				.findViewById(R.id.mascotImageview);

		mascot.setVisibility(View.INVISIBLE);
		winAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.mascotappa);
		dialogPicture.startAnimation(winAnimation);

		menuButton = (Button) mainDialog.findViewById(R.id.menubtn);
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Gw5.this,
						LevelSelect.class);
				startActivity(i);
				finish();
			}
		});
		mainDialog.show();
	}

	/**
	 * Built after a level other than the last is solved. It rebinds dialogScoreText so checkAnswer
	 * can write the coin message into it.
	 */
	void showFinishDialog() {
		mainDialog = new Dialog(Gw5.this);
		mainDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mainDialog.setContentView(R.layout.lose_dialog);
		mainDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		// Not cancelable, so the player must choose continue or menu.
		mainDialog.setCancelable(false);
		mainDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialogScoreText = (TextView) mainDialog
				.findViewById(R.id.scoreTextDialog);
		dialogScoreText.setTypeface(fontTypeface);
		RelativeLayout storyBoard = (RelativeLayout) mainDialog
				.findViewById(R.id.relativelayout);
		layoutAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.bounce_layout_anim);
		storyBoard.startAnimation(layoutAnimation);
		ImageView storyImageView = (ImageView) mainDialog
				.findViewById(R.id.mascotImageview);
		dialogImageAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fade_in);
		storyImageView.startAnimation(dialogImageAnimation);
		continueButton = (Button) mainDialog.findViewById(R.id.yesbtn);
		menuButton = (Button) mainDialog.findViewById(R.id.menubtn);
		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// For example, levelIndex 12 opens a fresh Gw5 with checklvl 13. The class is
				// passed by name and resolved in openLevel.
				openLevel("ir.rentavik.majoon.Gw5", levelIndex + 1);
			}
		});
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Gw5.this,
						LevelSelect.class);
				startActivity(i);
				finish();
			}
		});
		mainDialog.show();
	}

	/**
	 * Builds the story dialog whose message showStoryText fills in afterwards. Unlike the finish
	 * and win dialogs, it does not call setCancelable itself.
	 */
	void showStoryDialog() {
		mainDialog = new Dialog(Gw5.this);
		mainDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mainDialog.setContentView(R.layout.finish_dialog);
		mainDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		mainDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialogMessageText = (TextView) mainDialog
				.findViewById(R.id.messageTextDialog);
		dialogMessageText.setTypeface(fontTypeface);
		TextView shareText = (TextView) mainDialog
				.findViewById(R.id.shareTextDialog);
		shareText.setTypeface(fontTypeface);
		dialogYesButton = (Button) mainDialog.findViewById(R.id.okButton);
		dialogNoButton = (Button) mainDialog.findViewById(R.id.cancelButton);
		dialogYesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mainDialog.cancel();
			}
		});
		// Restarts this activity with its own intent, so the same checklvl is reused. onPause
		// saves hintShown as true first, so the story does not reappear in the restarted level.
		dialogNoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = getIntent();
				finish();
				startActivity(i);
			}
		});
		mainDialog.show();
	}

	/**
	 * Created with the activity. Sounds are loaded in onResume and released in onPause, so they
	 * exist only while the activity is in front.
	 */
	Soundm soundPlayer = new Soundm();
	/**
	 * Writes only the shared keys, with no levelIndex suffix, so coins and the story flag carry
	 * across all levels. commit writes synchronously, and its result is ignored.
	 */
	void saveProgress() {
		SharedPreferences pref = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("cstor", coinCount);
		editor.putBoolean("sabastore", hintShown);
		editor.commit();
	}

	/**
	 * "lstore5" is shared; the other four keys end in levelIndex, so levelIndex 3 uses
	 * "winstor53". Called when phase one matches and on a level's first win.
	 */
	void saveLevelState() {
		SharedPreferences pref = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("lstore5", lastLevel);
		editor.putInt("clickstore5" + levelIndex, clickCount);
		editor.putBoolean("winstor5" + levelIndex, levelWon);
		editor.putBoolean("first5" + levelIndex, passwordStage);
		editor.putString("jastor5" + levelIndex, typedText);
		editor.commit();
	}

	/**
	 * Each read falls back to the field's current value, so a missing key leaves the field
	 * unchanged. For example, a level never played keeps passwordStage false and clickCount 1.
	 * levelIndex must already be set, because the per-level keys depend on it.
	 */
	void loadState() {
		SharedPreferences pref = getSharedPreferences("prefkkk", MODE_PRIVATE);
		lastLevel = pref.getInt("lstore5", lastLevel);
		coinCount = pref.getInt("cstor", coinCount);
		clickCount = pref.getInt("clickstore5" + levelIndex, clickCount);
		hintShown = pref.getBoolean("sabastore", hintShown);
		levelWon = pref.getBoolean("winstor5" + levelIndex, levelWon);
		passwordStage = pref.getBoolean("first5" + levelIndex, passwordStage);
		typedText = pref.getString("jastor5" + levelIndex, typedText);
	}

	/**
	 * Removes only the three per-level keys for the phase, typed text and click counter. The won
	 * flag, lastLevel and coin keys stay.
	 */
	void clearLevelState() {
		SharedPreferences pref = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		if (pref.contains("first5" + levelIndex))
			editor.remove("first5" + levelIndex);
		if (pref.contains("jastor5" + levelIndex))
			editor.remove("jastor5" + levelIndex);
		if (pref.contains("clickstore5" + levelIndex))
			editor.remove("clickstore5" + levelIndex);
		editor.commit();
	}

	/**
	 * Requires the "checklvl" extra; without extras, getExtras returns null and the read throws.
	 * levelIndex is read before any table lookup because every label and hint is indexed by it.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.gw5);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		levelIndex = getIntent().getExtras().getInt("checklvl");
		answerText = (TextView) findViewById(R.id.type);
		questionLabel = (TextView) findViewById(R.id.dastetxt);
		levelNumberText = (TextView) findViewById(R.id.textlvl);
		// Shows levelIndex plus 251, so levelIndex 0 displays 251.
		levelNumberText.setText(String.valueOf(levelIndex + 251));
		// The level hint is appended to whatever text the layout already gives the label.
		questionLabel.setText(questionLabel.getText() + levelHints[levelIndex]);
		scoreText = (TextView) findViewById(R.id.textc);
		headerText = (TextView) findViewById(R.id.toastc);
		wordText = (TextView) findViewById(R.id.word1);
		secondWordText = (TextView) findViewById(R.id.word2);
		answerText.setTypeface(fontTypeface);
		questionLabel.setTypeface(fontTypeface);
		levelNumberText.setTypeface(fontTypeface);
		scoreText.setTypeface(fontTypeface);
		mascotImage = (ImageView) findViewById(R.id.box);
		nextImage = (ImageView) findViewById(R.id.eksir);
		buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.btnbounce);
		scoreText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				soundPlayer.playSound(soundPlayer.clickSound);
			}
		});
		nextImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Gw5.this,
						LevelSelect.class);
				startActivity(i);
				finish();
			}
		});
		clearButton = (Button) findViewById(R.id.btnhlp);
		// Only empties the shown text. stepCount, the phase and the stored state stay as they are,
		// and no answer check runs.
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				answerText.setText("");
			}
		});
		backspaceButton = (Button) findViewById(R.id.btnhlp2);
		backspaceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				CharSequence text = answerText.getText();
				// Empty text is left alone. Otherwise the last character is dropped, so three
				// characters become two.
				if (text.length() > 0)
					answerText.setText(text.subSequence(0, text.length() - 1));
			}
		});
		// The array order differs from the resource numbering: indexes 0 to 6 are btn_2, btn_3,
		// btn_4, btn_5, btn_7, btn_9 and btn_10, and indexes 7 to 9 are btn_1, btn_6 and btn_8.
		letterButtons[0] = (Button) findViewById(R.id.btn_2);
		letterButtons[1] = (Button) findViewById(R.id.btn_3);
		letterButtons[2] = (Button) findViewById(R.id.btn_4);
		letterButtons[3] = (Button) findViewById(R.id.btn_5);
		letterButtons[4] = (Button) findViewById(R.id.btn_7);
		letterButtons[5] = (Button) findViewById(R.id.btn_9);
		letterButtons[6] = (Button) findViewById(R.id.btn_10);
		letterButtons[7] = (Button) findViewById(R.id.btn_1);
		letterButtons[8] = (Button) findViewById(R.id.btn_6);
		letterButtons[9] = (Button) findViewById(R.id.btn_8);
		// letter buttons are looked up by their resource field names btn_1 .. btn_10
		letterIndex = 0;
		while (letterIndex < 10) {
			try {
				idClass = R.id.class;
				// For letterIndex 0 this reads btn_1, which gets letterChoices[levelIndex][0] even
				// though it is letterButtons[7]. A missing field or a failed read is caught and
				// printed, and letterIndex still advances, so only that button is skipped.
				buttonIdField = idClass.getField("btn_" + (letterIndex + 1));
				buttonResId = buttonIdField.getInt(2130837855);
				final Button button = (Button) findViewById(buttonResId);
				button.setText(letterChoices[levelIndex][letterIndex]);
				button.setTypeface(fontTypeface);
				// This runs before onResume has loaded saved state, so passwordStage is still false
				// and only the phase one answer can match.
				checkAnswer();
				// The listener reads the button's label at tap time. After phase two relabels the
				// first seven buttons from passwordLetters, taps append those letters instead of the
				// letterChoices set here. The answer check runs before the animation, reward and
				// story checks, so those see the counters already reset by a tap that completes
				// phase one.
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						answerText.append(button.getText());
						stepCount++;
						checkAnswer();
						animateLetters();
						showRewardButtons();
						showStoryText();
					}
				});
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			letterIndex++;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		saveProgress();
		// Paired with loadSounds in onResume, so the player is set up again each time the activity
		// returns to the front.
		soundPlayer.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onCreate always lays out phase one, so the saved phase is reapplied here. Phase two
		// hides the last three buttons, relabels seven buttons from passwordLetters and caps input at
		// seven characters. Phase one caps input at five.
		loadState();
		// coinCount comes from the shared "cstor" key, so the same total shows in every level.
		scoreText.setText(String.valueOf(coinCount));
		if (passwordStage) {
			answerText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					7) });
			letterButtons[7].setVisibility(View.INVISIBLE);
			letterButtons[8].setVisibility(View.INVISIBLE);
			letterButtons[9].setVisibility(View.INVISIBLE);
			questionLabel.setText("\u0647\u0641\u062a \u062d\u0631\u0641\u06cc \u0631\u0645\u0632:");
			for (int i = 0; i < letterButtons.length - 3; i++)
				letterButtons[i].setText(passwordLetters[levelIndex][i]);
			mascotImage.setImageResource(R.drawable.mainpiccorrect);
			wordText.setText(answerPairs[levelIndex][0]);
			// In phase two, the restored typed text goes into the second word slot beside the
			// solved first word.
			secondWordText.setText(typedText);
		} else {
			answerText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					5) });
			// In phase one, the restored typed text goes into the first word slot.
			wordText.setText(typedText);
		}
		soundPlayer.loadSounds(this);
	}

	/**
	 * One row per levelIndex, ten letters each. In onCreate entry i labels btn_(i+1), not
	 * letterButtons[i].
	 */
	String[][] letterChoices = {
			{ "\u0644", "\u06cc", "\u0686", "\u0646", "\u0648", "\u0627", "\u062f", "\u0631", "\u0641", "\u06af" },
			{ "\u0633", "\u0645", "\u0631", "\u0648", "\u06cc", "\u0645", "\u0635", "\u0639", "\u0627", "\u0634" },
			{ "\u0633", "\u0627", "\u0646", "\u0645", "\u0686", "\u0631", "\u0644", "\u0648", "\u0628", "\u06af" },
			{ "\u0627", "\u062e", "\u0633", "\u06cc", "\u0632", "\u06a9", "\u062a", "\u0642", "\u062c", "\u0635" },
			{ "\u0648", "\u062e", "\u0639", "\u0634", "\u0627", "\u067e", "\u0642", "\u0628", "\u0631", "\u06af" },
			{ "\u0631", "\u0628", "\u0647", "\u062a", "\u062e", "\u0627", "\u0636", "\u067e", "\u06a9", "\u0686" },
			{ "\u0627", "\u0637", "\u0645", "\u0641", "\u0648", "\u06cc", "\u0631", "\u06a9", "\u0644", "\u06cc" },
			{ "\u0633", "\u0647", "\u06cc", "\u0648", "\u0627", "\u0639", "\u0644", "\u0645", "\u062f", "\u0646" },
			{ "\u0648", "\u0630", "\u062c", "\u0631", "\u0634", "\u062a", "\u0646", "\u06af", "\u067e", "\u0637" },
			{ "\u06cc", "\u0635", "\u0627", "\u0628", "\u062e", "\u0648", "\u0631", "\u0644", "\u062a", "\u0632" },
			{ "\u0627", "\u0634", "\u0647", "\u06a9", "\u062a", "\u0644", "\u0631", "\u0635", "\u0632", "\u06cc" },
			{ "\u0686", "\u0637", "\u06cc", "\u0646", "\u062e", "\u0632", "\u062f", "\u0627", "\u0698", "\u0644" },
			{ "\u0698", "\u0645", "\u062a", "\u0627", "\u0633", "\u06a9", "\u0644", "\u06cc", "\u0628", "\u0638" },
			{ "\u0627", "\u0638", "\u0648", "\u062f", "\u0634", "\u062e", "\u0645", "\u0646", "\u06cc", "\u0642" },
			{ "\u0648", "\u062e", "\u062f", "\u062a", "\u06af", "\u0627", "\u067e", "\u0631", "\u0646", "\u06a9" },
			{ "\u06cc", "\u0641", "\u0639", "\u06af", "\u0645", "\u0627", "\u0644", "\u062c", "\u0632", "\u0686" },
			{ "\u0642", "\u0686", "\u0631", "\u0627", "\u0647", "\u062a", "\u0646", "\u06cc", "\u062c", "\u06af" },
			{ "\u0644", "\u0647", "\u06cc", "\u0627", "\u06af", "\u067e", "\u0634", "\u0698", "\u062f", "\u0646" },
			{ "\u06af", "\u0646", "\u062f", "\u0686", "\u0644", "\u0648", "\u0627", "\u063a", "\u06cc", "\u0645" },
			{ "\u062f", "\u0645", "\u062a", "\u0686", "\u0632", "\u0627", "\u06a9", "\u062d", "\u0631", "\u0633" },
			{ "\u0627", "\u0632", "\u0634", "\u0633", "\u06cc", "\u0645", "\u06a9", "\u0631", "\u0644", "\u0636" },
			{ "\u0645", "\u0648", "\u06af", "\u0627", "\u0647", "\u0642", "\u0631", "\u0634", "\u0698", "\u062c" },
			{ "\u0639", "\u0632", "\u06a9", "\u0648", "\u062a", "\u06cc", "\u0634", "\u0627", "\u0631", "\u0646" },
			{ "\u0627", "\u06a9", "\u0637", "\u062c", "\u0648", "\u0646", "\u0631", "\u0632", "\u06cc", "\u06af" },
			{ "\u0641", "\u06cc", "\u0644", "\u0637", "\u0647", "\u0628", "\u0648", "\u062a", "\u0634", "\u0627" },
			{ "\u063a", "\u0645", "\u0633", "\u0646", "\u06a9", "\u0648", "\u0631", "\u06cc", "\u0686", "\u062f" },
			{ "\u0631", "\u0628", "\u0632", "\u06a9", "\u0686", "\u0627", "\u0634", "\u06af", "\u0641", "\u0631" },
			{ "\u062c", "\u0632", "\u0644", "\u0627", "\u06cc", "\u0634", "\u0633", "\u0647", "\u0645", "\u0642" },
			{ "\u0644", "\u0628", "\u06cc", "\u06af", "\u0646", "\u0632", "\u06a9", "\u062a", "\u0631", "\u062b" },
			{ "\u06af", "\u062c", "\u063a", "\u0631", "\u0635", "\u062a", "\u0627", "\u0648", "\u0633", "\u06cc" },
			{ "\u0627", "\u0637", "\u0628", "\u0632", "\u0645", "\u0634", "\u06cc", "\u062e", "\u063a", "\u0644" },
			{ "\u0628", "\u0648", "\u062e", "\u06af", "\u0637", "\u0634", "\u0627", "\u0644", "\u0636", "\u0646" },
			{ "\u0647", "\u06cc", "\u0642", "\u0646", "\u0631", "\u0627", "\u06a9", "\u062a", "\u0638", "\u0634" },
			{ "\u0646", "\u0644", "\u06cc", "\u062f", "\u0645", "\u0627", "\u0642", "\u062c", "\u0648", "\u067e" },
			{ "\u063a", "\u0632", "\u0645", "\u0632", "\u06af", "\u0628", "\u0644", "\u067e", "\u062f", "\u0648" },
			{ "\u0686", "\u0648", "\u0631", "\u0642", "\u062f", "\u062a", "\u0627", "\u0644", "\u0636", "\u0632" },
			{ "\u0647", "\u062f", "\u0648", "\u062e", "\u0639", "\u0631", "\u062a", "\u06cc", "\u06af", "\u0646" },
			{ "\u0686", "\u0627", "\u0631", "\u0648", "\u0641", "\u067e", "\u0635", "\u0646", "\u0637", "\u0634" },
			{ "\u0631", "\u0648", "\u0627", "\u0637", "\u0646", "\u06af", "\u062c", "\u0644", "\u0636", "\u06cc" },
			{ "\u0647", "\u0628", "\u062f", "\u0686", "\u0631", "\u062e", "\u0645", "\u06af", "\u0648", "\u0634" },
			{ "\u0647", "\u0648", "\u06af", "\u0634", "\u062c", "\u0627", "\u0628", "\u0631", "\u0646", "\u0632" },
			{ "\u0636", "\u06af", "\u0627", "\u0631", "\u0641", "\u06cc", "\u06a9", "\u062f", "\u0633", "\u0644" },
			{ "\u067e", "\u06a9", "\u0627", "\u0646", "\u062a", "\u0646", "\u0644", "\u0633", "\u0637", "\u06af" },
			{ "\u062f", "\u0627", "\u0632", "\u0647", "\u0631", "\u0648", "\u0646", "\u0686", "\u0637", "\u06af" },
			{ "\u0645", "\u0648", "\u0627", "\u0644", "\u062e", "\u0645", "\u0641", "\u0639", "\u0646", "\u0632" },
			{ "\u0644", "\u0632", "\u06a9", "\u0627", "\u06cc", "\u0645", "\u0631", "\u067e", "\u0646", "\u062a" },
			{ "\u0646", "\u0644", "\u0631", "\u062d", "\u06cc", "\u0698", "\u0686", "\u062f", "\u0628", "\u0633" },
			{ "\u06cc", "\u0645", "\u062e", "\u0632", "\u06a9", "\u0644", "\u0642", "\u0646", "\u0634", "\u0648" },
			{ "\u0645", "\u062a", "\u0633", "\u0627", "\u063a", "\u0644", "\u06af", "\u0632", "\u06cc", "\u0641" },
			{ "\u062f", "\u0637", "\u0632", "\u0648", "\u0627", "\u063a", "\u06cc", "\u0633", "\u0647", "\u0646" } };

	/**
	 * One row per levelIndex, seven letters each. They label letterButtons[0] to [6] when phase
	 * two starts or is restored.
	 */
	String[][] passwordLetters = {
			{ "\u0627", "\u0633", "\u0642", "\u0646", "\u06cc", "\u0648", "\u0627" },
			{ "\u062e", "\u0646", "\u0633", "\u062a", "\u0627", "\u0627", "\u0645" },
			{ "\u0648", "\u0627", "\u06cc", "\u06cc", "\u0645", "\u062a", "\u0646" },
			{ "\u0631", "\u0634", "\u0627", "\u0648", "\u0632", "\u06a9", "\u0631" },
			{ "\u06af", "\u0627", "\u06cc", "\u0632", "\u0648", "\u0628", "\u0634" },
			{ "\u0628", "\u062d", "\u0627", "\u062f", "\u0633", "\u0631", "\u0627" },
			{ "\u062e", "\u0647", "\u0646", "\u0631", "\u0634", "\u062f", "\u062f" },
			{ "\u06cc", "\u0627", "\u062a", "\u0644", "\u06a9", "\u06a9", "\u0631" },
			{ "\u062f", "\u0634", "\u0627", "\u0646", "\u0645", "\u0646", "\u062f" },
			{ "\u0647", "\u062f", "\u0627", "\u0631", "\u0646", "\u06af", "\u062c" },
			{ "\u0631", "\u06cc", "\u0641", "\u0647", "\u062e", "\u0647", "\u062a" },
			{ "\u0648", "\u0647", "\u0631", "\u0646", "\u06cc", "\u0698", "\u062f" },
			{ "\u0647", "\u0648", "\u0627", "\u06cc", "\u06af", "\u0646", "\u0631" },
			{ "\u0634", "\u0647", "\u0648", "\u0646", "\u062c", "\u0627", "\u062f" },
			{ "\u062a", "\u0631", "\u0645", "\u062f", "\u0642", "\u0646", "\u062f" },
			{ "\u0646", "\u0648", "\u0627", "\u0633", "\u062a", "\u06a9", "\u0647" },
			{ "\u0631", "\u0628", "\u06a9", "\u0645", "\u06af", "\u0627", "\u0646" },
			{ "\u06cc", "\u0646", "\u0627", "\u0641", "\u0686", "\u062a", "\u0638" },
			{ "\u062a", "\u0627", "\u06cc", "\u0686", "\u0645", "\u0627", "\u0634" },
			{ "\u062d", "\u062a", "\u0648", "\u06a9", "\u0646", "\u0634", "\u0627" },
			{ "\u0645", "\u0631", "\u0631", "\u0627", "\u0648", "\u067e", "\u062f" },
			{ "\u0646", "\u0634", "\u0647", "\u06cc", "\u0627", "\u062f", "\u067e" },
			{ "\u0628", "\u062f", "\u062f", "\u0646", "\u06af", "\u0646", "\u0631" },
			{ "\u0631", "\u067e", "\u06cc", "\u0646", "\u0627", "\u06af", "\u06a9" },
			{ "\u062e", "\u0648", "\u062a", "\u0631", "\u0627", "\u062e", "\u0628" },
			{ "\u0631", "\u0631", "\u0648", "\u0627", "\u062a", "\u062a", "\u06a9" },
			{ "\u0648", "\u062f", "\u0627", "\u0631", "\u0646", "\u0628", "\u0645" },
			{ "\u0627", "\u062a", "\u0646", "\u0627", "\u06cc", "\u0647", "\u0632" },
			{ "\u0633", "\u0627", "\u0634", "\u0631", "\u0646", "\u062a", "\u0647" },
			{ "\u0646", "\u0631", "\u062e", "\u0648", "\u0627", "\u0647", "\u062f" },
			{ "\u0633", "\u0639", "\u06cc", "\u0646", "\u0644", "\u062a", "\u0642" },
			{ "\u0646", "\u062f", "\u0631", "\u0627", "\u06cc", "\u0646", "\u06af" },
			{ "\u0645", "\u0627", "\u06af", "\u0646", "\u0647", "\u0630", "\u0631" },
			{ "\u0646", "\u0627", "\u06cc", "\u0634", "\u0628", "\u067e", "\u062a" },
			{ "\u06af", "\u0647", "\u062a", "\u06cc", "\u0633", "\u0631", "\u062f" },
			{ "\u0627", "\u0631", "\u0632", "\u0627", "\u0648", "\u0633", "\u062f" },
			{ "\u0627", "\u0632", "\u06cc", "\u0635", "\u0644", "\u062e", "\u062d" },
			{ "\u0627", "\u06cc", "\u0627", "\u0647", "\u0645", "\u0646", "\u0639" },
			{ "\u0644", "\u06cc", "\u0631", "\u0627", "\u0645", "\u0632", "\u0627" },
			{ "\u0628", "\u0627", "\u062f", "\u06af", "\u0647", "\u0631", "\u0646" },
			{ "\u0645", "\u06cc", "\u062e", "\u06af", "\u0627", "\u0641", "\u0647" },
			{ "\u0627", "\u0627", "\u0628", "\u0646", "\u062a", "\u0633", "\u062a" },
			{ "\u0627", "\u0627", "\u062e", "\u062c", "\u0633", "\u0631", "\u062a" },
			{ "\u06cc", "\u062a", "\u0627", "\u0627", "\u0628", "\u0632", "\u0641" },
			{ "\u062f", "\u06a9", "\u0627", "\u0646", "\u0647", "\u062f", "\u0634" },
			{ "\u067e", "\u0627", "\u0646", "\u0633", "\u06a9", "\u0648", "\u06cc" },
			{ "\u0633", "\u0648", "\u067e", "\u067e", "\u0631", "\u0627", "\u062a" },
			{ "\u0631", "\u0627", "\u0646", "\u06a9", "\u062e", "\u0647", "\u0627" },
			{ "\u062a", "\u0641", "\u0634", "\u0627", "\u0646", "\u0634", "\u0627" },
			{ "\u0634", "\u0627", "\u0631", "\u0646", "\u0648", "\u062c", "\u0647" } };

	/**
	 * Column 0 is the phase one answer and column 1 the phase two answer. Each is compared against
	 * the whole typed text, and after phase one column 0 is shown in wordText.
	 */
	String[][] answerPairs = {
			{ "\u062f\u0644\u0641\u06cc\u0646", "\u0627\u0642\u06cc\u0627\u0646\u0648\u0633" },
			{ "\u0645\u0639\u0645\u0627\u0631", "\u0633\u0627\u062e\u062a\u0645\u0627\u0646" },
			{ "\u0627\u0646\u06af\u0648\u0631", "\u0648\u06cc\u062a\u0627\u0645\u06cc\u0646" },
			{ "\u0627\u0633\u06a9\u06cc\u062a", "\u0648\u0631\u0632\u0634\u06a9\u0627\u0631" },
			{ "\u062e\u0631\u06af\u0648\u0634", "\u0628\u0627\u0632\u06cc\u06af\u0648\u0634" },
			{ "\u0686\u0631\u062a\u06a9\u0647", "\u062d\u0633\u0627\u0628\u062f\u0627\u0631" },
			{ "\u0637\u0644\u0627\u06cc\u06cc", "\u062f\u0631\u062e\u0634\u0646\u062f\u0647" },
			{ "\u0645\u0647\u0646\u062f\u0633", "\u0627\u0644\u06a9\u062a\u0631\u06cc\u06a9" },
			{ "\u0634\u0637\u0631\u0646\u062c", "\u062f\u0627\u0646\u0634\u0645\u0646\u062f" },
			{ "\u0628\u0631\u0632\u06cc\u0644", "\u062c\u0647\u0627\u0646\u06af\u0631\u062f" },
			{ "\u0634\u06cc\u0631\u0627\u0632", "\u0641\u0631\u0647\u06cc\u062e\u062a\u0647" },
			{ "\u06cc\u062e\u0686\u0627\u0644", "\u0647\u06cc\u062f\u0631\u0648\u0698\u0646" },
			{ "\u0628\u0644\u0698\u06cc\u06a9", "\u0646\u06cc\u0631\u0648\u06af\u0627\u0647" },
			{ "\u0627\u0648\u06cc\u0634\u0646", "\u062c\u0648\u0634\u0627\u0646\u062f\u0647" },
			{ "\u06a9\u0631\u06af\u062f\u0646", "\u0642\u062f\u0631\u062a\u0645\u0646\u062f" },
			{ "\u0627\u0632\u06af\u06cc\u0644", "\u06a9\u0648\u0647\u0633\u062a\u0627\u0646" },
			{ "\u0627\u0647\u0646\u06af\u0631", "\u0627\u0628\u06af\u0631\u0645\u06a9\u0646" },
			{ "\u0634\u06cc\u0644\u0646\u06af", "\u0646\u0638\u0627\u0641\u062a\u0686\u06cc" },
			{ "\u0686\u0648\u06af\u0627\u0646", "\u062a\u0645\u0627\u0634\u0627\u0686\u06cc" },
			{ "\u062a\u0645\u0633\u0627\u062d", "\u0648\u062d\u0634\u062a\u0646\u0627\u06a9" },
			{ "\u0645\u0644\u0627\u06cc\u0631", "\u062f\u0627\u0645\u067e\u0631\u0648\u0631" },
			{ "\u0645\u0634\u0627\u0648\u0631", "\u067e\u06cc\u0634\u0646\u0647\u0627\u062f" },
			{ "\u0632\u0631\u0634\u06a9\u06cc", "\u06af\u0631\u062f\u0646\u0628\u0646\u062f" },
			{ "\u0632\u0646\u062c\u06cc\u0631", "\u067e\u0627\u0631\u06a9\u06cc\u0646\u06af" },
			{ "\u0628\u0627\u0644\u0634\u062a", "\u0631\u062e\u062a\u062e\u0648\u0627\u0628" },
			{ "\u0686\u063a\u0646\u062f\u0631", "\u062a\u0631\u0627\u06a9\u062a\u0648\u0631" },
			{ "\u06a9\u0627\u0631\u06af\u0631", "\u0627\u0628\u0631\u0648\u0645\u0646\u062f" },
			{ "\u062c\u0644\u06cc\u0642\u0647", "\u062a\u0627\u0632\u06cc\u0627\u0646\u0647" },
			{ "\u062a\u0628\u0631\u06cc\u0632", "\u0634\u0647\u0631\u0633\u062a\u0627\u0646" },
			{ "\u063a\u0648\u0627\u0635\u06cc", "\u0631\u0648\u062f\u062e\u0627\u0646\u0647" },
			{ "\u0632\u063a\u0627\u0644\u06cc", "\u0646\u0633\u062a\u0639\u0644\u06cc\u0642" },
			{ "\u062e\u0644\u0628\u0627\u0646", "\u0631\u0627\u0646\u0646\u062f\u06af\u06cc" },
			{ "\u0627\u062a\u0631\u06cc\u0634", "\u06af\u0630\u0631\u0646\u0627\u0645\u0647" },
			{ "\u0645\u0644\u0648\u0627\u0646", "\u067e\u0634\u062a\u06cc\u0628\u0627\u0646" },
			{ "\u0632\u0648\u062f\u067e\u0632", "\u062f\u0633\u062a\u06af\u06cc\u0631\u0647" },
			{ "\u062a\u0631\u0627\u0632\u0648", "\u062f\u0627\u0631\u0648\u0633\u0627\u0632" },
			{ "\u062a\u0631\u062e\u0648\u0646", "\u062d\u0627\u0635\u0644\u062e\u06cc\u0632" },
			{ "\u0686\u0648\u067e\u0627\u0646", "\u0639\u0627\u0645\u06cc\u0627\u0646\u0647" },
			{ "\u0627\u0646\u062c\u06cc\u0631", "\u0627\u0644\u0632\u0627\u06cc\u0645\u0631" },
			{ "\u0628\u0648\u0634\u0647\u0631", "\u0628\u0646\u062f\u0631\u06af\u0627\u0647" },
			{ "\u0631\u0648\u0628\u0627\u0647", "\u0645\u062e\u0641\u06cc\u06af\u0627\u0647" },
			{ "\u06af\u06cc\u0644\u0627\u0633", "\u062a\u0627\u0628\u0633\u062a\u0627\u0646" },
			{ "\u06a9\u0646\u06af\u0627\u0646", "\u0627\u0633\u062a\u062e\u0631\u0627\u062c" },
			{ "\u06af\u0646\u0627\u0648\u0647", "\u0628\u0627\u0632\u06cc\u0627\u0641\u062a" },
			{ "\u0645\u0639\u0627\u0648\u0646", "\u062f\u0627\u0646\u0634\u06a9\u062f\u0647" },
			{ "\u0646\u06cc\u0645\u06a9\u062a", "\u067e\u0627\u06a9\u0646\u0648\u06cc\u0633" },
			{ "\u0628\u062d\u0631\u06cc\u0646", "\u067e\u0627\u0633\u067e\u0648\u0631\u062a" },
			{ "\u0642\u0632\u0648\u06cc\u0646", "\u06a9\u0627\u0631\u062e\u0627\u0646\u0647" },
			{ "\u0645\u0627\u0644\u0632\u06cc", "\u0627\u062a\u0634\u0641\u0634\u0627\u0646" },
			{ "\u0633\u0648\u062f\u0627\u0646", "\u062c\u0634\u0646\u0648\u0627\u0631\u0647" } };

	/**
	 * One entry per levelIndex, appended to questionLabel in onCreate. The label is replaced when
	 * phase two begins.
	 */
	String[] levelHints = { " \u062c\u0627\u0646\u0648\u0631:", " \u0634\u063a\u0644:", " \u062e\u0648\u0631\u0627\u06a9\u06cc:",
			" \u0648\u0631\u0632\u0634:", " \u062c\u0627\u0646\u0648\u0631:", " \u0627\u0634\u06cc\u0627:",
			" \u0631\u0646\u06af:", " \u0634\u063a\u0644:", " \u0648\u0631\u0632\u0634:", " \u06a9\u0634\u0648\u0631:",
			" \u0634\u0647\u0631:", " \u0627\u0634\u06cc\u0627:", " \u06a9\u0634\u0648\u0631:",
			" \u062e\u0648\u0631\u0627\u06a9\u06cc:", " \u062c\u0627\u0646\u0648\u0631:",
			" \u062e\u0648\u0631\u0627\u06a9\u06cc:", " \u0634\u063a\u0644:", " \u0627\u0634\u06cc\u0627:",
			" \u0648\u0631\u0632\u0634:", " \u062c\u0627\u0646\u0648\u0631:", " \u0634\u0647\u0631:",
			" \u0634\u063a\u0644:", " \u0631\u0646\u06af:", " \u0627\u0634\u06cc\u0627:", " \u0627\u0634\u06cc\u0627:",
			" \u062e\u0648\u0631\u0627\u06a9\u06cc:", " \u0634\u063a\u0644:", " \u0627\u0634\u06cc\u0627:",
			" \u0634\u0647\u0631:", " \u0648\u0631\u0632\u0634:", " \u0631\u0646\u06af:", " \u0634\u063a\u0644:",
			" \u06a9\u0634\u0648\u0631:", " \u0634\u063a\u0644:", " \u0627\u0634\u06cc\u0627:",
			" \u0627\u0634\u06cc\u0627:", " \u062e\u0648\u0631\u0627\u06a9\u06cc:", " \u0634\u063a\u0644:",
			" \u062e\u0648\u0631\u0627\u06a9\u06cc:", " \u0634\u0647\u0631:", " \u062c\u0627\u0646\u0648\u0631:",
			" \u062e\u0648\u0631\u0627\u06a9\u06cc:", " \u0634\u0647\u0631:", " \u0634\u0647\u0631:",
			" \u0634\u063a\u0644:", " \u0627\u0634\u06cc\u0627:", " \u06a9\u0634\u0648\u0631:", " \u0634\u0647\u0631:",
			" \u06a9\u0634\u0648\u0631:", " \u06a9\u0634\u0648\u0631:" };

}
