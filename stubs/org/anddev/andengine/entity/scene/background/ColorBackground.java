// Stand-in for AndEngine's ColorBackground (GLES1 API): the colour a scene is cleared with.
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {

	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}
}
