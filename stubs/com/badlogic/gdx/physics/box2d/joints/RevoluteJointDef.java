// Stand-in: the 2011 libgdx Box2D API as this project calls it, a thin layer over JBox2D.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;

public class RevoluteJointDef extends JointDef {
	private final org.jbox2d.dynamics.joints.RevoluteJointDef def = new org.jbox2d.dynamics.joints.RevoluteJointDef();

	/** A world anchor, taken into each body's frame as the bodies stand now. */
	public void initialize(Body bodyA, Body bodyB, Vector2 anchor) {
		this.bodyA = bodyA;
		this.bodyB = bodyB;
		Vector2 a = toLocal(bodyA, anchor);
		Vector2 b = toLocal(bodyB, anchor);
		def.localAnchorA.set(a.x, a.y);
		def.localAnchorB.set(b.x, b.y);
		def.referenceAngle = bodyB.getAngle() - bodyA.getAngle();
	}

	protected org.jbox2d.dynamics.joints.JointDef toJBox2D() {
		return def;
	}

	protected Joint wrap(org.jbox2d.dynamics.joints.Joint joint) {
		return new RevoluteJoint(joint);
	}
}
