/*
 * Runs one quiz level: it shows the question for the level passed in the launching intent, lets
 * the player tap ten letter buttons to spell the answer, and awards points, coins and access to
 * later levels on a correct answer. The activity's fields are shared state that the listener and
 * task classes read and change directly, so score, level, revealedText, dialog and the views act
 * as one common model. Progress lives in the private preferences file "prefkkk": onResume restores
 * it before anything is shown, onPause saves score and coins, and saveState and clearSavedAnswer
 * manage the per-level hint data. Each tap appends a letter and checks the answer, and once the
 * number of taps reaches a multiple of the answer's length, the buttons are reset after a short
 * delay.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;

public class Gww extends Activity {

    /**
     * Points toward the next reward, shown by the progress bar and score label; hints spend it,
     * each correct answer adds 20, and reaching 400 turns it into 200 coins and resets it to 0.
     */
    int score;
    /**
     * The initial 90 only matters when the preferences file holds no stored coin value, because
     * restoreState uses the current value as its default.
     */
    int coins = 90 ;
    /**
     * Set only by the help dialog's confirm button; while it is false, every resume shows the help
     * dialog.
     */
    boolean helpConfirmed;
    /**
     * Length of the answer prefix that the next letter hint shows; it starts at 1, grows by one
     * per paid hint up to the answer's length, and is stored per level.
     */
    int revealedLetters = 1;
    /**
     * Letter taps since this activity was created; it is never reset, so scheduleLettersReset
     * works with it modulo the answer length.
     */
    int count = 0;
    /**
     * Hint text currently shown in answerDisplay, restored per level on resume and set to the
     * empty string once the level is solved.
     */
    String revealedText;
    /**
     * Scratch fields for the reflective button lookup loop in onCreate.
     */
    Class<?> idClass;
    Field idField;
    int buttonIndex;
    int resId;
    /**
     * Answer for each level, indexed by level; questions and letters use the same index, and an
     * answer's length also caps the input field and the hint prefix.
     */
    static String[] answers = {"\u062a\u0647\u0631\u0627\u0646", "\u062e\u0631\u062f", "\u0646\u06cc\u0627",
            "\u067e\u06a9\u0646", "\u0628\u0631\u0627\u062f\u0647", "\u062f\u0631\u0648",
            "\u0633\u067e\u062a\u0627\u0645\u0628\u0631", "\u062a\u0627\u06cc\u0648\u0627\u0646", "\u06a9\u0628\u062f",
            "\u0631\u0633\u0648\u0627\u06cc\u06cc", "\u0633\u0628\u0648", "\u0641\u0635\u0644",
            "\u06cc\u0627\u0631\u06cc", "\u0633\u0631\u0627\u06cc\u0646\u062f\u0647", "\u062f\u0632",
            "\u062a\u0627\u0628", "\u0648\u0627\u0646\u062a", "\u0631\u06cc\u0627", "\u0645\u0633\u0646",
            "\u06a9\u0627\u0644", "\u0627\u062f\u0627\u0631\u0647", "\u0627\u0631\u0634",
            "\u0631\u0642\u0627\u0628\u062a", "\u0627\u0637\u0644\u0633\u06cc", "\u0645\u0647\u06cc\u0627",
            "\u0627\u0646\u0627\u062a\u0648\u0645\u06cc", "\u062a\u0639\u0645\u062f", "\u0633\u0631\u0627",
            "\u06cc\u0642\u06cc\u0646", "\u0631\u0635\u062f", "\u0645\u062f\u0648\u0646", "\u0647\u0627\u0644",
            "\u0648\u0628\u0627", "\u0634\u06cc\u0644\u06cc", "\u0634\u06cc\u0631\u062f\u0644",
            "\u06cc\u0627\u0647\u0648", "\u0627\u0633\u06a9\u0648\u0631\u0628\u0648\u062a",
            "\u0645\u0646\u0647\u062f\u0645", "\u0646\u062d\u06cc\u0641", "\u0647\u062c\u0648\u0645", "\u0634\u0645",
            "\u0645\u0633\u0646\u062f", "\u0647\u067e\u0631\u0648\u062a", "\u06af\u0627\u0646",
            "\u0627\u0628\u062a\u0644\u0627", "\u0631\u0648\u067e\u06cc\u0647", "\u067e\u0631\u0648\u0627\u0646\u0647",
            "\u0627\u0647\u06a9", "\u0645\u0648\u0628\u062f", "\u0646\u0648\u0646"};
    Button letterHintButton, fullHintButton,closeButton, positiveButton, dismissButton, confirmButton;
            
    /**
     * The ten letter buttons in layout order; they are hidden, disabled and re-enabled as a group.
     */
    Button[] letterButtons;
    TextView answerDisplay, inputText, questionText, scoreText, titleText,
            dialogQuestionText, dialogScoreText, bazaarLink,warning;
    /**
     * The dialog shown most recently; each show method replaces it, and the dialog listener
     * classes dismiss whatever it holds.
     */
    Dialog dialog;
    ImageView wrong;

    /**
     * Displays score; every change of score in this class and in the hint listeners is pushed here
     * right away.
     */
    ProgressBar progressBar;
    Typeface font;
    Animation introAnimation, layoutAnimation, pulseAnimation,
            buttonAnimation, warningAnimation, titleAnimation;
    /**
     * level starts at 0 and is replaced in onCreate by the "checklvl" extra; lastLevel is the
     * highest unlocked level, stored under one shared key and only ever raised by onAnswerCorrect.
     */
    int level,lastLevel = 1;
    
    /**
     * Its sounds are loaded in onResume and released in onPause, so they are only available while
     * the activity is in the foreground.
     */
    Soundm sound = new Soundm();
    /**
     * One row of ten letters per level, one letter for each button; the button loop reads
     * letters[level][0..9], so every row needs at least ten entries.
     */
    String[][] letters = {{"ت", "ی", "چ", "ن", "و", "ا", "خ", "ر", "ف", "ه"}, 
                                  {"س", "ا", "د", "و", "ی", "ن", "خ", "ع", "ا", "ر"}, 
                                  {"س", "ا", "ن", "م", "ج", "ر", "ل", "و", "ی", "ه"},
                                  {"ا", "خ", "ک", "ی", "ز", "ا", "پ", "ق", "د", "ن"}, 
                                  {"و", "د", "ع", "ش", "ا", "ب", "ق", "ه", "ر", "ت"}, 
                                  {"ر", "ب", "ه", "ت", "و", "ا", "ض", "پ", "د", "ج"},
                                  {"ا", "س", "م", "پ", "و", "ب", "ر", "ک", "ل", "ت"}, 
                                  {"ا", "ر", "ی", "و", "س", "ا", "ل", "م", "ت", "ن"},
                                  {"و", "د", "ج", "ز", "ش", "ب", "ن", "ک", "ا", "ن"},
                                  {"ی", "س", "ا", "ه", "خ", "و", "ر", "ل", "ی", "ز"},
                                  {"ا", "و", "ه", "ک", "س", "ل", "ر", "ض", "ب", "ی"},
                                  {"چ", "ص", "ی", "ن", "و", "ف", "د", "ا", "ژ", "ل"},
                                  {"ی", "م", "ت", "ا", "س", "ک", "ل", "ی", "ب", "ر"},
                                  {"ا", "س", "و", "د", "ب", "خ", "ر", "ن", "ی", "ه"},
                                  {"و", "خ", "د", "ت", "گ", "ا", "ی", "ز", "ن", "ل"},
                                  {"ت", "ف", "ع", "گ", "م", "ا", "ل", "ج", "د", "ب"},
                                  {"ق", "چ", "د", "ا", "ص", "ت", "ن", "ی", "ج", "و"},
                                  {"ل", "س", "ی", "ا", "ک", "ت", "ش", "ژ", "ر", "ن"},
                                  {"گ", "ن", "ر", "چ", "ل", "و", "س", "ه", "ی", "م"},
                                  {"ل", "م", "ت", "چ", "ب", "ا", "ک", "ح", "ر", "و"},
                                  {"ا", "ز", "ن", "د", "ی", "ا", "ک", "ر", "ل", "ه"},
                                  {"م", "خ", "گ", "ا", "ه", "ق", "ر", "ب", "ز", "ش"},
                                  {"ق", "ب", "ک", "و", "ر", "ی", "ش", "ا", "ظ", "ت"},
                                  {"ا", "ک", "ط", "چ", "و", "ن", "ر", "ل", "ی", "س"},
                                  {"ف", "ی", "ل", "ط", "ه", "م", "و", "ص", "ش", "ا"},
                                  {"ا", "م", "س", "ن", "ک", "و", "ز", "ی", "ت", "ا"},
                                  {"ر", "ع", "ز", "ه", "چ", "ا", "د", "گ", "ت", "م"},
                                  {"ک", "ر", "ن", "ا", "ی", "ش", "س", "ه", "پ", "ق"},
                                  {"ی", "ا", "ی", "گ", "ن", "ز", "ک", "ق", "ر", "ث"},
                                  {"ک", "ج", "ل", "ر", "ص", "ه", "ا", "و", "د", "چ"},
                                  {"ا", "م", "ش", "د", "ک", "ن", "ی", "ج", "و", "ل"},
                                  {"ب", "و", "ه", "گ", "ط", "چ", "ا", "ل", "ق", "ن"},
                                  {"ه", "ی", "ق", "ب", "ر", "ا", "ک", "ن", "ظ", "و"},
                                  {"ن", "ل", "ی", "د", "ه", "ا", "ی", "ج", "و", "ش"},
                                  {"غ", "و", "م", "ر", "گ", "ی", "ل", "پ", "د", "ش"},
                                  {"ج", "و", "ر", "س", "ه", "ت", "ا", "ل", "ض", "ی"},
                                  {"س", "ب", "ف", "و", "ک", "ر", "ت", "ی", "و", "ا"},
                                  {"م", "ا", "گ", "و", "ف", "م", "خ", "ن", "د", "ه"},
                                  {"ف", "و", "ا", "ط", "ن", "گ", "ح", "ل", "ض", "ی"},
                                  {"ه", "ف", "د", "ج", "ر", "خ", "م", "گ", "و", "س"},
                                  {"ه", "و", "گ", "ش", "ج", "ا", "ف", "ر", "م", "ز"},
                                  {"م", "گ", "ا", "ر", "س", "ل", "ک", "د", "ب", "ن"},
                                  {"پ", "ک", "ا", "ه", "ت", "م", "و", "س", "ط", "ر"},
                                  {"د", "ا", "ی", "ه", "ر", "و", "ن", "چ", "ت", "گ"},
                                  {"ت", "و", "ا", "ه", "ا", "م", "گ", "غ", "ب", "ل"},
                                  {"ل", "ش", "و", "ا", "ی", "م", "ر", "پ", "د", "ه"},
                                  {"ن", "ل", "ر", "ه", "م", "و", "چ", "د", "ا", "پ"},
                                  {"ی", "م", "خ", "ه", "ک", "ل", "ت", "چ", "ا", "و"},
                                  {"ک", "ب", "س", "ا", "د", "ل", "م", "ز", "و", "ک"},
                                  {"ن", "ط", "ز", "و", "ا", "ک", "ی", "س", "ه", "ن"}
                                };
	/**
	 * Question text per level, shown in questionText and indexed by level like answers.
	 */
	String[] questions = {" پایتخت ایران؟", " عقل و هوش؟", " جد و پدر بزرگ؟", " پایتخت چین؟", " خرده فلز؟",
                                      " برداشت محصول؟", " ماه نهم میلادی؟", " از کشورهای آسیای جنوب شرقی؟", 
                                      " از اندامهای درونی بدن؟", " شرمندگی به خاطر کار بد؟", " کوزه سفالی؟", " هر قسمت از کتاب ؟",
                                      "مساعدت و کمک؟","شاعر و ترانه سرا؟", "از رودهای مهم ایران؟", "پیچ و خم؟", "ماشین باری کوچک؟", "تظاهر به نیکی؟", "پیر و کهنسال؟", "میوه نارس؟",
                                      "محل کار کارمند؟", "کمانگیرافسانه ای؟", "مسابقه؟", "نوعی گل شیپوری ؟", "آماده و فراهم؟", "کالبد شکافی ؟",
                                      "از روی قصد ؟", "خانه و منزل ؟", "اطمینان ؟", "نگهبانی ؟", "تدوین شده ؟", "تالار بزرگ ؟", "بیماری عفونی ؟", "نام یک جمهوری در آمریکای جنوبی", 
                                      "بی باک و شجاع ؟", "نوعی کبوتر ؟", "بیماری فقدان ویتامین سی؟", "خراب  و  ویران ؟", "لاغر و نزار ؟", "حمله کردن ؟", "بویایی ؟", "تکیه گاه ؟", "عالم واهی ؟", 
                                      "تن پوش اتاق عمل ؟", "دچار شدن ؟", "واحد پول هندوستان ؟", "نوعی شنا ؟", "از مصالح ساختمانی ؟", "پیشوای زرتشتی ؟", "حرف خوردنی ؟"
                                     };
    
    
    /**
     * getPackageInfo throws NameNotFoundException when the package is unknown to the package
     * manager, and that exception is what turns the result to false; any other outcome returns
     * true.
     */
    final boolean isPackageInstalled(String packageName) {
	boolean found = true;
	PackageManager pm = getPackageManager();
	try {
    pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            }catch(PackageManager.NameNotFoundException e) {found = false;
        }
	return found;
    }
    
    /**
     * Only at the four listed tap totals does the hint button rotate and click; its background is
     * swapped for the duration, and ResetSubmitButtonTask is posted to put the normal background
     * back after 3000 ms.
     */
    void animateSubmitButton() {
                   if( count == 21  || count == 42  || count == 63  || count == 82 ){
                   Animation rotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
		   letterHintButton.setBackgroundResource(R.drawable.button_sub_rest);
                   new Handler().postDelayed(new ResetSubmitButtonTask(this), 3000);
                   letterHintButton.startAnimation(rotate);
		   sound.playSound(sound.clickSound);
                   }
    }
    
