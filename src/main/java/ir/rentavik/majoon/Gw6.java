/*
 * Runs one level of a two-stage word puzzle. The player taps letter buttons to spell a five-letter
 * answer from ten letters, then a seven-letter answer from seven letters. The level index arrives
 * as the int extra "checklvl" and selects one row of each parallel array. Each tap goes through
 * resetLetters, checkAnswer, flashRevealButtons and showLevelMessage. Stage, hint progress,
 * revealed text and the win flag are kept per level in the "prefkkk" preferences and rebuilt in
 * onResume. Points and the warning flag are saved in onPause, and a stage-two win can start this
 * activity again for level+1.
 */
package ir.rentavik.majoon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * onCreate always lays out stage one, and onResume then applies the saved state on top, so any
 * field read by the UI must be loaded before onResume touches the views.
 */
public class Gw6 extends Activity {

	Dialog dialog; //For Showing Dialog
	Button dialogDismissButton,dialogNextButton,dialogExitButton,dialogSecondButton; 
	TextView dialogMessageView; //For dialog
	TextView dialogScoreView; //For dialog
	Animation layoutAnimation; //Top layout animation in dialog
	Animation iconAnimation; //Icon animation in dialog
	Animation dialogViewAnimation; //Image animation in dialog

	TextView answerView,questionView, levelNumberView,pointsView,notEnoughView; //For Showing answer, question, level number, points and not enough points warning
	ImageView stateImage,achievementsImage; //For Showing stage pass images and the achievements button
	TextView firstPartView, secondPartView; //For Showing stage answers

	/**
	 * The ten buttons come from btn_1 to btn_10. In stage two, indices 7 to 9 are hidden, so only
	 * 0 to 6 carry the seven letters from wordLetters.
	 */
	Button letterButtons[] = new Button[10]; //For Storing letter buttons

	Button revealLetterButton,revealWordButton; //For Showing reveal letter and reveal word buttons

	Animation buttonAnimation; //Letter buttons movement animation
	Animation warningAnimation; //Not enough points warning animation
	Animation textAnimation; //Floating text animation
	Animation imageAnimation; //Picture animation

	//Resource helpers

	int buttonIndex; // For current button
	/**
	 * These reflection helpers and buttonIndex are used only by the button-setup loop in onCreate;
	 * after it, buttonIndex is left at 10.
	 */
	Field buttonIdField; //For button resource id
	Class<?> resIdClass;  //For button resource id
	int buttonResId; // For button resource id

	//Level state

	int level;
	/**
	 * Set to level+2 on the first win of a non-final level and stored under "lstore6". For
	 * example, winning level 3 stores 5.
	 */
	int lastLevel = 1; //Last unlocked level
	/**
	 * Stored under "cstor", a key with no level suffix. It is written by saveGlobalState in
	 * onPause, not by saveLevelState.
	 */
	int points; //Money
	Typeface  font;
	/**
	 * Saved per level as "winstor6"+level and never removed by clearLevelState. A replayed level
	 * therefore loads true and awards no more points.
	 */
	boolean levelWon; //Level won state
	/**
	 * Chooses which levelAnswers column is checked, the answer length filter (5 or 7) and the
	 * reset interval in resetLetters.
	 */
	boolean inSecondStage; //Second stage state
	/**
	 * The reveal-letter hint shows the first hintLevel letters, then increments. It stops at 5 in
	 * stage one and 7 in stage two, and resets to 1 when stage two begins.
	 */
	int hintLevel = 1; //Number of letters revealed by the next hint
	/**
	 * Stored under the global key "sabastore", so one shown warning suppresses it for any level
	 * until a stage-two win sets it back to false.
	 */
	boolean messageShown; //Rival warning already shown
	/**
	 * Holds the prefix or word shown by a reveal. It is not the tapped text. It is saved per level
	 * and put back into the first or second part view on resume.
	 */
	String answerText; //Revealed answer text
	Soundm soundManager = new Soundm();
	/**
	 * Counts taps since the current stage began. It drives the reset every 5 or 7 taps, the
	 * reveal-button flash at 21, 42, 63 and 82, and the warning at 8.
	 */
	int letterCount = 0; //For keeping Track of clicks

	//Level Specific Strings

