// Stand-in for the legacy AdMob AdSize: a banner's size in dp.
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	private final int mWidth;
	private final int mHeight;

	public AdSize(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
