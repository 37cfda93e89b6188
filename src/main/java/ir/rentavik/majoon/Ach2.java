/*
 * Shows a second achievement screen that reuses the seven-slot achievement layout for three
 * badges, over a different background. The three visible badges start with won images, then
 * refreshBadges swaps in a locked image for each badge whose flag is false. Those flags are read
 * from the same preferences store that Ach uses, under keys numbered after Ach's first six. One
 * story dialog opens the first time the third badge is won, and a flag saved in preferences keeps
 * it from opening again. Tapping a badge opens a dialog with its title and description. Only click
 * sounds are used here, loaded in onResume and released in onPause.
 */
package ir.rentavik.majoon;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Ach2 extends Activity {

	Soundm sound = new Soundm();

	/**
	 * Slot i maps to the key "winstor" + (6 + i) + "49".
	 */
	boolean[] winFlags = new boolean[3];

	/**
	 * Sized to the seven slots of the shared layout; slots 3 to 6 are hidden in onCreate.
	 */
	ImageView[] badgeViews = new ImageView[7];

	Dialog dialog;

	Typeface typeface;

	String[] titles = { "دم شیردال",
			"الماس کوه نور", "ناخن اژدها" };

	String[] descriptions = {
			"شیردال موجودی افسانه ای ایرانی است که سر آن به شکل عقاب و تن آن به شکل شیر است",
			"این الماس بسیار نادر و بزرگترین الماس شناخته شده است و در اعماق کوه نور قرار گرفته است",
			"اژدهای سرخ یک موجود پرنده بسیار بزرگ است که کمتر کسی توانایی پیکار با آن را دارد  "

	};

	/**
	 * Has six ids, but the listener loop in onCreate reads only the first three.
	 */
	int[] badgeIds = { R.id.achievementImageView1,
			R.id.achievementImageView2, R.id.achievementImageView3,
			R.id.achievementImageView4, R.id.achievementImageView5,
			R.id.achievementImageView6 };

	/**
	 * The same store as Ach, which is why the win keys continue its numbering.
	 */
	static final String PREFS_NAME = "prefkkk";
	TextView messageText;
	TextView titleText;

	/**
	 * Stored under its own "showstore4" key, apart from the first achievement screen's
	 * "showstore" flags.
	 */
	boolean finalStoryShown;

	/**
	 * Writes only this screen's story flag, with a blocking commit.
	 */
	void saveState() {

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

		SharedPreferences.Editor editor = settings.edit();

		editor.putBoolean("showstore4", finalStoryShown);

		editor.commit();

	}

	void loadState() {

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

		finalStoryShown = settings.getBoolean("showstore4", finalStoryShown);

		// these badges follow the first screen's six keys
		for (int i = 0; i < winFlags.length; i++) {
			// For i = 0 the key is "winstor649", and for i = 2 it is "winstor849". A missing key
			// keeps the current value, which starts false.
			winFlags[i] = settings.getBoolean("winstor" + (6 + i) + "49",
					winFlags[i]);
			System.out.println("winload ----" + i + winFlags[i]);

		}
	}

	/**
	 * Runs after onCreate has set the won images, and replaces each unwon badge with the drawable
	 * "achv" plus its one-based number, so index 0 loads "achv1".
	 */
	void refreshBadges() {
		for (int i = 2; i >= 0; i--) {

			if (winFlags[i] == false) {

				int squareResId = getResources().getIdentifier(
						"achv" + (i + 1), "drawable", getPackageName());

				badgeViews[i].setImageResource(squareResId);
				System.out.println("wincheck ----" + i + winFlags[i]);

			}

		}

		// Only the third badge triggers the closing dialog, and only until finalStoryShown is saved
		// as true.
		if (winFlags[2] && finalStoryShown == false) {

			// This call must precede setText because it rebinds messageText and titleText to the
			// new dialog.
			openAchievementDialog();
			titleText.setText("هوراااااااا");
			messageText
					.setText("سومین خواسته پادشاه رو بدست آوردی ،  میتونی پیش پادشاه بری و از دخترش خواستگاری کنی . کارت عالی بود...");
			// Saved at once so the dialog shows only the first time the third badge is seen as
			// won.
			finalStoryShown = true;
			saveState();

		}

	}

	/**
	 * Builds a new untitled, transparent, undimmed dialog on each call and rebinds messageText and
	 * titleText to its views; callers set the text only after this call.
	 */
	void openAchievementDialog() {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.achievement_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		messageText = (TextView) dialog.findViewById(R.id.textView1);
		titleText = (TextView) dialog.findViewById(R.id.textView2);
		messageText.setTypeface(typeface);
		titleText.setTypeface(typeface);
		Button cancelButton = (Button) dialog.findViewById(R.id.button1);
		ImageView squareView = (ImageView) dialog
				.findViewById(R.id.imageView1);
		// The dialog layout's picture is hidden; only the title, the text and the close button are
		// used.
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
		// The layout is shared with Ach, so this screen sets its own background image.
		ImageView background = (ImageView) findViewById(R.id.backgroundImage);
		background.setImageResource(R.drawable.forest_2);
		badgeViews[0] = (ImageView) findViewById(R.id.achievementImageView1);
		badgeViews[1] = (ImageView) findViewById(R.id.achievementImageView2);
		badgeViews[2] = (ImageView) findViewById(R.id.achievementImageView3);
		badgeViews[3] = (ImageView) findViewById(R.id.achievementImageView4);
		badgeViews[4] = (ImageView) findViewById(R.id.achievementImageView5);
		badgeViews[5] = (ImageView) findViewById(R.id.achievementImageView6);
		badgeViews[6] = (ImageView) findViewById(R.id.achievementImageView7);
		// These won images must be set before refreshBadges, which overwrites only the badges that
		// are not yet won.
		badgeViews[0].setImageResource(R.drawable.menu_level_1_pic2);
		badgeViews[1].setImageResource(R.drawable.menu_level_1_pic4);
		badgeViews[2].setImageResource(R.drawable.menu_level_1_pic6);
		// The four slots with no badge on this screen are hidden.
		badgeViews[3].setVisibility(View.INVISIBLE);
		badgeViews[4].setVisibility(View.INVISIBLE);
		badgeViews[5].setVisibility(View.INVISIBLE);
		badgeViews[6].setVisibility(View.INVISIBLE);
		loadState();

		refreshBadges();

		// badgeViews.length - 4 is 3, so only the three visible badges get listeners, which
		// matches the three entries in titles and descriptions.
		for (int i = 0; i < badgeViews.length - 4; i++) {
			final ImageView view = (ImageView) findViewById(badgeIds[i]);
			view.setTag(String.valueOf(i));
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					sound.playSound(sound.clickSound);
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
		// There is no music player here; only the sound set is released, and onResume reloads it.
		sound.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		sound.loadSounds(this);
	}
}
