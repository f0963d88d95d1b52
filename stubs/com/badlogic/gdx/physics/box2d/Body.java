// Stand-in: the 2011 libgdx Box2D API as this project calls it, a thin layer over JBox2D.
package com.badlogic.gdx.physics.box2d;

import java.util.ArrayList;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class Body {
	final org.jbox2d.dynamics.Body body;
	private Object userData;

	Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
		body.setUserData(this);
	}

	/**
	 * This stub builds a new Vector2 on every call, unlike libgdx, where getPosition returns one
	 * vector that the body keeps and overwrites on each call. Scaling or keeping the result here
	 * therefore never changes later readings.
	 */
	public Vector2 getPosition() {
		Vec2 p = body.getPosition();
		return new Vector2(p.x, p.y);
	}

	public float getAngle() {
		return body.getAngle();
	}

	/** JBox2D itself ignores this while the world is locked (inside a contact callback). */
	public void setTransform(Vector2 position, float angle) {
		body.setTransform(new Vec2(position.x, position.y), angle);
	}

	public Vector2 getLinearVelocity() {
		Vec2 v = body.getLinearVelocity();
		return new Vector2(v.x, v.y);
	}

	public void setLinearVelocity(Vector2 v) {
		body.setLinearVelocity(new Vec2(v.x, v.y));
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public ArrayList<JointEdge> getJointList() {
		ArrayList<JointEdge> list = new ArrayList<JointEdge>();
		for (org.jbox2d.dynamics.joints.JointEdge e = body.getJointList(); e != null; e = e.next)
			list.add(new JointEdge((Joint) e.joint.getUserData()));
		return list;
	}

	public Fixture createFixture(FixtureDef def) {
		org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
		fd.shape = def.shape.shape;
		fd.density = def.density;
		fd.friction = def.friction;
		fd.restitution = def.restitution;
		fd.isSensor = def.isSensor;
		// Box2D's bits are unsigned 16-bit; the group index is signed.
		fd.filter.categoryBits = def.filter.categoryBits & 0xFFFF;
		fd.filter.maskBits = def.filter.maskBits & 0xFFFF;
		fd.filter.groupIndex = def.filter.groupIndex;
		return new Fixture(body.createFixture(fd));
	}

	public Fixture createFixture(Shape shape, float density) {
		return new Fixture(body.createFixture(shape.shape, density));
	}

	public MassData getMassData() {
		org.jbox2d.collision.shapes.MassData md = new org.jbox2d.collision.shapes.MassData();
		body.getMassData(md);
		MassData data = new MassData();
		data.mass = md.mass;
		data.center.set(md.center.x, md.center.y);
		data.I = md.I;
		return data;
	}

	/** JBox2D itself ignores this for static and kinematic bodies. */
	public void setMassData(MassData data) {
		org.jbox2d.collision.shapes.MassData md = new org.jbox2d.collision.shapes.MassData();
		md.mass = data.mass;
		md.center.set(data.center.x, data.center.y);
		md.I = data.I;
		body.setMassData(md);
	}

	public void setType(BodyDef.BodyType type) {
		body.setType(org.jbox2d.dynamics.BodyType.values()[type.ordinal()]);
	}

	public void setAngularDamping(float angularDamping) {
		body.setAngularDamping(angularDamping);
	}
}