	String letterChoices [][] =  {
			{"س","ی","چ","م","و","ا","خ","ر","ف","گ"} ,
			{"س","ا","د","و","ی","ن","خ","ع","ا","ش"} , 
			{"س","ا","ن","م","ج","ر","ل","و","ب","ن"},

			{"ک","خ","س","ی","ز","ک","ت","ق","ر","ص"},
			{"و","خ","ع","ش","ا","پ","ق","ه","ر","ت"},
			{"ر","ب","ه","ت","و","ا","ض","پ","ک","ج"},
			{"ا","ص","م","ف","و","ی","ر","ک","ل","ت"},
			{"س","ر","ی","و","ا","ع","ل","م","س","ن"},
			{"و","ذ","ج","ز","ش","ت","ن","گ","ا","ن"},
			{"ی","س","ا","ه","خ","و","ر","ل","ت","ز"},

			{"ا","م","ه","ک","س","ل","ر","ض","ر","ی"},
			{"چ","ط","ی","ن","و","ز","د","ا","ژ","ل"},
			{"ه","م","ت","ا","س","ک","ل","ی","ب","ر"},
			{"ا","ط","و","د","ب","خ","م","ن","ی","ل"},

			{"و","خ","د","ت","گ","ا","ی","ر","ن","ل"},

			{"ا","ف","ع","گ","م","ا","ل","ج","د","ب"},

			{"ق","چ","د","ا","ص","ت","ن","ی","ج","و"},

			{"ل","س","ی","ا","ک","ت","ش","ژ","د","ن"},
			{"گ","ن","ر","چ","ل","و","ا","ه","ی","م"},
			{"د","م","ت","چ","ب","ا","ک","ح","ر","و"},
			{"ا","ز","ن","س","ی","ت","ک","ر","ل","ه"},

			{"م","خ","گ","ا","ه","ق","ر","ب","ز","ج"},
			{"ع","ز","ک","و","ر","ی","ش","ا","ظ","م"},

			
			{"ا","ک","ط","چ","و","ن","ر","ل","ی","گ"},
			{"ف","ی","ل","ط","ه","ن","و","ص","ش","د"},
			{"غ","م","س","ن","ک","و","ز","ی","ت","د"},
			{"ر","ن","ز","ه","چ","ا","د","گ","ف","م"},
			{"ک","ز","ن","ا","ی","ش","س","ه","پ","ق"},
			{"ل","ا","ی","گ","ن","ز","ک","ت","ر","ث"},
			{"ک","ج","ل","ر","ص","ه","ا","و","س","چ"},
			{"ا","ط","ش","ز","ک","ن","ی","ج","گ","ل"},
			{"ب","و","خ","گ","ط","چ","ا","ل","ق","ن"},
			{"ه","ی","ق","ن","ر","ا","ک","ن","ظ","و"},
			{"ن","ل","ی","د","ه","ا","ق","ج","و","پ"},
			{"غ","و","م","ر","گ","ی","ل","پ","د","ش"},
			{"ج","و","ر","س","د","ت","ا","ل","ض","ی"}, 
			{"ه","د","ف","خ","ک","ر","ت","ی","گ","ن"},
			{"چ","ا","گ","و","ف","پ","خ","ن","ط","ر"},
			{"ر","و","ا","ط","ن","گ","ح","ل","ض","ی"},
			{"ه","ف","د","چ","ر","خ","م","گ","و","س"},
			{"ه","و","گ","ش","ج","ا","ف","ر","ن","ز"},
			{"ض","گ","ا","ر","ف","ل","ک","د","ب","ن"},
			{"پ","ک","ا","ن","ت","م","ل","س","ط","ر"},
			{"د","ا","ی","ه","ر","و","ب","چ","ت","ک"},
			{"م","و","ا","ه","ر","م","گ","غ","ن","د"},
			{"ل","ش","ک","ا","ی","م","ر","پ","د","ه"},
			{"ن","ل","ر","ا","م","ژ","چ","د","ا","س"},
			{"ی","م","خ","ز","گ","ل","ب","ن","ا","و"},
			{"ک","ت","س","ا","غ","ل","م","ز","ی","ک"},
			{"د","ط","ز","و","ا","ک","ی","س","ه","م"}


	};

