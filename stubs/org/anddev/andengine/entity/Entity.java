// Stand-in for AndEngine's Entity (GLES1 API): a node of the scene graph with a position, a colour,
// a visibility flag and children. Nothing is drawn.
package org.anddev.andengine.entity;

import java.util.ArrayList;

public class Entity {

	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private Entity mParent;

	private float mX;
	private float mY;
	private boolean mVisible = true;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void attachChild(final Entity pEntity) {
		this.mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public boolean detachChild(final Entity pEntity) {
		if (this.mChildren.remove(pEntity)) {
			pEntity.mParent = null;
			return true;
		}
		return false;
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	/**
	 * With no children this throws IndexOutOfBoundsException, while AndEngine's Entity returns
	 * null as long as its child list has never been created.
	 */
	public Entity getLastChild() {
		return this.mChildren.get(this.mChildren.size() - 1);
	}
}
