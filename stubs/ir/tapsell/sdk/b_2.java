package ir.tapsell.sdk;

/** Stand-in for the Tapsell ad SDK's ad request callback, which can't be had here. */
public interface b_2 {

	/** An ad is ready. */
	void a(TapsellAd ad);

	/** No ad to show. */
	void a();

	/** The ad server answered with an error. */
	void a(String message);

	/** No network. */
	void b();

	/** The ad expired. */
	void b(TapsellAd ad);
}
