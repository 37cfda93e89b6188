package ir.rentavik.majoon;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Opens Kharid only when the app store package is installed. Otherwise it shows a long toast
 * asking the user to install it.
 */
class BazaarCheckListener implements View.OnClickListener {
	final Gww activity;

	BazaarCheckListener(Gww $activity) {
            this.activity = $activity;
	}

	@Override
	public void onClick(View v) {
            if(activity.isPackageInstalled("com.farsitel.bazaar")){
            Intent q = new Intent(activity, Kharid.class);
            activity.startActivity(q);
            }else{
            Toast toast = Toast.makeText(activity.getBaseContext(),"لطفا ابتدا اپ استور « بازار » را نصب نمایید", Toast.LENGTH_LONG);
            toast.show();        
            }
	}
}
