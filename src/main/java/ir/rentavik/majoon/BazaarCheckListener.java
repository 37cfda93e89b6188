/*
 * Tap handler for the score view. It opens the Kharid activity when the package manager finds the
 * named package, and otherwise only shows a long toast message.
 */
package ir.rentavik.majoon;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class BazaarCheckListener implements View.OnClickListener {
    final Gw8 owner;

    BazaarCheckListener(Gw8 owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        if(owner.isPackageInstalled("com.farsitel.bazaar")){
            Intent bazaar = new Intent(owner, Kharid.class);
            owner.startActivity(bazaar);
        } else {
            Toast.makeText(owner.getBaseContext(), "لطفا ابتدا اپ استور « بازار » را نصب نمایید", Toast.LENGTH_LONG).show();
        }
    }
}
