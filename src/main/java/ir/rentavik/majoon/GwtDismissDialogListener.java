/*
 * Click handler that closes the dialog held by the Gwt activity and does nothing else.
 */
package ir.rentavik.majoon;

import android.view.View;

class GwtDismissDialogListener implements View.OnClickListener {
    final Gwt gwt;

    GwtDismissDialogListener(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void onClick(final View v) {
        gwt.dialog.dismiss();
    }
}
