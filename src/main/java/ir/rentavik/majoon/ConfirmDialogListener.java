/*
 * Click handler for the help dialog's confirm button: it dismisses the dialog, sets helpConfirmed
 * and persists it through saveState, so later resumes no longer show the help.
 */
package ir.rentavik.majoon;

import android.view.View;

class ConfirmDialogListener implements View.OnClickListener {
	final Gww activity;

	ConfirmDialogListener(Gww activity) {
            this.activity = activity;
	}

	@Override
	public void onClick(View v) {
            activity.dialog.dismiss();
            activity.helpConfirmed=true;
            activity.saveState ();
	}
}
