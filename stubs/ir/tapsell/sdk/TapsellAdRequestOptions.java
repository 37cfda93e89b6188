package ir.tapsell.sdk;

/** Stand-in for the Tapsell ad SDK's ad request options, which can't be had here. Holds nothing. */
public class TapsellAdRequestOptions {

	public TapsellAdRequestOptions(int cacheType) {
	}
}
