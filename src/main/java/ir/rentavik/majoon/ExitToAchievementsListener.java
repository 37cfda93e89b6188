/*
 * Sole button of the final success dialog: finishes Gw8, dismisses its dialog, then starts Ach2
 * with a plain intent that carries no level extra.
 */
package ir.rentavik.majoon;

import android.content.Intent;
import android.view.View;

class ExitToAchievementsListener implements View.OnClickListener {
    final Gw8 owner;

    ExitToAchievementsListener(Gw8 owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.finish();
        owner.dialog.dismiss();
        Intent showAchievements = new Intent(owner, Ach2.class);
        owner.startActivity(showAchievements);
    }
}
