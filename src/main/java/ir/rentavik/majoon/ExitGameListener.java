/*
 * Exit button of the next-level dialog: finishes the Gw8 activity and then dismisses its current
 * dialog.
 */
package ir.rentavik.majoon;

import android.view.View;

class ExitGameListener implements View.OnClickListener {
    final Gw8 owner;

    ExitGameListener(Gw8 owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.finish();
        owner.dialog.dismiss();
    }
}