	/**
	 * Fifty rows of seven letters, one row per level index 0 to 49. They relabel buttons 0 to 6
	 * when stage two begins or is restored.
	 */
	String wordLetters [][]={
			{"ا","س","ق","ن","ب","ت","ر"},
			{"خ","ب","ل","و","ی","ا","ک"},
			{"و","ی","ف","د","ر","ر","ن"},

			{"ی","س","ا","ر","ف","ب","ک"},
			{"س","پ","ر","ت","و","س","خ"},
			{"ه","ک","ا","خ","ن","ر","ا"},
			{"د","ه","ن","ر","ز","ا","ب"},
			{"ی","ا","ت","ل","ک","پ","س"},
			{"ر","ش","ا","ن","ی","ه","ب"},
			{"ه","ا","ا","ر","ت","ت","ظ"},

			{"ع","ن","ق","ه","ا","ا","ش"},
			{"ه","ت","ر","س","ی","گ","د"},
			{"ه","و","ا","ی","ا","م","پ"},
			{"ش","د","و","ن","خ","ا","ی"},
			{"ه","ر","ک","د","و","ن","و"},

			{"ه","و","ا","ی","پ","ک","ه"},
			{"ر","ک","ک","و","ی","ا","ن"},
			{"ک","ل","ا","ف","خ","ر","ا"},
			{"ر","ا","د","ج","م","ن","و"},
			{"چ","پ","و","ر","ن","ی","ا"},
			{"گ","ر","د","ا","و","ف","ه"},
			{"د","ش","ر","س","ف","و","ت"},
			{"ب","د","ا","ت","ز","ش","ا"},
			{"ر","ا","ت","ج","ا","خ","س"},
			{"ا","ه","ش","ن","ا","گ","د"},
			{"ر","ن","و","ا","ت","س","ر"},
			{"و","ت","ا","م","ع","ب","ط"},

			{"ا","د","ت","د","ی","ش","ا"},
			{"ر","ا","ش","ر","د","ی","ه"},
			{"ن","ا","خ","ی","ا","ه","چ"},
			{"ش","و","ی","ن","ر","ی","ا"},
			{"م","ب","ر","ا","خ","ت","ا"},
			{"م","ا","ی","ا","ه","ی","ل"},
			{"ن","ا","خ","ت","س","و","ز"},
			{"خ","م","ت","ا","س","د","ا"},
			{"ا","ر","ز","ه","و","ن","م"},
			{"ا","س","ر","و","د","خ","ت"},
			{"ز","ی","ی","ز","م","ن","ر"},
			{"چ","ب","ر","ا","ه","ز","ا"},
			{"م","ا","ل","ت","ی","ر","ن"},
			{"ا","س","م","ت","ا","ق","ت"},

			{"ا","ا","خ","و","ت","س","ن"},
			{"م","د","ث","و","ن","ر","ت"},
			{"ی","ل","ر","ا","گ","غ","ف"},
			{"د","ت","ر","ن","ه","س","ف"},
			{"ا","ا","ن","خ","ه","و","د"},
			{"م","ی","ب","و","ل","ا","ت"},
			{"و","ا","ن","ی","ی","گ","د"},
			{"ا","ت","ل","س","ل","ق","ا"},
			{"ه","ا","ا","گ","و","خ","ب"},


	};

	/**
	 * Fifty rows, one per level. Column 0 is the stage-one answer and column 1 the stage-two
	 * answer, and checkAnswer compares each by exact string equality with the tapped text.
	 */
	String levelAnswers[][] = {
			{"خرمگس","قبرستان"},
			{"ناخدا","خالکوبی"},
			{"نارنج","فروردین"},

			{"کریکت","بارفیکس"},
			{"هشتپا","سرخپوست"},
			{"جوراب","کارخانه"},
			{"صورتی","برازنده"},
			{"سمسار","پلاستیک"},
			{"زنجان","شهربانی"},
			{"سوریه","تظاهرات"},

			{"رامسر","عاشقانه"},
			{"لیوان","دستگیره"},
			{"ترکیه","هواپیما"},
			{"طالبی","خوشایند"},
			{"گوریل","کوهنورد"},
			{"بادام","کوهپایه"},
			{"صندوق","نیکوکار"},
			{"دستکش","خلافکار"},
			{"مهران","جوانمرد"},
			{"کبوتر","پاورچین"},

			{"تهران","فرودگاه"},
			{"خربزه","دستفروش"},
			{"مراکش","بازداشت"},
			{"چنگال","استخراج"},
			{"صندلی","دانشگاه"},
			{"زیتون","رستوران"},
			{"همدان","مطبوعات"},
			{"کاپشن","یادداشت"},
			{"انزلی","شهرداری"},
			{"کلوچه","چایخانه"},

			{"گنجشک","شیروانی"},
			{"قوچان","مخابرات"},
			{"یونان","هیمالیا"},
			{"ادویه","خوزستان"},
			{"شیپور","استخدام"},
			{"یاسوج","روزنامه"},
			{"کفگیر","درخواست"},
			{"خرچنگ","زیرزمین"},

			{"ریحان","بازارچه"},
			{"فردوس","ترمینال"},
			{"زرافه","استقامت"},
			{"بالنگ","استخوان"},
			{"کرمان","ثروتمند"},
			{"کبریت","غافلگیر"},
			{"مراغه","فرستنده"},

			{"درشکه","خانواده"},
			{"المان","اتومبیل"},
			{"گلابی","دیوانگی"},
			{"مکزیک","استقلال"},
			{"مسواک","خوابگاه"},
	};

