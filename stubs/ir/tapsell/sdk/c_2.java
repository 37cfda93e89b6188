package ir.tapsell.sdk;

/** Stand-in for the Tapsell ad SDK's reward listener, which can't be had here. */
public interface c_2 {

	/** The ad's view ended; completed when it was watched to the end. */
	void a(TapsellAd ad, boolean completed);
}
