/*
 * Tests two helpers directly: the segment-crossing routine and the physicsW world. The crossing
 * routine returns an android Point whose coordinates are truncated to int, or (-1, -1) when the
 * two segments do not meet in a single point. The world subclass advances by one fixed step on
 * each update, however much time it is given.
 */
package com.sytera.clowningaroundwallpaper;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.junit.Test;

/** Line intersection and the fixed-step world. */
public class LineAndWorldTest {

	/**
	 * Builds the first segment from (x1, y1) to (x2, y2) and the second from (x3, y3) to (x4, y4).
	 */
	private static Point cross(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
		return LineSegment.doLineSegmentIntersection(new Vector2(x1, y1), new Vector2(x2, y2), new Vector2(x3, y3),
				new Vector2(x4, y4));
	}

	@Test
	public void segmentsGiveTheirTruncatedCrossingOrMinusOne() {
		Point point = cross(0, 0, 10, 10, 0, 10, 10, 0);
		assertEquals(5, point.x);
		assertEquals(5, point.y);
		// Worked case: y = x / 3 and y = 1 - x / 3 meet at (1.5, 0.5), which the int Point holds
		// as (1, 0).
		point = cross(0, 0, 3, 1, 0, 1, 3, 0);
		assertEquals("1.5 truncated", 1, point.x);
		assertEquals("0.5 truncated", 0, point.y);
		point = cross(0, 0, 1, 1, 0, 10, 10, 0);
		assertEquals("the lines cross beyond the first segment", -1, point.x);
		assertEquals(-1, point.y);
		point = cross(0, 0, 10, 0, 0, 5, 10, 5);
		assertEquals("parallel", -1, point.x);
		assertEquals(-1, point.y);
		point = cross(0, 0, 10, 0, 5, 0, 20, 0);
		assertEquals("coincident", -1, point.x);
		assertEquals(-1, point.y);
	}

	@Test
	public void fixedStepWorldStepsOneSixtiethWhateverTimeIsPassed() {
		physicsW world = new physicsW(new Vector2(0, 12), false);
		BodyDef def = new BodyDef();
		def.type = BodyDef.BodyType.DynamicBody;
		Body body = world.createBody(def);
		// After one step, velocity is 12 / 60. The position uses that new velocity, so the body
		// has moved 12 / 60 / 60.
		world.onUpdate(0.5f);
		assertEquals(12 / 60f, body.getLinearVelocity().y, 1e-6);
		assertEquals(12 / 60f / 60f, body.getPosition().y, 1e-6);
		// The 0.001 s call still takes a full step. Velocity doubles and the body moves a further
		// 2 × 12 / 3600, giving 3 × 12 / 3600 in all.
		world.onUpdate(0.001f);
		assertEquals(2 * 12 / 60f, body.getLinearVelocity().y, 1e-6);
		assertEquals(3 * 12 / 60f / 60f, body.getPosition().y, 1e-6);
	}
}
