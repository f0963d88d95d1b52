// Stand-in for the 2011 AndEngine scene: the root entity; it keeps its touch areas and orders its
// children by z-index.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Comparator;

import org.anddev.andengine.entity.Entity;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();

	public Scene(final int pLayerCount) {
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void sortLayers() {
		this.mChildren.sort(Comparator.comparingInt(Entity::getZIndex));
	}

	public static interface ITouchArea {
	}
}
