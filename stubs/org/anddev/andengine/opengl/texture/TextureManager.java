// Stand-in for the 2011 AndEngine: nothing is uploaded, so loading a texture does nothing.
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(final Texture pTexture) {
	}
}
