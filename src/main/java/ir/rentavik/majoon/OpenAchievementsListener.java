/*
 * Achievements icon handler: starts Ach2 without finishing Gw8 and without passing any level
 * extra.
 */
package ir.rentavik.majoon;

import android.content.Intent;
import android.view.View;

class OpenAchievementsListener implements View.OnClickListener {
    final Gw8 owner;

    OpenAchievementsListener(Gw8 owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        Intent showAchievements = new Intent(owner, Ach2.class);
        owner.startActivity(showAchievements);
    }
}
