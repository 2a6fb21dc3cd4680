// Stand-in for the legacy AdMob AdRequest: what a banner would ask for. Nothing is sent.
package com.google.ads;

public class AdRequest {

	private boolean mTesting;

	public void setTesting(final boolean pTesting) {
		this.mTesting = pTesting;
	}
}
