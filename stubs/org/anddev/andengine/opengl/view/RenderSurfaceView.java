// Stand-in for AndEngine's RenderSurfaceView (GLES1 API): a plain view that takes the engine's
// resolution policy for its size and hands its touches to the engine. Nothing is rendered.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {

	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine) {
		this.mEngine = pEngine;
		this.setOnTouchListener(pEngine);
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		this.mEngine.getEngineOptions().getResolutionPolicy().onMeasure(this, pWidthMeasureSpec, pHeightMeasureSpec);
	}

	public void setMeasuredDimensionProxy(final int pMeasuredWidth, final int pMeasuredHeight) {
		this.setMeasuredDimension(pMeasuredWidth, pMeasuredHeight);
	}
}
