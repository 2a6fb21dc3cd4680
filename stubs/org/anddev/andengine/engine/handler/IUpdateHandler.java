// Stand-in for AndEngine's IUpdateHandler (GLES1 API): called on every engine update.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {

	/**
	 * AndEngine's IUpdateHandler also declares reset(), which this stub leaves out.
	 */
	public void onUpdate(final float pSecondsElapsed);
}
