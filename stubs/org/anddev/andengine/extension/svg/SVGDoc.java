// Stand-in for the 2011 AndEngine SVG level extension: an entity holding a level document's named
// elements, each a static body in the physics world. Nothing is drawn.
package org.anddev.andengine.extension.svg;

import android.content.Context;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.HashMap;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.TextureManager;

public class SVGDoc extends Entity {
	final Context mContext;
	final PhysicsWorld mPhysicsWorld;
	final HashMap<String, SVGElement> mElements = new HashMap<String, SVGElement>();

	public SVGDoc(final Context pContext, final PhysicsWorld pPhysicsWorld, final TextureManager pTextureManager) {
		this.mContext = pContext;
		this.mPhysicsWorld = pPhysicsWorld;
	}

	public SVGElement getElement(final String pId) {
		return this.mElements.get(pId);
	}

	public void removeElements() {
		for (final SVGElement element : this.mElements.values()) {
			this.mPhysicsWorld.destroyBody(element.getBody());
		}
		this.mElements.clear();
	}

	public static class SVGElement {
		private final Body mBody;

		SVGElement(final Body pBody) {
			this.mBody = pBody;
		}

		public Body getBody() {
			return this.mBody;
		}
	}
}
