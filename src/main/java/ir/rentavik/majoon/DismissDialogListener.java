/*
 * Click handler that dismisses whichever dialog Gw8 most recently stored in its shared dialog
 * field.
 */
package ir.rentavik.majoon;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final Gw8 owner;

    DismissDialogListener(Gw8 owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
