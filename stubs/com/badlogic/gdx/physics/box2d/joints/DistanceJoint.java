// Stand-in: the 2011 libgdx Box2D API as this project calls it, a thin layer over JBox2D.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

public class DistanceJoint extends Joint {
	DistanceJoint(org.jbox2d.dynamics.joints.Joint joint) {
		super(joint);
	}

	public float getLength() {
		return ((org.jbox2d.dynamics.joints.DistanceJoint) joint).getLength();
	}
}
