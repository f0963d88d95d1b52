// Stand-in for the 2011 AndEngine scene: the root entity; it orders its children by z-index.
// Nothing here handles touch, so touch areas are not kept.
package org.anddev.andengine.entity.scene;

import java.util.Comparator;

import org.anddev.andengine.entity.Entity;

public class Scene extends Entity {
	public Scene(final int pLayerCount) {
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
	}

	public void sortLayers() {
		this.mChildren.sort(Comparator.comparingInt(Entity::getZIndex));
	}

	public static interface ITouchArea {
	}
}
