// Stand-in for AndEngine's TextureManager (GLES1 API): keeps the textures loaded for the engine.
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {

	private final HashSet<Texture> mTextures = new HashSet<Texture>();

	public boolean loadTexture(final Texture pTexture) {
		return this.mTextures.add(pTexture);
	}
}