@Override
public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
	// The content view must be set before any findViewById call below, or those lookups return
	// null.
	setContentView(R.layout.q_activity);
    setVolumeControlStream(AudioManager.STREAM_MUSIC);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
    font = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
    Bundle extras = getIntent().getExtras();
    // The launcher must supply "checklvl" (openActivity does), and the value must lie between 0
    // and answers.length - 1 because it indexes answers, questions and letters directly.
    level = extras.getInt("checklvl");

	inputText = (TextView) findViewById(R.id.inputtext);
	questionText = (TextView) findViewById(R.id.question);
	bazaarLink = (TextView) findViewById(R.id.showbazaar);
	scoreText = (TextView) findViewById(R.id.score);
	questionText.setText(questions[level]);
	titleText = (TextView) findViewById(R.id.title);
	warning = (TextView) findViewById(R.id.warning);
	answerDisplay = (TextView) findViewById(R.id.answerdisplay);
	inputText.setTypeface(font);
	questionText.setTypeface(font);
	scoreText.setTypeface(font);
	titleText.setTypeface(font);
	wrong = (ImageView) findViewById(R.id.wrong);
	introAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
        R.anim.anim);
	progressBar = (ProgressBar) findViewById(R.id.pb);
	bazaarLink.setOnClickListener(new BazaarCheckListener(this));
        letterHintButton = (Button) findViewById(R.id.fahmid);
	letterHintButton.setOnClickListener(new LetterHintListener(this));

        fullHintButton  = (Button) findViewById(R.id.javab);
	fullHintButton.setOnClickListener(new FullWordHintListener(this));


	// The explicit array gives the listeners and ResetLetterButtonsTask one list of all ten
	// buttons to iterate over.
	letterButtons = new Button[10];
	letterButtons[0] = (Button) findViewById(R.id.btn_1);
	letterButtons[1] = (Button) findViewById(R.id.btn_2);
	letterButtons[2] = (Button) findViewById(R.id.btn_3);
	letterButtons[3] = (Button) findViewById(R.id.btn_4);
	letterButtons[4] = (Button) findViewById(R.id.btn_5);
	letterButtons[5] = (Button) findViewById(R.id.btn_6);
	letterButtons[6] = (Button) findViewById(R.id.btn_7);
	letterButtons[7] = (Button) findViewById(R.id.btn_8);
	letterButtons[8] = (Button) findViewById(R.id.btn_9);
	letterButtons[9] = (Button) findViewById(R.id.btn_10);
    // Each letter button is looked up again through its "btn_N" field in R.id
    for (buttonIndex = 0; buttonIndex < 10; buttonIndex++) {
	    try {
        idClass = R.id.class;
        // The field name "btn_" + (buttonIndex + 1) maps indexes 0 to 9 onto the same ids as
        // letterButtons; for example, index 2 reads R.id.btn_3.
        idField = idClass.getField("btn_" + (buttonIndex+1));
        // R.id fields are static, and Field.getInt ignores its object argument for static fields,
        // so only the field itself decides resId.
        resId = idField.getInt(2130837855);
        Button button = (Button)findViewById(resId);
	button.setText(letters[level][buttonIndex]);
	button.setTypeface(font);
	// onAnswerCorrect acts only when inputText already equals the answer; otherwise the call
	// changes nothing.
	onAnswerCorrect();
	// Each listener keeps its own button so that it can append that button's letter and disable
	// that button alone.
	button.setOnClickListener(new LetterButtonListener(this, button));
	} catch (NoSuchFieldException e) {
        e.printStackTrace();
        } catch (IllegalArgumentException e) {
        e.printStackTrace();
        } catch (IllegalAccessException e) {
        e.printStackTrace();
        }

	}
}
/**
 * Resolves the class by name, passes level as "checklvl", finishes this activity and starts the
 * new one; NextQuestionListener uses it to open this same class at level + 1.
 */
