/*
 * Runs a wheel spin that is either paid or free. A click picks a random prize slot and rotates the
 * wheel button. When the rotation ends, the slot's coin and progress prize is added to the totals,
 * taken from the free-spin tables or the paid tables. Coins, progress, step and pack are kept in
 * SharedPreferences: they are read in onCreate and written after each click and after each
 * finished spin. Whether the next spin is free comes from a stored flag per pack and step, read by
 * loadWinState. Sound effects come from a Soundm loaded in onResume and released in onPause, next
 * to a looping music player.
 */
package ir.rentavik.majoon;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class Shn extends Activity implements
		Animation.AnimationListener {

	/**
	 * Starting balance on first run; loadPrefs replaces it with the stored value when one exists.
	 */
	int coins = 90;
	int progress = 0;
	/**
	 * Advances by 11 per free spin and wraps to 0 on reaching 44, so it holds 0, 11, 22 or 33;
	 * together with pack it forms the flag key read by loadWinState.
	 */
	int step = 0;
	int pack = 0;
	Button spinButton, wheelButton;
	TextView coinsText, progressPrizeText;
	TextView coinPrizeText, progressText;
	RotateAnimation spinAnim;
	/**
	 * Set on each click and read in onAnimationEnd, so it must not change while a spin runs; the
	 * spin button is disabled during that time.
	 */
	int prizeIndex = 0;
	boolean freeSpin = false;
	/**
	 * True while the current spin is free, which makes onAnimationEnd pay from winCoins and
	 * winScore instead of loseCoins and loseScore.
	 */
	boolean bonus = false;
	Typeface font;
	/**
	 * Prize tables for free spins, indexed by prizeIndex. Each table must keep 25 entries, because
	 * prizeIndex comes from random.nextInt(25).
	 */
	int[] winCoins = { 5,0,5,0,15,0,5,10,5,0,20,0,5,0,10,0,5,0,0,5,50,0,0,10,
			80 };
	int[] winScore = { 8,5,0,4,0,3,0,2,0,9,0,5,2,3,1,6,5,10,8,0,4,4,2,1,3 };

	/**
	 * Paid-spin payouts against a cost of 30 coins per spin; for example, index 3 returns 5, a net
	 * loss of 25.
	 */
	int[] loseCoins = { 25,30,15,5,45,20,35,40,25,5,50,10,25,5,40,30,15,20,5,
			35,60,5,10,25,80 };
	int[] loseScore = { 0,0,3,0,0,5,0,2,0,3,0,5,0,1,0,0,5,10,3,0,0,2,5,0,0 };

	MediaPlayer musicPlayer;
	ProgressBar progressBar;

	Random random = new Random();

	Soundm sound = new Soundm();

	/**
	 * Turns the wheel 16 full times (one run plus 15 repeats) at 100 ms each, about 1.6 s at
	 * constant speed around its centre; fillAfter keeps the last frame.
	 */
	void spin() {
		// ANIM:
		int turnDuration = 100;
		spinAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		spinAnim.setDuration(turnDuration);
		spinAnim.setRepeatCount(15);
		spinAnim.setInterpolator(new LinearInterpolator());
		spinAnim.setFillAfter(true);
		wheelButton.startAnimation(spinAnim);
		// This activity receives the start and end callbacks; onAnimationEnd is where the prize is
		// applied.
		spinAnim.setAnimationListener(this);

	}
	
	/**
	 * The key is "winstor" followed by pack and then num, with no separator; for example, pack 2
	 * and step 11 give "winstor211". This class only reads these flags.
	 */
	void loadWinState(int num){
		SharedPreferences sharedPreferences = getSharedPreferences("prefkkk", MODE_PRIVATE);
		// The current freeSpin is the default, so a key that is missing leaves the in-memory value
		// unchanged.
		freeSpin = sharedPreferences.getBoolean("winstor"+pack+num, freeSpin);
		if (freeSpin)
			spinButton.setBackgroundResource(R.drawable.coinwinpic);
		else
			spinButton.setBackgroundResource(R.drawable.coinpic);
	}

	/**
	 * Each current field value is passed as the default, so on first run the initial 90 coins and
	 * 0 progress remain.
	 */
	void loadPrefs() {
		SharedPreferences sharedPreferences = getSharedPreferences("prefkkk", MODE_PRIVATE);
		step = sharedPreferences.getInt("cntstor", step);
		pack = sharedPreferences.getInt("packstor", pack);
		coins = sharedPreferences.getInt("cstor", coins);
		progress = sharedPreferences.getInt("mjstor", progress);
	}

	void savePrefs() {
		SharedPreferences sharedPreferences = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("cstor", coins);
		editor.putInt("mjstor", progress);
		editor.putInt("cntstor", step);
		editor.putInt("packstor", pack);
		// commit writes synchronously before returning.
		editor.commit();
	}

	// END OF Animation
	@Override
	public void onAnimationEnd(Animation animation) {
		sound.playSound(sound.endSound);
		spinButton.setEnabled(true);
		// Reloads the flag for the step the click may have advanced; onClick already cleared
		// freeSpin, so a missing key leaves the next spin paid.
		loadWinState(step);
		coinPrizeText.setVisibility(View.VISIBLE);
		// Example: a free spin at index 20 pays 50 coins and 4 progress, while a paid spin at
		// index 20 pays 60 coins and 0 progress, so the progress label stays hidden.
		if (bonus) {
			if (winScore[prizeIndex] != 0) {
				progressPrizeText.setVisibility(View.VISIBLE);
			}
			coinPrizeText.setText(String.valueOf(winCoins[prizeIndex]));
			progressPrizeText.setText(String.valueOf(winScore[prizeIndex]));
			coins += winCoins[prizeIndex];
			progress += winScore[prizeIndex];
		} else {
			if (loseScore[prizeIndex] != 0) {
				progressPrizeText.setVisibility(View.VISIBLE);
			}
			coinPrizeText.setText(String.valueOf(loseCoins[prizeIndex]));
			progressPrizeText.setText(String.valueOf(loseScore[prizeIndex]));
			coins += loseCoins[prizeIndex];
			progress += loseScore[prizeIndex];
		}
		progressBar.setProgress(progress);
		progressText.setText(String.valueOf(progress));
		coinsText.setText(String.valueOf(coins));
		savePrefs();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		sound.playSound(sound.startSound);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.coingame);
        setVolumeControlStream(AudioManager.STREAM_MUSIC); 
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		font = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");

		progressBar = (ProgressBar) findViewById(R.id.progressBar1);

		spinButton = (Button) findViewById(R.id.button1);
		wheelButton = (Button) findViewById(R.id.imageView1);

		coinPrizeText = (TextView) findViewById(R.id.textView1);
		progressPrizeText = (TextView) findViewById(R.id.textView2);
		coinsText = (TextView) findViewById(R.id.coin_value);
		progressText = (TextView) findViewById(R.id.progress_value);

		TextView infoText = (TextView) findViewById(R.id.textView3);
		infoText.setTypeface(font);
		coinPrizeText.setTypeface(font);
		progressPrizeText.setTypeface(font);
		coinsText.setTypeface(font);
		progressText.setTypeface(font);

		infoText.setText("شانستو امتحان کن و جایزه ببر! \n با پیشروی در بازی تعدادی شانس رایگان پیدا میکنید ولی همیشه میتوانید در ازای مقداری سکه شانستونو امتحان کنید");

		// Must run before loadWinState, because the flag key depends on the loaded pack and step.
		loadPrefs();
		loadWinState(step);

		progressBar.setProgress(progress);
		progressText.setText(String.valueOf(progress));
		coinsText.setText(String.valueOf(coins));

		spinButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sound.playSound(sound.clickSound);
				spinButton.setEnabled(false);
				coinPrizeText.setVisibility(View.INVISIBLE);
				progressPrizeText.setVisibility(View.INVISIBLE);

				// The index is drawn before the branch, so a refused spin also replaces it; it is
				// only read after an animation ends.
				prizeIndex = random.nextInt(25);
				if (freeSpin) {
					// Example: a free spin at step 33 gives 44, which wraps step to 0 and moves to
					// the next pack.
					step = step + 11;
					if (step >= 44) {
						step = 0;
						pack++;
					}
					freeSpin = false;
					bonus = true;
					spin();
				} else {
					// A paid spin needs at least 30 coins; with fewer, a toast is shown and the
					// button is re-enabled without spinning.
					if (coins < 30) {
						Toast.makeText(getBaseContext(),
								"سکه کافی ندارید!", Toast.LENGTH_LONG)
								.show();
						spinButton.setEnabled(true);
					} else {
						bonus = false;
						
						coins = coins - 30;
						spin();
					}
				}
				// Saves after either branch, so the deducted cost or the advanced step is stored
				// even if the activity stops before the spin ends.
				savePrefs();
			}

		});

	}

	@Override
	public void onPause() {
		super.onPause();
		// release drops the SoundPool; onResume builds and loads a new one.
		sound.release();
		// musicPlayer is always created in onResume, so it is non-null here. It is nulled so
		// onResume creates a new player.
		musicPlayer.release();
		musicPlayer = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		sound.loadSounds(this);
		// Creates and starts the looping track only when onPause has cleared the player, or on
		// first resume.
		if (musicPlayer == null) {
			musicPlayer = MediaPlayer.create(this, R.raw.intro);
			musicPlayer.start();
			musicPlayer.setLooping(true);
		}
	}

}
