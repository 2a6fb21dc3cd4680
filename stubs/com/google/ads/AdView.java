// Stand-in for the legacy AdMob banner view: it takes the banner's size in the layout and fetches
// nothing. No ad service is rebuilt.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	private final AdSize mAdSize;

	public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
		super(pActivity);
		this.mAdSize = pAdSize;
	}

	/**
	 * Fetches nothing in this stub, whereas the AdMob AdView requests and shows an ad.
	 */
	public void loadAd(final AdRequest pAdRequest) {
		// No ad is fetched.
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final float density = this.getResources().getDisplayMetrics().density;
		this.setMeasuredDimension(resolveSize(Math.round(this.mAdSize.getWidth() * density), pWidthMeasureSpec),
				resolveSize(Math.round(this.mAdSize.getHeight() * density), pHeightMeasureSpec));
	}
}