void openActivity(String className,int level) {
	Class<?> activityClass = null;
	if (className != null) {
            try {
                activityClass = Class.forName(className);
                } catch (ClassNotFoundException e) {
                e.printStackTrace();
                }
		}
		Intent intent = new Intent(this, activityClass);
                intent.putExtra("checklvl", level);
		finish();
		startActivity(intent);
	}

/**
 * Writes coins and score only and is called from onPause; the per-level hint data goes through
 * saveState to the same file.
 */
void saveProgress (){
    final SharedPreferences prefs = getSharedPreferences("prefkkk",MODE_PRIVATE);
    SharedPreferences.Editor ed = prefs.edit();
    ed.putInt("cstor", coins);
    ed.putInt("mjstor", score);
    ed.commit();
    }

/**
 * Hint count and revealed text are stored under keys suffixed with the level. lastLevel and the
 * help-seen flag are shared by all levels. saveProgress uses the same file.
 */
void saveState (){
    final SharedPreferences prefs = getSharedPreferences("prefkkk", MODE_PRIVATE);
    SharedPreferences.Editor ed = prefs.edit();
    ed.putInt("lstoreww",lastLevel);
    ed.putInt("clickstoreww"+level,revealedLetters);
    ed.putBoolean("fahstoreww", helpConfirmed);
    ed.putString("jastorww"+level,revealedText);
    ed.commit();
    }
