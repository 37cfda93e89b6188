package ir.tapsell.sdk;

/** Stand-in for the Tapsell ad SDK's configuration, which can't be had here. Holds nothing. */
public class TapsellConfiguration {

	public void setDebugMode(boolean debugMode) {
	}

	public void setAutoHandlePermissions(boolean autoHandlePermissions) {
	}
}
