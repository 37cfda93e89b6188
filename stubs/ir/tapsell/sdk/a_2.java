package ir.tapsell.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Tapsell ad SDK's entry point, which can't be had here. It serves no ads: a
 * request answers "no network" when the device has no active network and otherwise hands over a
 * valid ad (see TapsellAd). Callbacks arrive on the main thread.
 */
public class a_2 {

	static c_2 rewardListener;

	/** Initialises the SDK: nothing to do here. */
	public static void a(Activity activity, TapsellConfiguration config, String appKey) {
	}

	/** Registers the listener that hears how each shown ad's view ended. */
	public static void a(c_2 listener) {
		rewardListener = listener;
	}

	/** Requests an ad. */
	public static void a(Activity activity, String zoneId, TapsellAdRequestOptions options,
			final b_2 callback) {
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		final boolean online = network != null && network.isConnected();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (online)
					callback.a(new TapsellAd());
				else
					callback.b();
			}
		});
	}
}
