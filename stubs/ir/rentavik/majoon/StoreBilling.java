package ir.rentavik.majoon;

import android.app.Activity;

/**
 * Stand-in for the Bazaar store's in-app billing, which can't be had here. It takes no payment:
 * every purchase is answered unpaid. Only a test's own call to setPaid makes it answer paid.
 */
public class StoreBilling {

	public interface Listener {
		void onPurchase(String sku, boolean paid);
	}

	private static boolean paid;

	/** For tests only. */
	public static void setPaid(boolean answer) {
		paid = answer;
	}

	public static void purchase(Activity activity, String sku, Listener listener) {
		listener.onPurchase(sku, paid);
	}
}