/**
 * Each read uses the field's current value as its default, so on a first run the initial values
 * stay (coins 90, score 0, lastLevel 1, revealedLetters 1). The per-level keys depend on level,
 * which must already be set from the intent.
 */
void restoreState(){
    final SharedPreferences prefs = getSharedPreferences("prefkkk", MODE_PRIVATE);
    lastLevel = prefs.getInt("lstoreww", this.lastLevel);
    coins = prefs.getInt("cstor", this.coins);
    score = prefs.getInt("mjstor", this.score);
    revealedLetters = prefs.getInt("clickstoreww"+level, this.revealedLetters);
    helpConfirmed = prefs.getBoolean("fahstoreww", this.helpConfirmed);
    revealedText = prefs.getString("jastorww"+level,revealedText);
    }

    /**
     * Removes only this level's revealed text and hint count, so other levels keep their own hint
     * progress.
     */
    void clearSavedAnswer() {
        SharedPreferences prefs = getSharedPreferences("prefkkk", MODE_PRIVATE);
    SharedPreferences.Editor ed = prefs.edit();
    if(prefs.contains("jastorww"+level))
        ed.remove("jastorww"+level);
       if(prefs.contains("clickstoreww"+level))
        ed.remove("clickstoreww"+level);
         ed.commit();
         }

   /**
    * Saves score and coins and then releases the sounds; onResume reloads them, so the two methods
    * work as a pair.
    */
   @Override
   public void onPause(){
		super.onPause();
            saveProgress ();
            this.sound.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must run before score, revealedText and helpConfirmed are used below.
        restoreState();
        progressBar.setProgress(score);
        scoreText.setText(String.valueOf(score));
        // Limits inputText to the answer's length; for example, a four-letter answer accepts at
        // most four characters.
        inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(answers[level].length())});
        // Shows the hint text saved for this level, if there is one.
        answerDisplay.setText(revealedText);
    // The help dialog keeps appearing on each resume until its confirm button sets helpConfirmed and
    // saves it; one still open from before the pause stays the only one. The text is set after
    // showHelpDialog because that call creates dialogQuestionText.
    if (helpConfirmed == false && (dialog == null || !dialog.isShowing())) {
        showHelpDialog();
        dialogQuestionText.setText("\u0633\u0648\u0627\u0644\u0647\u0627 \u0631\u0648 \u062c\u0648\u0627\u0628 \u0628\u062f\u0647 \u062a\u0627 \u0634\u06cc\u0634\u0647 \u0645\u0639\u062c\u0648\u0646 \u067e\u0631 \u0628\u0634\u0647 \u0648 \u0633\u06a9\u0647 \u062c\u0627\u06cc\u0632\u0647 \u0628\u06af\u06cc\u0631 ... \n (\u0627\u06af\u0647 \u06a9\u0645\u06a9 \u062e\u0648\u0627\u0633\u062a\u06cc \u0645\u0642\u062f\u0627\u0631\u06cc \u0627\u0632 \u0645\u0639\u062c\u0648\u0646 \u06a9\u0645 \u0645\u06cc\u0634\u0647 \u0648 \u0631\u0627\u0647\u0646\u0645\u0627\u06cc\u06cc \u0646\u0634\u0648\u0646 \u062f\u0627\u062f\u0647 \u0645\u06cc\u0634\u0647)");
        }
        // Reloads the sounds that onPause released.
        this.sound.loadSounds(this);
        }

