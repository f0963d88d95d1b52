// Stand-in for the 2011 AndEngine texture: nothing is uploaded, so it holds nothing.
package org.anddev.andengine.opengl.texture;

public class Texture {
	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