	/**
	 * Fifty labels, one per level. onCreate appends the label for the current level to the
	 * question view's layout text.
	 */
	String[] levelLabels ={
			" جانور:"," شغل:"," خوراکی:"," ورزش:"," جانور:",
			" اشیا:"," رنگ:"," شغل:"," شهر:"," کشور:",
			" شهر:"," اشیا:"," کشور:"," خوراکی:"," جانور:",
			" خوراکی:"," اشیا:"," اشیا:"," شهر:"," جانور:",
			" شهر:"," خوراکی:"," کشور:"," اشیا:"," اشیا:",
			" خوراکی:"," شهر:"," اشیا:"," شهر:"," خوراکی:",
			" جانور:"," شهر:"," کشور:"," خوراکی:"," اشیا:",
			" شهر:"," اشیا:"," جانور:"," خوراکی:"," شهر:",
			" جانور:"," خوراکی:"," شهر:"," اشیا:"," شهر:",
			" اشیا:"," کشور:"," خوراکی:"," کشور:"," اشیا:",
	};

	// Takes package name as a parameter and return true if the given
	// package is installed on this device, false otherwise
	final boolean isPackageInstalled(String packageName) {
		// getPackageInfo throws NameNotFoundException when the package is absent, so the exception
		// itself is the "not installed" result.
		PackageManager pm = this.getPackageManager();

		try {
			pm.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Fires only at exact tap counts within a stage. letterCount is zeroed when stage two starts,
	 * so the counts restart there.
	 */
	void flashRevealButtons(){
		if(letterCount==21||letterCount==42||letterCount==63||letterCount==82)
		{
			Animation blink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);	
			revealLetterButton.setBackgroundResource(R.drawable.button_white);
			revealWordButton.setBackgroundResource(R.drawable.button_reveal_pink);
			// The posted runnable restores the normal backgrounds 3000 ms later on the main
			// thread, while the blink animation plays meanwhile.
			new Handler().postDelayed(new Runnable(){ 

				@Override
				public void run() {
					revealLetterButton.setBackgroundResource(R.drawable.button_pink);
					revealWordButton.setBackgroundResource(R.drawable.button_reveal);

				}
			}, 3000);
			revealLetterButton.startAnimation(blink);
			revealWordButton.startAnimation(blink);
			soundManager.playSound(soundManager.clickSound);
		}
	};

	/**
	 * Relaunches a level by class name. The new instance reads nextLevel from "checklvl" in its
	 * onCreate.
	 */
	void startLevelActivity(String className,int nextLevel){

		Class <?> activityClass = null;
		try { 
			if(className!= null)                                                
		{
			activityClass = Class.forName(className);
		}
		} catch (ClassNotFoundException e) { 
			e.printStackTrace();
		}
		// If className is null or names no class, activityClass stays null here.
		Intent intent = new Intent(this, activityClass);	
		intent.putExtra("checklvl", nextLevel);
		// finish() only schedules this activity's teardown, so the startActivity call that follows
		// still launches the next one.
		finish();
		startActivity(intent);	
	}
	/**
	 * Shows at most one warning per messageShown cycle, only on levels 8, 18, 33 and 47 in stage
	 * one. Because the letters reset every 5 taps, the eighth tap is the third letter of the
	 * second attempt.
	 */
	void showLevelMessage(){
		if((level==8||level==18||level==33||level==47)&&letterCount==8&&inSecondStage==false&&messageShown==false)
		{
			// Must come first: showWarningDialog creates both dialog and dialogMessageView, which
			// the following lines then modify.
			showWarningDialog();
			dialog.setCancelable(true);
			messageShown = true;
			if(level==8){
				dialogMessageView.setText("عجله کن ..رقیب های زیادی سعی دارن همسر شاهزاده بشن");
			}
			if(level == 18){
				dialogMessageView.setText("ای فریدون ..رقبای دیگه تونستن تعدادی از چیزهای نادر رو پیدا کنن");
			}
			if(level==33){
				dialogMessageView.setText("سرعتتو بیشتر کن ..مردان زیادی سعی دارن با شاهزاده ازدواج کنن");
			}
			if(level==47){
				dialogMessageView.setText("عجله کن ..رقیب های زیادی سعی دارن همسر شاهزاده بشن");
			}
			soundManager.playSound(soundManager.tickSound);
		}
	}

	public void checkAnswer(){
		// Stage one matches when the tapped text equals column 0. The branch then turns the screen
		// into stage two and persists that so onResume can rebuild it.
		if(inSecondStage==false&&levelAnswers[level][0].equals(answerView.getText().toString())){

			answerView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
			questionView.setText("هفت حرفی رمز:");
			letterButtons[7].setVisibility(View.INVISIBLE);
			letterButtons[8].setVisibility(View.INVISIBLE);
			letterButtons[9].setVisibility(View.INVISIBLE);
			// Only the first seven buttons get the jump animation and the new letters, matching
			// the seven letters per wordLetters row.
			for (int i=0;i<letterButtons.length-3;i++){
				letterButtons[i].setAnimation(buttonAnimation);
			}

			for (int i=0;i<letterButtons.length-3;i++){
				letterButtons[i].setText(wordLetters[level][i]);
			}
			inSecondStage = true;
			answerView.setText("");
			answerText = "";
			firstPartView.setText(levelAnswers[level][0]);

			// Zeroing letterCount makes resetLetters' every-7-taps rule and the flash counts start
			// fresh for stage two.
			letterCount = 0;
			hintLevel = 1;
			buttonAnimation.start();
			stateImage.setImageResource(R.drawable.firststagepass);
			textAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.textfloat);
			questionView.startAnimation(textAnimation);
			firstPartView.startAnimation(textAnimation);
			imageAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
			stateImage.startAnimation(imageAnimation);
			// Persists inSecondStage true, hintLevel 1 and an empty answerText for this level, so
			// leaving and returning reopens stage two.
			saveLevelState();
		}else if(inSecondStage==true&&levelAnswers[level][1].equals(answerView.getText().toString()))
		{
			// Clears the stage-one float and zoom animations. textAnimation can be null when the
			// level was resumed straight into stage two, so it is loaded here before
			// secondPartView uses it.
			if(imageAnimation!=null){
				stateImage.clearAnimation();
			}
			if(textAnimation!=null){
				firstPartView.clearAnimation();
				questionView.clearAnimation();
			}else{
				textAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.textfloat);
			}
			answerText = "";
			secondPartView.startAnimation(textAnimation);
			stateImage.setImageResource(R.drawable.secondstagepass);
			secondPartView.setText(levelAnswers[level][1]);
			soundManager.playSound(soundManager.endSound);
			// Disables and hides all ten buttons so no more taps reach checkAnswer once the level
			// is solved.
			for (int i=0;i<letterButtons.length;i++){
				letterButtons[i].setEnabled(false);
				letterButtons[i].setVisibility(View.INVISIBLE);
			}
			//The last level shows the final win dialog
			if(level==49){
				showFinalWinDialog();
			}else{
				showLevelWonDialog();
				
			}
			messageShown = false;

			// Pays out only on the first win of a level. For example, with 40 points, a first win
			// of level 3 makes 52 and sets lastLevel to 5, while a replay shows "0+" and changes
			// nothing.
			if(levelWon==false){
				points=points+12;
				pointsView.setText(String.valueOf(points));
				// dialogScoreView here belongs to the dialog just built by showFinalWinDialog or
				// showLevelWonDialog, so this must run after those calls.
				dialogScoreView.setText("12+    عدد");
				levelWon = true;
				if(level!=49){
					lastLevel = level+2;
				}
				System.out.println("Gw6------"+lastLevel);
				// Saves before clearLevelState runs below. The save writes lastLevel and the win
				// flag, and the clear then drops only the stage, text and hint keys for this
				// level.
				saveLevelState();
			}else{
				dialogScoreView.setText("0+    عدد");
			}
			// Leaves "winstor6" and "lstore6" in place, so a replayed level starts again at stage
			// one with an empty hint but earns nothing.
			clearLevelState();
		}
	}

	/**
	 * Clears the tapped text and re-enables every button after each fifth tap in stage one or
	 * seventh tap in stage two. The 150 ms delay lets checkAnswer, called right after this in the
	 * click handler, read the full word before it is wiped.
	 */
	void resetLetters(){
		// For example, the fifth stage-one tap gives letterCount 5 and 5 % 5 == 0, so a reset is
		// posted, while the sixth tap gives 6 % 5 == 1 and none is.
		if(inSecondStage==false&&letterCount%5==0){
			new Handler().postDelayed(new Runnable(){ 

				@Override
				public void run() {
					for(int j=0;j<letterButtons.length;j++){
						letterButtons[j].setBackgroundResource(R.drawable.button_dark_blue);
						letterButtons[j].setEnabled(true);
					}
					answerView.setText("");
				}
			}, 150);
		}else if(inSecondStage==true&&letterCount%7==0){
			new Handler().postDelayed(new Runnable(){ 

				@Override
				public void run() {
					for(int j=0;j<letterButtons.length;j++){
						letterButtons[j].setBackgroundResource(R.drawable.button_dark_blue);
						letterButtons[j].setEnabled(true);
					}
					answerView.setText("");
				}
			}, 150);

		}
	}
	
	/**
	 * Used only when level 49 is won. The dialog cannot be cancelled, so its next button is the
	 * way out: it finishes this activity and opens Ach2.
	 */
	void showFinalWinDialog(){
		soundManager.playSound(soundManager.bonusSound);	
		//Set dialog
		dialog=new Dialog(this);
		//no title
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//what to show
		dialog.setContentView(R.layout.fragment_custom_dialog_finalwin);
		//transparent background
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCancelable(false);
		//No dimming behind the dialog
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		
		dialogScoreView = (TextView) dialog.findViewById(R.id.textView_dialog_score);
		dialogScoreView.setTypeface(font);
		RelativeLayout topLayout = (RelativeLayout) dialog.findViewById(R.id.relative_top);
		layoutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.padejanvelada);
		topLayout.startAnimation(layoutAnimation);
		ImageView imageViewRight = (ImageView) dialog.findViewById(R.id.imageView_icon1_velada);
		ImageView imageViewLeft = (ImageView) dialog.findViewById(R.id.imageView_icon2_velada);
		imageViewRight.setImageResource(R.drawable.icon_ford_finalwin);
		imageViewLeft.setImageResource(R.drawable.icon_chicken_finalwin);
		ImageView dialogViewImage = (ImageView) dialog.findViewById(R.id.imageView_dialog);
		dialogViewImage.setVisibility(View.INVISIBLE);
		iconAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeiniconsvelada);
		imageViewRight.startAnimation(iconAnimation);
		//find buttons	
		dialogNextButton = (Button) dialog.findViewById(R.id.button_next);
		//set listeners
		dialogNextButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				dialog.dismiss();
				Intent intent = new Intent(Gw6.this, Ach2.class);
				startActivity(intent);
			}});

		dialog.show();
		}
	
	/**
	 * Non-cancelable dialog after a stage-two win. Exit finishes back to the previous screen, and
	 * next relaunches this class for level+1.
	 */
	void showLevelWonDialog(){
		dialog=new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.fragment_custom_dialog_3);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		dialogScoreView = (TextView) dialog.findViewById(R.id.textView_dialog_score);
		dialogScoreView.setTypeface(font);
		RelativeLayout topLayout = (RelativeLayout) dialog.findViewById(R.id.relative_top);
		layoutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.padejanvelada);
		topLayout.startAnimation(layoutAnimation);
		ImageView dialogViewImage = (ImageView) dialog.findViewById(R.id.imageView_dialog);
		dialogViewAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.deri);
		dialogViewImage.startAnimation(dialogViewAnimation);
		//find buttons	
		dialogExitButton = (Button) dialog.findViewById(R.id.button_exit);
		dialogNextButton = (Button) dialog.findViewById(R.id.button_next);
		//set listeners
		dialogExitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				dialog.dismiss();
			}});
		dialogNextButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
				dialog.dismiss();
				if(level==49){
					finish();
				}else{
					startLevelActivity("ir.rentavik.majoon.Gw6",level+1);

				}
			}});
		dialog.show();
	}
	/**
	 * A cancelable dialog with a hint title and message. The caller sets the message text after
	 * this returns, using dialogMessageView.
	 */
	void showWarningDialog(){
		dialog=new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.fragment_custom_dialog_2);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		dialogMessageView = (TextView) dialog.findViewById(R.id.textView_Hint_Message_Template);
		dialogMessageView.setTypeface(font);
		TextView dialogHintView = (TextView) dialog.findViewById(R.id.textView_Hint_Title_Template);
		dialogHintView.setTypeface(font);
		dialogDismissButton = (Button) dialog.findViewById(R.id.button_dismiss);
		dialogSecondButton = (Button) dialog.findViewById(R.id.button_next_custom_dialog_2);
		dialogDismissButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}});
		dialogSecondButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}});
		dialog.show();
	}

	/**
	 * commit() writes synchronously, so the values are on disk before onPause returns.
	 */
	void saveGlobalState(){
		// Points and the warning flag are saved on every pause so they
		// survive leaving the activity.
		SharedPreferences pref = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("cstor", points);
		editor.putBoolean("sabastore", messageShown);
		editor.commit();
	}

	/**
	 * Per-level keys append the level index, so level 12 writes "clickstore612", "winstor612",
	 * "first612" and "jastor612". Called on stage change, on each paid reveal and on a first win.
	 */
	void saveLevelState(){
		SharedPreferences levelProgress = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editor = levelProgress.edit();
		editor.putInt("lstore6",lastLevel);
		editor.putInt("clickstore6"+level,hintLevel);
		editor.putBoolean("winstor6"+level,levelWon);
		editor.putBoolean("first6"+level,inSecondStage);
		editor.putString("jastor6"+level,answerText);
		editor.commit();
	}

	/**
	 * Each current field value serves as the default for a missing key. On a first visit hintLevel
	 * stays 1 and inSecondStage false, and answerText stays null, which TextView.setText shows as
	 * empty text.
	 */
	void loadLevelState(){
		SharedPreferences levelProgress = getSharedPreferences("prefkkk", MODE_PRIVATE);
		// level must already be set from the intent, because the per-level keys are built from it.
		// onCreate runs before onResume, so it is.
		lastLevel = levelProgress.getInt("lstore6",lastLevel);		
		points = levelProgress.getInt("cstor",points);
		hintLevel = levelProgress.getInt("clickstore6"+level,hintLevel);
		messageShown = levelProgress.getBoolean("sabastore", messageShown);
		levelWon = levelProgress.getBoolean("winstor6"+level,levelWon);
		inSecondStage = levelProgress.getBoolean("first6"+level,inSecondStage);
		answerText = levelProgress.getString("jastor6"+level,answerText);

	}

	/**
	 * Removes only the in-progress stage, revealed text and hint count for this level. contains
	 * guards each remove, and the one commit applies all removals together.
	 */
	void clearLevelState(){

		SharedPreferences levelProgress = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor editor = levelProgress.edit();
		if(levelProgress.contains("first6"+level)){
			editor.remove("first6"+level);
		}
		if(levelProgress.contains("jastor6"+level)){
			editor.remove("jastor6"+level);
		}
		if(levelProgress.contains("clickstore6"+level)){
			editor.remove("clickstore6"+level);
		}
		editor.commit();
	}

	/**
	 * Builds the stage-one screen for the level in "checklvl". The launching intent must carry it,
	 * and its value must be 0 to 49 to index the fifty-row arrays.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gw6);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		font = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		Bundle extras = getIntent().getExtras();
		level=extras.getInt("checklvl");
		answerView=(TextView)findViewById(R.id.textView_answer);
		questionView=(TextView)findViewById(R.id.textView_question);
		levelNumberView = (TextView)findViewById(R.id.textView_levelnumber);
		// The shown number is the index plus 301, so index 0 displays 301 and index 49 displays
		// 350.
		levelNumberView.setText(String.valueOf(level+301));
		questionView.setText(questionView.getText()+levelLabels[level]);
		pointsView=(TextView) findViewById(R.id.textView_points);
		notEnoughView=(TextView) findViewById(R.id.textView_not_Enough);
		firstPartView =(TextView) findViewById(R.id.textView_first_part_answer);
		secondPartView =(TextView) findViewById(R.id.textView_second_part_answer);
		answerView.setTypeface(font);
		questionView.setTypeface(font);
		levelNumberView.setTypeface(font);
		pointsView.setTypeface(font);
		
		stateImage = (ImageView) findViewById(R.id.imageView_state);		
		achievementsImage = (ImageView) findViewById(R.id.imageView_achievements);
		buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.jamp);
		pointsView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				// The purchase screen Kharid opens only if a specific store package is installed;
				// otherwise a long toast appears and nothing else happens.
				if(isPackageInstalled("com.farsitel.bazaar")){
					Intent j = new Intent(Gw6.this, Kharid.class);
					startActivity(j);	
				}else{
					Toast.makeText(getBaseContext(), 
							"لطفا ابتدا اپ استور « بازار » را نصب نمایید", 
							Toast.LENGTH_LONG).show();
				}
			}
		});
		achievementsImage.setImageResource(R.drawable.achievements_button_select);
		achievementsImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				Intent achievementIntent = new Intent(Gw6.this, Ach2.class);
				startActivity(achievementIntent);	
			}
		});
		revealLetterButton = (Button) findViewById (R.id.button_reveal_letter);
		revealLetterButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				textAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.textfloat);
				warningAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.warningfz6);
				revealLetterButton.startAnimation(textAnimation);
				// A letter reveal costs 60 points, and below 60 only the warning animation plays.
				// For example, starting stage one with 130 points, the first reveal shows one
				// letter and leaves 70, the second shows two and leaves 10, and a third only
				// warns.
				if(points < 60){

					notEnoughView.startAnimation(warningAnimation);
				}else{
					if(inSecondStage==false){
						// substring(0, hintLevel) needs hintLevel no larger than the word length.
						// The caps of 5 and 7 keep it within the five- and seven-letter answers.
						firstPartView.setText(levelAnswers[level][0].substring(0,hintLevel));
						answerText = firstPartView.getText().toString();	
						if(hintLevel<5){
							hintLevel++;
						}
						firstPartView.setBackgroundResource(R.drawable.revealed);
					}else if(inSecondStage==true){
						secondPartView.setText(levelAnswers[level][1].substring(0,hintLevel));
						answerText = secondPartView.getText().toString();
						if(hintLevel<7){
							hintLevel++;
						}
						secondPartView.setBackgroundResource(R.drawable.revealed);
					}
					// The reveal shows the hint in the part view only. The player still has to tap
					// the letters for checkAnswer to accept the word.
					points = points - 60;
					pointsView.setText(String.valueOf(points));
					saveLevelState();
				}
			}
		});
		revealWordButton=(Button) findViewById (R.id.button_reveal_word);
		revealWordButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				textAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.textfloat);
				warningAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.warningfz6);
				revealWordButton.startAnimation(textAnimation);
				// Revealing a whole word costs 300 points, with the same warning-only path when
				// points are below 300.
				if(points < 300){
					notEnoughView.startAnimation(warningAnimation);
				}else{

					if(inSecondStage==false){
						firstPartView.setText(levelAnswers[level][0]);
						answerText = firstPartView.getText().toString();
						firstPartView.setBackgroundResource(R.drawable.revealed);
					}else if(inSecondStage==true){
						secondPartView.setText(levelAnswers[level][1]);
						answerText = secondPartView.getText().toString();
						secondPartView.setBackgroundResource(R.drawable.revealed);
					}

					// Saving here keeps the revealed word and the new hint state for this level,
					// but points are saved only in onPause.
					points = points - 300;
					pointsView.setText(String.valueOf(points));
					saveLevelState();
				}
			}
		});
		//Assigning letter buttons
		letterButtons[0] = (Button) findViewById (R.id.btn_1);
		letterButtons[1] = (Button) findViewById (R.id.btn_2);
		letterButtons[2] = (Button) findViewById (R.id.btn_3);
		letterButtons[3] = (Button) findViewById (R.id.btn_4);
		letterButtons[4] = (Button) findViewById (R.id.btn_5);
		letterButtons[5] = (Button) findViewById (R.id.btn_6);
		letterButtons[6] = (Button) findViewById (R.id.btn_7);
		letterButtons[7] = (Button) findViewById (R.id.btn_8);
		letterButtons[8] = (Button) findViewById (R.id.btn_9);
		letterButtons[9] = (Button) findViewById (R.id.btn_10);
		//Set letters and click listeners, checking the answer each time
		for (buttonIndex = 0; buttonIndex < 10;buttonIndex++){
			try {
				resIdClass = R.id.class;//for button resource id
				buttonIdField = resIdClass.getField("btn_" + (buttonIndex + 1));
				// The ids are static fields, so Field.getInt ignores the object passed to it.
				buttonResId = buttonIdField.getInt(R.drawable.btn_blue_photo);
				final Button button = (Button)findViewById(buttonResId);
				button.setText(letterChoices[level][buttonIndex]);
				button.setTypeface(font);
				// Runs once per loop pass, with whatever text answerView holds at creation, before
				// any tap.
				checkAnswer();
				// The listener captures the final local button rather than buttonIndex, because
				// buttonIndex is a field that ends at 10 after the loop.
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Appends the tapped letter, then disables the button so each letter is
						// used once per attempt until resetLetters re-enables it.
						answerView.setText(answerView.getText().toString() + ((String) button.getText()));
						button.setBackgroundResource(R.drawable.button_clicked);
						button.setEnabled(false);
						// Order matters: the count is incremented first so resetLetters,
						// flashRevealButtons and showLevelMessage see this tap, and the reset is
						// delayed so checkAnswer still sees the full text.
						letterCount++;
						resetLetters();
						checkAnswer();
						flashRevealButtons();
						showLevelMessage();
					}
				});	
			}	catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}			
		}	
	}

	/**
	 * Saves points and the warning flag, then releases the sound manager. onResume loads the
	 * sounds again, so each release is paired with a reload.
	 */
	@Override
	public void onPause() {
		super.onPause();
		saveGlobalState();
		soundManager.release();
	}

	/**
	 * Reloads saved state and reapplies it. Because onCreate always builds stage one, a saved
	 * stage two is rebuilt here with the 7-length filter, hidden buttons 7 to 9 and the
	 * wordLetters labels.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		loadLevelState();
		pointsView.setText(String.valueOf(points));

		if(inSecondStage==true){
			answerView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
			letterButtons[7].setVisibility(View.INVISIBLE);
			letterButtons[8].setVisibility(View.INVISIBLE);
			letterButtons[9].setVisibility(View.INVISIBLE);
			questionView.setText("هفت حرفی رمز:");
			for (int i=0;i<letterButtons.length-3;i++){	
				letterButtons[i].setText(wordLetters[level][i]);
			}
			stateImage.setImageResource(R.drawable.firststagepass);
			firstPartView.setText(levelAnswers[level][0]);
			// In stage two, the first part shows the solved stage-one word and the second part
			// shows any hint revealed before leaving.
			secondPartView.setText(answerText);
		}else{
			// In stage one, the tapped text is limited to 5 characters and any saved reveal goes
			// back into the first part view.
			answerView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
			firstPartView.setText(answerText);
		}
		soundManager.loadSounds(this);
	}
}
