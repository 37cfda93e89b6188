/*
 * Runs one level of a two-word letter puzzle. onCreate reads the level index from the "checklvl"
 * extra and fills six letter buttons from that level's row. Each button click appends a letter and
 * runs the click checks, where checkAnswer compares the entry first with the level's three-letter
 * word and then with its second word. Solving the first word switches the buttons to the
 * second-word letters and length limit. Solving the second shows a win dialog (or a final one on
 * the last level), pays the reward once and clears the level's saved progress. Progress lives in
 * one SharedPreferences file that saveState and saveScore write and loadState reads back in
 * onResume.
 */
package ir.rentavik.majoon;

import android.annotation.TargetApi;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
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
 * Keeps one level's play state in fields that all handlers share; levelIndex, 0 to 49, picks the
 * row of every level table.
 */
public class PasswordGameActivity extends Activity {
    Button btnFirst, btnSecond, btnContinue, btnNextLevel;
    Animation animButton, animHint, animDialogLayout, animDialogImage, animTextFade, animExtra, animDialogView;
    /**
     * Used only by the onCreate loop to look up the btn_N ids by name.
     */
    Class<?> resourceIdClass;
    Field buttonIdField;
    Dialog dialog, promoDialog;
    Typeface fontTypeface;

    /**
     * clickCount, lastLevel and score start at 1, 1 and 90. loadState uses these values as
     * defaults, so a first run begins with 90 coins and lastLevel 1.
     */
    int levelIndex, buttonResId, clickCount = 1, lastLevel = 1, score = 90;
    /**
     * passwordStage false means the first word is being typed and true the second. levelWon guards
     * the win reward, introShown the welcome dialog and warningShown the level warnings.
     */
    boolean levelWon, passwordStage, introShown, warningShown;
    /**
     * Counts letter clicks in the current stage and drops to 0 when the first word is solved. It
     * is never saved, so a recreated activity starts it again at 0.
     */
    int stepCounter = 0;
    int buttonIndex, hintStart;
    /**
     * Mirrors the typed text and is saved per level, so an unfinished entry survives recreation of
     * the activity.
     */
    String userInput = "";
    ImageView statusImage, helpImage;
    TextView txtLevelLabel, txtPassword, txtHintWord, txtScore, txtLevelNumber, txtReward, txtInfoMessage, txtFirstWord, txtSecondWord;
    Button btnHint1, btnHint2;
    Soundm snd = new Soundm();
    Button[] letterButtons = new Button[6];
    /**
     * 50 rows of six first-word letters, indexed by levelIndex; the same row index also selects
     * buttonTexts2, answers and categoryHint.
     */
    String[][] buttonTexts = {
            //letters of the six buttons for the first word
            {"ز", "د", "چ", "ل", "ن", "ی"}, {"ز", "د", "خ", "ی", "پ", "ل"}, {"س", "م", "ف", "ل", "خ", "ا"},
            {"ف", "م", "ن", "ک", "د", "ج"}, {"و", "ت", "ط", "گ", "س", "پ"}, {"ر", "ی", "ق", "م", "ج", "ز"},
            {"ا", "ک", "د", "ب", "ی", "خ"}, {"ش", "گ", "ص", "ر", "ت", "ل"}, {"ت", "ذ", "ا", "ر", "ن", "ب"},
            {"د", "م", "ا", "ن", "خ", "ی"}, {"ب", "س", "ر", "ک", "ط", "ل"}, {"و", "گ", "ب", "ی", "ج", "ل"},
            {"گ", "م", "ب", "ش", "ر", "ق"}, {"س", "ظ", "و", "ه", "پ", "ش"}, {"گ", "ج", "ب", "غ", "ش", "د"},
            {"ن", "ف", "پ", "ک", "خ", "ر"}, {"م", "ق", "ن", "ژ", "ی", "س"}, {"ت", "ل", "د", "ا", "گ", "س"},
            {"ی", "ا", "ت", "ش", "خ", "ن"}, {"ق", "ا", "ب", "چ", "س", "و"}, {"گ", "ا", "ج", "ل", "پ", "م"},
            {"ظ", "ت", "گ", "ی", "ش", "ر"}, {"ق", "ش", "ر", "و", "ت", "م"}, {"ا", "خ", "ت", "ث", "ب", "س"},
            {"خ", "ک", "پ", "ش", "و", "ض"}, {"د", "ج", "و", "ه", "ک", "ز"}, {"م", "پ", "ن", "س", "ج", "ی"},
            {"گ", "ی", "ر", "ز", "ل", "پ"}, {"ر", "و", "ب", "گ", "ط", "ش"}, {"ک", "چ", "ن", "د", "ل", "ش"},
            {"ز", "ط", "س", "ف", "ب", "ل"}, {"ی", "و", "ش", "گ", "پ", "ر"}, {"س", "ن", "ب", "ر", "گ", "و"},
            {"ض", "ش", "ی", "ر", "ب", "ک"}, {"ف", "ز", "ک", "ش", "ی", "ن"}, {"ق", "ی", "ر", "غ", "ا", "ت"},
            {"ی", "ج", "ق", "ن", "ک", "ش"}, {"ا", "ش", "ر", "ب", "ف", "ج"}, {"ف", "و", "ش", "خ", "ک", "ل"},
            {"گ", "س", "ز", "م", "ا", "ق"}, {"ف", "و", "پ", "ه", "خ", "ا"}, {"س", "د", "ی", "ج", "غ", "ر"},
            {"ع", "و", "م", "ش", "ت", "د"}, {"ل", "پ", "م", "ج", "ذ", "و"}, {"ب", "و", "ل", "پ", "چ", "ط"},
            {"ف", "م", "ل", "ژ", "ی", "ج"}, {"ص", "ف", "ب", "و", "د", "ش"}, {"ی", "پ", "خ", "ض", "ث", "م"},
            {"ش", "ت", "ج", "ا", "م", "د"}, {"ر", "م", "ز", "ا", "ش", "غ"}};
    //letters of the buttons for the second word
    String[][] buttonTexts2 = {
            {"د", "ت", "و", "ل", " "}, {"ا", "ر", "ط", "ق", " "}, {"ش", "ر", "ک", "ا", " "}, {"ه", "ک", "ی", "ل", " "},
            {"ن", "پ", "ه", "ب", " "}, {"ک", "ل", "س", "ا", " "}, {"ا", "ب", "ی", "ز", " "}, {"ش", "ن", "ا", "ه", " "},
            {"چ", "ر", "ن", "ا", " "}, {"ن", "ل", "و", "ت", " "}, {"ا", "ن", "ر", "ت", "ک"}, {"ی", "ت", "س", "م", "ق"},
            {"ه", "ز", "ج", "ی", "ر"}, {"ز", "ج", "ه", "ا", "ی"}, {"ظ", "ف", "ا", "ت", "ن"}, {"ا", "ه", "ج", "ی", "ن"},
            {"س", "ب", "ا", "ر", "ز"}, {"ط", "ه", "ا", "ر", "خ"}, {"ز", "ر", "ی", "و", "پ"}, {"ت", "س", "ر", "ه", "ا"},
            {"ن", "و", "ر", "ا", "ش"}, {"خ", "ن", "ه", "ز", "د"}, {"ف", "ر", "س", "ا", "م"}, {"ب", "د", "ه", "ر", "ن"},
            {"ر", "ی", "ت", "ن", "م"}, {"ا", "ن", "ی", "ش", "چ"}, {"ا", "ز", "ل", "ب", "ه"}, {"ب", "ر", "ی", "ه", "غ"},
            {"ح", "ه", "ا", "ظ", "ف"}, {"ع", "ش", "ا", "ه", "ی"}, {"ی", "ت", "ق", "و", "ا"}, {"ل", "ی", "ع", "م", "ت"},
            {"ت", "ل", "د", "ق", "ی"}, {"خ", "ل", "ب", "د", "ن"}, {"گ", "ا", "د", "ش", "ر"}, {"ی", "ض", "ر", "ا", "ی"},
            {"ف", "ل", "ا", "و", "د"}, {"ژ", "ا", "ی", "ل", "ر"}, {"پ", "ش", "ه", "ا", "ن"}, {"و", "ف", "د", "ر", "س"},
            {"ت", "ی", "ه", "ن", "ب"}, {"ب", "م", "ر", "ی", "ا"}, {"و", "د", "ل", "ت", "ی"}, {"گ", "ت", "ا", "ش", "ن"},
            {"ع", "ی", "ق", "ت", "ه"}, {"ا", "پ", "ش", "ک", "و"}, {"ت", "س", "ک", "ا", "ل"}, {"ی", "ف", "ه", "س", "ن"},
            {"ش", "ط", "ن", "ا", "ی"}, {"ن", "ه", "پ", "د", "ر"}};
    //the two answer words of each level
    String[][] answers = {{"چین", "دولت"}, {"یزد", "قطار"}, {"ملخ", "شکار"}, {"نمک", "کلیه"}, {"پتو", "پنبه"},
            {"میز", "کلاس"}, {"ابی", "بازی"}, {"شتر", "شانه"}, {"ذرت", "چنار"}, {"یمن", "تونل"},
            {"سطل", "تانکر"}, {"بیل", "تقسیم"}, {"قشم", "جزیره"}, {"سوپ", "جایزه"}, {"جغد", "نظافت"},
            {"فنر", "هیجان"}, {"مین", "سرباز"}, {"داس", "خاطره"}, {"شنا", "پیروز"}, {"قوچ", "ستاره"},
            {"امل", "شناور"}, {"تیر", "خزنده"}, {"تور", "مسافر"}, {"تاس", "برنده"}, {"خوک", "تمرین"},
            {"کدو", "چاشنی"}, {"سیم", "زباله"}, {"گرز", "غریبه"}, {"رطب", "حافظه"}, {"چکش", "شایعه"},
            {"سبز", "یاقوت"}, {"شیر", "تعلیم"}, {"نور", "تقلید"}, {"شکر", "لبخند"}, {"کیف", "شاگرد"},
            {"تیغ", "ریاضی"}, {"کیش", "فولاد"}, {"اجر", "الرژی"}, {"کفش", "پاشنه"}, {"ساز", "فردوس"},
            {"اهو", "تنبیه"}, {"سیر", "بیمار"}, {"شمع", "تولید"}, {"پول", "انگشت"}, {"طبل", "عتیقه"},
            {"فیل", "پوشاک"}, {"صدف", "اسکلت"}, {"میخ", "سفینه"}, {"تاج", "شیطان"}, {"زاغ", "پرنده"}};

