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
 * picks row `level` of ff, ff11, answers and st, which all hold 50 rows, so it must be 0..49.
 * teamom false means the 4-letter word answers[level][0] is being solved; teamom true means the
 * 6-letter word answers[level][1] is.
 */
public class Gw3 extends Activity {
	Typeface typeface;

	Button[] bt = new Button[9];
	Dialog dialog, dialog_first;
	TextView answer_edittext, word, answer, question, plus_add, jostejoo, level_text, level_text2, dialogtext;
	Button left, right, nextindialog, nextbtnxerk, dialogFirstButton, dialogSecondButton;
	ImageView next, first;
	int level;

	/**
	 * click is how many leading letters the next check on the right button compares, starting at
	 * 1. It is capped at 4 in the first stage and 6 in the second, so click - 1 always indexes
	 * inside the current word.
	 */
	int cstor, click = 1, first_store = 1;

	Soundm sound = new Soundm();
	boolean teamom, firstDialog, dialog_show2;
	Class<?> rid;
	Field field;
	int resID;
	int i;
	Animation dialogleft, dialogright, rotate, ra, ra2, scale, starAnimation;

	String jstj;
	/**
	 * cff counts successful checks in the current stage. It is reset to 0 when the first word is
	 * solved and is not saved, so reopening the level starts it at 0 again.
	 */
	int cff = 0;

	/**
	 * Returns false only when the package manager reports no package with that name.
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

	void anotherAnim() {
		// This triggers only at cff values 17, 35, 55 and 70. The animation on left and right is
		// cleared after 3000 ms.
		if (cff == 17 || cff == 35 || cff == 55 || cff == 70) {
			Animation ratate1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_remind2);
			left.setBackgroundResource(R.drawable.btn_help4_2);
			right.setBackgroundResource(R.drawable.btn_help00_2);
			Handler ha = new Handler();
			ha.postDelayed(new Runnable() {

				@Override
				public void run() {
					left.clearAnimation();
					right.clearAnimation();
				}
			}, 3000);

			left.startAnimation(ratate1);
			right.startAnimation(ratate1);
			sound.playSound(sound.clickSound);
		}
	}

	void adddd(int i) {

		dialog_first = new Dialog(this);
		dialog_first.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_first.setContentView(R.layout.dialog_poster);
		dialog_first.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog_first.setCancelable(true);
		ImageView ad=(ImageView)dialog_first.findViewById(R.id.imagview_first);
		Button close=(Button)dialog_first.findViewById(R.id.firstbutton_firstdialog);
		final String url;
		// i == 1 picks the first link and image; any other value picks the second.
		if (i==1){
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
				dialog_first.cancel();
				
			}
			
		});
		dialog_first.show();
	}
	/**
	 * This finishes this screen and opens the named class with "checklvl" = lvl. A null or unknown
	 * name leaves myClass null.
	 */
	void openActiv(String str, int lvl) {
		Class<?> myClass = null;
		try {
			if (str != null)
				myClass = Class.forName(str);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Intent p = new Intent(this, myClass);
		p.putExtra("checklvl", lvl);
		finish();
		startActivity(p);
	}

	void testsaba() {
		// This fires once per level only on levels 10, 16, 28 and 40, in the first stage, when cff
		// is exactly 5. dialog_show2 is saved globally as "sabastore" and set back to false when
		// any level's second word is solved.
		if ((level == 10 || level == 16 || level == 28 || level == 40) && cff == 5 && !teamom && !dialog_show2) {
			show_timerdown();
			dialog.setCancelable(true);
			dialog_show2 = true;
			if (level == 10)
				dialogtext.setText("مردم دارن ناامید میشن ...عجله کن");
			if (level == 16)
				dialogtext.setText("طبیب داره تمام تلاشش رو میکنه تا مردم بیشتری دچار بیماری نشوند");
			if (level == 28)
				dialogtext.setText("خیلی از بچه های کوچک دارن از بین میرن.. امید ما به تو هست");
			if (level == 40)
				dialogtext.setText(
						"زمان زیادی نداریم اگه زودتر خودتو نرسونی همه مردم بیمار میشن");

			sound.playSound(sound.tickSound);

		}
	}

	/**
	 * The extra dialog appears after solving level 5 (i = 1) or level 30 (i = 2).
	 */
	void testad() {
		if (level == 5)
			adddd(1);
		if (level == 30)
			adddd(2);
	}

	public void go() {
		String che = answer_edittext.getText().toString();
		String check = answers[level][0];
		if (!teamom && che.equals(check)) {

			// The first word is solved. Switch to the 6-letter stage: 6-character input, only
			// bt[0..5] shown, refilled from ff11.
			answer_edittext.setFilters(new InputFilter[] {
					new InputFilter.LengthFilter(6) });
			level_text.setText("شش حرفی رمز:");
			bt[6].setVisibility(View.INVISIBLE);
			bt[7].setVisibility(View.INVISIBLE);
			bt[8].setVisibility(View.INVISIBLE);
			for (int i = 0; i < bt.length - 3; i++) {
				bt[i].setAnimation(ra2);
			}

			for (int i = 0; i < bt.length - 3; i++) {
				bt[i].setText(ff11[level][i]);
			}
			teamom = true;
			answer_edittext.setText("");
			jstj = "";
			word.setText(answers[level][0]);
			cff = 0;
			click = 1;
			ra2.start();
			next.setImageResource(R.drawable.dar_lock);
			ra = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.scaletxt);
			level_text.startAnimation(ra);
			word.startAnimation(ra);
			rotate = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.anim_boxfull);
			next.startAnimation(rotate);
			// Persist teamom = true at once so a pause or restart resumes in the second stage.
			storeData();
		} else if (teamom && answers[level][1].equals(answer_edittext.getText()
				.toString())) {
			if (rotate != null)
				next.clearAnimation();
			if (ra != null) {
				word.clearAnimation();

				level_text.clearAnimation();
			} else {
				ra = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.scaletxt);
			}
			jstj = "";
			answer.startAnimation(ra);
			next.setImageResource(R.drawable.dar_open);
			answer.setText(answers[level][1]);
			sound.playSound(sound.endSound);
			for (int i = 0; i < bt.length; i++) {
				bt[i].setEnabled(false);
				bt[i].setVisibility(View.INVISIBLE);
			}
			// Level 49 is the last row, so it gets the closing dialog instead of the one leading
			// to level + 1.
			if (level == 49) {
				animation();
			} else {
				showLevel3End();
				testad();
			}
			dialog_show2 = false;

