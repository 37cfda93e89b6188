/*
 * Click handler that moves on after a level. It zeroes elapsed time and closes the dialog. It then
 * starts Gwt again for the next level index, or shows a long toast when the current level is the
 * last entry in wordPairs.
 */
package ir.rentavik.majoon;

import android.view.View;
import android.widget.Toast;

class GwtNextLevelListener implements View.OnClickListener {
    final Gwt gwt;

    GwtNextLevelListener(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void onClick(final View v) {
        gwt.elapsedTime = 0;
        gwt.dialog.dismiss();
        // With 10 pairs, only indices 0 to 8 advance, and index 9 gets the toast.
        if (gwt.levelIndex >= Gwt.wordPairs.length - 1) {
            Toast.makeText(gwt.getApplicationContext(), "\u0633\u0648\u0627\u0644 \u062f\u06cc\u06af\u0631\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f..\u0645\u0646\u062a\u0638\u0631 \u0622\u067e\u062f\u06cc\u062a \u0628\u0639\u062f\u06cc \u0628\u0627\u0634\u06cc\u062f", Toast.LENGTH_LONG).show();
        }
        else {
            gwt.startActivityByName("ir.rentavik.majoon.Gwt", gwt.levelIndex + 1);
        }
    }
}
