/*
 * Click handler whose onClick does nothing, so taps have no effect.
 */
package ir.rentavik.majoon;

import android.view.View;

class GwtNoOpListener implements View.OnClickListener {
    final Gwt gwt;

    GwtNoOpListener(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void onClick(final View v) {

    }
}