			// firstDialog is saved per level under "winstor3"+level, and removeLevel leaves that
			// key in place. So the 10 reward and the first_store update happen only the first time
			// a level's second word is solved; replays show "0+".
			if (!firstDialog) {
				cstor += 10;
				jostejoo.setText(String.valueOf(cstor));
				plus_add.setText("10+    عدد");
				firstDialog = true;
				// first_store is stored as "lstore3", shared by all levels. Solving level 7 stores
				// 9. The last level, 49, leaves it unchanged.
				if (level != 49)
					first_store = level + 2;
				System.out.println("Gw0------" + first_store);
				storeData();
			} else {
				plus_add.setText("0+    عدد");
			}
			// This must stay after storeData. It deletes the per-level stage, click and text keys
			// that were just written, so reopening a solved level starts again at the first word.
			removeLevel();
		}
	}

	void lok() {
		if (!teamom) {
			// The first stage reapplies ra2 to the six buttons on every 4th successful check; the
			// second stage does it on every 6th, to all nine.
			if (cff % 4 == 0) {
				Handler h82 = new Handler();
				h82.postDelayed(new Runnable() {

					@Override
					public void run() {
						// The stage may change during the 150 ms delay. The runnable skips the
						// work if it no longer matches the stage that scheduled it.
						if (teamom)
							return;
						bt[0].setAnimation(ra2);

						bt[1].setAnimation(ra2);

						bt[2].setAnimation(ra2);
						bt[3].setAnimation(ra2);

						bt[4].setAnimation(ra2);

						bt[5].setAnimation(ra2);

					}
				}, 150);

			}
		} else if (cff % 6 == 0) {
			Handler h7 = new Handler();
			h7.postDelayed(new Runnable() {

				@Override
				public void run() {
					if (!teamom)
						return;
					bt[0].setAnimation(ra2);

					bt[1].setAnimation(ra2);

					bt[2].setAnimation(ra2);
					bt[3].setAnimation(ra2);

					bt[4].setAnimation(ra2);

					bt[5].setAnimation(ra2);

					bt[6].setAnimation(ra2);

					bt[7].setAnimation(ra2);

					bt[8].setAnimation(ra2);

				}
			}, 150);

		}
	}

	/**
	 * This is the dialog after the final level. It is not cancelable, so its only button finishes
	 * the activity. The star view is hidden here, unlike showLevel3End.
	 */
	void animation() {
		sound.playSound(sound.coinSound);
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_card);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		plus_add = (TextView) dialog.findViewById(R.id.plus_add);
		plus_add.setTypeface(typeface);
		RelativeLayout dialog_rel = (RelativeLayout) dialog
				.findViewById(R.id.dialog_rel);
		dialogright = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fadein);
		dialog_rel.startAnimation(dialogright);
		ImageView dialog_badge = (ImageView) dialog.findViewById(R.id.dialog_badge);
		dialog_badge.setImageResource(R.drawable.card4);
		ImageView dialog_star = (ImageView) dialog.findViewById(R.id.dialog_star);
		dialog_star.setVisibility(View.INVISIBLE);
		scale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_card);
		dialog_badge.startAnimation(scale);
		nextbtnxerk = (Button) dialog.findViewById(R.id.give);
		nextbtnxerk.setOnClickListener(new View.OnClickListener() {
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
		plus_add = (TextView) dialog.findViewById(R.id.plus_add);
		plus_add.setTypeface(typeface);
		RelativeLayout plus_rel = (RelativeLayout) dialog
				.findViewById(R.id.dialog_rel);
		dialogright = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fadein);
		plus_rel.startAnimation(dialogright);
		ImageView dialog_star = (ImageView) dialog.findViewById(R.id.dialog_star);
		starAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shineanim);
		dialog_star.startAnimation(starAnimation);
		nextindialog = (Button) dialog.findViewById(R.id.final_next);
		nextbtnxerk = (Button) dialog.findViewById(R.id.give);

		nextindialog.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sound.playSound(sound.clickSound);
				// Next moves on by restarting Gw3 with the following level index.
				openActiv("ir.rentavik.majoon.Gw3", level + 1);
			}
		});
		nextbtnxerk.setOnClickListener(new View.OnClickListener() {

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
	 * dialogtext after this returns.
	 */
	void show_timerdown() {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_saba);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialogtext = (TextView) dialog.findViewById(R.id.dtxt);
		dialogtext.setTypeface(typeface);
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
		answer_edittext = (TextView) findViewById(R.id.account_tapan);
		level_text = (TextView) findViewById(R.id.level_text);
		question = (TextView) findViewById(R.id.question);
		// The displayed number is offset by 151, so level 0 shows 151.
		question.setText(String.valueOf(level + 151));
		// st[level] is appended to the text the layout already gives level_text.
		level_text.setText(level_text.getText() + st[level]);
		jostejoo = (TextView) findViewById(R.id.jostejoo);
		level_text2 = (TextView) findViewById(R.id.level_text2);
		word = (TextView) findViewById(R.id.word);
		answer = (TextView) findViewById(R.id.answer);
		answer_edittext.setTypeface(typeface);
		level_text.setTypeface(typeface);
		question.setTypeface(typeface);
		jostejoo.setTypeface(typeface);

		next = (ImageView) findViewById(R.id.next);
		first = (ImageView) findViewById(R.id.radif1);
		// ra2 must be loaded before the letter buttons are set up, because go() and lok() attach
		// it to them.
		ra2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btnbounce);
		jostejoo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				sound.playSound(sound.clickSound);

			}
		});

		first.setOnClickListener(new View.OnClickListener() {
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
				if (!teamom) {
					// click - 1 is the first letter not yet confirmed. The letter is appended to
					// whatever is already typed.
					char r = answers[level][0].charAt(click - 1);
					answer_edittext.setText(answer_edittext.getText().toString() + r + "");
				} else {
					char r = answers[level][1].charAt(click - 1);
					answer_edittext.setText(answer_edittext.getText().toString() + r + "");
				}
			}
		});

		right = (Button) findViewById(R.id.right);
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				sound.playSound(sound.clickSound);
				int n = 0;
				String ax = answer_edittext.getText().toString();
				// Empty input returns early only in the first stage. In the second stage the
				// failed length check falls through to the shared steps below.
				if (!teamom && ax.equals("")) {
					return;
				}

				if (!teamom) {
					// The length check keeps substring in range. A prefix shorter than click, or
					// one that differs from the word, is not counted. n is always 0, so the whole
					// prefix is compared.
					if (ax.length() >= n + click && answers[level][0]
							.substring(n, n + click)
							.equals(ax.substring(n, n + click))) {

						// The first stage stops counting at click 4, the full 4-letter word. The
						// return also skips testsaba, storeData and anotherAnim.
						if (click == 4) {
							return;
						}
						click++;
						cff++;
						lok();
					}
				} else {
					if (ax.length() >= n + click && answers[level][1]
							.substring(n, n + click)
							.equals(ax.substring(n, n + click))) {

						if (click == 6) {
							return;
						}
						click++;
						cff++;
						lok();
					}
				}
				testsaba();
				storeData();
				anotherAnim();

			}
		});

		bt[0] = (Button) findViewById(R.id.btn_1);
		bt[1] = (Button) findViewById(R.id.btn_2);
		bt[2] = (Button) findViewById(R.id.btn_3);
		bt[3] = (Button) findViewById(R.id.btn_4);
		bt[4] = (Button) findViewById(R.id.btn_5);
		bt[5] = (Button) findViewById(R.id.btn_6);
		bt[6] = (Button) findViewById(R.id.btn_7);
		bt[7] = (Button) findViewById(R.id.btn_8);
		bt[8] = (Button) findViewById(R.id.btn_9);

		// looks up btn_1 .. btn_9 by name and fills them with the level's letters
		for (i = 0; i < 9; i++) {

			try {

				rid = R.id.class;

				field = rid.getField("btn_" + (i + 1));

				// R.id fields are static, so Field.getInt ignores its argument here. For i = 0
				// this reads the id of btn_1.
				resID = field.getInt(2130837855);
				Button bbt;
				bbt = (Button) findViewById(resID);
				bbt.setText(ff[level][i]);
				bbt.setTypeface(typeface);

				go();
				bbt.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						String s = ((Button) v).getText().toString();
						String s1 = answer_edittext.getText().toString();

						// A letter goes after the current text. With text "ab", tapping "c" gives
						// "abc".
						s1 = s1 + s;

						answer_edittext.setText(s1);
						// jstj mirrors the typed text so storeData can save it per level and
						// onResume can show it again.
						jstj = s1;
						sound.playSound(sound.clickSound);
						// Every tap re-checks the whole text against the current stage's word.
						go();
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
		// cstor and dialog_show2 are saved on every pause; per-level progress is saved by
		// storeData as it changes. The sound resources are released here and loaded again in
		// onResume.
		storecsorjust();
		sound.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs after onCreate, so saved progress overrides the defaults set there.
		// The second-stage UI is rebuilt here when teamom was saved as true.
		retrieveData();
		jostejoo.setText(String.valueOf(cstor));
		if (teamom) {
			answer_edittext.setFilters(new InputFilter[] {
					new InputFilter.LengthFilter(6) });
			bt[6].setVisibility(View.INVISIBLE);
			bt[7].setVisibility(View.INVISIBLE);
			bt[8].setVisibility(View.INVISIBLE);
			level_text.setText("شش حرفی رمز:");
			for (int i = 0; i < bt.length - 3; i++) {
				bt[i].setText(ff11[level][i]);
			}
			next.setImageResource(R.drawable.dar_lock);
			word.setText(answers[level][0]);
			answer.setText(jstj);
		} else {
			answer_edittext.setFilters(new InputFilter[] {
					new InputFilter.LengthFilter(4) });
			// In the first stage the saved text goes back into word; in the second stage it goes
			// into answer, while word shows the solved first word.
			word.setText(jstj);
		}
		sound.loadSounds(this);
	}

	private void storecsorjust() {
		SharedPreferences s = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor ed = s.edit();
		ed.putInt("cstor", cstor);
		ed.putBoolean("sabastore", dialog_show2);
		ed.commit();
	}

	/**
	 * Per-level keys end with the level index, for example "clickstore3" + 12. "lstore3" is shared
	 * across levels.
	 */
	private void storeData() {
		SharedPreferences s = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor ed = s.edit();

		ed.putInt("lstore3", first_store);
		ed.putInt("clickstore3" + level, click);
		ed.putBoolean("winstor3" + level, firstDialog);
		ed.putBoolean("first3" + level, teamom);
		ed.putString("jastor3" + level, jstj);

		ed.commit();
	}

	private void retrieveData() {
		SharedPreferences s = getSharedPreferences("prefkkk", MODE_PRIVATE);

		// Each field's current value is the default, so a missing key leaves that field unchanged.
		first_store = s.getInt("lstore3", first_store);
		cstor = s.getInt("cstor", cstor);
		click = s.getInt("clickstore3" + level, click);
		dialog_show2 = s.getBoolean("sabastore", dialog_show2);
		firstDialog = s.getBoolean("winstor3" + level, firstDialog);
		teamom = s.getBoolean("first3" + level, teamom);
		jstj = s.getString("jastor3" + level, jstj);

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

	String[][] ff = {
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
	String[][] ff11 = {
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
	String[] st = { " جانور:", " شهر:", " خوراکی:", " خوراکی:", " جانور:",
			" اشیا:", " رنگ:", " شغل:", " ورزش:", " کشور:", " اشیا:", " اشیا:",
			" کشور:", " خوراکی:", " جانور:", " خوراکی:", " شغل:", " اشیا:",
			" ورزش:", " جانور:", " شهر:", " شهر:", " خوراکی:", " اشیا:",
			" اشیا:", " خوراکی:", " شغل:", " اشیا:", " اشیا:", " ورزش:",
			" رنگ:", " شغل:", " کشور:", " شغل:", " اشیا:", " اشیا:",
			" خوراکی:", " کشور:", " خوراکی:", " شغل:", " جانور:", " خوراکی:",
			" کشور:", " خوراکی:", " شغل:", " شغل:", " اشیا:", " اشیا:",
			" شغل:", " اشیا:" };

}
