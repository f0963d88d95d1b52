/*
 * Tests two segments for intersection in parametric form and returns the crossing as an integer
 * Point, or (-1,-1) when there is none. intersect writes the point into static fields that
 * doLineSegmentIntersection reads right after, so those fields hold only the latest call's result.
 */
package com.sytera.clowningaroundwallpaper;

import android.graphics.Point;

import com.badlogic.gdx.math.Vector2;

public class LineSegment {

	Vector2 p0,p1;
	static float lineIntersectionX;
	static float lineIntersectionY;

	// result of an intersection test
	public static enum IntersectionResult {
		PARALLEL,
		COINCIDENT,
		NON_INTERSECTING,
		INTERSECTING
	};

	public LineSegment(Vector2 p0, Vector2 p1) {
		this.p0 = p0;
		this.p1 = p1;
	}

	public static IntersectionResult intersect(LineSegment ls1, LineSegment ls2) {
		float denom =  ((ls2.p1.y - ls2.p0.y)*(ls1.p1.x - ls1.p0.x) - (ls2.p1.x - ls2.p0.x)*(ls1.p1.y - ls1.p0.y));
		float nume_a = ((ls2.p1.x - ls2.p0.x)*(ls1.p0.y - ls2.p0.y) - (ls2.p1.y - ls2.p0.y)*(ls1.p0.x - ls2.p0.x));
		float nume_b = ((ls1.p1.x - ls1.p0.x)*(ls1.p0.y - ls2.p0.y) - (ls1.p1.y - ls1.p0.y)*(ls1.p0.x - ls2.p0.x));

		// A zero denominator means the lines are parallel; if both numerators are zero as well,
		// they lie on the same line.
		if(denom == 0.0f) {
			if(nume_a == 0.0f && nume_b == 0.0f) {
				return IntersectionResult.COINCIDENT;
			}
			return IntersectionResult.PARALLEL;
		}

		float ua = nume_a / denom;
		float ub = nume_b / denom;

		// ua and ub place the crossing along each segment, and both in 0..1 means it lies on both.
		// For (0,0)-(2,2) and (0,2)-(2,0), denom is -8 and both are 0.5, giving (1,1).
		if(ua >= 0.0f && ua <= 1.0f && ub >= 0.0f && ub <= 1.0f) {
			// Get the intersection point.
			lineIntersectionX =  ls1.p0.x + ua*(ls1.p1.x - ls1.p0.x);
			lineIntersectionY =  ls1.p0.y + ua*(ls1.p1.y - ls1.p0.y);

			return IntersectionResult.INTERSECTING;
		}

		lineIntersectionX = -1;
		lineIntersectionY = -1; 

		return IntersectionResult.NON_INTERSECTING;
	}

	public static Point doLineSegmentIntersection(Vector2 line1Start, Vector2 line1End, Vector2 line2Start, Vector2 line2End) {

		LineSegment ls1 = new LineSegment(line1Start, line1End);
		LineSegment ls2 = new LineSegment(line2Start, line2End);
		IntersectionResult result = intersect(ls1, ls2);
		// The int cast truncates, so a crossing at 1.9 becomes 1.
		return result == IntersectionResult.INTERSECTING
				? new Point((int)lineIntersectionX, (int)lineIntersectionY) : new Point(-1,-1);// if there is no intersection returns (-1, -1)
	}
}
