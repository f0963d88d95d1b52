// Stand-in: the 2011 libgdx Box2D API as this project calls it, a thin layer over JBox2D.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

/**
 * Converts libgdx vectors to JBox2D Vec2 values and forwards each call to the wrapped JBox2D
 * polygon.
 */
public class PolygonShape extends Shape {
	public PolygonShape() {
		super(new org.jbox2d.collision.shapes.PolygonShape());
	}

	public void set(Vector2[] vertices) {
		Vec2[] vs = new Vec2[vertices.length];
		for (int i = 0; i < vertices.length; i++)
			vs[i] = new Vec2(vertices[i].x, vertices[i].y);
		polygon().set(vs, vs.length);
	}

	public void setAsBox(float hx, float hy) {
		polygon().setAsBox(hx, hy);
	}

	public void setAsBox(float hx, float hy, Vector2 center, float angle) {
		polygon().setAsBox(hx, hy, new Vec2(center.x, center.y), angle);
	}

	private org.jbox2d.collision.shapes.PolygonShape polygon() {
		return (org.jbox2d.collision.shapes.PolygonShape) shape;
	}
}