/**
 * Runs after every letter tap. Only an exact match with the level's answer has any effect: it
 * shows the answer, hides and disables all letter buttons, adds 20 points and opens either the win
 * dialog or the continue dialog.
 */
public void onAnswerCorrect() {
    
     if (answers[level].equals(inputText.getText().toString())) {

                            // The hint text is emptied in memory because the level is now solved.
                            revealedText = "";
              buttonAnimation = AnimationUtils.loadAnimation(
									getApplicationContext(), R.anim.endanim);
              answerDisplay.startAnimation(buttonAnimation);
	      answerDisplay.setText(answers[level]);
              wrong.setImageResource(R.drawable.right);
	      sound.playSound(sound.endSound);
             for (int i = 0; i < letterButtons.length; i++) {
	         letterButtons[i].setEnabled(false);
	         letterButtons[i].setVisibility(View.INVISIBLE);
	      }
             score += 20;
             // At 400 points or more the points become 200 coins and the bar restarts at 0. For
             // example, 380 + 20 = 400 opens the win dialog and leaves a score of 0, while 360 +
             // 20 = 380 opens the continue dialog.
             if (score >= 400) {
             showWinDialog();                   
             // dialogScoreText only exists after the show method has run, so its background and
             // text are set after the call.
             dialogScoreText.setBackgroundResource(R.drawable.bal2);                   
             dialogScoreText.setText("200+    عدد");
             coins = coins + 200;
             score = 0;
             }
             else{
             showContinueDialog();
             dialogScoreText.setText("20+    عدد");
             }
             // The bar and label are updated after any conversion, so they show 0 instead of 400
             // in the win case.
             progressBar.setProgress(score);
             scoreText.setText(String.valueOf(score));
             
             // Stores level + 2 unless a later level is already open; for example, solving level 3
             // stores 5.
             if (level != answers.length ) {this.lastLevel = Math.max(this.lastLevel, level + 2);}
             System.out.println("Gww------"+lastLevel);
             // saveState runs first so lastLevel and helpConfirmed are written. clearSavedAnswer
             // then removes the per-level keys that saveState just wrote.
             saveState ();
             clearSavedAnswer();
    }
    System.out.println("win------"+answers.length+"  "+level);
}

