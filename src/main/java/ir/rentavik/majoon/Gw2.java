package ir.rentavik.majoon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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
	int alphabet;
	int buttonID;
	int liIndx;
	int counter = 0;
	int clickCount = 1;// number of clicks
	Dialog dialog, dialog2;
	boolean winState;
	boolean firstState, showMess;
	String jAnswer;
	int lanswer = 1;
	int point;// score
	TextView counterView;
	TextView jabs;
	TextView message;
	TextView points;
	TextView level;
	TextView winCounter;
	TextView textmess;
	TextView txtQust;
	TextView Answerhint;
	ImageView testResImage;
	ImageView previous;
	Typeface tfont;

	Soundm sound = new Soundm();
	Button[] app = new Button[8]; // letter buttons
	/**
	 * One row per level, indexed by liIndx, holding the eight first-stage letters for app[0..7].
	 * btnTxt, txtHint, tworddata and lebeldata each have 50 rows and must stay in step.
	 */
	String[][] btnTxt = { 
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
	 * Six letters per level for app[0..5] in the second stage. Row 0 holds the letters of
	 * tworddata[0][1] in another order.
	 */
	String[][] txtHint = 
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
	String[][] tworddata = 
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
			String[] lebeldata = { " خوراکی:", " شهر:", " خوراکی:", " خوراکی:",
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

	void dialofb2(int dice) {
		dialog2 = new Dialog(this);
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.prom);
		// Transparent background, so only the dialog layout's own drawing shows.
		dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog2.setCancelable(true);

		ImageView img = (ImageView) dialog2.findViewById(R.id.icscreen);
		Button button = (Button) dialog2.findViewById(R.id.bouckdon);

		String bazzarLink = "";
		// dice 1 picks the first promo image and link; any other value picks the second.
		if (dice == 1) {
			bazzarLink = "https://cafebazaar.ir/app/ir.rentavik.hamsayeDivane/?l=fa";
			img.setImageResource(R.drawable.scren2);
		} else {
			bazzarLink = "https://cafebazaar.ir/app/ir.rentavik.puzzleword2/?l=fa";
			img.setImageResource(R.drawable.scren1);
		}

		final String finalBazzarLink = bazzarLink;
		img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse(finalBazzarLink);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog2.cancel();

			}
		});
		dialog2.show();

	}

	/**
	 * Leaves this screen and opens the class named nDD, passing indL as "checklvl". onCreate reads
	 * that extra as the level index.
	 */
	void gom(String nDD, int indL) {

		Class<?> startD = null;
		if (nDD != null) {
			try {
				startD = Class.forName(nDD);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		Intent explicit = new Intent(Gw2.this, startD);
		explicit.putExtra("checklvl", indL);
		finish();
		startActivity(explicit);
	}

	void addHint() {
		// Shown only on levels 5, 17, 28 and 45, once, on the sixth first-stage click. showMess
		// blocks repeats until the level is solved or the cancel button is pressed. It is saved
		// globally under "sabastore", not per level.
		if (liIndx == 5 || liIndx == 17 || liIndx == 28 || liIndx == 45) {
			if (counter == 6 && firstState == false && showMess == false) {
				// showDedial() builds and shows the dialog and binds textmess, so the text is set
				// after it.
				showDedial();
				dialog.setCancelable(true);
				showMess = true;
				if (liIndx == 5) {
					textmess.setText("طبیب پیر توانسته سرعت مرگ و میر مردم رو کاهش بده و زمان بیشتری فراهم کنه");
				}
				if (liIndx == 17) {
					textmess.setText("حاکم بسیار نگران هست... زودتر خودت رو برسون");
				}
				if (liIndx == 28) {
					textmess.setText("شهر در خطره ...عجله کن تعداد کشته ها داره بیشتر میشه");
				}
				if (liIndx == 45) {
					textmess.setText("خیلی از مردم قادر به کار کردن نیستند و گرسنگی مردم رو به خطر انداخته");
				}
				sound.playSound(sound.tickSound);
			}
		}

	}

	void advertLevel() {
		if (liIndx == 10) {
			// Promo dialogs follow solving levels 10 and 35. This runs after alert2(), so the
			// promo opens on top of the win dialog.
			dialofb2(1);
		}
		if (liIndx == 35) {
			dialofb2(2);
		}
	}

	// check if the answer is correct to turn to next level
	public void checkAnswer() {
		// First stage: the typed text must exactly equal this level's four-letter word. On a match
		// the level switches to the second stage, with six letters on app[0..5].
		if (firstState == false && tworddata[liIndx][0].equals(jabs.getText().toString())) {
			InputFilter[] f = { new InputFilter.LengthFilter(6) };
			jabs.setFilters(f);
			message.setText("شش حرفی رمز:");
			// The two spare buttons keep their space but are hidden, since
			// the second word uses six letters.
			app[6].setVisibility(View.INVISIBLE);
			app[7].setVisibility(View.INVISIBLE);
			for (int x = 0; x < app.length - 2; x++) {
				app[x].setAnimation(showButtonAnim);
			}
			for (int x = 0; x < app.length - 2; x++) {
				app[x].setText(txtHint[liIndx][x]);
				app[x].setEnabled(true);
			}
			firstState = true;
			jabs.setText("");

			jAnswer = "";
			txtQust.setText(tworddata[liIndx][0]);
			// counter restarts so btnAni's modulo counts from the stage switch.
			counter = 0;
			clickCount = 1;
			showButtonAnim.start();

			testResImage.setImageResource(R.drawable.cholobeh);
			txtAnim = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.text);
			message.startAnimation(txtAnim);
			txtQust.startAnimation(txtAnim);
	 
			titledBackAnim = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.anim2);
			testResImage.startAnimation(titledBackAnim);
			// Saves firstState = true and the empty jAnswer, so a restart reopens the second
			// stage.
			st();
		} else if (firstState == true
				&& tworddata[liIndx][1].equals(jabs.getText()
						.toString())) {
			// titledBackAnim and txtAnim are null when the second stage was restored in onResume
			// rather than reached in this session.
			if (titledBackAnim != null) {
				// stop prior to starting the answer animation
				testResImage.clearAnimation();
			}
			if (txtAnim != null) {
				txtQust.clearAnimation();
				message.clearAnimation();
			} else {
				// if txtAnim is not loaded yet, load it
				txtAnim = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.text);
			}

			if (liIndx==12||liIndx==25) {
				Toast.makeText(getApplicationContext(), "اگه از بازی خوشت اومده نظر پنج ستاره یادت نره!! ", Toast.LENGTH_LONG).show();
			}
			jAnswer = "";
			Answerhint.startAnimation(txtAnim);
			testResImage.setImageResource(R.drawable.cholortba);

			Answerhint.setText(tworddata[liIndx][1]);

			sound.playSound(sound.endSound);

			for (int x = 0; x < app.length; x++) {
				app[x].setEnabled(false);
				app[x].setVisibility(View.INVISIBLE);
			}
			// Index 49 is the last row of every table, so it ends the game instead of offering a
			// next level.
			if(liIndx==49) {
				goodalart();
			} else
			{
				alert2();
				advertLevel();
			}
			
			showMess = false;

			// winState is saved per level, so only the first solve of a level adds 10 points.
			// Later solves of the same level show 0.
			if (winState == false) {
				point += 10;
				points.setText(String.valueOf(point));

				// winCounter was just rebound to the view inside the dialog built by alert2() or
				// goodalart(), so those calls must come before this text is set.
				winCounter.setText("10+    عدد");
				winState = true;
				if(liIndx!=49) {
				// Stores the one-based number of the next level: solving index 3 (level 4) stores
				// 5. The last index, 49, leaves it unchanged.
				lanswer = liIndx + 2;
				}
				System.out.println("Gw0------"+ lanswer);
				st();

			} else {
				winCounter.setText("0+    عدد");
			}
			// Runs after st(), so the per-level first2, jastor2 and clickstore2 keys that st()
			// just wrote are dropped, while winstor2 and lstore2 stay. Reopening a solved level
			// starts again from the first word but gives no points.
			wls2();

		}
	}

	void btnAni() {

		 // In the first stage the letters animate on every fourth click, in the second on every
		 // sixth. Right after the switch to the second stage counter is 0, so the second-stage
		 // animation plays at once.
		 if (firstState == false && counter % 4 == 0) {
			Handler handler = new Handler();
			Runnable myRunnable = new Runnable() {
				@SuppressWarnings("deprecation")
				public void run() {
					for (int x = 0; x < app.length; x++) {
						Animation animback = AnimationUtils.loadAnimation(
								getApplicationContext(), R.anim.anim6);
						app[x].startAnimation(animback);
					}
				}
			};
			handler.postDelayed(myRunnable, 150);
		} else if (firstState == true && counter % 6 == 0) {
			Handler handler = new Handler();
			Runnable myRunnable = new Runnable() {
				@SuppressWarnings("deprecation")
				public void run() {
					for (int x = 0; x < app.length; x++) {
						Animation animback = AnimationUtils.loadAnimation(
								getApplicationContext(), R.anim.anim3);
						app[x].startAnimation(animback);
					}
				}
			};
			handler.postDelayed(myRunnable, 150);
		}

	}

	@SuppressLint("InlinedApi")
	void goodalart() {
		sound.playSound(sound.coinSound);

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alart2layout);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setCancelable(false);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		winCounter = (TextView) dialog.findViewById(R.id.scorenum);
		winCounter.setTypeface(tfont);
		RelativeLayout alart2lay = (RelativeLayout) dialog
				.findViewById(R.id.alart2lay);
		layoutAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.anim4);
		alart2lay.startAnimation(layoutAnim);

		ImageView img2 = (ImageView) dialog.findViewById(R.id.alimg2);
		img2.setImageResource(R.drawable.winanim);

		ImageView img = (ImageView) dialog.findViewById(R.id.alimg);
		img.setVisibility(View.INVISIBLE);
		winImageAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.imganim);
		img2.startAnimation(winImageAnim);
		okButton = (Button) dialog.findViewById(R.id.acceptButton2);
		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				Intent explicit23 = new Intent();
				explicit23.setClass(Gw2.this, Ach.class);
				startActivity(explicit23);

			}
		});
		dialog.show();

	}

	// the level is displayed next
	@SuppressLint("InlinedApi")
	void alert2() {

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alart2);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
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
				int indL = liIndx;
				dialog.dismiss();
				gom("ir.rentavik.majoon.Gw2", indL);
				wls();
			}
		});

		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Never reached for index 49, which goes to goodalart() instead, so indL stays
				// within 0..49.
				int indL = liIndx + 1;
				dialog.dismiss();
				gom("ir.rentavik.majoon.Gw2", indL);
				wls();
			}
		});

		dialog.show();
	}

	// show the puzzle and display warnings if users are wondering around whether to show the answer
	void showDedial() {

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.message);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		textmess = (TextView) dialog.findViewById(R.id.mess);
		textmess.setTypeface(tfont);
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
				// Clearing showMess lets the message appear again, and every letter button is
				// re-enabled.
				showMess = false;
				for (int x = 0; x < app.length; x++) {
					app[x].setEnabled(true);
				}
				dialog.cancel();
			}
		});

		dialog.show();

	}

	/**
	 * Values shared by all levels: the score and the message flag.
	 */
	void wls() {
		SharedPreferences shrestall = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editall = shrestall.edit();
		editall.putInt("cstor", point);
		editall.putBoolean("sabastore", showMess);
		editall.commit();
	}

	/**
	 * Per-level keys append liIndx, e.g. "winstor2" + 7 gives "winstor27". lstore2 is one key
	 * shared by all levels.
	 */
	void st() {
		SharedPreferences shrest2 = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor edit2 = shrest2.edit();
		edit2.putInt("lstore2", lanswer);
		edit2.putInt("clickstore2" + liIndx, clickCount);
		edit2.putBoolean("winstor2" + liIndx, winState);
		edit2.putBoolean("first2" + liIndx, firstState);
		edit2.putString("jastor2" + liIndx, jAnswer);
		edit2.commit();
	}

	/**
	 * Each default is the current field value, so a missing key leaves its field unchanged.
	 * jAnswer stays null when it was never saved.
	 */
	void rs() {
		SharedPreferences shrest = getSharedPreferences("prefkkk", MODE_PRIVATE);
		lanswer = shrest.getInt("lstore2", lanswer);
		point = shrest.getInt("cstor", point);
		clickCount = shrest.getInt("clickstore2" + liIndx, clickCount);
		showMess = shrest.getBoolean("sabastore", showMess);
		winState = shrest.getBoolean("winstor2" + liIndx, winState);
		firstState = shrest.getBoolean("first2" + liIndx, firstState);
		jAnswer = shrest.getString("jastor2" + liIndx, jAnswer);

	}

	void wls2() {
		SharedPreferences wrestall3 = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editall3 = wrestall3.edit();
		if (wrestall3.contains("first2" + liIndx))
			editall3.remove("first2" + liIndx);
		if (wrestall3.contains("jastor2" + liIndx))
			editall3.remove("jastor2" + liIndx);
		if (wrestall3.contains("clickstore2" + liIndx))
			editall3.remove("clickstore2" + liIndx);
		editall3.commit();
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
		liIndx = extras.getInt("checklvl");

		jabs = (TextView) findViewById(R.id.txt);// خانه ورودی
		message = (TextView) findViewById(R.id.txt2);// پیام
		level = (TextView) findViewById(R.id.txtl);//شماره لول
		// Index 0 is shown as 101.
		level.setText(String.valueOf(liIndx + 101));
		message.setText(message.getText() + lebeldata[liIndx]);

		points = (TextView) findViewById(R.id.txtp);// امتیاز
		counterView = (TextView) findViewById(R.id.counter);//شمارنده
		txtQust = (TextView) findViewById(R.id.txtquest);//سوال
		Answerhint = (TextView) findViewById(R.id.jab);// پاسخ
		jabs.setTypeface(tfont);
		message.setTypeface(tfont);
		level.setTypeface(tfont);
		points.setTypeface(tfont);
		testResImage = (ImageView) findViewById(R.id.resanswer);//عکس

		previous = (ImageView) findViewById(R.id.previousb);

		showButtonAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.buttonanim);

		points.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				bu();
			}

			private void bu() {
				Intent explicit = new Intent(Gw2.this, Kharid.class);
				finish();
				startActivity(explicit);
				// Saves this level's progress before leaving.
				st();
				layoutAnim = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.anim10);
				points.startAnimation(layoutAnim);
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
				sett();
				layoutAnim = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.anim10);
				hints.startAnimation(layoutAnim);
			}

			private void sett() {
				Intent explicit = new Intent(Gw2.this, helpme.class);
				finish();
				startActivity(explicit);
			}
		});

		refresh = (Button) findViewById(R.id.refresh);
		refresh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sett();
			}

			private void sett() {

				Intent explicit = new Intent(Gw2.this, ratingp.class);
				finish();
				startActivity(explicit);
				layoutAnim = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.anim10);
				refresh.startAnimation(layoutAnim);
			}
		});

		app[0] = (Button) findViewById(R.id.btn_1);// first word app
		app[1] = (Button) findViewById(R.id.btn_2);// second word ap
		app[2] = (Button) findViewById(R.id.btn_3);// third word app
		app[3] = (Button) findViewById(R.id.btn_4);// fourth word app
		app[4] = (Button) findViewById(R.id.btn_5);// fifth word app
		app[5] = (Button) findViewById(R.id.btn_6);// sixth word app
		app[6] = (Button) findViewById(R.id.btn_7);// seventh word app
		app[7] = (Button) findViewById(R.id.btn_8);// eighth word app

		// look up each letter button by its resource name and give it its letter
		for (alphabet = 0; alphabet < 8; ++alphabet) {
			try {
				resourcesIDClass = R.id.class;
				buttonField = resourcesIDClass.getField("btn_"
						+ (alphabet + 1));
				// R.id fields are static, so the argument to getInt is ignored and only the field
				// name "btn_1".."btn_8" matters.
				buttonID = buttonField.getInt(R.drawable.backw);
				@SuppressWarnings("deprecation")
				final Button button = (Button) findViewById(buttonID);
				button.setText(btnTxt[liIndx][alphabet]);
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
						// jAnswer from what the input shows, so st() and rs() can save and restore it.
						if (firstState == false) {
							jabs.append(button.getText().toString());
						} else {
							jAnswer = jabs.getText().toString() + button.getText().toString();
							jabs.setText(jAnswer);
						}
						// checkAnswer runs after every click, and btnAni after it, so btnAni sees
						// the counter that a stage switch may have reset.
						addHint();
						checkAnswer();
						// Animation puzzle as the correct answer
						btnAni();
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
		wls();
		sound.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// rs() runs after onCreate, so the stage restored from preferences overrides the
		// first-stage setup from onCreate.
		rs();
		points.setText(String.valueOf(point));
		if (firstState == true) { // if it user found his answer
			// Rebuilds the second stage from saved state: six-character cap, two spare buttons
			// hidden, six letters from txtHint.
			InputFilter[] f = { new InputFilter.LengthFilter(6) };
			jabs.setFilters(f);
			app[6].setVisibility(View.INVISIBLE);
			app[7].setVisibility(View.INVISIBLE);

			message.setText("شش حرفی رمز:");
			for (int x = 0; x < app.length - 2; x++) {

				app[x].setText(txtHint[liIndx][x]);
			}
			testResImage.setImageResource(R.drawable.cholobeh);
			txtQust.setText(tworddata[liIndx][0]);
			Answerhint.setText(jAnswer);
		} else { // if it doesn't
			// First stage: input is capped at four characters.
			InputFilter[] f = { new InputFilter.LengthFilter(4) };
			jabs.setFilters(f);

			txtQust.setText(jAnswer);
		}

		sound.loadSounds(Gw2.this);

	}
}
