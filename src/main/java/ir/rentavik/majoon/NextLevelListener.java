/*
 * Next-level button: dismisses the dialog, then finishes on level 49, or reopens Gw8 through
 * launchActivity with level + 1.
 */
package ir.rentavik.majoon;

import android.view.View;

class NextLevelListener implements View.OnClickListener {
    final Gw8 owner;

    NextLevelListener(Gw8 owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.dialog.dismiss();
        if (owner.level == 49) {
            owner.finish();
        } else {
            owner.launchActivity("ir.rentavik.majoon.Gw8", owner.level + 1);
        }
    }
}
