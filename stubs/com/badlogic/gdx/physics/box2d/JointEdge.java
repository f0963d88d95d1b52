// Stand-in: the 2011 libgdx Box2D API as this project calls it, a thin layer over JBox2D.
package com.badlogic.gdx.physics.box2d;

public class JointEdge {
	public Body other;
	public Joint joint;

	JointEdge(Body other, Joint joint) {
		this.other = other;
		this.joint = joint;
	}
}