    /**
     * One category label per level, 50 in all, appended in onCreate to the hint text the layout
     * supplies.
     */
    String[] categoryHint = {" کشور:", " شهر:", " جانور:", " خوراکی:", " اشیا:", " اشیا:", " رنگ:", " جانور:", " خوراکی:",
            " کشور:", " اشیا:", " اشیا:", " شهر:", " خوراکی:", " جانور:", " اشیا:", " اشیا:", " اشیا:", " ورزش:", " جانور:", " شهر:", " اشیا:",
            " اشیا:", " اشیا:", " جانور:", " خوراکی:", " اشیا:", " اشیا:", " خوراکی:", " اشیا:", " رنگ:", " جانور:", " شهر:", " خوراکی:", " اشیا:",
            " اشیا:", " شهر:", " اشیا:", " اشیا:", " اشیا:", " جانور:", " خوراکی:", " اشیا:", " اشیا:", " اشیا:", " جانور:", " جانور:", " اشیا:",
            " اشیا:", " جانور:"};

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and that exception
     * is mapped to false.
     */
    private boolean isPackageInstalled(String packageName) {

        PackageManager pm = getPackageManager();
        boolean installed;

        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e1) {
            installed = false;
        }
        return installed;
    }

    //showing game introduction
    void showWelcome() {
        // showMessageDialog must run first, because it assigns dialog, txtInfoMessage and both
        // dialog buttons used below.
        showMessageDialog();
        // Not cancelable, so the welcome closes only through the next-level button, whose handler
        // records introShown.
        dialog.setCancelable(false);
        txtInfoMessage.setText("سلام .. من باد صبا هستم و سعی میکنم در طول بازی بهت کمک کنم");

        Animation fade = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        Animation right = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_out);
        Animation between = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_out);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.layoutPass);
        ImageView imageMan = (ImageView) findViewById(R.id.imageSpeech);
        ImageView imageHand = (ImageView) findViewById(R.id.imageHand);
        ImageView imageHand2 = (ImageView) findViewById(R.id.imageHand2);
        ImageView dialogImage1 = ((ImageView) dialog.findViewById(R.id.image_dialog2));
        final Dialog welcome = dialog;
        // Showing next-level and hiding continue leaves a single way out of the welcome.
        btnNextLevel.setVisibility(View.VISIBLE);
        btnContinue.setVisibility(View.INVISIBLE);
        // These are the activity layout's tutorial images, not the dialog's; their margins are
        // zeroed and the layout is re-measured when the welcome closes.
        final RelativeLayout.LayoutParams speechParams = (RelativeLayout.LayoutParams) imageMan.getLayoutParams();
        final RelativeLayout.LayoutParams handParams = (RelativeLayout.LayoutParams) imageHand.getLayoutParams();
        final RelativeLayout.LayoutParams hand2Params = (RelativeLayout.LayoutParams) imageHand2.getLayoutParams();

        // This replaces the next-level listener that showMessageDialog installed, so in the
        // welcome dialog this button animates the tutorial images, records that the welcome was
        // shown and closes the dialog instead of launching a level.
        btnNextLevel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                imageMan.startAnimation(right);
                imageHand.startAnimation(fade);
                handParams.setMargins(0, 0, 0, 0);
                speechParams.setMargins(0, 0, 0, 0);
                rl.requestLayout();
                imageHand2.startAnimation(between);
                ((ViewGroup) dialogImage1.getParent()).removeView(dialogImage1);
                hand2Params.setMargins(0, 0, 0, 0);
                // Saved through saveState under the shared fahmstore key, so onResume does not
                // show the welcome again on any level.
                introShown = true;
                saveState();
                welcome.dismiss();
            }
        });
    }

    /**
     * adLevel 1 picks the first promo image and link, and any other value picks the second. The
     * dialog is cancelable, and its button only dismisses it.
     */
    void showPromoDialog(int adLevel) {
        promoDialog = new Dialog(this);
        promoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        promoDialog.setContentView(R.layout.promo_dialog);
        promoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        promoDialog.setCancelable(true);
        final ImageView imageAd = (ImageView) promoDialog.findViewById(R.id.imageAdd);
        Button btnAd = (Button) promoDialog.findViewById(R.id.button_ad);
        String adLink;
        if (adLevel == 1) {
            adLink = "https://cafebazaar.ir/app/ir.rentavik.hamsayeDivane/?l=fa";
            imageAd.setImageResource(R.drawable.hamsaye);
        } else {
            adLink = "https://cafebazaar.ir/app/ir.rentavik.puzzleword2/?l=fa";
            imageAd.setImageResource(R.drawable.waadan);
        }
        final String finalAdLink = adLink;
        imageAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalAdLink));
                    // When the store app named in the check is installed, the intent is bound to
                    // it; otherwise any handler for the link may open it. Any failure to start,
                    // such as no handler, is swallowed.
                    if (isPackageInstalled("com.farsitel.bazaar"))
                        browserIntent.setPackage("com.farsitel.bazaar");
                    startActivity(browserIntent);
                } catch (Exception ignored) {
                }
            }
        });
        btnAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promoDialog.dismiss();
            }
        });

        promoDialog.show();
    }

    /**
     * Restarts the game screen for a level by passing the level as the checklvl extra, which
     * onCreate reads into levelIndex. This activity is finished before the new one starts.
     */
    void launchActivity(String className, int level) {
        Class<?> activityClass = null;
        if (className != null) {

            try {
                activityClass = Class.forName(className);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(PasswordGameActivity.this, activityClass);
        intent.putExtra("checklvl", level);
        finish();
        startActivity(intent);
    }

    /**
     * At click counts 17, 35, 55 or 70 within a stage, both hint buttons flash green and are set
     * back to their usual selectors 3000 ms later.
     */
    void playSuccessEffect() {
        if (stepCounter == 17 || stepCounter == 35 || stepCounter == 55 || stepCounter == 70) {
            Animation alpha = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.hot_color);
            btnHint1.setBackgroundResource(R.drawable.selector_green_rounded);
            btnHint2.setBackgroundResource(R.drawable.selector_green);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    btnHint1.setBackgroundResource(R.drawable.selector_dark);
                    btnHint2.setBackgroundResource(R.drawable.selector);
                }
            }, 3000);
            btnHint1.startAnimation(alpha);
            btnHint2.startAnimation(alpha);
            snd.playSound(snd.clickSound);
        }
    }

    void showLevelWarning() {
        // Shows a one-time story message only on levelIndex 10, 25 or 40, at the fourth click of
        // the first stage. warningShown is one key shared by all levels, and checkAnswer resets it
        // to false on each win so the next warning level can show its message.
        if ((levelIndex == 10 || levelIndex == 25 || levelIndex == 40) && stepCounter == 4 && !passwordStage && !warningShown) {
            showMessageDialog();
            dialog.setCancelable(true);
            warningShown = true;
            if (levelIndex == 10) txtInfoMessage.setText("شهر در خطره ...عجله کن تعداد کشته ها داره بیشتر میشه");
            if (levelIndex == 25) txtInfoMessage.setText("حاکم بسیار نگران هست... زودتر خودت رو برسون");
            if (levelIndex == 40) txtInfoMessage.setText("بعضی از مردم ناامید شدن ولی ما همچنان به تو ایمان داریم");
            snd.playSound(snd.tickSound);
        }
    }

    /**
     * Called from every letter click and from each win; only levelIndex 20 and 45 open a promo
     * dialog.
     */
    void showLevelPromo() {
        if (levelIndex == 20) showPromoDialog(1);
        if (levelIndex == 45) showPromoDialog(2);
    }

    //checking user answers
    public void checkAnswer() {

        // Stage one means the three-letter word is not yet solved. The typed text must equal
        // answers[levelIndex][0] exactly.
        if ((!passwordStage && answers[levelIndex][0].equals(txtPassword.getText().toString()))) {
            // Second words have 4 letters for levels 0-9 and 5 letters from level 10 on. The
            // buttonTexts2 rows 0-9 carry a blank fifth entry, which is why letterButtons[4] is
            // hidden as well.
            if (levelIndex <= 9) {
                // Example: levelIndex 7 gets a 4-letter limit with buttons 0-3 shown, while
                // levelIndex 12 gets a 5-letter limit with buttons 0-4 shown.
                txtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                txtHintWord.setText("چهار حرفی رمز:");
                letterButtons[4].setVisibility(View.INVISIBLE);
                letterButtons[5].setVisibility(View.INVISIBLE);
                for (int c = 0; c < letterButtons.length - 2; c++) letterButtons[c].setAnimation(animButton);
            } else {
                txtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                txtHintWord.setText("پنج حرفی رمز:");
                letterButtons[5].setVisibility(View.INVISIBLE);
                for (int c = 0; c < letterButtons.length - 1; c++) letterButtons[c].setAnimation(animButton);
            }

            // Only five buttons take second-word letters. letterButtons[5] keeps its first-word
            // letter but is hidden in both branches above.
            for (int i = 0; i < letterButtons.length - 1; i++) letterButtons[i].setText(buttonTexts2[levelIndex][i]);
            // From here on, clicks are compared with answers[levelIndex][1] instead.
            passwordStage = true;
            txtPassword.setText("");
            userInput = "";
            txtFirstWord.setText(answers[levelIndex][0]);
            // The counter restarts so that the modulo checks in scheduleHintAnimation and
            // playSuccessEffect count second-word clicks from zero.
            stepCounter = 0;
            clickCount = 1;
            animButton.start();
            statusImage.setImageResource(R.drawable.helpblack);
            animTextFade = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_slow);
            txtHintWord.startAnimation(animTextFade);
            txtFirstWord.startAnimation(animTextFade);
            animHint = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha);
            statusImage.startAnimation(animHint);
            // Persisting passwordStage and the emptied input lets onResume rebuild the second-word
            // layout after the activity is recreated.
            saveState();
        } else if (passwordStage && answers[levelIndex][1].equals(txtPassword.getText().toString())) {
            // Stops the stage-one pulse and fades. If the first word was solved in an earlier run,
            // animTextFade was never loaded in this instance, so the else branch loads it for the
            // second word's fade.
            if (animHint != null) statusImage.clearAnimation();
            if (animTextFade != null) {
                txtFirstWord.clearAnimation();
                txtHintWord.clearAnimation();
            } else
                animTextFade = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_slow);
            userInput = "";
            txtSecondWord.startAnimation(animTextFade);
            statusImage.setImageResource(R.drawable.helplight);
            txtSecondWord.setText(answers[levelIndex][1]);
            snd.playSound(snd.endSound);
            // All six buttons are hidden and disabled, so no more letters can be typed while the
            // dialog is up.
            for (int i = 0; i < letterButtons.length; i++) {
                letterButtons[i].setEnabled(false);
                letterButtons[i].setVisibility(View.INVISIBLE);
            }
            // levelIndex 49 is the last row, so it gets the final dialog with no next level, and
            // lastLevel is not raised for it below.
            if (levelIndex == 49) showFinalDialog();
            else {
                // The win or final dialog must be built first, because it points txtReward
                // at the dialog's score text, which the lines below fill in.
                showWinDialog();
                showLevelPromo();
            }
            warningShown = false;
            // levelWon is saved per level, so a level won before pays 0 on replay. Example: a
            // first win on levelIndex 4 raises score from 90 to 100 and sets lastLevel to 6, the
            // shown number of the next level (levelIndex + 1 is displayed).
            if (!levelWon) {
                score += 10;
                txtScore.setText(String.valueOf(score));
                txtReward.setText("10+    عدد");
                levelWon = true;
                if (levelIndex != 49) lastLevel = levelIndex + 2;
                System.out.println("Gw0------" + lastLevel);
                saveState();
            } else
                txtReward.setText("0+    عدد");
            // Drops this level's stage, input and click keys so a replay starts at the first word;
            // the per-level win flag is kept.
            clearLevelState();
        }
    }

    void scheduleHintAnimation() {
        // The status image pulses each time a full word's worth of letters has been clicked: every
        // 3 clicks for the first word, then every 4 or 5 to match the second word's length. A
        // right word was already cleared by checkAnswer, so a full entry left here is wrong: it is
        // cleared at once and its letters stay shown until the pulse.
        if (!passwordStage && stepCounter % 3 == 0) {
            userInput = "";
            Handler handlerAnim = new Handler();
            handlerAnim.postDelayed(new Runnable() {
                public void run() {
                    // userInput is read when the runnable runs, so a letter clicked within the 150
                    // ms delay is what appears.
                    txtPassword.setText(userInput);
                    animExtra = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_out);
                    statusImage.startAnimation(animExtra);
                }
            }, 150);
        } else if (levelIndex <= 9 && passwordStage && stepCounter % 4 == 0) {
            userInput = "";
            Handler handlerAnim = new Handler();
            handlerAnim.postDelayed(new Runnable() {
                public void run() {
                    txtPassword.setText(userInput);
                    animExtra = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_out);
                    statusImage.startAnimation(animExtra);
                }
            }, 150);
        } else if (levelIndex > 9 && passwordStage && stepCounter % 5 == 0) {
            userInput = "";
            Handler handlerAnim = new Handler();
            handlerAnim.postDelayed(new Runnable() {
                public void run() {
                    txtPassword.setText(userInput);
                    animExtra = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_out);
                    statusImage.startAnimation(animExtra);
                }
            }, 150);
        }
    }

    //showing the win of the last level
    void showFinalDialog() {
        // Built like the win dialog but with one exit button; it points txtReward at its score
        // text before checkAnswer writes the reward there.
        snd.playSound(snd.coinSound);
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.final_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        txtReward = (TextView) dialog.findViewById(R.id.text_score_dialog);
        txtReward.setTypeface(fontTypeface);
        RelativeLayout rl = (RelativeLayout) dialog.findViewById(R.id.layout_dialog);
        animDialogLayout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        rl.startAnimation(animDialogLayout);
        ImageView img = ((ImageView) dialog.findViewById(R.id.image_dialog1));
        ((ImageView) dialog.findViewById(R.id.image_dialog3)).setVisibility(View.INVISIBLE);
        animDialogView = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        img.startAnimation(animDialogView);
        btnSecond = (Button) dialog.findViewById(R.id.button_second);
        btnSecond.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                saveScore();
                finish();
                System.exit(0);
            }
        });
        dialog.show();
    }

    /**
     * button_win saves the score and ends the process. button_second clears this level's saved
     * progress and relaunches the same levelIndex.
     */
    void showWinDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.win_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        txtReward = (TextView) dialog.findViewById(R.id.text_score_dialog);
        txtReward.setTypeface(fontTypeface);
        RelativeLayout rl = (RelativeLayout) dialog.findViewById(R.id.layout_dialog);
        animDialogLayout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        rl.startAnimation(animDialogLayout);
        ImageView img = ((ImageView) dialog.findViewById(R.id.image_dialog3));
        animDialogImage = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        img.startAnimation(animDialogImage);
        btnFirst = (Button) dialog.findViewById(R.id.button_win);
        btnSecond = (Button) dialog.findViewById(R.id.button_second);
        btnFirst.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                saveScore();
                finish();
                System.exit(0);
            }
        });
        btnSecond.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reset only in memory; the relaunched activity reads the saved per-level win flag
                // in loadState.
                levelWon = false;
                clearLevelState();
                launchActivity(PasswordGameActivity.class.getName(), levelIndex);
            }
        });
        dialog.show();
    }

    //message dialog
    void showMessageDialog() {

        // Every call builds a fresh dialog and replaces the dialog, txtInfoMessage, btnContinue
        // and btnNextLevel fields, so earlier references still point at the old dialog.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.message_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        txtInfoMessage = (TextView) dialog.findViewById(R.id.text_message);
        txtInfoMessage.setTypeface(fontTypeface);
        ((TextView) dialog.findViewById(R.id.text_message2)).setTypeface(fontTypeface);
        btnContinue = (Button) dialog.findViewById(R.id.button_continue);
        btnNextLevel = (Button) dialog.findViewById(R.id.button_nextlevel);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnNextLevel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The default action moves on to levelIndex + 1; showWelcome replaces this
                // listener with its own.
                launchActivity(PasswordGameActivity.class.getName(), levelIndex + 1);
            }
        });
        dialog.show();
    }

    //save level specific information
    void saveState() {
        // Per-level keys append levelIndex to a prefix, so levelIndex 12 writes "first012", while
        // lstore0, sabastore and fahmstore are shared by all levels. commit writes synchronously
        // before returning.
        SharedPreferences settings = getSharedPreferences("prefkkk", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("lstore0", lastLevel);
        editor.putInt("clickstore0" + levelIndex, clickCount);
        editor.putBoolean("sabastore", warningShown);
        editor.putBoolean("fahmstore", introShown);
        editor.putBoolean("winstor0" + levelIndex, levelWon);
        editor.putBoolean("first0" + levelIndex, passwordStage);
        editor.putString("jastor0" + levelIndex, userInput);
        editor.commit();
    }

    /**
     * The score is persisted only here; saveState leaves it out. The +10 from a win reaches
     * storage through the saveScore in onPause, or in the buttons that end the process.
     */
    void saveScore() {
        SharedPreferences settings = getSharedPreferences("prefkkk", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("cstor", score);
        editor.putBoolean("sabastore", warningShown);
        editor.commit();
    }

    void loadState() {
        // Each read falls back to the field's current value, so the initial field values stand on
        // a first run. It must run after onCreate sets levelIndex, because the per-level keys are
        // built from it.
        SharedPreferences settings = getSharedPreferences("prefkkk", MODE_PRIVATE);
        lastLevel = settings.getInt("lstore0", lastLevel);
        score = settings.getInt("cstor", score);
        clickCount = settings.getInt("clickstore0" + levelIndex, clickCount);
        levelWon = settings.getBoolean("winstor0" + levelIndex, levelWon);
        warningShown = settings.getBoolean("sabastore", warningShown);
        introShown = settings.getBoolean("fahmstore", introShown);
        passwordStage = settings.getBoolean("first0" + levelIndex, passwordStage);
        userInput = settings.getString("jastor0" + levelIndex, userInput);
    }

    //clear level information of the current level
    void clearLevelState() {
        // Removes only the three per-level progress keys; the win flag and the shared keys stay.
        SharedPreferences settings = getSharedPreferences("prefkkk", MODE_PRIVATE);
        SharedPreferences.Editor editorDel = settings.edit();
        if (settings.contains("first0" + levelIndex)) {
            editorDel.remove("first0" + levelIndex);
        }
        if (settings.contains("jastor0" + levelIndex)) {
            editorDel.remove("jastor0" + levelIndex);
        }
        if (settings.contains("clickstore0" + levelIndex)) {
            editorDel.remove("clickstore0" + levelIndex);
        }
        editorDel.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_game);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");

        Bundle extras = getIntent().getExtras();
        // Precondition: the launching intent carries checklvl from 0 to 49, since it indexes every
        // level table.
        levelIndex = extras.getInt("checklvl");

        txtPassword = (TextView) findViewById(R.id.textViewLetter);
        txtHintWord = (TextView) findViewById(R.id.textViewHelp);
        txtLevelNumber = (TextView) findViewById(R.id.textViewLNumber);
        // The shown level number is levelIndex + 1, so levelIndex 0 reads 1.
        txtLevelNumber.setText(String.valueOf(levelIndex + 1));
        txtHintWord.setText(txtHintWord.getText() + categoryHint[levelIndex]);
        txtScore = (TextView) findViewById(R.id.textViewScore);
        txtLevelLabel = (TextView) findViewById(R.id.textView3);
        txtFirstWord = (TextView) findViewById(R.id.textViewLevel);
        txtSecondWord = (TextView) findViewById(R.id.textViewLevelNumber);
        txtPassword.setTypeface(fontTypeface);
        txtHintWord.setTypeface(fontTypeface);
        txtLevelNumber.setTypeface(fontTypeface);
        txtScore.setTypeface(fontTypeface);
        statusImage = (ImageView) findViewById(R.id.imageViewHelp);
        helpImage = (ImageView) findViewById(R.id.imageViewHelpIcon);

        animButton = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_fade_in);

        // Tapping the score gives it a pressed look for 500 ms and opens a MoreDialog.
        txtScore.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    txtScore.setBackground(getResources().getDrawable(R.drawable.oval_button));
                else txtScore.setBackground(getResources().getDrawable(R.drawable.oval_button));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            txtScore.setBackground(getResources().getDrawable(R.drawable.oval_not_pressed));
                        else
                            txtScore.setBackground(getResources().getDrawable(R.drawable.oval_not_pressed));
                    }
                }, 500);
                MoreDialog dialog = new MoreDialog(PasswordGameActivity.this);
                dialog.show();
            }
        });

        // The help icon saves the score and ends the process.
        helpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveScore();
                finish();
                System.exit(0);
            }
        });
        //giving hint
        btnHint1 = (Button) findViewById(R.id.btn_hint1);
        btnHint1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Hints work only in the first stage. This one costs levelIndex coins and is free
                // on levelIndex 0; at levelIndex 12 with 90 coins it leaves 78. The message shows
                // txtLevelNumber's text.
                if (!passwordStage) {
                    if (score >= levelIndex) {
                        score -= levelIndex;
                        showMessageDialog();

                        String value = txtLevelNumber.getText().toString();
                        txtInfoMessage.setText("پاس ورد مرحله قبلی برابر است با :\n" + value);

                        snd.playSound(snd.coinSound);
                        txtScore.setText(String.valueOf(score));
                        saveScore();
                        animExtra = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_out);
                        txtScore.startAnimation(animExtra);
                    } else {
                        showMessageDialog();
                        txtInfoMessage.setText("سکه کم اوردی داداش ... باید مرحله قبل رو حل کنی");
                    }
                }
            }
        });
        btnHint2 = (Button) findViewById(R.id.btn_hint2);
        btnHint2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!passwordStage) {
                    // Costs levelIndex + 1 coins, so 13 at levelIndex 12. With fewer coins, only
                    // the message dialog appears and nothing is charged.
                    if (score >= (levelIndex + 1)) {

                        snd.playSound(snd.coinSound);
                        score -= (levelIndex + 1);
                        txtScore.setText(String.valueOf(score));
                        saveScore();
                        animExtra = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_out);
                        txtScore.startAnimation(animExtra);
                        // hintStart is never assigned, so it stays 0 and this always joins entries
                        // 0-3 of the level's buttonTexts2 row.
                        String value = buttonTexts2[levelIndex][hintStart] + buttonTexts2[levelIndex][hintStart + 1] + buttonTexts2[levelIndex][hintStart + 2] + buttonTexts2[levelIndex][hintStart + 3];
                        txtFirstWord.setText("شروع: " + value);
                    } else {
                        showMessageDialog();
                        txtInfoMessage.setText("سکه کم اوردی داداش ... باید مرحله قبل رو حل کنی");
                    }
                }
            }
        });
        //button layout
        letterButtons[0] = (Button) findViewById(R.id.btn_1);
        // letterButtons is ordered btn_1, btn_3, btn_4, btn_5, btn_6, btn_2. Second-word letters go
        // to indices 0-4, and index 5 (btn_2) is the button that is always hidden once the second
        // word starts.
        letterButtons[1] = (Button) findViewById(R.id.btn_3);
        letterButtons[2] = (Button) findViewById(R.id.btn_4);
        letterButtons[3] = (Button) findViewById(R.id.btn_5);
        letterButtons[4] = (Button) findViewById(R.id.btn_6);
        letterButtons[5] = (Button) findViewById(R.id.btn_2);
        for (buttonIndex = 0; buttonIndex < 6; buttonIndex++) {
            try {
                resourceIdClass = R.id.class;
                // The six first-word buttons are looked up by reflection on the generated R.id
                // class as btn_1..btn_6, so buttonTexts[levelIndex][buttonIndex] goes to
                // btn_(buttonIndex+1). This is not the order of letterButtons, where btn_2 sits at
                // index 5.
                buttonIdField = resourceIdClass.getField("btn_" + (buttonIndex + 1));
                // R.id fields are static, so Field.getInt ignores the object passed to it and
                // returns the generated id.
                buttonResId = buttonIdField.getInt(2130837855);
                final Button btn = (Button) findViewById(buttonResId);
                btn.setText(buttonTexts[levelIndex][buttonIndex]);
                btn.setTypeface(fontTypeface);
                // This runs before onResume calls loadState, so it sees the field defaults:
                // passwordStage false and clickCount 1.
                checkAnswer();
                //button click events
                btn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The limit comes from the first filter on txtPassword, a LengthFilter of
                        // 3, 4 or 5 set by onResume or checkAnswer. Clicks past it add no letter
                        // but still raise stepCounter.
                        if (userInput.length() < ((InputFilter.LengthFilter) txtPassword.getFilters()[0]).getMax()) {
                            if (!passwordStage) snd.playSound(snd.clickSound);
                            userInput += btn.getText().toString();
                            txtPassword.setText(userInput);
                        }
                        if (clickCount == 1) helpImage.setImageResource(R.drawable.helplight);
                        // Order matters: the counter rises before the checks that test it, and
                        // checkAnswer runs before scheduleHintAnimation, so a right word is
                        // handled before a full entry is cleared.
                        stepCounter++;
                        playSuccessEffect();
                        showLevelWarning();
                        showLevelPromo();
                        checkAnswer();
                        scheduleHintAnimation();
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
        // Saves the score and the warning flag on every pause and frees the sounds that onResume
        // loads again.
        saveScore();
        snd.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads state on each resume, after onCreate has set levelIndex, and rebuilds the screen
        // from it. A saved second stage restores the 4- or 5-letter layout and the second-word
        // letters; otherwise the 3-letter limit is set.
        loadState();
        if (!introShown) showWelcome();
        txtScore.setText(String.valueOf(score));
        if (passwordStage) {
            if (levelIndex <= 9) {
                txtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                letterButtons[4].setVisibility(View.INVISIBLE);
                letterButtons[5].setVisibility(View.INVISIBLE);
                txtHintWord.setText("چهار حرفی رمز:");
            } else {
                txtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                letterButtons[5].setVisibility(View.INVISIBLE);
                txtHintWord.setText("پنج حرفی رمز:");
            }
            for (int i = 0; i < letterButtons.length - 1; i++) {
                letterButtons[i].setText(buttonTexts2[levelIndex][i]);
            }
            statusImage.setImageResource(R.drawable.helpblack);
            txtFirstWord.setText(answers[levelIndex][0]);
            // In stage two the saved partial entry goes to the second-word slot, and in stage one
            // to the first-word slot, not to txtPassword.
            txtSecondWord.setText(userInput);
        } else {
            txtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            txtFirstWord.setText(userInput);
        }
        // Sounds are loaded here and released in onPause, so they exist only while the activity is
        // resumed.
        snd.loadSounds(this);

    }
}
