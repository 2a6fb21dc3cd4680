// Stand-in for AndEngine's RatioResolutionPolicy (GLES1 API): the surface takes the largest size of
// the given ratio that the layout offers.
package org.anddev.andengine.engine.options.resolutionpolicy;

import android.view.View.MeasureSpec;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

public class RatioResolutionPolicy {

	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}

	public void onMeasure(final RenderSurfaceView pRenderSurfaceView, final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final int specWidth = MeasureSpec.getSize(pWidthMeasureSpec);
		final int specHeight = MeasureSpec.getSize(pHeightMeasureSpec);
		if (specWidth < specHeight * this.mRatio) {
			pRenderSurfaceView.setMeasuredDimensionProxy(specWidth, Math.round(specWidth / this.mRatio));
		} else {
			pRenderSurfaceView.setMeasuredDimensionProxy(Math.round(specHeight * this.mRatio), specHeight);
		}
	}
}
