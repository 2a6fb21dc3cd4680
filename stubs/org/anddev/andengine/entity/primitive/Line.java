// Stand-in for AndEngine's Line (GLES1 API): from its position (the first point) to the second point.
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.Entity;

public class Line extends Entity {

	private final float mX2;
	private final float mY2;
	private final float mLineWidth;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth) {
		super(pX1, pY1);
		this.mX2 = pX2;
		this.mY2 = pY2;
		this.mLineWidth = pLineWidth;
	}
}
