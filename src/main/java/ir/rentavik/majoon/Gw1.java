package ir.rentavik.majoon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
 * Level screen with two phases per level. With first false the player spells the three-letter word
 * from seven buttons. With first true the player spells the five-letter word from buttons 0 to 4.
 */
public class Gw1 extends Activity {

	/**
	 * Returns false when the package manager reports no package with this name.
	 */
	private boolean isPackageInstalled(String packagename) {
		PackageManager pm = this.getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packagename,
					PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	Typeface tf;

	Animation anim;
	Animation anim2, anim3, anim7, anim8, anim9, anim10;

	TextView tv2, tv3, tv, tv4, tv5;
	TextView tvrs, tvsol;
	TextView tv7;
	TextView coinText;

	ImageView img, img2;

	int level;
	int clickn = 1;
	int langr = 1;

	Button btn0, btnr;
	Button btnMenu, btnNext;

	Dialog dialog;
	Dialog promo;

	int counter = 0;

	boolean win;

	boolean first;

	int sabt;
	Soundm soundManager = new Soundm();

	boolean sabase;

	Button bt1, bt2;
	String jawab;

	Class<?> idClass;
	Field idField;
	int buttonIndex;
	int buttonId;

	/**
	 * One row per level: the seven letters offered in the three-letter phase.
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
	 * One row per level: the five letters placed on buttons 0 to 4 in the five-letter phase.
	 */
	String Ans[][] = new String[][] { { "ه", "س", "ر", "ن", "گ" },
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
	 * One category label per level, appended to tv4's text in onCreate.
	 */
	String hlp[] = new String[] { " خوراکی:", " شهر:", " جانور:", " خوراکی:",
			" اشیا:", " اشیا:", " رنگ:", " جانور:", " خوراکی:", " کشور:",
			" اشیا:", " اشیا:", " شهر:", " خوراکی:", " جانور:", " اشیا:",
			" اشیا:", " اشیا:", " ورزش:", " جانور:", " شهر:", " اشیا:",
			" اشیا:", " اشیا:", " جانور:", " خوراکی:", " اشیا:", " اشیا:",
			" خوراکی:", " اشیا:", " رنگ:", " جانور:", " شهر:", " خوراکی:",
			" اشیا:", " اشیا:", " شهر:", " اشیا:", " کشور:", " اشیا:",
			" جانور:", " شغل:", " کشور:", " جانور:", " جانور:", " جانور:",
			" اشیا:", " خوراکی:", " جانور:", " اشیا:", };

	Button[] bm = new Button[7];

	/**
	 * Column 0 is the three-letter word and column 1 the five-letter word. The typed text must
	 * equal them exactly.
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

	void animateButtons() {
		// counter is reset to 0 when the three-letter word is solved, so these exact tap counts
		// are counted from the start of the current phase.
		if (counter == 17 || counter == 35 || counter == 55 || counter == 70) {
			Animation animAlpha = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.alpha);
			bt2.setBackgroundResource(R.drawable.btn2);

			bt1.setBackgroundResource(R.drawable.btn4);
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					bt1.setBackgroundResource(R.drawable.btn3);
					bt2.setBackgroundResource(R.drawable.btn1);
				}
			}, 3000);
			bt2.startAnimation(animAlpha);
			bt1.startAnimation(animAlpha);
			soundManager.playSound(soundManager.clickSound);
		}
	}

	void showPromoDialog(int f) {
		promo = new Dialog(Gw1.this);
		promo.requestWindowFeature(Window.FEATURE_NO_TITLE);
		promo.setContentView(R.layout.promo);
		promo.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		promo.setCancelable(true);
		Button yes = (Button) promo.findViewById(R.id.buttonpromo);
		ImageView promo_img = (ImageView) promo.findViewById(R.id.imgpromo);
		String bazaar_app;
		if (f == 1) {
			bazaar_app = "https://cafebazaar.ir/app/com.example.gameone/?l=fa";
			promo_img.setImageResource(R.drawable.hamsaye);
		} else {
			bazaar_app = "https://cafebazaar.ir/app/com.example.gametwo/?l=fa";
			promo_img.setImageResource(R.drawable.puzzleword2);
		}
		promo_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse(bazaar_app);
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(goToMarket);
			}
		});
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				promo.dismiss();
			}
		});
		promo.show();
	}

	void openLevelActivity(String className, int level) {
		Class<?> clssr = null;
		if (className != null) {
			try {
				clssr = Class.forName(className);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		// The "checklvl" extra tells the target which level to open. The main page receives 1 and
		// the world screen receives 0.
		Intent intent1 = new Intent(Gw1.this, clssr);
		intent1.putExtra("checklvl", level);

		finish();
		startActivity(intent1);
	}

	void showEndMessage() {
		// Shown at most once per visit to one of these levels. sabase is set here, saved in
		// onPause, and cleared only when a level is solved.
		if ((level == 5 || level == 20 || level == 37 || level == 48)
				&& counter == 7 && !first && !sabase) {
			// Must run first because it assigns dialog and tv7, which are used below.
			showMessageDialog();
			dialog.setCancelable(true);
			sabase = true;
			if (level == 5)
				tv7.setText("زمستان سختی رو در پیش داریم امیدواریم سلامت از سفر برگردی");
			if (level == 20)
				tv7.setText("مردم دارند ناامید میشند ...زمان زیادی نداریم");
			if (level == 37)
				tv7.setText("حاکم بسیار سردر گم شده... با موفقیتت همه رو خوشحال کن");
			if (level == 48)
				tv7.setText("دشمنان سرزمین ما از ضعف مردم با خبر شدن و سعی میکنند به ما ضربه بزنند");

			soundManager.playSound(soundManager.tickSound);
		}
	}

	void maybeShowPromo() {
		// Variant 1 follows level 25 and variant 2 follows level 40. Both open over the level
		// dialog.
		if (level == 25) {
			showPromoDialog(1);
		}
		if (level == 40) {
			showPromoDialog(2);
		}
	}

	public void checkAnswer() {

		if (!first && words[level][0].equals(tv.getText().toString())) {
			// Switches to the five-letter phase. Buttons 0 to 4 get Ans[level] and buttons 5 and 6
			// are hidden. bm.length - 2 is 5, the length of each Ans row.
			tv.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });

			tv4.setText("پنج حرفی رمز:");
			bm[5].setVisibility(View.INVISIBLE);
			bm[6].setVisibility(View.INVISIBLE);

			for (int i = 0; i < bm.length - 2; i++) {
				bm[i].setAnimation(anim);
			}
			for (int i = 0; i < bm.length - 2; i++) {
				bm[i].setText(Ans[level][i]);
				bm[i].setEnabled(true);
			}

			first = true;
			tv.setText("");
			jawab = "";
			tv2.setText(words[level][0]);
			counter = 0;
			clickn = 1;

			anim.start();

			img2.setImageResource(R.drawable.poprhwn);

			anim2 = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.animation_level_text);

			tv4.startAnimation(anim2);
			tv2.startAnimation(anim2);

			anim3 = AnimationUtils
					.loadAnimation(getApplicationContext(), R.anim.zarbe);

			img2.startAnimation(anim3);

			// Persists first = true, so reopening the level resumes in the five-letter phase.
			Save1();

		} else if (first && words[level][1].equals(tv.getText().toString())) {
			// anim2 and anim3 are non-null only if the first word was solved in this activity
			// instance. After a restore from prefs anim2 is still null, so it is loaded here for
			// tvrs.
			if (anim3 != null) {
				img2.clearAnimation();
			}
			if (anim2 != null) {
				tv2.clearAnimation();
				tv4.clearAnimation();
			} else {
				anim2 = AnimationUtils
						.loadAnimation(getApplicationContext(),
								R.anim.animation_level_text);
			}
			jawab = "";
			tvrs.startAnimation(anim2);

			img2.setImageResource(R.drawable.laremset);

			tvrs.setText(words[level][1]);

			soundManager.playSound(soundManager.endSound);
			for (int i = 0; i < bm.length; i++) {
				bm[i].setEnabled(false);
				bm[i].setVisibility(View.INVISIBLE);
			}

			// Index 49 is the last level and gets the final dialog instead of the level dialog and
			// promo.
			if (level == 49) {

				showFinalDialog();
			} else {

				showLevelDialog();
				maybeShowPromo();
			}
			sabase = false;

			// win is restored per level from prefs, so the ten coins are added once per level,
			// e.g. 30 becomes 40 on the first solve only.
			if (!win) {
				sabt = sabt + 10;
				coinText.setText(String.valueOf(sabt));
				tvsol.setText("10+    عدد");
				win = true;

				if (level != 49) {
					// Stores two above the current index, e.g. solving index 3 writes 5 to
					// "lstore1". Index 49 keeps the previous value.
					langr = level + 2;
				}
				System.out.println("Gw0------" + langr);
				Save1();
			} else {
				tvsol.setText("0+    عدد");
			}
			Killer();
		}

	}

	void flashButtons() {
		// After 150 ms, resets the letter backgrounds on every third tap in the three-letter phase
		// and every fifth tap in the five-letter phase.
		if (!first && counter % 3 == 0) {
			Handler handlerColor = new Handler();
			handlerColor.postDelayed(new Runnable() {
				@Override
				public void run() {
					for (int i = 0; i < bm.length - 2; i++) {
						bm[i].setBackgroundResource(R.drawable.buttonshape2);
					}
				}
			}, 150);

		} else if (first && counter % 5 == 0) {
			Handler handlerColor = new Handler();
			handlerColor.postDelayed(new Runnable() {
				@Override
				public void run() {
					for (int i = 0; i < bm.length - 2; i++) {
						bm[i].setBackgroundResource(R.drawable.buttonshape3);
					}
				}
			}, 150);
		}
	}

	void showFinalDialog() {
		soundManager.playSound(soundManager.coinSound);
		dialog = new Dialog(Gw1.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.final1);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		dialog.setCancelable(false);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		tvsol = (TextView) dialog.findViewById(R.id.solvedpage10);
		tvsol.setTypeface(tf);
		RelativeLayout relLayout = (RelativeLayout) dialog
				.findViewById(R.id.relaworld);
		anim8 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.animation2);
		relLayout.startAnimation(anim8);
		ImageView img_final = (ImageView) dialog.findViewById(R.id.imgmessage);
		img_final.setImageResource(R.drawable.speedometer2);
		ImageView img_s = (ImageView) dialog.findViewById(R.id.side);
		
		img_s.setVisibility(View.INVISIBLE);
		anim7 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.animation_fade_in);
		img_final.startAnimation(anim7);
		btnNext = (Button) dialog.findViewById(R.id.bt2);
		btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Ends the whole process, not only this activity, so onPause does not run and the
				// coins are saved here first.
				Save2();
				System.exit(0);

			}
		});
		
		
		dialog.show();
	}

	void showLevelDialog() {
		dialog = new Dialog(Gw1.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.final_level);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		dialog.setCancelable(false);
		dialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		tvsol = (TextView) dialog.findViewById(R.id.solvedpage10);

		tvsol.setTypeface(tf);
		RelativeLayout relLayout = (RelativeLayout) dialog
				.findViewById(R.id.relaworld);
		anim8 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.animation2);
		relLayout.startAnimation(anim8);
		ImageView img_final = (ImageView) dialog.findViewById(R.id.side);

		anim9 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.animation_level_image);
		img_final.startAnimation(anim9);
		btnMenu = (Button) dialog.findViewById(R.id.bt1);
		btnNext = (Button) dialog.findViewById(R.id.bt2);
		btnMenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				soundManager.playSound(soundManager.clickSound);
				final Dialog dialog2 = new Dialog(Gw1.this);
				dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog2.setContentView(R.layout.dialog_gw1);

				dialog2.getWindow().setBackgroundDrawable(
						new ColorDrawable(0x00000000));
				dialog2.setCancelable(false);
				Button btnMain = (Button) dialog2.findViewById(R.id.puzzlepages1);
				Button btnStay = (Button) dialog2.findViewById(R.id.exit1);

				tv5 = (TextView) dialog2.findViewById(R.id.tvsol);

				tv5.setTypeface(tf);

				btnMain.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						soundManager.playSound(soundManager.clickSound);
						// Going to the menu stores the progress as it stands. Staying stores
						// level + 2, as a win does.
						SharedPreferences.Editor editor = getSharedPreferences(
								"prefkkk", Context.MODE_PRIVATE).edit();
						editor.putInt("lstore1", langr);
						editor.commit();
						dialog2.dismiss();
						dialog.dismiss();
						openLevelActivity("ir.rentavik.majoon.Intro", 1);
					}
				});
				btnStay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						soundManager.playSound(soundManager.clickSound);
						dialog2.dismiss();
						langr = level + 2;
						SharedPreferences.Editor editor = getSharedPreferences(
								"prefkkk", Context.MODE_PRIVATE).edit();
						editor.putInt("lstore1", langr);
						editor.commit();
					}
				});
				dialog2.show();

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

	void showMessageDialog() {
		dialog = new Dialog(Gw1.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialogcomment);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		dialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		tv7 = (TextView) dialog.findViewById(R.id.message);
		tv7.setTypeface(tf);
		TextView md = (TextView) dialog.findViewById(R.id.header);
		md.setTypeface(tf);

		btn0 = (Button) dialog.findViewById(R.id.button0);
		btnr = (Button) dialog.findViewById(R.id.buttonr);
		btn0.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				soundManager.playSound(soundManager.clickSound);

				dialog.dismiss();

			}
		});
		btnr.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				soundManager.playSound(soundManager.clickSound);
				Save1();
				dialog.dismiss();
				openLevelActivity("ir.rentavik.majoon.Intro", 1);
			}
		});
		dialog.show();

	}

	/**
	 * "lstore1" is global. The other keys get the level index appended, e.g. "first1" + 7 gives
	 * "first17".
	 */
	void Save1() {
		SharedPreferences preferences = getSharedPreferences("prefkkk",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("lstore1", langr);

		editor.putInt("clickstore1" + level, clickn);
		editor.putBoolean("winstor1" + level, win);
		editor.putBoolean("first1" + level, first);

		editor.putString("jastor1" + level, jawab);
		editor.commit();
	}

	/**
	 * Coins and the message flag are global keys, written from onPause and before the final
	 * dialog ends the process.
	 */
	void Save2() {
		SharedPreferences preferences = getSharedPreferences("prefkkk",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		editor.putInt("cstor", sabt);
		editor.putBoolean("sabastore", sabase);
		editor.commit();
	}

	void Load1() {
		SharedPreferences prefs = getSharedPreferences("prefkkk",
				Context.MODE_PRIVATE);
		// Each current field value serves as the default, so unwritten keys keep the initial
		// values: langr 1, clickn 1, first false.
		langr = prefs.getInt("lstore1", langr);
		sabt = prefs.getInt("cstor", sabt);
		clickn = prefs.getInt("clickstore1" + level, clickn);
		sabase = prefs.getBoolean("sabastore", sabase);
		win = prefs.getBoolean("winstor1" + level, win);
		first = prefs.getBoolean("first1" + level, first);
		jawab = prefs.getString("jastor1" + level, jawab);
	}

	void Killer() {
		SharedPreferences prefs = getSharedPreferences("prefkkk",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Only per-level progress keys are removed. "winstor1" + level stays, so a replayed level
		// never pays the ten coins again.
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
		  
		  
		  getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		  
		  
		  
		tf = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		Intent intent = getIntent();
		// Requires an int "checklvl" extra from 0 to 49, because it indexes the 50-row tables
		// letters, Ans, hlp and words.
		level = intent.getExtras().getInt("checklvl");
		tv = (TextView) findViewById(R.id.textView1);
		tv4 = (TextView) findViewById(R.id.textView4);
		tv3 = (TextView) findViewById(R.id.textView3);
		// Levels are displayed offset by 51, e.g. index 0 shows as 51.
		tv3.setText(String.valueOf(level + 51));
		tv4.setText(tv4.getText() + hlp[level]);
		coinText = (TextView) findViewById(R.id.counter);
		tv5 = (TextView) findViewById(R.id.parts);
		tv2 = (TextView) findViewById(R.id.textView2);
		tvrs = (TextView) findViewById(R.id.textpic);
		tv.setTypeface(tf);
		tv4.setTypeface(tf);
		tv3.setTypeface(tf);
		coinText.setTypeface(tf);
		img2 = (ImageView) findViewById(R.id.levelimage);
		img = (ImageView) findViewById(R.id.imgsol);
		anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.btn_animation);
		coinText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				soundManager.playSound(soundManager.clickSound);
				Dialog dcoin = new Dialog(Gw1.this);
				dcoin.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dcoin.setContentView(R.layout.sabt1);

				dcoin.getWindow().setBackgroundDrawable(
						new ColorDrawable(0x00000000));
				dcoin.setCancelable(true);
				TextView abtme = (TextView) dcoin.findViewById(R.id.sabtjazb);
				abtme.setTypeface(tf);

				Button btncoinclose = (Button) dcoin.findViewById(R.id.closes2);
				btncoinclose.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						soundManager.playSound(soundManager.clickSound);
						dcoin.dismiss();

					}
				});

				dcoin.show();
			}

		});

		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				soundManager.playSound(soundManager.clickSound);

				dialog = new Dialog(Gw1.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialogabout);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(0x00000000));
				dialog.getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_DIM_BEHIND);

				ImageView img = (ImageView) dialog.findViewById(R.id.toime);
				ImageView img9 = (ImageView) dialog.findViewById(R.id.my_img);

				img9.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String url = "http://studio.example/";
						Uri uri = Uri.parse(url);
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(goToMarket);
					}
				});
				tvsol = (TextView) dialog.findViewById(R.id.jazbs);
				tvsol.setTypeface(tf);
				img.setImageResource(R.drawable.me);

				dialog.show();
			}
		});

		bt1 = (Button) findViewById(R.id.lvl1);
		bt1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundManager.playSound(soundManager.clickSound);

				openLevelActivity("ir.rentavik.majoon.Intro", 1);

			}
		});
		bt2 = (Button) findViewById(R.id.lvl2);
		bt2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundManager.playSound(soundManager.clickSound);
				openLevelActivity("ir.rentavik.majoon.LevelSelect", 0);
				finish();

			}
		});

		bm[0] = (Button) findViewById(R.id.btn_1);
		bm[1] = (Button) findViewById(R.id.btn_2);
		bm[2] = (Button) findViewById(R.id.btn_3);
		bm[3] = (Button) findViewById(R.id.btn_4);
		bm[4] = (Button) findViewById(R.id.btn_5);
		bm[5] = (Button) findViewById(R.id.btn_6);
		bm[6] = (Button) findViewById(R.id.btn_7);

		// The letter buttons are also looked up by their R.id field names btn_1 .. btn_7.
		for (buttonIndex = 0; buttonIndex < bm.length; buttonIndex++) {

			try {
				idClass = (R.id.class);
				// Index 0 maps to btn_1, so btn_1 to btn_7 line up with letters[level][0] to
				// letters[level][6].
				idField = idClass.getField("btn_" + (buttonIndex + 1));
				// The R.id field is static, so getInt ignores the object passed in and returns the
				// id value stored in the field.
				buttonId = idField.getInt(R.drawable.ic_launcher);
				Button bt = (Button) findViewById(buttonId);
				bt.setText(letters[level][buttonIndex]);
				bt.setTypeface(tf);
				// This runs before onResume calls Load1, so first, jawab and clickn still hold
				// their initial values here, and the check can match only if tv already shows the
				// three-letter word.
				checkAnswer();
				bt.setOnClickListener(new View.OnClickListener() {

					// Each listener keeps its own button, so a tap appends that button's letter.
					Button con = bt;

					@Override
					public void onClick(View v) {

						soundManager.playSound(soundManager.clickSound);

						// clickn starts at 1, so this fires on the eighth tap of the three-letter
						// phase, after seven letters. The restart reuses this intent and its
						// "checklvl" extra. Killer has removed "first1" + level, so the level
						// reopens in the three-letter phase. The rest of this handler still runs
						// after startActivity returns.
						if (first == false && clickn == 8) {
							Killer();
							Gw1.this.finish();
							Gw1.this.startActivity(getIntent());
						}

						// Same restart for the five-letter phase, on the sixth tap.
						if (first == true && clickn == 6) {
							Killer();
							Gw1.this.finish();
							Gw1.this.startActivity(getIntent());
						}

						if (tvrs.length() == 2
								|| (!first && tv.length() == 3)
								|| (first && tv.length() == 5)) {
							Handler handlerColor = new Handler();
							handlerColor.postDelayed(new Runnable() {
								@Override
								public void run() {

									for (int i = 0; i < bm.length - 2; i++) {
										bm[i].setBackgroundResource(R.drawable.btn2);
									}

								}
							}, 120);

						} else {

							if (first) {
								Handler handlerColor = new Handler();
								handlerColor.postDelayed(new Runnable() {
									@Override
									public void run() {
										for (int i = 0; i < bm.length; i++) {
											bm[i].setBackgroundResource(R.drawable.btn3_1);
										}

									}
								}, 80);
							} else {
								Handler handlerColor = new Handler();
								handlerColor.postDelayed(new Runnable() {
									@Override
									public void run() {
										for (int i = 0; i < bm.length - 2; i++) {
											bm[i].setBackgroundResource(R.drawable.btn2_1);
										}

									}
								}, 80);

							}
						}
						// The counter wraps to 1 after the last allowed tap, 8 in the three-letter
						// phase and 6 in the five-letter phase.
						clickn = clickn + 1;

						if (first == false && clickn > 8) {
							clickn = 1;

						}

						if (first == true && clickn > 6) {
							clickn = 1;
						}

						counter = counter + 1;
						animateButtons();
						showEndMessage();
						flashButtons();

						// Disabling the tapped button lets each letter be used once per attempt.
						if (first && tv.length() < 4
								|| !first && tv.length() < 3) {
							// In the five-letter phase the key that completes the entry stays
							// usable, so a wrong entry can be restarted on the next tap.
							con.setEnabled(false);
						}
						if (first && tv.length() <= 5
								|| !first && tv.length() <= 3) {

							String run;

							if (first) {
								run = tv.getText().toString();
								// Only the five-letter phase tracks jawab. Save1 stores it and
								// onResume restores it into tvrs.
								jawab = jawab + con.getText();

							} else {
								run = tv.getText().toString();
							}

							tv.setText((run + con.getText()).toString());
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

	@Override
	public void onPause() {
		super.onPause();
		Save2();
		// Sounds are released here and reloaded in onResume, so each pause and resume pair keeps
		// them matched.
		soundManager.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Load1();

		coinText.setText(String.valueOf(sabt));
		if (first) {
			// InputFilter also applies to setText, so letters appended past five are cut off. The
			// three-letter phase below uses a limit of 3.
			tv.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
			bm[5].setVisibility(View.INVISIBLE);
			bm[6].setVisibility(View.INVISIBLE);

			tv4.setText("پنج حرفی رمز:");

			for (int i = 0; i < bm.length - 2; i++) {
				bm[i].setText(Ans[level][i]);
			}

			img2.setImageResource(R.drawable.poprhwn);
			tv2.setText(words[level][0]);
			tvrs.setText(jawab);
		} else {
			tv.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
			// In the three-letter phase the stored jawab is shown in tv2, not tv.
			tv2.setText(jawab);
		}
		soundManager.loadSounds(this);
	}

}
