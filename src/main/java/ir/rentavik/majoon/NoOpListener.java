/*
 * Click handler with an empty body; the info dialog's OK button uses it.
 */
package ir.rentavik.majoon;

import android.view.View;

class NoOpListener implements View.OnClickListener {
    final Gw8 owner;

    NoOpListener(Gw8 owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
    }
}
