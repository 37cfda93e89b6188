/*
 * Lists four coin packs. Each button is labelled from the arrays at its index and starts a billing
 * purchase for that index's sku. A paid result adds that pack's coins to the stored cstor count
 * and redraws the label; an unpaid one shows a toast.
 */
package ir.rentavik.majoon;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The coin shop. Each pack is bought through the store's billing; a paid purchase adds its coins to
 * cstor, which every screen reloads on resume.
 */
public class Kharid extends Activity {

	/**
	 * These four arrays are parallel, with index i describing one pack, so they must keep the same
	 * length and order.
	 */
	String[] skus = { "coins500", "coins1200", "coins3000", "coins8000" };

	int[] packCoins = { 500, 1200, 3000, 8000 };

	String[] prices = { "۵۰۰۰ تومان", "۱۰۰۰۰ تومان", "۲۰۰۰۰ تومان", "۴۰۰۰۰ تومان" };

	int[] buttonIds = { R.id.buttonB1, R.id.buttonB2, R.id.buttonB3, R.id.buttonB4 };

	TextView coinsText;

	SharedPreferences pref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kharid);
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		pref = getSharedPreferences("prefkkk", MODE_PRIVATE);

		coinsText = (TextView) findViewById(R.id.coins);
		coinsText.setTypeface(font);
		showCoins();

		for (int i = 0; i < buttonIds.length; i++) {
			// The index is copied into a final so each listener keeps its own pack rather than the
			// loop variable.
			final int pack = i;
			Button button = (Button) findViewById(buttonIds[i]);
			button.setTypeface(font);
			button.setText(packCoins[i] + " سکه - " + prices[i]);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					StoreBilling.purchase(Kharid.this, skus[pack], new StoreBilling.Listener() {
						public void onPurchase(String sku, boolean paid) {
							if (paid) {
								// Unset cstor counts as 90, so buying pack 1 then stores 1290.
								// commit writes before showCoins reads it back.
								pref.edit().putInt("cstor", pref.getInt("cstor", 90) + packCoins[pack]).commit();
								showCoins();
							} else
								Toast.makeText(Kharid.this, "خرید انجام نشد", Toast.LENGTH_SHORT).show();
						}
					});
				}
			});
		}
	}

	void showCoins() {
		// Reads the preference each time rather than caching, so it shows the latest write.
		coinsText.setText("" + pref.getInt("cstor", 90));
	}
}
