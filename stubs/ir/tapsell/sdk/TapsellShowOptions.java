package ir.tapsell.sdk;

/** Stand-in for the Tapsell ad SDK's show options, which can't be had here. Holds nothing. */
public class TapsellShowOptions {

	public void setBackDisabled(boolean backDisabled) {
	}

	public void setImmersiveMode(boolean immersiveMode) {
	}

	public void setRotationMode(int rotationMode) {
	}
}
