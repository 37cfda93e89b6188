package ir.rentavik.majoon;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Hands the game's page to the Bazaar store for a rating, or says that the store is missing;
 * then closes.
 */
public class ratingp extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			getPackageManager().getPackageInfo("com.farsitel.bazaar", 0);
			Intent rate = new Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=" + getPackageName()));
			rate.setPackage("com.farsitel.bazaar");
			startActivity(rate);
		} catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(getApplicationContext(), "لطفا ابتدا اپ استور « بازار » را نصب نمایید", Toast.LENGTH_LONG).show();
		}
		finish();
	}
}
