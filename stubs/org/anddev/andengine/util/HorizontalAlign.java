// Stand-in for AndEngine's HorizontalAlign (GLES1 API).
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
