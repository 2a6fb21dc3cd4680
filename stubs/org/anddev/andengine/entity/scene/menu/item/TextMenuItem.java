// Stand-in for AndEngine's TextMenuItem (GLES1 API): a menu item that is a line of text.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;

public class TextMenuItem extends Text implements IMenuItem {

	private final int mID;
	private int mSourceBlendFunction;
	private int mDestinationBlendFunction;

	public TextMenuItem(final int pID, final Font pFont, final String pText) {
		super(0, 0, pFont, pText);
		this.mID = pID;
	}

	@Override
	public int getID() {
		return this.mID;
	}

	@Override
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		// Only stores the values; in AndEngine they set how the text is blended when it is drawn.
		this.mSourceBlendFunction = pSourceBlendFunction;
		this.mDestinationBlendFunction = pDestinationBlendFunction;
	}

	@Override
	public void onSelected() {
	}

	@Override
	public void onUnselected() {
	}
}
