// Stand-in for AndEngine's Shape (GLES1 API): an entity with a size that can take touches where it
// lies, visible or not.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements ITouchArea {

	private final float mInitialX;
	private final float mInitialY;
	private float mWidth;
	private float mHeight;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mInitialX = pX;
		this.mInitialY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getInitialX() {
		return this.mInitialX;
	}

	public float getInitialY() {
		return this.mInitialY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	protected void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		// This tests only the axis-aligned box from position and size, unlike AndEngine, whose
		// shapes also take their rotation and scale into account.
		return pX >= this.getX() && pX <= this.getX() + this.mWidth && pY >= this.getY() && pY <= this.getY() + this.mHeight;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		return new float[] { pX - this.getX(), pY - this.getY() };
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
