/*
 * Click handler for the win dialog's button: it finishes the quiz activity, then dismisses the
 * dialog that was showing.
 */
package ir.rentavik.majoon;

import android.view.View;

class FinishDialogListener implements View.OnClickListener {
	final Gww activity;

	FinishDialogListener(Gww activity) {
            this.activity = activity;
	}

	@Override
	public void onClick(View v) {
            activity.finish();
            activity.dialog.dismiss();
	}
}
