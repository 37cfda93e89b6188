/*
 * Click handler for the continue dialog's close button: it finishes the quiz activity, then
 * dismisses the activity's current dialog.
 */
package ir.rentavik.majoon;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
	final Gww activity;

	CloseDialogListener(Gww activity) {
            this.activity = activity;
	}

	@Override
	public void onClick(View v) {
            activity.finish();
            activity.dialog.dismiss();
	}
}
