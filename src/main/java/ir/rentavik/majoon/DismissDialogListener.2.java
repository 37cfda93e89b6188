package ir.rentavik.majoon;

import android.view.View;

/**
 * Dismisses the help dialog without setting fah, so the help returns on the next resume.
 */
class DismissDialogListener implements View.OnClickListener {
	final Gww activity;

	DismissDialogListener(Gww $activity) {
            this.activity = $activity;
	}

	@Override
	public void onClick(View v) {
            activity.dialog.dismiss();
	}
}
