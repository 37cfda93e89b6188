/*
 * Click handler that leaves the game the same way as the exit handler, zeroing elapsed time,
 * finishing Gwt and dismissing its dialog, and then opens the Ach activity.
 */
package ir.rentavik.majoon;

import android.content.Intent;
import android.view.View;

class GwtExitToAchievementsListener implements View.OnClickListener {
    final Gwt gwt;

    GwtExitToAchievementsListener(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void onClick(final View v) {
        gwt.elapsedTime = 0;
        gwt.finish();
        gwt.dialog.dismiss();
        Intent ac = new Intent(gwt, Ach.class);
        gwt.startActivity(ac);
    }
}
