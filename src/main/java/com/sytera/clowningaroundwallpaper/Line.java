/*
 * Plain holder for a line's start and end vectors, with a boolean flag the constructor leaves
 * false.
 */
package com.sytera.clowningaroundwallpaper;

import com.badlogic.gdx.math.Vector2;

public class Line 
{
	Vector2 lineStart;
	Vector2 lineEnd;
	boolean firstPointIsNextToMove;

	public Line(Vector2 lineStart, Vector2 lineEnd)
	{
		this.lineStart = lineStart;
		this.lineEnd = lineEnd;
	}
}