/**
 * Resets the letters whenever count reaches a multiple of the answer's length; for a four-letter
 * answer that happens after taps 4, 8 and 12. Because the reset is posted with a 150 ms delay, the
 * onAnswerCorrect call that follows in the same click still sees the full input.
 */
void scheduleLettersReset() {

             if (count % answers[level].length() == 0) {

		new Handler().postDelayed(new ResetLetterButtonsTask(this), 150);
		}
	}
/**
 * Builds the reward dialog for reaching 400 points; its only button finishes the activity. It also
 * assigns dialogScoreText, which the caller fills in.
 */
void showWinDialog() {
              sound.playSound(sound.bonusSound);
              dialog = new Dialog(this);
              dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
              dialog.setContentView(R.layout.exitdialogxx);
              // Only the layout's own background shows.
              // Clearing the dim flag leaves the quiz visible behind the dialog.
              dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
              // Not cancelable, so a back press or a tap outside the dialog cannot close it; only
              // its button does.
              dialog.setCancelable(false);
              dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
              dialogScoreText = (TextView) dialog.findViewById(R.id.scorenum);
	      dialogScoreText.setTypeface(font);
              RelativeLayout dialogLayout = (RelativeLayout) dialog.findViewById(R.id.alayout);
	      layoutAnimation = AnimationUtils.loadAnimation(
									getApplicationContext(), R.anim.anim3);
              dialogLayout.startAnimation(layoutAnimation);
              final ImageView image = (ImageView) dialog.findViewById(R.id.juchert);
              final ImageView coinImage = (ImageView) dialog.findViewById(R.id.mcoin);
              image.setImageResource(R.drawable.chert);
             // The coin and shadow images in this shared layout are hidden, and only the main
             // image animates.
             coinImage.setVisibility(View.INVISIBLE);             
             ImageView shadow = (ImageView) dialog.findViewById(R.id.shadow);
             shadow.setVisibility(View.INVISIBLE);
             titleAnimation = AnimationUtils.loadAnimation(
									getApplicationContext(), R.anim.anim6);
             image.startAnimation(titleAnimation);
              positiveButton = (Button) dialog
		.findViewById(R.id.exitdialogpositivebutton);
    	      positiveButton.setOnClickListener(new FinishDialogListener(this));
              dialog.show();
}

