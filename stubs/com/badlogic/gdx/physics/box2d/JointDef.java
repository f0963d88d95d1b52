// Stand-in: the 2011 libgdx Box2D API as this project calls it, a thin layer over JBox2D.
package com.badlogic.gdx.physics.box2d;

public abstract class JointDef {
	public Body bodyA, bodyB;
	public boolean collideConnected;

	/** The JBox2D definition; World.createJoint fills in its bodies and collideConnected. */
	protected abstract org.jbox2d.dynamics.joints.JointDef toJBox2D();

	/** Wraps the JBox2D joint made from toJBox2D() in the matching class of this layer. */
	protected abstract Joint wrap(org.jbox2d.dynamics.joints.Joint joint);
}
