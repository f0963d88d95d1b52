// Stand-in: the 2011 libgdx Box2D API as this project calls it, a thin layer over JBox2D.
package com.badlogic.gdx.physics.box2d;

public abstract class Joint {
	protected final org.jbox2d.dynamics.joints.Joint joint;

	protected Joint(org.jbox2d.dynamics.joints.Joint joint) {
		this.joint = joint;
		joint.setUserData(this);
	}

	public Body getBodyA() {
		return (Body) joint.getBodyA().getUserData();
	}

	public Body getBodyB() {
		return (Body) joint.getBodyB().getUserData();
	}
}