/**
 * Dialog shown after an ordinary correct answer: its close button finishes the activity, and its
 * positive button moves on through NextQuestionListener. The window setup is the same as in
 * showWinDialog.
 */
void showContinueDialog() {
              dialog = new Dialog(this);
              dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
              dialog.setContentView(R.layout.continuedialog);
              dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
              dialog.setCancelable(false);
              dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
              dialogScoreText = (TextView) dialog.findViewById(R.id.scorenum);
              // The background is set here; in the win case onAnswerCorrect sets a different
              // background after the dialog is shown.
              dialogScoreText.setBackgroundResource(R.drawable.ball);                   
              dialogScoreText.setTypeface(font);
              RelativeLayout dialogLayout = (RelativeLayout) dialog.findViewById(R.id.alayout);
	      layoutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim3);
              dialogLayout.startAnimation(layoutAnimation);
              final ImageView shadow = (ImageView) dialog.findViewById(R.id.shadow);
             pulseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pulse);
             shadow.startAnimation(pulseAnimation);
              closeButton = (Button) dialog.findViewById(R.id.exitdialognegativebuttonn);
              positiveButton = (Button) dialog.findViewById(R.id.exitdialogpositivebutton);
    	      closeButton.setOnClickListener(new CloseDialogListener(this));
              positiveButton.setOnClickListener(new NextQuestionListener(this));
              dialog.show();
}

