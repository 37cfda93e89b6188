/*
 * Wires each menu button to start its screen, and the compound-word button to resume Gwt at the
 * stored level. The banner opens bannerLink in a viewer. A status check then starts once per
 * onCreate, and showUpdateDialog offers the app's store page.
 */
package ir.rentavik.majoon;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * The main menu. Opens the game's screens and asks the status server (UpdateCheckTask) for news:
 * an update, a discount badge on the shop button or a banner.
 */
public class Intro extends Activity {
	/**
	 * Holds the dialog most recently built by showUpdateDialog.
	 */
	Dialog updateDialog;
	View offBadge;
	ImageView bannerView;
	String bannerLink;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro);

		offBadge = findViewById(R.id.offBadge);
		bannerView = (ImageView) findViewById(R.id.bannerView);
		bannerView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Until bannerLink is set, taps on the banner do nothing.
				if (bannerLink != null)
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bannerLink)));
			}
		});

		// Screens that need no extras go through openOnClick.
		openOnClick(R.id.btn_levels, LevelSelect.class);
		openOnClick(R.id.btn_shop, Kharid.class);
		openOnClick(R.id.btn_spin, Shn.class);
		openOnClick(R.id.btn_free_coins, PrepareAd.class);
		openOnClick(R.id.btn_ach, Ach.class);
		openOnClick(R.id.btn_ach2, Ach2.class);
		findViewById(R.id.btn_words).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// lstorett is the one-based next level of the compound-word game.
				int next = getSharedPreferences("prefkkk", MODE_PRIVATE).getInt("lstorett", 1);
				// With lstorett unset, next is 1 and Gwt gets index 0; a stored 4 gives index 3.
				startActivity(new Intent(Intro.this, Gwt.class).putExtra("checklvl2", next - 1));
			}
		});

		// This runs again whenever the activity is recreated, for example on rotation.
		new UpdateCheckTask(this).execute(getString(R.string.status_url));
	}

	/**
	 * screen is final so the listener can still use it after this method returns.
	 */
	void openOnClick(int id, final Class<?> screen) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Intro.this, screen));
			}
		});
	}

	void showUpdateDialog() {
		updateDialog = new AlertDialog.Builder(this)
				.setMessage("نسخه جدید بازی آماده است")
				.setPositiveButton("دریافت", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
								"https://cafebazaar.ir/app/" + getPackageName() + "/?l=fa")));
					}
				})
				.setNegativeButton("بستن", null)
				.create();
		updateDialog.show();
	}
}
