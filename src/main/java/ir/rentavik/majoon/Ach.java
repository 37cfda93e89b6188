/*
 * Shows an achievement screen of seven badge images and the story dialogs tied to them. In
 * onCreate the activity binds the badge views, then loadState reads the win flags and three
 * story-shown flags from the shared preferences store, and refreshBadges swaps in a locked image
 * for each badge not yet won. refreshBadges may also open one story dialog, chosen from the won
 * state of the last two badges. Tapping a badge plays a click sound and opens a dialog with that
 * badge's title and description. Looping background music and the sound set are created in
 * onResume and released in onPause.
 */
package ir.rentavik.majoon;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Ach extends Activity {

	MediaPlayer mediaPlayer;

	Soundm sound = new Soundm();

	/**
	 * Index i is badge i; true means won. The values are only read from preferences here and are
	 * never written by this class.
	 */
	boolean[] winFlags = new boolean[7];

	/**
	 * Filled in onCreate in the same order as badgeIds, so an index means the same badge in
	 * winFlags, titles and descriptions.
	 */
	ImageView[] badgeViews = new ImageView[7];

	Dialog dialog;

	Typeface typeface;

	/**
	 * Indexed by badge position; the click listener picks an entry by the numeric tag stored on
	 * each badge view.
	 */
	String[] titles = { "پر طاووس هندی",
			"استخوان گرگینه", "سنگ کهربا", "جمجمه دیو",
			"شبدر کوهی", "شربت حیات",
			"دستور پخت" };

	String[] descriptions = {
			"طاووس هندی گونه ای بسیار کمیاب و اسرار آمیز در شرق دنیا که کمتر کسی شانس دیدنش را داشته است",
			"گرگینه موجودیست افسانه ای که تنها هنگام کامل شدن ماه در آسمان خود را در جنگل نشان خواهد داد",
			"سنگی گرانبها و نایاب مدفون شده در کوه آتشفشان تفتان در جنوب شرق ایران",
			"سالهاست کسی دیو کوهستان را مشاهده نکرده اما طبیب به جمجمه او برای تهیه معجون نیاز دارد",
			"گونه کوهی این گیاه در فصل زمستان و در زیر برف کوه های غربی ایران جوانه میزند",
			"تنها خود طبیب پیر قادر به ساختن آن هست اما به اشک هیولای دریایی که در دریای مازندران زندگی میکند نیاز دارد ",
			"برای ساخت معجون باید دستور العمل سری اون رو در بخش کلمات ترکیبی پیدا کنی"

	};

	/**
	 * The position of each id becomes the badge's tag in onCreate, so this order must match titles
	 * and descriptions.
	 */
	int[] badgeIds = { R.id.achievementImageView1,
			R.id.achievementImageView2, R.id.achievementImageView3,
			R.id.achievementImageView4, R.id.achievementImageView5,
			R.id.achievementImageView6, R.id.achievementImageView7 };

	/**
	 * Ach2 uses the same store name, so both screens read and write one preferences file.
	 */
	static final String PREFS_NAME = "prefkkk";
	TextView messageText;
	TextView titleText;

	/**
	 * Each flag records that one of the three story dialogs has already appeared, so it is not
	 * shown again on later visits.
	 */
	boolean finalStoryShown, recipeStoryShown, ingredientStoryShown;

	/**
	 * Writes only the three story flags, with a blocking commit.
	 */
	void saveState() {

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

		SharedPreferences.Editor editor = settings.edit();

		editor.putBoolean("showstore", finalStoryShown);
		editor.putBoolean("showstore2", recipeStoryShown);
		editor.putBoolean("showstore3", ingredientStoryShown);

		editor.commit();

	}

	/**
	 * The current field values act as defaults, so a key that is missing leaves its flag false.
	 */
	void loadState() {

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

		finalStoryShown = settings.getBoolean("showstore", finalStoryShown);
		recipeStoryShown = settings.getBoolean("showstore2", recipeStoryShown);
		ingredientStoryShown = settings.getBoolean("showstore3", ingredientStoryShown);

		// Covers indices 0 to 5 with keys built from the index, for example i = 3 gives
		// "winstor349".
		for (int i = 0; i < winFlags.length - 1; i++) {
			winFlags[i] = settings.getBoolean("winstor" + i + "49", winFlags[i]);
			System.out.println("win ----" + i + winFlags[i]);
		}
		// the last badge is stored under its own key
		winFlags[6] = settings.getBoolean("winstortt99", winFlags[6]);
	}

	/**
	 * A won badge keeps the image from the layout. An unwon one gets the drawable named "ach" plus
	 * its one-based number, so index 2 loads "ach3".
	 */
	void refreshBadges() {
		for (int i = 6; i >= 0; i--) {

			if (winFlags[i] == false) {

				int squareResId = getResources().getIdentifier("ach" + (i + 1),
						"drawable", getPackageName());

				badgeViews[i].setImageResource(squareResId);
				System.out.println("win ----" + i + winFlags[i]);

			}

		}

		// The three checks on flags 5 and 6 exclude each other, so one call opens at most one
		// story dialog: both won, only flag 6, or only flag 5.
		if (winFlags[5] && winFlags[6] && finalStoryShown == false) {

			// This call must come before setText because it rebinds messageText and titleText to
			// the new dialog's views.
			openAchievementDialog();
			titleText.setText("هوراااااااا");
			messageText
					.setText("همه چیز آماده شده ، حالا میتونیم با درست کردن معجون شفا بخش ، مردم شهر رو نجات بدیم . کارت عالی بود...");
			// Setting the flag and saving right away keeps this dialog from appearing again after
			// a restart.
			finalStoryShown = true;
			saveState();

		}

		// Flag 6 is won and flag 5 is not.
		if (winFlags[5] == false && winFlags[6] && recipeStoryShown == false) {

			openAchievementDialog();
			titleText.setText("آفرین");
			messageText
					.setText("دستور ساخت معجون پیدا شد ، حالا برو به نقشه و بقیه ترکیبات رو پیدا کن . کارت عالی بود...");
			recipeStoryShown = true;
			saveState();

		}

		// Flag 5 is won and flag 6 is not.
		if (winFlags[5] && winFlags[6] == false && ingredientStoryShown == false) {

			openAchievementDialog();
			titleText.setText("آفرین");
			messageText
					.setText(" آخرین ترکیب معجون هم پیدا شد ، اما برای درست کردن معجون به دستور ساختش نیاز داری . باید بازی کلمات ترکیبی رو انجام بدی...");
			ingredientStoryShown = true;
			saveState();

		}

	}

	/**
	 * Builds a fresh untitled, transparent, undimmed dialog each time and points messageText and
	 * titleText at its views. Its picture is hidden.
	 */
	void openAchievementDialog() {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.achievement_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		messageText = (TextView) dialog.findViewById(R.id.textView1);
		titleText = (TextView) dialog.findViewById(R.id.textView2);
		messageText.setTypeface(typeface);
		titleText.setTypeface(typeface);
		Button cancelButton = (Button) dialog.findViewById(R.id.button1);
		ImageView squareView = (ImageView) dialog
				.findViewById(R.id.imageView1);
		squareView.setVisibility(View.INVISIBLE);
		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.achievement_layout);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		typeface = Typeface.createFromAsset(getAssets(),
				("fonts/Yekan.ttf"));
		badgeViews[0] = (ImageView) findViewById(R.id.achievementImageView1);
		badgeViews[1] = (ImageView) findViewById(R.id.achievementImageView2);
		badgeViews[2] = (ImageView) findViewById(R.id.achievementImageView3);
		badgeViews[3] = (ImageView) findViewById(R.id.achievementImageView4);
		badgeViews[4] = (ImageView) findViewById(R.id.achievementImageView5);
		badgeViews[5] = (ImageView) findViewById(R.id.achievementImageView6);
		badgeViews[6] = (ImageView) findViewById(R.id.achievementImageView7);
		// Must come after the badge views are bound and before refreshBadges, which reads winFlags
		// and writes into badgeViews.
		loadState();

		refreshBadges();

		for (int i = 0; i < badgeViews.length; i++) {
			// The index is stored as a string tag and parsed back on click; the third badge gets
			// tag "2" and shows titles[2] and descriptions[2].
			final ImageView view = (ImageView) findViewById(badgeIds[i]);
			view.setTag(String.valueOf(i));
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					sound.playSound(sound.clickSound);
					// Opened before the setText calls because it rebinds messageText and titleText
					// to the new dialog's views.
					openAchievementDialog();
					messageText.setText(descriptions[Integer.valueOf((String) view
							.getTag())]);
					titleText
							.setText(titles[Integer.valueOf((String) view.getTag())]);
				}
			});
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The player is set to null after release so that onResume builds a new one.
		sound.release();
		mediaPlayer.release();
		mediaPlayer = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The field starts out null, so the first resume creates the player, and each pause clears
		// it for the next resume.
		if (mediaPlayer == null) {
			mediaPlayer = MediaPlayer.create(this, R.raw.bgmusic);
			mediaPlayer.start();
			mediaPlayer.setLooping(true);
		}
		// Reloaded on every resume because onPause released the sounds.
		sound.loadSounds(this);
	}
}
