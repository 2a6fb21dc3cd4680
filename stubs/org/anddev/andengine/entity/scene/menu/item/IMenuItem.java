// Stand-in for AndEngine's IMenuItem (GLES1 API): a touchable item of a MenuScene.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.scene.Scene.ITouchArea;

public interface IMenuItem extends ITouchArea {

	public int getID();

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction);

	public float getX();

	public float getY();

	public float getWidth();

	public float getHeight();

	public void setPosition(final float pX, final float pY);

	public void setColor(final float pRed, final float pGreen, final float pBlue);

	public void onSelected();

	public void onUnselected();
}
