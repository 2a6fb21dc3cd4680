// Stand-in for AndEngine's Font (GLES1 API): measures text with android.graphics.Paint. No glyphs are
// put on its texture.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class Font {

	private final Texture mTexture;
	private final Paint mPaint = new Paint();
	private final int mLineHeight;

	public Font(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mTexture = pTexture;
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
		final Paint.FontMetrics fontMetrics = this.mPaint.getFontMetrics();
		this.mLineHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
	}

	public int getLineHeight() {
		return this.mLineHeight;
	}

	public int getStringWidth(final String pText) {
		return (int) Math.ceil(this.mPaint.measureText(pText));
	}
}
