/*
 * Runs a full-screen screen that fetches and shows a rewarded video ad, and pays coins when the
 * video is watched to the end. onCreate restores coins, rate and four flags from preferences,
 * configures the ad library, registers a completion listener and then calls requestAd. requestAd's
 * callbacks either show a valid ad or open showDialog with an error text. The completion listener
 * works out a payout from rate and the first set flag, lowers rate, saves state and shows a result
 * dialog with a shop button. The OK button of every dialog closes the activity.
 */
package ir.rentavik.majoon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.TapsellConfiguration;
import ir.tapsell.sdk.TapsellShowOptions;
import ir.tapsell.sdk.a_2;
import ir.tapsell.sdk.b_2;
import ir.tapsell.sdk.c_2;

public class PrepareAd extends Activity {

	/**
	 * Holds the last ad handed to the request callback, even when that ad is null or invalid.
	 */
	TapsellAd tapsellAd; 
	
	final void requestAd(String zoneId) {

		a_2.a(PrepareAd.this, zoneId, new TapsellAdRequestOptions(2), new b_2() {
			@Override
			public void a(TapsellAd ad) {
				// Ad is available
				tapsellAd = ad;
				// Only a non-null, valid ad is shown; otherwise the callback just logs, and the
				// screen stays open with no dialog.
				if (ad != null && ad.isValid()) {
					TapsellShowOptions showOptions = new TapsellShowOptions();
					showOptions.setBackDisabled(false);
					showOptions.setImmersiveMode(true);
					showOptions.setRotationMode(3);
					ad.show(PrepareAd.this, showOptions);
				}
				Log.d("Tapsell Sample", "Ad is available");
			}

			@Override
			public void a() {
				// No ad available
				Log.d("Tapsell Sample", "No ad available");
				showDialog("در حال حاضر ویدیویی برای نمایش وجود ندارد لطفا بعدا تلاش کنید");
			}

			@Override
			public void a(String message) {
				// Could not retrieve ads from the server
				Log.d("Tapsell Sample", "Error: " + message);
				showDialog("مشکل در ارتباط با سرور لطفا بعدا تلاش کنید");
			}

			@Override
			public void b() {
				// No network
				Log.d("Tapsell Sample", "No network");
				showDialog("لطفا اینترنت را چک کنید و دوباره امتحان کنید");
			}

			// Handles this callback by issuing a new request through requestAd with the same
			// hard-coded zone string.
			@Override
			public void b(TapsellAd ad) {
				// Request a fresh ad
				requestAd("YOUR_TAPSELL_ZONE_ID");
			}
		});
	}

	/**
	 * These are loaded from preferences but never written by saveState; the first one that is set
	 * picks the payout percentage in the completion listener.
	 */
	boolean winFlag0, winFlag1, winFlag2, winFlag3;
	
	
	void saveState() {
		SharedPreferences pref = getSharedPreferences("prefkkk", MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		// Only coins and rate are stored, and commit writes synchronously before saveState
		// returns.
		edit.putInt("cstor", coins);
		edit.putInt("zaribstor", rate);
		edit.commit();
	}

	Button actionButton, okButton;
	Dialog dialog;
	Typeface font;

	void showDialog(String message) {
		dialog = new Dialog(PrepareAd.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// The dialog is not cancelable, so it closes only through its buttons.
		dialog.setCancelable(false);

		TextView titleText = (TextView) dialog.findViewById(R.id.title);
		titleText.setTypeface(font);
		titleText.setText(message);
		ProgressBar pb = (ProgressBar) dialog.findViewById(R.id.pb);
		pb.setVisibility(View.GONE);

		okButton = (Button) dialog.findViewById(R.id.ok);
		actionButton = (Button) dialog.findViewById(R.id.action);
		// The action button is hidden by default; a caller that needs it must reveal it after this
		// method returns, because each call replaces the dialog and button fields.
		actionButton.setVisibility(View.GONE);
		okButton.setTypeface(font);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				// Closing any dialog with OK ends the activity.
				finish();
			}
		});
		dialog.show();
	}

	void loadState() {
		SharedPreferences pref = PrepareAd.this.getSharedPreferences("prefkkk", MODE_PRIVATE);
		// Current field values serve as defaults, so a first run starts at 90 coins and rate 110
		// from the initializers.
		coins = pref.getInt("cstor", coins);
		rate = pref.getInt("zaribstor", rate);
		winFlag0 = pref.getBoolean("winstor049", winFlag0);
		winFlag1 = pref.getBoolean("winstor149", winFlag1);
		winFlag2 = pref.getBoolean("winstor249", winFlag2);
		winFlag3 = pref.getBoolean("winstor349", winFlag3);
	}

	int coins = 90;
	int rate = 110;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		loadState();
		Toast toast = Toast.makeText(getApplicationContext(), "برای دریافت سکه ویدیو را تا انتها ببینید", Toast.LENGTH_LONG);
		toast.show();

		font = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		TapsellConfiguration config = new TapsellConfiguration();
		config.setDebugMode(false);
		config.setAutoHandlePermissions(true);
		a_2.a(PrepareAd.this, config, "YOUR_TAPSELL_APP_KEY");
		// The completion listener is registered before requestAd runs at the end of onCreate.
		a_2.a(new c_2() {
			@Override
			public void a(TapsellAd ad, boolean completed) {
				Log.e("MainActivity", "isCompleted? " + completed);
				if (completed) {
					int percentage = 0;
					// The first set flag wins: flags 0 to 3 give 90, 80, 80 and 60 percent, and no
					// set flag gives 100.
					if (winFlag0)
						percentage = 90;
					else if (winFlag1)
						percentage = 80;
					else if (winFlag2)
						percentage = 80;
					else if (winFlag3)
						percentage = 60;
					else
						percentage = 100;

					// Integer division truncates: rate 110 with winFlag0 gives 90*110/100 = 99
					// coins.
					int grantedCoins = (percentage * rate) / 100;
					
					coins += grantedCoins;
					message = grantedCoins + "+ " + "سکه اضافه شد" + "\n" + "در صورتی که به سکه بیشتری احتیاج دارید وارد دکان شوید";
					
					// Rate steps down with each completed view: 110, 90, 70, 50, then 35, where it
					// stops, since 35 is below 70 and not 50.
					if(rate >= 70)
						rate -= 20;
					else if(rate == 50)
						rate -= 15;
					// State is saved before the dialog is shown, so the payout persists even if
					// the user leaves.
					saveState();
					
					showDialog(message);
					
					// This must follow showDialog, which rebuilds actionButton and hides it.
					actionButton.setText("دکان");
					actionButton.setVisibility(View.VISIBLE);
					actionButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							Intent shopIntent = new Intent(PrepareAd.this, Kharid.class);
							startActivity(shopIntent);
							finish();
						}
					});
				} else {
					// An incomplete view pays nothing and closes the screen.
					finish();
				}
			}
		});
		
		String currentZoneId = "YOUR_TAPSELL_ZONE_ID";
		
		requestAd(currentZoneId);
	}

	String message;

}
