// Stand-in: the 2011 libgdx Box2D API as this project calls it, a thin layer over JBox2D.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

/**
 * Copies this layer's definitions into JBox2D ones and returns each created body or joint in a
 * wrapper of this layer. Each contact callback gets a new Contact wrapper, unlike libgdx, which
 * reuses one.
 */
public class World {
	private final org.jbox2d.dynamics.World world;

	public World(Vector2 gravity, boolean doSleep) {
		world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
		world.setAllowSleep(doSleep);
	}

	public Body createBody(BodyDef def) {
		org.jbox2d.dynamics.BodyDef bd = new org.jbox2d.dynamics.BodyDef();
		// Both enums list static, kinematic, dynamic in this order.
		bd.type = org.jbox2d.dynamics.BodyType.values()[def.type.ordinal()];
		bd.position.set(def.position.x, def.position.y);
		bd.angle = def.angle;
		return new Body(world.createBody(bd));
	}

	public void destroyBody(Body body) {
		world.destroyBody(body.body);
	}

	public Joint createJoint(JointDef def) {
		org.jbox2d.dynamics.joints.JointDef jd = def.toJBox2D();
		jd.bodyA = def.bodyA.body;
		jd.bodyB = def.bodyB.body;
		jd.collideConnected = def.collideConnected;
		return def.wrap(world.createJoint(jd));
	}

	public void destroyJoint(Joint joint) {
		world.destroyJoint(joint.joint);
	}

	public void setContactListener(final ContactListener listener) {
		world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
			public void beginContact(org.jbox2d.dynamics.contacts.Contact contact) {
				listener.beginContact(new Contact(contact));
			}

			public void endContact(org.jbox2d.dynamics.contacts.Contact contact) {
				listener.endContact(new Contact(contact));
			}

			public void preSolve(org.jbox2d.dynamics.contacts.Contact contact, org.jbox2d.collision.Manifold oldManifold) {
			}

			public void postSolve(org.jbox2d.dynamics.contacts.Contact contact, org.jbox2d.callbacks.ContactImpulse impulse) {
			}
		});
	}

	public void step(float timeStep, int velocityIterations, int positionIterations) {
		world.step(timeStep, velocityIterations, positionIterations);
	}
}
