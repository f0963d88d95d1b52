// Stand-in: the 2011 libgdx Box2D API as this project calls it, a thin layer over JBox2D.
package com.badlogic.gdx.physics.box2d;

public class JointEdge {
	public Joint joint;

	JointEdge(Joint joint) {
		this.joint = joint;
	}
}
