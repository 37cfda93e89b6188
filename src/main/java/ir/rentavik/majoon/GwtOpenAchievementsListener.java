/*
 * Click handler that opens the Ach activity on top of the game, without finishing Gwt or touching
 * its timer state.
 */
package ir.rentavik.majoon;

import android.content.Intent;
import android.view.View;

class GwtOpenAchievementsListener implements View.OnClickListener {
    final Gwt gwt;

    GwtOpenAchievementsListener(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(gwt, Ach.class);
        gwt.startActivity(intent);
    }
}
