// Stand-in for the 2011 AndEngine: nothing is uploaded, so loading a font does nothing.
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
