// Stand-in for AndEngine's TextureRegion (GLES1 API): a rectangle of a texture.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegion {

	private final Texture mTexture;
	private final int mX;
	private final int mY;
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(final Texture pTexture, final int pX, final int pY, final int pWidth, final int pHeight) {
		this.mTexture = pTexture;
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}
}
