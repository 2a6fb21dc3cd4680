// Stand-in for AndEngine's TextureRegionFactory (GLES1 API): places an image asset on a texture as a
// region of the image's size. Its pixels are not uploaded.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegionFactory {

	public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath,
			final int pTexturePositionX, final int pTexturePositionY) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The path is opened as given here, unlike AndEngine's TextureRegionFactory, which puts
		// the base path set with its setAssetBasePath in front.
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + pAssetPath, e);
		}
		return new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, options.outWidth, options.outHeight);
	}
}
