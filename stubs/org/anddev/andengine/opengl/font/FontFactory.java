// Stand-in for AndEngine's FontFactory (GLES1 API): makes fonts from font files in the assets.
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class FontFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final float pSize,
			final boolean pAntiAlias, final int pColor) {
		return new Font(pTexture, Typeface.createFromAsset(pContext.getAssets(), sAssetBasePath + pAssetPath), pSize, pAntiAlias, pColor);
	}
}
