/*
 * Click handler that zeroes the elapsed time, finishes the Gwt activity and then dismisses its
 * dialog.
 */
package ir.rentavik.majoon;

import android.view.View;

class GwtExitGameListener implements View.OnClickListener {
    final Gwt gwt;

    GwtExitGameListener(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void onClick(final View view) {
        gwt.elapsedTime = 0;
        gwt.finish();
        gwt.dialog.dismiss();
    }
}
