package ir.rentavik.majoon;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class GwtShopListener implements View.OnClickListener {
    final Gwt gwt;

    GwtShopListener(final Gwt gwt) {
        this.gwt = gwt;
    }

    @Override
    public void onClick(final View view) {
        // Purchases go through the Bazaar store, so it has to be installed first
        if (gwt.isPackageInstalled("com.farsitel.bazaar")) {
            // Kharid opens only after the package check passes, so it never starts without the
            // store installed.
            final Intent intent = new Intent(gwt, Kharid.class);
            gwt.startActivity(intent);
        }
        else {
            // Nothing else happens, so the user stays on this screen.
            Toast.makeText(gwt.getBaseContext(), "\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0627\u067e \u0627\u0633\u062a\u0648\u0631 \u00ab \u0628\u0627\u0632\u0627\u0631 \u00bb \u0631\u0627 \u0646\u0635\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_LONG).show();
        }
    }
}
