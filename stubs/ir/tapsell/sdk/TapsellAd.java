package ir.tapsell.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Tapsell ad SDK's rewarded ad, which can't be had here. It shows nothing: show
 * reports the view as watched to the end to the listener registered with a_2.a(c_2), on the main
 * thread.
 */
public class TapsellAd {

	public boolean isValid() {
		return true;
	}

	public void show(Activity activity, TapsellShowOptions options) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (a_2.rewardListener != null)
					a_2.rewardListener.a(TapsellAd.this, true);
			}
		});
	}
}