/**
 * Help dialog with only the confirm button visible; the dismiss button is hidden but still has a
 * listener. It assigns dialogQuestionText, which onResume fills after this call.
 */
void showHelpDialog() {
              dialog = new Dialog(this);
              dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
              dialog.setContentView(R.layout.helpdialog);
              dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
              dialog.setCancelable(false);
              dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
              dialogQuestionText = (TextView) dialog.findViewById(R.id.techelp);
              dialogQuestionText.setTypeface(font);
              TextView helpTitle = (TextView) dialog.findViewById(R.id.help);
              helpTitle.setTypeface(font);
              dismissButton = (Button) dialog.findViewById(R.id.exitdialognegativebutton);
              confirmButton = (Button) dialog.findViewById(R.id.exitdialogconfirmebutton);
              dismissButton.setVisibility(View.GONE);
              confirmButton.setVisibility(View.VISIBLE);
              dismissButton.setOnClickListener(new DismissDialogListener(this));
              confirmButton.setOnClickListener(new ConfirmDialogListener(this));
              dialog.show();
}

/**
 * Starts Kharid only when the required store package is installed; otherwise it shows a long toast
 * asking the player to install it.
 */
static class BazaarCheckListener implements View.OnClickListener {
	final Gww activity;

	BazaarCheckListener(Gww activity) {
            this.activity = activity;
	}

	@Override
	public void onClick(View v) {
            if(activity.isPackageInstalled("com.farsitel.bazaar")){
            Intent shopIntent = new Intent(activity, Kharid.class);
            activity.startActivity(shopIntent);
            }else{
            Toast toast = Toast.makeText(activity.getBaseContext(),"لطفا ابتدا اپ استور « بازار » را نصب نمایید", Toast.LENGTH_LONG);
            toast.show();        
            }
	}
}

/**
 * Dismisses the help dialog without setting helpConfirmed, so the help returns on the next resume.
 */
static class DismissDialogListener implements View.OnClickListener {
	final Gww activity;

	DismissDialogListener(Gww activity) {
            this.activity = activity;
	}

	@Override
	public void onClick(View v) {
            activity.dialog.dismiss();
	}
}

/**
 * Handles one letter tap in a fixed order: append the letter, mark and disable the button, count
 * the tap, schedule a reset once a multiple of the answer's length is reached, check the answer,
 * and finally maybe animate the hint button.
 */
static class LetterButtonListener implements View.OnClickListener {
    private final Button button;
	final Gww activity;
    LetterButtonListener(Gww activity,final Button button) {
            this.activity = activity;
        this.button = button;
	}

	@Override
	public void onClick(View v) {
          activity.inputText.setText(activity.inputText.getText().toString() + (String) button.getText());
	  button.setBackgroundResource(R.drawable.wrong);
          // Disabling the button keeps it from being used twice before ResetLetterButtonsTask
          // enables all ten again.
          button.setEnabled(false);
          activity.count++;
          activity.scheduleLettersReset();
          activity.onAnswerCorrect();
          activity.animateSubmitButton();
	}
}
}
