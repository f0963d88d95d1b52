// Stand-in: the 2011 libgdx Box2D API as this project calls it, a thin layer over JBox2D.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public abstract class JointDef {
	public Body bodyA, bodyB;
	public boolean collideConnected;

	/** A world point in the body's own frame, as the body stands now. */
	protected static Vector2 toLocal(Body body, Vector2 worldPoint) {
		return new Vector2(worldPoint).sub(body.getPosition()).rotateRad(-body.getAngle());
	}

	/** The JBox2D definition; World.createJoint fills in its bodies and collideConnected. */
	protected abstract org.jbox2d.dynamics.joints.JointDef toJBox2D();

	/** Wraps the JBox2D joint made from toJBox2D() in the matching class of this layer. */
	protected abstract Joint wrap(org.jbox2d.dynamics.joints.Joint joint);
}
